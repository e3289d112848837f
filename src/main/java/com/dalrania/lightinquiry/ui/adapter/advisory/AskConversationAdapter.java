/*
 * Binds a list of AskConversation messages to a RecyclerView chat, choosing one of seven row
 * layouts from each item's currentType: sent and received text, sent and received images, sent and
 * received voice clips, and an adoption card. onCreateViewHolder inflates the holder for a type,
 * and onBindViewHolder fills it, loading avatars and pictures with Picasso and wiring clicks that
 * open the expert profile or the image viewer. Voice rows share one SoundManager player: tapping a
 * bubble toggles playback and refreshes the whole list. Binding a playing row starts a frame
 * animation driven by a main-thread Handler, with playIndex and mHandler shared by every voice
 * row.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.bean.normalBean.AskConversation;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.net.request.AskConsaversionRequest_v143;
import com.dalrania.lightinquiry.ui.aty.advisory.ExpertInfoAty;
import com.dalrania.lightinquiry.ui.aty.advisory.ImgDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_Detail_consavation_adopt;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_Detail_consavation_img_reveiver;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_Detail_consavation_img_send;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_Detail_consavation_txt_reveiver;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_Detail_consavation_txt_send;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_Detail_consavation_voice_send;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.ui.widget.TagFlowLayout.FlowLayout;
import com.dalrania.lightinquiry.ui.widget.TagFlowLayout.TagAdapter;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.recorder.SoundManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AskConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, replaced wholesale by setDatas and read by position in every callback, so it
     * has to hold a list rather than null.
     */
    List<AskConversation> askConsaversations = new ArrayList<>();

    /**
     * Main-looper Handler, created lazily by stopPlayAnim(ImageView, boolean) or startPlayAnim; it
     * carries the frame updates and the 300 ms re-scheduling of the voice animation and is shared
     * by all voice rows.
     */
    private Handler mHandler;

    /**
     * When true, startPlayAnim stops rescheduling itself; set by the public stopPlayAnim() and
     * cleared whenever a row whose file is playing is bound.
     */
    private boolean mCancelAnim;

    /**
     * Keeps the given list object itself, not a copy, and redraws every row.
     */
    public void setDatas(List<AskConversation> consaversations) {
        this.askConsaversations = consaversations;
        notifyDataSetChanged();
    }

    /**
     * The view type is the item's own currentType, so it has to match one of the constants
     * switched on in onCreateViewHolder and onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        AskConversation consaversation = askConsaversations.get(position);

        return consaversation.currentType;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        Context context = parent.getContext();
        BaseHolder mHolder = null;
        switch (viewType) {
            case AskConversation.Txt_Send:
                mHolder = new FreeAsk_Detail_consavation_txt_send(View.inflate(context, R.layout.ask_conservation_item_txt_send, null));

                break;
            case AskConversation.Txt_Receiver:
                mHolder = new FreeAsk_Detail_consavation_txt_reveiver(View.inflate(context, R.layout.ask_conservation_item_txt_received, null));

                break;
            case AskConversation.Img_Receiver:
                mHolder = new FreeAsk_Detail_consavation_img_reveiver(View.inflate(context, R.layout.ask_conservation_item_image_received, null));

                break;
            case AskConversation.Img_Send:
                mHolder = new FreeAsk_Detail_consavation_img_send(View.inflate(context, R.layout.ask_conservation_item_image_send, null));

                break;
            case AskConversation.ADOPT_MESSAGE:

                mHolder = new FreeAsk_Detail_consavation_adopt(View.inflate(context, R.layout.ask_conservation_item_adopt, null));

                break;
            case AskConversation.Voice_Send:
                mHolder = new FreeAsk_Detail_consavation_voice_send(View.inflate(context, R.layout.ask_conservation_item_voice_send, null));

                break;
            // Voice_Receiver reuses the sent-voice holder class with the received layout, so both
            // voice types go through the same binding branch below.
            case AskConversation.Voice_Receiver:
                mHolder = new FreeAsk_Detail_consavation_voice_send(View.inflate(context, R.layout.ask_conservation_item_voice_receiver, null));

                break;


            default:

        }


        return mHolder;

    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final Context context = holder.itemView.getContext();

        final AskConversation consaversation = askConsaversations.get(position);

        // Dispatch is on the same type used to create the holder, so each cast below matches the
        // holder built for this position.
        switch (getItemViewType(position)) {


            case AskConversation.Txt_Send:

                FreeAsk_Detail_consavation_txt_send h1 = (FreeAsk_Detail_consavation_txt_send) holder;
                h1.tvChatcontent.setText(consaversation.content);
                // Linkify runs after setText so web URLs in the message become tappable links.
                Linkify.addLinks(h1.tvChatcontent, Linkify.WEB_URLS);
                h1.timestamp.setText(consaversation.time);
                // Sent rows fall back to the user's own default head image; Picasso uses the same
                // image as placeholder and error and crops the avatar to a circle.
                if (TextUtils.isEmpty(consaversation.userHeadUrl)) {
                    h1.ivUserhead.setImageResource(R.mipmap.ic_my_head_image);
                } else {
                    Picasso.with(context).load(consaversation.userHeadUrl).placeholder(R.mipmap.ic_my_head_image).error(R.mipmap.ic_my_head_image).transform(new CircleTransformation()).into(h1.ivUserhead);
                }
                break;

            case AskConversation.Txt_Receiver:
                FreeAsk_Detail_consavation_txt_reveiver h2 = (FreeAsk_Detail_consavation_txt_reveiver) holder;
                //普通会话
                if (consaversation.conversationType == AskConversation.CONVERSATION_TYPE_EXPERT) {
                    h2.ivUserhead.setOnClickListener(v -> {
                        startExpertInfo(context, consaversation.expertId);
                    });
                } else {
                    h2.ivUserhead.setOnClickListener(null);
                }
                h2.tvChatcontent.setText(consaversation.content);
                Linkify.addLinks(h2.tvChatcontent, Linkify.WEB_URLS);
                h2.timestamp.setText(consaversation.time);
                if (TextUtils.isEmpty(consaversation.userHeadUrl)) {
                    // Cancelling any pending Picasso load first stops a request started for a
                    // previously bound item from later replacing the default expert image on this
                    // recycled view.
                    Picasso.with(context).cancelRequest(h2.ivUserhead);
                    h2.ivUserhead.setImageResource(R.mipmap.ic_expert);
                } else {
                    Picasso.with(context).load(consaversation.userHeadUrl).placeholder(R.mipmap.ic_expert).error(R.mipmap.ic_expert).transform(new CircleTransformation()).into(h2.ivUserhead);
                }

                break;
            case AskConversation.Img_Receiver:
                FreeAsk_Detail_consavation_img_reveiver h3 = (FreeAsk_Detail_consavation_img_reveiver) holder;


                // Received images open the expert profile from the avatar for every conversation
                // type, using the item's expertId.
                h3.ivUserhead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startExpertInfo(context, consaversation.expertId);
                    }
                });

                h3.timestamp.setText(consaversation.time);
                if (TextUtils.isEmpty(consaversation.userHeadUrl)) {
                    Picasso.with(context).cancelRequest(h3.ivUserhead);
                    h3.ivUserhead.setImageResource(R.mipmap.ic_expert);
                } else {
                    Picasso.with(context).load(consaversation.userHeadUrl).placeholder(R.mipmap.ic_expert).error(R.mipmap.ic_expert).transform(new CircleTransformation()).into(h3.ivUserhead);
                }
                // For image rows, content carries the picture URL; an empty one shows the error
                // image at once.
                if (TextUtils.isEmpty(consaversation.content)) {

                    Picasso.with(context).cancelRequest(h3.ivSendPicture);
                    h3.ivSendPicture.setImageResource(R.mipmap.image_error);
                } else {

                    Picasso.with(context).load(consaversation.content).placeholder(R.mipmap.image_error).error(R.mipmap.image_error).into(h3.ivSendPicture);
                }

                // Tapping the picture opens the viewer with a one-item list: an AdvisoryAsk with
                // urlType 1 and the same URL, shown from index 0.
                h3.ivSendPicture.setOnClickListener(v -> {

                    ArrayList<AdvisoryAsk> advisoryAsks = new ArrayList<AdvisoryAsk>();

                    AdvisoryAsk advisoryAsk = new AdvisoryAsk();
                    advisoryAsk.urlType = 1;
                    advisoryAsk.url = consaversation.content;
                    advisoryAsks.add(advisoryAsk);

                    ImgDetailAty.startAty(context, advisoryAsks, 0, "none");
                });

                break;
            case AskConversation.Img_Send:
                FreeAsk_Detail_consavation_img_send h4 = (FreeAsk_Detail_consavation_img_send) holder;
                h4.timestamp.setText(consaversation.time);
                if (TextUtils.isEmpty(consaversation.userHeadUrl)) {
                    h4.ivUserhead.setImageResource(R.mipmap.ic_my_head_image);
                } else {
                    Picasso.with(context).load(consaversation.userHeadUrl).placeholder(R.mipmap.ic_my_head_image).error(R.mipmap.ic_my_head_image).transform(new CircleTransformation()).into(h4.ivUserhead);
                }
                if (TextUtils.isEmpty(consaversation.content)) {

                    Picasso.with(context).cancelRequest(h4.ivSendPicture);
                    h4.ivSendPicture.setImageResource(R.mipmap.image_error);
                } else {

                    Picasso.with(context).load(consaversation.content).placeholder(R.mipmap.image_error).error(R.mipmap.image_error).into(h4.ivSendPicture);
                }
                h4.ivSendPicture.setOnClickListener(v -> {

                    ArrayList<AdvisoryAsk> advisoryAsks = new ArrayList<AdvisoryAsk>();

                    AdvisoryAsk advisoryAsk = new AdvisoryAsk();
                    advisoryAsk.urlType = 1;
                    advisoryAsk.url = consaversation.content;
                    advisoryAsks.add(advisoryAsk);
                    ImgDetailAty.startAty(context, advisoryAsks, 0, "none");
                });

                break;
            case AskConversation.ADOPT_MESSAGE:
                final FreeAsk_Detail_consavation_adopt adopt = (FreeAsk_Detail_consavation_adopt) holder;

                // The adoption card reads its assessment from expertDetail, and isAssess chooses
                // between the full assessed card and a plain one.
                AskConsaversionRequest_v143.Res.DataEntity.AssessExpertDetailEntity expertDetail = consaversation.expertDetail;
                //是否点击了评价按钮
                if (consaversation.isAssess) {
                    adopt.ll_bottom.setVisibility(View.VISIBLE);
                    // assessLevelID is trimmed and parsed, so " 2 " shows agree_face02; values
                    // other than 1 to 3 leave whatever image the view already had.
                    if (!TextUtils.isEmpty(expertDetail.assessLevelID)) {
                        switch (Integer.parseInt(expertDetail.assessLevelID.trim())) {
                            case 1:
                                adopt.iv_level.setImageResource(R.drawable.agree_face01);
                                break;
                            case 2:
                                adopt.iv_level.setImageResource(R.drawable.agree_face02);
                                break;
                            case 3:
                                adopt.iv_level.setImageResource(R.drawable.agree_face03);
                                break;
                        }
                    }
                    adopt.iv_level.setSelected(true);
                    adopt.tv_level.setText(expertDetail.assessLevelText);
                    adopt.tv_top_content.setText(expertDetail.assessContent);


                    //Lable
                    if (!TextUtils.isEmpty(expertDetail.assessText)) {
                        String assessText = expertDetail.assessText;
                        List<String> list = Arrays.asList(assessText.split(","));


                        TagAdapter<String> lableAdapter = new TagAdapter<String>(list) {

                            @Override
                            public View getView(FlowLayout parent, int position, String bean) {

                                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_adopt_flowlayout, adopt.id_flowlayout, false);
                                tv.setText(bean);
                                return tv;
                            }
                        };

                        adopt.id_flowlayout.setAdapter(lableAdapter);
                    }


                    adopt.id_flowlayout.setEnabled(false);
                } else {
                    // Without an assessment the bottom panel is hidden, and the top area gets the
                    // no-assessment background and a fixed message.
                    adopt.ll_bottom.setVisibility(View.GONE);
                    adopt.ll_top.setBackgroundResource(R.drawable.item_adopt_top_noacess_bg);
                    adopt.tv_top_content.setText("太棒了，你的回答已完美地解决了我的问题");
                }


                break;
            case AskConversation.Voice_Send:
            case AskConversation.Voice_Receiver:

                // Both voice types share this holder; the Voice_Receiver check picks the
                // left-facing frames and the expert default avatar.
                FreeAsk_Detail_consavation_voice_send hVoiceSend = (FreeAsk_Detail_consavation_voice_send) holder;

                hVoiceSend.tvChatcontent.setTag(consaversation.content);

                hVoiceSend.voiceLength.setVisibility(View.GONE);

                // speechLength is shown with a double-prime seconds mark and only when above zero;
                // 0 hides the label but still gets the base bubble width.
                int length = consaversation.speechLength;

                hVoiceSend.voiceLength.setText(length + "″");
                hVoiceSend.voiceLength.setVisibility(length > 0 ? View.VISIBLE : View.GONE);

                // Bubble width grows with duration: 60 dp plus up to 128 dp in proportion to
                // length over 30 seconds, capped at 30. For 15 s that is 60 + 0.5 × 128 = 124 dp;
                // 45 s caps at 188 dp. Both parts are pixel conversions, summed and then truncated
                // to int.
                if (length >= 0) {
                    ViewGroup.LayoutParams layoutParams = hVoiceSend.tvChatcontent.getLayoutParams();
                    RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) layoutParams;
                    // A view without layout params gets new 60 by 40 dp RelativeLayout params; the
                    // cast above relies on the bubble sitting in a RelativeLayout.
                    if (llp == null) {
                        llp = new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 60), DensityUtils.dip2px(context, 40));
                    }
                    float base = DensityUtils.dip2px(context, 60);
                    float percentage = (length * 1.0f / 30) > 1 ? 1 : (length * 1.0f / 30);
                    float calWidth = percentage * DensityUtils.dip2px(context, 128);
                    int totalWidth = (int) (base + calWidth);
                    llp.width = totalWidth;
                    hVoiceSend.tvChatcontent.setLayoutParams(llp);
                }

                // For voice rows, content is a key that SoundManager turns into a local audio
                // path; the path is tagged on the play icon so startPlayAnim can later check
                // whether that file is still playing.
                String audioFilePath = SoundManager.getInstance(App.mAppContext).getFileAbsolutePath(consaversation.content);
                File file = new File(audioFilePath);

                hVoiceSend.voicePlayIv.setTag(audioFilePath);

                // A playing file restarts the animation: the cancel flag is cleared and every
                // pending callback on the shared handler is dropped first, so only one animation
                // loop runs at a time; other rows show the static last frame.
                if (SoundManager.getInstance(App.mAppContext).isPlaying(file)) {

                    mCancelAnim = false;
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    startPlayAnim(hVoiceSend.voicePlayIv, getItemViewType(position) == AskConversation.Voice_Receiver);

                } else {

                    stopPlayAnim(hVoiceSend.voicePlayIv, getItemViewType(position) == AskConversation.Voice_Receiver);
                }


                // Tapping toggles playback of this row's file, resets the frame counter, and
                // refreshes every row so the icons rebind to the new playing state.
                hVoiceSend.tvChatcontent.setOnClickListener(v -> {

                    if (SoundManager.getInstance(App.mAppContext).isPlaying(file)) {
                        playIndex = 0;
                        SoundManager.getInstance(App.mAppContext).stop();

                    } else {
                        playIndex = 0;
                        SoundManager.getInstance(App.mAppContext).play(file);
                    }

                    AskConversationAdapter.this.notifyDataSetChanged();
                });
                hVoiceSend.timestamp.setText(consaversation.time);
                if (TextUtils.isEmpty(consaversation.userHeadUrl)) {
                    Picasso.with(context).cancelRequest(hVoiceSend.ivUserhead);
                    hVoiceSend.ivUserhead.setImageResource(
                            getItemViewType(position) == AskConversation.Voice_Receiver ? R.mipmap.ic_expert : R.mipmap.ic_my_head_image);
                } else {
                    Picasso.with(context).load(consaversation.userHeadUrl).
                            placeholder(getItemViewType(position) == AskConversation.Voice_Receiver ? R.mipmap.ic_expert : R.mipmap.ic_my_head_image).
                            error(getItemViewType(position) == AskConversation.Voice_Receiver ? R.mipmap.ic_expert : R.mipmap.ic_my_head_image).
                            transform(new CircleTransformation()).into(hVoiceSend.ivUserhead);
                }
                break;
        }
    }

    /**
     * Frame counter shared by all voice rows; the frame shown is playIndex modulo 3, so successive
     * ticks cycle through the three frames.
     */
    private int playIndex = 0;
    /**
     * Right-facing frames for sent voice rows; playResLeft holds the left-facing ones for received
     * rows, in the same three-step order.
     */
    private int[] playRes = {R.drawable.voice_play_1_r, R.drawable.voice_play_2_r, R.drawable.voice_play_3_r};
    private int[] playResLeft = {R.drawable.voice_play_1_l, R.drawable.voice_play_2_l, R.drawable.voice_play_3_l};

    /**
     * Shows the last frame as the idle icon and makes sure the handler exists; it does not cancel
     * a running loop, which ends on its own once the tagged file stops playing.
     */
    private void stopPlayAnim(ImageView imageView, boolean isLeft) {
        if (imageView == null) return;

        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        imageView.setImageResource(isLeft ? playResLeft[playResLeft.length - 1] : playRes[playRes.length - 1]);
    }

    /**
     * Sets the cancel flag so the next scheduled tick of startPlayAnim ends the loop and resets
     * playIndex; binding a playing row clears the flag again.
     */
    public void stopPlayAnim() {
        mCancelAnim = true;
    }

    /**
     * Each tick posts one frame change and schedules itself 300 ms later, so the three frames
     * cycle about every 900 ms.
     */
    private void startPlayAnim(final ImageView imageView, final boolean isLeft) {

        // A cancelled loop resets the counter so the next animation starts at the first frame.
        if (imageView == null || mCancelAnim) {
            playIndex = 0;
            return;
        }

        // Stop animating once the tagged file is no longer playing
        Object tag = imageView.getTag();
        // An icon without a String tag skips this check and keeps animating until the cancel flag
        // is set.
        if (tag instanceof String) {
            if (!SoundManager.getInstance(App.mAppContext).isPlaying(new File((String) tag))) {
                return;
            }
        }

        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.post(() -> {
            // playIndex is incremented inside the posted runnable, so a counter of 4 shows frame
            // index 1 and then becomes 5.
            imageView.setImageResource(isLeft ? playResLeft[playIndex++ % playResLeft.length] : playRes[playIndex++ % playRes.length]);
        });
        mHandler.postDelayed(() -> {
            startPlayAnim(imageView, isLeft);
        }, 300);
    }


    /**
     * Opens the expert profile activity from the row's context, passing the id under the extra key
     * "expertId".
     */
    private void startExpertInfo(Context context, String expertId) {
        Intent intent = new Intent(context, ExpertInfoAty.class);
        intent.putExtra("expertId", expertId);
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        // The count comes from whichever list setDatas last supplied.
        return askConsaversations.size();
    }
}
