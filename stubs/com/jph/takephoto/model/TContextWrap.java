/* Stand-in for TakePhoto's model.TContextWrap (com.jph.takephoto): the activity permission requests
   are made from. */
package com.jph.takephoto.model;

import android.app.Activity;

public class TContextWrap {
  private final Activity activity;

  private TContextWrap(Activity activity) {
    this.activity = activity;
  }

  public static TContextWrap of(Activity activity) {
    return new TContextWrap(activity);
  }

  public Activity getActivity() {
    return activity;
  }
}
