/*
 * Swaps the chat input's send and more buttons as the text changes, so exactly one of them is
 * visible at a time.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Chat input: with text the send button shows in place of the "more" button.
 */
public class InputTextWatcher implements TextWatcher {
    private final InquiryExpertFrgEM frg;

    public InputTextWatcher(InquiryExpertFrgEM frg) {
        this.frg = frg;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any character counts, spaces included, because TextUtils.isEmpty only checks for null or
        // zero length. Clearing the box brings the more button back.
        boolean hasText = !TextUtils.isEmpty(s);
        frg.sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        frg.moreButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
