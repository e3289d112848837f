/*
 * A ScrollView that scrolls only through touch or explicit calls.
 */
package com.dalrania.lightinquiry.utils.recyclerViewUtils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 内含列表的 ScrollView：子控件获得焦点或布局变化时不自动滚动过去，只随手势和 scrollTo / fullScroll 滚动
 */
public class NoHandlerScrollView extends ScrollView {

    public NoHandlerScrollView(Context context) {
        super(context);
    }

    public NoHandlerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning 0 means focus changes and rectangle requests from children, such as a nested
        // list, never scroll the view.
        return 0;
    }
}
