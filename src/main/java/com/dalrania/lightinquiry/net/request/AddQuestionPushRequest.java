/*
 * Posts to /question/addQuestionPush through the volley Net, which gets the bare path without
 * Config.HOST. Req is built from the logged-in user ID String and an int question ID, and Res
 * returns an int data value and a message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class AddQuestionPushRequest extends Net<AddQuestionPushRequest.Req, AddQuestionPushRequest.Res> {
	public AddQuestionPushRequest() {
		super("/question/addQuestionPush", "post");
	}

	public static class Res extends CommonResponse implements INoProguard {

		public int data;

		public String message;
	}

	public static class Req extends CommonResponse implements INoProguard {
		public Req(String loginUserID, int questionID) {
			this.loginUserID = loginUserID;
			this.questionID = questionID;
		}

		public String loginUserID;

		public int questionID;
	}
}
