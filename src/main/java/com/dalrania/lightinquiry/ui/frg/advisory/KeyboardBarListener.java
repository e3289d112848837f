package com.dalrania.lightinquiry.ui.frg.advisory;

import com.lantavel.XhsEmoticonsKeyBoardBar;
import com.lantavel.view.EmoticonsEditText;

/**
 * Send button of the emoticon keyboard bar: sends the typed text as a chat message.
 */
public class KeyboardBarListener implements XhsEmoticonsKeyBoardBar.KeyBoardBarViewListener {
    private final InquiryExpertFrgEM_Emoji frg;

    public KeyboardBarListener(InquiryExpertFrgEM_Emoji frg) {
        this.frg = frg;
    }

    @Override
    public void OnSendBtnClick(EmoticonsEditText editText, String msg) {
        frg.sendText(editText, msg);
    }
}
