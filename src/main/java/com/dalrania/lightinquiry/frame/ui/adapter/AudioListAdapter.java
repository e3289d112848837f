/*
 * Shows a list of audio items in a RecyclerView. Each row has a title, a details line, a speaker
 * avatar, a play button, a playing animation, a download progress bar and a popup for sharing or
 * downloading. Per-item state lives in static structures on App: audioMap maps an audio URL to its
 * DownloadObj (play state, download flag, task), and urlList mirrors the adapter's list order so a
 * URL can be turned back into a row position. Download progress and completion arrive through
 * DownloadUtils callbacks and EventBus events, and are drawn directly onto rows that are on
 * screen, found through the LayoutManager. A listener on the shared player moves on to the next
 * URL in the list when a track ends; the current URL is kept in Hawk under "player_url", and
 * release() undoes the two registrations the constructor makes.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.eventbus.BatchDownloadComplete;
import com.dalrania.lightinquiry.frame.eventbus.BatchDownloadEvent;
import com.dalrania.lightinquiry.frame.eventbus.DownloadObj;
import com.dalrania.lightinquiry.frame.imageutils.GlideCircleTransform;
import com.dalrania.lightinquiry.frame.net.bean.DownVoiceInfo;
import com.dalrania.lightinquiry.frame.net.bean.KnowledgeIndexBean;
import com.dalrania.lightinquiry.frame.ui.CusImageView;
import com.dalrania.lightinquiry.frame.ui.activity.AudioDetailAty;
import com.dalrania.lightinquiry.frame.utils.DownloadUtils;
import com.dalrania.lightinquiry.frame.utils.FileUtils;
import com.dalrania.lightinquiry.frame.utils.audio.Download2Task;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.frame.utils.Constants;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.ui.aty.share.ShareDialog;
import com.dalrania.lightinquiry.ui.widget.PlayView;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.async.Log;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadSerialQueue;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.MyViewHolder> {
    private Context context;
    /**
     * Default Realm opened in the constructor; queryName and addInfo read and write download
     * records through it.
     */
    Realm mRealm;
    private AddListtener mAddListtener;
    Handler handler = new Handler();
    /**
     * Backing list for the rows; its order must match App.urlList, which the constructor, setData
     * and addData rebuild from it.
     */
    List<KnowledgeIndexBean.DataBean> bean = new ArrayList<>();
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * These view fields are written by each new MyViewHolder, so they hold the views of the holder
     * created most recently, not of any particular row.
     */
    private CheckBox checkbox;
    private ImageView icon;
    private TextView downloadtitle;
    private TextView downloaddetails;
    private View betweenline;
    /**
     * play and playView are reassigned to the current row's views on every bind, and the later
     * visibility code in onBindViewHolder acts on them.
     */
    private ImageView play;
    /**
     * Reassigned on each bind; the popup position in the more-button handler reads this field's
     * width.
     */
    private ImageView more;
    private PlayView playView;
    /**
     * Share controller handed to ShareDialog when a share is opened.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    ShareDialog dialog;
    /**
     * Serial queue and listener from the same DownloadUtils whose update and completion callbacks
     * are set in the constructor; single downloads are enqueued here with queueTarget attached.
     */
    private FileDownloadSerialQueue queue = null;
    private FileDownloadListener queueTarget = null;
    /**
     * Used to find a row's on-screen view from its adapter position; findViewByPosition gives null
     * for rows not laid out, which the callbacks check.
     */
    private RecyclerView.LayoutManager manager;
    private int sort = 0;
    private int oldState = -1;
    /**
     * Kept so release() can remove the same listener object from the shared player.
     */
    private ExoPlayer.EventListener playerListener;

    /**
     * Registers with EventBus first so batch download events reach the subscriber methods below.
     * It then wires the download callbacks, keeps the data, opens Realm, rebuilds App.urlList in
     * list order and attaches the player listener.
     */
    public AudioListAdapter(final Context context, RecyclerView.LayoutManager manager, KnowledgeIndexBean bean) {
        EventBus.getDefault().register(this);

        DownloadUtils downloadUtils = new DownloadUtils();
        queueTarget = downloadUtils.getFileDownloadListenerInstance();
        queue = downloadUtils.getDownloadQueueInstance();
        // Single-download progress goes through the same row-painting path as batch progress.
        downloadUtils.setOnUpdata(new DownloadUtils.updata() {
            @Override
            public void updataMessage(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                updataprogress(task, soFarBytes, totalBytes);

            }
        });
        downloadUtils.setOnCompleted(new DownloadUtils.completed() {
            @Override
            public void onCompleted(BaseDownloadTask task) {
                // Clearing the download flag makes later rebinds stop showing this item's progress
                // bar.
                String url = task.getUrl();
                if (App.audioMap.containsKey(url)) {
                    App.audioMap.get(url).setDownload(false);
                }
                // A linear search of urlList gives the adapter position of the URL: if it is the
                // third entry, i is 2 and the row view is findViewByPosition(2).
                for (int i = 0; i < App.urlList.size(); i++) {
                    if (url.equals(App.urlList.get(i).getUrl())) {
                        View view = manager.findViewByPosition(i);
                        if (view != null) {
                            ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
                            TextView details = (TextView) view.findViewById(R.id.downloaddetails);
                            ImageView play = (ImageView) view.findViewById(R.id.play);
                            PlayView playView = (PlayView) view.findViewById(R.id.playview);
                            progress.setVisibility(View.GONE);
                            // setCompoundDrawables draws with the drawable's own bounds, so they
                            // are set to its minimum size first; without bounds the icon has no
                            // size.
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.a_new_logo);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            details.setCompoundDrawables(drawable, null, null, null);
                            if (App.audioMap.containsKey(url)) {
                                KnowledgeIndexBean.DataBean dataBean = App.audioMap.get(url).getDataBean();
                                // Restores the normal details line: creation time, duration from
                                // playtime, and the size formatted from audio_size.
                                details.setText(dataBean.getCreate_time() + "  时长" + FileUtils.getTime(dataBean.getPlaytime()) + "  " + FileUtils.byte2FitMemorySize(dataBean.getAudio_size()));
                                // The play controls follow the stored play state: PAUSE and PLAY
                                // show the animated view (stopped or running), IDEL shows the
                                // plain play button.
                                switch (App.audioMap.get(url).getPlaystate()) {
                                    case Constants.PAUSE:  // 暂停状态
                                        play.setVisibility(View.GONE);
                                        playView.setVisibility(View.VISIBLE);
                                        playView.stopAnim();
                                        break;
                                    case Constants.PLAY:  //播放状态
                                        play.setVisibility(View.GONE);
                                        playView.setVisibility(View.VISIBLE);
                                        playView.startViewAnim();
                                        break;
                                    case Constants.IDEL:    //非播放状态
                                        play.setVisibility(View.VISIBLE);
                                        playView.setVisibility(View.GONE);
                                        playView.stopAnim();
                                        break;
                                }
                            }
                            // Stops at the first matching row that is on screen; a match whose
                            // view is null is passed over and the search goes on.
                            break;
                        }
                    }
                }
            }

            // A failed download is no longer marked as downloading; the rebind gives the row
            // back its details text and play controls.
            @Override
            public void onFailed(BaseDownloadTask task) {
                if (App.audioMap.containsKey(task.getUrl())) {
                    App.audioMap.get(task.getUrl()).setDownload(false);
                }
                notifyDataSetChanged();
            }
        });

        this.context = context;
        this.manager = manager;
        // The adapter keeps the list returned by getData() itself, so setData and addData later
        // change that same list object.
        this.bean = bean.getData();
        mRealm = Realm.getDefaultInstance();
        // urlList is static and shared, so it is cleared before filling; otherwise positions from
        // a previous list would stay in it.
        App.urlList.clear();
        for (int i = 0; i < bean.getData().size(); i++) {
            App.urlList.add(new Download2Task(bean.getData().get(i).getAudio_url()));
        }
        // The listener is attached to the shared player instance, so it reacts to any track that
        // ends, not only ones started from this list. release() takes it off again.
        PlayerFactory.getInstance().addListener(playerListener = new ExoPlayer.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only the ended state is handled; playing, buffering and pause changes are
                // ignored here.
                if (playbackState == ExoPlayer.STATE_ENDED) {
                    // The finished URL comes from Hawk, which both the play button and this
                    // listener write when they start a track.
                    final String url = Hawk.get("player_url");
                    notifyDataSetChanged();
                    if (App.audioMap.containsKey(url)) {
                        App.audioMap.get(url).setPlaystate(Constants.IDEL);
                    }
                    // 播放结束后自动播放列表中的下一条
                    for (int i = 0; i < App.urlList.size(); i++) {
                        if (App.urlList.get(i).getUrl().equals(url)) {
                            Log.e("endi", i);
                            // When the finished track is the last entry, for example i = 4 in a
                            // list of 5, no next source is prepared and playback stops.
                            if (i + 1 < App.urlList.size()) {
                                String url1 = App.urlList.get(i + 1).getUrl();
                                // Each source uses a default data source with user agent "App" and
                                // a bandwidth meter, and the default extractors detect the
                                // container format.
                                DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(App.getInstance(), Util.getUserAgent(App.getInstance(), "App"), new DefaultBandwidthMeter());
                                ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                                // player_url is updated before prepare, so the next rebind
                                // highlights the new row and the next track end finds this URL.
                                Hawk.put("player_url", url1);
                                MediaSource videoSource = new ExtractorMediaSource(Uri.parse(url1), dataSourceFactory, extractorsFactory, null, null);
                                // Only prepare is called, so whether the next track starts depends
                                // on the player's current play-when-ready setting.
                                PlayerFactory.getInstance().prepare(videoSource);
                                // The play state and title are recorded only when the next URL
                                // already has an entry in audioMap.
                                if (App.audioMap.containsKey(url1)) {
                                    App.audioMap.get(url1).setPlaystate(Constants.PLAY);
                                    Hawk.put("play_title", App.audioMap.get(url1).getDataBean().getTitle());
                                }
                                break;
                            }
                        }
                    }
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

    /**
     * Finds the on-screen row for the task's URL, hides its play controls, shows the progress bar
     * and writes the percentage with the file size.
     */
    private void updataprogress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        String url = task.getUrl();
        for (int i = 0; i < App.urlList.size(); i++) {
            if (url.equals(App.urlList.get(i).getUrl())) {
                View view = manager.findViewByPosition(i);
                if (view != null) {
                    ImageView play = (ImageView) view.findViewById(R.id.play);
                    ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
                    PlayView playview = (PlayView) view.findViewById(R.id.playview);
                    TextView details = (TextView) view.findViewById(R.id.downloaddetails);
                    progress.setVisibility(View.VISIBLE);
                    play.setVisibility(View.GONE);
                    playview.setVisibility(View.GONE);
                    playview.stopAnim();
                    progress.setMax(100);
                    if (App.audioMap.containsKey(url)) {
                        DownloadObj downloadObj = App.audioMap.get(url);
                        KnowledgeIndexBean.DataBean dataBean = downloadObj.getDataBean();
                        // A zero total means the size is not known yet; this branch shows 0% and
                        // avoids dividing by zero.
                        if (totalBytes == 0) {
                            progress.setProgress(0);
                            details.setText("0%  " + FileUtils.byte2FitMemorySize(dataBean.getAudio_size()));
                        } else {
                            // 100L makes the product a long, so files above about 21 MB
                            // (Integer.MAX_VALUE / 100) do not overflow; 2,500,000 of 10,000,000
                            // bytes gives 25.
                            progress.setProgress((int) (soFarBytes * 100L / totalBytes));
                            details.setText(soFarBytes * 100L / totalBytes + "%  " + FileUtils.byte2FitMemorySize(dataBean.getAudio_size()));
                        }
                    }
                    // The break is inside the view check, so an off-screen match lets the loop
                    // keep looking.
                    break;
                }
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; getItemViewType is not overridden, so viewType is always
        // 0.
        View inflate = LayoutInflater.from(context).inflate(R.layout.downloaditem, parent, false);
        return new MyViewHolder(inflate, viewType);

    }

    int flag = 5;
    String TAG = "z";

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // An empty map is filled with a fresh DownloadObj for every item in the list.
        if (App.audioMap.size() == 0) {
            for (int i = 0; i < bean.size(); i++) {
                DownloadObj downloadObj = new DownloadObj(bean.get(i));
                App.audioMap.put(bean.get(i).getAudio_url(), downloadObj);
            }
        } else {
            // Otherwise, existing entries keep their play state, download flag and task and only
            // get the fresh DataBean; URLs not yet in the map get a new DownloadObj.
            for (int i = 0; i < bean.size(); i++) {
                for (int j = 0; j < App.audioMap.size(); j++) {
                    DownloadObj downloadObj = App.audioMap.get(bean.get(i).getAudio_url());
                    if (downloadObj != null) {
                        downloadObj.setDataBean(bean.get(i));
                    } else {
                        DownloadObj downloadObj1 = new DownloadObj(bean.get(i));
                        App.audioMap.put(bean.get(i).getAudio_url(), downloadObj1);
                    }
                }
            }
        }
        // Only the element whose index equals position is bound in this loop.
        for (int i = 0; i < bean.size(); i++) {
            if (i == position) {
                TextView downloadtitle = (TextView) holder.itemView.findViewById(R.id.downloadtitle);
                TextView downloaddetails = (TextView) holder.itemView.findViewById(R.id.downloaddetails);
                CusImageView icon = (CusImageView) holder.itemView.findViewById(R.id.icon);
                final KnowledgeIndexBean.DataBean dataBean = bean.get(i);
                downloadtitle.setText(dataBean.getTitle());
                downloaddetails.setText(dataBean.getCreate_time() + "  时长" + FileUtils.getTime(dataBean.getPlaytime()) + "  " + FileUtils.byte2FitMemorySize(dataBean.getAudio_size()));
                // The avatar is loaded at 30dp square, cropped to a circle, with a placeholder
                // until it arrives.
                Glide.with(context).load(bean.get(i).getSpeaker_picture_url()).override(DensityUtils.dip2px(context, 30), DensityUtils.dip2px(context, 30)).placeholder(R.mipmap.failed_default).transform(new GlideCircleTransform(context)).into(icon);
                // The item id stored as the tag is read back by the share handler through the row
                // view.
                holder.itemView.setTag(dataBean.getId());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with two API URLs built from NET_HOST and the
                        // item id, plus the audio URL, title and speaker data.
                        AudioDetailAty.startAty(context, AppConfig.NET_HOST + "/api/detail/forcus.html?id=" + dataBean.getId(), AppConfig.NET_HOST + "/api/Detail/detail?id=" + dataBean.getId(), dataBean.getAudio_url(), dataBean.getTitle(), dataBean.getId(), dataBean.getSpeaker_name(), dataBean.getSpeaker_picture_url());
                    }
                });
            }
        }
        play = (ImageView) holder.itemView.findViewById(R.id.play);
        playView = (PlayView) holder.itemView.findViewById(R.id.playview);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinds every row so the playing highlight moves to the row being started.
                notifyDataSetChanged();
                App.medioUrlIndex = position;
                DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(App.getInstance(), Util.getUserAgent(App.getInstance(), "App"), new DefaultBandwidthMeter());
                ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                // The source is the URL stored in the item's DownloadObj. Its state becomes PLAY,
                // and the URL, title and speaker are saved to Hawk for the track-end listener and
                // for later binds.
                if (App.audioMap.get(bean.get(position).getAudio_url()) != null) {
                    MediaSource videoSource = new ExtractorMediaSource(Uri.parse(App.audioMap.get(bean.get(position).getAudio_url()).getDataBean().getAudio_url()), dataSourceFactory, extractorsFactory, null, null);
                    PlayerFactory.getInstance().prepare(videoSource);
                    App.audioMap.get(bean.get(position).getAudio_url()).setPlaystate(Constants.PLAY);
                    Hawk.put("player_url", App.audioMap.get(bean.get(position).getAudio_url()).getDataBean().getAudio_url());
                    Hawk.put("play_title", App.audioMap.get(bean.get(position).getAudio_url()).getDataBean().getTitle());
                    Hawk.put("play_singer", bean.get(position).getSpeaker_name());
                }
                // When isMusicActive() is false, play-when-ready is turned on; otherwise the
                // player keeps its current setting.
                if (!App.mAm.isMusicActive()) {
                    PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), true);
                }
            }
        });
        more = (ImageView) holder.itemView.findViewById(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.a_audiopop, null, false);
                // Outside touches plus a background drawable let a tap outside the popup close it.
                final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                int[] location = new int[2];
                holder.itemView.getLocationOnScreen(location);
                // x is the row width minus the more button's width minus 100dp, and y is the row's
                // top on screen; with a 1080px row, a 96px button and density 3 the popup sits at
                // x = 684.
                popupWindow.showAtLocation(holder.itemView,
                        Gravity.NO_GRAVITY, (holder.itemView.getWidth() - more.getWidth() - dp2px(100)), location[1]);
                final ImageView share = (ImageView) inflate.findViewById(R.id.share);
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("csq", "share");
                        // The button is disabled at once so a second tap cannot open a second
                        // share dialog.
                        share.setEnabled(false);
                        popupWindow.dismiss();
                        View view = manager.findViewByPosition(position);
                        // The id comes from the tag set on the row at bind time; the dialog is
                        // given the title as both its title and its content.
                        int id = (Integer) view.getTag();
                        showShareDialog(bean.get(position).getSpeaker_picture_url(),
                                bean.get(position).getTitle(), bean.get(position).getTitle(), AppConfig.NET_HOST + "/api/detail/forcus.html?id=" + id, id);
                    }
                });
                final ImageView download = (ImageView) inflate.findViewById(R.id.download);
                download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("csq", "download");
                        // Disabling the button keeps a double tap from enqueueing the same file
                        // twice.
                        download.setEnabled(false);
                        popupWindow.dismiss();
                        View view = manager.findViewByPosition(position);
                        ImageView playBtn = (ImageView) view.findViewById(R.id.play);
                        PlayView playingView = (PlayView) view.findViewById(R.id.playview);
                        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
                        TextView downloaddetails = (TextView) view.findViewById(R.id.downloaddetails);
                        // The row switches to the waiting look before the task is created;
                        // progress updates later replace the text.
                        playBtn.setVisibility(View.GONE);
                        playingView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0);
                        downloaddetails.setText("等待下载");
                        if (App.audioMap.containsKey(bean.get(position).getAudio_url())) {
                            DownloadObj downloadObj = App.audioMap.get(bean.get(position).getAudio_url());
                            // The file name is speaker_title.mp3, and the same name is rebuilt at
                            // bind time to check whether the file already exists.
                            String name = downloadObj.getDataBean().getSpeaker_name() + "_" + downloadObj.getDataBean().getTitle();
                            String savaName = name + ".mp3";
                            String savaPath = musicFilePath(savaName);
                            // If musicFilePath returns null the download is not started.
                            if (savaPath == null) {
                                return;
                            }
                            // The download flag is set before enqueueing, so a rebind in the
                            // meantime shows the progress bar rather than the play button.
                            downloadObj.setDownload(true);
                            android.util.Log.v("ssssss", "ssssss点击下载啊啊啊 啊啊啊啊啊啊" + downloadObj.getDataBean().getTitle());
                            // A Realm record is added only when none with the same title exists,
                            // so downloading again does not duplicate it.
                            if (queryName(downloadObj.getDataBean().getTitle()) == null) {
                                addInfo(downloadObj, downloadObj.getDataBean().getTitle());
                            }
                            App.downMap.put(name, bean.get(position));
                            // The task is stored on the DownloadObj so later binds can read its
                            // status and reattach the listener, then it joins the serial queue.
                            BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(downloadObj.getDataBean().getAudio_url()).setPath(savaPath).setListener(queueTarget);
                            downloadObj.setTask(baseDownloadTask);
                            queue.enqueue(baseDownloadTask);
                        }
                    }
                });
            }
        });


        // Each bind starts with the progress bar hidden; the checks below show it again only for
        // items being downloaded.
        ProgressBar progress = (ProgressBar) holder.itemView.findViewById(R.id.progress);
        progress.setVisibility(View.GONE);
        // The sync at the start of this method has put an entry for every URL in the list.
        DownloadObj downloadObj1 = App.audioMap.get(bean.get(position).getAudio_url());
        String savaName = downloadObj1.getDataBean().getSpeaker_name() + "_" + downloadObj1.getDataBean().getTitle() + ".mp3";
        String savaPath = musicFilePath(savaName);
        // An existing file under the computed path means the item was downloaded before; the row
        // then gets the icon and the full details line.
        if (savaPath != null && FileUtils.isFileExists(savaPath)) {
            TextView downloaddetails = (TextView) holder.itemView.findViewById(R.id.downloaddetails);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.a_new_logo);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            downloaddetails.setCompoundDrawables(drawable, null, null, null);
            downloaddetails.setText(App.audioMap.get(bean.get(position).getAudio_url()).getDataBean().getCreate_time() + "  时长" + FileUtils.getTime(App.audioMap.get(bean.get(position).getAudio_url()).getDataBean().getPlaytime()) + "  " + FileUtils.byte2FitMemorySize(App.audioMap.get(bean.get(position).getAudio_url()).getDataBean().getAudio_size()));
        } else {
            TextView downloaddetails = (TextView) holder.itemView.findViewById(R.id.downloaddetails);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.a_new_logo);
            downloaddetails.setCompoundDrawables(drawable, null, null, null);
        }
        // The row whose URL matches player_url shows the animated view instead of the play button,
        // running only in the PLAY state.
        String url = Hawk.get("player_url");
        if (url != null && url.equals(bean.get(position).getAudio_url())) {
            playView = (PlayView) holder.itemView.findViewById(R.id.playview);
            playView.setVisibility(View.VISIBLE);
            play = (ImageView) holder.itemView.findViewById(R.id.play);
            play.setVisibility(View.GONE);
            ProgressBar progressBar = (ProgressBar) holder.itemView.findViewById(R.id.progress);
            progressBar.setVisibility(View.GONE);
            if (App.audioMap.containsKey(url)) {
                int playstate = App.audioMap.get(url).getPlaystate();
                if (playstate == Constants.PLAY)
                    playView.startViewAnim();
                else
                    playView.stopAnim();
            }
        } else {
            playView.setVisibility(View.GONE);
            play.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }
        // A row whose item is marked as downloading overrides the look above, showing "waiting"
        // text until its task reports the progress status.
        for (String url1 : App.audioMap.keySet()) {
            DownloadObj downloadObj = App.audioMap.get(url1);
            if (downloadObj.isDownload()) {
                BaseDownloadTask task = downloadObj.getTask();
                if (url1.equals(bean.get(position).getAudio_url())) {
                    progress = (ProgressBar) holder.itemView.findViewById(R.id.progress);
                    TextView details = (TextView) holder.itemView.findViewById(R.id.downloaddetails);
                    ImageView playBtn = (ImageView) holder.itemView.findViewById(R.id.play);
                    playView.setVisibility(View.GONE);
                    playBtn.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.a_new_logo);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    details.setCompoundDrawables(drawable, null, null, null);
                    details.setText("等待下载");
                    if (task.getStatus() == FileDownloadStatus.progress) {
                        Log.e("status", position);
                        KnowledgeIndexBean.DataBean dataBean = downloadObj.getDataBean();
                        // The percentage uses the task's own byte counts, the same formula as
                        // updataprogress, and like it shows 0 while the total size is not yet known.
                        int totalBytes = task.getSmallFileTotalBytes();
                        long percent = totalBytes == 0 ? 0 : (task.getSmallFileSoFarBytes() * 100L) / totalBytes;
                        details.setText(percent + "%  " + FileUtils.byte2FitMemorySize(dataBean.getAudio_size()));
                        progress.setMax(100);
                        progress.setProgress((int) percent);
                    }
                    // The shared listener is attached again on each bind, so the task's progress
                    // keeps reaching the callbacks.
                    task.setListener(queueTarget);
                }
            }
        }

    }

    /**
     * Joins the external music cache directory and the file name. It returns null when the
     * canonical path falls outside that directory or cannot be resolved; for example, a name such
     * as "s_x/../../y.mp3" resolves to the parent directory and gives null.
     */
    private String musicFilePath(String fileName) {
        File dir = FileUtils.getExternalCacheDirectory(context, Environment.DIRECTORY_MUSIC);
        String path = dir.getAbsolutePath() + "/" + fileName;
        try {
            String base = dir.getCanonicalPath() + File.separator;
            if (!new File(path).getCanonicalPath().startsWith(base)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return path;
    }

    /**
     * 根据名称判断数据库中是否存在相同数据。
     */
    public DownVoiceInfo queryName(String name) {
        android.util.Log.v("sssssssssssss", "sssssssssssssss我要查询数据啦啊啦啦啦啦啦啦" + name);
        return mRealm.where(DownVoiceInfo.class).equalTo("locahostName", name).findFirst();
    }

    /**
     * 存下载信息到数据库
     */
    public void addInfo(DownloadObj downloadObj, String name) {
        mRealm.beginTransaction();
        DownVoiceInfo downVoiceInfo = mRealm.createObject(DownVoiceInfo.class);
        downVoiceInfo.setLocahostName(name);
        downVoiceInfo.setAudio_url(downloadObj.getDataBean().getAudio_url());
        downVoiceInfo.setVoiceId(downloadObj.getDataBean().getId() + "");
        downVoiceInfo.setLocahostUrl("");
        downVoiceInfo.setTitle(downloadObj.getDataBean().getTitle());
        downVoiceInfo.setUserName(downloadObj.getDataBean().getSpeaker_name());
        downVoiceInfo.setUserUrl(downloadObj.getDataBean().getSpeaker_picture_url());
        downVoiceInfo.setTime(downloadObj.getDataBean().getCreate_time());
        downVoiceInfo.setPlayTime(downloadObj.getDataBean().getPlaytime());
        downVoiceInfo.setAudio_size(downloadObj.getDataBean().getAudio_size());
        mRealm.commitTransaction();
        android.util.Log.v("sssssssssssss", "sssssssssssssss我要存数据啦啊啦啦啦啦啦啦" + name);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return bean == null ? 0 : bean.size();
    }

    public interface AddListtener {
        void addObect(DownloadObj data, String name);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Writes the adapter's shared view fields and hides the checkbox, so rows in this list
         * never show a selection box.
         */
        public MyViewHolder(View view, int viewType) {
            super(view);
            checkbox = (CheckBox) view.findViewById(R.id.checkbox);
            icon = (ImageView) view.findViewById(R.id.icon);
            downloadtitle = (TextView) view.findViewById(R.id.downloadtitle);
            downloaddetails = (TextView) view.findViewById(R.id.downloaddetails);
            betweenline = view.findViewById(R.id.betweenline);
            checkbox.setVisibility(View.GONE);
        }
    }

    /**
     * item点击接口
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces the contents in place and rebuilds urlList, so URL searches keep matching adapter
     * positions.
     */
    public void setData(List<KnowledgeIndexBean.DataBean> data) {
        this.bean.clear();
        bean.addAll(data);
        App.urlList.clear();
        for (int i = 0; i < bean.size(); i++) {
            App.urlList.add(new Download2Task(bean.get(i).getAudio_url()));
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the list, then rebuilds the whole of urlList rather than only adding the new
     * URLs.
     */
    public void addData(List<KnowledgeIndexBean.DataBean> data) {
        bean.addAll(data);
        App.urlList.clear();
        for (int i = 0; i < bean.size(); i++) {
            App.urlList.add(new Download2Task(bean.get(i).getAudio_url()));
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dp2px(float dpValue) {
        // Adding 0.5 rounds to the nearest pixel: 100dp at density 3 gives 300.5, truncated to
        // 300.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 显示分享弹窗
     *
     * @param imgUrl
     * @param title
     * @param content
     * @param url
     * @param id
     */
    private void showShareDialog(String imgUrl, String title, String content, String url, int id) {
        // The context is cast to Activity, so the adapter must be built with an Activity context
        // for sharing to work.
        dialog = new ShareDialog((Activity) context, title, content, url, mController, imgUrl, true, id);
        dialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
            @Override
            public void shareSuccess(SHARE_MEDIA platform) {

            }

            @Override
            public void shareFailed(SHARE_MEDIA platform) {

            }
        });
        dialog.show();
    }

    /**
     * Called from the screen's onDestroy: the adapter leaves the shared player and the event bus,
     * so a list opened again is the only one that advances on track end.
     */
    public void release() {
        PlayerFactory.getInstance().removeListener(playerListener);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onBatchDownloadEvent(BatchDownloadEvent event) {
        // Batch download progress is drawn by the same routine as single downloads.
        updataprogress(event.task, event.soFarBytes, event.totalBytes);
    }

    @Subscribe
    public void onBatchDownloadComplete(BatchDownloadComplete event) {
        event.task.getStatus();
        String url = event.task.getUrl();
        // a finished batch track is kept as a single download keeps it, so My downloads lists it
        DownloadObj done = App.audioMap.get(url);
        if (done != null && queryName(done.getDataBean().getTitle()) == null) {
            addInfo(done, done.getDataBean().getTitle());
        }
        // Unlike the single-download callback, this loop breaks at the first URL match even when
        // its row is off screen.
        for (int i = 0; i < App.urlList.size(); i++) {
            if (url.equals(App.urlList.get(i).getUrl())) {
                View view = manager.findViewByPosition(i);
                if (view != null) {
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                    ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
                    TextView details = (TextView) view.findViewById(R.id.downloaddetails);
                    ImageView play = (ImageView) view.findViewById(R.id.play);
                    // The finished row drops its checkbox and progress bar and shows the play
                    // button with the icon beside the details.
                    checkBox.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                    play.setVisibility(View.VISIBLE);
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.a_new_logo);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    details.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            }
        }
    }
}
