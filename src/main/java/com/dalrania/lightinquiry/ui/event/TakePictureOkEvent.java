/*
 * Only an empty constructor; receivers learn nothing beyond its type.
 */
package com.dalrania.lightinquiry.ui.event;

public class TakePictureOkEvent {

  public TakePictureOkEvent() {
  }

}
