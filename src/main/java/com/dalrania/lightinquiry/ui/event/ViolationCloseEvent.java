/*
 * Carries the Activity to act on, held as a direct reference.
 */
package com.dalrania.lightinquiry.ui.event;

import android.app.Activity;

/**
 * 关闭指定界面
 */
public class ViolationCloseEvent {
  public Activity aty;

  public ViolationCloseEvent(Activity aty) {
    this.aty = aty;
  }
}
