/*
 * Event carrying an ArrayList of MaintenanceGuide beans, stored by reference from the constructor.
 */
package com.dalrania.lightinquiry.ui.event;

import com.dalrania.lightinquiry.bean.normalBean.MaintenanceGuide;

import java.util.ArrayList;

public class MaintenanceEvent {
    public ArrayList<MaintenanceGuide> beans;

    public MaintenanceEvent(ArrayList<MaintenanceGuide> beans) {
        this.beans = beans;
    }
}
