/*
 * Wraps an untyped ArrayList, so elements come back as Object.
 */
package com.dalrania.lightinquiry.ui.event;

import java.util.ArrayList;

public class SpoilEvent {
  public ArrayList arrayList;

  public SpoilEvent(ArrayList arrayList) {
    this.arrayList = arrayList;
  }
}
