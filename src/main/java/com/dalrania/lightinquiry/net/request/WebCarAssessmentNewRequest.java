/*
 * Describes a POST to /car300/getUsedCarPrice through the volley-package Net, which receives only
 * a path and a method string, not a context and a full Config.HOST URL.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class WebCarAssessmentNewRequest extends Net<WebCarAssessmentNewRequest.Req,WebCarAssessmentNewRequest.Res>{

	public WebCarAssessmentNewRequest() {
		super("/car300/getUsedCarPrice", "post");
	}

	/**
	 * Req has no constructor, so any field a caller leaves unset stays 0 for ints and null for
	 * strings.
	 */
	public static class Req extends CommonResponse implements INoProguard{
		public String  userId;
		public String provId;
		public int cityId;
		public String cityName;
		public int seriesId;
		public int brandId;
		public String regDate;
		public String mile;
		public int modelId;
	}
	public static class Res  extends CommonResponse implements INoProguard{
		public String message;
		public String data;
	}
}
