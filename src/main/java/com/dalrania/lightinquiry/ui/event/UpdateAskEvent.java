package com.dalrania.lightinquiry.ui.event;

/**
 * 存在咨询详情界面 更新首页 头部 问题
 */
public class UpdateAskEvent {

  /**
   * No constructor: set fields after creation; unset ids stay 0.
   */
  public int inquiryId;
  public int freeChatId;
  public String content;
  public int position; //需要更新对应的位置
}
