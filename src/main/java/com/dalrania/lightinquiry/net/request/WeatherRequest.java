/*
 * Builds a GET call for the weather and air-quality data of one city by placing the city name in
 * the query string of Config.HOST plus /weather/getWeather. WeatherReq has no fields because
 * everything travels in the URL, and WeatherRes nests a single DataEntity.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.net.URLEncoder;

/**
 *
 *清洗车夏季暴晒 空气质量
 */
public class WeatherRequest extends Net<WeatherRequest.WeatherReq,WeatherRequest.WeatherRes>{

	public WeatherRequest(@NonNull Context ctx,@NonNull String cityName) {
		// The single-argument URLEncoder.encode uses the platform default charset and throws
		// NullPointerException on a null name, so cityName must be set.
		super(ctx, Config.HOST+"/weather/getWeather?city="+ URLEncoder.encode(cityName),"get");
	}

	public static class WeatherReq extends CommonResponse implements INoProguard{}
	public static class WeatherRes  extends CommonResponse implements INoProguard{
		public String message;
		public String datahot;
		public DataEntity data;

		public class DataEntity{
			public String weather;
			public String temperature;
			public String pm25;
			public String washZS;
			public String washDes;
			public String currentCity;
			public String nightPictureUrl;
			public String dayPictureUrl;
			public String pm25Value;
			public String pm25Advice;
		}
	}

}
