/*
 * Maps a brand list response: CommonResponse fields, a message, and DataEntity entries.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

public class BrandSelectResponse extends CommonResponse {

    public String message;

    public List<DataEntity> data;


    /**
     * Each entry has an initial, standard id, parent id, name and level, plus child entries with
     * the same fields except the initial.
     */
    public static class DataEntity {
        public String initial;
        public int stdID;
        public int parentID;
        public String stdName;
        public String level;
        public List<CarStandardListEntity> carStandardList;

        public static class CarStandardListEntity {
            public int stdID;
            public int parentID;
            public String stdName;
            public String level;
        }
    }
}
