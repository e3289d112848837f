/*
 * Row holder for a chat list, with a text, an avatar and a container for each of the "my" and
 * "expert" sides plus a time label. Each view is filled through its @InjectView id, and callers
 * then set content on the public fields directly.
 */
package com.dalrania.lightinquiry.ui.holder.advisory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class ChatListHolder extends BaseHolder {

    public String preTime = "";
    @InjectView(R.id.mText_my)
    public TextView mTextMy;

    @InjectView(R.id.mText_expert)
    public TextView mTextExpert;

    @InjectView(R.id.mHead_my)
    public ImageView mHeadMy;
    @InjectView(R.id.mHead_expert)
    public ImageView mHeadExpert;
    @InjectView(R.id.mContain_my)
    public LinearLayout mContainMy;
    @InjectView(R.id.mContain_expert)
    public LinearLayout mContainExpert;
    @InjectView(R.id.mTime)
    public TextView mTime;

    public ChatListHolder(View itemView) {
        super(itemView);
    }

}
