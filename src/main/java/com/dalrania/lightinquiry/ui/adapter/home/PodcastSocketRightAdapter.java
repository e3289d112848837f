/*
 * Renders chat messages from WebSocketMsgBean.MsgBean in a RecyclerView and chooses a layout for
 * each message from its msg_type string. getItemViewType maps the type to one of the view-type
 * constants. onCreateViewHolder inflates a text-row or picture-row holder for that type, and
 * onBindViewHolder fills the holder with content and avatar through ImageLoadUtils. The list is
 * kept by reference from the constructor, so changes the caller makes to it appear only after the
 * adapter is notified.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.socketBean.WebSocketMsgBean;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

import java.util.List;

public class PodcastSocketRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    List<WebSocketMsgBean.MsgBean> datas;

    /**
     * View-type ids. msg_type "2" maps to voice, "3" to picture, and every other value, including
     * null, to text.
     */
    public static int SOCKET_MSG_TEXT = 1;
    public static int SOCKET_MSG_VOICE = 2;
    public static int SOCKET_MSG_PIC = 3;

    public PodcastSocketRightAdapter(Context context, List<WebSocketMsgBean.MsgBean> datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal lets a null msg_type fall through to text instead of
        // throwing. For example, "4" also yields SOCKET_MSG_TEXT.
        return "2".equals(datas.get(position).getMsg_type()) ? SOCKET_MSG_VOICE : ("3".equals(datas.get(position).getMsg_type()) ? SOCKET_MSG_PIC : SOCKET_MSG_TEXT);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Rows are inflated with the parent and attachToRoot false, so they take the
        // RecyclerView's layout params without being added to it here.
        if (viewType == SOCKET_MSG_TEXT) {
            holder = new PodcastRightTextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_msg_right, parent, false));
        } else if (viewType == SOCKET_MSG_PIC) {
            holder = new PodcastRightImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_socket_right_pic, parent, false));
        } else if (viewType == SOCKET_MSG_VOICE) {
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is derived again from the data at this position, and the cast relies on it
        // matching the type the holder was created for.
        if (getItemViewType(position) == SOCKET_MSG_TEXT) {
            PodcastRightTextViewHolder rightTextViewHolder = (PodcastRightTextViewHolder) holder;

            // Type "4" uses the text row but adds the question icon on the left. Other text rows
            // clear their compound drawables, because a recycled holder may still carry the icon
            // from an earlier "4" row.
            if ("4".equals(this.datas.get(position).getMsg_type())) {
                rightTextViewHolder.mTvChatContent.setText(this.datas.get(position).getMsg_content());
                rightTextViewHolder.mTvChatContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wenti_icon, 0, 0, 0);
            } else {
                rightTextViewHolder.mTvChatContent.setText(this.datas.get(position).getMsg_content());
                rightTextViewHolder.mTvChatContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // The sender avatar is loaded as a circle, with the small placeholder shown while it
            // loads.
            ImageLoadUtils.loadCircleImage(rightTextViewHolder.mIvUserHead, this.datas.get(position).getUser_picture(), R.mipmap.placeholder_small);
        } else if (getItemViewType(position) == SOCKET_MSG_PIC) {
            PodcastRightImageViewHolder imageViewHolder = (PodcastRightImageViewHolder) holder;
            // In picture rows, the message content is passed as the image to load, and the boat
            // mipmap is the placeholder for both the avatar and the picture.
            ImageLoadUtils.loadCircleImage(imageViewHolder.ivHeaderImage, this.datas.get(position).getUser_picture(), R.mipmap.boat);
            ImageLoadUtils.loadImage(imageViewHolder.ivPic, this.datas.get(position).getMsg_content(), R.mipmap.boat, 0, 0);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.datas == null ? 0 : this.datas.size();
    }

    /**
     * Looks up the avatar and text views once per holder, so binding does not search the view tree
     * again.
     */
    class PodcastRightTextViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvUserHead;
        public TextView mTvChatContent;

        public PodcastRightTextViewHolder(View itemView) {
            super(itemView);
            mIvUserHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            mTvChatContent = (TextView) itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Holder for picture messages: it keeps the avatar and the content image looked up once.
     */
    class PodcastRightImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPic;
        private ImageView ivHeaderImage;

        public PodcastRightImageViewHolder(View itemView) {
            super(itemView);
            ivHeaderImage = ((ImageView) itemView.findViewById(R.id.iv_userhead));
            ivPic = (ImageView) itemView.findViewById(R.id.iv_content);
        }
    }

}
