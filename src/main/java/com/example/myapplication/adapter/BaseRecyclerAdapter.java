/*
 * Generic RecyclerView adapter that lays out an optional header row, the data rows and a loading
 * footer, and maps adapter positions to data indices. Subclasses supply the data row holder, the
 * header holder and the binding, while the footer is built here. Each setter replaces its state
 * and calls notifyDataSetChanged, so the whole list redraws.
 */
package com.example.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows: an optional header view, the data, then a 加载中… footer while setHasNextPage(true).
 * realPosition counts data rows from 0.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;

    protected Context mContext;
    private List<T> mDatas = new ArrayList<>();
    private View mHeaderView;
    private boolean hasNextPage;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(List<T> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        // A header plus 5 items plus a footer gives 7 rows, and only position 6 is the footer.
        return hasNextPage && position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // With a header, 5 items and no next page this is 6, which HomeTest checks as 1 + 5.
        return mDatas.size() + (mHeaderView == null ? 0 : 1) + (hasNextPage ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHead(mHeaderView);
        }
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(mContext);
            footer.setText("加载中…");
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return onCreateHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows are skipped: the header's content comes from the view it was
        // given and the footer's text is fixed.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Shifts past the header, so with a header adapter position 1 binds data item 0.
            int realPosition = mHeaderView == null ? position : position - 1;
            onBind((VH) holder, realPosition, mDatas.get(realPosition));
        }
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBind(VH holder, int realPosition, T data);

    public abstract VH onCreateHead(View headView);
}
