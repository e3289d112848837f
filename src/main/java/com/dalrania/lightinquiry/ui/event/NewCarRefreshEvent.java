/*
 * Wraps a list of NewCar items.
 */
package com.dalrania.lightinquiry.ui.event;

import com.dalrania.lightinquiry.bean.normalBean.NewCar;

import java.util.ArrayList;

public class NewCarRefreshEvent {
  public ArrayList<NewCar> lists = new ArrayList<>();

  public NewCarRefreshEvent(ArrayList<NewCar> lists) {
    // Replaces the empty default list, so a null argument leaves lists null.
    this.lists = lists;
  }
}
