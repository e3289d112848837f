/*
 * Compact playback bar bound to the shared player from PlayerFactory, with a play/pause button, a
 * hidden next button, a seek bar in whole seconds, elapsed time and a title. The current track's
 * URL and title come from the Hawk keys "player_url" and "play_title", and per-track entries live
 * in App.audioMap and App.urlList. The button handlers change the player and the entry's
 * playstate, then post a RefreshAudioAdapterMessage on EventBus. A loop started in the constructor
 * refreshes the display every 200 ms, and a player listener gives extra updates while the view is
 * attached to a window.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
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
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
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

public class AudioItem extends LinearLayout {
    private TextView title, currenttime;
    private SeekBar seekBar;
    private ImageView playstate;
    private StringBuilder formatBuilder;
    private Formatter formatter;
    boolean isDownload = true;
    /**
     * Used only by the next handler, to check whether any audio on the device is already playing.
     */
    private AudioManager mAm = App.mAm;
    private ExoPlayer.EventListener playerListener;
    /**
     * Runs on the UI thread and posts itself again after each pass. Player positions are in
     * milliseconds and are divided by 1000 for the seek bar, so a position of 83000 ms gives
     * progress 83.
     */
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            // The icon follows whether the shared player is set to play, as the tap toggles it
            // (not the device-wide music state, which includes other apps).
            if (PlayerFactory.getInstance().getPlayWhenReady()) {
                playstate.setImageDrawable(getResources().getDrawable(R.mipmap.a_pause));
            } else {
                playstate.setImageDrawable(getResources().getDrawable(R.mipmap.a_play));
            }
            currenttime.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));
            seekBar.setProgress((int) (PlayerFactory.getInstance().getCurrentPosition() / 1000));
            seekBar.setSecondaryProgress((int) (PlayerFactory.getInstance().getBufferedPosition() / 1000));
            // Before the player knows the length of the source, the duration is C.TIME_UNSET, so
            // the max keeps its last value, which starts at 100 from the constructor.
            if (PlayerFactory.getInstance().getDuration() != C.TIME_UNSET) {
                seekBar.setMax((int) (PlayerFactory.getInstance().getDuration() / 1000));
            }
            // The title is replaced only when the current URL has an audioMap entry that has a
            // data bean. Otherwise the text shown stays as it was.
            String url = (String) Hawk.get("player_url");
            if (!TextUtils.isEmpty(url)) {
                if (App.audioMap.containsKey(url)) {
                    if (App.audioMap.get(url).getDataBean() != null) {
                        title.setText(App.audioMap.get(url).getDataBean().getTitle());
                    }
                }
            }
            AudioItem.this.postDelayed(updateProgressAction, 200);
        }
    };

    public AudioItem(Context context) {
        this(context, null);
    }

    public AudioItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioItem(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#00000000"));

        int layoutId = R.layout.a_audioitem;

        formatBuilder = new StringBuilder();
        // The formatter writes into formatBuilder, and this one pair is reused by every time-text
        // update in the view.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        View view = LayoutInflater.from(context).inflate(layoutId, this);
        playstate = (ImageView) view.findViewById(R.id.playstate);
        // Sets the icon once so it is correct before the first loop pass runs.
        if (PlayerFactory.getInstance().getPlayWhenReady()) {
            playstate.setImageDrawable(getResources().getDrawable(R.mipmap.a_pause));
        } else {
            playstate.setImageDrawable(getResources().getDrawable(R.mipmap.a_play));
        }
        playstate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = (String) Hawk.get("player_url");
                // Toggles on whether the shared player is set to play. The current entry's
                // playstate becomes 2 after pausing and 1 after resuming.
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
        ImageView next = (ImageView) view.findViewById(R.id.next);
        // Hidden, but its click handler is still attached below.
        next.setVisibility(GONE);
        // Looks for the current URL in App.urlList and moves to the next entry if there is one.
        // Example: with the list [A, B, C] and B current (i = 1), C is stored as current, prepared
        // and marked PLAY, and medioUrlIndex becomes 2. If C is current, or the URL is not in the
        // list, only the IDEL marking happens.
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = (String) Hawk.get("player_url");
                if (App.audioMap.containsKey(url)) {
                    // Runs before the search, so the current entry is marked IDEL even when it is the
                    // last one and nothing else changes.
                    App.audioMap.get(url).setPlaystate(Constants.IDEL);
                }
                for (int i = 0; i < App.urlList.size(); i++) {
                    if (App.urlList.get(i).getUrl().equals(url)) {
                        if (i + 1 < App.urlList.size()) {
                            String url1 = App.urlList.get(i + 1).getUrl();
                            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(App.getInstance(), Util.getUserAgent(App.getInstance(), "App"), new DefaultBandwidthMeter());
                            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                            Hawk.put("player_url", url1);
                            // "play_title" and the PLAY mark are updated only when the new URL has
                            // an audioMap entry; otherwise the stored title stays the previous
                            // one.
                            if (App.audioMap.containsKey(url1)) {
                                Hawk.put("play_title", App.audioMap.get(url1).getDataBean().getTitle());
                                App.audioMap.get(url1).setPlaystate(Constants.PLAY);
                            }
                            MediaSource videoSource = new ExtractorMediaSource(Uri.parse(url1), dataSourceFactory, extractorsFactory, null, null);
                            PlayerFactory.getInstance().prepare(videoSource);
                            // If audio is already active on the device, the new source is prepared
                            // but the player's earlier play setting is kept.
                            if (!mAm.isMusicActive()) {
                                PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), true);
                            }
                            App.medioUrlIndex = i + 1;
                            EventBus.getDefault().post(new RefreshAudioAdapterMessage());
                            // Stops at the first match, so a URL that appears again later in the
                            // list is never reached.
                            break;
                        }
                    }
                }
            }
        });
        seekBar = (SeekBar) view.findViewById(R.id.seekbar);
        title = (TextView) view.findViewById(R.id.audiotitle);
        currenttime = (TextView) view.findViewById(R.id.currenttime);
        currenttime.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));
        // The title starts from the stored "play_title" only when a current URL exists; the loop
        // may replace it later from audioMap.
        String url = (String) Hawk.get("player_url");
        if (!TextUtils.isEmpty(url)) {
            String t = (String) Hawk.get("play_title");
            if (!TextUtils.isEmpty(t)) {
                title.setText(t);
            }
        }

        // Starts the 200 ms refresh loop.
        post(updateProgressAction);

        // Updates the time text and progress when the timeline, play state, position or playback
        // parameters change, so these changes show between loop passes.
        playerListener = new ExoPlayer.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {
                currenttime.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));
                seekBar.setProgress((int) (PlayerFactory.getInstance().getCurrentPosition() / 1000));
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
                seekBar.setProgress((int) (PlayerFactory.getInstance().getCurrentPosition() / 1000));
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity() {
                currenttime.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));
                seekBar.setProgress((int) (PlayerFactory.getInstance().getCurrentPosition() / 1000));
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                currenttime.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));
                seekBar.setProgress((int) (PlayerFactory.getInstance().getCurrentPosition() / 1000));
            }
        };

        // The max is counted in seconds and stays 100 until the loop sees a known duration.
        seekBar.setMax(100);
        seekBar.setProgress((int) (PlayerFactory.getInstance().getCurrentPosition() / 1000));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While the bar moves, the text shows the bar's position turned back into
                // milliseconds, not the player's position.
                currenttime.setText(Util.getStringForTime(formatBuilder, formatter, progress * 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The seek happens only when the drag ends. For example, progress 83 seeks to 83000
            // ms.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                long changedTime = progress * 1000;
                PlayerFactory.getInstance().seekTo(changedTime);
                currenttime.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));
            }
        });
    }

    /**
     * If the current URL has an audioMap entry with a data bean, the next loop pass overwrites
     * this text.
     */
    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Registers the listener only while the view is attached, and the detach method removes it
     * again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PlayerFactory.getInstance().addListener(playerListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        PlayerFactory.getInstance().removeListener(playerListener);
        super.onDetachedFromWindow();
    }
}
