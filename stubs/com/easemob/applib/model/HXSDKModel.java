// Stand-in for the Easemob IM demo's applib helpers (source that can't be had): the chat settings.
package com.easemob.applib.model;

public class HXSDKModel {
    private boolean msgSpeaker = true;

    /** Whether voice messages play through the loudspeaker (default) rather than the earpiece. */
    public boolean getSettingMsgSpeaker() {
        return msgSpeaker;
    }
}
