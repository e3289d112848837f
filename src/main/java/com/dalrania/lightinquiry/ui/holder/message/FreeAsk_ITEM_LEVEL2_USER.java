/*
 * Holds only the reply text of a second-level user row, filled by its injector. It posts no
 * events.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class FreeAsk_ITEM_LEVEL2_USER extends BaseHolder {
    @InjectView(R.id.appendContent)
    public TextView content;

    public FreeAsk_ITEM_LEVEL2_USER(View itemView) {
        super(itemView,true);
    }
}
