package com.dalrania.lightinquiry.frame.utils.audio;

import android.view.View;

/**
 * Data class for fixed view information coming either from header or footer
 */
public class FixedViewInfo {
    /**
     * The view coming from header or footer
     */
    public View view;
    /**
     * The view type
     */
    public int viewType;
}
