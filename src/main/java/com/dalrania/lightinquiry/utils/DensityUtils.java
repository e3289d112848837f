/*
 * Converts between dp, sp and pixels using the resources' display metrics, and reports the screen
 * size in pixels.
 */
package com.dalrania.lightinquiry.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 尺寸换算与屏幕宽高工具类
 */
public class DensityUtils {

    /** dp 转 px，四舍五入 */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results: at density 3, 10.5 dp is 31.5
        // and gives 32.
        return (int) (dpValue * scale + 0.5f);
    }

    /** px 转 dp，四舍五入 */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /** sp 转 px，四舍五入 */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so the same value in sp can give
        // more pixels than in dp.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /** 屏幕宽度（px） */
    public static int getScreenW(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /** 屏幕高度（px） */
    public static int getScreenH(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
