/*
 * Forwards debug, info and error logs to the platform Log with any object as the message; null
 * prints as null.
 */
package com.dalrania.lightinquiry.utils.async;

/**
 * 日志工具：消息可以是任意对象（按 String.valueOf 输出），其余同 android.util.Log
 */
public class Log {

    public static int d(String tag, Object msg) {
        return android.util.Log.d(tag, String.valueOf(msg));
    }

    public static int i(String tag, Object msg) {
        return android.util.Log.i(tag, String.valueOf(msg));
    }

    public static int e(String tag, Object msg) {
        return android.util.Log.e(tag, String.valueOf(msg));
    }
}
