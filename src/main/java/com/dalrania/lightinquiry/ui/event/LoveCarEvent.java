/*
 * Event carrying an ArrayList of CarInfo, stored by reference from the constructor.
 */
package com.dalrania.lightinquiry.ui.event;

import com.dalrania.lightinquiry.bean.normalBean.CarInfo;

import java.util.ArrayList;

public class LoveCarEvent {

    public LoveCarEvent(ArrayList<CarInfo> cars) {
        this.cars = cars;
    }

    public ArrayList<CarInfo> cars;
}
