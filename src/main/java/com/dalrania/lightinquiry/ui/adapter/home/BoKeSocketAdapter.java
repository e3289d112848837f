/*
 * Backs a RecyclerView for a live broadcast room: adapter position 0 is a header built from the
 * constructor's topic, start time and host picture, and every later position p shows datas.get(p -
 * 1). getItemViewType picks a row type from each message's msg_type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder casts the holder back using the same type test. Likes and
 * revokes are not sent from here; they are posted to the default EventBus as SocketItemClickEvent
 * objects carrying the message id, create time and adapter position, and the subscriber does the
 * work. The follow state lives in isFollow: the header reads it, a successful follow request sets
 * it, and setIsFollow lets the host set it.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.socketBean.WebSocketMsgBean;
import com.dalrania.lightinquiry.frame.event.SocketItemClickEvent;
import com.dalrania.lightinquiry.frame.interfacepage.SocketItemCallBack;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.UserBokeDetailActivity;
import com.dalrania.lightinquiry.frame.ui.widget.MessageAuthorTextView;
import com.dalrania.lightinquiry.frame.ui.widget.MessageAuthorVoic;
import com.dalrania.lightinquiry.frame.utils.TimeUtils;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BoKeSocketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Message list taken by reference from the caller; index i is shown at adapter position i + 1,
     * so items the caller adds only appear once the adapter is notified.
     */
    List<WebSocketMsgBean.MsgBean> datas;

    /**
     * Row-type ids returned by getItemViewType: the header is 0 and the four message kinds are 1
     * to 4.
     */
    private static int BOKE_TYPE_HEADER = 0;
    public static int BOKE_TYPE_MSG_TEXT = 1;
    public static int BOKE_TYPE_MSG_VOIC = 2;
    public static int BOKE_TYPE_MSG_PICTURE = 3;
    public static int BOKE_TYPE_REPLY_MSG_TEXT = 4;
    private String userPicUrl;
    private String strTopic;
    private String startTime;
    /**
     * Set by a successful follow request or by setIsFollow; read when binding the header and
     * passed to the user detail screen on every avatar tap.
     */
    private boolean isFollow;
    /**
     * Copied from the constructor's isSelf; when true, every message row shows its revoke control.
     */
    private boolean isSlef;
    /**
     * Id of the room's speaker, used both for the follow request and as the target of every avatar
     * tap.
     */
    private String speak_id;


    public BoKeSocketAdapter(Context context, List<WebSocketMsgBean.MsgBean> datas, String userPicUrl, String strTitle, String startTime, boolean isSelf, String speak_id) {
        this.context = context;
        this.datas = datas;
        this.userPicUrl = userPicUrl;
        this.strTopic = strTitle;
        this.startTime = startTime;
        this.isSlef = isSelf;
        this.speak_id = speak_id;
    }

    @Override
    public int getItemViewType(int position) {
        // msg_type is compared as a string: "2" maps to BOKE_TYPE_MSG_VOIC, "3" to
        // BOKE_TYPE_MSG_PICTURE and "5" to BOKE_TYPE_REPLY_MSG_TEXT. Any other value, including
        // null, falls back to text, because equals on a literal is null-safe. For example,
        // position 4 whose datas.get(3) has type "3" gives the picture type.
        return position == 0 ? BOKE_TYPE_HEADER :
                "2".equals(datas.get(position - 1).getMsg_type()) ? BOKE_TYPE_MSG_VOIC :
                        "3".equals(datas.get(position - 1).getMsg_type()) ? BOKE_TYPE_MSG_PICTURE :
                                "5".equals(datas.get(position - 1).getMsg_type()) ? BOKE_TYPE_REPLY_MSG_TEXT
                                        : BOKE_TYPE_MSG_TEXT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Text and voice rows use a custom view as the whole item view inside the generic
        // AuthorTextViewHolder, so binding casts holder.itemView to MessageAuthorTextView or
        // MessageAuthorVoic. Picture, reply and header rows inflate layouts whose child views
        // their holders look up once.
        return viewType == BOKE_TYPE_HEADER ?
                new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.a_boke_borasting_header_view, parent, false)) :
                (viewType == BOKE_TYPE_MSG_TEXT ? new AuthorTextViewHolder(new MessageAuthorTextView(context)) :
                        (viewType == BOKE_TYPE_MSG_PICTURE ? new AuthorImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_podcast_left_image, parent, false)) :
                                (viewType == BOKE_TYPE_MSG_VOIC ? new AuthorTextViewHolder(new MessageAuthorVoic(context)) :
                                        viewType == BOKE_TYPE_REPLY_MSG_TEXT ? new SocketProblemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_socket_reply_problem, parent, false)) : null)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each branch re-runs getItemViewType on the same position, so the cast matches the holder
        // that onCreateViewHolder built for that type. Listeners are attached again on every bind
        // and capture the position as it was at bind time.
        if (getItemViewType(position) == BOKE_TYPE_HEADER) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.mTvTopicTitle.setText(strTopic);
            headViewHolder.mTvDec.setText("本次直播间于"+startTime+"开播");
            ImageLoadUtils.loadCircleImage(headViewHolder.mIvUserPic, userPicUrl,R.mipmap.boat);
            headViewHolder.mTvGoDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The go-to-details tap finishes the host, so the context given to the
                    // constructor must be an Activity or this cast throws.
                    Activity activity = (Activity) context;
                    activity.finish();

                }
            });

            // Once the user is following, the follow button is hidden when the header is bound.
            if (isFollow) {
                headViewHolder.mTvFollow.setVisibility(View.GONE);
            }
            headViewHolder.mTvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the current user's id from MainActivity.userbean, the literal "3" and
                    // speak_id. Only code 200 counts as success: it sets isFollow and rebinds
                    // position 0, so the check above hides the button. Any other code leaves the
                    // state unchanged.
                    Net.getAudioApiIml().getFollow(MainActivity.userbean.getId(), "3", speak_id, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                        @Override
                        public void onNext(NetBean netBean) {
                            if (netBean.code == 200) {
                                isFollow = true;
                                notifyItemChanged(0);
                            }
                        }
                    }));

                }
            });

            headViewHolder.mIvUserPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes speak_id and the current isFollow value, so a follow made in this
                    // session is carried over.
                    UserBokeDetailActivity.startUserBokeDetailActivity(context, speak_id, isFollow);
                }
            });

        } else if (getItemViewType(position) == BOKE_TYPE_MSG_TEXT) {
            ((MessageAuthorTextView) holder.itemView).showRevoke(isSlef);
            ((MessageAuthorTextView) holder.itemView).setMessage(datas.get(position - 1).getMsg_content());

            ((MessageAuthorTextView) holder.itemView).setImageUrl(datas.get(position - 1).getUser_picture());
            ((MessageAuthorTextView) holder.itemView).setTvUserName(datas.get(position - 1).getUsername());
            ((MessageAuthorTextView) holder.itemView).setPriaseNum(datas.get(position - 1).getUp_num());
            ((MessageAuthorTextView) holder.itemView).setCreatTime(datas.get(position - 1).getCreate_time());
            ((MessageAuthorTextView) holder.itemView).setPriaseStatus(datas.get(position - 1).getUp_status());
            ((MessageAuthorTextView) holder.itemView).setItemCall(new SocketItemCallBack() {
                @Override
                public void callBack(int type) {
                    // Type 0 is skipped when the entry is already liked, so a like is posted at
                    // most once per entry. Other types always pass. up_status is set to 1 before
                    // posting a like, so a repeat tap is dropped.
                    if (!(type == 0 && datas.get(position - 1).getUp_status() == 1)) {
                        if (type == 0) datas.get(position - 1).setUp_status(1);  //点赞设置；
                        // The event carries the callback's type unchanged, plus the message id,
                        // the create time and this row's adapter position, which is one more than
                        // its list index.
                        EventBus.getDefault().post(new SocketItemClickEvent(type, datas.get(position - 1).getMid(), datas.get(position - 1).getCreate_time(), position));

                    }
                }
            });

            ((MessageAuthorTextView) holder.itemView).iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every avatar, whoever wrote the message, opens the page of the room speaker
                    // (speak_id), not the author's.
                    UserBokeDetailActivity.startUserBokeDetailActivity(context, speak_id, isFollow);
                }
            });

        } else if (getItemViewType(position) == BOKE_TYPE_MSG_VOIC) {

            ((MessageAuthorVoic) holder.itemView).showRevoke(isSlef);

            ((MessageAuthorVoic) holder.itemView).setImageUrl(datas.get(position - 1).getUser_picture());
            ((MessageAuthorVoic) holder.itemView).setVoiceUrl(datas.get(position - 1).getMsg_content());
            ((MessageAuthorVoic) holder.itemView).setVoiceTime(datas.get(position - 1).getTemp());
            ((MessageAuthorVoic) holder.itemView).setTvUserName(datas.get(position - 1).getUsername());
            ((MessageAuthorVoic) holder.itemView).setPriaseNum(datas.get(position - 1).getUp_num());
            ((MessageAuthorVoic) holder.itemView).setCreatTime(datas.get(position - 1).getCreate_time());
            ((MessageAuthorVoic) holder.itemView).setPriaseStatus(datas.get(position - 1).getUp_status());

            ((MessageAuthorVoic) holder.itemView).setItemCall(new SocketItemCallBack() {
                @Override
                public void callBack(int type) {
                    // Applies the same guard as the text row's callback, since the voice view
                    // reports its taps through the same callback interface.
                    if (!(type == 0 && datas.get(position - 1).getUp_status() == 1)) {
                        if (type == 0) datas.get(position - 1).setUp_status(1); //点赞设置；
                        EventBus.getDefault().post(new SocketItemClickEvent(type, datas.get(position - 1).getMid(), datas.get(position - 1).getCreate_time(), position));
                    }
                }
            });

            ((MessageAuthorVoic) holder.itemView).iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserBokeDetailActivity.startUserBokeDetailActivity(context, speak_id, isFollow);
                }
            });


        } else if (getItemViewType(position) == BOKE_TYPE_MSG_PICTURE) {
            final AuthorImageViewHolder imageViewHolder = (AuthorImageViewHolder) holder;

            // Both branches set visibility explicitly because holders are reused across rows with
            // different owners.
            if (isSlef) {
                imageViewHolder.mTvRevoke.setVisibility(View.VISIBLE);
            } else {
                imageViewHolder.mTvRevoke.setVisibility(View.GONE);
            }


            ImageLoadUtils.loadCircleImage(imageViewHolder.ivHeaderImage, datas.get(position - 1).getUser_picture(), R.mipmap.boat);

            // For picture messages, msg_content is loaded as the image URL, with R.mipmap.boat as
            // the fallback resource.
            ImageLoadUtils.loadImage(imageViewHolder.ivPic, datas.get(position - 1).getMsg_content(), R.mipmap.boat, 0, 0);

            imageViewHolder.mTvPrise.setText("" + datas.get(position - 1).getUp_num());


            // up_status 1 is the liked state and gets the blue icon; any other value gets the gray
            // one.
            if (datas.get(position - 1).getUp_status() == 1) {
                // The relative (start-side) setter exists from API 17 onward; older devices fall
                // back to the left-side setter with the same drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    imageViewHolder.mTvPrise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.prise_icon_blue, 0, 0, 0);
                } else {
                    imageViewHolder.mTvPrise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.prise_icon_blue, 0, 0, 0);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    imageViewHolder.mTvPrise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.prise_icon_gray, 0, 0, 0);
                } else {
                    imageViewHolder.mTvPrise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.prise_icon_gray, 0, 0, 0);
                }
            }


            // Unlike the custom views, this row handles the like tap itself and always posts type
            // 0, using the same up_status guard and write as the callbacks.
            imageViewHolder.mTvPrise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!(datas.get(position - 1).getUp_status() == 1)) {
                        datas.get(position - 1).setUp_status(1);
                        EventBus.getDefault().post(new SocketItemClickEvent(0, datas.get(position - 1).getMid(), datas.get(position - 1).getCreate_time(), position));

                    }
                }
            });

            imageViewHolder.mTvRevoke.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Revoke posts type 1 with no guard, so each tap sends another event.
                    EventBus.getDefault().post(new SocketItemClickEvent(1, datas.get(position - 1).getMid(), datas.get(position - 1).getCreate_time(), position));
                }
            });
            imageViewHolder.ivHeaderImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserBokeDetailActivity.startUserBokeDetailActivity(context, speak_id, isFollow);
                }
            });

        } else if (getItemViewType(position) == BOKE_TYPE_REPLY_MSG_TEXT) {
            // The bean is read once for display, but the listeners below re-read
            // datas.get(position - 1) when tapped.
            final WebSocketMsgBean.MsgBean bean = datas.get(position - 1);
            SocketProblemViewHolder socketProblemViewHolder = (SocketProblemViewHolder) holder;
            // In this row, temp fills the main text and msg_content fills the reply line after the
            // "回复：" prefix.
            socketProblemViewHolder.tv_chatcontent.setText(bean.getTemp());
            // This current-date text is replaced further down by the message's own create time.
            socketProblemViewHolder.timestamp.setText(DateUtils.getStringDate());
            socketProblemViewHolder.mTvPrise.setText(bean.getUp_num() + "");
            socketProblemViewHolder.tvUserName.setText(bean.getUsername());
            socketProblemViewHolder.tv_reply_content.setText("回复："+bean.getMsg_content());

            socketProblemViewHolder.mTvPrise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!(datas.get(position - 1).getUp_status() == 1)) {
                        datas.get(position - 1).setUp_status(1);
                        EventBus.getDefault().post(new SocketItemClickEvent(0, datas.get(position - 1).getMid(), datas.get(position - 1).getCreate_time(), position));

                    }
                }
            });

            if (datas.get(position - 1).getUp_status() == 1) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    socketProblemViewHolder.mTvPrise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.prise_icon_blue, 0, 0, 0);
                } else {
                    socketProblemViewHolder.mTvPrise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.prise_icon_blue, 0, 0, 0);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    socketProblemViewHolder.mTvPrise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.prise_icon_gray, 0, 0, 0);
                } else {
                    socketProblemViewHolder.mTvPrise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.prise_icon_gray, 0, 0, 0);
                }
            }


            // create_time is scaled from seconds to milliseconds in long arithmetic because of the
            // 1000L factor. For example, 1500000000 becomes 1500000000000, which is passed to
            // TimeUtils.stampToDate as a string.
            String time = TimeUtils.stampToDate(String.valueOf(datas.get(position - 1).getCreate_time() * 1000L));
            socketProblemViewHolder.timestamp.setText(time);
            ImageLoadUtils.loadCircleImage(socketProblemViewHolder.iv_userhead, datas.get(position - 1).getUser_picture(), R.mipmap.boat);


            if (isSlef) {
                socketProblemViewHolder.mTvRevoke.setVisibility(View.VISIBLE);
            } else {
                socketProblemViewHolder.mTvRevoke.setVisibility(View.GONE);
            }
            socketProblemViewHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserBokeDetailActivity.startUserBokeDetailActivity(context, speak_id, isFollow);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so an empty list still shows the header alone.
        return datas.size() + 1;
    }


    /**
     * Looks up the header's five views once per inflation; onBindViewHolder fills them from the
     * adapter's fields.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvGoDetails;
        private ImageView mIvUserPic;
        private TextView mTvTopicTitle;
        private TextView mTvDec;
        private TextView mTvFollow;

        public HeadViewHolder(View itemView) {
            super(itemView);
            mTvGoDetails = (TextView) itemView.findViewById(R.id.tv_goto_detials);
            mIvUserPic = (ImageView) itemView.findViewById(R.id.iv_userhead);
            mTvTopicTitle = (TextView) itemView.findViewById(R.id.tv_topic_title);
            mTvDec = (TextView) itemView.findViewById(R.id.boart_dec);
            mTvFollow = (TextView) itemView.findViewById(R.id.tv_follow);
        }
    }

    /**
     * Holds the picture row's avatar, image, like and revoke views.
     */
    class AuthorImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivHeaderImage;
        private ImageView ivPic;
        private TextView mTvPrise;
        private TextView mTvRevoke;

        public AuthorImageViewHolder(View itemView) {
            super(itemView);
            this.ivHeaderImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            this.ivPic = (ImageView) itemView.findViewById(R.id.iv_content);
            mTvPrise = (TextView) itemView.findViewById(R.id.tv_prise);
            mTvRevoke = (TextView) itemView.findViewById(R.id.tv_revoke);
        }

    }

    /**
     * Does no view lookups: the item view is itself the custom message view, which the text and
     * voice branches cast and configure directly.
     */
    class AuthorTextViewHolder extends RecyclerView.ViewHolder {
        public AuthorTextViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Only stores the flag; nothing is redrawn until position 0 is bound again, so a caller that
     * wants the header updated must also notify the adapter.
     */
    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Views of the reply row, inflated from item_socket_reply_problem.
     */
    class SocketProblemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_userhead;
        private TextView tv_chatcontent;
        private TextView tv_reply_content;
        private TextView tv_appellation;
        private TextView timestamp;
        private TextView tvUserName;
        private TextView mTvPrise;
        private TextView mTvRevoke;

        public SocketProblemViewHolder(View itemView) {
            super(itemView);
            iv_userhead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            tv_chatcontent = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            tv_reply_content = (TextView)itemView.findViewById(R.id.tv_reply_content);
            tv_appellation = (TextView) itemView.findViewById(R.id.tv_appellation);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            tvUserName = (TextView) itemView.findViewById(R.id.user_name);
            mTvPrise = (TextView) itemView.findViewById(R.id.tv_prise);
            mTvRevoke = (TextView) itemView.findViewById(R.id.tv_revoke);
        }
    }


}
