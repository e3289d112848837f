/*
 * Shows music items in a RecyclerView and starts per-item downloads from each row's popup menu.
 * The list is shared with the download callbacks. A task carries its item as a tag, progress and
 * completion write back into that item, and the row found by indexOf is redrawn. Binding reads the
 * item's fields, the select-mode flag, the global playing id and the player state, so each visible
 * change goes through an item field and a notifyItemChanged. Taps on a row's status or select icon
 * go to the listener passed in.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.globle.AppConfig;
import com.dalrania.lightinquiry.netbean.model.MusicModel;
import com.dalrania.lightinquiry.ui.activity.MusicListActivity;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.BaseVh;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.DownloadUtils;
import com.dalrania.lightinquiry.utils.GreenDaoUtils;
import com.dalrania.lightinquiry.utils.PlayerUtils;
import com.dalrania.lightinquiry.utils.ShareUtils;
import com.dalrania.lightinquiry.views.PlayView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadSerialQueue;

import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tasks enqueued from any row use this serial queue and this shared listener, so they run one
     * after another.
     */
    private FileDownloadSerialQueue queue = null;
    private FileDownloadListener queueTarget = null;
    private List<MusicModel> mList;
    /**
     * This time is captured once at construction. Each row's added-ago text is measured against it
     * rather than against bind time, so the text stays fixed for the adapter's life.
     */
    private long nowTime;
    private VhOnItemOnClickListener mVhOnItemOnClickListener;
    private Context mContext;
    /**
     * Select mode. While it is on, rows of items not yet downloaded show a select box that
     * reflects the item's flag, and downloaded rows never show one.
     */
    private boolean isShowSelect;

    public MusicAdapter(Context context, List<MusicModel> list, VhOnItemOnClickListener vhOnItemOnClickListener) {
        mContext = context;
        mList = list;
        mVhOnItemOnClickListener = vhOnItemOnClickListener;
        nowTime = System.currentTimeMillis();

        // The listener and the queue come from the same DownloadUtils instance whose update and
        // completion hooks are set below.
        DownloadUtils downloadUtils = new DownloadUtils();
        queueTarget = downloadUtils.getFileDownloadListenerInstance();
        queue = downloadUtils.getDownloadQueueInstance();
        // Each progress callback stores the so-far count in the item held in the task's tag
        // and redraws that row.
        downloadUtils.setOnUpdata(new DownloadUtils.updata() {
            @Override
            public void updataMessage(BaseDownloadTask task, int sofar, int totle) {

                updataprogress(task, sofar, totle);
            }
        });

        downloadUtils.setOnCompleted(new DownloadUtils.completed() {
            @Override
            public void onCompleted(BaseDownloadTask task) {
                // The task tag holds the item set at enqueue time. A bad tag throws here and the
                // update is dropped.
                try {
                    MusicModel model = (MusicModel) task.getTag();
                    model.setDowload(true);
                    // indexOf depends on the item's equality. If the item is no longer in the
                    // list, the index is -1 and no row is redrawn, but the item still records the
                    // download.
                    int index = mList.indexOf(model);
                    if (index >= 0) {
                        notifyItemChanged(index);
                    }
                } catch (Exception e) {
                }
            }

            // A failed download drops its progress, so the rebind hides the row's bar.
            @Override
            public void onFailed(BaseDownloadTask task) {
                updataprogress(task, 0, 0);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the row is inflated with a null parent, the layout params of the row root in XML
        // are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_music, null);
        // This is the only holder type created here, so onBindViewHolder casts every holder to
        // MusicVh.
        return new MusicVh(view, mVhOnItemOnClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MusicModel musicModel = mList.get(position);
        MusicVh musicVh = (MusicVh) holder;
        //设置音乐名字
        musicVh.mTvMusicTitle.setText(musicModel.getTitle());
        //设置音乐添加时间
        musicVh.mTvTime.setText(DateUtils.dateDiffs(musicModel.getCreate_time(), nowTime));
        //设置音乐播放的时长
        musicVh.mTvMusicTime.setText(DateUtils.getMin(musicModel.getAudio_time()));
        // This branch handles the row of the currently playing item. Its status icon and title are
        // selected and the play view is shown. The animation runs only while the player is set to
        // play, so a paused track keeps the view visible but still.
        if (AppConfig.MUSIC_ID == musicModel.getId()) {
            musicVh.mIvMusicStatus.setSelected(true);
            musicVh.mTvMusicTitle.setSelected(true);
            musicVh.mPlayview.setVisibility(View.VISIBLE);
            if (PlayerUtils.getIntancePlayer().getPlayWhenReady()) {
                musicVh.mPlayview.startViewAnim();
            } else {
                musicVh.mPlayview.stopAnim();
            }
        } else {
            musicVh.mIvMusicStatus.setSelected(false);
            musicVh.mTvMusicTitle.setSelected(false);
            musicVh.mPlayview.setVisibility(View.GONE);
            // A recycled row may still carry a running animation from another item, so the
            // animation is stopped as well as hidden.
            musicVh.mPlayview.stopAnim();
        }
        // The bar is hidden first because holders are reused. It appears only for an item with
        // nonzero progress that is not yet downloaded. Example: an audio size of 4000000 and a
        // progress of 1000000 leave the bar a quarter full. The progress of 1 set at enqueue shows
        // a nearly empty bar before the first callback.
        musicVh.mProgress.setVisibility(View.GONE);
        if (musicModel.getNowProess() != 0) {
            if (musicModel.isDowload()) {
                musicVh.mProgress.setVisibility(View.GONE);
            } else {
                musicVh.mProgress.setMax(musicModel.getAudio_size() + 0);
                musicVh.mProgress.setVisibility(View.VISIBLE);
                musicVh.mProgress.setProgress(musicModel.getNowProess());

            }
        }
        // Completion sets the downloaded flag and rebinds the row, so the tip icon appears and the
        // bar hides in the same pass.
        if (musicModel.isDowload()) {
            musicVh.mIvTip.setVisibility(View.VISIBLE);
        } else {
            musicVh.mIvTip.setVisibility(View.GONE);
        }
        if (isShowSelect) {
            if (musicModel.isDowload()) {
                musicVh.mIvSelect.setVisibility(View.GONE);
            } else {
                musicVh.mIvSelect.setVisibility(View.VISIBLE);
                // The select state is read from the item, so it survives holder recycling.
                musicVh.mIvSelect.setSelected(musicModel.getIsSelect());
            }

        } else {
            musicVh.mIvSelect.setVisibility(View.GONE);

        }


    }

    /**
     * The tag is the item itself, as in the completion callback. Failures are dropped.
     */
    private void updataprogress(BaseDownloadTask task, int sofar, int totle) {
        // Only the so-far count is stored. The bar's maximum comes from the item's audio size when
        // the row binds, and a count of 0 hides the bar on the next bind.
        try {
            MusicModel model = (MusicModel) task.getTag();
            model.setNowProess(sofar);
            int index = mList.indexOf(model);
            if (index >= 0) {
                notifyItemChanged(index);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty list here.
        return mList == null ? 0 : mList.size();
    }

    /**
     * This changes only the flag. Rows already on screen keep their old select box until the
     * caller refreshes them.
     */
    public void setShowSelect(boolean bl) {
        this.isShowSelect = bl;
    }

    /**
     * Holder for a title row with a count and a sort area. A tap on the sort area passes the view
     * and the holder's current position to the given listener.
     */
    public class MusicTitleVh extends BaseVh {
        @Bind(R.id.tv_music_num)
        TextView mTvMusicNum;
        @Bind(R.id.ly_music_sort)
        LinearLayout mLyMusicSort;

        public MusicTitleVh(View view, final VhOnItemOnClickListener vhOnItemOnClickListener) {
            super(view, vhOnItemOnClickListener);

            // Binding must come before the listener line, because mLyMusicSort is null until it is
            // bound.
            ButterKnife.bind(this, view);
            mLyMusicSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vhOnItemOnClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Holder for a music row. Besides its bound views, it owns a popup with share and download
     * actions that is built at most once per holder.
     */
    public class MusicVh extends BaseVh {

        @Bind(R.id.iv_music_status)
        ImageView mIvMusicStatus;
        @Bind(R.id.tv_music_title)
        TextView mTvMusicTitle;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_music_time)
        TextView mTvMusicTime;
        @Bind(R.id.tv_music_perc)
        TextView mTvMusicPerc;
        @Bind(R.id.playview)
        PlayView mPlayview;
        @Bind(R.id.progress)
        SeekBar mProgress;
        @Bind(R.id.iv_more)
        ImageView mIvMore;
        @Bind(R.id.iv_tip)
        ImageView mIvTip;
        @Bind(R.id.iv_select)
        ImageView mIvSelect;

        private LinearLayout mLyShare;
        private LinearLayout mLyDown;

        /**
         * The popup is created on the first tap of the more icon and reused afterwards. Its share
         * and download listeners read getAdapterPosition at tap time, so they act on whatever item
         * the holder shows then.
         */
        private PopupWindow mPopWindow;

        public MusicVh(final View view, VhOnItemOnClickListener vhOnItemOnClickListener) {
            super(view, vhOnItemOnClickListener);
            ButterKnife.bind(this, view);
            mIvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (mPopWindow == null) {
                        View inflateView = LayoutInflater.from(mContext).inflate(R.layout.a_audiopop, null, false);
                        // The popup's width wraps its content, and its height is fixed at 100
                        // pixels.
                        mPopWindow = new PopupWindow(inflateView, ViewGroup.LayoutParams.WRAP_CONTENT, 100);
                        mPopWindow.setOutsideTouchable(true);
                        mPopWindow.setTouchable(true);
                        // Setting a background together with outside-touchable is what lets a
                        // touch outside the popup close it.
                        mPopWindow.setBackgroundDrawable(new BitmapDrawable());

                        mLyShare = (LinearLayout) inflateView.findViewById(R.id.ly_share);
                        mLyDown = (LinearLayout) inflateView.findViewById(R.id.ly_down);

                        mLyShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopWindow.dismiss();
                                // The item's title is used as both the share title and the share
                                // content, and its audio url goes to buildMusic.
                                ShareUtils.getIntance().setTitle(mList.get(getAdapterPosition()).getTitle())
                                        .setParentView(mLyShare)
                                        .setContent(mList.get(getAdapterPosition()).getTitle())
                                        .setLinkUrl("http://www.app.example/api/carapi/getAudioInfo?page=1&limit=1000&order=0")
                                        .setPicUrl("http://a.hiphotos.baidu.com/image/h%3D300/sign=e6098915c71b9d1695c79c61c3dcb4eb/bba1cd11728b471029dde606cacec3fdfd03230d.jpg")
                                        .setShareType(1)
                                        .buildMusic(mContext, mList.get(MusicVh.this.getAdapterPosition()).getAudio_url());
                            }
                        });
                        mLyDown.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopWindow.dismiss();

                                // The item is added to the local database only when no record with
                                // its id exists, so repeated downloads do not add a second record.
                                if (GreenDaoUtils.getIntance().select(mList.get(MusicVh.this.getAdapterPosition()).getId()) == null) {
                                    GreenDaoUtils.getIntance().add(mList.get(MusicVh.this.getAdapterPosition()));
                                }

                                // The tag is the current item, which the progress and
                                // completion callbacks later update.
                                BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(mList.get(MusicVh.this.getAdapterPosition()).getAudio_url())
                                        .setPath(MusicListActivity.downloadPath(mList.get(MusicVh.this.getAdapterPosition())))
                                        .setListener(queueTarget).setTag(mList.get(MusicVh.this.getAdapterPosition()));

                                // The serial queue starts tasks one at a time, so a new download
                                // may wait behind earlier ones.
                                queue.enqueue(baseDownloadTask);
                                // Setting progress to 1 makes the bar visible at once, before the
                                // first progress callback arrives. A failure later resets it to 0,
                                // which hides the bar.
                                mList.get(MusicVh.this.getAdapterPosition()).setNowProess(1);
                                notifyItemChanged(MusicVh.this.getAdapterPosition());
                            }
                        });
                    }

                    // A tap on the more icon shows the popup, and the next tap closes it.
                    if (mPopWindow.isShowing()) {
                        mPopWindow.dismiss();
                    } else {
                        int[] location = new int[2];

                        itemView.getLocationOnScreen(location);
                        // Example: with the row at screen x 0 and y 800, a title 600 wide and an
                        // icon 48 by 48, the popup opens at x = 0 + 600 - 48 - 50 = 502 and y =
                        // 800 + 24 = 824.
                        mPopWindow.showAtLocation(mIvMore, Gravity.NO_GRAVITY, location[0] + mTvMusicTitle.getWidth() - mIvMore.getWidth() - 50, location[1] + (mIvMore.getHeight() / 2));

                    }
                }
            });

            mIvMusicStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This uses the adapter's listener, which is the same object
                    // onCreateViewHolder passes to this holder.
                    mVhOnItemOnClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            mIvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mVhOnItemOnClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }


}
