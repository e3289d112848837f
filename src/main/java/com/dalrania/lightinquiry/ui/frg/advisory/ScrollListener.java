package com.dalrania.lightinquiry.ui.frg.advisory;

import android.support.v7.widget.RecyclerView;

/**
 * Chat list: dragging it puts the emoticon keyboard bar back to its plain state.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {
    private final InquiryExpertFrgEM_Emoji frg;

    public ScrollListener(InquiryExpertFrgEM_Emoji frg) {
        this.frg = frg;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            frg.mEmoticonsKeyBoardBar.normalStatus();
        }
    }
}
