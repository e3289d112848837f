/*
 * Holds one search term, set only by the constructor and read through its getter.
 */
package com.dalrania.lightinquiry.bean.normalBean;

/**
 * 一条搜索记录（存入本地 search_record 表）
 */
public class SearchRecord {
    private String recordName;

    public SearchRecord(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordName() {
        return recordName;
    }
}
