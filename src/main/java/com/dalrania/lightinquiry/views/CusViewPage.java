/*
 * Adds no behaviour: both constructors only forward to ViewPager, so it acts as a plain ViewPager.
 */
package com.dalrania.lightinquiry.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 页面中放各分页 Fragment 的 ViewPager
 */
public class CusViewPage extends ViewPager {

    public CusViewPage(Context context) {
        super(context);
    }

    public CusViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
