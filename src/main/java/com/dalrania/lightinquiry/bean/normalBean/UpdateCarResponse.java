package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

/**
 * @Function:车辆切换
 */
public class UpdateCarResponse extends CommonResponse {

	/**
	 * carID : 23
	 * userID : 38048
	 * carBrandID : 12
	 * carOriginID : 2
	 * carModelID : 76
	 * carSerieID : 211
	 * carYearID : 18
	 * carBrandName : 道奇
	 * carOriginName : 欧系车
	 * carModelName : 道奇 Journey
	 * carSerieName : Journey
	 * carYearName : 2014 款
	 * defaultCar : 0
	 */
	public String message;
	/**
	 * The sample above describes one element of this list, not the whole response body.
	 */
	public List<DataEntity> data;

	/**
	 * Same car fields as QueryCarResponse.DataEntity minus imageUrl, but a separate type and not
	 * Serializable.
	 */
	public static class DataEntity {
		public int carID;
		public int userID;
		public int carBrandID;
		public int carOriginID;
		public int carModelID;
		public int carSerieID;
		public int carYearID;
		public String carBrandName;
		public String carOriginName;
		public String carModelName;
		public String carSerieName;
		public String carYearName;
		public int defaultCar; //是否默认
	}
}
