/*
 * Logs a string at debug level, re-indented by four spaces when it parses as a JSON object or
 * array.
 */
package com.dalrania.lightinquiry.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Logs a JSON reply indented, under TAG.
 */
public class JsonPrinter {

    public static String TAG = "JsonPrinter";

    public static void json(String json) {
        String message = json;
        try {
            String s = json == null ? "" : json.trim();
            if (s.startsWith("{")) {
                message = new JSONObject(s).toString(4);
            } else if (s.startsWith("[")) {
                message = new JSONArray(s).toString(4);
            }
        } catch (Exception e) {
        }
        // Text that looks like JSON but fails to parse is logged unchanged, and a null string logs
        // as null.
        Log.d(TAG, "" + message);
    }
}
