/*
 * Response model that adds a message and a nested data entry to CommonResponse.
 */
package com.dalrania.lightinquiry.net.retrofit.response.skin;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

public class SkinResponse extends CommonResponse {

    public DataEntity data;
    public String message;

    public static class DataEntity {

        /**
         * All three times stay plain strings; nothing here parses them.
         */
        public String beginTime;
        public String endTime;
        public String nowTime;
    }
}
