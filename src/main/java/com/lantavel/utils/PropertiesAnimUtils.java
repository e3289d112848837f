/*
 * Static helpers that run property animations on a View. scalAnim grows a view from nothing to
 * full size. The two chatSendBtnAnim overloads show or hide a view with scale and alpha, and
 * change visibility only in the matching state. The second overload also runs a callback when its
 * animation ends.
 */
package com.lantavel.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.annotation.IntDef;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Android 属性动画 View的动画处理类
 */
public class PropertiesAnimUtils {

    /**
     * The only values accepted by Type; chatSendBtnAnim ignores any other int.
     */
    public static final int SHOW = 0;
    public static final int HIDE = 1;

    @IntDef({SHOW, HIDE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

    /**
     * Scale is forced to 0 first, so the 150 ms decelerating grow always starts from nothing,
     * whatever the current scale.
     */
    public static void scalAnim(final View v){
        v.setScaleX(0.0f);
        v.setScaleY(0.0f);
        v.animate().scaleX(1f).scaleY(1f).setInterpolator(new DecelerateInterpolator() ).setDuration(150L).start();
    }


    /**
     * 有跳动效果
     * @param type 0 : 显示  1: 隐藏
     */
    public static void chatSendBtnAnim(final View v,@Type int type){
            //显示
        if(type == SHOW && v.getVisibility() == View.GONE){
            // Showing happens only when the view is GONE, and hiding only when it is VISIBLE. An
            // INVISIBLE view, or a repeated call in the same state, does nothing.
            v.setVisibility(View.VISIBLE);
            v.setScaleX(0.8f);
            v.setScaleY(0.8f);
            v.setAlpha(0.6f);
            // The overshoot interpolator pushes scale a little past 1 before it settles, which
            // gives the bounce.
            v.animate().scaleX(1f).scaleY(1f).alpha(1f).setInterpolator(new OvershootInterpolator()).setDuration(200L).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    v.setVisibility(View.VISIBLE);
                }
            }).start();
         }else if(type == HIDE && v.getVisibility() == View.VISIBLE){
            //隐藏
            v.animate().scaleX(0.8f).scaleY(0.8f).alpha(0).setInterpolator(new DecelerateInterpolator()).setDuration(200L).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Alpha is restored so the view is opaque if other code makes it visible.
                    // Scale stays at 0.8 until the show branch resets it.
                    v.setAlpha(1f);
                    v.setVisibility(View.GONE);
                }
            }).start();
        }
    }

    /**
     * Same branches as the two-argument version, but r runs after either animation ends. r never
     * runs when neither branch applies, for example SHOW on a view that is already visible.
     */
    public static void chatSendBtnAnim(final View v, @Type int type, final Runnable r){
        //显示
        if(type == SHOW && v.getVisibility() == View.GONE){
            v.setVisibility(View.VISIBLE);
            v.setScaleX(0.8f);
            v.setScaleY(0.8f);
            v.setAlpha(0.6f);
            v.animate().scaleX(1f).scaleY(1f).alpha(1f).setInterpolator(new OvershootInterpolator()).setDuration(200L).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    v.setVisibility(View.VISIBLE);

                    // A null callback is allowed and skipped.
                    if(r!=null){
                        r.run();
                    }
                }
            }).start();
        }else if(type == HIDE && v.getVisibility() == View.VISIBLE){
            //隐藏
            v.animate().scaleX(0.8f).scaleY(0.8f).alpha(0).setInterpolator(new DecelerateInterpolator()).setDuration(200L).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    v.setAlpha(1f);
                    v.setVisibility(View.GONE);

                    if(r!=null){
                        r.run();
                    }

                }
            }).start();
        }
    }


}
