/*
 * Wraps a list of MaintenanceSearchGuide results in one public field; the constructor stores the
 * same list reference it is given.
 */
package com.dalrania.lightinquiry.ui.event;

import com.dalrania.lightinquiry.bean.normalBean.MaintenanceSearchGuide;

import java.util.ArrayList;

public class MaintenanceSearchEvent {

  public ArrayList<MaintenanceSearchGuide> bean;

  public MaintenanceSearchEvent(ArrayList<MaintenanceSearchGuide> bean) {
    this.bean = bean;
  }

}
