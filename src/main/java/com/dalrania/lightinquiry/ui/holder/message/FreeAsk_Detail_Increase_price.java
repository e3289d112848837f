/*
 * Holds one public Button, bound from the btn id by its annotation.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class FreeAsk_Detail_Increase_price  extends  BaseHolder{
    @InjectView(R.id.btn)public Button  btn;



    public FreeAsk_Detail_Increase_price(View itemView) {
        super(itemView, true);
    }
}
