/*
 * Pages through the list from /question/getAnswerMeQuestionList with a volley "get". The first
 * type parameter, AnswerMyRes, is the query: user ID, page size and page number. The second,
 * AnswerMyRep, is the reply, whose DataEntity wraps one page of PageDataEntity rows with totals,
 * pager bounds and flags for the next and previous pages.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class AnswerMyQuestionRequest extends Net<AnswerMyQuestionRequest.AnswerMyRes, AnswerMyQuestionRequest.AnswerMyRep> {
	public AnswerMyQuestionRequest() {
		super("/question/getAnswerMeQuestionList", "get");
	}
	
	public static class AnswerMyRes extends CommonResponse implements INoProguard {
		/**
		 * The arguments run loginUserID, numPerPage, pageNum, so page size comes before page
		 * number; for example, (id, 20, 3) sends numPerPage 20 and pageNum 3.
		 */
		public AnswerMyRes(String loginUserID, int numPerPage, int pageNum) {
			this.loginUserID = loginUserID;
			this.numPerPage = numPerPage;
			this.pageNum = pageNum;
		}
		
		public String loginUserID;
		
		public int numPerPage;
		
		public int pageNum;
	}
	
	public static class AnswerMyRep extends CommonResponse implements INoProguard {
		public DataEntity data;
		public String message;
		public static class DataEntity {
			public List<PageDataEntity> pageData;
			public int pageTotal;
			public int dataTotal;
			// 页码索引列表的起、始位置
			public int pageNumStart;
			// 页面索引列表的结束位置
			public int pageNumEnd;
			public boolean nextPage;
			public boolean prevPage;
			// 每页显示记录数
			public int pageSize;
			// 页码索引列表现实个数
			public int showPageNum;
			// 当前起始位置
			public int startOfPage;
			public int pageNo;
			public static class PageDataEntity {
				public String createTime;
				public int awardScore;
				public String questionContent;
				public int questionID;
                public int userID;

                // 未查看的追问消息数量
                public int msgCount;
                // 是否查看过
                public int isRead;
			}
		}
	}
}
