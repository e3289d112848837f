/*
 * Event with one boolean flag; the no-argument constructor leaves isNoGetWeather false.
 */
package com.dalrania.lightinquiry.ui.event;

public class HomeReGetEvent {
    public boolean isNoGetWeather;
    public HomeReGetEvent(){
    }

    public HomeReGetEvent(boolean isNoGetWeather) {
        this.isNoGetWeather = isNoGetWeather;
    }
}
