/*
 * Shows one track from a list passed in through the intent and controls the app-wide player that
 * PlayerUtils holds: play and pause, previous, next, seek and share. initView fills in the title,
 * listener count and length from the list entry at AppConfig.MUSIC_POSITION, or from the first
 * entry if that index is out of range. If the player has already loaded, it keeps a player
 * reference and registers itself as the music listener, so musicChange keeps the seek bar and
 * position text moving. Track changes posted as UpdateMusicEvent refresh the text when the event's
 * id matches the entry at the shared position. onDestroy drops both the EventBus registration and
 * the listener.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.eventbus.UpdateMusicEvent;
import com.dalrania.lightinquiry.globle.AppConfig;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.model.MusicModel;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.PlayerUtils;
import com.dalrania.lightinquiry.utils.ShareUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MusicDetailsActivity extends BaseActivity<NetBean> implements PlayerUtils.MusicListener {

    @Bind(R.id.iv_music_pic)
    ImageView mIvMusicPic;
    @Bind(R.id.tv_music_info)
    TextView mTvMusicInfo;
    @Bind(R.id.tv_music_listener_num)
    TextView mTvMusicListenerNum;
    @Bind(R.id.sb_music)
    SeekBar mSbMusic;

    @Bind(R.id.tv_music_possition)
    TextView mTvMusicPossition;
    @Bind(R.id.tv_music_time)
    TextView mTvMusicTime;
    @Bind(R.id.iv_play)
    ImageView mIvPlay;

    /**
     * Stays null until initView finds a loaded player or the first play tap. Whether it is set
     * decides if play starts the list or toggles pause.
     */
    private SimpleExoPlayer mExoPlayer;
    /**
     * Comes from the "music_list" extra. It is null if the extra is missing, yet the share branch
     * and updateMusic read it without a null check.
     */
    private List<MusicModel> mMusicList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_details;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        mMusicList = (List<MusicModel>) getIntent().getSerializableExtra("music_list");
        if (mMusicList != null && mMusicList.size() > 0) {
            // For example, with a 3-entry list and MUSIC_POSITION 5, this falls to the else branch
            // and shows entry 0.
            if (mMusicList.size() > AppConfig.MUSIC_POSITION) {
                mTvMusicListenerNum.setText(mMusicList.get(AppConfig.MUSIC_POSITION).getPart_num() + "人收听");
                mTvMusicInfo.setText(mMusicList.get(AppConfig.MUSIC_POSITION).getTitle());
                mTvMusicTime.setText(DateUtils.getMin(mMusicList.get(AppConfig.MUSIC_POSITION).getAudio_time()));
            } else {
                mTvMusicListenerNum.setText(mMusicList.get(0).getPart_num() + "人收听");
                mTvMusicInfo.setText(mMusicList.get(0).getTitle());
                mTvMusicTime.setText(DateUtils.getMin(mMusicList.get(0).getAudio_time()));
            }

        }
        // The selected state of the play icon shows whether the shared player is set to play, so
        // the icon is right before any tap.
        mIvPlay.setSelected(PlayerUtils.getIntancePlayer().getPlayWhenReady());
        Log.v("sss", "ssssssssss" + PlayerUtils.getIntance().isLoad());
        // Only a loaded player has a duration and position worth showing. Otherwise the bar stays
        // empty until play is tapped.
        if (PlayerUtils.getIntance().isLoad()) {
            mExoPlayer = PlayerUtils.getIntancePlayer();
            PlayerUtils.getIntance().setMusicListener(this);
            try {
                // Duration and position are long milliseconds. A value outside int range, such as
                // ExoPlayer's unknown-duration value, makes Integer.valueOf throw, and the catch
                // then skips the remaining steps; the listener is already registered.
                mSbMusic.setMax(Integer.valueOf(String.valueOf(PlayerUtils.getIntancePlayer().getDuration())));
                mSbMusic.setProgress(Integer.valueOf(String.valueOf(PlayerUtils.getIntancePlayer().getCurrentPosition())));
                mTvMusicPossition.setText(DateUtils.stampToDateMs(String.valueOf(PlayerUtils.getIntancePlayer().getCurrentPosition())));
            } catch (Exception e) {

            }
        }
        // A drag maps the progress value straight to a seek position in milliseconds, because max
        // was set from the duration in milliseconds.
        mSbMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mExoPlayer != null && fromUser) {
                    // Only user drags seek; setProgress calls from musicChange do not.
                    mExoPlayer.seekTo(Long.valueOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * This screen has no presenter and loads no network data, so bindDataToView is left empty.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }

    @OnClick({R.id.iv_play, R.id.iv_last, R.id.iv_next, R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The first tap with no player reference gives the whole list to PlayerUtils and shows
            // the icon as playing. Later taps toggle play and pause through controlMusic.
            case R.id.iv_play:
                if (mExoPlayer != null) {
                    controlMusic();
                } else {
                    mExoPlayer = PlayerUtils.getIntancePlayer();
                    PlayerUtils.getIntance().setPlayerResList(mMusicList);
                    PlayerUtils.getIntance().setMusicListener(this);
                    mIvPlay.setSelected(true);
                }
                break;
            // Previous and next only tell PlayerUtils. This screen's text changes only when
            // updateMusic receives a matching event.
            case R.id.iv_last:
                PlayerUtils.getIntance().last();
                break;
            case R.id.iv_next:
                PlayerUtils.getIntance().nextMusic();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Needs mMusicList non-null; falls back to the first entry like initView.
                int sharePos = mMusicList.size() > AppConfig.MUSIC_POSITION ? AppConfig.MUSIC_POSITION : 0;
                // Builds a music share with the track title as both title and content, anchored on
                // the play view, plus the track's audio URL.
                ShareUtils.getIntance().setTitle(mMusicList.get(sharePos).getTitle()).setParentView(mIvPlay).setContent(mMusicList.get(sharePos).getTitle()).setLinkUrl("http://www.api.example/api/carapi/getAudioInfo?page=1&limit=1000&order=0")
                        .setPicUrl("http://a.hiphotos.baidu.com/image/h%3D300/sign=e6098915c71b9d1695c79c61c3dcb4eb/bba1cd11728b471029dde606cacec3fdfd03230d.jpg")
                        .setShareType(1).buildMusic(this, mMusicList.get(sharePos).getAudio_url());
                break;
        }
    }

    /**
     * Needs mExoPlayer to be non-null. Its only caller here reaches it after a null check. The
     * icon is set before the player is told, so the two match after the call.
     */
    public void controlMusic() {
        if (mExoPlayer.getPlayWhenReady()) {
            mIvPlay.setSelected(false);
            PlayerUtils.getIntance().setPauseOrPlay(false);
        } else {
            mIvPlay.setSelected(true);
            PlayerUtils.getIntance().setPauseOrPlay(true);
        }

    }

    @Override
    protected void onDestroy() {
        // Clearing the listener stops PlayerUtils from calling musicChange on this screen after it
        // is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PlayerUtils.getIntance().setMusicListener(null);
    }

    /**
     * Checks the index against the list size before the id comparison, so a shared position past
     * the end of this list is ignored instead of throwing.
     */
    @Subscribe
    public void updateMusic(UpdateMusicEvent event) {
        //更新视图
        if (event != null && AppConfig.MUSIC_POSITION < mMusicList.size() && mMusicList.get(AppConfig.MUSIC_POSITION).getId() == event.getMusicBean().getId()) {
            mTvMusicListenerNum.setText(mMusicList.get(AppConfig.MUSIC_POSITION).getPart_num() + "人收听");
            mTvMusicInfo.setText(mMusicList.get(AppConfig.MUSIC_POSITION).getTitle());
            mTvMusicTime.setText(DateUtils.getMin(mMusicList.get(AppConfig.MUSIC_POSITION).getAudio_time()));
            // Without a player reference the icon is left as it is, because there is no play state
            // to read.
            if (mExoPlayer != null) {
                if (mExoPlayer.getPlayWhenReady()) {
                    mIvPlay.setSelected(true);
                } else {
                    mIvPlay.setSelected(false);
                }
            }
        }
    }

    /**
     * When isChange is true, a new track has started, so the bar resets to 0. Otherwise this is a
     * progress tick. The duration and position are read again from the player, and the
     * currentPosition argument is not used.
     */
    @Override
    public void musicChange(boolean isChange, long currentPosition) {
        try {
            // Guards against a callback arriving while the seek bar field is unset. Any failure in
            // the conversion below is swallowed in the same way as in initView.
            if (mSbMusic != null) {
                if (isChange) {
                    mSbMusic.setProgress(0);
                } else {
                    mSbMusic.setMax(Integer.valueOf(String.valueOf(PlayerUtils.getIntancePlayer().getDuration())));
                    mSbMusic.setProgress(Integer.valueOf(String.valueOf(PlayerUtils.getIntancePlayer().getCurrentPosition())));
                    mTvMusicPossition.setText(DateUtils.stampToDateMs(String.valueOf(PlayerUtils.getIntancePlayer().getCurrentPosition())));
                }

            }
        } catch (Exception e) {

        }
    }
}
