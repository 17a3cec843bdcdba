package com.evbetra.intelligence.adapter.rcvadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter base: one row layout, one data list. Subclasses bind a row in
 * convert(ViewHolder, T); those that need the row's index override convert(int, ViewHolder, T),
 * whose default passes on to convert(ViewHolder, T).
 */
public abstract class BaseRcvAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    public BaseRcvAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * position is the index in the data list. Row clicks report the row's place in the list
     * (getLayoutPosition), so a list with a header view reports the first item as 1.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final T item = mDatas.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, holder.getLayoutPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnItemClickListener != null) {
                return mOnItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, item, holder.getLayoutPosition());
            }
            return false;
        });
        convert(position, holder, item);
    }

    public void convert(int position, ViewHolder holder, T t) {
        convert(holder, t);
    }

    public abstract void convert(ViewHolder holder, T t);

    /**
     * A list given as null (CZ_History_Fragment starts its adapters so) has no rows.
     */
    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Keeps the given list itself (no copy) and redraws all rows.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
