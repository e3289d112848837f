/*
 * Holds the two text views of a row shown when there is no content; ButterKnife fills both public
 * fields from the row layout by their ids.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class FreeAsk_Detail_None extends BaseHolder {

    @InjectView(R.id.item_none_down)
    public TextView item_none_down;
    @InjectView(R.id.item_none_up)
    public TextView item_none_up;


    public FreeAsk_Detail_None(View itemView) {
        super(itemView, true);
    }



}
