/*
 * Loads a dialog with a "get" to /userAnswer/getCheYouDongDialogList through the volley Net, keyed
 * by answerUserID and questionID. Res.data holds the question, its participants and status, and a
 * details list of messages.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class AskConsaversionUserRequest extends Net<AskConsaversionUserRequest.Req, AskConsaversionUserRequest.Res> {
    public AskConsaversionUserRequest() {
        super("/userAnswer/getCheYouDongDialogList", "get");
    }

    public static class Req implements INoProguard{
        /**
         * The constructor takes answerUserID first and questionID second, the reverse of the field
         * order below; swapping the arguments sends each ID under the other name.
         */
        public Req(String answerUserID, String questionID) {
            this.answerUserID = answerUserID;
            this.questionID = questionID;
        }

        public String questionID;
        public String answerUserID;
    }

    public static class Res extends CommonResponse {
        public String message;
        public DataEntity data;

        public static class DataEntity {

            public String avatarUrl;
            public int userID;
            public String nickName;
            public String headImgUrl;
            /**
             * awardScore is a String here, while the v143 conversation response and
             * AskDetailRequest declare it as an int.
             */
            public String awardScore;
            /**
             * expertID is an int here, but a String in the other conversation responses.
             */
            public int expertID;
            public String questionContent;
            public int questionID;
            /**0-关闭 ，1-未回复; 2-已回复; 3-采纳; 4-追问(追问的状态使用：2、3、4、5、8);*/
            public int questionStatus;

            public List<DetailsEntity> details;

            public static class DetailsEntity {
                public String answerContent;
                public String createTime;
                public int authors;//问答发起人：0-系统，1-专家，2-用户
                public int messageType;//消息类型标示：1、文字，2、图片，3、语音；4-定位信息
                /**
                 * contentStatus holds the reply-status codes that other responses carry in
                 * answerStatus, and here it is an int.
                 */
                public int contentStatus;//回复状态：1.可回复，2.不可回复, 3.可评价
                public int isAdopt;
                public int speechLength;
            }
        }
    }
}
