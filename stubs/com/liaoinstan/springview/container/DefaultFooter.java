/* Stand-in for SpringView's container.DefaultFooter: the stock footer, the stand-in header's line of text
   and spinner with the footer's words ("上拉加载更多" / "松开加载更多"). */
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends DefaultHeader {

  public DefaultFooter(Context context) {
    super(context, "上拉加载更多", "松开加载更多", "正在加载...");
  }
}
