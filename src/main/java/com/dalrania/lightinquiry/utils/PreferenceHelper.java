/*
 * Stores and reads strings in a named, private SharedPreferences file.
 */
package com.dalrania.lightinquiry.utils;

import android.content.Context;

/**
 * 读写 SharedPreferences 里的字符串（验证码缓存、倒计时起点）
 */
public class PreferenceHelper {

    public static void write(Context context, String fileName, String key, String value) {
        // apply writes to disk in the background, but a readString right after it already sees the
        // new value.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String readString(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
    }
}
