package com.dalrania.lightinquiry.ui.manager;

import android.app.Activity;
import android.content.Context;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.view.ToolbarWrapper;

/**
 * The top bar of the old bottom-tab home: the host's ToolbarWrapper (id toolbar_home), which holds
 * the city, weather and default-car views the home pages fill in.
 */
public class TopManager {
    private static TopManager instance = new TopManager();

    private TopManager() {
    }

    public static TopManager getInstance() {
        return instance;
    }

    public ToolbarWrapper getCurrentToolBarWrapper(Context context) {
        return (ToolbarWrapper) ((Activity) context).findViewById(R.id.toolbar_home);
    }
}
