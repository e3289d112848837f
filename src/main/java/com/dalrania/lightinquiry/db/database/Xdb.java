/*
 * Keeps lists of objects in one SQLite table, each row holding a class name and one object
 * serialized as JSON. setCacheAll writes the list of one runtime class inside a transaction, and
 * getCacheAll reads the rows stored under that class's name back in insertion order. Both methods
 * are synchronized on the single shared instance.
 */
package com.dalrania.lightinquiry.db.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存库：按类名保存一组对象（每行一个 JSON），用于城市列表、热门城市等缓存。
 */
public class Xdb extends SQLiteOpenHelper {
    /**
     * Process-wide singleton; closeInstance nulls it, so the next getInstance opens a fresh
     * helper.
     */
    private static Xdb instance;
    private final Gson gson = new Gson();

    private Xdb(Context context) {
        // The application context keeps the singleton from holding an Activity alive.
        super(context.getApplicationContext(), "xdb_cache.db", null, 1);
    }

    public static synchronized Xdb getInstance(Context context) {
        if (instance == null) {
            instance = new Xdb(context);
        }
        return instance;
    }

    public static synchronized void closeInstance() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An id that only grows gives the row order that getCacheAll sorts by.
        db.execSQL("create table cache(id integer primary key autoincrement, cls text, json text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 保存一组对象；append 为 false 时先清掉同类的旧缓存。
     */
    public synchronized <T> void setCacheAll(List<T> list, boolean append) {
        // A null or empty list returns at once, so even with append false the old rows stay.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The key is the first element's runtime class. For example, a list of CacheHotCity is
        // stored under com.dalrania.lightinquiry.db.databean.CacheHotCity, and getCacheAll must be
        // passed that exact class to find it.
        String cls = list.get(0).getClass().getName();
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts commit together. If any step throws, endTransaction runs
        // without setTransactionSuccessful and everything rolls back.
        db.beginTransaction();
        try {
            if (!append) {
                db.delete("cache", "cls = ?", new String[]{cls});
            }
            for (T item : list) {
                ContentValues values = new ContentValues();
                values.put("cls", cls);
                values.put("json", gson.toJson(item));
                db.insert("cache", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 读出某类的全部缓存，按保存顺序。
     */
    public synchronized <T> List<T> getCacheAll(Class<T> cls) {
        List<T> result = new ArrayList<>();
        // Sorting by id returns rows in the order they were inserted, with appended batches after
        // earlier ones.
        Cursor cursor = getReadableDatabase().query("cache", new String[]{"json"}, "cls = ?",
                new String[]{cls.getName()}, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                // Each row is parsed back with Gson into the requested class.
                result.add(gson.fromJson(cursor.getString(0), cls));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
