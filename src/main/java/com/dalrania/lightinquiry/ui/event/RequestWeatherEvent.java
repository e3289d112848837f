/*
 * Holds a city name, a picture URL and a save flag for a weather request, all set together by the
 * constructor.
 */
package com.dalrania.lightinquiry.ui.event;

/**
 * 请求天气
 */
public class RequestWeatherEvent {


    public boolean save;
    public String cityName;
    public String picUrl;

    public RequestWeatherEvent(boolean save, String cityName, String picUrl) {
        this.save = save;
        this.cityName = cityName;
        this.picUrl = picUrl;

    }
}
