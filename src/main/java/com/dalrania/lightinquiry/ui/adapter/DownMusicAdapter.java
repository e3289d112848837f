/*
 * Shows music items with a title, a relative creation time, a duration, a playing marker and a
 * download progress bar. Taps on a row's status icon and long presses on the row both go to one
 * shared item listener. Play state comes from AppConfig.MUSIC_ID and the shared player, and
 * nothing here observes them, so rows change only when the adapter is rebound.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.dalrania.lightinquiry.ui.adapter.viewHolder.BaseVh;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.PlayerUtils;
import com.dalrania.lightinquiry.views.PlayView;

import java.util.List;

public class DownMusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MusicModel> mList;
    private Context mContext;
    private VhOnItemOnClickListener mVhOnItemOnClickListener;
    /**
     * Reference instant for the relative time labels. It is taken once at construction, so every
     * row's age is measured against that moment and does not advance while this adapter lives.
     */
    private long nowTime;

    public DownMusicAdapter(Context context, List<MusicModel> musicList, VhOnItemOnClickListener vhOnItemOnClickListener) {
        this.mContext = context;
        this.mList = musicList;
        this.mVhOnItemOnClickListener = vhOnItemOnClickListener;
        nowTime = System.currentTimeMillis();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_music, null);
        return new DownMusicVh(view, mVhOnItemOnClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MusicModel musicModel = mList.get(position);
        DownMusicVh musicVh = (DownMusicVh) holder;
        musicVh.mTvMusicTitle.setText(musicModel.getTitle());
        musicVh.mTvTime.setText(DateUtils.dateDiffs(musicModel.getCreate_time(), nowTime));
        musicVh.mTvMusicTime.setText(DateUtils.getMin(musicModel.getAudio_time()));

        // Both branches set selection, visibility and animation explicitly because holders are
        // recycled; otherwise a row that last showed the current track would keep its marker. The
        // marker animates only while the player's playWhenReady flag is true, so a paused current
        // track shows a static marker.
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
            musicVh.mPlayview.stopAnim();
        }
        // 设置下载进度
        if (0 !=musicModel.getNowProess()){
            if (musicModel.isDowload()) {
                musicVh.mProgress.setVisibility(View.GONE);
            } else {
                musicVh.mProgress.setMax(musicModel.getAudio_size());
                musicVh.mProgress.setVisibility(View.VISIBLE);
                musicVh.mProgress.setProgress(musicModel.getNowProess());
            }
        } else {
            musicVh.mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class DownMusicVh extends BaseVh {
        @Bind(R.id.iv_music_status)
        ImageView mIvMusicStatus;
        @Bind(R.id.tv_music_title)
        TextView mTvMusicTitle;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_music_time)
        TextView mTvMusicTime;

        @Bind(R.id.playview)
        PlayView mPlayview;
        @Bind(R.id.progress)
        SeekBar mProgress;
        @Bind(R.id.iv_more)
        ImageView mIvMore;
        private PopupWindow mPopWindow;
        private LinearLayout mLyShare,mLyDown;
        @Bind(R.id.ly_music)
        LinearLayout mLyMusic;
        @Bind(R.id.tv_music_perc)
        TextView mTvMusicPerc;


        public DownMusicVh(View view, VhOnItemOnClickListener vhOnItemOnClickListener) {
            super(view, vhOnItemOnClickListener);
            ButterKnife.bind(this, view);
            // The more-options button is always hidden in this list.
            mIvMore.setVisibility(View.GONE);
            // The position is read at click time with getAdapterPosition, so it follows inserts
            // and removals. It can be RecyclerView.NO_POSITION while the row is being removed.
            mIvMusicStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mVhOnItemOnClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            // Long presses report through the same listener as status taps, so the listener has to
            // tell them apart by the view passed in. Returning false leaves the long press
            // unconsumed.
            mLyMusic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mVhOnItemOnClickListener.onItemClick(v, getAdapterPosition());
                    return false;
                }
            });
        }

    }
}
