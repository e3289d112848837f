/*
 * Builds a Gson that keeps Java field names as JSON keys and reads and writes Date through Gson's
 * DateTypeAdapter.
 */
package com.dalrania.lightinquiry.net.retrofit.library;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;

import java.util.Date;

/**
 * Description：Gson工具
 */
public class GsonUtils {

    public static Gson newInstance() {
        GsonBuilder builder = new GsonBuilder();
        // IDENTITY maps a field such as carBrandID to the key carBrandID unchanged.
        builder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .registerTypeAdapter(Date.class, new DateTypeAdapter());
        return builder.create();
    }
}
