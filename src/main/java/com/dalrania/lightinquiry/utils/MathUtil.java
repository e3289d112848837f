package com.dalrania.lightinquiry.utils;

import java.math.BigDecimal;

/**
 * 数值计算
 */
public class MathUtil {

    /** value 四舍五入保留 scale 位小数，例如 (100.005f, 2) 为 100.01 */
    public static float floatTransfer(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
