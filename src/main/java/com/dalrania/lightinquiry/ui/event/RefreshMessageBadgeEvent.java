/*
 * Carries a list of per-view badge states, each a count or a dot flag. The list is tagged with a
 * level taken from the expert (0), freeask (1) and system (2) constants.
 */
package com.dalrania.lightinquiry.ui.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class RefreshMessageBadgeEvent {
  @Type
  public int level;
  public List<BadgeViewBean> badgeViewBeans;

  public RefreshMessageBadgeEvent(List<BadgeViewBean> badgeViewBeans, int level) {
    this.badgeViewBeans = badgeViewBeans;
    this.level = level;
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface Type {
  }

  public static final int expert = 0;
  public static final int freeask = 1;
  public static final int system = 2;

  /**
   * Plain holder: isPoint for a dot, count for a number; both default to false and 0 until
   * assigned.
   */
  public static class BadgeViewBean {
    public boolean isPoint;
    public int count;
  }
}
