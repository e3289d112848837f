/*
 * Reads a question's conversation with a "get" to /question/getQuestionDetailById through the
 * volley Net. It is keyed by questionID and expertID, passed to Req's constructor in that order.
 * Res returns avatar, name and ID fields with a details list of messages.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class AskConsaversionRequest extends Net<AskConsaversionRequest.Req, AskConsaversionRequest.Res> {
	public AskConsaversionRequest() {
		super("/question/getQuestionDetailById", "get");
	}
	
	public static class Req extends CommonResponse implements INoProguard {
		public Req(String questionID, String expertID) {
			this.questionID = questionID;
			this.expertID = expertID;
		}
		
		public String questionID;
		
		public String expertID;
	}
	
	public static class Res extends CommonResponse implements INoProguard {
		public DataEntity data;
		public String message;
		public static class DataEntity {
            public String avatarUrl;
            public String expertID;
			public String headImgUrl;
			public String nickName;
			public int userID;
			public List<DetailsEntity> details;
			/**
			 * Each DetailsEntity is one message: authors is an int, while answerStatus arrives as
			 * a String holding the codes noted on it.
			 */
			public static class DetailsEntity {
				public int authors;
				public String answerContent;
				public String createTime;
				public String imageUrl;
                // 回复状态 1.可回复，2.不可回复
                public String answerStatus;
			}
		}
	}
}
