/*
 * Carries a single show-or-hide flag, set once by the constructor.
 */
package com.dalrania.lightinquiry.ui.event;

public class ShowExpertChatCommonEvent {

    private static final String TAG = "ShowExpertChatCommonEvent";

    public boolean isShow;

    public ShowExpertChatCommonEvent(boolean isShow) {
        this.isShow = isShow;
    }

}
