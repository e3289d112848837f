package com.dalrania.rvhelpperlib.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 为RecyclerView和AdapterView的Item提供的通用ViewHolder辅助类：缓存Item中的子控件，设置常用属性，
 * 并把子控件的点击、长按事件连同Item位置分发给监听器。
 */
public class ViewHolderHelper implements View.OnClickListener, View.OnLongClickListener {
    protected final SparseArray<View> mViews = new SparseArray<>();
    protected ViewGroup mAdapterView;
    protected View mConvertView;
    protected RecyclerView.ViewHolder mRecyclerViewHolder;
    /** AdapterView 中由 AdapterViewAdapter 在 getView 时设置的位置 */
    protected int mPosition;
    protected OnItemChildClickListener mOnItemChildClickListener;
    protected OnItemChildLongClickListener mOnItemChildLongClickListener;

    public ViewHolderHelper(ViewGroup adapterView, View convertView) {
        mAdapterView = adapterView;
        mConvertView = convertView;
    }

    public void setRecyclerViewHolder(RecyclerView.ViewHolder recyclerViewHolder) {
        mRecyclerViewHolder = recyclerViewHolder;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    /** Item在列表中的位置：RecyclerView 中取 ViewHolder 的当前位置，AdapterView 中取最近一次绑定的位置 */
    public int getPosition() {
        if (mRecyclerViewHolder != null) {
            return mRecyclerViewHolder.getAdapterPosition();
        }
        return mPosition;
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    /** 同 getImageView */
    public ImageView getIamgeView(int viewId) {
        return getImageView(viewId);
    }

    public ViewHolderHelper setText(int viewId, String text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public ViewHolderHelper setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    public ViewHolderHelper setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolderHelper setImageResource(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
        return this;
    }

    /** 为id为viewId的子控件设置点击事件，事件交给 OnItemChildClickListener */
    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(this);
    }

    /** 为id为viewId的子控件设置长按事件，事件交给 OnItemChildLongClickListener */
    public void setItemChildLongClickListener(int viewId) {
        getView(viewId).setOnLongClickListener(this);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener onItemChildLongClickListener) {
        mOnItemChildLongClickListener = onItemChildLongClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(mAdapterView, v, getPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemChildLongClickListener != null) {
            return mOnItemChildLongClickListener.onItemChildLongClick(mAdapterView, v, getPosition());
        }
        return false;
    }
}
