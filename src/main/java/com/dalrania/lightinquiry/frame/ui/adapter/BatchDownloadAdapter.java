package com.dalrania.lightinquiry.frame.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.eventbus.BatchDownloadComplete;
import com.dalrania.lightinquiry.frame.eventbus.BatchDownloadEvent;
import com.dalrania.lightinquiry.frame.eventbus.DownloadObj;
import com.dalrania.lightinquiry.frame.imageutils.GlideCircleTransform;
import com.dalrania.lightinquiry.frame.net.bean.KnowledgeIndexBean;
import com.dalrania.lightinquiry.frame.ui.activity.AudioDetailAty;
import com.dalrania.lightinquiry.frame.ui.activity.BatchDownloadActivity;
import com.dalrania.lightinquiry.frame.utils.DownloadUtils;
import com.dalrania.lightinquiry.frame.utils.FileUtils;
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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class BatchDownloadAdapter extends RecyclerView.Adapter<BatchDownloadAdapter.DownViewHolder> implements DownloadUtils.completed, DownloadUtils.updata {

    public class DownViewHolder extends RecyclerView.ViewHolder {

        public DownViewHolder(View itemView) {
            super(itemView);
        }
    }

    private Context context;
    private DownViewHolder viewHolder;
    ShareDialog dialog;
    private List<KnowledgeIndexBean.DataBean> data = new ArrayList<>();
    private List<Integer> cbselect = new LinkedList<>();
    String TAG = "BatchDownloadAdapter";

    private LinearLayoutManager manager;
    private AudioListAdapter.OnItemClickLitener mOnItemClickLitener;

    private FileDownloadSerialQueue queue = null;
    private FileDownloadListener queueTarget = null;

    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    public BatchDownloadAdapter(Context context, KnowledgeIndexBean bean, LinearLayoutManager manager) {
        this.context = context;
        this.data = bean.getData();
        this.manager = manager;
        DownloadUtils du = new DownloadUtils();

        du.setOnCompleted(this);
        du.setOnUpdata(this);
        queue = du.getDownloadQueueInstance();
        queueTarget = du.getFileDownloadListenerInstance();
    }

    public void setData(KnowledgeIndexBean bean) {
        this.data.clear();
        this.data.addAll(bean.getData());
        notifyDataSetChanged();
    }

    public void addData(KnowledgeIndexBean bean) {
        this.data.addAll(bean.getData());
        notifyDataSetChanged();
    }

    @Override
    public DownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.downloaditem, parent, false);
        viewHolder = new DownViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final DownViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final CheckBox checkbox = (CheckBox) holder.itemView.findViewById(R.id.checkbox);
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(cbselect.contains(position));
        ImageView icon = (ImageView) holder.itemView.findViewById(R.id.icon);
        TextView downloadtitle = (TextView) holder.itemView.findViewById(R.id.downloadtitle);
        TextView downloaddetails = (TextView) holder.itemView.findViewById(R.id.downloaddetails);
        PlayView playview = (PlayView) holder.itemView.findViewById(R.id.playview);
        ImageView play = (ImageView) holder.itemView.findViewById(R.id.play);
        final ProgressBar progress = (ProgressBar) holder.itemView.findViewById(R.id.progress);
        final ImageView more = (ImageView) holder.itemView.findViewById(R.id.more);
        for (int i = 0; i < data.size(); i++) {
            if (App.audioMap.containsKey(data.get(i).getAudio_url())) {
                DownloadObj downloadObj = App.audioMap.get(data.get(i).getAudio_url());
                downloadObj.setDataBean(data.get(i));
            }
            if (i == position) {
                Glide.with(context)
                        .load(data.get(i).getSpeaker_picture_url())
                        .override(DensityUtils.dip2px(context, 30), DensityUtils.dip2px(context, 30))
                        .placeholder(R.mipmap.failed_default)
                        .transform(new GlideCircleTransform(context))
                        .into(icon);
                downloadtitle.setText(data.get(i).getTitle());
                downloaddetails.setText(data.get(i).getCreate_time() + "  " + "时长" + FileUtils.getTime(data.get(i).getPlaytime()) + "  " + FileUtils.byte2FitMemorySize(data.get(i).getAudio_size()));
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (position == (int) holder.itemView.getTag()) {
                            if (checkbox.getVisibility() == View.VISIBLE) {
                                if (isChecked) {
                                    cbselect.add(position);
                                } else {
                                    if (cbselect.contains(position))
                                        cbselect.remove(Integer.valueOf(position));
                                }
                                Collections.sort(cbselect, new Comparator<Integer>() {
                                    @Override
                                    public int compare(Integer o1, Integer o2) {
                                        return o1.compareTo(o2);
                                    }
                                });
                                totalDonwload();
                            }
                        }
                    }
                });
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioDetailAty.startAty(context, AppConfig.NET_HOST + "/api/detail/forcus.html?id=" + data.get(position).getId(), AppConfig.NET_HOST + "/api/Detail/detail?id=" + data.get(position).getId(), data.get(position).getAudio_url(), data.get(position).getTitle(), data.get(position).getId(), data.get(position).getSpeaker_name(), data.get(position).getSpeaker_picture_url());
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(context).inflate(R.layout.a_audiopop, null, false);
                PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pop.setOutsideTouchable(true);
                pop.setTouchable(true);
                pop.setBackgroundDrawable(new BitmapDrawable());
                int[] location = new int[2];
                holder.itemView.getLocationOnScreen(location);
                pop.showAtLocation(holder.itemView, Gravity.NO_GRAVITY, holder.itemView.getWidth() - more.getWidth() - dp2px(100), location[1]);
                ImageView share = (ImageView) view.findViewById(R.id.share);
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("csq", "share");
                        share.setEnabled(false);
                        pop.dismiss();
                        manager.findViewByPosition(position);
                        showShareDialog("", "", "", data.get(position).getUrl(), data.get(position).getId());

                    }
                });
                final ImageView download = (ImageView) view.findViewById(R.id.download);
                download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("csq", "download");
                        download.setEnabled(false);
                        pop.dismiss();
                        View view = manager.findViewByPosition(position);
                        ImageView play = (ImageView) view.findViewById(R.id.play);
                        PlayView playview = (PlayView) view.findViewById(R.id.playview);
                        ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
                        play.setVisibility(View.GONE);
                        playview.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                        progress.setProgress(0);
                        TextView details = (TextView) view.findViewById(R.id.downloaddetails);
                        details.setText("等待下载");
                        CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
                        if (cbselect.contains(position)) {
                            checkbox.setChecked(false);
                            checkbox.setVisibility(View.GONE);
                        }
                        if (App.audioMap.containsKey(data.get(position).getAudio_url())) {
                            DownloadObj bj = App.audioMap.get(data.get(position).getAudio_url());
                            bj.setDownload(true);
                            String savaName = audioFileName(bj.getDataBean());
                            final BaseDownloadTask task = FileDownloader.getImpl().create(bj.getDataBean().getAudio_url())
                                    .setPath(FileUtils.getExternalCacheDirectory(context, Environment
                                            .DIRECTORY_MUSIC).getAbsolutePath() + "/" + savaName)
                                    .setListener(queueTarget);
                            bj.setTask(task);
                            queue.enqueue(task);
                        }
                    }
                });
            }
        });
        String savaName = audioFileName(data.get(position));
        if (FileUtils.isFileExists(FileUtils.getExternalCacheDirectory(context, Environment
                .DIRECTORY_MUSIC).getAbsolutePath() + "/" + savaName)) {
            CheckBox checkBox = (CheckBox) holder.itemView.findViewById(R.id.checkbox);
            checkBox.setVisibility(View.GONE);
            TextView details = (TextView) holder.itemView.findViewById(R.id.downloaddetails);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.a_new_logo);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            details.setCompoundDrawables(drawable, null, null, null);
            details.setText(App.audioMap.get(data.get(position).getAudio_url()).getDataBean().getCreate_time() + "  " + "时长" + FileUtils.getTime(App.audioMap.get(data.get(position).getAudio_url()).getDataBean().getPlaytime()) + "  " + FileUtils.byte2FitMemorySize(App.audioMap.get(data.get(position).getAudio_url()).getDataBean().getAudio_size()));
        } else {
            checkbox.setVisibility(View.VISIBLE);
            TextView details = (TextView) holder.itemView.findViewById(R.id.downloaddetails);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.a_new_logo);
            details.setCompoundDrawables(drawable, null, null, null);
        }
        String url = Hawk.get("player_url");
        if (url != null && url.equals(data.get(position).getAudio_url())) {
            PlayView pv = (PlayView) holder.itemView.findViewById(R.id.playview);
            pv.setVisibility(View.VISIBLE);
            ImageView playimg = (ImageView) holder.itemView.findViewById(R.id.play);
            playimg.setVisibility(View.GONE);
            ProgressBar progressBar = (ProgressBar) holder.itemView.findViewById(R.id.progress);
            progressBar.setVisibility(View.GONE);
            if (App.audioMap.containsKey(url)) {
                int status;
                try{
                    status = App.audioMap.get(url).getPlaystate();
                }catch (Exception e){
                    status=Constants.PAUSE;
                }
                if (status == Constants.PLAY) {
                    pv.startViewAnim();
                } else {
                    pv.stopAnim();
                }
            }
        } else {
            PlayView pv = (PlayView) holder.itemView.findViewById(R.id.playview);
            ProgressBar progressBar = (ProgressBar) holder.itemView.findViewById(R.id.progress);
            pv.setVisibility(View.GONE);
            play.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        for (String key : App.audioMap.keySet()) {
            DownloadObj bj = App.audioMap.get(key);
            if (bj.isDownload()) {
                final BaseDownloadTask task = bj.getTask();
                if (key.equals(data.get(position).getAudio_url())) {
                    ProgressBar progressBar = (ProgressBar) holder.itemView.findViewById(R.id.progress);
                    TextView details = (TextView) holder.itemView.findViewById(R.id.downloaddetails);
                    ImageView playimg = (ImageView) holder.itemView.findViewById(R.id.play);
                    PlayView pv = (PlayView) holder.itemView.findViewById(R.id.playview);
                    CheckBox cb = (CheckBox) holder.itemView.findViewById(R.id.checkbox);
                    cb.setVisibility(View.GONE);
                    pv.setVisibility(View.GONE);
                    playimg.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.a_new_logo);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    details.setCompoundDrawables(drawable, null, null, null);
                    details.setText("等待下载");
                    if (task.getStatus() == FileDownloadStatus.progress) {
                        KnowledgeIndexBean.DataBean dataBean = bj.getDataBean();
                        int totalBytes = task.getSmallFileTotalBytes();
                        long percent = totalBytes == 0 ? 0 : task.getSmallFileSoFarBytes() * 100L / totalBytes;
                        details.setText(percent + "%  " + FileUtils.byte2FitMemorySize(dataBean.getAudio_size()));
                        progressBar.setMax(100);
                        progressBar.setProgress((int) percent);
                    }
                    task.setListener(queueTarget);
                }
            }
        }

    }

    private void totalDonwload() {
        int size = 0;
        for (int i = 0; i < cbselect.size(); i++) {
            KnowledgeIndexBean.DataBean dataBean = data.get(cbselect.get(i));
            size += dataBean.getAudio_size();
        }
        BatchDownloadActivity ctx = ((BatchDownloadActivity) context);
        ctx.batch_text.setText("已选择" + cbselect.size() + "条，共" + FileUtils.byte2FitMemorySize(size));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onCompleted(BaseDownloadTask task) {
        EventBus.getDefault().post(new BatchDownloadComplete(task));
        String url = task.getUrl();
        if (App.audioMap.containsKey(url)) {
            App.audioMap.get(url).setDownload(false);
        }
        for (int i = 0; i < data.size(); i++) {
            if (url.equals(data.get(i).getAudio_url())) {
                if (cbselect.contains(Integer.valueOf(i))) {
                    cbselect.remove(Integer.valueOf(i));
                    Collections.sort(cbselect, new Comparator<Integer>() {
                        @Override
                        public int compare(Integer o1, Integer o2) {
                            return o1.compareTo(o2);
                        }
                    });
                }
                View view = manager.findViewByPosition(i);
                if (view != null) {
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
                    TextView details = (TextView) view.findViewById(R.id.downloaddetails);
                    ImageView play = (ImageView) view.findViewById(R.id.play);
                    PlayView pv = (PlayView) view.findViewById(R.id.playview);
                    progressBar.setVisibility(View.GONE);
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.a_new_logo);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    details.setCompoundDrawables(drawable, null, null, null);
                    if (App.audioMap.containsKey(url)) {
                        DownloadObj downloadObj = App.audioMap.get(url);
                        KnowledgeIndexBean.DataBean dataBean = downloadObj.getDataBean();
                        details.setText(dataBean.getCreate_time() + "  " + "时长" + FileUtils.getTime(dataBean.getPlaytime()) + "  " + FileUtils.byte2FitMemorySize(dataBean.getAudio_size()));
                        switch (App.audioMap.get(url).getPlaystate()) {
                            case Constants.PLAY:
                                play.setVisibility(View.GONE);
                                pv.setVisibility(View.VISIBLE);
                                pv.startViewAnim();
                                break;
                            case Constants.PAUSE:
                                play.setVisibility(View.GONE);
                                pv.setVisibility(View.VISIBLE);
                                pv.stopAnim();
                                break;
                            case Constants.IDEL:
                                play.setVisibility(View.VISIBLE);
                                pv.setVisibility(View.GONE);
                                pv.stopAnim();
                                break;
                        }
                    }
                    return;
                }
            }
        }
    }

    // A failed download is no longer marked as downloading; the rebind gives the row back its
    // details text, check box and play controls.
    @Override
    public void onFailed(BaseDownloadTask task) {
        if (App.audioMap.containsKey(task.getUrl())) {
            App.audioMap.get(task.getUrl()).setDownload(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void updataMessage(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        EventBus.getDefault().post(new BatchDownloadEvent(task, soFarBytes, totalBytes));
        updataprogress(task, soFarBytes, totalBytes);
    }

    public void batchBownload() {
        for (int i = 0; i < cbselect.size(); i++) {
            int position = cbselect.get(i);
            data.get(position).getAudio_url();
            Log.e("csq", "batchDownload");
            View view = manager.findViewByPosition(position);
            // selected rows scrolled off screen have no view, but are still downloaded
            if (view != null) {
                ImageView play = (ImageView) view.findViewById(R.id.play);
                final PlayView playview = (PlayView) view.findViewById(R.id.playview);
                ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
                TextView details = (TextView) view.findViewById(R.id.downloaddetails);
                CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
                checkbox.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
                playview.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(0);
                details.setText("等待下载");
            }
            if (App.audioMap.containsKey(data.get(position).getAudio_url())) {
                DownloadObj bj = App.audioMap.get(data.get(position).getAudio_url());
                bj.setDownload(true);
                String savaName = audioFileName(bj.getDataBean());
                final BaseDownloadTask task = FileDownloader.getImpl().create(bj.getDataBean().getAudio_url())
                        .setPath(FileUtils.getExternalCacheDirectory(context, Environment
                                .DIRECTORY_MUSIC).getAbsolutePath() + "/" + savaName)
                        .setListener(queueTarget);
                bj.setTask(task);
                queue.enqueue(task);
            }
        }
    }

    public void setOnItemClickLitener(AudioListAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public static interface OnItemClickLitener {
        void onItemClick(View v, int position);
    }

    private void showShareDialog(String imgUrl, String title, String content, String url, int id) {
        dialog = new ShareDialog((Activity) context, title, content, url, mController, imgUrl, true, id);
        dialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {

            @Override
            public void shareSuccess(SHARE_MEDIA share_media) {
            }

            @Override
            public void shareFailed(SHARE_MEDIA share_media) {

            }
        });
        dialog.show();
    }

    public int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private String audioFileName(KnowledgeIndexBean.DataBean bean) {
        String name = bean.getSpeaker_name() + "_" + bean.getTitle() + ".mp3";
        return name.replace('/', '_').replace('\\', '_').replace('\u0000', '_');
    }

    private void updataprogress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        String url = task.getUrl();
        for (int i = 0; i < data.size(); i++) {
            if (url.equals(data.get(i).getAudio_url())) {
                android.util.Log.e("updataI2333", "" + i);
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
                        if (totalBytes == 0) {
                            progress.setProgress(0);
                            details.setText("0%  " + FileUtils.byte2FitMemorySize(dataBean.getAudio_size()));
                            return;
                        }
                        progress.setProgress((int) (soFarBytes * 100L / totalBytes));
                        details.setText(soFarBytes * 100L / totalBytes + "%  " + FileUtils.byte2FitMemorySize(dataBean
                                .getAudio_size()));
                    }
                    return;
                }
            }
        }
    }
}
