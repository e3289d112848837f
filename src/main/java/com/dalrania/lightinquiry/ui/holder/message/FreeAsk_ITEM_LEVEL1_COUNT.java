/*
 * Holds the count text view of a first-level count row. It has no click handling, and its injector
 * fills its field.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class FreeAsk_ITEM_LEVEL1_COUNT extends BaseHolder {
    @InjectView(R.id.count)
    public TextView count;
   public FreeAsk_ITEM_LEVEL1_COUNT(View itemView) {
        super(itemView,true);
    }
}
