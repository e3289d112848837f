/*
 * Wraps a list of MyOrderUpkeep entries; the constructor accepts an untyped ArrayList and keeps
 * that same reference.
 */
package com.dalrania.lightinquiry.ui.event;

import com.dalrania.lightinquiry.bean.normalBean.MyOrderUpkeep;

import java.util.ArrayList;

public class OrderUpkeepEvent {
  public ArrayList<MyOrderUpkeep> orderUpkeeps;

  public OrderUpkeepEvent(ArrayList orderUpkeeps) {
    this.orderUpkeeps = orderUpkeeps;
  }
}
