/*
 * Shows a list of audio items loaded through MusicPresenter, marks each one as downloaded or not,
 * and controls playback through the shared PlayerUtils player. The presenter's results replace the
 * list in bindDataToView or extend it in bindMoreDataToView; the same mMusicList instance backs
 * the adapter and is given to the player. Tapping an item's status icon sets the player up once
 * and plays that index, and other taps open the details screen. Player state comes back through
 * UpdateMusicEvent on the default EventBus, registered in initView and unregistered in
 * onDestroyView, and progress comes back through musicChange, which turns the circle.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.eventbus.UpdateMusicEvent;
import com.dalrania.lightinquiry.globle.AppConfig;
import com.dalrania.lightinquiry.netbean.MusicNetBean;
import com.dalrania.lightinquiry.netbean.model.MusicModel;
import com.dalrania.lightinquiry.ui.activity.MusicDetailsActivity;
import com.dalrania.lightinquiry.ui.activity.MusicListActivity;
import com.dalrania.lightinquiry.ui.adapter.MusicAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.ui.presenter.MusicPresenter;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.GreenDaoUtils;
import com.dalrania.lightinquiry.utils.PlayerUtils;
import com.dalrania.lightinquiry.views.CircleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MusicFragment extends BaseListFragment<MusicNetBean> implements VhOnItemOnClickListener
        , PlayerUtils.MusicListener {
    @Bind(R.id.iv_close_music_ly)
    ImageView mIvCloseMusicLy;
    @Bind(R.id.tv_music_info)
    TextView mTvMusicInfo;
    @Bind(R.id.tv_music_time)
    TextView mTvMusicTime;
    @Bind(R.id.iv_next)
    ImageView mIvNext;
    @Bind(R.id.v_circle)
    CircleView mVCircle;
    @Bind(R.id.iv_player)
    ImageView mIvPlayer;
    @Bind(R.id.ly_botton)
    LinearLayout mLyBotton;
    private MusicAdapter mAdapter;
    /**
     * This list is mutated in place and never replaced, because the adapter keeps a reference to
     * it.
     */
    private List<MusicModel> mMusicList = new ArrayList<>();
    private MusicPresenter mPresenter;
    @Bind(R.id.tv_music_num)
    TextView mTvMusicNum;
    @Bind(R.id.tv_down)
    TextView mTvDown;
    @Bind(R.id.tv_sort)
    TextView mTvSort;
    @Bind(R.id.rl_player)
    RelativeLayout mRlPlayer;
    /**
     * Null until the first play tap in this view, and reset to null in onDestroyView; onItemClick
     * uses it to set up the player only once.
     */
    private SimpleExoPlayer mExoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music;
    }

    @Override
    protected void initView() {
        super.initView();
        // greenrobot EventBus throws when a subscriber that is already registered registers again,
        // so initView must not run twice without an onDestroyView in between.
        EventBus.getDefault().register(this);

    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // The adapter is kept in mAdapter so the bind methods and player callbacks can call
        // notifyDataSetChanged on it.
        return mAdapter = new MusicAdapter(getActivity(), mMusicList, this);
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is kept because the sort click calls setOrder on it.
        return mPresenter = new MusicPresenter(this);
    }

    @Override
    public void bindDataToView(MusicNetBean netBean) {
        mMusicList.clear();
        mMusicList.addAll(netBean.getData().getData());
        // Download state comes from a local database lookup by id and the finished file. No row
        // or no file means not downloaded.
        for (int i = 0; i < mMusicList.size(); i++) {

            if (GreenDaoUtils.getIntance().select(mMusicList.get(i).getId()) == null || !MusicListActivity.isDownloadedFile(mMusicList.get(i))) {
                mMusicList.get(i).setDowload(false);
            } else mMusicList.get(i).setDowload(true);
        }
        mTvMusicNum.setText("已经更新" + mMusicList.size() + "条音频");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindMoreDataToView(MusicNetBean musicNetBean) {
        // The superclass handles the page first; then each new item is flagged the same way as in
        // bindDataToView and appended. The count text shows the running total, for example 20
        // loaded plus 10 more gives 30.
        super.bindMoreDataToView(musicNetBean);
        for (int i = 0; i < musicNetBean.getData().getData().size(); i++) {

            if (GreenDaoUtils.getIntance().select(musicNetBean.getData().getData().get(i).getId()) == null || !MusicListActivity.isDownloadedFile(musicNetBean.getData().getData().get(i))) {
                musicNetBean.getData().getData().get(i).setDowload(false);
            } else {
                musicNetBean.getData().getData().get(i).setDowload(true);
            }

            mMusicList.add(musicNetBean.getData().getData().get(i));
        }

        mTvMusicNum.setText("已经更新" + mMusicList.size() + "条音频");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, int... position) {
        switch (v.getId()) {

            case R.id.iv_music_status:

                // Playing an item makes the bottom player bar visible if it was hidden.
                if (mLyBotton.getVisibility() == View.GONE) {
                    mLyBotton.setVisibility(View.VISIBLE);
                }

                // The list and this listener are handed to PlayerUtils only on the first play;
                // later taps just play the tapped index.
                if (mExoPlayer == null) {
                    mExoPlayer = PlayerUtils.getIntancePlayer();
                    PlayerUtils.getIntance().setPlayerResList(mMusicList);
                    PlayerUtils.getIntance().setMusicListener(this);
                    mIvPlayer.setSelected(true);
                }
                PlayerUtils.getIntance().playToMusic(position[0]);
                break;

            default:
                // Any other click opens the details screen with the whole list; the cast works
                // because mMusicList is an ArrayList.
                Bundle bundle = new Bundle();
                bundle.putSerializable("music_list", (Serializable) mMusicList);
                jumpActivity(bundle, MusicDetailsActivity.class);

                break;

        }

    }

    @Subscribe
    public void updateMusic(UpdateMusicEvent updateEvent) {
        // The size check stops a stale AppConfig.MUSIC_POSITION from indexing past a list that has
        // since shrunk, and the id check makes sure the event is about the item at that position.
        if (updateEvent != null && AppConfig.MUSIC_POSITION < mMusicList.size()) {
            if (mMusicList.get(AppConfig.MUSIC_POSITION).getId() == updateEvent.getMusicBean().getId()) {
                mTvMusicInfo.setText(mMusicList.get(AppConfig.MUSIC_POSITION).getTitle());
                mTvMusicTime.setText(DateUtils.getMin(mMusicList.get(AppConfig.MUSIC_POSITION).getAudio_time()) + "-" + mMusicList.get(AppConfig.MUSIC_POSITION).getAudio_tag());
                if (mExoPlayer == null) {
                    mExoPlayer = PlayerUtils.getIntancePlayer();
                }
                // A playing player hides the close button and selects the play icon; a paused one
                // shows the button and clears the icon.
                if (PlayerUtils.getIntancePlayer().getPlayWhenReady()) {
                    mIvCloseMusicLy.setVisibility(View.GONE);
                    mIvPlayer.setSelected(true);
                } else {
                    mIvCloseMusicLy.setVisibility(View.VISIBLE);
                    mIvPlayer.setSelected(false);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the player reference means the next view will hand over the list and listener
        // again on its first play.
        mExoPlayer = null;
        EventBus.getDefault().unregister(this);
        // Unbinding nulls the bound views, and musicChange's null check on mVCircle depends on
        // that.
        ButterKnife.unbind(this);

    }

    @Override
    public void musicChange(boolean changMusic, long position) {
        // The view may already be unbound when a player callback arrives. Example: position 30000
        // against a duration of 120000 gives 0.25, or 90 degrees. Both values must be in the same
        // unit.
        if (mVCircle != null) {
            // Progress ratio mapped to a full circle
            mVCircle.setAngle(Float.valueOf(String.valueOf(Double.valueOf(position).doubleValue() / Double.valueOf(PlayerUtils.getIntancePlayer().getDuration()).doubleValue())) * 360.0F);
        }

    }

    @OnClick({R.id.iv_next, R.id.iv_close_music_ly, R.id.v_circle, R.id.tv_down, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                // Skipping ahead is left to PlayerUtils; the UI then updates when the matching
                // UpdateMusicEvent arrives.
                PlayerUtils.getIntance().nextMusic();
                break;
            case R.id.iv_close_music_ly:
                if (mLyBotton.getVisibility() == View.VISIBLE) {
                    mLyBotton.setVisibility(View.GONE);
                }
                break;
            case R.id.v_circle:
                controlMusic();
                break;
            case R.id.tv_down:
                jumpActivity(null, MusicListActivity.class);
                break;
            case R.id.tv_sort:
                // Sorting changes the order through the presenter; the list comes back through
                // bindDataToView.
                mPresenter.setOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Requires mExoPlayer to be set, meaning playback has already been started from an item tap in
     * this view.
     */
    public void controlMusic() {
        // Toggles the player: if it is playing it pauses and shows the close button, otherwise it
        // resumes and hides it. The adapter is refreshed afterwards so the rows' status icons
        // match.
        if (mExoPlayer.getPlayWhenReady()) {

            PlayerUtils.getIntance().setPauseOrPlay(false);
            mIvCloseMusicLy.setVisibility(View.VISIBLE);
            mIvPlayer.setSelected(false);
        } else {
            PlayerUtils.getIntance().setPauseOrPlay(true);
            mIvCloseMusicLy.setVisibility(View.GONE);
            mIvPlayer.setSelected(true);
        }
        mAdapter.notifyDataSetChanged();
    }
}
