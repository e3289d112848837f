/*
 * Describes a GET to /car300/getCarBrandList through the volley-package Net with an empty Req. Res
 * holds a status, a url and the brand_list entries.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class WebCarBrandSelectNewRequest extends Net<WebCarBrandSelectNewRequest.Req,WebCarBrandSelectNewRequest.Res>{


	public WebCarBrandSelectNewRequest() {
		super("/car300/getCarBrandList","get");
	}

	public static class Req extends CommonResponse implements INoProguard{
	}
	public static class Res  extends CommonResponse implements INoProguard{
		public String status;
		public String url;
		public List<BrandListEntity> brand_list;
		/**
		 * Field names use underscores, unlike the camelCase of the other reply types, and every
		 * value, brand_id included, is a string.
		 */
		public static class BrandListEntity{
			public String brand_id;
			public String brand_name;
			public String initial;
			public String url;
			public String update_time;
		}
	}
}
