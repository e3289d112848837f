/*
 * Static animation helpers for views. scaleAnim and alphaAnim show or hide a view: SHOW acts only
 * on a GONE view and makes it VISIBLE before animating in, while HIDE acts only on a VISIBLE view
 * and sets it GONE when the animation ends. In any other state, INVISIBLE included, they do
 * nothing and never run the end Runnable. rotateAnim handles SHOW only, and scalAnim pops a view
 * in without checking its visibility.
 */
package com.dalrania.lightinquiry.ui.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 提供各种属性动画
 */
public class PropertiesAnimUtils {
    /**
     * This IntDef is kept only in source, so lint flags int arguments other than SHOW or HIDE in
     * annotated parameters; it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SHOW, HIDE})// 自定义注解
    public @interface Type {

    }

    public static final int SHOW = 0;
    public static final int HIDE = 1;

    /**
     * Starts at zero scale and grows to full size over 150 ms with deceleration; visibility is
     * left as it is.
     */
    public static void scalAnim(View v) {
        v.setScaleX(0);
        v.setScaleY(0);
        v.animate().scaleX(1).scaleY(1)
                .setInterpolator(new DecelerateInterpolator()).setDuration(150)
                .start();
    }

    /**
     * Follows the same flow as the overload that takes a Runnable, without the end callback.
     */
    public static void scaleAnim(final View v, @Type int type) {
        if (type == SHOW
                && v.getVisibility() == View.GONE) {
            v.setVisibility(View.VISIBLE);
            // Starting at 0.8 scale and 0.6 alpha, the overshoot interpolator pushes the scale
            // briefly past 1 before it settles, over 200 ms.
            v.setScaleX(0.8f);
            v.setScaleY(0.8f);
            v.setAlpha(0.6f);
            v.animate().scaleX(1).scaleY(1).alpha(1)
                    .setInterpolator(new OvershootInterpolator()).setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            v.setVisibility(View.VISIBLE);
                        }

                    })
                    .start();
        } else if (type == HIDE && v.getVisibility() == View.VISIBLE) {
            v.animate().scaleX(0.8f).scaleY(0.8f).alpha(0.0f)
                    .setInterpolator(new DecelerateInterpolator()).setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Alpha is reset to 1 once the view is GONE, so code that later shows
                            // it directly sees it opaque; scale stays at 0.8 until the next SHOW
                            // sets it again.
                            v.setAlpha(1.0f);
                            v.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }
    }

    /**
     * @param v
     * @param type     要执行的动画的类型 {@link Type }.
     * @param runnable 动画结束后要执行的代码块.
     */
    public static void scaleAnim(final View v, @Type int type, final Runnable runnable) {
        // The Runnable runs from onAnimationEnd after the visibility change, so it sees the final
        // state; a null Runnable is skipped, and it is never run when the visibility check fails.
        if (type == SHOW
                && v.getVisibility() == View.GONE) {
            v.setVisibility(View.VISIBLE);
            v.setScaleX(0.8f);
            v.setScaleY(0.8f);
            v.setAlpha(0.6f);
            v.animate().scaleX(1).scaleY(1).alpha(1)
                    .setInterpolator(new OvershootInterpolator()).setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            v.setVisibility(View.VISIBLE);
                            if (runnable != null) {
                                runnable.run();
                            }
                        }
                    })
                    .start();
        } else if (type == HIDE && v.getVisibility() == View.VISIBLE) {
            v.animate().scaleX(0.8f).scaleY(0.8f).alpha(0.0f)
                    .setInterpolator(new DecelerateInterpolator()).setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            v.setAlpha(1.0f);
                            v.setVisibility(View.GONE);
                            if (runnable != null) {
                                runnable.run();
                            }
                        }
                    })
                    .start();
        }
    }

    /**
     * This variant fades only: SHOW raises alpha from 0.6 to 1 with acceleration, HIDE fades it to
     * 0 with deceleration, each over 200 ms, and endRunnable may be null.
     */
    public static void alphaAnim(final View v, @Type int type, @Nullable final Runnable endRunnable) {
        if (type == SHOW && v.getVisibility() == View.GONE) {
            v.setVisibility(View.VISIBLE);
            v.setAlpha(0.6f);
            v.animate().alpha(1)
                    .setInterpolator(new AccelerateInterpolator()).setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            v.setVisibility(View.VISIBLE);
                            if (endRunnable != null) {
                                endRunnable.run();
                            }
                        }
                    })
                    .start();
        } else if (type == HIDE && v.getVisibility() == View.VISIBLE) {
            v.animate().alpha(0.0f)
                    .setInterpolator(new DecelerateInterpolator()).setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            v.setAlpha(1.0f);
                            v.setVisibility(View.GONE);
                            if (endRunnable != null) {
                                endRunnable.run();
                            }
                        }
                    })
                    .start();
        }
    }

    /**
     * Only SHOW on a GONE view does anything: the view becomes VISIBLE, spins a full turn, then
     * grows from 0.2 scale to full size.
     */
    public static void rotateAnim(View v, @Type int type, Runnable endRunnable) {
        if (type == SHOW && v.getVisibility() == View.GONE) {
            v.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            //旋转
            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f);
            rotationAnim.setDuration(300);
            rotationAnim.setInterpolator(new AccelerateInterpolator());
            //弹簧伸缩x
            ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(v, "scaleX", 0.2f, 1f);
            bounceAnimX.setDuration(300);
            // A tension of 4 makes the scale bounce past 1 more strongly than the default before
            // it settles.
            bounceAnimX.setInterpolator(new OvershootInterpolator(4));
            //弹簧伸缩
            ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(v, "scaleY", 0.2f, 1f);
            bounceAnimY.setDuration(300);
            bounceAnimY.setInterpolator(new OvershootInterpolator(4));
            //设置bounceAnimY的动画监听器
            bounceAnimY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (endRunnable != null)
                        endRunnable.run();
                }
            });
            animatorSet.play(rotationAnim);
            // X and Y scaling start together once the rotation ends.
            animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
            animatorSet.start();
        }
    }
}
