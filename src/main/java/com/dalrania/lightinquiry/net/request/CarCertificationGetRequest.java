/*
 * Reads a user's car certification record with a "get" to /carProving/getCarProvingStatus through
 * the volley Net, keyed only by the userID String given to Req. Res.data holds the proving record:
 * car brand and series, city, licence, two photo fields and auditingStatus.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class CarCertificationGetRequest extends Net<CarCertificationGetRequest.Req, CarCertificationGetRequest.Res> {
	public CarCertificationGetRequest() {
		super("/carProving/getCarProvingStatus", "get");
	}
	
	public static class Req extends CommonResponse implements INoProguard {
		
		public Req(String userID) {
			this.userID = userID;
		}
		
		public String userID;
	}
	
	public static class Res extends CommonResponse implements INoProguard {
		
		public DataEntity data;
		
		public String message;
		
		public static class DataEntity {
			public int provingID;
			public int carBrandID;
			public int carSerieID;
			// 1：开启，0：关闭
			public int auditingStatus;
			/**
			 * userID comes back as an int, although Req sends it as a String.
			 */
			public int userID;
			public String photoFrontOrBack;
			public String carLicense;
			public String photoLeftOrRight;
			public String carCity;
			public String carBrandName;
			public String carSerieName;
		}
	}
}
