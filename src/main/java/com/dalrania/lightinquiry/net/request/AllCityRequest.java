/*
 * Fetches the whole city tree with a "get" to userCarStandardNew/queryAllCity through the volley
 * Net. Res nests three levels: each DataEntity has an ID, a name and cityList, and each
 * CityListEntity holds its own cityItme list of leaf entries.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class AllCityRequest extends Net<AllCityRequest.Req, AllCityRequest.Res> {
	public AllCityRequest() {
		super("userCarStandardNew/queryAllCity", "get");
	}
	
	/**
	 * Req implements only INoProguard and declares nothing, so no query fields are added.
	 */
	public static class Req implements INoProguard {

	}
	
	public static class Res extends CommonResponse implements INoProguard {
		public List<DataEntity> data;
		public String message;
		public static class DataEntity {
			public int cityID;
			public String cityName;
			public List<CityListEntity> cityList;
			public static class CityListEntity {
				public String cityName;
				public int cityID;
				public List<CityItmeEntity> cityItme;
				public static class CityItmeEntity {
					public String cityName;
					public int cityID;
				}
			}
		}
	}
}
