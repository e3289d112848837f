package com.dalrania.lightinquiry.ui.frg;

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
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> rotate.setDuration(1000).start());
        }
    }
}
