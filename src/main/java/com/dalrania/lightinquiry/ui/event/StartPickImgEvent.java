/*
 * Has only an empty public constructor and no data to carry.
 */
package com.dalrania.lightinquiry.ui.event;

public class StartPickImgEvent {

  public StartPickImgEvent() {
  }

}
