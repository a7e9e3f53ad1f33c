/*
 * Category tab: binds its views with ButterKnife right after the base class inflates fragment_two,
 * sets the title in configViews, and turns a tap on any listed entry into a KindActivity launch.
 * The launch carries the tapped view's text, or its content description when it is not a TextView,
 * as name and its tag as type, so every listed id needs a String tag. For example, lay_two2_2
 * gives 超市 and 22, and ivRight gives 全部分类 and 0.
 */
package com.example.myapplication.activity.in;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.myapplication.R;
import com.example.myapplication.activity.KindActivity;

/**
 * Category screen. Each entry in fragment_two carries its type code in its tag and shows its name.
 */
public class TwoFragment extends BaseLazyFragment {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.linTop)
    LinearLayout linTop;
    /**
     * Set in onCreateView and released in onDestroyView; a second unbind throws
     * IllegalStateException, as MainActivityTest checks.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding before returning is what lets configViews use tvTitle and ivBack once
        // onViewCreated runs.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is gone, so tvTitle, ivRight and the others read
        // null until the view is created again.
        unbinder.unbind();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_two;
    }

    @Override
    protected void configViews() {
        tvTitle.setText("分类");
        ivBack.setVisibility(View.GONE);
    }

    @Override
    protected void configData() {

    }

    @OnClick({R.id.ivRight, R.id.lay_two1, R.id.lay_two1_1, R.id.lay_two1_2, R.id.lay_two1_3, R.id.lay_two1_4,
            R.id.lay_two1_5, R.id.lay_two1_6, R.id.lay_two2, R.id.lay_two2_1, R.id.lay_two2_2, R.id.lay_two2_3,
            R.id.lay_two2_4, R.id.lay_two2_5, R.id.lay_two2_6, R.id.lay_two3, R.id.lay_two3_1, R.id.lay_two3_2,
            R.id.lay_two3_3, R.id.lay_two3_4, R.id.lay_two3_5, R.id.lay_two3_6, R.id.lay_two4, R.id.lay_two4_1,
            R.id.lay_two4_2, R.id.lay_two4_3, R.id.lay_two4_4, R.id.lay_two4_5, R.id.lay_two4_6, R.id.tv_next_kind})
    public void onViewClicked(View view) {
        // ivRight has no text, so its name is its content description.
        CharSequence name = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        Intent intent = new Intent(getActivity(), KindActivity.class);
        intent.putExtra("name", name.toString());
        intent.putExtra("type", (String) view.getTag());
        startActivity(intent);
    }
}
