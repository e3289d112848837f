/*
 * Builds the grid's layout animation: each child fades in over 300 ms while sliding into place
 * over 75 ms, and both animations run together in one set.
 */
package com.dralenix.widget.gridview.helper;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {

    public static GridLayoutAnimationController getLayoutAnimation() {
        // Passing true makes both animations use the set's interpolator instead of their own.
        AnimationSet set = new AnimationSet(true);

        Animation animationAlpha = new AlphaAnimation(0.0f, 1.0f);
        animationAlpha.setDuration(300);
        set.addAnimation(animationAlpha);

        // Y runs from -1.0 to 0.0 of the view's own height, so a 100 px cell starts 100 px above
        // its slot.
        Animation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(75);
        set.addAnimation(animation);

        return new GridLayoutAnimationController(set);
    }

}
