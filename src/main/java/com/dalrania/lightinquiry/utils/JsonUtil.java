package com.dalrania.lightinquiry.utils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

public class JsonUtil {

    /**
     * The text of a request parameter: strings, numbers and booleans as they are, anything else
     * (lists, objects) as JSON.
     */
    public static String convert(Object o) {
        if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) {
            return String.valueOf(o);
        }
        return new Gson().toJson(o);
    }

    public static JSONArray convertToArray(List list) throws JSONException {
        return new JSONArray(new Gson().toJson(list));
    }
}
