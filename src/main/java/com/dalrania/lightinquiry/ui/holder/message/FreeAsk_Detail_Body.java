/*
 * Holds the views of one free-ask detail body entry, each bound from the layout by the id in its
 * @InjectView annotation. The fields are public and are assigned directly by the injector, so they
 * must not become private. Each declared type must match the view type the layout uses for that
 * id.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class FreeAsk_Detail_Body extends BaseHolder {
    /**
     * Declared as TextView, so the middle_line view in the layout must be a TextView or a subclass
     * of it.
     */
    @InjectView(R.id.middle_line)
    public TextView  middleLine;

    @InjectView(R.id.middle_line1)
    public TextView  middleLine1;

    @InjectView(R.id.replyCount)
    public TextView  replyCount;
    @InjectView(R.id.head)
    public ImageView head;
    @InjectView(R.id.nickName)
    public TextView  nickName;
    @InjectView(R.id.rating)
    public TextView  rating;
    /**
     * textContain is a LinearLayout, not a TextView.
     */
    @InjectView(R.id.textContain)
    public LinearLayout     textContain;
    @InjectView(R.id.isAuth)
    public ImageView  isAuth;
    @InjectView(R.id.adoptflag)
    public ImageView  adoptflag;
    @InjectView(R.id.appendContent)
    public TextView  appendContent;

    @InjectView(R.id.appendAskText)
    public TextView  appendAskText;
    @InjectView(R.id.appendReplyText)
    public TextView  appendReplyText;

    @InjectView(R.id.conservationCount)
    public TextView  conservationCount;
    @InjectView(R.id.messageTotalLayout)
    public LinearLayout     messageTotalLayout;
    @InjectView(R.id.time)
    public TextView  time;
    @InjectView(R.id.appendAsk)
    public LinearLayout     appendAsk;
    @InjectView(R.id.adopt)
    public LinearLayout     adopt;
    @InjectView(R.id.countLayout)
    public LinearLayout     countLayout;
    @InjectView(R.id.conversationContain)
    public LinearLayout     conversationContain;
    /**
     * A RecyclerView, matching the type expected by the image list code in the body layout.
     */
    @InjectView(R.id.imgContainRv)
    public RecyclerView imgContainRv;


    @InjectView(R.id.canOperateLayout)
    public LinearLayout canOperateLayout;

    /**
     * Typed as View, so the injector assigns it without a cast and the layout may use any view
     * type here.
     */
    @InjectView(R.id.totalLayoutLine)
    public View totalLayoutLine;

    @InjectView(R.id.itemLayout)
    public LinearLayout itemLayout;
    /**
     * Also a plain View, which likewise takes no cast.
     */
    @InjectView(R.id.line_top)
    public View         line_top;


    /**
     * Together with clickCount and click_like_Layout below, these form three fields bound to three
     * separate ids.
     */
    @InjectView(R.id.click_like)
    public ImageView  clickLike;
    @InjectView(R.id.clickCount)
    public TextView   clickCount;
    @InjectView(R.id.click_like_Layout)
    public LinearLayout click_like_Layout;
    @InjectView(R.id.icon_ans_join)
    public ImageView icon_ans_join;
    @InjectView(R.id.user_type_tip)
    public TextView  user_type_tip;
    @InjectView(R.id.userType)
    public TextView  userType;


    /**
     * Passes the row view and true to BaseHolder; binding of the fields above depends on the base
     * class.
     */
    public FreeAsk_Detail_Body(View itemView) {
        super(itemView, true);
    }


}
