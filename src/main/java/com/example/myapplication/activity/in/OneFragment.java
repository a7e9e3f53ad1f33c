/*
 * Builds a home screen: a vertical list of recommended projects whose header row holds a banner
 * carousel, a horizontal list and two category shortcuts. configViews inflates the header, wires
 * both adapters, then posts the three loads (brand, banner, recommended). Pull-to-refresh clears
 * the lists and reruns the loads. Each load posts an empty parameter map, parses the JSON reply
 * with Gson into one of the shared list fields, and hands it to an adapter or the banner. The
 * brand load also owns a full-screen waiting popup, plus an error popup on failure, and replies
 * check rvOne2 because the views may already be unbound when they arrive.
 */
package com.example.myapplication.activity.in;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.myapplication.R;
import com.example.myapplication.activity.DetailActivity;
import com.example.myapplication.activity.KindActivity;
import com.example.myapplication.adapter.BaseRecyclerAdapter;
import com.example.myapplication.adapter.HomeAdapter;
import com.example.myapplication.bean.BannerBean;
import com.example.myapplication.bean.HomeBean;
import com.example.myapplication.bean.RecommendBeanXX;
import com.example.myapplication.request.MyHttpCallBack;
import com.example.myapplication.request.MyHttpUtils;
import com.example.myapplication.util.GlideImageLoader;
import com.example.myapplication.util.Tools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OneFragment extends BaseLazyFragment {

    /**
     * Header row from fragment_one2, passed to homeAdapter2 as its header; holds the banner,
     * rvOne1 and the two shortcut layouts.
     */
    private View headView;
    private LayoutInflater inflater;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    /**
     * Looked up by hand inside headView, not bound by ButterKnife, so unbind leaves it set.
     */
    LinearLayout layBanner;

    Banner banner;
    /**
     * Feeds the horizontal rvOne1 inside the header with data1.
     */
    HomeAdapter homeAdapter1;
    /**
     * Drives rvOne2; its first row is headView, followed by the data2 items.
     */
    OneAdapter homeAdapter2;
    @BindView(R.id.rv_one2)
    RecyclerView rvOne2;
    RecyclerView rvOne1;
    @BindView(R.id.smrl)
    SwipeRefreshLayout smrl;

    /**
     * Log tag prefix; failure logs append "onFailure" to it.
     */
    String TAG = "首页";
    /**
     * Separate inflation of fragment_one, used only as the anchor passed to showAtLocation for
     * both popups.
     */
    View viewOne;


    //创建和绑定view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super so rootView already contains rv_one2 and smrl.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    //解绑view
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, rvOne2 and smrl are null. That is why the delayed refresh runnable checks
        // smrl, and the replies rvOne2, before touching them.
        unbinder.unbind();
    }

    //设置布局
    @Override
    protected int setLayout() {
        return R.layout.fragment_one;
    }

    //初始化view
    @Override
    protected void configViews() {

        // Kept in a field because addHeadView inflates the header with it.
        this.inflater = LayoutInflater.from(getActivity());
        viewOne = inflater.inflate(R.layout.fragment_one, null);

        // headView must exist before setHeaderView is called below.
        addHeadView();

        homeAdapter2 = new OneAdapter(getActivity());
        homeAdapter2.setHeaderView(headView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        layoutManager.setInitialPrefetchItemCount(1);

        rvOne2.setLayoutManager(layoutManager);
        rvOne2.setAdapter(homeAdapter2);

        homeAdapter2.setHasNextPage(false);

        // post queues the first loads behind the current UI work, after the views are set up.
        smrl.post(new Runnable() {
            @Override
            public void run() {
                // dataBrand runs first and shows the waiting popup.
                dataBrand();
                dataBanner();
                dataRecommended();
            }
        });
        smrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {


            @Override
            public void onRefresh() {

                // Lists are emptied before the reloads; each reply then replaces its field with a
                // freshly parsed list.
                data1.clear();
                data2.clear();
                bannerList.clear();
                dataBrand();
                dataBanner();
                dataRecommended();
                //1秒后取消刷新
                smrl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (smrl != null && smrl.isRefreshing()) {
                            smrl.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
    }


    public void addHeadView() {


        // Inflated with no parent; it is attached only when homeAdapter2 shows it as the header.
        headView = inflater.inflate(R.layout.fragment_one2, null);


        rvOne1 = headView.findViewById(R.id.rv_one1);

        layBanner = headView.findViewById(R.id.lay_banner);


        banner = headView.findViewById(R.id.banner);

        // Banner area is screen width by half screen width, e.g. a 1080 px screen gives 1080 x
        // 540, a 2:1 box.
        ViewGroup.LayoutParams params = layBanner.getLayoutParams();
        int width = Tools.getScreenWidth(getActivity());
        int height = Tools.getScreenWidth(getActivity()) / 2;

        params.width = width;

        params.height = height;

        layBanner.setLayoutParams(params);


        // Horizontal, non-reversed list of HomeBean entries.
        homeAdapter1 = new HomeAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);

        rvOne1.setLayoutManager(layoutManager);
        rvOne1.setAdapter(homeAdapter1);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // position indexes bannerList, whose image URLs were passed to initB in the same
                // order. A refresh empties bannerList while the old pages still show.
                if (position >= bannerList.size()) {
                    return;
                }
                // The clicked banner's project id is handed to DetailActivity under the extra
                // "pid".
                String pid = bannerList.get(position).getProject_id();
                Intent intent = new Intent(getContext(), DetailActivity.class);
                intent.putExtra("pid", pid);
                startActivity(intent);
            }
        });

        // Both shortcuts open KindActivity with a display name and a type code: "2" for this one,
        // "3" for the next.
        headView.findViewById(R.id.lay_food).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), KindActivity.class);
                intent.putExtra("name", "大众美食");
                intent.putExtra("type", "2");
                startActivity(intent);

            }
        });

        headView.findViewById(R.id.lay_hotel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), KindActivity.class);
                intent.putExtra("name", "良选专区");
                intent.putExtra("type", "3");
                startActivity(intent);

            }
        });
    }


    /**
     * Takes image URLs in display order; GlideImageLoader loads each page and start shows the
     * carousel.
     */
    public void initB(List<String> list) {

        //设置样式，里面有很多种样式可以自己都看看效果
        banner.setIndicatorGravity(6);
        banner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .start();
    }


    /**
     * Shared between the load methods and the banner click handler; each reply swaps in a new
     * list.
     */
    List<HomeBean> data1 = new ArrayList<>();
    List<RecommendBeanXX> data2 = new ArrayList<>();
    List<BannerBean> bannerList = new ArrayList<>();

    /**
     * Left empty; all loading starts from configViews.
     */
    @Override
    protected void configData() {



    }


    /**
     * Reply is a JSON object whose "data" field is an array of banners.
     */
    public void dataBanner() {
        HashMap<String, String> map = new HashMap<>();

        MyHttpUtils.post(getActivity(), "http://appapi.jmw.com.cn/bannerApi.php?version=2", map, new MyHttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onResponse(String result) throws JSONException {

                JSONObject jsonObject = new JSONObject(result);
                Gson gson = new Gson();
                //泛型
                Type type = new TypeToken<List<BannerBean>>() {
                }.getType();
                // Replaces the field, so click positions index this new list.
                bannerList = gson.fromJson(jsonObject.getString("data"), type);

                List<String> list = new ArrayList<>();

                // Image URL i comes from banner i, which keeps carousel positions aligned with
                // bannerList.
                for (int i = 0; i < bannerList.size(); i++) {
                    list.add(bannerList.get(i).getImgurl());
                }

                // Skipped once the views are unbound: the activity may be gone.
                if (rvOne2 != null) {
                    initB(list);
                }

            }

            @Override
            public void onFailure(String error_msg) {
                Log.e(TAG + "onFailure", error_msg + "");
                // Closes the base fragment's progress dialog, not the waiting popup that dataBrand
                // uses.
                dismissProgressDialog();


            }
        });
    }


    /**
     * Opens the waiting popup first. It is closed when the reply arrives, and on failure, where
     * the error popup replaces it.
     */
    public void dataBrand() {
        showPopWindow();
        HashMap<String, String> map = new HashMap<>();
        MyHttpUtils.post(getActivity(), "http://appapi.jmw.com.cn/like_project.php?version=1", map, new MyHttpCallBack() {

            @Override
            public void onFinish() {


            }

            @Override
            public void onResponse(String result) throws JSONException {

                JSONObject jsonObject = new JSONObject(result);
                // Only code 1 updates the list; any other code leaves data1 as is but still closes
                // the popup below.
                if (jsonObject.getInt("code") == 1) {
                    Gson gson = new Gson();
                    //泛型
                    Type type = new TypeToken<List<HomeBean>>() {
                    }.getType();
                    // Replaces the field and pushes the new list to the header's horizontal
                    // adapter.
                    data1 = gson.fromJson(jsonObject.getString("data"), type);
                    homeAdapter1.setDatas(data1);
                    if (rvOne2 != null) {
                        rvOne2.setVisibility(View.VISIBLE);
                    }
                }
                // Reached for every parsed reply, so the popup closes whatever the code.
                dismissPopWindow();


            }

            @Override
            public void onFailure(String error_msg) {
                Log.e(TAG + "onFailure", error_msg + "");
                dismissPopWindow();
                // The error popup is shown only while the views are still bound.
                if (rvOne2 != null) {
                    showTitleWindow();
                }


            }
        });
    }


    /**
     * Unlike the other loads, the reply is a bare JSON array parsed straight into data2; no popup
     * is shown and a failure is only logged.
     */
    public void dataRecommended() {
        HashMap<String, String> map = new HashMap<>();

        MyHttpUtils.post(getActivity(), "http://appapi.jmw.com.cn/v1/recommend_project.php", map, new MyHttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onResponse(String result) throws JSONException {


                //泛型
                Type type = new TypeToken<List<RecommendBeanXX>>() {
                }.getType();

                Gson gson = new Gson();

                data2 = gson.fromJson(result, type);

                // Updates the list under the header; failure leaves the previous rows.
                homeAdapter2.setDatas(data2);


            }

            @Override
            public void onFailure(String error_msg) {
                Log.e(TAG + "onFailure", error_msg + "");


            }
        });
    }


    /**
     * Adapter for the recommended list; header rows come from onCreateHead and data rows from
     * item_home2.
     */
    public class OneAdapter extends BaseRecyclerAdapter<RecommendBeanXX, OneAdapter.OneView> {

        Context context;
        LayoutInflater layoutInflater;

        public OneAdapter(Context context) {

            super(context);
            this.context = context;

//解析XML的
            layoutInflater = LayoutInflater.from(context);

        }

        @Override
        public OneView onCreateHolder(ViewGroup parent, int layoutId) {
            //不依附到父容器，只使用父容器生成布局参数
            View view = layoutInflater.inflate(R.layout.item_home2, parent, false);
            return new OneView(view);
        }

        @Override
        public void onBind(OneView holder, int realPosition, final RecommendBeanXX data) {

            // Type "1" fills a project card; type "2" hides the card layout for that row.
            if (data.getType().equals("1")) {

                // Captured as final so the click listener opens the project bound at this time.
                final String pid = data.getProject().getProject_id();

                holder.layHome2.setVisibility(View.VISIBLE);
                Glide.with(context).load(data.getProject().getM_search_list_img()).into(holder.imgView);
                holder.tvName.setText(data.getProject().getBrand_name());
                holder.tvDetail.setText(data.getProject().getTitle());
                holder.tvNumber.setText(data.getProject().getMessage_num());
                // Shown as a range with a unit suffix, e.g. min 5 and max 10 give "5~10万".
                holder.tvPrice.setText(data.getProject().getMin_money() + "~" + data.getProject().getMax_money() + "万");

                // Up to three support labels are filled in list order and the rest hidden. Extra
                // entries are ignored, and an empty list fills none.
                holder.tvLable1.setVisibility(View.GONE);
                // All three labels are reset first because holders are reused; e.g. two labels
                // show 1 and 2 and leave 3 hidden.
                holder.tvLable2.setVisibility(View.GONE);
                holder.tvLable3.setVisibility(View.GONE);
                if (data.getProject().getSupport_v1().size() == 1) {
                    holder.tvLable1.setVisibility(View.VISIBLE);
                    holder.tvLable1.setText(data.getProject().getSupport_v1().get(0).getName());

                } else if (data.getProject().getSupport_v1().size() == 2) {
                    holder.tvLable1.setVisibility(View.VISIBLE);
                    holder.tvLable2.setVisibility(View.VISIBLE);
                    holder.tvLable1.setText(data.getProject().getSupport_v1().get(0).getName());
                    holder.tvLable2.setText(data.getProject().getSupport_v1().get(1).getName());
                } else if (data.getProject().getSupport_v1().size() >= 3) {
                    holder.tvLable1.setVisibility(View.VISIBLE);
                    holder.tvLable2.setVisibility(View.VISIBLE);
                    holder.tvLable3.setVisibility(View.VISIBLE);
                    holder.tvLable1.setText(data.getProject().getSupport_v1().get(0).getName());
                    holder.tvLable2.setText(data.getProject().getSupport_v1().get(1).getName());
                    holder.tvLable3.setText(data.getProject().getSupport_v1().get(2).getName());
                }

                // Set on every bind so a reused row opens the project it now shows.
                holder.layHome2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, DetailActivity.class);
                        intent.putExtra("pid", pid);

                        context.startActivity(intent);
                    }
                });
            } else if (data.getType().equals("2")) {
                // The row stays in the list but its card layout is hidden.
                holder.layHome2.setVisibility(View.GONE);
            }
        }


        @Override
        public OneView onCreateHead(View headView) {

            return new OneView(headView);
        }

        /**
         * Holds the item_home2 child views looked up once per holder.
         */
        public class OneView extends RecyclerView.ViewHolder {

            LinearLayout layHome2;
            ImageView imgView;
            TextView tvLable1;
            TextView tvLable2;
            TextView tvLable3;
            TextView tvName;
            TextView tvPrice;
            TextView tvDetail;
            TextView tvNumber;


            public OneView(View itemView) {
                super(itemView);
                layHome2 = itemView.findViewById(R.id.lay_home2);
                imgView = itemView.findViewById(R.id.img_home2);
                tvName = itemView.findViewById(R.id.tv_title_home2);
                tvDetail = itemView.findViewById(R.id.tv_detail_home2);
                tvLable1 = itemView.findViewById(R.id.tv_home_lable1);
                tvLable2 = itemView.findViewById(R.id.tv_home_lable2);
                tvLable3 = itemView.findViewById(R.id.tv_home_lable3);
                tvNumber = itemView.findViewById(R.id.tv_people_home1);
                tvPrice = itemView.findViewById(R.id.tv_price_home2);

            }
        }

    }


    //网络请求等待框
    PopupWindow popupWindow;

    /**
     * Creates a new full-screen, focusable popup each call and stores it in popupWindow;
     * dismissPopWindow closes the latest one.
     */
    public void showPopWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window3, null);
        // MATCH_PARENT on both sides covers the screen while a load runs.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(viewOne, Gravity.CENTER, 0, 0);
    }

    public void dismissPopWindow() {
        popupWindow.dismiss();
    }


    PopupWindow popupWindow2;

    //显示联网错误的窗口
    public void showTitleWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window, null);
        popupWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setFocusable(true);
        popupWindow2.setTouchable(true);
        TextView tv = view.findViewById(R.id.tv_popup);
        TextView tv2 = view.findViewById(R.id.tv_popup1);
        // Message tells the user to pull down to reload.
        tv.setText("网络加载失败，请下拉刷新再次加载");
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow2.dismiss();
            }
        });

        // Shown over viewOne, like the waiting popup.
        popupWindow2.showAtLocation(viewOne, Gravity.CENTER, 0, 0);
    }


}
