/*
 * Detects the soft keyboard opening or closing from height changes of this layout and reports them
 * to one optional listener. Only changes that leave the width the same and exceed a density-scaled
 * threshold fire a callback.
 */
package com.dalrania.lightinquiry.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 能感知软键盘弹出/收起的 LinearLayout（窗口按 adjustResize 调整时）：高度明显变小回调 onShown，恢复回调 onHidden
 */
public class MLinearLayout extends LinearLayout {

    public interface OnSoftKeyboardListener {
        void onShown();

        void onHidden();
    }

    private OnSoftKeyboardListener mListener;

    public MLinearLayout(Context context) {
        super(context);
    }

    public MLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSoftKeyboardListener(OnSoftKeyboardListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skips the first layout pass (oldh 0) and any width change, such as rotation, so only
        // height-only resizes are considered.
        if (mListener == null || oldh == 0 || w != oldw) {
            return;
        }
        // 高度变化超过 100dp 视为软键盘弹出或收起
        int threshold = (int) (100 * getResources().getDisplayMetrics().density);
        // At density 3 the threshold is 300px. A height change from 1800 to 1100 is a 700px drop,
        // so onShown fires. A 200px change fires nothing.
        if (oldh - h > threshold) {
            mListener.onShown();
        } else if (h - oldh > threshold) {
            mListener.onHidden();
        }
    }
}
