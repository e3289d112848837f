/*
 * Fetches the details of one special. Req sends the specialID as a String, and Res.DataEntity
 * returns its links, texts, image and counters, including specialID again as an int. The
 * constructor passes a relative path with "get".
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class SpecialShareRequest extends Net<SpecialShareRequest.Req, SpecialShareRequest.Res> {

    /**
     * specialID : 3
     */

    public static class Req extends CommonResponse implements INoProguard {

        /**
         * The id is a String here but comes back as an int in DataEntity.specialID, so comparing
         * the two needs a conversion such as Integer.parseInt.
         */
        public Req(String specialID) {
            this.specialID = specialID;
        }

        public String specialID;
    }

    public static class Res extends CommonResponse implements INoProguard {


        /**
         * data : {"createPersonID":1,"clickCount":0,"createTime":1485259740000,"isPraise":0,"specialStatus":1,"pageNum":0,"specialImage":"http://203.0.113.10/bfmapi/pic//prize20161205.png","specialName":"优惠券","numPerPage":0,"selectType":0,"sharedLink":"www.baidu.com","lastModifyPersonID":1,"specialDesc":"优惠券","specialEnable":1,"specialID":1,"clickCountFlag":1,"specialType":0,"lastModifyTime":1485259751000,"specialUrl":"http://203.0.113.11/bfmapi/web/app.php/mobile/index","version":"10000"}
         * message : 成功
         */

        public DataEntity data;

        public String message;

        public static class DataEntity {
            public String sharedLink;
            public String specialDesc;
            public String specialName;

            public String specialImage;
            public String specialUrl;

            public int clickCountFlag;
            /**
             * version arrives as a String (the sample sends "10000" in quotes), so a numeric
             * comparison needs parsing first.
             */
            public String version;
            /**
             * subheading and voteId are absent from the sample; an unset voteId stays 0 as an int
             * default.
             */
            public String subheading;
            public int voteId;

            /**
             * createPersonID : 1
             * clickCount : 0
             * createTime : 1485259740000
             * isPraise : 0
             * specialStatus : 1
             * pageNum : 0
             * numPerPage : 0
             * selectType : 0
             * lastModifyPersonID : 1
             * specialEnable : 1
             * specialID : 1
             * specialType : 0
             * lastModifyTime : 1485259751000
             */

            public int createPersonID;
            public int clickCount;
            /**
             * createTime and lastModifyTime use long because the sample's thirteen-digit values
             * exceed int's maximum of 2147483647.
             */
            public long createTime;
            public int isPraise;
            public int specialStatus;
            public int pageNum;
            public int numPerPage;
            public int selectType;
            public int lastModifyPersonID;
            public int specialEnable;
            public int specialID;
            public int specialType;
            public long lastModifyTime;
        }

    }

    public SpecialShareRequest() {
        super("/userSpecial/specialShare", "get");
    }
}
