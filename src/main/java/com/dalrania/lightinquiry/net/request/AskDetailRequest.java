/*
 * Loads a question and its expert answers with a "get" to /question/getQuestionDetails through the
 * volley Net, keyed by questionID and userID. Res.data describes the question itself and has a
 * details list of DetailsEntity, each with expert fields and its own nested list of DetailsEntity1
 * messages. The reply is therefore read from the question, to each expert entry, to the messages
 * under that entry.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class AskDetailRequest extends Net<AskDetailRequest.Req, AskDetailRequest.Res> {
    public AskDetailRequest() {
        super("/question/getQuestionDetails", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
        public Req(String questionID, String userID) {
            this.questionID = questionID;
            this.userID = userID;
        }
        public String questionID;
        public String userID;
    }

    public static class Res extends CommonResponse implements INoProguard {
        public DataEntity data;
        public String message;

        public static class DataEntity {
            public int awardScore;//回报积分
            public String questionID;
            public String questionContent;
            public String nickName;
            public String createTime;
            public String userID;
            public int msgCount;
            public String tagName;
            public String questionTitle;
            public String stdName;
            /**
             * A value such as "a.jpg&_&b.jpg" has to be split on the literal &_& to give two image
             * URLs.
             */
            public String questionImage;//图片，多张以&_&分隔
            public String answerID;//追问id
            /**0-关闭 ，1-未回复; 2-已回复; 3-采纳; 4-追问(追问的状态使用：2、3、4、5、8);*/
            public int questionStatus;

            // 可否追问  1：可以追问 2：不可追问
            public int isCanReward;
            // 追问内容
            public String traceAnswer;
            public List<DetailsEntity> details;

            public static class DetailsEntity {
                public int applaudCount;
                public String headImgUrl;
                public String createTime;
                public String expertID;//专家ID
                public String duty;//专家称号,例：中级工程师
                /**
                 * dataTotal is repeated on each expert entry rather than given once for the
                 * question.
                 */
                public int dataTotal;//回复总条数
                public int isAdopt;//0：未被采纳，1：被采纳
                public String questionID;
                public String expertName;//专家姓名
                /**
                 * The nested list reuses the name details: here it holds DetailsEntity1 messages,
                 * while the outer details holds DetailsEntity expert entries.
                 */
                public List<DetailsEntity1> details;
                public int isApplaud;//0：未点赞，1：已点赞

                public static class DetailsEntity1 {
                    /**
                     * answerStatus is an int here, whereas the conversation responses carry it as
                     * a String.
                     */
                    public int answerStatus;//可否回复标识：1-可回复，2-不可回复, 3-可评价，4-已评价
                    public int authors;//回复来源类型：0-系统，1-专家，2-用户
                    public String imageUrl;
                    public String answerID;//回复ID
                    public String createTime;
                    public String answerContent;
                }
            }
        }
    }
}
