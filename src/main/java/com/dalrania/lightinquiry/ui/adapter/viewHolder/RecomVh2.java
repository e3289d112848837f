/*
 * Row holder for an item with an info text, three pictures, and source, read-count and tip texts.
 * ButterKnife fills the public fields from the view passed in, and the click listener goes to
 * BaseVh.
 */
package com.dalrania.lightinquiry.ui.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;

public class RecomVh2 extends BaseVh {

    @Bind(R.id.tv_flash_info)
    public TextView mTvFlashInfo;
    @Bind(R.id.tv_srouce)
    public TextView mTvSrouce;
    @Bind(R.id.tv_read_num)
    public TextView mTvReadNum;
    @Bind(R.id.tv_tip)
    public TextView mTvTip;
    @Bind(R.id.iv_flash_pic1)
    public ImageView mIvFlashPic1;
    @Bind(R.id.iv_flash_pic2)
    public ImageView mIvFlashPic2;
    @Bind(R.id.iv_flash_pic3)
    public ImageView mIvFlashPic3;

    public RecomVh2(View view, VhOnItemOnClickListener vhOnItemOnClickListener) {
        super(view, vhOnItemOnClickListener);
        // All seven ids must exist in this view, or binding throws.
        ButterKnife.bind(this, view);
    }
}
