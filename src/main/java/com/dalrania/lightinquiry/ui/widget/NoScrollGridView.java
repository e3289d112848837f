/*
 * A GridView that measures itself tall enough for every row, so inside a scrolling parent it shows
 * all items instead of scrolling on its own.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView：高度按全部内容展开，用于放在列表的 Item 中
 */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets GridView report its full content height. The value is
        // shifted right by 2 because MeasureSpec keeps its top two bits for the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
