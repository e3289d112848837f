/*
 * Response type with a message and a list of standards, two levels deep.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

public class EmissionSelectResponse extends CommonResponse {
    public String message;

    public List<DataEntity> data;

    /**
     * Each entry has name, level, parentID and stdID, and nests a carStandardList whose entries
     * carry the same four fields but no further list.
     */
    public static class DataEntity {
        public String stdName;
        public String level;
        public int parentID;
        public int stdID;
        public List<CarStandardListEntity> carStandardList;

        public static class CarStandardListEntity {
            public String level;
            public int parentID;
            public String stdName;
            public int stdID;
        }
    }
}
