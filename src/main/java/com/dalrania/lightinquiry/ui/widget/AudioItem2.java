/*
 * Implements a compact player bar that shows and controls one app-wide ExoPlayer, which it gets
 * from PlayerFactory.getInstance(). The constructor inflates the layout and sets the first icon,
 * time and title from the player and from Hawk storage. It then starts a 200 ms poll that
 * reschedules itself and keeps the icon, the time text and the seek bar in step with the player. A
 * player event listener is added on attach and removed on detach, and it refreshes the time and
 * progress as soon as a position-related event arrives. The play button toggles playWhenReady
 * through PlayerFactory's dispatcher, and releasing the seek bar seeks the player to the chosen
 * whole second.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.eventbus.RefreshAudioAdapterMessage;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.frame.utils.Constants;
import com.dalrania.lightinquiry.global.App;
import com.orhanobut.hawk.Hawk;

import java.util.Formatter;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no player of its own, and every read and write goes to the shared instance, so any number
 * of these bars show the same playback.
 */
public class AudioItem2 extends LinearLayout {

    private ImageView playstate;
    private SeekBar seekBar;
    /**
     * formatBuilder and formatter work as a pair: the Formatter writes into formatBuilder, and
     * every Util.getStringForTime call in this class reuses both. That call clears the builder
     * before each use.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    public TextView mTvtitle;
    private TextView currenttime;


    /**
     * Polls the shared player every 200 ms. The play/pause icon follows whether the player is set
     * to play, not AudioManager.isMusicActive() (which includes other apps). The seek bar counts
     * whole seconds, so a position of 83,500 ms shows as progress 83.
     */
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            if (PlayerFactory.getInstance().getPlayWhenReady()) {
                playstate.setImageDrawable(getResources().getDrawable(R.mipmap.a_pause));
            } else {
                playstate.setImageDrawable(getResources().getDrawable(R.mipmap.a_play));
            }
            currenttime.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));
            seekBar.setProgress((int) (PlayerFactory.getInstance().getCurrentPosition() / 1000L));
            seekBar.setSecondaryProgress((int) (PlayerFactory.getInstance().getBufferedPosition() / 1000L));
            // The player reports duration as C.TIME_UNSET until it knows the length, so the max
            // keeps its previous value until then. A 245,000 ms track gives a max of 245.
            if (PlayerFactory.getInstance().getDuration() != C.TIME_UNSET) {
                seekBar.setMax((int) (PlayerFactory.getInstance().getDuration() / 1000L));
            }
            String url = (String) Hawk.get("player_url");
            if (!TextUtils.isEmpty(url)) {
                if (App.audioMap.containsKey(url)) {
                    if (App.audioMap.get(url).getDataBean() != null) {

                    }

                }
            }
            // Reposting from inside run() is what repeats the tick, and the single post() in the
            // constructor starts the chain.
            postDelayed(updateProgressAction, 200);
        }
    };

    public void setTitle(String title) {
        mTvtitle.setText(title);
    }


    public AudioItem2(Context context) {
        this(context, null);
    }

    public AudioItem2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    boolean isDownload = true;
    /**
     * Field initializers run after super() returns and before the constructor body, so mAm is set
     * before the body runs.
     */
    private AudioManager mAm = App.mAm;
    /**
     * Created once in the constructor, so the same instance is passed to both addListener and
     * removeListener.
     */
    private ExoPlayer.EventListener playerListener;

    public AudioItem2(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Alpha 00 makes the background fully transparent.
        setBackgroundColor(Color.parseColor("#00000000"));
        int audioitemId = R.layout.a_audioitem;
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the findViewById calls below search this bar.
        View inflate = LayoutInflater.from(context).inflate(audioitemId, this);
        playstate = (ImageView) inflate.findViewById(R.id.playstate);
        // Sets the icon right away, so it is correct before the first poll tick runs.
        if (PlayerFactory.getInstance().getPlayWhenReady()) {
            playstate.setImageDrawable(getResources().getDrawable(R.mipmap.a_pause));
        } else {
            playstate.setImageDrawable(getResources().getDrawable(R.mipmap.a_play));
        }
        // Pauses if the shared player is set to play, otherwise resumes. It mirrors the change into the
        // App.audioMap entry for the current URL (2 on pause, 1 on resume) and posts
        // RefreshAudioAdapterMessage so list views can redraw.
        playstate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is read at click time, so the audioMap entry that changes is the one
                // stored under "player_url" at that moment. If that URL is not in the map, only
                // the player is toggled.
                String url = (String) Hawk.get("player_url");
                if (PlayerFactory.getInstance().getPlayWhenReady()) {
                    PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), false);
                    if (App.audioMap.containsKey(url)) {
                        App.audioMap.get(url).setPlaystate(Constants.PAUSE);
                    }
                } else {
                    PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), true);
                    if (App.audioMap.containsKey(url)) {
                        App.audioMap.get(url).setPlaystate(Constants.PLAY);
                    }
                }
                EventBus.getDefault().post(new RefreshAudioAdapterMessage());
            }
        });
        ImageView next = (ImageView) inflate.findViewById(R.id.next);
        // This bar offers no next-track control.
        next.setVisibility(GONE);
        seekBar = (SeekBar) inflate.findViewById(R.id.seekbar);
        mTvtitle = (TextView) inflate.findViewById(R.id.audiotitle);
        currenttime = (TextView) inflate.findViewById(R.id.currenttime);

        // Shows the current position at once instead of waiting for the first poll tick.
        currenttime.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));


        String s = (String) Hawk.get("player_url");
        String text = (String) Hawk.get("play_title");
        // A missing or empty stored title leaves the text that the layout already holds.
        if (!TextUtils.isEmpty(text))
            mTvtitle.setText(text);

        // Starts the poll loop on the UI thread.
        post(updateProgressAction);

        // Each position-related callback refreshes the time and progress at once instead of
        // waiting up to 200 ms for the next tick. The icon, the max and the buffered progress are
        // left to the poll.
        playerListener = new ExoPlayer.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {
                currenttime.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));
                seekBar.setProgress((int) (PlayerFactory.getInstance().getCurrentPosition() / 1000L));

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                currenttime.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));
                seekBar.setProgress((int) (PlayerFactory.getInstance().getCurrentPosition() / 1000L));
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity() {
                currenttime.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));
                seekBar.setProgress((int) (PlayerFactory.getInstance().getCurrentPosition() / 1000L));

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                currenttime.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));
                seekBar.setProgress((int) (PlayerFactory.getInstance().getCurrentPosition() / 1000L));


            }
        };
        // The max starts at 100 seconds, and the poll replaces it with the real duration in whole
        // seconds once the player reports one.
        seekBar.setMax(100);
        seekBar.setProgress((int) (PlayerFactory.getInstance().getCurrentPosition() / 1000L));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs both for user drags and for every setProgress call in this class, because
                // fromUser is not checked. Progress 83 shows as 1:23.
                currenttime.setText(Util.getStringForTime(formatBuilder, formatter, progress * 1000));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Progress counts seconds, so progress 83 seeks to 83,000 ms.
                long changedTime = progress * 1000;
                PlayerFactory.getInstance().seekTo(changedTime);
                currenttime.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removeListener in onDetachedFromWindow, so callbacks reach this bar only
        // while it is attached.
        PlayerFactory.getInstance().addListener(playerListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the listener before the view finishes detaching.
        PlayerFactory.getInstance().removeListener(playerListener);
        super.onDetachedFromWindow();
    }


}
