/*
 * Plain holder for one message. type is meant to hold SYSTEM (0) or FREEASK (1). IcoType has
 * source retention only, so it is gone at runtime and nothing checks the value.
 */
package com.dalrania.lightinquiry.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FreeAskMessage {

  @Retention(value = RetentionPolicy.SOURCE)
  public @interface IcoType {
  }

  public static final int SYSTEM = 0;
  public static final int FREEASK = 1;

  public int id;
  public int inquiryId;
  public String headUrl;
  public int type;
  public String nickName;
  public String content;
  public String mTitle;
  public String tag;
  public String mTime;
  public int expertId;
  public int userId;
  public boolean isUnHandle;
  public boolean isUnRead;
}
