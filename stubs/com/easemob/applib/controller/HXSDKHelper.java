// Stand-in for the Easemob IM demo's applib helpers (source that can't be had): the app-wide chat helper: settings, notifier and login state.
package com.easemob.applib.controller;

import com.easemob.applib.model.HXNotifier;
import com.easemob.applib.model.HXSDKModel;
import com.easemob.chat.EMChatManager;

public class HXSDKHelper {
    private static HXSDKHelper instance;

    private final HXSDKModel model = new HXSDKModel();
    private final HXNotifier notifier = new HXNotifier();

    public static synchronized HXSDKHelper getInstance() {
        if (instance == null) instance = new HXSDKHelper();
        return instance;
    }

    public HXSDKModel getModel() {
        return model;
    }

    public HXNotifier getNotifier() {
        return notifier;
    }

    public boolean isLogined() {
        return EMChatManager.getInstance().isLoggedIn();
    }
}
