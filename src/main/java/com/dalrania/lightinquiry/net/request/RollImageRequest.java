/*
 * Models a paged query for advertisement images, sent with "get" to Config.HOST plus the
 * advertisement path. Req declares no fields of its own beyond those inherited from
 * CommonResponse. The reply nests paging counters in DataEntity and one PageDataEntity per
 * advertisement in pageData. Both nested types are inner rather than static classes, so each
 * instance belongs to an enclosing object.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

public class RollImageRequest extends Net<RollImageRequest.Req, RollImageRequest.Res> {

    /**
     * Empty apart from inherited CommonResponse members, so this type offers no field for page
     * number or page size.
     */
    public static class Req extends CommonResponse implements INoProguard {

    }

    public static class Res extends CommonResponse implements INoProguard {


        /**
         * data : {"dataTotal":10,"pageData":[{"advertisementImg":"http://192.168.1.35/img/01.png","advertisementSort":1,"createTime":1456134568000,"advertisementUrl":"http://www.baidu.com","clickRate":23,"advertisementStatus":1,"advertisementDesc":"第一个","modifyTime":1456134568000,"id":"45ujni959834tu98u9","advertisementType":0,"location":50,"clickNum":12,"advertisementName":"第一个广告","advertisementEnable":1}],"startOfPage":1,"nextPage":true,"pageTotal":5,"prevPage":false,"pageSize":2,"pageNo":1}
         * message : 成功
         */

        public String message;
        public String datahot;


        public DataEntity data;

        /**
         * Inner class: creating one by hand needs an existing Res, as in res.new DataEntity().
         */
        public class DataEntity {
            /**
             * dataTotal : 10
             * pageData : [{"advertisementImg":"http://192.168.1.35/img/01.png","advertisementSort":1,"createTime":1456134568000,"advertisementUrl":"http://www.baidu.com","clickRate":23,"advertisementStatus":1,"advertisementDesc":"第一个","modifyTime":1456134568000,"id":"45ujni959834tu98u9","advertisementType":0,"location":50,"clickNum":12,"advertisementName":"第一个广告","advertisementEnable":1}]
             * startOfPage : 1
             * nextPage : true
             * pageTotal : 5
             * prevPage : false
             * pageSize : 2
             * pageNo : 1
             */

            public int dataTotal;
            /**
             * The sample shows pageTotal 5 for dataTotal 10 at pageSize 2, that is 10 / 2, with
             * pageNo 1 as the first page.
             */
            public int startOfPage;
            /**
             * nextPage and prevPage arrive as booleans, so a caller can stop paging when nextPage
             * is false instead of comparing pageNo with pageTotal.
             */
            public boolean nextPage;
            public int pageTotal;
            public boolean prevPage;
            public int pageSize;
            public int pageNo;

            /**
             * Has no initializer; if the parser leaves it unset it is null, so check it before
             * iterating.
             */
            public List<PageDataEntity> pageData;

            /**
             * Inner class of DataEntity, so a hand-built instance needs a DataEntity as its
             * enclosing object.
             */
            public class PageDataEntity {
                /**
                 * advertisementImg : http://192.168.1.35/img/01.png
                 * advertisementSort : 1
                 * createTime : 1456134568000
                 * advertisementUrl : http://www.baidu.com
                 * clickRate : 23
                 * advertisementStatus : 1
                 * advertisementDesc : 第一个
                 * modifyTime : 1456134568000
                 * id : 45ujni959834tu98u9
                 * advertisementType : 0
                 * location : 50
                 * clickNum : 12
                 * advertisementName : 第一个广告
                 * advertisementEnable : 1
                 */

                public String advertisementImg;
                /**
                 * 排序
                 */
                public int advertisementSort;
                /**
                 * Held as a long because thirteen-digit values like those in the sample exceed
                 * int's maximum of 2147483647; the same holds for modifyTime.
                 */
                public long createTime;
                public String modifyPerson;
                public String advertisementUrl;
                public String createPerson;
                public int clickRate;
                public int advertisementStatus;
                public String advertisementDesc;
                public long modifyTime;
                /**
                 * Kept as a String because the sample id mixes letters and digits and cannot be
                 * parsed as a number.
                 */
                public String id;

                public int advertisementType;
                /**
                 * 位置
                 */
                public int location;
                /**
                 * 点击量
                 */
                public int clickNum;
                /**
                 * 名字
                 */
                public String advertisementName;
                public int advertisementEnable;
            }

        }


    }


    public RollImageRequest(@NonNull Context context) {
        super(context, Config.HOST + "/advertisement/pageQueryAdvertisement", "get");
    }
}
