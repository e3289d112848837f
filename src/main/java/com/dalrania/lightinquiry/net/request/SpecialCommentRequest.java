/*
 * Submits a comment on a special and reads back details of the new comment. Req carries the text,
 * the comment type, the reply targets and both ids. Res.DataEntity returns the new commentID with
 * the poster's nickname, sex, avatar and car brand, plus an isGiveScore flag. The constructor
 * passes a relative path with "get".
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class SpecialCommentRequest extends Net<SpecialCommentRequest.Req, SpecialCommentRequest.Res> {

    public static class Req extends CommonResponse implements INoProguard {
        /**
         * commentContent : 测试评论001
         * commentType : 0
         * replyCommentID : 0
         * replyUserID : 0
         * specialID : 1
         * userID : 1
         */


        public String commentContent;
        public int commentType;
        public int replyCommentID;
        public int replyUserID;
        public String specialID;
        public String userID;

        /**
         * Takes six positional arguments, four of them ints; replyCommentID and replyUserID are 0
         * in the sample, and the two String ids at the end can be swapped without a compile error.
         */
        public Req(String commentContent, int commentType, int replyCommentID, int replyUserID, String specialID, String userID) {
            this.commentContent = commentContent;
            this.commentType = commentType;
            this.replyCommentID = replyCommentID;
            this.replyUserID = replyUserID;
            this.specialID = specialID;
            this.userID = userID;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * data : {"commentID":6,"nickname":"测试001","carBrandName":"保时捷","sex":1}
         * message : 成功
         */

        public DataEntity data;
        public String message;


        public static class DataEntity {
            /**
             * commentID : 6
             * nickname : 测试001
             * carBrandName : 保时捷
             * sex : 1
             */

            public int commentID;
            /**
             * Absent from the sample reply; as an int it stays 0 when the parser leaves it unset.
             */
            public int isGiveScore;
            public int sex;
            public String nickname;
            public String carBrandName;
            public String avatarUrl;

        }

    }

    public SpecialCommentRequest() {
        super("/userSpecial/specialComment", "get");
    }
}
