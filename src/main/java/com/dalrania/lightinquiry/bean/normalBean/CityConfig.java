/*
 * Pairs a city name with a choice flag that starts false.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class CityConfig {
    public String cityName;
    public boolean choice;

    public CityConfig(String cityName) {
        this.cityName = cityName;
    }
}
