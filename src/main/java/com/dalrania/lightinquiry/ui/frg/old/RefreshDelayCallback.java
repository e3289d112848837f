package com.dalrania.lightinquiry.ui.frg.old;

/**
 * Ends MessageFrgOld's pull-to-refresh after the delay: the list is drawn again from its source.
 */
class RefreshDelayCallback implements Runnable {
    private final MessageFrgOld fragment;

    RefreshDelayCallback(MessageFrgOld fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onRefreshDone();
    }
}
