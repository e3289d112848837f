/*
 * Holds one row of the system message list. A tap opens a screen chosen by the row's position, and
 * a long press posts a LongClick event on BusProvider's bus. Callers must supply bean through
 * setBean and assign position before the row is used, since both handlers read them directly.
 */
package com.dalrania.lightinquiry.ui.holder.menuleft;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskMessage;
import com.dalrania.lightinquiry.ui.aty.message.SystemMessageCommentAty;
import com.dalrania.lightinquiry.ui.aty.message.SystemMessageDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

public class MySystemMessageHolder extends BaseHolder {

    public static final int SYSMSG = 0;

    public static final int COMMENT = 1;

    @InjectView(R.id.list_item_layout)
    public RelativeLayout list_item_layout;

    @InjectView(R.id.avatar)
    public BGABadgeImageView avatar;

    @InjectView(R.id.appendContent)
    public TextView appendContent;

    @InjectView(R.id.time)
    public TextView time;

    @InjectView(R.id.system_head)
    public View system_head;

    @InjectView(R.id.system_Botton)
    public View system_Botton;

    @InjectView(R.id.system_leftBotton)
    public View system_leftBotton;

    @InjectView(R.id.iv_unread)
    public ImageView iv_unread;

    FreeAskMessage bean;

    @InjectView(R.id.ll_answer_me)
    public LinearLayout ll_answer_me;

    @InjectView(R.id.tv_answer_me)
    public TextView tv_answer_me;

    /**
     * Defaults to 0, so if the caller never sets it, a tap goes to the SystemMessageCommentAty
     * branch.
     */
    public int position;

    public MySystemMessageHolder(View view, boolean needParam) {
        super(view, needParam);

    }

    @OnClick(R.id.fl_main)
    public void onclick(View view){
        switch (view.getId()){
            case R.id.fl_main:
                // Position 0 starts SystemMessageCommentAty with only the position. Any other
                // position starts SystemMessageDetailAty with bean.id and the position, for a
                // result under request code 10010. That branch needs bean to be set and mContext
                // to be an Activity; otherwise the read or the cast throws.
                if(position == 0){
                    Intent intent = new Intent(mContext, SystemMessageCommentAty.class);
                    intent.putExtra("position",position);
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, SystemMessageDetailAty.class);
                    intent.putExtra("id",bean.id);
                    intent.putExtra("position",position);
                    ((Activity) mContext).startActivityForResult(intent,10010);
                }
                break;
        }
    }

    @OnLongClick(R.id.fl_main)
    public boolean onLongClick(View v){
        switch (v.getId()){
            case R.id.fl_main:
                BusProvider.getInstance().post(new LongClick(bean,position));
                break;
        }
        // True consumes the long press, so no click follows it.
        return true;
    }

    public void setBean(FreeAskMessage bean) {
        this.bean = bean;
    }

    /**
     * Event carrying the long-pressed row's message and index for bus subscribers.
     */
    public static class LongClick{
        public FreeAskMessage bean;
        public int position;
        public LongClick(FreeAskMessage bean,int position){
            this.bean = bean;
            this.position = position;
        }
    }
}
