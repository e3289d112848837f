/*
 * Callback for a clicked item view with any number of int arguments.
 */
package com.dalrania.lightinquiry.ui.interfaces;

import android.view.View;

public interface  VhOnItemOnClickListener {
    void onItemClick(View v, int... arg);
}
