/*
 * Binds HomeBean items to item_home rows, loading the image URL with Glide and setting the brand
 * name. The header row wraps the view handed to setHeaderView in the same holder type.
 */
package com.example.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.myapplication.R;
import com.example.myapplication.bean.HomeBean;

/**
 * The home header's horizontal list: each project's image and brand name.
 */
public class HomeAdapter extends BaseRecyclerAdapter<HomeBean, HomeAdapter.HomeView> {

    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so RecyclerView attaches it itself and the
        // row keeps the parent's layout params.
        return new HomeView(LayoutInflater.from(mContext).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBind(HomeView holder, int realPosition, HomeBean data) {
        Glide.with(mContext).load(data.getM_search_list_img()).into(holder.imgHome);
        holder.tvHome.setText(data.getBrand_name());
    }

    @Override
    public HomeView onCreateHead(View headView) {
        return new HomeView(headView);
    }

    public class HomeView extends RecyclerView.ViewHolder {

        ImageView imgHome;
        TextView tvHome;

        public HomeView(View itemView) {
            super(itemView);
            // Looked up once per holder; a header view lacking these ids leaves them null, which
            // does no harm because the base class never binds the header.
            imgHome = itemView.findViewById(R.id.img_home);
            tvHome = itemView.findViewById(R.id.tv_home);
        }
    }
}
