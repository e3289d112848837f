/*
 * Plays a multi-episode video in an ExoPlayer view, with its own seek bar, pause button and
 * full-screen toggle, plus follow, favourite, share and switch-to-audio actions. Intent extras
 * supply the user id and pid to the presenter; the presenter's detail bean reaches bindDataToView,
 * which prepares the first episode and fills the episode list. A Handler and Runnable pair redraws
 * progress once a second while updateProgress is true. Hawk keys carry the current audio url,
 * episode index and saved progress across screens. onResume can restore a stored episode and
 * position, and onDestroy writes -1 so the next instance skips that restore.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.eventbus.DownloadObj;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.SelectIsFollowBean;
import com.dalrania.lightinquiry.frame.net.bean.SelectisInterestedBean;
import com.dalrania.lightinquiry.frame.net.bean.VedioDetailBean;
import com.dalrania.lightinquiry.frame.presenter.iml.VedioActivityPresenterIml;
import com.dalrania.lightinquiry.frame.ui.adapter.VideoListAdapter;
import com.dalrania.lightinquiry.frame.ui.widget.VedioIntroductionView;
import com.dalrania.lightinquiry.frame.utils.TimeUtils;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.frame.view.ExpandTextView;
import com.dalrania.lightinquiry.frame.utils.Constants;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.ui.aty.share.ShareDialog;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.lang.ref.WeakReference;
import java.util.List;

public class VedioActivity extends BaseFrameActivity<VedioDetailBean> implements View.OnClickListener {

    private VedioIntroductionView vedioInreoductionView;
    private SimpleExoPlayerView exoPlayerView;
    private SimpleExoPlayer player;
    /**
     * pid and userId come from the launching intent in getPresenter; name, title and iconUrl are
     * filled from the detail bean.
     */
    private String pid, name, title, iconUrl, userId;
    private FrameLayout frameLayout;
    private ScrollView scrollView;
    private RelativeLayout other_vedio;
    private HorizontalScrollView h_scroll;
    private TextView change_mode, xj_totlal;
    private boolean coverNull;
    private View line;
    private RecyclerView xj_recy;
    private VideoListAdapter adapter;
    private ImageView vedio_pause, vedio_fullScreen;
    private SeekBar seekBar;
    private TextView vedio_time, vedio_total_time;
    private ExpandTextView textExpand;
    /**
     * Portrait size of the player frame, captured once after the first layout and used to restore
     * it when leaving full screen.
     */
    private int vedioWidth, vedioHeight;
    /**
     * Message.what code that marks a progress-update message for ProssgressHandler.
     */
    private static final int UPTIME = 5;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Episodes of the loaded detail; stays null until bindDataToView sees a non-empty list, and
     * the audio-mode button and progress restore do nothing while it is null.
     */
    private List<VedioDetailBean.DataBean.ContentBean> content;
    private Handler mProgressHandler = new ProssgressHandler(this);
    private DataSource.Factory dataSourceFactory;
    private VedioDetailBean vedioDetailBean;
    private ExtractorsFactory extractorsFactory;
    private VedioActivityPresenterIml presenterIml;
    public TextView xjTitle;
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    /**
     * Gates the once-a-second progress loop: pausePlay and the end-of-media check clear it, while
     * continuePlay and STATE_READY set it.
     */
    public boolean updateProgress = true;

    @Override
    protected BasePresenter getPresenter() {
        // Reads the extras written by startVedioActivity into fields before building the
        // presenter, so every later presenter call uses the same ids.
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        pid = intent.getStringExtra("pid");
        presenterIml = new VedioActivityPresenterIml(this, userId, pid);
        return presenterIml;
    }

    @Override
    protected boolean setNoTitle() {
        return true;
    }

    public static void startVedioActivity(Context context, String user_id, String pid) {
        Intent intent = new Intent(context, VedioActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }
    @Override
    protected void initChildEvent() {
        //创建视频解析数据
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Builds one data-source factory and one extractor factory, shared by every prepare call
        // here and by the episode adapter.
        dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "车乎"), bandwidthMeter);
        extractorsFactory = new DefaultExtractorsFactory();
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In landscape the back arrow only returns the player to portrait size; it closes
                // the screen only in portrait.
                if (VedioActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
                    setVerticalVideo(params);
                    // A touch listener returning false lets the ScrollView scroll again after full
                    // screen blocked it.
                    scrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                    vedio_fullScreen.setImageResource(R.mipmap.full_screen);
                } else {
                    finish();
                }
            }
        });
        change_mode = (TextView) findViewById(R.id.change_mode);
        change_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until episodes are loaded.
                if (content != null) {
                    // Marks the previously stored audio url as idle in App.audioMap, if it has an
                    // entry, before the current episode becomes the stored one.
                    String str = Hawk.get("player_url");
                    if (!App.audioMap.containsKey(str)) {
                    } else {
                        DownloadObj downloadObj = App.audioMap.get(str);
                        downloadObj.setPlaystate(Constants.IDEL);
                    }
                    // The current episode index comes from Hawk; bindDataToView stores 0 under
                    // this key when the list is bound.
                    int position = Hawk.get("vedio_play_position");
                    Hawk.put("player_url", content.get(position).getAudio_url());
                    Hawk.put("play_title", content.get(position).getTitle());
                    if (!App.audioMap.containsKey(content.get(position).getAudio_url())) {
                    } else {
                        DownloadObj downloadObj = App.audioMap.get(content.get(position).getAudio_url());
                        downloadObj.setPlaystate(Constants.PLAY);
                    }
                    // Any episode without an audio url sets coverNull, shows a toast and stops the
                    // audio screen from opening.
                    for (int i = 0; i < content.size(); i++) {
                        if (content.get(i).getAudio_url() == null) {
                            Toast.makeText(VedioActivity.this, "有空的音频数据", Toast.LENGTH_SHORT).show();
                            coverNull = true;
                            break;
                        }
                    }
                    if (!coverNull) {
                        // Passes the video position in milliseconds so the audio screen can
                        // continue from the same point.
                        XJAudioActivity.start(VedioActivity.this, player.getCurrentPosition(), content, name, iconUrl, userId, pid);
                    }
                }
            }
        });
        vedioInreoductionView.setOnCheckIntestingListener(new VedioIntroductionView.OnCheckIntestingListener() {
            @Override
            public void onCheckChangeListener(CompoundButton buttonView, boolean isChecked) {
                ///收藏与取消
                if (!MainActivity.isLogin) {
                    switchDialog();
                    return;
                }
                // Requests wait until detail data has arrived, so toggles made before loading are
                // ignored.
                if (vedioDetailBean != null) {
                    if (isChecked) {
                        presenterIml.interesAdd(userId, pid);
                    } else {
                        presenterIml.interesDel(userId, pid);
                    }
                }
            }
        });

        vedioInreoductionView.setOnCheckAttentionListener(new VedioIntroductionView.OnCheckLikeListener() {
            @Override
            public void onCheckChangeListener(CompoundButton buttonView, boolean isChecked) {
                ////关注与取消
                if (!MainActivity.isLogin) {
                    switchDialog();
                    return;
                }
                if (vedioDetailBean != null) {
                    if (isChecked) {
                        presenterIml.followXJ(userId, pid);
                    } else {
                        presenterIml.unFollowXJ(userId, pid);
                    }
                }
            }
        });
    }


    ShareDialog dialog;

    /**
     * 分享按钮的点击事件
     */
    private void showShareDialog(String imgUrl, String content_title, String content, String url) {
        // The dialog is built once; later calls reuse it with the arguments of the first call.
        if (dialog == null) {
            dialog = new ShareDialog(this, content_title,
                    content, url, mController, imgUrl);
            dialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
                @Override
                public void shareSuccess(SHARE_MEDIA platform) {

                }

                @Override
                public void shareFailed(SHARE_MEDIA platform) {

                }
            });
        }
        dialog.show();
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        // initPlayer has to run first, because exoPlayerView and frameLayout, used by the lookups
        // below, are assigned there.
        initPlayer();
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        other_vedio = (RelativeLayout) findViewById(R.id.other_vedio);
        h_scroll = (HorizontalScrollView) findViewById(R.id.h_scroll);
        xj_totlal = (TextView) findViewById(R.id.textView4);
        line = findViewById(R.id.line);
        xj_recy = (RecyclerView) findViewById(R.id.xj_recy);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        xj_recy.setLayoutManager(linearLayoutManager);
        // These controls sit inside the player view's layout, so they are found through
        // exoPlayerView, not the activity.
        vedio_time = (TextView) exoPlayerView.findViewById(R.id.vedio_time);
        seekBar = (SeekBar) exoPlayerView.findViewById(R.id.seekbar);
        vedio_total_time = (TextView) exoPlayerView.findViewById(R.id.vedio_total_time);
        vedio_pause = (ImageView) exoPlayerView.findViewById(R.id.pause);
        vedio_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on play-when-ready rather than on playback state, so a buffering player
                // still counts as playing.
                if (player.getPlayWhenReady())
                    pausePlay();
                else {
                    continuePlay();
                }
            }
        });

        vedio_fullScreen = (ImageView) exoPlayerView.findViewById(R.id.vedio_fullScreen);
        xjTitle = (TextView) exoPlayerView.findViewById(R.id.xj_title);
        vedio_fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
                // Landscape goes back to the saved portrait size and re-enables scrolling;
                // portrait fills the display and blocks scrolling with a touch listener that
                // consumes every event.
                if (VedioActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setVerticalVideo(params);
                    vedio_fullScreen.setImageResource(R.mipmap.full_screen);
                    scrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                } else if (VedioActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setHorizonterVideo(params);
                    vedio_fullScreen.setImageResource(R.mipmap.vertical_icon);
                    scrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                }
                // The params object is changed in place by the helpers, and setting it again makes
                // the frame apply the new size.
                frameLayout.setLayoutParams(params);
            }
        });
        textExpand = (ExpandTextView) findViewById(R.id.expand_text);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        exoPlayerView = (SimpleExoPlayerView) findViewById(R.id.vedio_view);
        frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        vedioInreoductionView = (VedioIntroductionView) findViewById(R.id.title_view);
        // Registers the size capture before the first layout pass so the portrait size is
        // recorded.
        getVedioWidthAndHeight();
        // Play-when-ready is cleared on the PlayerFactory instance before this screen's own player
        // is built.
        PlayerFactory.getInstance().setPlayWhenReady(false);
        Handler mainHandler = new Handler();

        // 1. Create a default TrackSelector
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

// 2. Create a default LoadControl
        LoadControl loadControl = new DefaultLoadControl();
        player = ExoPlayerFactory.newSimpleInstance(App.getInstance(), trackSelector, loadControl);
        // play-when-ready is set to true through PlayerFactory's dispatcher, so playback starts
        // once the source bound later is prepared.
        PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(player, true);
        exoPlayerView.setPlayer(player);
        player.addListener(new ExoPlayer.EventListener() {

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                // The buffered position is in milliseconds and the seek bar in seconds; for
                // example 42500 ms buffered gives secondary progress 42.
                seekBar.setSecondaryProgress((int) (player.getBufferedPosition() / 1000));
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case ExoPlayer.STATE_IDLE:
                        //播放器停止或者播放失败
                        break;
                    case ExoPlayer.STATE_BUFFERING:
                        break;
                    case ExoPlayer.STATE_READY:
                        //可以进行播放
                        updateProgress = true;
                        // Runs each time the player becomes ready, so duration, seek-bar max and
                        // the progress loop are set up again after every prepare.
                        initPlayVideo();
                        break;
                    case ExoPlayer.STATE_ENDED:
                        // getDuration is in milliseconds, above the seek bar's max in seconds, and
                        // SeekBar clamps progress to its max, so the bar shows full.
                        seekBar.setProgress((int) player.getDuration());
                        break;
                    case 7:
                        Log.e(TAG, "onPlayerStateChanged: 播放状态: 错误 STATE_ERROR");
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity() {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        });
    }


    private void setHorizonterVideo(RelativeLayout.LayoutParams params) {
        // Asks for landscape, then sizes the frame to the current display metrics in pixels.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowManager manager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        params.width = width;
        params.height = height;
    }

    private void setVerticalVideo(RelativeLayout.LayoutParams params) {
        // Asks for portrait and restores the size recorded by getVedioWidthAndHeight.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        params.width = vedioWidth;
        params.height = vedioHeight;
    }

    /**
     * 获取播放器的原始宽与高
     */
    private void getVedioWidthAndHeight() {
        //获取界面控件的宽和高
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vedioWidth = frameLayout.getWidth();
                vedioHeight = frameLayout.getHeight();
                // The listener removes itself so only the first layout's size is kept; later
                // full-screen layouts do not overwrite it.
                frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_vedio_activity;
    }

    @Override
    public void bindDataToView(VedioDetailBean bean) {
        vedioDetailBean = bean;
        // Title, introduction and synopsis are bound before the empty-content check, so they show
        // even when there are no episodes.
        xjTitle.setText(bean.getData().getTitle());
        vedioInreoductionView.bindData(bean.getData());
        textExpand.textView.setText(bean.getData().getSynopsis());
        if (!TextUtils.isEmpty(bean.getData().getName())) {
            name = bean.getData().getName();
        }
        if (!TextUtils.isEmpty(bean.getData().getTitle())) {
            title = bean.getData().getTitle();
        }
        if (!TextUtils.isEmpty(bean.getData().getIcon())) {
            iconUrl = bean.getData().getIcon();
        }
        // With no episodes, no media is prepared and content stays null.
        if (bean.getData().getContent() == null || bean.getData().getContent().size() <= 0) {
            return;
        }
        xj_totlal.setText("共" + bean.getData().getContent().size() + "集");
        content = bean.getData().getContent();
        // One episode without an audio url is enough to hide the audio-mode button.
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i).getAudio_url() == null) {
                change_mode.setVisibility(View.GONE);
                break;
            }
        }
        //设置解析数据和播放内容
        player.prepare(new ExtractorMediaSource(Uri.parse(bean.getData().
                getContent().get(0).getVideo_url()), dataSourceFactory, extractorsFactory, null, null));
        // The episode strip and its heading and divider only show when there are at least two
        // episodes.
        if (bean.getData().getContent().size() <= 1) {
            h_scroll.setVisibility(View.GONE);
            other_vedio.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        adapter = new VideoListAdapter(this, bean.getData().getContent(),
                player, linearLayoutManager, dataSourceFactory, extractorsFactory);
        xj_recy.setAdapter(adapter);
        // Resets the stored episode index to the first episode, matching the media prepared above.
        Hawk.put("vedio_play_position", 0);
        vedioInreoductionView.lyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share url is NET_HOST plus the sharexj path with this screen's pid; the
                // title is also used as the share text.
                showShareDialog(iconUrl, title, title, AppConfig.NET_HOST + "/api/detail/sharexj?id=" + pid);
            }
        });
    }

    @Override
    public void bindMoreDataToView(VedioDetailBean bean) {

    }

    private void initPlayVideo() {
        // Clears pending updates first so a repeat STATE_READY does not start a second progress
        // loop.
        mProgressHandler.removeCallbacksAndMessages(null);
        // The cast binds before the division, so a duration of 3600000 ms gives 3600 seconds for
        // both the label and the seek-bar max.
        vedio_total_time.setText(TimeUtils.secToTime((int) player.getDuration() / 1000));
        seekBar.setMax((int) player.getDuration() / 1000);
        setSeekBarListener();
        sendUpdateMessage();
    }


    /**
     * 设置进度条监听
     */
    private void setSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Dragging the bar resumes playback when paused, then seeks; for example progress
                // 90 seeks to 90000 ms.
                if (!player.getPlayWhenReady()) {
                    continuePlay();
                }
                Log.e("csq", "seekto" + seekBar.getProgress());
                player.seekTo(seekBar.getProgress() * 1000);
            }
        });
    }


    /**
     * Starts the progress loop: it sends one message with the position in milliseconds; the
     * handler draws it and schedules the runnable.
     */
    public void sendUpdateMessage() {
        if (player != null) {
            Log.e("csq", "sendmessage");
            Message message = Message.obtain();
            message.what = UPTIME;
            message.arg1 = (int) player.getCurrentPosition();
            mProgressHandler.sendMessage(message);
        }
    }


    class ProssgressHandler extends Handler {
        /**
         * Holds the activity only weakly, so pending messages do not keep it reachable.
         */
        private final WeakReference<VedioActivity> mActivity;

        ProssgressHandler(VedioActivity mActivity) {
            this.mActivity = new WeakReference<VedioActivity>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity != null && msg.what == UPTIME) {
                VedioActivity activity = mActivity.get();
                // The message position is in milliseconds; for example arg1 125000 shows progress
                // 125 and the time for 125 seconds.
                activity.seekBar.setProgress(msg.arg1 / 1000);
                activity.vedio_time.setText(TimeUtils.secToTime(msg.arg1 / 1000));
                // Keeps the loop going by posting the runnable one second later while
                // updateProgress is true.
                if (updateProgress)
                    this.postDelayed(runnable, 1000);
            }
        }
    }

    Runnable runnable = new Runnable() {

        public void run() {
            if (updateProgress && player != null) {
                // Sends the next update only before the end; once position reaches duration it
                // clears updateProgress and the loop stops.
                if (player.getCurrentPosition() < player.getDuration()) {
                    Message message = Message.obtain();
                    message.what = UPTIME;
                    message.arg1 = (int) player.getCurrentPosition();
                    mProgressHandler.sendMessage(message);
                } else {
                    updateProgress = false;
                }
            }
        }
    };

    /**
     * Sets the flag and icon but does not send an update itself; the loop restarts when the player
     * reports STATE_READY or sendUpdateMessage is called.
     */
    private void continuePlay() {
        if (player != null) {
            player.setPlayWhenReady(true);
            vedio_pause.setImageResource(R.mipmap.start_icon);
            updateProgress = true;
        }
    }

    /**
     * Clearing updateProgress stops the loop after the tick already in flight.
     */
    private void pausePlay() {
        if (player != null) {
            player.setPlayWhenReady(false);
            vedio_pause.setImageResource(R.mipmap.a_pause_icon);
            updateProgress = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and stops progress updates.
        pausePlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // userId and pid are parsed as integers here, so both extras must be numeric strings or
        // parseInt throws.
        Net.getAudioApiIml().getSelectIsFollow(Integer.parseInt(userId), 1, Integer.parseInt(pid), new NetSubscriber<SelectIsFollowBean>(new
                SubscriberListener<SelectIsFollowBean>(null) {
                    @Override
                    public void onNext(SelectIsFollowBean selectIsFollowBean) {
                        // A 200 code counts as followed; any other code shows the screen as not
                        // followed.
                        if (selectIsFollowBean.code == 200) {
                            vedioInreoductionView.setAttention(true);
                        } else {
                            vedioInreoductionView.setAttention(false);
                        }
                    }

                }));


        Net.getUserApiIml().checkIsInterest(userId, 1, pid, new NetSubscriber<SelectisInterestedBean>(
                new SubscriberListener<SelectisInterestedBean>(null) {
                    @Override
                    public void onNext(SelectisInterestedBean netBean) {
                        // Favourite state uses the same rule: 200 means set, any other code means
                        // not set.
                        if (netBean.code == 200) {
                            vedioInreoductionView.setInteresing(true);
                        } else {
                            vedioInreoductionView.setInteresing(false);
                        }
                    }

                }));
        // A stored progress of -1 from onDestroy, or no loaded episodes, skips the restore.
        if (Hawk.get("Vedio_Progress") != null) {
            long progress = Hawk.get("Vedio_Progress");
            Log.e("progress", progress + "");
            String url = Hawk.get("player_url");

            if (progress >= 0 && content != null) {
                for (int i = 0; i < content.size(); i++) {
                    // The episode to restore is found by matching its audio url against the stored
                    // player url, then its video is prepared and sought to the stored millisecond
                    // position.
                    if (content.get(i).getAudio_url() != null && content.get(i).getAudio_url().equals(url)) {
                        Log.e("progress", content.get(i).getVideo_url());
                        player.prepare(new ExtractorMediaSource(Uri.parse(content.get(i).
                                getVideo_url()), dataSourceFactory, extractorsFactory, null, null));
                        player.seekTo(progress);
                        xjTitle.setText(content.get(i).getTitle());
                        // The adapter is told which episode is playing so its list matches the
                        // restored media.
                        adapter.setPositionPlay(i);
                        updateProgress = true;
                        break;
                    }
                }
            }
        }
        // Playback resumes on every return, whether or not a position was restored.
        continuePlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        textExpand.release();
        releasePlayer();
        // Writes -1 so a later instance skips the restore branch in onResume.
        Hawk.put("Vedio_Progress", Long.parseLong("-1"));
    }

    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            dataSourceFactory = null;
            extractorsFactory = null;
            // Pending progress messages are dropped so no update runs after the player is
            // released.
            mProgressHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, back is handled here and not passed to super.onKeyDown, so the key
        // restores the portrait player instead of running the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //获取属性,只用改变view中要改变的属性的某一项。
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            setVerticalVideo(params);
            //修改布局
            frameLayout.setLayoutParams(params);
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            return false;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }


    protected void setImmerseLayout(View view) {
        // Below KitKat the layout is left unchanged; otherwise the status bar becomes translucent
        // and the view is padded down by its height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
            int statusBarHeight = getStatusBarHeight(this.getBaseContext());
            view.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform status-bar dimension by name and returns 0 when the resource is
        // not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
