package com.dalrania.lightinquiry.ui.frg.advisory;

import android.support.v7.widget.RecyclerView;

/**
 * Chat list: new messages scroll the list down only while the user is at its end.
 */
public class MessageScrollListener extends RecyclerView.OnScrollListener {
    private final InquiryExpertFrgEM frg;

    public MessageScrollListener(InquiryExpertFrgEM frg) {
        this.frg = frg;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            frg.autoScroll = !recyclerView.canScrollVertically(1);
        }
    }
}
