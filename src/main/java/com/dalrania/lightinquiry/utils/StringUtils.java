/*
 * Validates phone numbers, names and nicknames with whole-string patterns, and strips HTML from
 * text.
 */
package com.dalrania.lightinquiry.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验与处理
 */
public class StringUtils {

    /** 手机号：1 开头的 11 位数字，第二位 3-9 */
    public static boolean isPhone(String phone) {
        // A number starting with 12, or one with only 10 digits, fails.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /** 只含汉字或英文字母 */
    public static boolean isEnglishOrChinese(String str) {
        return str != null && Pattern.matches("^[a-zA-Z\\u4e00-\\u9fa5]+$", str);
    }

    /** 昵称：2-16 个汉字、字母、数字或下划线 */
    public static boolean isNickName(String nickName) {
        // Length counts characters, so two Chinese characters already meet the minimum.
        return nickName != null && Pattern.matches("^[a-zA-Z0-9_\\u4e00-\\u9fa5]{2,16}$", nickName);
    }

    /** 去掉 html 标签，并把常见的转义字符还原 */
    public static String tagfilter(String str) {
        if (str == null) {
            return null;
        }
        // Tags are removed first, then entities, with &amp; last, so &amp;lt; becomes &lt; rather
        // than <.
        return str.replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&");
    }
}
