/*
 * Holds the header views of a free-ask thread: head image, handling-state image, nickname, title,
 * content, time and an image list. All of them are public so other code can fill them once the
 * injector has bound them.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

import me.grantland.widget.AutofitTextView;

public class FreeAskHeadHolder extends BaseHolder {


    @InjectView(R.id.head)
    public ImageView head;
    @InjectView(R.id.mHandlestate)
    public ImageView handlestate;
    @InjectView(R.id.nickName)
    public TextView nickName;
    @InjectView(R.id.title)
    public AutofitTextView title;
    @InjectView(R.id.content)
    public TextView content;
    @InjectView(R.id.time)
    public TextView time;
    @InjectView(R.id.imgContainRv)
    public RecyclerView imgContainRv;


    public FreeAskHeadHolder(View itemView) {
        // Passes true to BaseHolder, as HomeHeadHolder does.
        super(itemView, true);
    }
}
