/*
 * Any item tap in the advisory list starts InquiryAty from the tapped view's context. position is
 * not read, so every row opens the same screen.
 */
package com.dalrania.lightinquiry.ui.frg.old;

import android.view.View;

import com.dalrania.lightinquiry.ui.adapter.advisory.MainAdapter;
import com.dalrania.lightinquiry.ui.aty.advisory.InquiryAty;

/**
 * A tapped advisory opens the consultation screen.
 */
class MessageItemClickListener implements MainAdapter.OnItemClick {
    private final MessageFrgOld fragment;

    MessageItemClickListener(MessageFrgOld fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        InquiryAty.startAty(view.getContext());
    }
}
