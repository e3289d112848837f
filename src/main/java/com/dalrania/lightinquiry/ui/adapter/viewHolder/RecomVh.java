/*
 * Row holder with four text views and one image, which ButterKnife fills from the item view it is
 * given.
 */
package com.dalrania.lightinquiry.ui.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;

public class RecomVh extends BaseVh {
    @Bind(R.id.tv_flash_info)
    public TextView mTvFlashInfo;
    @Bind(R.id.tv_srouce)
    public TextView mTvSrouce;
    @Bind(R.id.tv_read_num)
    public TextView mTvReadNum;
    @Bind(R.id.tv_tip)
    public TextView mTvTip;
    @Bind(R.id.iv_pic)
    public ImageView mIvPic;

    public RecomVh(View view, VhOnItemOnClickListener vhOnItemOnClickListener) {
        super(view, vhOnItemOnClickListener);
        // Binding looks up each annotated id inside view, so the layout used must contain all
        // five.
        ButterKnife.bind(this, view);
    }
}
