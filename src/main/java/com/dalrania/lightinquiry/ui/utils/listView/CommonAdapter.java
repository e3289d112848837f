/*
 * mLastAnimatedPosition only grows, so scrolling back to rows already shown never replays their
 * entry animation.
 */
package com.dalrania.lightinquiry.ui.utils.listView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 的通用适配器：子类在 getHolder 中把 entity 填到 holder 里。
 * showAnimation 为 true 时，每一行第一次显示时从下方淡入
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;
    private final boolean mShowAnimation;
    private int mLastAnimatedPosition = -1;

    public CommonAdapter(Context context, List<T> datas, int layoutId, Boolean showAnimation) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
        // A null Boolean counts as false.
        mShowAnimation = showAnimation != null && showAnimation;
    }

    @Override
    public int getCount() {
        // A null data list reads as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, position, mLayoutId);
        getHolder(holder, getItem(position));
        View view = holder.getConvertView();
        // Only positions past the highest already animated get the effect: after rows 0 to 7
        // appear, row 8 animates but row 3 shown again does not.
        if (mShowAnimation && position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            view.setTranslationY(50f);
            view.setAlpha(0f);
            // The delay grows 30 ms for each child already in the parent, e.g. 4 children give 120
            // ms, so rows laid out together fade in one after another.
            view.animate().translationY(0f).alpha(1f).setStartDelay(parent.getChildCount() * 30L).setDuration(200).start();
        }
        return view;
    }

    public abstract void getHolder(ViewHolder holder, T entity);
}
