/*
 * Describes a GET to /vote/getVoteDetails through the volley-package Net that sends a user id and
 * a vote id. Res nests one DataEntity holding the vote itself, its optionInfo list, and a details
 * list of participants, each with its own dialogList.
 */
package com.dalrania.lightinquiry.net.request.vote;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

//投票详情
public class VoteDetailsRequest extends Net<VoteDetailsRequest.Req,VoteDetailsRequest.Res>{

	public VoteDetailsRequest() {
		super("/vote/getVoteDetails", "get");
	}

	public static class Req extends CommonResponse implements INoProguard{
		public int userID;
		public int voteID;
		public Req(int userID,int voteID){
			this.userID=userID;
			this.voteID=voteID;
		}
	}
	public static class Res  extends CommonResponse implements INoProguard{
		public String message;
		public DataEntity data;

		public static class DataEntity{

			/**
			 * The ids here are strings while Req takes ints, and optionID is a string here but an
			 * int in OptionInfoEntity, so values passed between them need conversion.
			 */
			public String voteID;
			public int isVote;
			public int optionIndex;
			public int isCollect;
			public String nickName;
			public String userID;
			public String voteTitle;
			public String voteImg;
			public String optionID;
			public String optionTitle;
			public String voteCount;
			public String createTime;
			public int isVoteEnd;
			public List<OptionInfoEntity> optionInfo;//投票选项

			public static class OptionInfoEntity{
				public int optionID;
				public String optionContent;
				public int votePercent;
			}

			public  List<DetailsEntity> details;

			/**
			 * Each participant's messages sit in dialogList. answerCount is text while
			 * applaudCount is an int.
			 */
			public static class DetailsEntity{
				public int userID;
				public String nickName;
				public String avatarUrl;//头像图片链接
				public String carBrandName;//（用户品牌简称
				public List<DialogListEntity> dialogList;


				public int isApplaud;
				public String answerCount;
				public int applaudCount;
				public String createTime;
				public int isCarProving;

				public static class DialogListEntity{
					public int messageType;
					public int voteType;
					public int answerStatus;
					public String content;
				}

			}
		}

	}

}
