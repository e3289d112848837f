/*
 * A single shared chat helper, created lazily in the synchronized getInstance. It also keeps the
 * open chat activities in a list, newest first, through pushActivity and popActivity.
 */
package com.dalrania.lightinquiry.ui.emchat;

import android.app.Activity;

import com.easemob.applib.controller.HXSDKHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's chat helper: keeps the chat screens that are open (pushActivity / popActivity).
 */
public class HxSdkHelper extends HXSDKHelper {

    private static HxSdkHelper instance;

    private final List<Activity> activityList = new ArrayList<>();

    public static synchronized HXSDKHelper getInstance() {
        if (instance == null) {
            instance = new HxSdkHelper();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        // An activity that is already present is not added twice; a new one goes to index 0, so
        // the list runs from newest to oldest.
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        // Removing an activity that is not in the list changes nothing.
        activityList.remove(activity);
    }
}
