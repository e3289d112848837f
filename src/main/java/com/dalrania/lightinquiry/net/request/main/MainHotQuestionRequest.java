/*
 * Builds the GET URL for one page of home-page questions from Config.HOST plus
 * /question/getHomePageQuestion. HotReq has no fields, and the reply type is a plain String.
 */
package com.dalrania.lightinquiry.net.request.main;

import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;
import com.orhanobut.hawk.Hawk;

/**
 * 首页 热门话题
 *
 *	 pageNum  int   参数是,这一页的页码
 *   numPerPage int   参数是,一页的数量
 */
public class MainHotQuestionRequest extends Net<MainHotQuestionRequest.HotReq,String> {

	public MainHotQuestionRequest(int numPerPage,String type,int pageNum) {
		// getUserID is static because instance members cannot be used before super runs. It is
		// read again on each construction, so numPerPage 10, type 1 and pageNum 2 while logged out
		// end the URL with pageNum=2&userID=0.
		super(Config.HOST+"/question/getHomePageQuestion?numPerPage="+numPerPage+"&type="+type+"&pageNum="+pageNum+"&userID="+getUserID(),"get");
	}

	// 当前用户id，未登录时为 "0"
	private static String getUserID(){
	  Account account=(Account)Hawk.get(Config.Account);
	  return account==null?"0":account.accountId;

  }

	public static class HotReq extends CommonResponse implements INoProguard{}

}
