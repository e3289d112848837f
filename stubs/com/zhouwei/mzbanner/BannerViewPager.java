/* Part of the MZBannerView stand-in (com.zhouwei.mzbanner): the banner's ViewPager, whose swiping can be
   switched off with setTouchEvent(false). */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class BannerViewPager extends ViewPager {
  private boolean touchEnabled = true;

  public BannerViewPager(Context context) {
    super(context);
  }

  public void setTouchEvent(boolean enabled) {
    touchEnabled = enabled;
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    return touchEnabled && super.onInterceptTouchEvent(ev);
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    return touchEnabled && super.onTouchEvent(ev);
  }
}
