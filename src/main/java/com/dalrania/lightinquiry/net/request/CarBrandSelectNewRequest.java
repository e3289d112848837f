/*
 * Loads the brand list with a "get" to /userCarStandardNew/allStandardBrand through the volley
 * Net, and Req declares no fields. Each DataEntity has a stdID, name, initial and image, plus a
 * carStandardList of child entries.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class CarBrandSelectNewRequest extends Net<CarBrandSelectNewRequest.Req, CarBrandSelectNewRequest.Res> {
	public CarBrandSelectNewRequest() {
		super("/userCarStandardNew/allStandardBrand", "get");
	}
	
	public static class Req extends CommonResponse implements INoProguard {
	
	}
	
	public static class Res extends CommonResponse implements INoProguard {
		public List<DataEntity> data;
		public String message;
		/**
		 * Brand entries and their carStandardList children share the stdID, level, parentID and
		 * stdName fields, so both levels can be read with the same keys; only the top level has
		 * imageUrl and initial.
		 */
		public static class DataEntity {
			public int stdID;
			public String level;
			public String imageUrl;
			public int parentID;
			public String stdName;
			public String initial;
			public List<CarStandardListEntity> carStandardList;
			public static class CarStandardListEntity {
				public int stdID;
				public String level;
				public int parentID;
				public String stdName;
			}
		}
		
	
	}
}
