/*
 * Binds one chat conversation to one history-list row. The row's position decides its layout: the
 * first row gets a top margin and the header, and the last row gets the left-bottom view instead
 * of the normal bottom view. The conversation supplies the name, the unread badge on the avatar
 * and, when it has messages, the last message's digest, its time and a marker for a failed send.
 * Each branch sets both the shown and the hidden state, so a row view bound earlier for another
 * position does not keep that position's look.
 */
package com.dalrania.lightinquiry.ui.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.easemob.applib.utils.CommonUtils;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.emchat.utils.SmileUtils;
import com.dalrania.lightinquiry.ui.utils.recyclerView.RecyclerViewAdapter;
import com.dalrania.lightinquiry.ui.utils.recyclerView.ViewHolderHelper;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.Date;

public class ExpertMessageAdapter extends RecyclerViewAdapter<EMConversation> {
    public ExpertMessageAdapter(Context context) {
        super(context, R.layout.em_item_history);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, final int postion, EMConversation conversation) {
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) helper.getView(R.id.list_item_layout).getLayoutParams();
        // Only position 0 gets a 15dp top margin, converted to pixels. Every other position is set
        // back to 0, which clears a margin left by an earlier binding at position 0.
        fl.setMargins(0, postion == 0 ? DensityUtils.dip2px(mContext, 15) : 0, 0, 0);
        helper.getView(R.id.list_item_layout).setLayoutParams(fl);

        String name = conversation.getUserName();
        helper.getTextView(R.id.name).setText(name);
        int unreadMsgCount = conversation.getUnreadMsgCount();
        // The badge shows the count as text, so 3 unread messages show "3"; a count of 0 hides the
        // badge.
        if (unreadMsgCount > 0) {
            BGABadgeImageView avatar = (BGABadgeImageView) helper.getView(R.id.avatar);
            avatar.showTextBadge(unreadMsgCount + "");
        } else {
            BGABadgeImageView avatar = (BGABadgeImageView) helper.getView(R.id.avatar);
            avatar.hiddenBadge();
        }
        // With zero messages there is no last message, so the text, time and state views are not
        // set in this call.
        if (conversation.getMsgCount() != 0) {
            // 把最后一条消息的内容作为item的message内容
            EMMessage lastMessage = conversation.getLastMessage();
            // SmileUtils turns the digest into spannable text, and BufferType.SPANNABLE lets the
            // TextView keep those spans.
            helper.getTextView(R.id.message).setText(SmileUtils.getSmiledText(mContext, CommonUtils.getMessageDigest(lastMessage, (mContext))),
                TextView.BufferType.SPANNABLE);

            // The message time is wrapped in a Date and formatted by the chat library's DateUtils.
            String timesamp = DateUtils.getTimestampString(new Date(lastMessage.getMsgTime()));
            helper.getTextView(R.id.time).setText(timesamp);
            // The marker shows only when this user sent the message and its status is FAIL.
            // Received messages, and sent messages in any other status, hide it.
            if (lastMessage.direct == EMMessage.Direct.SEND && lastMessage.status == EMMessage.Status.FAIL) {
                helper.getImageView(R.id.msg_state).setVisibility(View.VISIBLE);
            } else {
                helper.getImageView(R.id.msg_state).setVisibility(View.GONE);
            }

        }

        if(postion == 0){
            helper.getView(R.id.history_head).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.history_head).setVisibility(View.GONE);
        }

        // getItemCount() - 1 is the last position. With a single item, position 0 is both first
        // and last, so that row shows the header and the left-bottom view.
        if(postion == getItemCount()-1){
            helper.getView(R.id.history_Botton).setVisibility(View.GONE);
            helper.getView(R.id.history_leftBotton).setVisibility(View.VISIBLE);
        }else{

            helper.getView(R.id.history_Botton).setVisibility(View.VISIBLE);
            helper.getView(R.id.history_leftBotton).setVisibility(View.GONE);
        }

    }
}
