/*
 * Row holder used by VideoAdapter, exposing two images, a title and a count text as public fields
 * that the adapter writes to directly.
 */
package com.dalrania.lightinquiry.ui.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;

public class VideoVH extends BaseVh {
    @Bind(R.id.video_img)
    public ImageView mVideoImg;
    @Bind(R.id.iv_icon)
    public ImageView mIvIcon;
    @Bind(R.id.tv_title)
    public TextView mTvTitle;
    @Bind(R.id.tv_all_num)
    public TextView mTvAllNum;

    public VideoVH(View view, VhOnItemOnClickListener vhOnItemOnClickListener) {
        super(view, vhOnItemOnClickListener);
        // Binds the four fields from view, so each id must be present in it.
        ButterKnife.bind(this, view);
    }
}
