/*
 * Shows EMMessage chat messages in a RecyclerView. Each row gets one of six layouts, chosen by
 * message kind (text, image or voice) and by whether the message was sent or received, plus a
 * fallback layout for any other kind. onBindViewHolder casts the holder to the class for its view
 * type and lets a per-type bind method fill in content and status. It then runs shared steps: the
 * avatar, timestamp visibility, a resend prompt on the status icon and a long-press menu. Sent
 * messages whose status is CREATE are handed to the chat manager during binding, which is how a
 * confirmed resend takes effect. Menu choices are posted as bus events, and upload progress timers
 * are kept per message ID in a shared map.
 */
package com.dalrania.lightinquiry.ui.emchat.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.DateUtils;
import com.easemob.util.EMLog;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.ui.aty.advisory.InquiryAty_em;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.emchat.adapter.listener.VoicePlayClickListener;
import com.dalrania.lightinquiry.ui.emchat.holder.ImageHolder;
import com.dalrania.lightinquiry.ui.emchat.holder.NonSupportHolder;
import com.dalrania.lightinquiry.ui.emchat.holder.TxtReceivedHolder;
import com.dalrania.lightinquiry.ui.emchat.holder.TxtSendHolder;
import com.dalrania.lightinquiry.ui.emchat.holder.VoiceReceivedHolder;
import com.dalrania.lightinquiry.ui.emchat.holder.VoiceSendHolder;
import com.dalrania.lightinquiry.ui.emchat.task.LoadImageTask;
import com.dalrania.lightinquiry.ui.emchat.utils.ImageCache;
import com.dalrania.lightinquiry.ui.emchat.utils.ImageUtils;
import com.dalrania.lightinquiry.ui.emchat.utils.SmileUtils;
import com.dalrania.lightinquiry.ui.event.EMChatMenuEvent;
import com.dalrania.lightinquiry.ui.frg.advisory.InquiryExpertFrgEM_Emoji;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String VOICE_DIR = "chat/audio/";
    /**
     * Passed to loadImage as the remote directory when a sent image's local file is missing.
     */
    public static final String IMAGE_DIR = "chat/image/";
    private static final String TAG = "ChatListAdapter";
    /**
     * These values are both the view types returned by getItemViewType and the case labels in
     * onCreateViewHolder, onBindViewHolder and showMessageMenu. Any other type comes back as -1
     * and falls to their default branches.
     */
    public static final int TEXT_SEND = 0;
    public static final int TEXT_RECEIVE = 1;
    public static final int IMAGE_SEND = 2;
    public static final int IMAGE_RECEIVE = 3;
    public static final int VOICE_SEND = 4;
    public static final int VOICE_RECEIVE = 5;

    /**
     * Replaced as a whole by setEmMessages, and indexed directly by position in every bind and
     * timestamp lookup.
     */
    List<EMMessage> messages = new ArrayList();

    /**
     * Keyed by message ID. An entry means a ProgressTimerTask is already polling that upload, so
     * rebinding the same row does not start a second timer. Hashtable synchronizes each call.
     */
    private Map<String, Timer> timers = new Hashtable<String, Timer>();

    Context context;
    /**
     * The constructor takes this from the context by cast. The voice binders cast it again to
     * InquiryAty_em to read playMsgId, so the adapter only works inside that activity.
     */
    Activity activity;
    /**
     * Only read in showMessageMenu, where isProcessing decides whether text messages offer the
     * third menu entry.
     */
    private final InquiryExpertFrgEM_Emoji emojiFragment;

    public ChatListAdapter(Context context, InquiryExpertFrgEM_Emoji emojiFragment) {
        this.context = context;
        // Throws ClassCastException unless the context is an AppCompatActivity.
        this.activity = ((AppCompatActivity) context);
        this.emojiFragment = emojiFragment;
    }

    public int getMessageCount() {
        return messages.size();
    }

    /**
     * Keeps the caller's list object itself rather than a copy, then redraws every row.
     */
    public void setEmMessages(List<EMMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 根据消息的属性，判断是发或是接受
        int itemViewType = -1;
        EMMessage message = messages.get(position);
        switch (message.getType()) {
            case TXT:
                itemViewType = message.direct == EMMessage.Direct.SEND ? TEXT_SEND : TEXT_RECEIVE;
                break;
            case IMAGE:
                itemViewType = message.direct == EMMessage.Direct.SEND ? IMAGE_SEND : IMAGE_RECEIVE;
                break;
            case VOICE:
                itemViewType = message.direct == EMMessage.Direct.SEND ? VOICE_SEND : VOICE_RECEIVE;
                break;
            default:
                break;
        }
        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder;
        switch (viewType) {
            case TEXT_SEND:
                holder = new TxtSendHolder(View.inflate(context, R.layout.em_item_txt_send, null));
                break;
            case TEXT_RECEIVE:
                holder = new TxtReceivedHolder(View.inflate(context, R.layout.em_item_txt_received, null));
                break;
            case IMAGE_SEND:
                holder = new ImageHolder(View.inflate(context, R.layout.em_item_image_send, null));
                break;
            case IMAGE_RECEIVE:
                holder = new ImageHolder(View.inflate(context, R.layout.em_item_image_received, null));
                break;
            case VOICE_SEND:
                holder = new VoiceSendHolder(View.inflate(context, R.layout.em_item_voice_send, null));
                break;
            case VOICE_RECEIVE:
                holder = new VoiceReceivedHolder(View.inflate(context, R.layout.em_item_voice_received, null));
                break;
            default:
                holder = new NonSupportHolder(View.inflate(context, R.layout.em_item_nosupport, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These stay null for row types that lack the matching view, and each shared helper below
        // skips a null view. Received rows never set msgStatus or ivUserhead, so only sent rows
        // get an avatar and a resend prompt. Unsupported rows set none of the four.
        TextView timestamp = null;
        View vChatContain = null;
        ImageView msgStatus = null;
        ImageView ivUserhead = null;

        EMMessage message = messages.get(position);

        switch (getItemViewType(position)) {
            case TEXT_SEND:
                TxtSendHolder txtSend = (TxtSendHolder) holder;
                timestamp = txtSend.getTimestampView();
                msgStatus = txtSend.msgStatus;
                vChatContain = txtSend.tvChatcontent;
                ivUserhead = txtSend.ivUserhead;
                bindTxtSend(txtSend, message);
                break;
            case TEXT_RECEIVE:
                TxtReceivedHolder txtReceived = (TxtReceivedHolder) holder;
                timestamp = txtReceived.getTimestampView();
                vChatContain = txtReceived.tvChatcontent;
                bindTxtReceived(txtReceived, message);
                break;
            case IMAGE_SEND:
                ImageHolder imageSend = (ImageHolder) holder;
                timestamp = imageSend.getTimestampView();
                msgStatus = imageSend.msgStatus;
                vChatContain = imageSend.ivSendPicture;
                ivUserhead = imageSend.ivUserhead;
                bindImageSend(imageSend, message);
                break;
            case IMAGE_RECEIVE:
                ImageHolder imageReceived = (ImageHolder) holder;
                timestamp = imageReceived.getTimestampView();
                vChatContain = imageReceived.ivSendPicture;
                bindImageReceived(imageReceived, message);
                break;
            case VOICE_SEND:
                VoiceSendHolder voiceSend = (VoiceSendHolder) holder;
                timestamp = voiceSend.getTimestampView();
                msgStatus = voiceSend.status;
                vChatContain = voiceSend.chat_contain;
                ivUserhead = voiceSend.head;
                bindVoiceSend(voiceSend, message);
                break;
            case VOICE_RECEIVE:
                VoiceReceivedHolder voiceReceived = (VoiceReceivedHolder) holder;
                timestamp = voiceReceived.getTimestampView();
                vChatContain = voiceReceived.voice;
                bindVoiceReceived(voiceReceived, message);
                break;
            default:
                bindNonSupport((NonSupportHolder) holder);
                break;
        }
        // Runs after the per-type bind so the shared steps see the views that method has filled.
        loadHeadImage(ivUserhead);
        setTimestamp(timestamp, holder, message);
        bindClick(msgStatus, holder.getAdapterPosition(), message);
        bindLongClick(vChatContain, getItemViewType(position), message);
    }

    /**
     * Draws the avatar only when the app is logged in and the stored "account" has a non-empty
     * head URL; otherwise the view is left untouched. Picasso loads it with a circular transform.
     */
    private void loadHeadImage(View vUserhead) {
        if (vUserhead instanceof ImageView) {
            String AccountHeadUrl = "";
            if (App.getInstance().isLogin && Hawk.get("account") != null) {
                AccountHeadUrl = ((Account) Hawk.get("account")).accountHeadUrl;
            }
            if (!TextUtils.isEmpty(AccountHeadUrl)) {
                Picasso.with(context).load(AccountHeadUrl).transform(new CircleTransformation()).into((ImageView) vUserhead);
            }
        }
    }

    private void bindLongClick(View vChatContain, int viewType, EMMessage message) {
        if (vChatContain != null) {
            vChatContain.setOnLongClickListener(v -> showMessageMenu(viewType, message, v));
        }
    }

    /**
     * The order of entries matters because onMenuItemClick acts on the tapped index: 0 delete, 1
     * copy, 2 reuse. Text rows offer reuse only while emojiFragment.isProcessing is true, and
     * image and voice rows offer delete alone. Returning true consumes the long press.
     */
    private boolean showMessageMenu(int viewType, EMMessage message, View view) {
        List<String> list = new ArrayList();
        switch (viewType) {
            case TEXT_RECEIVE:
            case TEXT_SEND:
                if (emojiFragment.isProcessing) {
                    Collections.addAll(list, "删除", "复制", "重用");
                } else {
                    Collections.addAll(list, "删除", "复制");
                }
                break;
            case IMAGE_RECEIVE:
            case IMAGE_SEND:
                Collections.addAll(list, "删除");
                break;
            case VOICE_SEND:
            case VOICE_RECEIVE:
                Collections.addAll(list, "删除");
                break;
        }
        showMenuDialog(new MessageLongClinkAdapter(context, list, R.layout.em_item_menu, true),message);
        return true;
    }

    /**
     * Shows the entries as a centered, cancelable DialogPlus list, not expanded, and routes taps
     * to onMenuItemClick with the same message.
     */
    private void showMenuDialog(MessageLongClinkAdapter baseAdapter,EMMessage message) {
        new DialogPlus.Builder(context)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.CENTER)
                .setAdapter(baseAdapter)
                .setOnItemClickListener((dialog, item, view, index) -> onMenuItemClick(message, dialog, item, view, index))
                .setOnDismissListener(null)
                .setOnCancelListener(null)
                .setExpanded(false)
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Posts an EMChatMenuEvent whose code equals the tapped index, so subscribers on the bus
     * perform the delete, copy or reuse. The dialog is dismissed whatever was tapped, including an
     * index with no case.
     */
    static void onMenuItemClick(EMMessage message, DialogPlus dialog, Object item, View view, int index) {
        switch (index) {
            case 0://删除
                BusProvider.getInstance().post(new EMChatMenuEvent(0, message));
                break;
            case 1://复制
                BusProvider.getInstance().post(new EMChatMenuEvent(1, message));
                break;
            case 2:
                BusProvider.getInstance().post(new EMChatMenuEvent(2, message));
                break;
        }
        dialog.dismiss();
    }

    /**
     * The status icon is only non-null for sent rows, so received rows never get this listener.
     */
    private void bindClick(View status, int position, EMMessage message) {
        if (status != null) {
            status.setOnClickListener(v -> showResendDialog(message, v));
        }

    }

    /**
     * Not cancelable, so the user has to pick cancel or confirm.
     */
    private void showResendDialog(EMMessage message, View view) {
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage("确认重发消息？")
                .setTitle("重发")
                .setCancelable(false)
                .setNegativeButton("取消", v -> dismissDialog(dialog, v))
                .setPositiveButton("确定", v -> onResendConfirmed(dialog, message, v))
                .show();
    }

    private static void dismissDialog(MaterialDialog dialog, View view) {
        dialog.dismiss();//取消
    }

    /**
     * Setting the status to CREATE and redrawing makes the row's bind method send again.
     * bindTxtSend and bindVoiceSend call sendMessage2 on CREATE, and bindImageSend's default
     * branch calls retryImageSend.
     */
    private void onResendConfirmed(MaterialDialog dialog, EMMessage message, View view) {
        dialog.dismiss();//确定
        message.status = EMMessage.Status.CREATE;
        notifyDataSetChanged();
    }

    /**
     * The first row always shows its time. Each later row compares its time with the previous
     * message through DateUtils.isCloseEnough and hides the label when the two are close, so a
     * time only appears at the start of a burst.
     */
    private void setTimestamp(TextView timestamp, RecyclerView.ViewHolder holder, EMMessage message) {
        if (timestamp != null) {
            if (holder.getAdapterPosition() == 0) {
                timestamp.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                timestamp.setVisibility(View.VISIBLE);
            } else {
                // 两条消息时间离得如果稍长，显示时间
                EMMessage prevMessage = messages.get(holder.getAdapterPosition() - 1);
                if (prevMessage != null && DateUtils.isCloseEnough(message.getMsgTime(), prevMessage.getMsgTime())) {
                    timestamp.setVisibility(View.GONE);
                } else {
                    timestamp.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                    timestamp.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows the length with a trailing double quote (7 becomes 7"), and animates the icon only
     * when this message's ID matches the activity's playMsgId while
     * VoicePlayClickListener.isPlaying is set. The unread dot follows isListened. An INPROGRESS
     * message shows the progress bar and gets a DownloadProgressCallback for this holder.
     */
    private void bindVoiceReceived(VoiceReceivedHolder voice_received, EMMessage message) {
        VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
        voice_received.length.setText(voiceBody.getLength() + "\"");
        voice_received.voice.setOnClickListener(new VoicePlayClickListener(message, voice_received.voice,
                voice_received.unread, ChatListAdapter.this, activity));
        String playMsgId = ((InquiryAty_em) activity).playMsgId;
        if (!TextUtils.isEmpty(playMsgId) && playMsgId.equals(message.getMsgId())
                && VoicePlayClickListener.isPlaying) {
            // Setting an animation resource makes getDrawable an AnimationDrawable, which has to
            // be started explicitly.
            voice_received.voice.setImageResource(R.anim.voice_from_icon);
            AnimationDrawable voiceAnimation = (AnimationDrawable) voice_received.voice.getDrawable();
            voiceAnimation.start();
        } else {
            voice_received.voice.setImageResource(R.drawable.chatfrom_voice_playing);
        }
        if (message.isListened()) {
            // 隐藏自己未播放这条语音消息的標志
            voice_received.unread.setVisibility(View.INVISIBLE);
        } else {
            voice_received.unread.setVisibility(View.VISIBLE);
        }
        EMLog.d(TAG, "it is receive msg");
        if (message.status == EMMessage.Status.INPROGRESS) {
            voice_received.pbSending.setVisibility(View.VISIBLE);

            EMLog.d(TAG, "!!!! back receive");
            ((FileMessageBody) message.getBody()).setDownloadCallback(new DownloadProgressCallback(ChatListAdapter.this, voice_received));

        } else {
            voice_received.pbSending.setVisibility(View.INVISIBLE);
        }
    }

    private void bindNonSupport(NonSupportHolder nosuppot) {
    }

    //媒体消息
    private void bindVoiceSend(VoiceSendHolder voiceSend, EMMessage message) {
        VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
        voiceSend.length.setText(voiceBody.getLength() + "\"");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) voiceSend.chat_contain.getLayoutParams();
        // 根据录制时间设置控件长度
        float padding_width = voiceBody.getLength() * 2.457627F + 80.0F;
        if (padding_width < 80) {
            padding_width = 80;
        } else if (padding_width >= 225) {
            padding_width = 225;
        }
        // Converts the dp figure to pixels; the cast below truncates any fraction.
        padding_width = DensityUtils.dip2px(context, padding_width);
        params.width = (int) padding_width;
        voiceSend.chat_contain.setLayoutParams(params);
        // The whole bubble is the tap target, and the status icon goes where the received layout
        // passes its unread dot.
        voiceSend.chat_contain.setOnClickListener(new VoicePlayClickListener(message, voiceSend.voice,
                voiceSend.status, ChatListAdapter.this, activity));
        // 播放动画
        String playMsgId = ((InquiryAty_em) activity).playMsgId;
        if (!TextUtils.isEmpty(playMsgId) && playMsgId.equals(message.getMsgId())
                && VoicePlayClickListener.isPlaying) {
            voiceSend.voice.setImageResource(R.anim.voice_to_icon);
            AnimationDrawable voiceAnimation = (AnimationDrawable) voiceSend.voice.getDrawable();
            voiceAnimation.start();
        } else {
            voiceSend.voice.setImageResource(R.drawable.chatto_voice_playing);
        }

        // CREATE shows the spinner and starts sending right away. SUCCESS, FAIL and INPROGRESS
        // only set the spinner and the failure icon.
        switch (message.status) {
            case SUCCESS://发送成功
                voiceSend.pbSending.setVisibility(View.GONE);
                voiceSend.status.setVisibility(View.GONE);
                break;
            case FAIL://发送失败
                voiceSend.pbSending.setVisibility(View.GONE);
                voiceSend.status.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS://发送中
                voiceSend.pbSending.setVisibility(View.VISIBLE);
                voiceSend.status.setVisibility(View.GONE);
                break;
            case CREATE://待发送
                voiceSend.pbSending.setVisibility(View.VISIBLE);
                voiceSend.status.setVisibility(View.GONE);
                sendMessage2(message);
                break;
        }

    }

    /**
     * An INPROGRESS image shows the placeholder and registers a download callback. Any other
     * status hides the progress views and, when a local URL exists, loads the thumbnail. Both the
     * full-size and thumbnail paths are derived from the remote URLs through ImageUtils.
     */
    private void bindImageReceived(ImageHolder imgReceived, EMMessage message) {
        imgReceived.progressBar.setTag(imgReceived.getAdapterPosition());
        if (message.status == EMMessage.Status.INPROGRESS) {
            imgReceived.ivSendPicture.setImageResource(R.drawable.default_image);
            downloadImage(message, imgReceived);
        } else {
            // 不是正在发送的图片，一定要设置为不可见
            imgReceived.progressBar.setVisibility(View.GONE);
            imgReceived.percentage.setVisibility(View.GONE);
            imgReceived.ivSendPicture.setImageResource(R.drawable.default_image);
            ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
            if (imgBody.getLocalUrl() != null) {
                String remote = imgBody.getRemoteUrl();
                String filePath = ImageUtils.getImagePath(remote);
                String thumbRemoteUrl = imgBody.getThumbnailUrl();
                String thumbnailPath = ImageUtils.getThumbnailImagePath(thumbRemoteUrl);
                loadImage(thumbnailPath, imgReceived.ivSendPicture, filePath, imgBody.getRemoteUrl(), message);
            }
        }
    }

    /**
     * The thumbnail path is derived from the local file path. When that file is gone, IMAGE_DIR is
     * passed as the remote directory in place of null. For status, INPROGRESS starts progress
     * polling, and every status outside the three named cases, CREATE included, falls to
     * retryImageSend.
     */
    private void bindImageSend(ImageHolder imgSend, EMMessage message) {
        imgSend.progressBar.setTag(imgSend.getAdapterPosition());
        ImageMessageBody imgBody = (ImageMessageBody) message.getBody();

        String filePath = imgBody.getLocalUrl();
        String thumbailPath = ImageUtils.getThumbnailImagePath(filePath);

        if (filePath != null && new File(filePath).exists()) {
            loadImage(thumbailPath, imgSend.ivSendPicture, filePath, null, message);

        } else {
            loadImage(thumbailPath, imgSend.ivSendPicture, filePath, IMAGE_DIR, message);

        }

        switch (message.status) {
            case SUCCESS://发送成功
                imgSend.progressBar.setVisibility(View.GONE);
                imgSend.percentage.setVisibility(View.GONE);
                imgSend.msgStatus.setVisibility(View.GONE);
                break;
            case FAIL://发送失败
                imgSend.progressBar.setVisibility(View.GONE);
                imgSend.percentage.setVisibility(View.GONE);
                imgSend.msgStatus.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS://发送中
                imgSend.msgStatus.setVisibility(View.GONE);
                // 发送消息时，动画可见
                imgSend.progressBar.setVisibility(View.VISIBLE);
                imgSend.percentage.setVisibility(View.VISIBLE);
                // Stops a rebind of the same uploading message from scheduling a duplicate timer.
                if (!timers.containsKey(message.getMsgId())) {
                    final Timer timer = new Timer();
                    timers.put(message.getMsgId(), timer);
                    // First run immediately, then every 500 ms. The task receives its own Timer so
                    // it can act on it.
                    timer.schedule(new ProgressTimerTask(ChatListAdapter.this, imgSend, message, timer), 0, 500);
                }

                break;
            default:
                retryImageSend(message, imgSend);
                break;
        }
    }

    /**
     * Shows the progress bar and percentage when the layout has them, then lets an
     * ImageDownloadCallback update this holder as the body downloads.
     */
    private void downloadImage(EMMessage message, ImageHolder imageHolder) {
        EMLog.d(TAG, "!!! show download image progress");
        FileMessageBody imgBody = (FileMessageBody) message.getBody();
        if (imageHolder.progressBar != null)
            imageHolder.progressBar.setVisibility(View.VISIBLE);
        if (imageHolder.percentage != null)
            imageHolder.percentage.setVisibility(View.VISIBLE);
        imgBody.setDownloadCallback(new ImageDownloadCallback(ChatListAdapter.this, message, imageHolder));

    }

    /**
     * On a cache hit for the thumbnail path, the bitmap is set directly and a click opens the
     * full-size image through ImageClickListener. On a miss, LoadImageTask loads it in the
     * background with the same paths. Both branches return true.
     */
    private boolean loadImage(String thumbernailPath, ImageView iv, String localFullSizePath, String remoteDir,
                              EMMessage message) {
        EMLog.d("###", "local = " + localFullSizePath + " remote: " + remoteDir);
        // first check if the thumbnail image already loaded into cache
        Bitmap bitmap = ImageCache.getInstance().get(thumbernailPath);
        if (bitmap != null) {
            // thumbnail image is already loaded, reuse the drawable
            iv.setImageBitmap(bitmap);
            iv.setClickable(true);
            iv.setOnClickListener(new ImageClickListener(ChatListAdapter.this, localFullSizePath, message,
                    remoteDir));
            return true;
        } else {
            new LoadImageTask().execute(thumbernailPath, localFullSizePath,
                    remoteDir, message.getChatType(), iv, context, message);
        }

        return true;
    }

    /**
     * SmileUtils turns emoticon codes in the text into a Spannable, and SPANNABLE keeps those
     * spans editable in the TextView.
     */
    private void bindTxtReceived(TxtReceivedHolder txtReceived, EMMessage message) {
        TextMessageBody txtBody = (TextMessageBody) message.getBody();
        Spannable span = SmileUtils.getSmiledText(context, txtBody.getMessage());
        // 设置内容
        txtReceived.tvChatcontent.setText(span, TextView.BufferType.SPANNABLE);
    }

    //文本消息
    private void bindTxtSend(TxtSendHolder txtSend, EMMessage message) {
        TextMessageBody txtBody = (TextMessageBody) message.getBody();
        Spannable span = SmileUtils.getSmiledText(context, txtBody.getMessage());
        // 设置内容
        txtSend.tvChatcontent.setText(span, TextView.BufferType.SPANNABLE);

        switch (message.status) {
            case SUCCESS:
                txtSend.pbSending.setVisibility(View.GONE);
                txtSend.msgStatus.setVisibility(View.GONE);
                break;
            case FAIL:
                txtSend.pbSending.setVisibility(View.GONE);
                txtSend.msgStatus.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS:
                txtSend.pbSending.setVisibility(View.VISIBLE);
                txtSend.msgStatus.setVisibility(View.GONE);
                break;
            case CREATE:
                txtSend.pbSending.setVisibility(View.VISIBLE);
                txtSend.msgStatus.setVisibility(View.GONE);
                sendMessage2(message);
                break;
            default:
                break;
        }
    }

    /**
     * Sends through the chat manager with a MessageSendCallback built around this adapter.
     */
    private void sendMessage2(EMMessage message) {
        EMChatManager.getInstance().sendMessage(message, new MessageSendCallback(ChatListAdapter.this));

    }

    /**
     * Resets the row to a visible 0% progress before sending again with a ResendCallback for this
     * holder. An exception from the block is printed and otherwise ignored.
     */
    private void retryImageSend(EMMessage message, ImageHolder imageHolder) {
        try {
            message.getTo();
            // 重发消息
            imageHolder.msgStatus.setVisibility(View.GONE);
            imageHolder.progressBar.setVisibility(View.VISIBLE);
            imageHolder.percentage.setVisibility(View.VISIBLE);
            imageHolder.percentage.setText("0%");
            EMChatManager.getInstance().sendMessage(message, new ResendCallback(ChatListAdapter.this, imageHolder));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same count as getMessageCount, taken from the current list.
     */
    @Override
    public int getItemCount() {
        return messages.size();
    }
}
