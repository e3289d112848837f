/*
 * Receives SORT_DONE from SortRunnable and passes the sorted cities to Sidebar.refresh on the main
 * thread.
 */
package com.dalrania.lightinquiry.ui.widget.slidebar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalrania.lightinquiry.bean.City;

import java.util.List;

/**
 * Main-thread end of Sidebar's sort: shows the sorted list through Sidebar.refresh.
 */
class SidebarHandler extends Handler {
    static final int SORT_DONE = 1;
    private final Sidebar sidebar;

    SidebarHandler(Sidebar sidebar) {
        // Bound to the main looper, so refresh runs on the UI thread whichever thread creates the
        // handler.
        super(Looper.getMainLooper());
        this.sidebar = sidebar;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.what == SORT_DONE) {
            Object[] args = (Object[]) msg.obj;
            // Slot order must match the array SortRunnable builds: 0 resourcesArray, 1 hotTitle, 2
            // viewType, 3 callBack, 4 sorted cities.
            sidebar.refresh(sidebar.listView, (String) args[1], (Integer) args[2], (Object[]) args[0],
                    (List<City>) args[4], sidebar.finishListener, (CityAdapter.CallBack) args[3]);
        }
    }
}
