/* Stand-in for youth Banner 1.x's listener.OnBannerListener: told which banner page was tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {
  void OnBannerClick(int position);
}
