/*
 * Formats with two decimals; the decimal separator follows the default locale.
 */
package com.dalrania.lightinquiry.utils;

import java.util.Locale;

/**
 * 小数显示
 */
public class DoubleUtils {

    /** 保留两位小数，例如 1.5 为 "1.50" */
    public static String formatString(Double value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
