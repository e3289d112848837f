/*
 * Wraps a list of Home items; the constructor overwrites the empty default with the given list.
 */
package com.dalrania.lightinquiry.ui.event;

import com.dalrania.lightinquiry.bean.Home;

import java.util.ArrayList;

public class RecentlyEvent {
  public ArrayList<Home> beans = new ArrayList<>();

  public RecentlyEvent(ArrayList<Home> beans) {
    this.beans = beans;
  }
}
