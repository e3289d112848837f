/*
 * Throttles taps with one shared timestamp, and maps a child view's bounds into an ancestor's
 * coordinates.
 */
package com.dalrania.lightinquiry.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * View 相关工具
 */
public class ViewUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Shared by all callers, so a tap on one view can block a tap on another view within the
     * delay.
     */
    private static long lastClickTime;

    /** 距上次点击超过 1 秒时返回 true（可以响应这次点击），否则返回 false */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated even on rejected taps: taps at 0, 600 and 1700 ms give true, false, true,
        // because each gap is measured from the tap before.
        lastClickTime = curClickTime;
        return flag;
    }

    /** child 在 parent 坐标系中的位置；parent 须是 child 的祖先 ViewGroup */
    public static Rect getLocationInView(View parent, View child) {
        Rect rect = new Rect();
        child.getDrawingRect(rect);
        ((ViewGroup) parent).offsetDescendantRectToMyCoords(child, rect);
        return rect;
    }
}
