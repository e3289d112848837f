// Stand-in for the Umeng push SDK: there is no push service, so the device is never registered.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;
    private boolean enabled = true;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public boolean isRegistered() {
        return false;
    }

    public void disable() {
        enabled = false;
    }
}
