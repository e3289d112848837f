/*
 * Holds the views of an adopt row: top and bottom linear sections, a tag flow layout, a level icon
 * with its text label, and a top content text. ButterKnife fills each of them from the row layout
 * by its id, and the holder itself adds only the constructor.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.widget.TagFlowLayout.TagFlowLayout;

public class FreeAsk_Detail_consavation_adopt extends BaseHolder {

    @InjectView(R.id.ll_bottom)
    public LinearLayout ll_bottom;
    @InjectView(R.id.ll_top)
    public LinearLayout ll_top;

    @InjectView(R.id.id_flowlayout)
    public TagFlowLayout id_flowlayout;
    @InjectView(R.id.iv_level)
    public ImageView iv_level;
    @InjectView(R.id.tv_level)
    public TextView tv_level;
    @InjectView(R.id.tv_top_content) public TextView tv_top_content;



    public FreeAsk_Detail_consavation_adopt(View itemView) {
        super(itemView, true);
    }



}
