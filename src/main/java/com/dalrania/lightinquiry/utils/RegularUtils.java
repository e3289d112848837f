/*
 * Checks whole strings against fixed character rules; a null or empty string never passes.
 */
package com.dalrania.lightinquiry.utils;

import java.util.regex.Pattern;

/**
 * 输入内容的校验规则
 */
public class RegularUtils {

    /** 正文允许的字符：汉字、字母、数字、空白和常用的中英文标点 */
    private static final Pattern CONTENT = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9\\s,.!?;:'\"()\\-，。！？、；：“”‘’（）《》…～~]+$");

    private static final Pattern NUMERIC = Pattern.compile("^[0-9]+$");

    /** 内容是否只含允许的字符（不含特殊字符）；空串不符合 */
    public static boolean isAccordContent(String content) {
        // Whitespace is in the allowed set, so multi-line text passes, while a single @ or # makes
        // the whole content fail.
        return content != null && CONTENT.matcher(content).matches();
    }

    /** 是否是纯数字；空串不是 */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }
}
