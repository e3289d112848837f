/*
 * Shows the recommendation tab: a list of news rows with ads spliced in, under a header with a
 * banner, a rotating headline ticker and a music entry, plus a bottom player bar. The presenter
 * from getPresenter loads data. bindDataToView rebuilds the lists on a refresh and
 * bindMoreDataToView appends a page, both feeding mList, which the adapter from getChildAdapter
 * reads. Playback goes through the shared PlayerUtils player, with AppConfig.MUSIC_POSITION as the
 * current track. EventBus events keep the header and bar in sync, from registration in initView
 * until onDestroyView unregisters and stops the ticker's Handler loop.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.eventbus.UpdateMusicEvent;
import com.dalrania.lightinquiry.globle.AppConfig;
import com.dalrania.lightinquiry.netbean.FlashBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.RecomedBean;
import com.dalrania.lightinquiry.netbean.model.MusicModel;
import com.dalrania.lightinquiry.ui.activity.MusicDetailsActivity;
import com.dalrania.lightinquiry.ui.activity.VideoDetailsActivity;
import com.dalrania.lightinquiry.ui.activity.WebViewActivity;
import com.dalrania.lightinquiry.ui.activity.WebViewNewActivity;
import com.dalrania.lightinquiry.ui.adapter.RecommentAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.ui.presenter.RecommentPresenter;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.GlideImageLoader;
import com.dalrania.lightinquiry.utils.PlayerUtils;
import com.dalrania.lightinquiry.frame.view.AutoVerticalScrollTextView;
import com.dalrania.lightinquiry.views.CircleView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐
 */
public class RecommentFragments extends BaseListFragment<NetBean> implements VhOnItemOnClickListener, View.OnClickListener,PlayerUtils.MusicListener {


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
    /**
     * The header is inflated in initView and handed to the adapter; the banner, ticker and music
     * views below are found inside it, not in the fragment layout.
     */
    private View mHeadView;
    private Banner mBanner;
    /**
     * Counts the ads placed so far, which fixes where the next one goes; a refresh resets it, and
     * later pages carry it on.
     */
    private int index;
    private RecommentPresenter mPresenter;
    private RecommentAdapter mAdapter;
    private AutoVerticalScrollTextView mScrollTextView;

    /**
     * Rows the adapter shows, in display order: news items with type 1 and ads with type 2.
     */
    private List<FlashBean> mList = new ArrayList<>();
    /**
     * Banner image URLs, kept index-aligned with mAdBeanList so a banner click at position i finds
     * its slide.
     */
    private List<String> mListStr = new ArrayList<>();
    private List<RecomedBean.RecomedDataBean.SlideBean> mAdBeanList = new ArrayList<>();
    private List<RecomedBean.RecomedDataBean.NewsFlashBean> mFlash = new ArrayList<>();
    private List<MusicModel> mMusic = new ArrayList<>();
    private TextView mTvMusicText;
    private TextView mTvMusiceStatue;
    private LinearLayout mLyMusiceStatue;
    /**
     * Set once playback has been started or adopted here; while it is null, the next header tap
     * starts the player instead of toggling it.
     */
    private SimpleExoPlayer mExoPlayer;

    public static Fragment getIntance() {
        return new RecommentFragments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recomment;
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView = View.inflate(getActivity(), R.layout.item_recomed_head, null);
        mScrollTextView = (AutoVerticalScrollTextView) mHeadView.findViewById(R.id.scro_textview);
        mBanner = (Banner) mHeadView.findViewById(R.id.banner);
        mTvMusicText = (TextView) mHeadView.findViewById(R.id.tv_music_text);
        mTvMusiceStatue = (TextView) mHeadView.findViewById(R.id.tv_music_statue);
        mLyMusiceStatue = (LinearLayout) mHeadView.findViewById(R.id.ly_listsner);

        if (mAdapter != null) {
            mAdapter.setHeadView(mHeadView);
        }

        // Paired with the unregister in onDestroyView; updateMusic receives events only between
        // the two.
        EventBus.getDefault().register(this);
        // When an item reports it was read, the whole list is redrawn so the read state shows.
        mAdapter.setOnisReadListener(new RecommentAdapter.OnisReadListener() {
            @Override
            public void onReadClick() {
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();
        //设置bannder
        if (mBanner != null) {
            // The banner position indexes mAdBeanList, which was filled in the same order as the
            // banner images.
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    Bundle bundle = new Bundle();
                    // The slide type picks the target. Types 1, 3 and 5 open WebViewNewActivity
                    // with type 2, 3 and 1. Type 2 opens the video page with the id as a string.
                    // Type 4 opens a link, and types 6 and 7 do nothing.
                    if (mAdBeanList.get(i).getType() == 1) {
                        bundle.putInt("id", mAdBeanList.get(i).getMid());
                        bundle.putInt("type", 2);
                        bundle.putString("is_banner","0");
                        jumpActivity(bundle,WebViewNewActivity.class);
                    } else if (mAdBeanList.get(i).getType() == 2) {
                        bundle.putString("id", String.valueOf(mAdBeanList.get(i).getMid()));
                        jumpActivity(bundle, VideoDetailsActivity.class);
                    } else if (mAdBeanList.get(i).getType() == 3) {

                        bundle.putInt("id", mAdBeanList.get(i).getMid());
                        bundle.putInt("type", 3);
                        bundle.putString("is_banner","0");
                        jumpActivity(bundle,WebViewNewActivity.class);


                    } else if (mAdBeanList.get(i).getType() == 4) {
                        // When have_link_url is 1, the link goes to an outside app through
                        // ACTION_VIEW; otherwise it loads in the in-app WebViewActivity under the
                        // title 详情.
                        if (mAdBeanList.get(i).getHave_link_url() == 1) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(mAdBeanList.get(i).getLink()));
                            startActivity(intent);
                        } else {
                            bundle.putString("title", "详情");
                            bundle.putString("url", mAdBeanList.get(i).getLink());
                            jumpActivity(bundle, WebViewActivity.class);
                        }


                    } else if (mAdBeanList.get(i).getType() == 5) {

                        bundle.putInt("id", mAdBeanList.get(i).getMid());
                        bundle.putInt("type", 1);
                        bundle.putString("is_banner","0");
                        jumpActivity(bundle,WebViewNewActivity.class);
                    } else if (mAdBeanList.get(i).getType() == 6) {
                    } else if (mAdBeanList.get(i).getType() == 7) {
                    }
                }
            });
        }

        // All three header views route to onClick, which tells them apart by id.
        mLyMusiceStatue.setOnClickListener(this);
        mTvMusicText.setOnClickListener(this);
        mScrollTextView.setOnClickListener(this);
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // The adapter is also kept in mAdapter, so the bind methods can notify it after changing
        // mList.
        return mAdapter = new RecommentAdapter(getActivity(), mList, this);
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter = new RecommentPresenter(this);
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        if (netBean instanceof RecomedBean) {
            // A response with no data leaves every list and view as it was.
            if (((RecomedBean) netBean).getData() == null) return;
            // A refresh stops any playing track and releases both this reference and the shared
            // player, so the next header tap starts playback afresh.
            if (mExoPlayer!=null){
                mExoPlayer.release();
                mExoPlayer=null;
                PlayerUtils.getIntance().releasePlayer();
            }
            // mList is always cleared. Each other list is cleared only when its section is
            // present, so a missing section keeps the old banner, ticker or music.
            mList.clear();
            if (((RecomedBean) netBean).getData().getSlide() != null) {
                mListStr.clear();
                mAdBeanList.clear();
                for (int i = 0; i < ((RecomedBean) netBean).getData().getSlide().size(); i++) {
                    mListStr.add(((RecomedBean) netBean).getData().getSlide().get(i).getImage());
                }
                mAdBeanList.addAll(((RecomedBean) netBean).getData().getSlide());
                mBanner.setImages(mListStr).setImageLoader(new GlideImageLoader()).start();
            }
            if (((RecomedBean) netBean).getData().getNews_flash() != null) {
                mFlash.clear();
                mFlash.addAll(((RecomedBean) netBean).getData().getNews_flash());
                if (mFlash.size() > 0) {
                    mScrollTextView.setText(Html.fromHtml(((RecomedBean) netBean).getData().getNews_flash().get(0).getName()));
                }
                // Pending ticks are removed first, so repeated refreshes still leave a single
                // 3-second loop; this first tick runs at once.
                mHandler.removeMessages(2);
                mHandler.sendEmptyMessage(2);
            }

            // The bottom bar is hidden because the player it controlled was just released.
            if (mLyBotton.getVisibility()==View.VISIBLE){
                mLyBotton.setVisibility(View.GONE);
            }

            if (((RecomedBean) netBean).getData().getMusic() != null) {
                mMusic.clear();
                mMusic.addAll(((RecomedBean) netBean).getData().getMusic());
                if (mMusic.size() > 0) {
                    mTvMusicText.setText(mMusic.get(0).getTitle());
                }
            }


            // All news rows are added first; ads are then inserted between them.
            if (((RecomedBean) netBean).getData().getKuaixun() != null) {
                for (int i = 0; i < ((RecomedBean) netBean).getData().getKuaixun().size(); i++) {
                    FlashBean flashBean = new FlashBean();
                    flashBean.setKuaixunBean(((RecomedBean) netBean).getData().getKuaixun().get(i));
                    flashBean.setType(1);
                    mList.add(flashBean);
                }
            }
            if (((RecomedBean) netBean).getData().getAd() != null) {


                // The nth ad goes to position n*5+(n-1), that is 5, 11, 17 and so on: one ad after
                // every five news rows, since each earlier ad shifts the later rows by one. With
                // 12 news rows and 3 ads, ad 1 goes to 5 (size 13) and ad 2 to 11 (size 14). Ad 3
                // would need 17 < 14, so it is dropped, though index still counts it.
                index = 0;
                for (int i = 0; i < ((RecomedBean) netBean).getData().getAd().size(); i++) {
                    FlashBean flashBean = new FlashBean();
                    flashBean.setAdBean(((RecomedBean) netBean).getData().getAd().get(i));
                    flashBean.setType(2);
                    index++;
                    if (index * 5 + (index - 1) < mList.size()) {
                        mList.add(index * 5 + (index - 1), flashBean);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {
        if (netBean instanceof RecomedBean) {
            if (((RecomedBean) netBean).getData() == null) return;
            if (((RecomedBean) netBean).getData().getKuaixun() != null) {
                for (int i = 0; i < ((RecomedBean) netBean).getData().getKuaixun().size(); i++) {
                    FlashBean flashBean = new FlashBean();
                    flashBean.setKuaixunBean(((RecomedBean) netBean).getData().getKuaixun().get(i));
                    flashBean.setType(1);
                    mList.add(flashBean);
                }
            }
            if (((RecomedBean) netBean).getData().getAd() != null) {

                for (int i = 0; i < ((RecomedBean) netBean).getData().getAd().size(); i++) {
                    FlashBean flashBean = new FlashBean();
                    flashBean.setAdBean(((RecomedBean) netBean).getData().getAd().get(i));
                    flashBean.setType(2);
                    // index is not reset here, so ad slots continue the same pattern across pages.
                    // With index at 2 and 14 rows, appending 10 news rows gives 24, and the next
                    // ad goes to 3*5+2 = 17.
                    index++;
                    if (index * 5 + (index - 1) < mList.size()) {
                        mList.add(index * 5 + (index - 1), flashBean);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View v, int... position) {
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_music_text:
                // The whole track list is passed; the cast holds because mMusic is always the
                // ArrayList created at its declaration.
                bundle.putSerializable("music_list", (Serializable) mMusic);
                jumpActivity(bundle, MusicDetailsActivity.class);
                break;
            case R.id.ly_listsner:
                // With no tracks loaded, the tap does nothing, not even showing the bar.
                if (mMusic.size() == 0) {
                    break;
                }
                if (mLyBotton.getVisibility() == View.GONE) {
                    mLyBotton.setVisibility(View.VISIBLE);
                }
                // Once a player is held, taps toggle play and pause. The first tap instead takes
                // the shared player, hands it the list and registers this fragment as its
                // listener.
                if (mExoPlayer!=null){
                    controlMusic();
                }else {
                    mTvMusicText.setSelected(true);
                    mTvMusiceStatue.setSelected(true);
                    mExoPlayer = PlayerUtils.getIntancePlayer();
                    PlayerUtils.getIntance().setPlayerResList(mMusic);
                    PlayerUtils.getIntance().setMusicListener(this);
                    mIvPlayer.setSelected(true);
                    // Title and time come from AppConfig.MUSIC_POSITION, the shared current-track
                    // index, not from the first track.
                    mTvMusicInfo.setText(mMusic.get(AppConfig.MUSIC_POSITION).getTitle());
                    mTvMusicTime.setText(DateUtils.getMin(mMusic.get(AppConfig.MUSIC_POSITION).getAudio_time()) + "-" + mMusic.get(AppConfig.MUSIC_POSITION).getAudio_tag());

                }

                break;
            case R.id.scro_textview:
                if (mFlash.size() > 0) {
                    // textIndex modulo the list size picks the same flash item the ticker last
                    // switched to.
                    bundle.putInt("id", mFlash.get(textIndex % mFlash.size()).getId());
                    bundle.putInt("type", 1);
                    jumpActivity(bundle, WebViewNewActivity.class);
                }
                break;
        }
    }

    /**
     * Toggles by the player's play-when-ready flag. When playing, it pauses, clears the selected
     * state of the three indicators and shows the close icon; when paused, it resumes and does the
     * reverse. mExoPlayer must be set before this is called.
     */
    public void controlMusic(){
        if (mExoPlayer.getPlayWhenReady()) {
            mTvMusicText.setSelected(false);
            mTvMusiceStatue.setSelected(false);
            mIvPlayer.setSelected(false);
            PlayerUtils.getIntance().setPauseOrPlay(false);
            mIvCloseMusicLy.setVisibility(View.VISIBLE);
        } else {
            mTvMusicText.setSelected(true);
            PlayerUtils.getIntance().setPauseOrPlay(true);
            mTvMusiceStatue.setSelected(true);
            mIvPlayer.setSelected(true);
            mIvCloseMusicLy.setVisibility(View.GONE);
        }
    }


    /**
     * Counts ticker steps and is never reset; the modulo in each use keeps it inside mFlash.
     */
    private int textIndex;
    /**
     * Created without a Looper argument, so it runs on the thread that constructs the fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick schedules the next one 3 seconds later and advances the ticker; an empty
            // mFlash ends the loop because nothing is rescheduled.
            if (mFlash.size() > 0) {
                mHandler.sendEmptyMessageDelayed(2, 3000);
                textIndex++;
                if (mScrollTextView != null) {
                    mScrollTextView.next();
                    // An empty name leaves the previous text in place after the scroll.
                    if (!TextUtils.isEmpty(mFlash.get(textIndex % mFlash.size()).getName())) {
                        mScrollTextView.setText(Html.fromHtml(mFlash.get(textIndex % mFlash.size()).getName()));
                    }
                }
            }
        }
    };

    @OnClick({R.id.ly_botton, R.id.iv_next, R.id.iv_close_music_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_botton:
                controlMusic();
                break;
            case R.id.iv_next:
                PlayerUtils.getIntance().nextMusic();
                break;
            case R.id.iv_close_music_ly:
                mLyBotton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void musicChange(boolean isChange, long currentPosition) {

    }



    @Subscribe
    public void updateMusic(UpdateMusicEvent event) {
        if (event != null && AppConfig.MUSIC_POSITION < mMusic.size() && mMusic.get(AppConfig.MUSIC_POSITION).getId() == event.getMusicBean().getId()) {
            mTvMusicText.setText(mMusic.get(AppConfig.MUSIC_POSITION).getTitle());
            mTvMusicInfo.setText(mMusic.get(AppConfig.MUSIC_POSITION).getTitle());
            mTvMusicTime.setText(DateUtils.getMin(mMusic.get(AppConfig.MUSIC_POSITION).getAudio_time()) + "-" + mMusic.get(AppConfig.MUSIC_POSITION).getAudio_tag());
            // Adopting the shared player here means a later header tap toggles it rather than
            // starting it again.
            if (mExoPlayer==null){
                mExoPlayer = PlayerUtils.getIntancePlayer();
            }
            // The indicators follow the shared player's state, set the same way controlMusic sets
            // them for playing or paused.
            if (PlayerUtils.getIntancePlayer().getPlayWhenReady()) {
                mTvMusicText.setSelected(true);
                mTvMusiceStatue.setSelected(true);
                mIvPlayer.setSelected(true);
                mIvCloseMusicLy.setVisibility(View.GONE);
            }else {
                mTvMusicText.setSelected(false);
                mTvMusiceStatue.setSelected(false);
                mIvPlayer.setSelected(false);
                mIvCloseMusicLy.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.v("sssss","ssssssssssssss");
        // Unregistering and dropping all queued messages stop events and the ticker loop from
        // touching views after they are gone.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);

    }



}
