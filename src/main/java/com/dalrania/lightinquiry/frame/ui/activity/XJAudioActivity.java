/*
 * Shows a player screen for a list of audio items that drives a player shared through
 * PlayerFactory, with follow, favourite, share and download-all controls. Callers must go through
 * start(), which puts the item list, userId and pid into static fields before the screen builds
 * its presenter and views. The current track is kept outside the screen, in Hawk keys (player_url,
 * play_title, vedio_play_position) and in App.urlList and App.audioMap, which next, before and
 * play_bg update together before refreshing the adapter. A Runnable reposts itself every 200 ms to
 * copy the player's position, buffer, duration, play state and title onto the views until
 * onDestroy removes it. Presenter results come back through bindDataToView, which sets the
 * checkboxes without sending requests.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.bean.SelectIsFollowBean;
import com.dalrania.lightinquiry.frame.net.bean.SelectisInterestedBean;
import com.dalrania.lightinquiry.frame.net.bean.VedioDetailBean;
import com.dalrania.lightinquiry.frame.presenter.iml.XJAudioActivityPresenter;
import com.dalrania.lightinquiry.frame.ui.adapter.XJAudioAdapter;
import com.dalrania.lightinquiry.frame.utils.audio.Download2Task;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.frame.utils.Constants;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.ui.aty.share.ShareDialog;
import com.liaoinstan.springview.widget.SpringView;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * 信记音频播放界面
 */
public class XJAudioActivity extends BaseFrameActivity<NetBean> implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Shared AudioManager from App; next and before check isMusicActive on it to decide whether to
     * start playback.
     */
    private AudioManager mAm = App.mAm;
    private ImageView back;
    private ImageView icon;
    private ImageView before;
    private ImageView next;
    private ImageView play_bg;
    private ImageView play_state_icon;
    private TextView change_mode;
    private TextView vedio_time;
    private TextView vedio_total_time;
    private SeekBar seekbar;
    /**
     * Created with the activity, so it runs posted work on the thread that built it; it carries
     * the 200 ms refresh loop.
     */
    Handler handler = new Handler();
    /**
     * Set only when the screen was opened with progress above zero. Otherwise it stays null, which
     * hides the total time and skips the pause in onDestroy, while other code goes straight to
     * PlayerFactory.getInstance().
     */
    private SimpleExoPlayer player;
    /**
     * Buffer and Formatter reused by every Util.getStringForTime call on this screen to turn
     * milliseconds into time text.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private TextView downloadall;
    /**
     * Static so start() can hand the list over without an Intent, and shared by every instance. It
     * is read by index in initChildView and by next and before, using the same index as
     * App.urlList.
     */
    private static List<VedioDetailBean.DataBean.ContentBean> contentBeen;
    private RecyclerView recyclerView;
    private SpringView spring_list;
    private XJAudioAdapter xjAudioAdapter;
    private TextView title;
    private String speaker;
    private TextView speakername;
    private CheckBox checkbox_interest;
    private CheckBox checkbox_attantion;
    /**
     * Static and set by start(); getPresenter reads these values, so they must be set before the
     * activity is created.
     */
    private static String userId;
    private static String pid;
    /**
     * Raised while bindDataToView sets a checkbox, so the change listener skips the network call
     * for that programmatic change.
     */
    private boolean isFirst;
    private XJAudioActivityPresenter xjAudioActivityPresenter;
    ShareDialog dialog;
    /**
     * Share service handed to ShareDialog when the dialog is first built.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    private ImageView share;

    /**
     * Must be used to open this screen. It writes the static list, userId and pid that
     * getPresenter and initChildView read, and passes progress in milliseconds, speaker and icon
     * URL as extras. A later call overwrites the statics for any instance already open.
     */
    public static void start(Context context, long progress, List<VedioDetailBean.DataBean.ContentBean> bean, String speaker, String iconUrl, String userIds, String pids) {
        userId = userIds;
        pid = pids;
        contentBeen = bean;
        Intent intent = new Intent(context, XJAudioActivity.class);
        intent.putExtra("progress", progress);
        intent.putExtra("speaker", speaker);
        intent.putExtra("iconUrl", iconUrl);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Built with the static userId and pid from start(); the reference is kept so the checkbox
        // listeners can call the presenter directly.
        xjAudioActivityPresenter = new XJAudioActivityPresenter(this, userId, pid);
        return xjAudioActivityPresenter;
    }

    @Override
    protected boolean setNoTitle() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_xj_audio_activity;
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        // 信记是否关注
        if (netBean instanceof SelectIsFollowBean) {
            SelectIsFollowBean selectIsFollowBean = (SelectIsFollowBean) netBean;
            // While isFirst is true, the listener fired by setChecked only clears the flag instead
            // of calling followXJ or unFollowXJ. Code 200 is read as followed and anything else as
            // not followed.
            isFirst = true;
            if (selectIsFollowBean.code == 200) {
                checkbox_attantion.setChecked(true);
            } else {
                checkbox_attantion.setChecked(false);
            }
            // Cleared again because setChecked does not fire the listener when the state is
            // unchanged. Without this, the user's next tap would be swallowed.
            isFirst = false;

        }

        // 查询信记是否收藏
        if (netBean instanceof SelectisInterestedBean) {
            // Same guard for the favourite checkbox; code 200 means the item is already
            // favourited.
            isFirst = true;
            if (((SelectisInterestedBean) netBean).code == 200) {
                checkbox_interest.setChecked(true);
            } else {
                checkbox_interest.setChecked(false);
            }
            isFirst = false;

        }
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {

    }

    @Override
    protected void initChildView() {
        super.initChildView();
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        checkbox_interest = (CheckBox) findViewById(R.id.checkbox_interest);
        checkbox_attantion = (CheckBox) findViewById(R.id.checkbox_attantion);

        checkbox_interest.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A user tap sends interesAdd or interesDel. A change made by bindDataToView
                // arrives with isFirst true and only resets the flag.
                if (isChecked) {
                    // 收藏
                    if (!isFirst) {
                        xjAudioActivityPresenter.interesAdd(userId, pid);
                    } else {
                        isFirst = false;
                    }
                } else {
                    // 取消收藏
                    if (!isFirst) {
                        xjAudioActivityPresenter.interesDel(userId, pid);
                    } else {
                        isFirst = false;
                    }
                }
            }
        });

        checkbox_attantion.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern as the favourite box: user taps call followXJ or unFollowXJ, and a
                // change made while binding is skipped once.
                if (isChecked) {
                    // 关注
                    if (!isFirst) {
                        xjAudioActivityPresenter.followXJ(userId, pid);
                    } else {
                        isFirst = false;
                    }
                } else {
                    // 取消关注
                    if (!isFirst) {
                        xjAudioActivityPresenter.unFollowXJ(userId, pid);
                    } else {
                        isFirst = false;
                    }
                }
            }
        });


        // Read once here. The share click keeps this value even after next or before store a new
        // title, while the title view is refreshed by the update loop.
        final String playtitle = (String) Hawk.get("play_title");

        share = (ImageView) findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  分享
                showShareDialog("", "", playtitle, AppConfig.NET_HOST + "/api/detail/sharexj?id=" + pid);
            }
        });

        title = (TextView) findViewById(R.id.title);
        if (!TextUtils.isEmpty(playtitle)) {
            title.setText(playtitle);
        }

        icon = (ImageView) findViewById(R.id.icon);
        before = (ImageView) findViewById(R.id.before);
        next = (ImageView) findViewById(R.id.next);
        play_bg = (ImageView) findViewById(R.id.play_bg);
        play_state_icon = (ImageView) findViewById(R.id.play_state_icon);
        change_mode = (TextView) findViewById(R.id.change_mode);
        vedio_time = (TextView) findViewById(R.id.vedio_time);
        vedio_total_time = (TextView) findViewById(R.id.vedio_total_time);
        change_mode = (TextView) findViewById(R.id.change_mode);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        downloadall = (TextView) findViewById(R.id.download_all);
        downloadall.setOnClickListener(this);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        speakername = (TextView) findViewById(R.id.speakername);

        // Hawk must already hold an Integer index into contentBeen here. Unboxing a missing value
        // throws NullPointerException, and an index outside the list throws
        // IndexOutOfBoundsException.
        int position = (Integer) Hawk.get("vedio_play_position");
        String audio_url = contentBeen.get(position).getAudio_url();


        Intent intent = getIntent();
        // Returns -1 when absent. Zero or a negative value leaves the player untouched, so the
        // screen just follows whatever the shared player is already doing.
        long progress = intent.getLongExtra("progress", -1);
        speaker = intent.getStringExtra("speaker");
        if (!TextUtils.isEmpty(speaker)) {
            speakername.setText(speaker);
        }

        String iconUrl = intent.getStringExtra("iconUrl");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(this).load(iconUrl).into(icon);
        }


        // Rebuilds the media source for the item at the stored position and resumes at progress
        // milliseconds; for example, progress 65000 starts at 1:05.
        if (progress > 0) {
            player = PlayerFactory.getInstance();
            SimpleExoPlayerView simpleExoPlayerView = new SimpleExoPlayerView(this);
            simpleExoPlayerView.setPlayer(player);
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, "App"), new DefaultBandwidthMeter());
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            MediaSource videoSource = new ExtractorMediaSource(Uri.parse(audio_url),
                    dataSourceFactory, extractorsFactory, null, null);

            player.prepare(videoSource);
            PlayerFactory.getInstance().seekTo(progress);
            // Forces play only when the player is not already set to play.
            if (!player.getPlayWhenReady()) {
                player.setPlayWhenReady(true);
            }
        }


        spring_list = (SpringView) findViewById(R.id.spring_list);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list and speaker. It is refreshed after each track or
        // play-state change and released in onDestroy.
        xjAudioAdapter = new XJAudioAdapter(this, linearLayoutManager, contentBeen, speaker);
        recyclerView.setAdapter(xjAudioAdapter);

        // Starts the refresh loop only after every view it touches is bound.
        handler.post(updateProgressAction);
        before.setOnClickListener(this);
        next.setOnClickListener(this);
        play_bg.setOnClickListener(this);
        seekbar.setOnSeekBarChangeListener(this);
        change_mode.setOnClickListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // SeekBar units are seconds, so progress 75 shows 75000 ms, that is 1:15. This also runs
        // on each loop update, not only on drags.
        vedio_time.setText(Util.getStringForTime(formatBuilder, formatter, progress * 1000));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only when the drag ends, not during it; for example, releasing at 90 seeks to
        // 90000 ms.
        int progress = seekBar.getProgress();
        long changedTime = progress * 1000;
        PlayerFactory.getInstance().seekTo(changedTime);
        // Shows the position reported by the player after seekTo.
        vedio_time.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_mode:
                // Saves the current position in milliseconds under Vedio_Progress before closing,
                // for any screen that reads that key.
                Hawk.put("Vedio_Progress", PlayerFactory.getInstance().getCurrentPosition());
                finish();
                break;
            case R.id.next:
                String url2 = (String) Hawk.get("player_url");
                // Finds the index of the current url in App.urlList, and contentBeen is indexed
                // with the same i. Example: with list [a, b, c] and player_url b, i is 1 and c
                // plays. With c, nothing happens, since i + 1 is out of range.
                for (int i = 0; i < App.urlList.size(); i++) {
                    Download2Task download2Task = App.urlList.get(i);
                    String url1 = download2Task.getUrl();
                    if (url1.equals(url2) && (i + 1 >= 0) && (i + 1 < App.urlList.size())) {
                        //  播放该路径音频
                        if (App.audioMap.containsKey(url2)) {
                            // The old entry goes back to idle and the new one to playing, so the
                            // adapter shows the right row after notifyDataSetChanged.
                            App.audioMap.get(url2).setPlaystate(Constants.IDEL);
                        }

                        Hawk.put("player_url", App.urlList.get(i + 1).getUrl());
                        Hawk.put("play_title", contentBeen.get(i + 1).getTitle());

                        if (App.audioMap.containsKey(App.urlList.get(i + 1).getUrl())) {
                            App.audioMap.get(App.urlList.get(i + 1).getUrl()).setPlaystate(Constants.PLAY);
                        }

                        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(App.getInstance(), Util.getUserAgent(App.getInstance(), "App"), new DefaultBandwidthMeter());
                        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        MediaSource videoSource = new ExtractorMediaSource(Uri.parse(App.urlList.get(i + 1).getUrl()),
                                dataSourceFactory, extractorsFactory, null, null);

                        PlayerFactory.getInstance().prepare(videoSource);
                        // If any music is already active, play-when-ready is not touched and keeps
                        // its earlier value; otherwise playback starts.
                        if (!mAm.isMusicActive()) {
                            PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), true);
                        }
                        xjAudioAdapter.notifyDataSetChanged();
                        // Leaves the loop after the first match; the outer break then leaves the
                        // switch.
                        break;
                    }
                }
                break;
            case R.id.play_bg:
                String url = (String) Hawk.get("player_url");
                // The toggle is based on whether this player is set to play. Pausing sets
                // playstate 2 and playing sets 1.
                if (PlayerFactory.getInstance().getPlayWhenReady()) {
                    PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), false);
                    // The map entry is updated only when the url has one; the adapter refresh
                    // below runs either way.
                    if (App.audioMap.containsKey(url)){
                        App.audioMap.get(url).setPlaystate(Constants.PAUSE);
                    }

                } else {
                    PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), true);
                    if (App.audioMap.containsKey(url)){
                        App.audioMap.get(url).setPlaystate(Constants.PLAY);
                    }
                }
                xjAudioAdapter.notifyDataSetChanged();
                break;
            case R.id.before:
                String url1 = (String) Hawk.get("player_url");
                // Mirror of next. With [a, b, c] and player_url b it plays a; on the first item i
                // - 1 is negative and nothing changes.
                for (int i = 0; i < App.urlList.size(); i++) {
                    Download2Task download2Task = App.urlList.get(i);
                    String url3 = download2Task.getUrl();
                    if (url3.equals(url1) && (i - 1 >= 0)) {
                        //  播放该路径音频
                        if (App.audioMap.containsKey(url1)) {
                            App.audioMap.get(url1).setPlaystate(Constants.IDEL);
                        }
                        Hawk.put("player_url", App.urlList.get(i - 1).getUrl());
                        // The title comes from contentBeen at the same index as the url, so both
                        // lists must stay in the same order.
                        Hawk.put("play_title", contentBeen.get(i - 1).getTitle());

                        if (App.audioMap.containsKey(App.urlList.get(i - 1).getUrl())) {
                            App.audioMap.get(App.urlList.get(i - 1).getUrl()).setPlaystate(Constants.PLAY);
                        }


                        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(App.getInstance(), Util.getUserAgent(App.getInstance(), "App"), new DefaultBandwidthMeter());
                        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        MediaSource videoSource = new ExtractorMediaSource(Uri.parse(App.urlList.get(i - 1).getUrl()),
                                dataSourceFactory, extractorsFactory, null, null);

                        PlayerFactory.getInstance().prepare(videoSource);
                        if (!mAm.isMusicActive()) {
                            PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), true);
                        }
                        xjAudioAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            case R.id.download_all:
                if (xjAudioAdapter != null) {
                    // Downloading the whole list is left to the adapter.
                    xjAudioAdapter.downloadAll();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the 200 ms loop so it no longer touches this activity's views.
        handler.removeCallbacks(updateProgressAction);
        xjAudioAdapter.release();
        // Pauses only if this screen prepared the player. If the screen was opened with progress 0
        // or less, leaving it does not pause the shared player.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Each pass reads the shared player and reposts itself 200 ms later, until onDestroy removes
     * it.
     */
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            // a_play_icon is shown while this player is set to play (as play_bg toggles it, not
            // while any app's music is active), and a_pause_icon otherwise.
            if (PlayerFactory.getInstance().getPlayWhenReady()) {
                play_state_icon.setImageDrawable(getResources().getDrawable(R.mipmap.a_play_icon));
            } else {
                play_state_icon.setImageDrawable(getResources().getDrawable(R.mipmap.a_pause_icon));
            }

            if (player != null) {
                // Uses the player field, so the total time is shown only when this screen prepared
                // the player.
                vedio_total_time.setText(Util.getStringForTime(formatBuilder, formatter, player.getDuration()));
            }
            vedio_time.setText(Util.getStringForTime(formatBuilder, formatter, PlayerFactory.getInstance().getCurrentPosition()));
            // The position is divided by 1000 so the bar works in whole seconds; for example,
            // 125400 ms becomes 125.
            seekbar.setProgress((int) (PlayerFactory.getInstance().getCurrentPosition() / 1000));
            // 进度条以秒为单位
            seekbar.setSecondaryProgress((int) (PlayerFactory.getInstance().getBufferedPosition() / 1000));

            // The maximum is left as it is until the duration is known, so C.TIME_UNSET is never
            // divided into a bar length.
            if (PlayerFactory.getInstance().getDuration() != C.TIME_UNSET) {
                seekbar.setMax((int) (PlayerFactory.getInstance().getDuration() / 1000));
            }
            // Reread on each pass so a title stored by next or before shows without restarting the
            // screen.
            String playtitle = (String) Hawk.get("play_title");
            if (!TextUtils.isEmpty(playtitle)) {
                title.setText(playtitle);
            }

            handler.postDelayed(updateProgressAction, 200);
        }
    };

    /**
     * 展示分享菜单
     *
     * @param imgurl  分享图片
     * @param title   标题
     * @param content 内容
     * @param url     分享路径
     */
    private void showShareDialog(String imgurl, String title, String content, String url) {
        // Built once and reused. Later calls show the first dialog, so arguments passed after the
        // first call are ignored.
        if (dialog == null) {
            dialog = new ShareDialog(this, title, content, url, mController, imgurl);
            // Both callbacks do nothing.
            dialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
                @Override
                public void shareSuccess(SHARE_MEDIA platform) {
                    //  分享成功
                }

                @Override
                public void shareFailed(SHARE_MEDIA platform) {
                    //  失败
                }
            });
        }
        dialog.show();
    }
}
