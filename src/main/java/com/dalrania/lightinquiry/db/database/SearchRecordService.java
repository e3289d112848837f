/*
 * Stores and queries search history in the search_record table through RecordDbHelper. add and
 * clear write, search does substring matching, searchAll returns the newest twenty, and two checks
 * report whether any record or a given record exists. Each call gets its database from the helper
 * itself, so the methods can be called in any order.
 */
package com.dalrania.lightinquiry.db.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalrania.lightinquiry.bean.normalBean.SearchRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录相关业务逻辑
 */
public class SearchRecordService {
    private final Context mContext;
    RecordDbHelper mDbHelper;
    public SearchRecordService(Context context)
    {
        mContext = context;
        mDbHelper = new RecordDbHelper(context);
    }

    /**
     * 插入搜索记录
     */
    public void add(SearchRecord searchRecord)
    {
        // No duplicate check is made, so adding the same name twice stores two rows.
        SQLiteDatabase sqLiteDatabase = mDbHelper.getReadableDatabase();
        String sql = "insert into search_record(recordname) values (?)";
        sqLiteDatabase.execSQL(sql, new Object[]{searchRecord.getRecordName()});
        sqLiteDatabase.close();
    }

    /**
     * 删除搜索记录
     */
    public void clear()
    {
        String sql = "delete from search_record";
        SQLiteDatabase sqLiteDatabase = mDbHelper.getReadableDatabase();
        sqLiteDatabase.execSQL(sql);
        sqLiteDatabase.close();
    }

    /**
     * 根据参数进行模糊查询
     */
    public List<String> search(String inputStr)
    {
        List<String> dataList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = mDbHelper.getReadableDatabase();
        String sql = "select recordname from search_record where recordname like ?";
        // The input is wrapped in % for a substring match. A % or _ in the input also acts as a
        // wildcard, SQLite LIKE ignores ASCII case, and a null input becomes the text null.
        String [] arguSelection = {"%"+inputStr+"%"};

        Cursor cursor = sqLiteDatabase.rawQuery(sql, arguSelection);
        String result;
        while(cursor.moveToNext())
        {
            result = cursor.getString(cursor.getColumnIndex("recordname"));
            dataList.add(result);
        }
        cursor.close();
        return dataList;
    }

    /**
     * 查询所有记录
     */
    public List<String> searchAll()
    {
        List<String> recordNameList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = mDbHelper.getReadableDatabase();
        // Highest recordid first means newest first, because recordid autoincrements; only the
        // latest 20 rows are read.
        String sql = "select recordname from search_record ORDER BY recordid DESC LIMIT 20";

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        String result;
        while(cursor.moveToNext())
        {
            result = cursor.getString(cursor.getColumnIndex("recordname"));
            recordNameList.add(result);
        }
        cursor.close();
        // An empty result is returned as null rather than as an empty list, so callers must check
        // for null.
        if (recordNameList.size()<=0)
        {
            recordNameList = null;
        }
        return recordNameList;
    }

    /**
     *数据库是否存在记录
     */
    public boolean isHasRecord()
    {
        boolean isHasRecord;
        SQLiteDatabase sqLiteDatabase = mDbHelper.getReadableDatabase();
        String sql = "select recordname from search_record";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        // True when the cursor reaches a first row, meaning the table holds at least one record.
        isHasRecord = cursor.moveToNext();
        cursor.close();
        return isHasRecord;
    }

    /**
     * 查询输入指定记录
     */
    public boolean isHasSpecifiedRecord(String inputStr)
    {
        boolean isHasRecord;
        SQLiteDatabase sqLiteDatabase = mDbHelper.getReadableDatabase();
        // Uses exact equality, which is case-sensitive, unlike the LIKE in search.
        String sql = "select recordname from search_record where recordname = ?";
        String [] arguSelection = {inputStr};
        arguSelection[0] = inputStr;
        Cursor cursor = sqLiteDatabase.rawQuery(sql, arguSelection);
        isHasRecord = cursor.moveToNext();
        cursor.close();
        return isHasRecord;
    }

    /**
     * 删除指定的搜索记录
     */
    public void deleteSpecifiedRecord(String inputStr)
    {
        SQLiteDatabase sqLiteDatabase = mDbHelper.getReadableDatabase();
        // String.valueOf turns a null argument into the text null, so passing null deletes rows
        // named null rather than failing.
        sqLiteDatabase.delete("search_record","recordname=?",new String[]{String.valueOf(inputStr)});
    }
}
