/*
 * Identifies a main-page item both by question id and by list position, plus an add flag for the
 * change.
 */
package com.dalrania.lightinquiry.ui.event;

/**
 * 主界面点赞刷新
 */
public class RefreshMainPageItemEvent {

  public String questionID;
  public int position;
  public boolean add;

  public RefreshMainPageItemEvent(String questionID, int position, boolean add) {
    this.questionID = questionID;
    this.position = position;
    this.add = add;
  }
}
