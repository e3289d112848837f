package com.dalrania.lightinquiry.ui.frg.advisory;

import android.os.Handler;
import android.os.Message;
import android.widget.AbsListView;

import com.dalrania.lightinquiry.utils.SystemTool;

/**
 * Two uses under one name: for CommonProblemFrg it hides the keyboard when the search results are
 * scrolled; for InquiryExpertFrgEM it is the voice recorder's handler and shows the microphone
 * picture for the loudness (0..13) it gets.
 */
public class SearchScrollListener extends Handler implements AbsListView.OnScrollListener {
    private CommonProblemFrg problemFrg;
    private InquiryExpertFrgEM chatFrg;

    public SearchScrollListener(CommonProblemFrg frg) {
        this.problemFrg = frg;
    }

    public SearchScrollListener(InquiryExpertFrgEM frg) {
        this.chatFrg = frg;
    }

    @Override
    public void handleMessage(Message msg) {
        if (chatFrg != null) {
            int level = Math.max(0, Math.min(msg.what, chatFrg.voiceDrawables.length - 1));
            chatFrg.micImage.setImageDrawable(chatFrg.voiceDrawables[level]);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE) {
            SystemTool.hideKeyboardSafe(view.getContext());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
