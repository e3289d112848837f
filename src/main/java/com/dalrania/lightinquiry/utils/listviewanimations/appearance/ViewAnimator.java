package com.dalrania.lightinquiry.utils.listviewanimations.appearance;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * Plays the entry animation of list rows: each row is animated once, the first time its position
 * is shown, with the rows of one layout pass following each other by the delay.
 */
public class ViewAnimator {

    private int mInitialDelayMillis = 150;
    private int mAnimationDelayMillis = 100;
    private int mAnimationDurationMillis = 300;
    private boolean mAnimationsEnabled = true;
    private int mLastAnimatedPosition = -1;
    private long mFirstAnimationStartMillis = -1;
    private int mAnimatedInRun;

    public void setInitialDelayMillis(int delayMillis) {
        mInitialDelayMillis = delayMillis;
    }

    public void setAnimationDelayMillis(int delayMillis) {
        mAnimationDelayMillis = delayMillis;
    }

    public void setAnimationDurationMillis(int durationMillis) {
        mAnimationDurationMillis = durationMillis;
    }

    public void enableAnimations() {
        mAnimationsEnabled = true;
        mLastAnimatedPosition = -1;
        mFirstAnimationStartMillis = -1;
    }

    public void disableAnimations() {
        mAnimationsEnabled = false;
    }

    /**
     * Animates the row at position if animations are on and the position was not animated yet.
     */
    public void animateViewIfNecessary(int position, View view, Animator[] animators) {
        if (!mAnimationsEnabled || position <= mLastAnimatedPosition) {
            return;
        }
        long now = System.currentTimeMillis();
        if (mFirstAnimationStartMillis < 0 || now - mFirstAnimationStartMillis > mAnimationDurationMillis + mInitialDelayMillis) {
            mFirstAnimationStartMillis = now;
            mAnimatedInRun = 0;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setStartDelay(mInitialDelayMillis + (long) mAnimatedInRun * mAnimationDelayMillis);
        set.setDuration(mAnimationDurationMillis);
        set.setTarget(view);
        set.start();
        mAnimatedInRun++;
        mLastAnimatedPosition = position;
    }
}
