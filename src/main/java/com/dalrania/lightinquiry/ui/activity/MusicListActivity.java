/*
 * Batch download screen. It lists tracks loaded by MusicPresenter in a selectable RecyclerView and
 * lets the user tick tracks, see their count and total size, and queue them for download one after
 * another. Tapping a row's play control plays it through PlayerUtils, and any other row tap opens
 * the details screen with the whole list. A track shows as downloaded only when it has a database
 * record and a file at downloadPath. Download callbacks from DownloadUtils find the row through
 * the task's tag, which is the MusicModel, and redraw it. The adapter holds mMusicList itself, so
 * the list is always changed in place and never replaced.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.eventbus.UpdateMusicEvent;
import com.dalrania.lightinquiry.globle.AppConfig;
import com.dalrania.lightinquiry.netbean.MusicNetBean;
import com.dalrania.lightinquiry.netbean.model.MusicModel;
import com.dalrania.lightinquiry.ui.adapter.MusicAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.ui.presenter.MusicPresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.utils.DoubleUtils;
import com.dalrania.lightinquiry.utils.DownloadUtils;
import com.dalrania.lightinquiry.utils.FileUtils;
import com.dalrania.lightinquiry.utils.GreenDaoUtils;
import com.dalrania.lightinquiry.utils.PlayerUtils;
import com.dalrania.lightinquiry.utils.RefreshHeaderUtils;
import com.liaoinstan.springview.widget.SpringView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadSerialQueue;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MusicListActivity extends BaseActivity<MusicNetBean> implements VhOnItemOnClickListener {

    @Bind(R.id.ly_title)
    TitleLayout mLyTitle;
    @Bind(R.id.recycle_list)
    RecyclerView mRecycleList;
    @Bind(R.id.spring_list)
    SpringView mSpringList;
    @Bind(R.id.batch_text)
    TextView mBatchText;
    private MusicAdapter mAdapter;

    //数据源
    private List<MusicModel> mMusicList = new ArrayList<>();
    private MusicPresenter mPresenter;
    /**
     * Set on the first row play or on a matching UpdateMusicEvent, and cleared in onDestroy.
     * controlMusic needs it to be non-null.
     */
    private SimpleExoPlayer mExoPlayer;
    /**
     * Both come from DownloadUtils in initView, and batch needs them, so downloads can only start
     * after initView.
     */
    private FileDownloadSerialQueue queue = null;
    private FileDownloadListener queueTarget = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_download;
    }

    @Override
    protected void initView() {
        super.initView();
        mLyTitle.setTitle("批量下载");
        mLyTitle.setLeftImage(R.mipmap.a_close);
        mSpringList.setType(SpringView.Type.FOLLOW);
        mSpringList.setHeader(RefreshHeaderUtils.getHeaderView(this));
        mSpringList.setFooter(RefreshHeaderUtils.getFooterView(this));
        mRecycleList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MusicAdapter(this, mMusicList, this);
        //显示选中框
        mAdapter.setShowSelect(true);
        mRecycleList.setAdapter(mAdapter);
        EventBus.getDefault().register(this);

        DownloadUtils downloadUtils = new DownloadUtils();
        queueTarget = downloadUtils.getFileDownloadListenerInstance();
        queue = downloadUtils.getDownloadQueueInstance();

        // Progress and completion arrive as tasks in the queue run. Each one goes back to its row
        // through the task tag set in batch.
        downloadUtils.setOnUpdata(new DownloadUtils.updata() {

            @Override
            public void updataMessage(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                updataprogress(task, soFarBytes, totalBytes);
            }
        });

        downloadUtils.setOnCompleted(new DownloadUtils.completed() {

            @Override
            public void onCompleted(BaseDownloadTask task) {
                try {
                    // The tag is the item given in batch(). Its row is redrawn only while the
                    // list still holds it.
                    MusicModel model = (MusicModel) task.getTag();
                    model.setDowload(true);
                    int index = mMusicList.indexOf(model);
                    if (index >= 0) {
                        mAdapter.notifyItemChanged(index);
                    }
                } catch (Exception e) {

                }

            }

            // A failed download drops its progress, so the rebind hides the row's bar.
            @Override
            public void onFailed(BaseDownloadTask task) {
                // Zero progress and size are passed the same way as an update, so the row is
                // redrawn with no progress.
                updataprogress(task, 0, 0);
            }

        });
    }

    /**
     * Stores the bytes so far on the model and redraws that row. A model that is no longer in the
     * list is still updated but not redrawn. A tag that is missing or of the wrong type is ignored
     * by the catch.
     */
    private void updataprogress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        try {
            MusicModel model = (MusicModel) task.getTag();
            model.setNowProess(soFarBytes);
            int index = mMusicList.indexOf(model);
            if (index >= 0) {
                mAdapter.notifyItemChanged(index);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public BasePresenter getPresenter() {
        // Creates a new presenter on each call and keeps the latest one in mPresenter.
        return mPresenter = new MusicPresenter(this);
    }

    @Override
    public void bindDataToView(MusicNetBean netBean) {
        // Clearing and refilling keeps the same list object that the adapter and any earlier
        // PlayerUtils list were given.
        mMusicList.clear();
        mMusicList.addAll(netBean.getData().getData());
        // The downloaded flag means a database record and the finished file both exist. batch()
        // writes that record before the download starts.
        for (int i = 0; i < mMusicList.size(); i++) {
            if (GreenDaoUtils.getIntance().select(mMusicList.get(i).getId()) == null || !isDownloadedFile(mMusicList.get(i))) {
                mMusicList.get(i).setDowload(false);
            } else {
                mMusicList.get(i).setDowload(true);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Checks only whether a file exists at that path.
     */
    public static boolean isDownloadedFile(MusicModel music) {
        return new File(downloadPath(music)).exists();
    }

    /**
     * The file a track downloads to, in the music cache. The file name is the last URL path segment,
     * so ".../a/b.mp3" gives "b.mp3"; a URL without "/" gives the whole URL.
     */
    public static String downloadPath(MusicModel music) {
        String name;
        try {
            String[] parts = music.getAudio_url().split("\\/");
            // The split always returns at least one element, so the catch handles only failures
            // such as a null URL. In that case name is also null.
            name = parts[parts.length - 1];
        } catch (Exception e) {
            name = music.getAudio_url();
        }
        return FileUtils.getExternalCacheDirectory(App.getAppInstance(), Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + name;
    }

    @Override
    public void bindMoreDataToView(MusicNetBean musicNetBean) {
        super.bindMoreDataToView(musicNetBean);
        for (int i = 0; i < musicNetBean.getData().getData().size(); i++) {
            if (GreenDaoUtils.getIntance().select(musicNetBean.getData().getData().get(i).getId()) == null || !isDownloadedFile(musicNetBean.getData().getData().get(i))) {
                musicNetBean.getData().getData().get(i).setDowload(false);
            } else {
                musicNetBean.getData().getData().get(i).setDowload(true);
            }
            mMusicList.add(musicNetBean.getData().getData().get(i));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, int... position) {
        switch (v.getId()) {
            case R.id.iv_select:
                // Toggles the tick. The footer is then recounted over the whole list, not changed
                // by one.
                if (mMusicList.get(position[0]).getIsSelect()) {
                    mMusicList.get(position[0]).setIsSelect(false);
                } else {
                    mMusicList.get(position[0]).setIsSelect(true);
                }
                mAdapter.notifyDataSetChanged();
                updaText();
                break;
            case R.id.iv_music_status:
                // The list is given to PlayerUtils only on the first play from this screen. Later
                // taps just jump to the tapped index.
                if (mExoPlayer == null) {
                    mExoPlayer = PlayerUtils.getIntancePlayer();
                    PlayerUtils.getIntance().setPlayerResList(mMusicList);
                }
                PlayerUtils.getIntance().playToMusic(position[0]);
                break;
            default:
                // The tapped index is not sent. The details screen shows whichever entry
                // AppConfig.MUSIC_POSITION points at.
                Bundle bundle = new Bundle();
                bundle.putSerializable("music_list", (Serializable) mMusicList);
                jumpActivity(bundle, MusicDetailsActivity.class);
                break;
        }
    }

    /**
     * Counts the ticked rows and adds up their sizes in bytes, then shows them in MB. For example,
     * ticked rows of 1048576 and 524288 bytes give 2 rows and 1572864 bytes, which is 1.5 M before
     * DoubleUtils formats it.
     */
    private void updaText() {
        int sum = 0;
        int size = 0;
        for (int i = 0; i < mMusicList.size(); i++) {
            if (mMusicList.get(i).getIsSelect()) {
                sum++;
                size = size + mMusicList.get(i).getAudio_size();
            }
        }

        mBatchText.setText("已选择" + sum + "条，共" + DoubleUtils.formatString(Double.valueOf(size / 1048576.0)) + "M");
    }

    @Subscribe
    public void updateMusic(UpdateMusicEvent event) {
        //更新视图
        if (event != null && AppConfig.MUSIC_POSITION < mMusicList.size() && mMusicList.get(AppConfig.MUSIC_POSITION).getId() == event.getMusicBean().getId()) {
            if (mExoPlayer == null) {
                mExoPlayer = PlayerUtils.getIntancePlayer();
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Toggles the shared player between play and pause, then redraws all rows. It fails if no
     * player reference has been set yet.
     */
    public void controlMusic() {
        if (mExoPlayer.getPlayWhenReady()) {
            PlayerUtils.getIntance().setPauseOrPlay(false);
        } else {
            PlayerUtils.getIntance().setPauseOrPlay(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is dropped before unbinding. The shared player itself keeps running.
        this.mExoPlayer = null;
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_down)
    public void onViewClicked() {
        batch();
    }

    /**
     * For each ticked track, stores a database record if none exists, then queues a download to
     * downloadPath. The record comes first, but a track counts as downloaded only once its file
     * also exists.
     */
    private void batch() {
        for (int i = 0; i < mMusicList.size(); i++) {
            if (mMusicList.get(i).getIsSelect()) {
                //存数据库
                if (GreenDaoUtils.getIntance().select(mMusicList.get(i).getId()) == null) {
                    GreenDaoUtils.getIntance().add(mMusicList.get(i));
                }
                //开始下载
                final BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(mMusicList.get(i).getAudio_url())
                        .setPath(downloadPath(mMusicList.get(i)))
                        .setListener(queueTarget).setTag(mMusicList.get(i));
                // The serial queue runs one task at a time in the order they were added, so tracks
                // download in list order.
                queue.enqueue(baseDownloadTask);
            }
        }
    }
}
