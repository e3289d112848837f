/*
 * A holder that binds no views and handles no clicks; it only passes its item view to BaseHolder.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class FreeAsk_ITEM_LINE extends BaseHolder {
    public FreeAsk_ITEM_LINE(View itemView) {
        super(itemView,true);
    }
}
