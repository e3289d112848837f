/* Stand-in for LabelView (com.lid.lib): a text band laid diagonally across a corner of a target view.
   setTargetView puts the target in a FrameLayout (unless its parent already is one) and adds the label
   over it, turned 45 degrees, crossing the corner at the given distance (dp) from it. */
package com.lid.lib;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LabelView extends TextView {

  public enum Gravity {
    LEFT_TOP, RIGHT_TOP
  }

  private float distancePx;
  private Gravity gravity = Gravity.RIGHT_TOP;

  public LabelView(Context context) {
    super(context);
    setTextColor(Color.WHITE);
    setGravity(android.view.Gravity.CENTER);
    int padding = dp(2);
    setPadding(dp(24), padding, dp(24), padding);
  }

  private int dp(float value) {
    return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
  }

  public void setTargetView(View target, int distance, Gravity gravity) {
    this.distancePx = dp(distance);
    this.gravity = gravity;
    if (getParent() != null) {
      ((ViewGroup) getParent()).removeView(this);
    }
    ViewGroup parent = (ViewGroup) target.getParent();
    if (parent == null) {
      return;
    }
    FrameLayout frame;
    if (parent instanceof FrameLayout) {
      frame = (FrameLayout) parent;
    } else {
      int index = parent.indexOfChild(target);
      ViewGroup.LayoutParams params = target.getLayoutParams();
      parent.removeView(target);
      frame = new FrameLayout(getContext());
      frame.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT));
      parent.addView(frame, index, params);
    }
    int side = gravity == Gravity.LEFT_TOP ? android.view.Gravity.LEFT : android.view.Gravity.RIGHT;
    frame.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | side));
  }

  /** Turns the band and moves its centre onto the corner's diagonal, distance from the corner. */
  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    float along = distancePx / 2f;
    if (gravity == Gravity.LEFT_TOP) {
      setRotation(-45);
      setTranslationX(along - w / 2f);
    } else {
      setRotation(45);
      setTranslationX(w / 2f - along);
    }
    setTranslationY(along - h / 2f);
  }
}
