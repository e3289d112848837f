/*
 * Shows one sent voice-message row with play and pause buttons, a seek bar, duration, send time,
 * like count and revoke button. All rows share the player from PlayVoiceUtils.getIntance(), and
 * the static sPlayerOwner records which row last loaded its URL into it. Play resumes that player
 * when this row loaded it and still owns it. Otherwise it reloads the player with this row's URL
 * and takes ownership. setVoiceUrl and detaching clear the loaded flag so the next play reloads.
 * Like and revoke taps reach the SocketItemCallBack as 0 and 1.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.interfacepage.SocketItemCallBack;
import com.dalrania.lightinquiry.frame.utils.TimeUtils;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.dalrania.lightinquiry.utils.PlayVoiceUtils;

public class MessageAuthorVoic extends LinearLayout implements View.OnClickListener {
    /**
     * True once this row has loaded its URL into the shared player. On its own it does not prove
     * the player still holds this URL, which is why playVoice also checks sPlayerOwner.
     */
    public boolean VoiceIsLoad;
    private ImageView mIvPlayStart;
    private ImageView mIvPlayPause;
    public ImageView iv_userhead;

    private TextView tvUserName;

    private TextView voiceTime;
    private TextView timestamp;
    private SeekBar seekBar;
    private String voicrUrl;

    public MessageAuthorVoic(Context context) {
        super(context);
        initView(context);
    }

    public MessageAuthorVoic(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MessageAuthorVoic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_podcast_right_voic, this);
        iv_userhead = (ImageView) findViewById(R.id.iv_userhead);
        seekBar = (SeekBar) findViewById(R.id.sb_voice);
        mIvPlayStart = (ImageView) findViewById(R.id.iv_play_btn);
        timestamp = (TextView) findViewById(R.id.timestamp);
        voiceTime = (TextView) findViewById(R.id.tv_voice_time);
        tvUserName = (TextView) findViewById(R.id.user_name);
        mIvPlayPause = (ImageView) findViewById(R.id.iv_play_puse);
        mIvPlayStart.setOnClickListener(this);
        mIvPlayPause.setOnClickListener(this);
        mTvPrise = (TextView) findViewById(R.id.tv_prise);
        mTvRevoke = (TextView) findViewById(R.id.tv_revoke);
        mTvPrise.setOnClickListener(this);
        mTvRevoke.setOnClickListener(this);
    }

    /**
     * Writes DateUtils.getStringDate() into the timestamp view; a later setCreatTime call replaces
     * that text.
     */
    public void setMessage(String msg) {
        timestamp.setText(DateUtils.getStringDate());
    }

    public void setTvUserName(String msg) {
        tvUserName.setText(msg);
    }

    /**
     * Clearing the flag makes the next play press reload the player, even if this row still owns
     * it with an older URL.
     */
    public void setVoiceUrl(String voiceUrl) {

        this.voicrUrl = voiceUrl;

        VoiceIsLoad = false;
    }

    public void setImageUrl(String url) {
        ImageLoadUtils.loadCircleImage(iv_userhead, url,
                R.mipmap.boat);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_revoke:
                if (mSocketItemCallBack != null) {
                    mSocketItemCallBack.callBack(1);
                }
                break;
            case R.id.tv_prise:
                if (mSocketItemCallBack != null) {
                    mSocketItemCallBack.callBack(0);
                }
                break;
            case R.id.iv_play_btn:
                playVoice();
                break;
            case R.id.iv_play_puse:
                playPause();
                break;
        }
    }

    /**
     * Does nothing until playVoice has given this row the player reference. After that it pauses
     * the shared player and swaps the buttons back to play.
     */
    private void playPause() {
        if (playVoiceUtils != null) {
            mIvPlayStart.setVisibility(View.VISIBLE);
            mIvPlayPause.setVisibility(View.GONE);
            playVoiceUtils.pause();
        }

    }

    private void playVoice() {
        mIvPlayStart.setVisibility(View.GONE);
        mIvPlayPause.setVisibility(View.VISIBLE);
        // Example: row A plays, then row B plays and becomes owner. When A is pressed again its
        // VoiceIsLoad is still true, but the owner check fails, so A reloads its own URL instead
        // of resuming B's audio.
        if (VoiceIsLoad && sPlayerOwner == this) {
            playVoiceUtils.play();
        } else {

            // With an empty URL nothing is loaded and ownership stays with the previous row.
            if (!TextUtils.isEmpty(voicrUrl)) {

                VoiceIsLoad = true;
                playVoiceUtils = PlayVoiceUtils.getIntance();
                playVoiceUtils.initMediaPlayer(
                        seekBar, voicrUrl);
                sPlayerOwner = this;

            }

        }

        // no player yet when no voice url has been set
        if (playVoiceUtils != null) {
            // The completion listener is registered on every play press with this row's buttons,
            // so when playback ends this row shows the play button again.
            playVoiceUtils
                    .setmComPletionListenet(new PlayVoiceUtils.ComPletionListenet() {

                        @Override
                        public void completion() {

                            mIvPlayStart.setVisibility(View.VISIBLE);
                            mIvPlayPause.setVisibility(View.GONE);
                        }
                    });
        }

    }

    /**
     * Stays null until this row first loads a URL. playPause and onDetachedFromWindow treat null
     * as "this row never touched the player".
     */
    PlayVoiceUtils playVoiceUtils;

    /**
     * The row whose URL the shared player was last initialised with.
     */
    private static MessageAuthorVoic sPlayerOwner;


    public void setVoiceTime(String temp) {
        voiceTime.setText(temp);
    }

    /**
     * 点赞数量
     */
    private TextView mTvPrise, mTvRevoke;

    public void setPriaseNum(int up_num) {
        mTvPrise.setText(up_num + "");
    }

    /**
     * Leaving the window stops playback if this row owns the player and resets the flag, so the
     * next play initialises again.
     * The buttons and seek bar also return to their idle state.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (playVoiceUtils != null) {
            VoiceIsLoad = false;
            // Another row may have taken the shared player since, and stopping it here would cut
            // off that row's audio.
            if (sPlayerOwner == this) {
                sPlayerOwner = null;
                playVoiceUtils.stop();
            }

            mIvPlayStart.setVisibility(View.VISIBLE);
            mIvPlayPause.setVisibility(View.GONE);

            // Progress is reset even when another row owns the player, so a reattached row starts
            // from zero.
            seekBar.setProgress(0);

        }
    }

    private SocketItemCallBack mSocketItemCallBack;

    public void setItemCall(SocketItemCallBack socketItemCallBack) {
        mSocketItemCallBack = socketItemCallBack;
    }

    /**
     * 显示撤销消息
     */
    public void showRevoke(boolean isSlef) {

        if (isSlef) {
            mTvRevoke.setVisibility(VISIBLE);
        } else {
            mTvRevoke.setVisibility(GONE);
        }

    }

    /**
     * Seconds are scaled to milliseconds before formatting; for example 90 becomes "90000".
     */
    public void setCreatTime(long create_time) {
        timestamp.setText(TimeUtils.stampToDate(String.valueOf(create_time * 1000)));
    }

    /**
     * 1 gives the blue icon and any other value the gray one. On API 17 and up the relative
     * variant places the icon on the start side.
     */
    public void setPriaseStatus(int up_status) {
        if (up_status == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mTvPrise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.prise_icon_blue, 0, 0, 0);
            } else {
                mTvPrise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.prise_icon_blue, 0, 0, 0);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mTvPrise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.prise_icon_gray, 0, 0, 0);
            } else {
                mTvPrise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.prise_icon_gray, 0, 0, 0);
            }
        }
    }
}
