/*
 * Wraps a list of OrderAsk entries; the constructor accepts an untyped ArrayList and stores that
 * same reference.
 */
package com.dalrania.lightinquiry.ui.event;

import com.dalrania.lightinquiry.bean.normalBean.OrderAsk;

import java.util.ArrayList;

public class OrderAskEvent {
  public ArrayList<OrderAsk> orderAsks;

  public OrderAskEvent(ArrayList orderAsks) {
    this.orderAsks = orderAsks;
  }
}
