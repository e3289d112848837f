/*
 * Loads one page of a user's prize results. The constructor puts the user id and page number
 * straight into the query of a GET URL under Config.HOST, with the page size fixed at 10. The
 * reply's DataEntity holds paging counters and pageData, one PageDataEntity per prize with its
 * code, validity text and status. Req declares no fields of its own.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

public class SpoilRequest extends Net<SpoilRequest.Req, SpoilRequest.Res> {

    public static class Req extends CommonResponse implements INoProguard {

    }

    public static class Res extends CommonResponse implements INoProguard {


        /**
         * data : {"nextPage":true,"dataTotal":3,"pageData":[{"peID":2,"isFortunate":1,"peImageUrl":"http://192.168.1.36/bfmapi/pic/561a76b5764fa.jpg","describe":"优惠券","validTime":"有效期至2017-07-31 17:45:57","gratisCode":"FS2017073117455729575BF","status":32,"hrefUrl":"www.baidu.com","name":"测试8","prizeFlowId":"1"},{"peID":6,"isFortunate":0,"peImageUrl":"http://203.0.113.10/bfmapi/pic/giftbook.png","describe":"实物","validTime":"无","gratisCode":"无优惠券码","status":0,"hrefUrl":"无","name":"周生生铂金戒指1圈\u3000周大福铂金戒指2圈","prizeFlowId":"9"},{"peID":9,"isFortunate":0,"peImageUrl":"http://203.0.113.11/bfmapi/pic//prize20161223-2_01.png","describe":"实物","validTime":"无","gratisCode":"无优惠券码","status":0,"hrefUrl":"无","name":"成功","prizeFlowId":"5"}],"startOfPage":0,"pageTotal":1,"prevPage":false,"pageSize":3,"pageNo":1}
         * message : 成功
         */

        public String message;


        public DataEntity data;

        public static class DataEntity {
            /**
             * nextPage : true
             * dataTotal : 3
             * pageData : [{"peID":2,"isFortunate":1,"peImageUrl":"http://192.168.1.36/bfmapi/pic/561a76b5764fa.jpg","describe":"优惠券","validTime":"有效期至2017-07-31 17:45:57","gratisCode":"FS2017073117455729575BF","status":32,"hrefUrl":"www.baidu.com","name":"测试8","prizeFlowId":"1"},{"peID":6,"isFortunate":0,"peImageUrl":"http://203.0.113.10/bfmapi/pic/giftbook.png","describe":"实物","validTime":"无","gratisCode":"无优惠券码","status":0,"hrefUrl":"无","name":"周生生铂金戒指1圈　周大福铂金戒指2圈","prizeFlowId":"9"},{"peID":9,"isFortunate":0,"peImageUrl":"http://203.0.113.11/bfmapi/pic//prize20161223-2_01.png","describe":"实物","validTime":"无","gratisCode":"无优惠券码","status":0,"hrefUrl":"无","name":"成功","prizeFlowId":"5"}]
             * startOfPage : 0
             * pageTotal : 1
             * prevPage : false
             * pageSize : 3
             * pageNo : 1
             */

            public boolean nextPage;// 1:有下一页,0:无下一页
            /**
             * In the sample, dataTotal 3 at pageSize 3 gives pageTotal 1.
             */
            public int dataTotal;
            public int startOfPage;
            public int pageTotal;
            public boolean prevPage; // 1:有上一页,0:无上一页
            public int pageSize;
            public int pageNo;

            /**
             * Has no initializer; check for null before iterating.
             */
            public List<PageDataEntity> pageData;

            public static class PageDataEntity {
                /**
                 * describe : 优惠券
                 * validTime : 有效期至2017-07-31 17:45:57
                 * gratisCode : FS2017073117455729575BF
                 * status : 32
                 * hrefUrl : www.baidu.com
                 * name : 测试8
                 * prizeFlowId : 1
                 */

                public String imgUrl;
                public String describe;
                /**
                 * validTime is free text, not a parsed date, and may hold a placeholder word
                 * instead of a time.
                 */
                public String validTime;
                /**
                 * gratisCode is free text as well; in the sample, entries without a code carry a
                 * placeholder word rather than null.
                 */
                public String gratisCode;
                /**
                 * A plain int with no mapping to named states in this class.
                 */
                public int status;
                public String hrefUrl;
                public String name;
                public String prizeFlowId;//抽奖流水号
            }

        }

    }


    public SpoilRequest(@NonNull Context context, String id, @NonNull int number) {
        // For id "7" and number 2, the URL ends in
        // /prizeTask/select?userId=7&pageNum=2&numPerPage=10; this constructor always requests 10
        // per page.
        super(context, Config.HOST + "/prizeTask/select?userId=" + id + "&pageNum=" + number + "&numPerPage=10", "get");
    }
}
