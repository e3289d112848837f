/*
 * Reply for the home page's category tables: CommonResponse plus message and data. data holds a
 * hot question count and table entries, each with a type, name and sort order kept as text.
 */
package com.dalrania.lightinquiry.net.retrofit.response.main;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

/**
 * 获取首页所持有的分类表信息
 */
public class MainTableResponse extends CommonResponse {


    public String message;
    public DataEntity data;

    public static class DataEntity {
        public String hotQuestionCount;
        public List<TableEntity> table;
        public static class TableEntity {
            public String type;
            public String name;
            public String sort;
        }
    }
}
