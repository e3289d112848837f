/*
 * Sends the adopt call for a question to Config.HOST plus /question/adopt, naming the question,
 * expert and user by String IDs. No method string is passed to Net, and Res carries only a
 * message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class AdoptAskRequest extends Net<AdoptAskRequest.Req, AdoptAskRequest.Res> {
	public AdoptAskRequest() {
		super(Config.HOST + "/question/adopt");
	}
	
	public static class Req extends CommonResponse implements INoProguard {
		public String questionID;
		public String expertID;
		public String userID;
	}
	
	public static class Res extends CommonResponse implements INoProguard {
		public String message;
	}
}
