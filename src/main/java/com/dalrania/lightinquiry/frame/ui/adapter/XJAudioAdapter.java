/*
 * Lists the audio tracks of one content item, plays a tapped track on the shared player from
 * PlayerFactory, and downloads tracks through a serial queue into the app's external music cache.
 * State is shared through App: urlList holds the track URLs in list order, and audioMap maps each
 * URL to a DownloadObj carrying its bean, play state, download flag and task, while Hawk keeps the
 * current player_url and play_title. The constructor registers a player listener that moves to the
 * next URL in urlList when a track ends, and hooks DownloadUtils callbacks that update the
 * matching row if it is on screen. Binding rebuilds urlList and fills audioMap, so rows must have
 * been bound before track ends or downloads can be matched to them. release detaches the player
 * listener.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.dalrania.lightinquiry.frame.eventbus.AudioListComplete;
import com.dalrania.lightinquiry.frame.eventbus.DownloadObj;
import com.dalrania.lightinquiry.frame.net.bean.VedioDetailBean;
import com.dalrania.lightinquiry.frame.utils.DownloadUtils;
import com.dalrania.lightinquiry.frame.utils.FileUtils;
import com.dalrania.lightinquiry.frame.utils.audio.Download2Task;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.frame.utils.Constants;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.ui.widget.PlayView;
import com.dalrania.lightinquiry.utils.async.Log;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadSerialQueue;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XJAudioAdapter extends RecyclerView.Adapter<XJAudioAdapter.ViewHolder> {

    private Context context;
    private RecyclerView.LayoutManager manager;
    private String speaker_name;
    ArrayList<Integer> list = new ArrayList<Integer>();
    List<VedioDetailBean.DataBean.ContentBean> contentBeen;
    /**
     * Serial download queue from DownloadUtils, so tasks enqueued by a row click or downloadAll
     * are fetched one at a time in enqueue order.
     */
    private FileDownloadSerialQueue queue = null;
    private FileDownloadListener queueTarget = null;
    /**
     * Kept so release can remove exactly this listener from the shared player.
     */
    private ExoPlayer.EventListener playerListener;

    /**
     * speaker_name is used only to build the file names of downloads.
     */
    public XJAudioAdapter(Context context, RecyclerView.LayoutManager manager, List<VedioDetailBean.DataBean.ContentBean> contentBeen, String speaker_name) {
        this.context = context;
        this.manager = manager;
        this.contentBeen = contentBeen;
        this.speaker_name = speaker_name;
        // Each new adapter adds one more listener to the shared player; release() removes it.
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
                // When a track finishes it is marked IDEL (total time shown), and the next URL in
                // App.urlList is prepared.
                if (playbackState == ExoPlayer.STATE_ENDED) {
                    String url = Hawk.get("player_url");
                    // The rebind runs on a later layout pass, so it already sees the play states
                    // changed below even though it is requested first.
                    notifyDataSetChanged();
                    if (App.audioMap.containsKey(url)) {
                        App.audioMap.get(url).setPlaystate(Constants.IDEL);
                    }
                    // Finds the ended URL in urlList and prepares the entry after it. Example:
                    // with three URLs, an end at index 1 prepares index 2, while an end at index 2
                    // finds no successor and prepares nothing.
                    for (int i = 0; i < App.urlList.size(); i++) {
                        if (App.urlList.get(i).getUrl().equals(url)) {
                            if (i + 1 < App.urlList.size()) {
                                String url_air = App.urlList.get(i + 1).getUrl();
                                DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(App.getInstance(), Util.getUserAgent(App.getInstance(), "App"), new DefaultBandwidthMeter());
                                ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                                // player_url moves to the new track before prepare, so the next
                                // STATE_ENDED starts the search from this track.
                                Hawk.put("player_url", url_air);
                                MediaSource videoSource = new ExtractorMediaSource(Uri.parse(url_air), dataSourceFactory, extractorsFactory, null, null);
                                PlayerFactory.getInstance().prepare(videoSource);
                                if (App.audioMap.containsKey(url_air)) {
                                    App.audioMap.get(url_air).setPlaystate(Constants.PLAY);
                                    Hawk.put("play_title", App.audioMap.get(url_air).getContentBean().getTitle());
                                }
                                // Stopping at the first match makes one track end advance exactly
                                // one step.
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

        // A new DownloadUtils for each adapter; the listener and queue it hands out are kept, and
        // its progress, completion and failure callbacks reach this adapter through the anonymous
        // classes below.
        DownloadUtils downloadUtils = new DownloadUtils();
        queueTarget = downloadUtils.getFileDownloadListenerInstance();
        queue = downloadUtils.getDownloadQueueInstance();
        downloadUtils.setOnUpdata(new DownloadUtils.updata() {
            @Override
            public void updataMessage(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                updataprogress(task, soFarBytes, totalBytes);

            }
        });
        downloadUtils.setOnCompleted(new DownloadUtils.completed() {
            @Override
            public void onCompleted(BaseDownloadTask task) {
                // EventBus subscribers are told first; then the download flag is cleared and the
                // row switched back to its icon.
                EventBus.getDefault().post(new AudioListComplete(task));
                String url = task.getUrl();
                if (App.audioMap.containsKey(url)) {
                    DownloadObj downloadObj = App.audioMap.get(url);
                    downloadObj.setDownload(false);
                }
                // The urlList index is used as the adapter position, which holds because
                // onBindViewHolder rebuilds urlList from contentBeen in the same order.
                for (int i = 0; i < App.urlList.size(); i++) {
                    if (url.equals(App.urlList.get(i).getUrl())) {
                        View view = manager.findViewByPosition(i);
                        // the item may be scrolled off screen
                        if (view != null) {
                            ProgressBar progress = view.findViewById(R.id.progress);
                            ImageView download = view.findViewById(R.id.download);
                            progress.setVisibility(View.GONE);
                            download.setVisibility(View.VISIBLE);
                            // The same icon binding shows when the file already exists at its
                            // download path, so the row matches what a later bind draws.
                            download.setImageDrawable(context.getResources().getDrawable(R.mipmap.a_new_logo));
                        }
                        break;

                    }
                }

            }

            // A failed download is no longer marked as downloading; the rebind gives the row back
            // its download button.
            @Override
            public void onFailed(BaseDownloadTask task) {
                if (App.audioMap.containsKey(task.getUrl())) {
                    App.audioMap.get(task.getUrl()).setDownload(false);
                }
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Finds the on-screen row for the task's URL the same way onCompleted does and sets its bar to
     * a whole percent. Example: 3,000,000 of 12,000,000 bytes gives 3,000,000 * 100 / 12,000,000 =
     * 25. The long cast keeps soFarBytes * 100 from overflowing an int above about 21,474,836
     * bytes, and a total of 0 shows 0.
     */
    private void updataprogress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        String url = task.getUrl();
        for (int i = 0; i < App.urlList.size(); i++) {
            if (url.equals(App.urlList.get(i).getUrl())) {
                View view = manager.findViewByPosition(i);
                // the item may be scrolled off screen
                if (view == null) {
                    break;
                }
                ProgressBar progress = view.findViewById(R.id.progress);
                progress.setMax(100);
                if (totalBytes == 0) {
                    progress.setProgress(0);
                } else {
                    progress.setProgress((int) ((long) soFarBytes * 100 / totalBytes));

                }
                break;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.a_xjaudio_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        View itemView = holder.itemView;
        TextView audio_title = itemView.findViewById(R.id.audio_title);
        ImageView download = itemView.findViewById(R.id.download);
        ProgressBar progress = itemView.findViewById(R.id.progress);
        final PlayView playview = itemView.findViewById(R.id.playview);
        TextView audio_totaltime = itemView.findViewById(R.id.audio_totaltime);

        // urlList is rebuilt from the whole list each time any row is bound, keeping it in adapter
        // order for the track-end and download callbacks.
        App.urlList.clear();
        //保存每个播放的url
        for (int i = 0; i < contentBeen.size(); i++) {
            App.urlList.add(new Download2Task(contentBeen.get(i).getAudio_url()));
        }
        // audioMap is held on App, so entries that already exist keep their play and download
        // state and only get their bean refreshed, while URLs not yet present get a new
        // DownloadObj.
        if (App.audioMap.size() == 0) {
            for (int i = 0; i < contentBeen.size(); i++) {
                VedioDetailBean.DataBean.ContentBean contentBean = contentBeen.get(i);
                DownloadObj downloadObj = new DownloadObj(contentBean);
                App.audioMap.put(contentBeen.get(i).getAudio_url(), downloadObj);
            }
        } else {
            for (int i = 0; i < contentBeen.size(); i++) {
                for (int j = 0; j < App.audioMap.size(); j++) {
                    DownloadObj downloadObj = App.audioMap.get(contentBeen.get(i).getAudio_url());
                    if (downloadObj != null) {
                        downloadObj.setContentBean(contentBeen.get(i));
                    } else {
                        DownloadObj downloadObj1 = new DownloadObj(contentBeen.get(i));
                        App.audioMap.put(contentBeen.get(i).getAudio_url(), downloadObj1);
                    }
                }
            }
        }
        // Only the bean at position supplies this row's title and total time.
        for (int i = 0; i < contentBeen.size(); i++) {
            if (i == position) {
                audio_title.setText(contentBeen.get(i).getTitle());
                audio_totaltime.setText(FileUtils.getTime(contentBeen.get(i).getAudio_time()));

            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The rebind runs after the state changes below, so the old track's row shows IDEL
                // and the tapped row shows PLAY.
                notifyDataSetChanged();
                DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(App.getInstance(), Util.getUserAgent(App.getInstance(), "App"), new DefaultBandwidthMeter());
                ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                // Only URLs present in audioMap can be played; binding puts every list URL there.
                if (App.audioMap.get(contentBeen.get(position).getAudio_url()) != null) {
                    MediaSource videoSource = new ExtractorMediaSource(Uri.parse(App.audioMap.get(contentBeen.get(position).getAudio_url()).getContentBean().getAudio_url()), dataSourceFactory, extractorsFactory, null, null);
                    PlayerFactory.getInstance().prepare(videoSource);
                    // player_url still names the previous track at this point, so that track is
                    // set back to IDEL before player_url is overwritten with the tapped one.
                    String url = Hawk.get("player_url");
                    if (App.audioMap.containsKey(url)) {
                        App.audioMap.get(url).setPlaystate(Constants.IDEL);
                    }
                    App.audioMap.get(contentBeen.get(position).getAudio_url()).setPlaystate(Constants.PLAY);
                    Hawk.put("player_url", App.audioMap.get(contentBeen.get(position).getAudio_url()).getContentBean().getAudio_url());
                    Hawk.put("play_title", App.audioMap.get(contentBeen.get(position).getAudio_url()).getContentBean().getTitle());
                    if (App.audioMap.containsKey(contentBeen.get(position).getAudio_url())) {
                        App.audioMap.get(contentBeen.get(position).getAudio_url()).setPlaystate(Constants.PLAY);

                    }
                }
                // Playback is started here only when App.mAm reports no music active; otherwise
                // the player's play-when-ready setting is left unchanged.
                if (!App.mAm.isMusicActive()) {
                    PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), true);
                }
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("csq", "download");
                View view = manager.findViewByPosition(position);
                ImageView download = view.findViewById(R.id.download);
                ProgressBar progress = view.findViewById(R.id.progress);
                // The row shows an empty progress bar right away, since the serial queue may still
                // be fetching earlier tasks before this one starts.
                download.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(0);
                if (App.audioMap.containsKey(contentBeen.get(position).getAudio_url())) {
                    DownloadObj downloadObj = App.audioMap.get(contentBeen.get(position).getAudio_url());
                    downloadObj.setDownload(true);
                    // The path is the music cache directory plus audioFileName; binding checks the
                    // same path to decide whether the row shows the downloaded icon, so both
                    // places must build it the same way.
                    String savaName = audioFileName(speaker_name, downloadObj.getContentBean().getTitle());
                    BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(downloadObj.getContentBean().getAudio_url()).setPath(FileUtils.getExternalCacheDirectory(context, Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + savaName).setListener(queueTarget);
                    // The task is stored on the DownloadObj so a later bind can read its progress
                    // and reattach the listener.
                    downloadObj.setTask(baseDownloadTask);
                    queue.enqueue(baseDownloadTask);

                }
            }
        });
        // Row state from disk: a file at the download path gets the a_new_logo icon, otherwise the
        // a_down_selector button. A download in flight overrides either choice further down.
        if (FileUtils.isFileExists(FileUtils.getExternalCacheDirectory(context, Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + audioFileName(speaker_name, App.audioMap.get(contentBeen.get(position).getAudio_url()).getContentBean().getTitle()))) {
            progress = holder.itemView.findViewById(R.id.progress);
            download = holder.itemView.findViewById(R.id.download);
            progress.setVisibility(View.GONE);
            download.setVisibility(View.VISIBLE);
            download.setImageDrawable(context.getResources().getDrawable(R.mipmap.a_new_logo));
        } else {
            progress.setVisibility(View.GONE);
            download.setVisibility(View.VISIBLE);
            download.setImageDrawable(context.getResources().getDrawable(R.drawable.a_down_selector));
        }
        // Only the entry at position changes the row: PLAY shows the animated PlayView, PAUSE
        // shows it without animation, and IDEL hides it and shows the total time instead.
        for (int i = 0; i < contentBeen.size(); i++) {
            String audio_url = contentBeen.get(i).getAudio_url();
            if (App.audioMap.containsKey(audio_url)) {
                int playstate = App.audioMap.get(audio_url).getPlaystate();
                if (i == position) {
                    switch (playstate) {
                        case Constants.PLAY:
                            audio_totaltime.setVisibility(View.GONE);
                            playview.setVisibility(View.VISIBLE);
                            playview.startViewAnim();
                            break;
                        case Constants.PAUSE:
                            audio_totaltime.setVisibility(View.GONE);
                            playview.setVisibility(View.VISIBLE);
                            playview.stopAnim();
                            break;
                        case Constants.IDEL:
                            audio_totaltime.setVisibility(View.VISIBLE);
                            playview.setVisibility(View.GONE);
                            playview.stopAnim();
                            break;
                    }

                }

            }
        }


        // A row with a download in flight shows the bar instead of the button. While the task is
        // in progress, the bar is seeded from the task's byte counts.
        for (String url : App.audioMap.keySet()) {
            DownloadObj downloadObj = App.audioMap.get(url);
            if (downloadObj.isDownload()) {
                BaseDownloadTask task = downloadObj.getTask();
                if (url.equals(contentBeen.get(position).getAudio_url())) {
                    ProgressBar progress1 = holder.itemView.findViewById(R.id.progress);
                    ImageView download1 = holder.itemView.findViewById(R.id.download);
                    download1.setVisibility(View.GONE);
                    progress1.setVisibility(View.VISIBLE);
                    // Byte counts are read only while the task reports the progress status.
                    if (task.getStatus() == FileDownloadStatus.progress) {
                        Log.e("status", position);
                        progress1.setMax(100);
                        int totalBytes = task.getSmallFileTotalBytes();
                        // Same percentage as updataprogress, with the product done in long and a
                        // total of 0 shown as 0.
                        progress1.setProgress(totalBytes == 0 ? 0 : (int) ((long) task.getSmallFileSoFarBytes() * 100 / totalBytes));
                    }

                    // The task's listener is set to this adapter's queueTarget, so a task started
                    // from an earlier adapter reports to this one.
                    task.setListener(queueTarget);
                }
            }
        }

    }


    /** Called from the screen's onDestroy, so a closed screen's list no longer advances on track end. */
    public void release() {
        PlayerFactory.getInstance().removeListener(playerListener);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return contentBeen == null ? 0 : contentBeen.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Creates and enqueues a new task for each list entry found in audioMap, in list order, and
     * flags each as downloading. The serial queue then fetches them one at a time, and the rebind
     * switches every flagged row to its progress bar.
     */
    public void downloadAll() {
        for (int i = 0; i < contentBeen.size(); i++) {
            String audio_url = contentBeen.get(i).getAudio_url();
            if (App.audioMap.containsKey(audio_url)) {
                DownloadObj downloadObj = App.audioMap.get(audio_url);
                downloadObj.setDownload(true);

                String savaName = audioFileName(speaker_name, downloadObj.getContentBean().getTitle());
                BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(downloadObj.getContentBean().getAudio_url()).setPath(FileUtils.getExternalCacheDirectory(context, Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + savaName).setListener(queueTarget);
                downloadObj.setTask(baseDownloadTask);
                queue.enqueue(baseDownloadTask);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Builds speaker_title.mp3 and replaces '/', '\\' and NUL with '_', so a title cannot create a
     * subdirectory or cut the name short. Example: speaker A with title Part 1/2 gives A_Part
     * 1_2.mp3.
     */
    private static String audioFileName(String speaker, String title) {
        String name = speaker + "_" + title + ".mp3";
        return name.replace('/', '_').replace('\\', '_').replace('\0', '_');
    }
}
