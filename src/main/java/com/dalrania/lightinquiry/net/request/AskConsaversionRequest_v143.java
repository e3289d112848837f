/*
 * Reads a question conversation with a "get" to /question/getQuestionDetailById_1_4_3 through the
 * volley Net, using the same questionID and expertID query as AskConsaversionRequest. Res.data
 * splits into interlocutionList, with the question, participants, status and message details, and
 * assessExpertDetail, with the rating fields. Most codes here are ints, but answerStatus and
 * assessLevelID arrive as Strings, so they must be compared as text.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class AskConsaversionRequest_v143 extends Net<AskConsaversionRequest_v143.Req, AskConsaversionRequest_v143.Res> {
    public AskConsaversionRequest_v143() {
        super("/question/getQuestionDetailById_1_4_3", "get");
    }

    public static class Req extends CommonResponse implements INoProguard{
        public String questionID;
        public String expertID;

        public Req(String questionID, String expertID) {
            this.questionID = questionID;
            this.expertID = expertID;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;
        public DataEntity data;

        public static class DataEntity {
            public InterlocutionListEntity interlocutionList;//问答列表
            public AssessExpertDetailEntity assessExpertDetail;//专家评价信息

            public static class InterlocutionListEntity {
                public int awardScore;
                public String questionContent;
                public String headImgUrl;
                public int questionID;
                public String nickName;
                public String expertID;
                /**0-关闭 ，1-未回复; 2-已回复; 3-采纳; 4-追问(追问的状态使用：2、3、4、5、8);*/
                public int questionStatus;
                public String userID;
                public String avatarUrl;
                public List<DetailsEntity> details;

                /**
                 * messageType and authors are ints, read against the codes in their trailing
                 * comments, while answerStatus in the same entry is a String.
                 */
                public static class DetailsEntity {
                    public int messageType;//消息类型标示：1、文字，2、图片，3、语音;4-位置
                    public int authors;//问答发起人：0-系统，1-专家，2-用户
                    public int isAdopt;
                    public String createTime;
                    public String answerContent;
                    /**1.可回复，2.不可回复；3.可评价；4评价不可回复*/
                    public String answerStatus;
                    public int speechLength;
                }
            }

            /**
             * isAssess is an int flag, whereas assessLevelID is a String even though its levels
             * are the numbers 0 to 5.
             */
            public static class AssessExpertDetailEntity {
                public String assessLevelText;
                public int isAssess;//0：不可评价，1：可评价
                public String assessContent;//评价内容
                public String assessText;
                public String assessLevelID;//评价等级，如：0,1,2,3,4,5
            }
        }
    }
}
