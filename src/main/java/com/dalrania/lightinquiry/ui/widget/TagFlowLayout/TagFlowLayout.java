/*
 * A FlowLayout of tag views built by a TagAdapter. Click-to-select state is kept as tag positions
 * in mSelectedView and mirrored by each view's selected flag. setAdapter registers the layout as
 * the adapter's data listener and rebuilds all tags; any later data change clears the selection
 * and rebuilds again. Each click that changes the selection sends a copy of the position set to
 * OnSelectListener.
 */
package com.dalrania.lightinquiry.ui.widget.TagFlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 标签流式布局：标签由 TagAdapter 生成；点击标签（自带点击监听的除外）切换它的选中状态（View.setSelected），
 * 选中的位置集合通过 OnSelectListener 回调。maxSelectCount 为 1 时点击另一个标签会换选，
 * 大于 1 时选满后不能再选，小于等于 0（默认）时不限
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    /**
     * Selection limit, -1 by default; 0 or any negative value means unlimited.
     */
    private int mSelectedMax = -1;
    /**
     * LinkedHashSet keeps insertion order, so the single-select branch can take the one previous
     * position from its iterator.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setMaxSelectCount(int count) {
        // Lowering the limit below the current count clears every selection instead of trimming
        // it, and the listener is not notified.
        if (count > 0 && mSelectedView.size() > count) {
            mSelectedView.clear();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(false);
            }
        }
        mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final int position = i;
            tagView.setSelected(mSelectedView.contains(i));
            // Views that already have a click listener from the adapter are left alone and never
            // take part in selection.
            if (!tagView.hasOnClickListeners()) tagView.setOnClickListener(v -> doSelect(v, position));
            addView(tagView);
        }
    }

    private void doSelect(View child, int position) {
        if (!isEnabled()) {
            return;
        }
        // Branch order matters: deselect first, then the single-select swap, then the full check.
        // Example with max 2 and {0, 3} selected: clicking 5 is ignored, and clicking 3 deselects
        // it.
        if (child.isSelected()) {
            child.setSelected(false);
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            Integer pre = mSelectedView.iterator().next();
            // The child index equals the tag position because changeAdapter adds views in adapter
            // order.
            View preView = getChildAt(pre);
            if (preView != null) {
                preView.setSelected(false);
            }
            mSelectedView.clear();
            child.setSelected(true);
            mSelectedView.add(position);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        } else {
            child.setSelected(true);
            mSelectedView.add(position);
        }
        if (mOnSelectListener != null) {
            // A copy is sent so the listener cannot alter the internal set. A click rejected by
            // the limit returns early and sends nothing.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }
}
