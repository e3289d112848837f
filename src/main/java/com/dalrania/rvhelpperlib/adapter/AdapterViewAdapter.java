/*
 * Base adapter for ListView and GridView. Each row view is inflated once from mItemLayoutId and
 * carries a ViewHolderHelper as its tag, which later reuses of that view find again. On every
 * getView call the helper's position is updated and the subclass's fillData binds the item. Child
 * clicks go through a wrapper that reads mOnItemChildClickListener at click time.
 */
package com.dalrania.rvhelpperlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * AdapterView（ListView、GridView）的通用适配器，用法同 RecyclerViewAdapter：子类在 fillData 中填充数据，
 * 在 setItemChildListener 中注册子控件事件。
 */
public abstract class AdapterViewAdapter<M> extends BaseAdapter {
    protected final int mItemLayoutId;
    protected Context mContext;
    protected List<M> mDatas;
    protected OnItemChildClickListener mOnItemChildClickListener;

    public AdapterViewAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
        mDatas = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // A null list reads as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public M getItem(int position) {
        // No bounds check here; an out-of-range position throws from the list.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids follow positions rather than items when the data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderHelper viewHolderHelper;
        // Inflate and wire listeners only for a new view; a recycled view already carries its
        // helper in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            viewHolderHelper = new ViewHolderHelper(parent, convertView);
            convertView.setTag(viewHolderHelper);
            // Reads the field when the click happens, so a listener set after rows exist still
            // gets events.
            viewHolderHelper.setOnItemChildClickListener((p, childView, pos) -> {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(p, childView, pos);
                }
            });
            setItemChildListener(viewHolderHelper);
        } else {
            viewHolderHelper = (ViewHolderHelper) convertView.getTag();
        }
        // Set on every call because a recycled row view may now show a different position.
        viewHolderHelper.setPosition(position);
        fillData(viewHolderHelper, position, getItem(position));
        return convertView;
    }

    /** 为Item中的子控件注册点击/长按事件，需要时子类重写 */
    protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {
    }

    protected abstract void fillData(ViewHolderHelper viewHolderHelper, int position, M model);

    public List<M> getDatas() {
        return mDatas;
    }

    /** 替换全部数据；传 null 时清空 */
    public void setDatas(List<M> datas) {
        if (datas != null) {
            // The given list is kept by reference, not copied, so the caller's later edits show on
            // the next refresh.
            mDatas = datas;
        } else {
            // Null clears the current list in place instead of replacing it.
            mDatas.clear();
        }
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

}
