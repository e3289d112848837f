/*
 * An abstract adapter that holds a list of tag data. getCount and getItem expose the list, and
 * getView builds each tag's view. notifyDataChanged forwards to the single registered listener,
 * which TagFlowLayout sets in setAdapter.
 */
package com.dalrania.lightinquiry.ui.widget.TagFlowLayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的适配器：每个数据生成一个标签 View；数据变化后调用 notifyDataChanged 重建标签
 */
public abstract class TagAdapter<T> {
    /**
     * Held by reference, so callers change this list and then call notifyDataChanged. A null list
     * counts as empty in getCount.
     */
    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        // Requires a non-null list and a position from 0 to getCount() - 1.
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        // Does nothing until the adapter has been attached to a layout.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
