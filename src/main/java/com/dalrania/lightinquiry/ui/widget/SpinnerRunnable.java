package com.dalrania.lightinquiry.ui.widget;

/**
 * Starts ProgressDrawble's spinner once its window has focus (posted from onWindowFocusChanged).
 */
class SpinnerRunnable implements Runnable {
    private final ProgressDrawble dialog;

    SpinnerRunnable(ProgressDrawble dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.spinnerAnimation.start();
    }
}
