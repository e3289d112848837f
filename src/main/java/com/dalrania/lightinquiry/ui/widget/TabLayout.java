/*
 * Manages a row of tabs in which each child view is a tab and at most one is marked selected
 * through its own selected flag. After inflation every child gets this class as its click listener
 * and the first child starts selected. A click or a call to setSelectedIndex moves the selected
 * flag, keeps the earlier index in mPreviewSelectIndex, and notifies the registered listener
 * through the shared Handler. A tap applies the whole change in a posted message, while
 * setSelectedIndex changes the state at once and posts only the listener call.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of tabs where each child view is a tab; clicking a child selects it.
 */
public class TabLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Created when the view is constructed, so posted runnables run on that thread's looper.
     */
    protected Handler handler = new Handler();

    /**
     * -1 means no tab is selected, which is the case before inflation finishes, with no children,
     * or after resetSelect.
     */
    protected int mSelectedIndex = -1;

    /**
     * Holds the index that was selected before the most recent change, which can be -1.
     */
    protected int mPreviewSelectIndex = -1;

    protected OnSelectedIndexChangedListener mOnSelectedIndexChangedListener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectedIndexChangedListener(OnSelectedIndexChangedListener mOnSelectedIndexChangedListener) {
        this.mOnSelectedIndexChangedListener = mOnSelectedIndexChangedListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            v.setOnClickListener(this);
            // Only the first child starts selected; with no children the index stays -1.
            if (i == 0) {
                v.setSelected(true);
                mSelectedIndex = 0;
            }
        }
    }

    @Override
    public void onClick(final View v) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Tapping the tab that is already selected changes nothing and does not notify the
                // listener.
                if (mSelectedIndex != indexOfChild(v)) {
                    if (mSelectedIndex != -1) {
                        getChildAt(mSelectedIndex).setSelected(false);
                    }
                    getChildAt(indexOfChild(v)).setSelected(true);
                    mPreviewSelectIndex = mSelectedIndex;
                    mSelectedIndex = indexOfChild(v);
                    if (mOnSelectedIndexChangedListener != null) {
                        mOnSelectedIndexChangedListener.onSelectedIndexChanged(v, mSelectedIndex);
                    }
                }
            }
        });
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int value) {
        // Out-of-range values and the current index are ignored without a callback.
        if (value >= 0 && value < getChildCount() && mSelectedIndex != value) {
            if (mSelectedIndex >= 0) {
                getChildAt(mSelectedIndex).setSelected(false);
            }
            mPreviewSelectIndex = mSelectedIndex;
            mSelectedIndex = value;
            getChildAt(mSelectedIndex).setSelected(true);
            if (mOnSelectedIndexChangedListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnSelectedIndexChangedListener != null) {
                            mOnSelectedIndexChangedListener.onSelectedIndexChanged(
                                    getChildAt(mSelectedIndex), mSelectedIndex);
                        }
                    }
                });
            }
        }
    }

    public int getPreviewSelectedIndex() {
        return mPreviewSelectIndex;
    }

    /**
     * mPreviewSelectIndex is left unchanged, and because the index becomes -1, the next tap on any
     * tab, including the one that was selected, notifies the listener.
     */
    public void resetSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        mSelectedIndex = -1;
    }

    /**
     * Counts the children whose selected flag is set, read from the views themselves rather than
     * from mSelectedIndex.
     */
    public int getSelectCount() {
        int selectItem = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selectItem++;
            }
        }
        return selectItem;
    }

    public interface OnSelectedIndexChangedListener {
        void onSelectedIndexChanged(View sender, int selectedIndex);
    }
}
