/*
 * Adapts the picker LoopView from the widget package with setter-style methods and listener
 * delivery. The base class's selection hook is forwarded to an optional listener. Position, loop
 * mode and padding are written directly onto the base class's fields and setters.
 */
package com.dalrania.lightinquiry.ui.view.loopview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * 滚轮选择器（选择年、月、日等），即 com.dalrania.lightinquiry.ui.widget.pickerview.LoopView，
 * 选中位置通过 OnItemSelectedListener 回调
 */
public class LoopView extends com.dalrania.lightinquiry.ui.widget.pickerview.LoopView {

    private OnItemSelectedListener mListener;

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setItems(List<String> items) {
        setArrayList(items);
    }

    /** 初始选中的位置（在 setItems 之后调用） */
    public void setInitPosition(int position) {
        // Writes the base class's positon field and zeroes totalScrollY, then requests a redraw so
        // the wheel shows that item without any leftover scroll offset.
        positon = position;
        totalScrollY = 0;
        invalidate();
    }

    /** 不循环滚动 */
    public void setNotLoop() {
        // Writes the base class's isLoop field directly and does not request a redraw.
        isLoop = false;
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    @Override
    protected void onItemSelect(int index) {
        // Nothing is reported when no listener has been set.
        if (mListener != null) {
            mListener.onItemSelected(index);
        }
    }
}
