/*
 * Wraps an item view with no bound fields and no behaviour beyond what BaseHolder does with the
 * view.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;

import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class MaintenanceSearchHolder extends BaseHolder {

    public MaintenanceSearchHolder(View itemView) {
        super(itemView);
    }
}
