/*
 * Pairs a user id with an inquiry id; neither is validated.
 */
package com.dalrania.lightinquiry.ui.event;

public class NoEndAskEvent {

  public int userId;
  public int inquiryId;

  public NoEndAskEvent(int userId, int inquiryId) {
    this.userId = userId;
    this.inquiryId = inquiryId;
  }
}
