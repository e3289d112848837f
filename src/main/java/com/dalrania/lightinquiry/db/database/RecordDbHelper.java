/*
 * Opens the search-history SQLite database named by Config.db_search_record at schema version 1,
 * and creates its single search_record table on first open.
 */
package com.dalrania.lightinquiry.db.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalrania.lightinquiry.global.Config;

public class RecordDbHelper extends SQLiteOpenHelper{

    public RecordDbHelper(Context context)
    {
        super(context,Config.db_search_record,null,1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // recordid autoincrements, which gives the insertion order that queries sort by; SQLite
        // does not enforce the varchar(20) length.
        String sql_createtable = "create table search_record(recordid integer primary key autoincrement,recordname varchar(20))";
        db.execSQL(sql_createtable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
