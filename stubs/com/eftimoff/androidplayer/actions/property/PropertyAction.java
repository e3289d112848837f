/* Stand-in for AndroidPlayer's actions.property.PropertyAction (com.eftimoff.androidplayer): an entrance
   animation of one view; the view starts at the given translation/alpha and moves to its own place and
   full alpha after the delay, over the duration. Built with newPropertyAction(view)...build(). */
package com.eftimoff.androidplayer.actions.property;

import android.view.View;
import android.view.animation.Interpolator;

public class PropertyAction {
  private final View view;
  private final float translationX;
  private final float translationY;
  private final float alpha;
  private final long duration;
  private final long delay;
  private final Interpolator interpolator;

  PropertyAction(Builder builder) {
    view = builder.view;
    translationX = builder.translationX;
    translationY = builder.translationY;
    alpha = builder.alpha;
    duration = builder.duration;
    delay = builder.delay;
    interpolator = builder.interpolator;
  }

  public static Builder newPropertyAction(View view) {
    return new Builder(view);
  }

  /** Puts the view at its start values and animates it to its own place and full alpha. */
  public void play() {
    float endX = view.getTranslationX();
    float endY = view.getTranslationY();
    float endAlpha = view.getAlpha();
    view.setTranslationX(endX + translationX);
    view.setTranslationY(endY + translationY);
    view.setAlpha(alpha);
    android.view.ViewPropertyAnimator animator = view.animate().translationX(endX).translationY(endY)
        .alpha(endAlpha).setDuration(duration).setStartDelay(delay);
    if (interpolator != null) {
      animator.setInterpolator(interpolator);
    }
    animator.start();
  }

  public static class Builder {
    private final View view;
    private float translationX;
    private float translationY;
    private float alpha = 1f;
    private long duration = 300;
    private long delay;
    private Interpolator interpolator;

    Builder(View view) {
      this.view = view;
    }

    public Builder translationX(float translationX) {
      this.translationX = translationX;
      return this;
    }

    public Builder translationY(float translationY) {
      this.translationY = translationY;
      return this;
    }

    public Builder alpha(float alpha) {
      this.alpha = alpha;
      return this;
    }

    public Builder duration(long duration) {
      this.duration = duration;
      return this;
    }

    public Builder delay(long delay) {
      this.delay = delay;
      return this;
    }

    public Builder interpolator(Interpolator interpolator) {
      this.interpolator = interpolator;
      return this;
    }

    public PropertyAction build() {
      return new PropertyAction(this);
    }
  }
}
