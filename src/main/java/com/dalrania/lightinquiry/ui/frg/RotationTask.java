package com.dalrania.lightinquiry.ui.frg;

import android.app.Activity;

import com.nineoldandroids.animation.ObjectAnimator;

import java.util.TimerTask;

/**
 * Flips HomeFrg's add-car icon every time the timer fires; the animator runs on the main thread.
 */
class RotationTask extends TimerTask {
    private final HomeFrg fragment;
    private final ObjectAnimator rotate;

    RotationTask(HomeFrg fragment, ObjectAnimator rotate) {
        this.fragment = fragment;
        this.rotate = rotate;
    }

    @Override
    public void run() {
        final Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> rotate.setDuration(1000).start());
        }
    }
}
