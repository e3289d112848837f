/*
 * Copies a string list into an array of the same order and length.
 */
package com.dalrania.lightinquiry.utils;

import java.util.List;

/**
 * List 工具
 */
public class ArrayListUtils {

    /** List 转成同样顺序的数组 */
    public static String[] List2Array(List<String> list) {
        return list.toArray(new String[list.size()]);
    }
}
