// Stand-in for the Easemob IM demo's applib helpers (source that can't be had): new-message alerts.
// It keeps the count of unseen messages, which reset() clears; no sound or vibration is made.
package com.easemob.applib.model;

import com.easemob.chat.EMMessage;

public class HXNotifier {
    private int newMessages;

    public synchronized void onNewMsg(EMMessage message) {
        newMessages++;
        viberateAndPlayTone(message);
    }

    public void viberateAndPlayTone(EMMessage message) {
    }

    public synchronized void reset() {
        newMessages = 0;
    }
}
