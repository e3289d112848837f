/*
 * Describes a GET to /vote/getVoteDialogList through the volley-package Net for the exchange
 * between one answering user and one vote. Req carries answerUserID and voteID. Res nests one
 * DataEntity with both users' details and a dialogList of messages.
 */
package com.dalrania.lightinquiry.net.request.vote;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class VoteDialogListRequest extends Net<VoteDialogListRequest.Req,VoteDialogListRequest.Res>{

	public VoteDialogListRequest() {
		super("/vote/getVoteDialogList", "get");
	}

	public static class Req extends CommonResponse implements INoProguard{
		public int answerUserID;
		public int voteID;
		public Req(int answerUserID,int voteID){
			this.answerUserID=answerUserID;
			this.voteID=voteID;
		}
	}
	public static class Res  extends CommonResponse{
		public String message;
		public DataEntity data;

		public static class DataEntity{
			public int userID;
			public String nickName;
			public String avatarUrl;
			public int voteID;
			public String voteTitle;
			public int answerUserID;
			public String answerUserUrl;
			public List<DialogListEntity> dialogList;
			/**
			 * Unlike the dialog entries in VoteDetailsRequest, the text field is named voteContent
			 * here, and a speechLength int is added.
			 */
			public static class DialogListEntity{
				public int messageType;
				public int voteType;
				public String voteContent;
				public int answerStatus;
				public int speechLength;
			}

		}

	}

}
