/*
 * RecyclerView adapter for system messages, binding each FreeAskMessage into a
 * MySystemMessageHolder. Two types are handled: msgType 1 is a comment entry whose unread state is
 * commentNoReadCount, and msgType 0 is a notice whose unread state is the isUnRead flag. The read
 * methods clear these fields and notify, so the next bind greys the text and hides the badges.
 * Add, set, delete and clear calls change mSource, each followed by a notify call.
 */
package com.dalrania.lightinquiry.ui.frg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskMessage;
import com.dalrania.lightinquiry.ui.holder.menuleft.MySystemMessageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息adapter
 */
public class MySystemMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public  Context mContext;
    public List<FreeAskMessage> mSource = new ArrayList<>();

    public MySystemMessageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<FreeAskMessage> getmSource() {
        return mSource;
    }

    public void addSource(List<FreeAskMessage> source) {
        mSource.addAll(source);
        notifyItemRangeInserted(getItemCount() - source.size(), source.size());
    }

    public void setOneReaded(int position) {
        // Positions past the end are ignored. Only position 0 has its comment count cleared, while
        // isUnRead is cleared for any valid position.
        if (mSource.size() > position) {
            FreeAskMessage f = mSource.get(position);
            if (position==0) {
                f.commentNoReadCount=0;
            }
            f.isUnRead = false;
            notifyItemChanged(position);
        }
    }
    public void deleteItem(int position){
        mSource.remove(position);
        if (mSource.size() - 1 == position) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }
    public void setAllReaded() {
        for (FreeAskMessage fm : mSource) {
            // Each type clears only its own unread field; messages with any other msgType are left
            // as they were.
            if (fm.msgType==1){
                fm.commentNoReadCount=0;
            }else if (fm.msgType==0){
                fm.isUnRead = false;
            }
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        // Notifies only when there was something to clear.
        if (mSource.size() > 0) {
            mSource.clear();
            notifyDataSetChanged();
        }
    }
    public void setSource(List<FreeAskMessage> messages) {
        mSource = null;
        mSource = messages;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MySystemMessageHolder(View.inflate(mContext, R.layout.item_message_system, null), true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderHelper, int position) {
        MySystemMessageHolder h = (MySystemMessageHolder) holderHelper;
        h.position = position;
        FreeAskMessage model = mSource.get(position);
        h.setBean(model);

        // Unread text is black and read text grey.
        if (model.isUnRead) {
            h.appendContent.setTextColor(Color.parseColor("#000000"));
        } else {
            h.appendContent.setTextColor(Color.parseColor("#999999"));
        }
        h.appendContent.setText(model.content);
        h.time.setText(model.mTime);

        // Only the first row shows system_head.
        if (position==0){
            h.system_head.setVisibility(View.VISIBLE);
        }else {
            h.system_head.setVisibility(View.GONE);
        }
        // The last row shows system_leftBotton in place of system_Botton: with 4 items, position 3
        // gets system_leftBotton and positions 0 to 2 get system_Botton.
        if (position==getItemCount()-1) {
            h.system_Botton.setVisibility(View.GONE);
            h.system_leftBotton.setVisibility(View.VISIBLE);
        }else {
            h.system_Botton.setVisibility(View.VISIBLE);
            h.system_leftBotton.setVisibility(View.GONE);
        }

        // Comment entries hide iv_unread and show commentNoReadCount in ll_answer_me only when it
        // is above zero.
        if (model.msgType==1){
            h.avatar.setImageResource(R.mipmap.icon_sys_msg_pinglun);
            h.iv_unread.setVisibility(View.GONE);
            if (model.commentNoReadCount<=0){
                h.ll_answer_me.setVisibility(View.GONE);
            }else {
                h.ll_answer_me.setVisibility(View.VISIBLE);
                h.tv_answer_me.setText(model.commentNoReadCount+"");
            }
            // Overwrites the time set above, so comment entries show this fixed prompt in place of
            // a time.
            h.time.setText("查看回复我评论的人");
        }else if (model.msgType==0){
            h.avatar.setImageResource(R.mipmap.icon_sys_msg_notic);
            h.ll_answer_me.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mSource.size();
    }
}
