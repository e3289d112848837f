/*
 * Describes a GET to /car300/getAllCity through the volley-package Net with an empty CityReq.
 * CityRes carries top-level city and province ids as well as the city_list entries.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class WebCityNewRequest extends Net<WebCityNewRequest.CityReq,WebCityNewRequest.CityRes>{


	public WebCityNewRequest() {
		super("/car300/getAllCity","get");
	}

	public static class CityReq extends CommonResponse implements INoProguard{
	}
	public static class CityRes  extends CommonResponse implements INoProguard{

		public String status;
		public String city_id;
		public String prov_id;
		public String url;

		public List<CityListEntity> city_list;
           /**
            * Each entry links a city to its province through prov_id and also repeats the province
            * name, all as strings.
            */
           public static class CityListEntity{
			   public String city_id;
			   public String prov_id;
			   public String initial;
			   public String city_name;
			   public String prov_name;

		   }
	}
}
