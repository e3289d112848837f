/*
 * Lists downloaded audio records and ties each one to an mp3 in the app's external music cache
 * directory, named userName + "_" + title + ".mp3". Binding checks for that file to show its
 * modification time and size, and stores its path back into the record. deleteFile removes the
 * file and the matching Realm record before dropping the row. setOnItemClick opens the detail
 * screen and prepares the shared player with the local file, or with the remote URL when no local
 * path is set. The Realm instance opened in the constructor is used only by deleteFile.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.net.bean.DownVoiceInfo;
import com.dalrania.lightinquiry.frame.ui.CusImageView;
import com.dalrania.lightinquiry.frame.ui.activity.DownloadDetailAty;
import com.dalrania.lightinquiry.frame.utils.FileUtils;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

import io.realm.Realm;

import java.io.File;
import java.util.List;

public class MyDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DownVoiceInfo> mList;
    private Context context;
    public MyDownloadAdapter(Context context,List<DownVoiceInfo>mdataList) {
        this.context = context;
        mList = mdataList;
        // Default Realm instance held for the adapter's lifetime. Realm instances are bound to the
        // thread that opened them.
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup  parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.a_mydownloaditem, parent, false);
        return new DownViewHolder(inflate);
    }
    Realm mRealm;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownViewHolder downViewHolder = (DownViewHolder) holder;
        DownVoiceInfo downVoiceInfo = mList.get(position);
        // The file name is built from the record fields, so userName "u" and title "t" give
        // "u_t.mp3".
        String savaName = downVoiceInfo.getUserName()+"_"+downVoiceInfo.getTitle()+".mp3";
        // The full path is rebuilt from the same parts each time it is needed. When the file
        // exists, its path is stored through setLocahostUrl so setOnItemClick can play it locally.
        if (FileUtils.isFileExists(FileUtils.getExternalCacheDirectory
                (context,Environment.DIRECTORY_MUSIC).getAbsolutePath()+"/"+savaName)){
            downVoiceInfo.setLocahostUrl(FileUtils.getExternalCacheDirectory
                    (context,Environment.DIRECTORY_MUSIC).getAbsolutePath()+"/"+savaName);
            File file = FileUtils.getFileByPath(FileUtils.getExternalCacheDirectory
                    (context,Environment.DIRECTORY_MUSIC).getAbsolutePath()+"/"+savaName);
            // Shows the file's last-modified time and a human-readable size. A missing file shows
            // "0" in both fields.
            downViewHolder.time.setText(FileUtils.millis2String(file.lastModified()));
            downViewHolder.size.setText("  "+ FileUtils.byte2FitMemorySize(FileUtils.getFileLength(file)));
        }else {
            downViewHolder.time.setText("0");
            downViewHolder.size.setText("0");
        }
        // The data view is hidden on every bind, so it never shows in this list.
        downViewHolder.data.setVisibility(View.GONE);
        downViewHolder.speakername.setText(downVoiceInfo.getUserName());
        // Loads the user's avatar with a fallback image.
        ImageLoadUtils.loadImage(downViewHolder.imageview,downVoiceInfo.getUserUrl(),R.mipmap.failed_default);

    }



    public class DownViewHolder extends RecyclerView.ViewHolder {
        TextView downloadfile_title,time,data,size,speakername;
        CusImageView imageview;
        public DownViewHolder(View itemView) {
            super(itemView);
            downloadfile_title = (TextView) itemView.findViewById(R.id.downloadfile_title);
            time = (TextView) itemView.findViewById(R.id.time);
            data = (TextView) itemView.findViewById(R.id.data);
            size = (TextView) itemView.findViewById(R.id.size);
            speakername = (TextView) itemView.findViewById(R.id.speakername);
            imageview = (CusImageView) itemView.findViewById(R.id.imageview);

        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Finds the Realm record whose locahostName equals the row's title, builds the file name from
     * that record, deletes the file if it exists, and then deletes the record inside a
     * transaction.
     */
    public void deleteFile(int position){
        try {
            // findFirst returns null when nothing matches. The failure that follows is caught
            // below, so the row stays in the list.
            DownVoiceInfo downVoiceInfo = mRealm.where(DownVoiceInfo.class).equalTo("locahostName", mList.get(position).getTitle()).findFirst();
            String savaname = downVoiceInfo.getUserName()+"_"+downVoiceInfo.getTitle()+".mp3";
            if(FileUtils.isFileExists(FileUtils.getExternalCacheDirectory(context,Environment.DIRECTORY_MUSIC)
                    .getAbsolutePath()+"/"+savaname)){
                File file = FileUtils.getFileByPath(FileUtils.getExternalCacheDirectory(context,Environment.DIRECTORY_MUSIC).getAbsolutePath()+"/"+savaname);
                file.delete();
            }
            // Remove the record only after its fields have been read for the file name
            mRealm.beginTransaction();
            downVoiceInfo.deleteFromRealm();
            mRealm.commitTransaction();
        }catch (Exception e){
            // On any failure an open transaction is cancelled and the method returns, leaving the
            // list and the display unchanged. A file that was already deleted stays deleted.
            if (mRealm.isInTransaction()) {
                mRealm.cancelTransaction();
            }
            return;
        }
        // The row is removed from the list only after the Realm delete commits, and then every row
        // is refreshed.
        mList.remove(position);
        notifyDataSetChanged();
    }


    public void setOnItemClick(View itemView, int position) {
        // Opens the detail screen with two URLs built from NET_HOST and the voice id, plus the
        // title.
        DownloadDetailAty.startDownDetailAty(context,AppConfig.NET_HOST +"/api/detail/forcus.html?id="+mList.get(position).getVoiceId(),AppConfig.NET_HOST +"/api/Detail/detail?id="+mList.get(position).getVoiceId(),mList.get(position).getTitle());
        // ExoPlayer source setup: the data source uses the App instance and an "App" user agent,
        // and the extractors factory detects the container format.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(App.getInstance(),
                Util.getUserAgent(App.getInstance(), "App"),
                new DefaultBandwidthMeter());
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        //播放本地已下载的文件，没有时使用网络地址
        MediaSource videoSource = new ExtractorMediaSource(Uri.parse(TextUtils.isEmpty(mList.get(position).getLocahostUrl()) ? mList.get(position).getAudio_url():mList.get(position).getLocahostUrl()),dataSourceFactory, extractorsFactory,  null, null);
        // Prepares the shared player from PlayerFactory with the chosen source.
        PlayerFactory.getInstance().prepare(videoSource);
        // Playback starts only when App.mAm.isMusicActive() returns false. Otherwise the source is
        // prepared and play-when-ready is left unchanged.
        if (!App.mAm.isMusicActive()) {
            PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), true);
        }
    }
}
