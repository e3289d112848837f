package com.dalrania.lightinquiry.ui.event;

import com.easemob.chat.EMMessage;

/**
 * A long-press menu choice on a chat message: 0 delete, 1 copy, 2 edit again.
 */
public class EMChatMenuEvent {
    public int type;
    public EMMessage emMessage;

    public EMChatMenuEvent(int type, EMMessage emMessage) {
        this.type = type;
        this.emMessage = emMessage;
    }
}
