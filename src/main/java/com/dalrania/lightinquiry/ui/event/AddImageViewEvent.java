/*
 * Event carrying image paths; the constructor does not set isLast, so it stays false unless
 * assigned.
 */
package com.dalrania.lightinquiry.ui.event;

import java.util.List;

public class AddImageViewEvent {
    private static final String TAG = "AddImageViewEvent";

    public AddImageViewEvent(List<String> imgPaths) {
        this.imgPaths = imgPaths;
    }

    public List<String> imgPaths;
    public boolean isLast;

}
