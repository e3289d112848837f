/*
 * Holds only the reply text of a second-level expert row. It has no actions, and its injector
 * fills content.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class FreeAsk_ITEM_LEVEL2_EXPERT extends BaseHolder {
    @InjectView(R.id.appendContent)
    public TextView content;

    public FreeAsk_ITEM_LEVEL2_EXPERT(View itemView) {
        super(itemView,true);
    }
}
