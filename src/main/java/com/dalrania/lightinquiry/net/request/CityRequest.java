/*
 * Fetches the city list through the queue-style Net, which takes a Context and a full URL. The
 * page number and page size are fixed in the query string, so CityReq is empty. Res carries the
 * paged city data plus a separate datahot list of hot cities that use their own field names. Page
 * entries hold cityID as a String.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

public class CityRequest extends Net<CityRequest.CityReq, CityRequest.CityRes> {

    public CityRequest(@NonNull Context ctx) {
        // The page size is fixed at 400 in the URL. Once dataTotal exceeds 400, the reply's
        // pageTotal rises above 1: 450 cities give 2 pages, and this constructor never asks for
        // the second.
        super(ctx, Config.HOST + "userCarStandardNew/getAllCity?pageNum=1&numPerPage=400", "get");
    }

    /**
     * Empty because both paging values already sit in the URL.
     */
    public static class CityReq extends CommonResponse implements INoProguard {


    }

    public static class CityRes extends CommonResponse implements INoProguard {


        /**
         * message : 成功
         * data : {"pageNo":1,"pageSize":10,"dataTotal":5,"pageTotal":1,"prevPage":false,"nextPage":false,"startOfPage":1,"pageNumStart":0,"pageNumEnd":0,"showPageNum":10,"pageData":[{"cityID":"3","cityName":"开州","parentID":"2","level":"3","initial":"K","licensePlateCode":"渝","hotCity":0,"pageNum":0,"numPerPage":20},{"cityID":"14","cityName":"合州","parentID":"5","level":"3","initial":"H","licensePlateCode":"川","hotCity":0,"pageNum":0,"numPerPage":20},{"cityID":"1","cityName":"北京市","parentID":"1","level":"1","initial":"B","licensePlateCode":"京","hotCity":0,"pageNum":0,"numPerPage":20},{"cityID":"15","cityName":"合州2","parentID":"5","level":"3","initial":"H","licensePlateCode":"川","hotCity":0,"pageNum":0,"numPerPage":20},{"cityID":"2","cityName":"重庆市","parentID":"2","level":"2","initial":"C","licensePlateCode":"渝","hotCity":0,"pageNum":0,"numPerPage":20}]}
         */

        public String message;
        /**
         * pageNo : 1
         * pageSize : 10
         * dataTotal : 5
         * pageTotal : 1
         * prevPage : false
         * nextPage : false
         * startOfPage : 1
         * pageNumStart : 0
         * pageNumEnd : 0
         * showPageNum : 10
         * pageData : [{"cityID":"3","cityName":"开州","parentID":"2","level":"3","initial":"K","licensePlateCode":"渝","hotCity":0,"pageNum":0,"numPerPage":20},{"cityID":"14","cityName":"合州","parentID":"5","level":"3","initial":"H","licensePlateCode":"川","hotCity":0,"pageNum":0,"numPerPage":20},{"cityID":"1","cityName":"北京市","parentID":"1","level":"1","initial":"B","licensePlateCode":"京","hotCity":0,"pageNum":0,"numPerPage":20},{"cityID":"15","cityName":"合州2","parentID":"5","level":"3","initial":"H","licensePlateCode":"川","hotCity":0,"pageNum":0,"numPerPage":20},{"cityID":"2","cityName":"重庆市","parentID":"2","level":"2","initial":"C","licensePlateCode":"渝","hotCity":0,"pageNum":0,"numPerPage":20}]
         */

        public DataEntity data;
        /**
         * Hot cities, shown in the grid above the list.
         */
        public List<DatahotEntity> datahot;

        /**
         * Hot-city entries use id, name and superiorId, not the cityID, cityName and parentID of
         * page entries. Matching one to a list entry therefore maps name to cityName, and compares
         * the int id with the String cityID after conversion.
         */
        public static class DatahotEntity {
            public int hotStatus;
            public int id;
            public String initial;
            public String level;
            public String name;
            public int superiorId;
        }

        public static class DataEntity {
            public int pageNo;
            public int pageSize;
            public int dataTotal;
            /**
             * In the sample, pageSize 10 and dataTotal 5 give pageTotal 1, and nextPage is false.
             */
            public int pageTotal;
            public boolean prevPage;
            public boolean nextPage;
            public int startOfPage;
            public int pageNumStart;
            public int pageNumEnd;
            public int showPageNum;
            /**
             * cityID : 3
             * cityName : 开州
             * level : 3
             * initial : K
             * licensePlateCode : 渝
             * hotCity : 0
             * pageNum : 0
             * numPerPage : 20
             */

            public List<PageDataEntity> pageData;

            /**
             * The sample pageData arrives in no initial-letter order (K, H, B, H, C), so any
             * alphabetical grouping has to be done after parsing.
             */
            public static class PageDataEntity {
                /**
                 * A String here, matching the quoted values ("3") in the sample.
                 */
                public String cityID;
                public String cityName;
                public int parentID;
                public String level;
                public String initial;
                public String licensePlateCode;
                public int hotCity;
                public int pageNum;
                public int numPerPage;
            }
        }
    }

}
