/*
 * text is left null by the empty constructor until assigned directly.
 */
package com.dalrania.lightinquiry.ui.event;

public class TestEvent {
  public String text;

  public TestEvent() {
  }
}
