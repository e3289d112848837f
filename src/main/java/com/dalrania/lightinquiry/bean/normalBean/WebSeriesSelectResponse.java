/*
 * Describes a GET call to "/car300/getCarSeriesList" through Net, with Req carrying an int
 * brandId. Res returns a status, a url and a series_list whose entries hold id, name, group name
 * and update time, all as strings.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class WebSeriesSelectResponse extends Net<WebSeriesSelectResponse.Req, WebSeriesSelectResponse.Res> {


    public WebSeriesSelectResponse() {
        super("/car300/getCarSeriesList", "get");
    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * status : success
         * series_list : [{"series_id":"4","series_name":"A1","series_group_name":"奥迪A","update_time":"2015-12-21"}]
         */

        public String status;
        public String url;
        /**
         * series_id : 4
         * series_name : A1
         * series_group_name : 奥迪A
         * update_time : 2015-12-21
         */

        public List<SeriesListEntity> series_list;

        public static class SeriesListEntity {
            /**
             * Kept as a String, as in the sample ("4"). WebCarModelResponse.Req takes an int
             * seriesId, so passing this value there needs parsing first, for example with
             * Integer.parseInt.
             */
            public String series_id;
            public String series_name;
            public String series_group_name;
            public String update_time;
        }
    }

    public static class Req extends CommonResponse implements INoProguard {

        public Req(int brandId) {
            this.brandId = brandId;
        }

        public int brandId;

    }

}
