/*
 * Drives the home tab: it asks HomeFragmentPresenterIml for data, receives each response type
 * separately in bindDataToView, and rebuilds the banner, the audio list, a horizontal item row, a
 * scrolling headline ticker and a news list from them. It also runs a small player bar on the
 * shared PlayerFactory player. The current track's URL, title and speaker are kept in Hawk, and
 * the queue in App.urlList, App.audioMap and App.medioUrlIndex, so later refreshes and other
 * screens read the same state. One Handler drives two repeating jobs: message 1 updates the
 * elapsed time and progress ring, and message 2 advances the headline ticker. Both are dropped in
 * onStop or when the fragment is hidden, and restarted through updatePlayerState. Several taps are
 * gated on the Hawk "isLogin" flag and fall back to MainActivity.switchDialog, so the fragment
 * must be hosted by MainActivity.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseFrameFragment;
import com.dalrania.lightinquiry.frame.eventbus.DownloadObj;
import com.dalrania.lightinquiry.frame.eventbus.NetEventBus;
import com.dalrania.lightinquiry.frame.eventbus.ResetPlayerEvent;
import com.dalrania.lightinquiry.frame.imageutils.GlideCircleTransform;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.AudioBean;
import com.dalrania.lightinquiry.frame.net.bean.BannerBean;
import com.dalrania.lightinquiry.frame.net.bean.DetailSelectBean;
import com.dalrania.lightinquiry.frame.net.bean.FlashDataBean;
import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;
import com.dalrania.lightinquiry.frame.net.bean.HomeXJListBean;
import com.dalrania.lightinquiry.frame.net.bean.NewsFlashBean;
import com.dalrania.lightinquiry.frame.net.bean.NewsFlashTextBean;
import com.dalrania.lightinquiry.frame.presenter.iml.HomeFragmentPresenterIml;
import com.dalrania.lightinquiry.frame.ui.CusImageView;
import com.dalrania.lightinquiry.frame.ui.activity.AudioDetailAty;
import com.dalrania.lightinquiry.frame.ui.activity.HomeNewsFlashActivity;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.SearchAty;
import com.dalrania.lightinquiry.frame.ui.activity.VedioActivity;
import com.dalrania.lightinquiry.frame.ui.activity.WebViewActivity;
import com.dalrania.lightinquiry.frame.ui.adapter.LookBokeDetailActivity;
import com.dalrania.lightinquiry.frame.ui.widget.HXiaoJiangItemView;
import com.dalrania.lightinquiry.frame.ui.widget.HomeBokeItemView;
import com.dalrania.lightinquiry.frame.ui.widget.HomeKonwledgeItemView;
import com.dalrania.lightinquiry.frame.ui.widget.HomeKowledgeView;
import com.dalrania.lightinquiry.frame.utils.FileUtils;
import com.dalrania.lightinquiry.frame.utils.TimeUtils;
import com.dalrania.lightinquiry.frame.utils.audio.Download2Task;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.frame.view.AutoVerticalScrollTextView;
import com.dalrania.lightinquiry.frame.view.CircleView;
import com.dalrania.lightinquiry.frame.view.HomeNewsFlashItemView;
import com.dalrania.lightinquiry.frame.view.HomeSpringView;
import com.dalrania.lightinquiry.frame.utils.Constants;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.ui.aty.menuLeft.SystemMessageAty;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.orhanobut.hawk.Hawk;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFrameFragment<NetBean> implements View.OnClickListener {


    private LinearLayout h_container;
    private RelativeLayout slide;
    private RelativeLayout slidermenu;
    private DrawerLayout drawerLayout;
    private ImageView msg;
    private ImageView search;
    private HomeKowledgeView homeKowledgeView;
    /**
     * Full list from the latest audio response, not just the three items shown; App.medioUrlIndex
     * is read as a position in this list.
     */
    private List<AudioBean.DataBean> audioList = new ArrayList<>();
    /**
     * Set to the PlayerFactory instance only once a non-empty audio response arrives. Until then
     * it is null, so the progress tick does nothing and no listener is attached.
     */
    private SimpleExoPlayer player;
    private RelativeLayout mRlPlayerGroup;
    private ImageView mIvPlayer;
    private ImageView mIvClose;
    CircleView mIvAnim;
    private TextView mTvVoiceTitle;
    private TextView mTvVoiceContent;
    private TextView mTvVoiceTime;
    private LinearLayout home_boke_contanier;
    private HomeSpringView springview;
    /**
     * Set when the user closes the player bar; while true, scrolling no longer shows or hides the
     * bar. updatePlayer clears it.
     */
    private boolean isShowPlayerManager;
    /**
     * False for the first onResume, so the player bar is not refreshed on initial display; every
     * later resume refreshes it.
     */
    private boolean isNeedRefresh;
    private MZBannerView mMzbanner;
    private MZHolderCreator mzHolderCreator;
    private HomeFragmentPresenterIml homeFragmentPresenterIml;
    private List<BannerBean.DataBean> mBannerList = new ArrayList<>();
    private AutoVerticalScrollTextView mAutoVerticalScrollTextView;
    /**
     * Counter that only grows; the headline shown is textIndex modulo the size of textDataBean, so
     * it needs no wrapping.
     */
    private int textIndex;
    /**
     * Up to five headlines cycled by the ticker.
     */
    private List<FlashDataBean> textDataBean = new ArrayList<>();
    /**
     * Every item of the latest news response. The first five are shown at once and the rest are
     * added by addMore on load-more.
     */
    private List<FlashDataBean> recommendData = new ArrayList<>();
    private int count;
    /**
     * The one listener this fragment keeps on the shared player. addListsnet swaps it and
     * onDestroy removes it, so listeners do not pile up on a player that outlives the fragment.
     */
    private ExoPlayer.EventListener mPlayerListener;

    /**
     * Runs both repeating jobs on the main thread. Each case reschedules itself, so removing
     * pending messages before sending is what keeps a single chain per job.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Reschedules only while a player is set and its position is non-zero, so a
                    // stopped or reset player ends the chain. The ring angle is position over
                    // duration times 360: 30000 ms into a 120000 ms track gives 90 degrees. The
                    // String round trip turns the double into a float.
                    if (player != null) {
                        mTvVoiceTime.setText(TimeUtils.stampToDateMs(String.valueOf(PlayerFactory.getInstance().getCurrentPosition())));
                        if (0 != PlayerFactory.getInstance().getCurrentPosition()) {
                            mHandler.sendEmptyMessageDelayed(1, 1000);
                            mIvAnim.setAngle(Float.valueOf(String.valueOf((Double.valueOf(PlayerFactory.getInstance().getCurrentPosition())) / (Double.valueOf(PlayerFactory.getInstance().getDuration())) * 360)));
                        }
                    }
                    break;
                case 2:
                    // Advances before showing. With three headlines the ticks display items 1, 2,
                    // 0, 1 and so on every 3000 ms, and an empty list ends the chain.
                    if (textDataBean.size() > 0) {
                        mHandler.sendEmptyMessageDelayed(2, 3000);
                        textIndex++;
                        mAutoVerticalScrollTextView.next();
                        mAutoVerticalScrollTextView.setText(textDataBean.get(textIndex % textDataBean.size()).getTitle());
                    }
                    break;
                default:
                    break;

            }

        }

    };

    /**
     * Creates the presenter and keeps a typed reference, so the refresh and retry paths can call
     * refreshNetData on it.
     */
    @Override
    protected BasePresenter getPresenter() {
        homeFragmentPresenterIml = new HomeFragmentPresenterIml(this);
        return homeFragmentPresenterIml;
    }

    @Override
    protected void initChildEvent() {

    }

    @Override
    protected void initChildView(View view) {
        final MainActivity activity = (MainActivity) getActivity();
        springview = (HomeSpringView) view.findViewById(R.id.springview);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setHeader(new DefaultHeader(getContext()));
        springview.setFooter(new DefaultFooter(getContext()));
        // Refresh disables the pull view until closeRefreshView re-enables it, which happens when
        // any response or the empty view arrives. The banner is paused during the reload and
        // restarted by getBannerData if it has more than one page.
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mMzbanner.pause();
                springview.setEnable(false);
                homeFragmentPresenterIml.refreshNetData();
            }

            // Load-more makes no request; it appends the rest of the already fetched news list
            // held in recommendData.
            @Override
            public void onLoadmore() {
                springview.setEnable(false);
                closeRefreshView();
                addMore(recommendData);
            }
        });
        // Logged-in users get the tap forwarded to MainActivity's own click handler with this
        // view; others see the login dialog. "isLogin" reads as false when it was never stored.
        view.findViewById(R.id.xj_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = Hawk.get("isLogin", false);
                if (isLogin) {
                    activity.onClick(v);
                } else {
                    ((MainActivity) getActivity()).switchDialog();
                }
            }
        });
        home_boke_contanier = (LinearLayout) view.findViewById(R.id.home_boke_contanier);
        // The view with id search opens the system message screen; the one with id search2 below
        // opens search.
        msg = (ImageView) view.findViewById(R.id.search);
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = Hawk.get("isLogin", false);
                if (isLogin) {
                    startActivity(new Intent(getActivity(), SystemMessageAty.class));
                } else {
                    ((MainActivity) getActivity()).switchDialog();
                }
            }
        });
        search = (ImageView) view.findViewById(R.id.search2);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = Hawk.get("isLogin", false);
                if (isLogin) {
                    startActivity(new Intent(getActivity(), SearchAty.class));
                } else {
                    ((MainActivity) getActivity()).switchDialog();
                }
            }
        });
        slidermenu = (RelativeLayout) view.findViewById(R.id.slider_menu);
        homeKowledgeView = (HomeKowledgeView) view.findViewById(R.id.home_kownledgeveiw);
        h_container = (LinearLayout) view.findViewById(R.id.h_container);

        mMzbanner = (MZBannerView) view.findViewById(R.id.home_banner);
        // Pages change over 1000 ms and advance every 3000 ms, with no indicator.
        mMzbanner.setDuration(1000);
        mMzbanner.setDelayedTime(3000);
        mMzbanner.setIndicatorVisible(false);
        // The banner type is parsed from a string on each tap. Type 1 opens a web page on the
        // link, using the description as title and content. Type 2 opens the video screen for mid.
        // Type 3 fetches the detail for mid and opens the audio detail screen once it arrives. Any
        // other type does nothing.
        mMzbanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, final int position) {
                // A non-numeric type, a position outside mBannerList or a missing user bean throws
                // inside this block, and the tap is ignored.
                try {
                    if (Integer.valueOf(mBannerList.get(position).getType()) == 1) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("title", mBannerList.get(position).getDescription());
                        intent.putExtra("content", mBannerList.get(position).getDescription());
                        intent.putExtra("url", mBannerList.get(position).getLink());
                        intent.putExtra("share_url", mBannerList.get(position).getLink());
                        intent.putExtra("share_img_url", "");
                        intent.putExtra("id", "");
                        startActivity(intent);

                    } else if (Integer.valueOf(mBannerList.get(position).getType()) == 2) {

                        VedioActivity.startVedioActivity(getContext(), MainActivity.userbean.getId(), mBannerList.get(position).getMid());
                    } else if (Integer.valueOf(mBannerList.get(position).getType()) == 3) {

                        Net.getUserApiIml().detail_select(Integer.valueOf((mBannerList.get(position).getMid())), new NetSubscriber<DetailSelectBean>(new SubscriberListener<DetailSelectBean>(null) {
                            @Override
                            public void onNext(DetailSelectBean data) {
                                // The page URLs are built from mid on NET_HOST, while the audio
                                // URL, title, id, synopsis and speaker picture come from the
                                // fetched detail.
                                AudioDetailAty.startAty(getActivity(), AppConfig.NET_HOST + "/api/detail/forcus.html?id=" + mBannerList.get(position).getMid(), AppConfig.NET_HOST + "/api/Detail/detail?id=" + mBannerList.get(position).getMid(), data.getData().getAudio_url(), data.getData().getTitle(), data.getData().getId(), data.getData().getSynopsis(), data.getData().getSpeaker_picture_url());
                            }
                        }));
                    }
                } catch (Exception e) {

                }
            }
        });

        // The banner asks this creator for a holder per page, so each call returns a new
        // BannerHolder.
        mzHolderCreator = new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerHolder();
            }
        };

        // Opens MainActivity's drawer on its slide view for logged-in users.
        slidermenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = Hawk.get("isLogin", false);
                if (isLogin) {
                    activity.drawerLayout.openDrawer(activity.slide);
                } else {
                    ((MainActivity) getActivity()).switchDialog();
                }
            }
        });

        mRlPlayerGroup = (RelativeLayout) view.findViewById(R.id.rl_palyer_group);
        mIvPlayer = (ImageView) view.findViewById(R.id.iv_player);
        mIvAnim = (CircleView) view.findViewById(R.id.iv_player_anim);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        mTvVoiceTitle = (TextView) view.findViewById(R.id.tv_voice_title);
        mTvVoiceContent = (TextView) view.findViewById(R.id.tv_voice_time_and_singer);
        mTvVoiceTime = (TextView) view.findViewById(R.id.tv_voice_time);
        mIvPlayer.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mRlPlayerGroup.setOnClickListener(this);
        mAutoVerticalScrollTextView = (AutoVerticalScrollTextView) view.findViewById(R.id.scro_textview);
        // A positive scroll distance shows the player bar and zero or negative hides it, unless
        // the user closed the bar with the close button.
        springview.setOnscrollListener(new HomeSpringView.OnScrollListener() {
            @Override
            public void onScroll(float distance) {
                if (!isShowPlayerManager) {
                    if (distance > 0) {
                        mRlPlayerGroup.setVisibility(View.VISIBLE);
                    } else {
                        mRlPlayerGroup.setVisibility(View.GONE);
                    }
                }


            }
        });

        // Registered here and unregistered in onDestroy; the subscribers are resetPlayer and
        // netState.
        EventBus.getDefault().register(this);
        mIvNoNet.setOnClickListener(this);
        mAutoVerticalScrollTextView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_home_frg;
    }

    /**
     * Each response type arrives on its own call, so one call rebuilds only the matching section.
     * Every call first restores the content view and ends any refresh or load-more in progress.
     */
    @Override
    public void bindDataToView(NetBean netBean) {
        contanier.setVisibility(View.VISIBLE);
        mIvNoNet.setVisibility(View.GONE);
        closeRefreshView();
        if (netBean instanceof BannerBean) {
            getBannerData((BannerBean) netBean);
        }
        if (netBean instanceof AudioBean) {
            bindDataKonwledge((AudioBean) netBean);
        }
        if (netBean instanceof HomeXJListBean) {
            bindHomeXJlistData((HomeXJListBean) netBean);
        }
        if (netBean instanceof NewsFlashBean) {
            bindHomeNewsFlaseText((NewsFlashBean) netBean);
        }
    }

    /**
     * Ends the refresh and swaps the content for the no-network image; tapping that image retries
     * through onClick.
     */
    @Override
    public void showNullView() {
        closeRefreshView();
        contanier.setVisibility(View.GONE);
        mIvNoNet.setVisibility(View.VISIBLE);
    }

    /**
     * Clears and rebuilds the row with one item view per entry. A click looks the entry up by its
     * index at tap time and opens the video screen with the entry id as a string.
     */
    private void bindHomeXJlistData(final HomeXJListBean bean) {
        h_container.removeAllViews();
        for (int i = 0; i < bean.getData().getData().size(); i++) {
            HXiaoJiangItemView child = new HXiaoJiangItemView(getContext());
            HomeXJListBean.DataBeanX.DataBean dataBean = bean.getData().getData().get(i);
            child.bindData(dataBean);
            final int finalI = i;
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isLogin = Hawk.get("isLogin", false);
                    if (isLogin) {
                        MainActivity activity = (MainActivity) getActivity();
                        VedioActivity.startVedioActivity(getContext(), MainActivity.userbean.getId(), bean.getData().getData().get(finalI).getId() + "");
                    } else {
                        ((MainActivity) getActivity()).switchDialog();
                    }
                }
            });
            h_container.addView(child);
        }

    }

    private void bindHomeBokeListData(HomeBokeListBean netBean) {
        if (netBean == null || netBean.getData() == null || netBean.getData().getData() == null || netBean.getData().getData().size() == 0) {
            return;
        }
        home_boke_contanier.removeAllViews();
        for (int i = 0; i < netBean.getData().getData().size(); i++) {
            HomeBokeItemView child = new HomeBokeItemView(getContext());
            final HomeBokeListBean.DataBeanX.DataBean dataBean = netBean.getData().getData().get(i);
            child.bindData(dataBean);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isLogin = Hawk.get("isLogin", false);
                    if (isLogin) {
                        LookBokeDetailActivity.startAty(getContext(), dataBean.getId() + "", dataBean.getUser_id());
                    } else {
                        ((MainActivity) getActivity()).switchDialog();
                    }

                }
            });
            home_boke_contanier.addView(child);
        }

    }

    /**
     * Shows at most the first three audio items, but queues every item's URL in App.urlList so
     * playback can run through the whole list. An empty response leaves the player as it was.
     */
    private void bindDataKonwledge(final AudioBean beans) {
        // Clearing first means a refresh replaces the list rather than appending to it; the queue
        // and the listener index this copy later.
        audioList.clear();
        audioList.addAll(beans.getData());
        homeKowledgeView.clearKonwledgeItem();
        for (int i = 0; i < audioList.size(); i++) {
            // only the first three items are shown
            if (i > 2) {
                break;
            }

            final HomeKonwledgeItemView view = new HomeKonwledgeItemView(getContext());
            // Loads the speaker picture as a 34 dp circle, with a placeholder while it loads.
            Glide.with(getContext()).load(audioList.get(i).getSpeaker_picture_url()).
                    override(DensityUtils.dip2px(getContext(), 34), DensityUtils.dip2px(getContext(), 34)).placeholder(R.mipmap.failed_default).transform(new GlideCircleTransform(getContext())).into(view.getImageView());
            // The tag keeps the item's index, so the click below can set App.medioUrlIndex to the
            // track just opened.
            view.setTag(i);
            view.setTitle(audioList.get(i).getTitle());
            view.setTime(FileUtils.getTime(audioList.get(i).getPlaytime()));
            // Copied into finals for the anonymous listener; each captures this item's values, not
            // those of later items.
            final int id = audioList.get(i).getId();
            final String title = audioList.get(i).getTitle();
            final String audio_url = audioList.get(i).getAudio_url();
            final String speaker_name = audioList.get(i).getSpeaker_name();
            final String share_img_url = audioList.get(i).getSpeaker_picture_url();
            view.setonListener(new HomeKonwledgeItemView.ClickListener() {
                @Override
                public void onClick() {
                    boolean isLogin = Hawk.get("isLogin", false);
                    if (isLogin) {
                        AudioDetailAty.startAty(getContext(), AppConfig.NET_HOST + "/api/detail/forcus.html?id=" + id, AppConfig.NET_HOST + "/api/Detail/detail?id=" + id, audio_url, title, id, speaker_name, share_img_url);
                        App.medioUrlIndex = (int) view.getTag();
                    } else {
                        ((MainActivity) getActivity()).switchDialog();
                    }

                }
            });
            homeKowledgeView.addKonwLedgeItem(view);
        }
        //开启播放列表
        App.urlList.clear();
        // The queue covers every item, including those not shown, and each URL gets a fresh
        // DownloadObj in App.audioMap. A URL that appears twice keeps only the later object.
        for (int i = 0; i < audioList.size(); i++) {
            App.urlList.add(new Download2Task(audioList.get(i).getAudio_url()));
            App.audioMap.put(audioList.get(i).getAudio_url(), new DownloadObj());
        }
        // With nothing to play, the previous player, listener and Hawk values stay as they were.
        if (audioList.isEmpty()) {
            return;
        }
        player = PlayerFactory.getInstance();
        SimpleExoPlayerView simpleExoPlayerView = new SimpleExoPlayerView(getContext());
        // set the player
        simpleExoPlayerView.setPlayer(player);
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                Util.getUserAgent(getContext(), "App"), new DefaultBandwidthMeter());
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The first track becomes the saved current track that updatePlayer and playerMedio read
        // back.
        Hawk.put("player_url", App.urlList.get(0).getUrl());
        Hawk.put("play_title", audioList.get(0).getTitle());
        Hawk.put("play_time", "0");
        Hawk.put("play_singer", audioList.get(0).getSpeaker_name());
        if (!TextUtils.isEmpty(audioList.get(0).getTitle())) {
            mTvVoiceTitle.setText(audioList.get(0).getTitle());
        }
        if (!TextUtils.isEmpty(audioList.get(0).getSpeaker_name())) {
            mTvVoiceContent.setText(audioList.get(0).getSpeaker_name());
        }
        mTvVoiceTime.setText("0");
        // Preparing loads the first track but leaves the player's play-when-ready flag alone, so
        // playback starts only if that flag was already on.
        MediaSource videoSource = new ExtractorMediaSource(Uri.parse(App.urlList.get(0).getUrl()), dataSourceFactory, extractorsFactory, null, null);
        player.prepare(videoSource);
        App.medioUrlIndex = 0;
        //设置图标的高亮
        homeKowledgeView.getChildIndex(App.medioUrlIndex);
        // Attaches the end-of-track listener that advances through App.urlList.
        addListsnet();
    }

    /**
     * A touchType of 1 clears the list first; any other value appends after the existing views. At
     * most five items become views: with 12 items, 5 are shown and all 12 are kept in
     * recommendData for addMore.
     */
    private void bindHomeNewsFlase(NewsFlashTextBean newsFlashTextBean, int touchType) {
        // An empty response leaves both the list and recommendData unchanged.
        if (newsFlashTextBean == null || newsFlashTextBean.getData() == null || newsFlashTextBean.getData().size() == 0) {
            return;
        }
        if (touchType == 1) {
            home_boke_contanier.removeAllViews();
        }
        recommendData.clear();
        recommendData.addAll(newsFlashTextBean.getData());
        for (int i = 0; i < (newsFlashTextBean.getData().size() > 5 ? 5 : newsFlashTextBean.getData().size()); i++) {
            HomeNewsFlashItemView child = new HomeNewsFlashItemView(getContext());
            final FlashDataBean dataBean = newsFlashTextBean.getData().get(i);
            child.bindData(dataBean);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the item's detail page in the web view, with the forcus page as the
                    // share URL and the speaker picture as the share image.
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("title", "详情");
                    intent.putExtra("content", dataBean.getTitle());
                    intent.putExtra("url", AppConfig.NET_HOST + "/api/Detail/detail?id=" + dataBean.getId());
                    intent.putExtra("share_url", AppConfig.NET_HOST + "/api/detail/forcus.html?id=" + dataBean.getId());
                    intent.putExtra("share_img_url", dataBean.getSpeaker_picture_url());
                    intent.putExtra("id", "" + dataBean.getId());
                    startActivity(intent);
                }
            });
            home_boke_contanier.addView(child);
        }
    }

    /**
     * Appends the items not yet shown, plus a footer link to the full news screen. With 8 items
     * and 5 views, indices 5 to 7 are added and the footer brings the count to 9, so the next
     * load-more returns early. With five or fewer items nothing is added and no footer appears.
     */
    private void addMore(List<FlashDataBean> recommendData) {
        if (recommendData.size() == 0 || recommendData.size() <= 5 || (home_boke_contanier.getChildCount() >= recommendData.size())) {
            return;
        }
        // Starts from the current child count, so it relies on the container holding exactly the
        // first items of this same list.
        for (int i = home_boke_contanier.getChildCount(); i < recommendData.size(); i++) {
            HomeNewsFlashItemView child = new HomeNewsFlashItemView(getContext());
            final FlashDataBean dataBean = recommendData.get(i);
            child.bindData(dataBean);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("title", "详情");
                    intent.putExtra("content", dataBean.getTitle());
                    intent.putExtra("url", AppConfig.NET_HOST + "/api/Detail/detail?id=" + dataBean.getId());
                    intent.putExtra("share_url", AppConfig.NET_HOST + "/api/detail/forcus.html?id=" + dataBean.getId());
                    intent.putExtra("share_img_url", dataBean.getSpeaker_picture_url());
                    intent.putExtra("id", "" + dataBean.getId());
                    startActivity(intent);
                }
            });
            home_boke_contanier.addView(child);
        }
        // Footer row, padded 10 px above and below, that opens HomeNewsFlashActivity.
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(0, 10, 0, 10);
        textView.setText("查看更多");
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeNewsFlashActivity.class);
                startActivity(intent);
            }
        });

        home_boke_contanier.addView(textView);

    }

    /**
     * Takes at most five headlines, resets the index and drops any pending tick before starting a
     * new chain, so a refresh never runs two ticker chains.
     */
    private void bindHomeNewsFlaseText(NewsFlashBean newsFlashBean) {
        if (newsFlashBean == null || newsFlashBean.getData() == null || newsFlashBean.getData().size() <= 0) {
            return;
        }
        textIndex = 0;
        textDataBean.clear();
        mHandler.removeMessages(2);
        for (int i = 0; i < (newsFlashBean.getData().size() > 5 ? 5 : newsFlashBean.getData().size()); i++) {
            textDataBean.add(newsFlashBean.getData().get(i));
        }
        // Shows the first headline at once; the immediate message then advances to the second.
        mAutoVerticalScrollTextView.setText(newsFlashBean.getData().get(0).getTitle());
        mHandler.sendEmptyMessage(2);
    }

    /**
     * Removing the old listener first keeps exactly one listener from this fragment on the player,
     * even after repeated refreshes.
     */
    private void addListsnet() {
        if (mPlayerListener != null) {
            player.removeListener(mPlayerListener);
        }
        mPlayerListener = new ExoPlayer.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {
                mTvVoiceTime.setText(TimeUtils.stampToDateMs(String.valueOf(PlayerFactory.getInstance().getCurrentPosition())));
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            // While play-when-ready is on, the one-second tick is restarted; when it is off, the
            // tick stops. Removing before sending keeps a single chain.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playWhenReady) {
                    mHandler.removeMessages(1);
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    mHandler.removeMessages(1);
                }
                // At the end of a track the index moves on. With four URLs, finishing index 3
                // makes it 4, which equals the size, so only a toast is shown and the index stays
                // at 4.
                if (playWhenReady && playbackState == ExoPlayer.STATE_ENDED) {
                    App.medioUrlIndex += 1;
                    if (App.medioUrlIndex >= App.urlList.size()) {
                        Toast.makeText(getActivity(), "已经是最后一首", Toast.LENGTH_LONG).show();
                    } else {
                        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(App.getInstance(),
                                Util.getUserAgent(App.getInstance(), "App"), new DefaultBandwidthMeter());
                        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        MediaSource videoSource = new ExtractorMediaSource(Uri.parse(App.urlList.get(App.medioUrlIndex).getUrl()), dataSourceFactory, extractorsFactory, null, null);

                        // Play-when-ready is still on, so the next track starts as soon as it is
                        // ready.
                        player.prepare(videoSource);
                        // The bar, highlight and saved Hawk values change only while the index
                        // lies inside audioList and the queued URL still matches that list item,
                        // since App.urlList is shared state.
                        if (App.medioUrlIndex < audioList.size() && App.urlList.get(App.medioUrlIndex).getUrl().equals(audioList.get(App.medioUrlIndex).getAudio_url())) {
                            homeKowledgeView.getChildIndex(App.medioUrlIndex);    //设置图标的高亮
                            if (!TextUtils.isEmpty(audioList.get(App.medioUrlIndex).getTitle())) {
                                mTvVoiceTitle.setText(audioList.get(App.medioUrlIndex).getTitle());
                            }
                            if (!TextUtils.isEmpty(audioList.get(App.medioUrlIndex).getSpeaker_name())) {
                                mTvVoiceContent.setText(audioList.get(App.medioUrlIndex).getSpeaker_name());
                            }
                            Hawk.put("play_title", audioList.get(App.medioUrlIndex).getTitle());
                            App.audioMap.get(App.urlList.get(App.medioUrlIndex).getUrl()).setPlaystate(Constants.PLAY);
                            Hawk.put("player_url", App.urlList.get(App.medioUrlIndex).getUrl());
                            Hawk.put("play_singer", audioList.get(App.medioUrlIndex).getSpeaker_name());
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
        };
        player.addListener(mPlayerListener);
    }

    /**
     * Replaces the banner pages. Autoplay and swiping are enabled only with two or more pages, so
     * a single page stays still.
     */
    private void getBannerData(BannerBean netBean) {
        mBannerList.clear();
        mBannerList.addAll(netBean.getData());
        mMzbanner.setPages(mBannerList, mzHolderCreator);
        if (netBean.getData().size() > 1) {
            mMzbanner.mViewPager.setTouchEvent(true);
            mMzbanner.start();
        } else {
            mMzbanner.mViewPager.setTouchEvent(false);
        }
    }

    /**
     * Entry point for news-list results; ends any refresh or load-more before binding.
     */
    public void bindNewsDatasToView(NewsFlashTextBean newsFlashTextBean, int touchType) {
        closeRefreshView();
        bindHomeNewsFlase(newsFlashTextBean, touchType);
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the headline shown right now, found with the same modulo the ticker uses.
            case R.id.scro_textview:
                if (textDataBean.size() > 0) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("title", "详情");
                    intent.putExtra("content", textDataBean.get(textIndex % textDataBean.size()).getTitle());
                    intent.putExtra("url", AppConfig.NET_HOST + "/api/Detail/detail?id=" + textDataBean.get(textIndex % textDataBean.size()).getId());
                    intent.putExtra("share_url", AppConfig.NET_HOST + "/api/detail/forcus.html?id=" + textDataBean.get(textIndex % textDataBean.size()).getId());
                    intent.putExtra("share_img_url", textDataBean.get(textIndex % textDataBean.size()).getSpeaker_picture_url());
                    intent.putExtra("id", "" + textDataBean.get(textIndex % textDataBean.size()).getId());
                    startActivity(intent);
                }
                break;
            // The whole bar and the play button both toggle playback.
            case R.id.rl_palyer_group:
            case R.id.iv_player:
                playerMedio();
                break;
            // Closing hides the bar and stops scrolling from bringing it back until updatePlayer
            // runs again.
            case R.id.iv_close:
                isShowPlayerManager = true;
                mRlPlayerGroup.setVisibility(View.GONE);
                break;
            // Retry shows the content area again and reloads all sections.
            case R.id.iv_no_net:
                contanier.setVisibility(View.VISIBLE);
                mIvNoNet.setVisibility(View.GONE);
                homeFragmentPresenterIml.refreshNetData();
                break;
        }
    }

    /**
     * Public entry point for refreshing the player bar from saved state.
     */
    public void update() {
        updatePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMzbanner.pause();
    }

    /**
     * Restarts the banner under the same two-page rule as getBannerData. The player bar and ticker
     * are refreshed on every resume except the first.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBannerList.size() > 1) {
            mMzbanner.start();
        }
        if (isNeedRefresh) {
            updatePlayerState();
        }
        isNeedRefresh = true;
    }

    /**
     * Rebuilds the queue from audioList, prepares and starts the first track, and saves it as
     * current with PLAY state. Expects audioList to be non-empty, since index 0 of both lists is
     * read after the loop.
     */
    @Subscribe
    public void resetPlayer(ResetPlayerEvent event) {
        if (event != null) {
            App.urlList.clear();
            for (int i = 0; i < audioList.size(); i++) {
                App.urlList.add(new Download2Task(audioList.get(i).getAudio_url()));
                DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                        Util.getUserAgent(getContext(), "App"), new DefaultBandwidthMeter());
                ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                MediaSource videoSource = new ExtractorMediaSource(Uri.parse(App.urlList.get(0).getUrl()), dataSourceFactory, extractorsFactory, null, null);
                player.prepare(videoSource);
                if (!TextUtils.isEmpty(audioList.get(0).getTitle())) {
                    mTvVoiceTitle.setText(audioList.get(0).getTitle());
                }
                if (!TextUtils.isEmpty(audioList.get(0).getSpeaker_name())) {
                    mTvVoiceContent.setText(audioList.get(0).getSpeaker_name());
                }
                App.medioUrlIndex = 0;
                if (homeKowledgeView != null) {
                    homeKowledgeView.getChildIndex(App.medioUrlIndex);    //设置图标的高亮
                }
            }
            // Starts playback; the icon is set to pause and the close button hidden to match.
            PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), true);

            mIvPlayer.setImageDrawable(getResources().getDrawable(R.mipmap.home_manager_pause));
            mIvClose.setVisibility(View.GONE);
            Hawk.put("play_title", audioList.get(0).getTitle());
            // Marks the first URL's entry as playing, so updatePlayer keeps the pause icon.
            Download2Task download2Task = App.urlList.get(0);
            App.audioMap.get(download2Task.getUrl()).setPlaystate(Constants.PLAY);
            Hawk.put("player_url", download2Task.getUrl());
            Hawk.put("play_singer", audioList.get(0).getSpeaker_name());
        }
    }

    /**
     * Triggered by a network event; hides the no-network image and reloads every section.
     */
    @Subscribe
    public void netState(NetEventBus eventBus) {
        if (eventBus != null) {
            mIvNoNet.setVisibility(View.GONE);
            contanier.setVisibility(View.VISIBLE);
            homeFragmentPresenterIml.refreshNetData();
        }

    }

    /**
     * Drops every pending message, ending both the progress and ticker chains; updatePlayerState
     * restarts them.
     */
    @Override
    public void onStop() {
        super.onStop();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Hiding stops both chains; showing again refreshes the bar and restarts the ticker.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        } else {
            updatePlayerState();
        }
    }

    /**
     * Static, so the holder keeps no reference to the fragment. createView must run before onBind,
     * since onBind draws into the image view it stores.
     */
    static class BannerHolder implements MZViewHolder<BannerBean.DataBean> {
        private CusImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = View.inflate(context, R.layout.a_mz_item, null);
            imageView = (CusImageView) view.findViewById(R.id.image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerBean.DataBean data) {
            // Loads the banner image sized to the screen width by 146 dp, center-cropped.
            Glide.with(context).load(data.getImage()).override(DensityUtils.getScreenW(context), DensityUtils.dip2px(context, 146)).centerCrop().into(imageView);
        }
    }

    /**
     * 关闭刷新
     */
    private void closeRefreshView() {
        // Re-enables the pull view that onRefresh and onLoadmore disabled, and finishes both
        // animations.
        springview.setEnable(true);
        springview.onFinishFreshAndLoad();
    }

    /**
     * 需要刷新数据
     */
    private void updatePlayerState() {
        // Refreshes the player bar, then restarts the ticker from index zero with one fresh chain.
        updatePlayer();
        textIndex = 0;
        mHandler.removeMessages(2);
        mHandler.sendEmptyMessage(2);
    }


    /**
     * Does nothing until the view has been set up. Otherwise it shows the bar and fills it from
     * the saved title, speaker and URL in Hawk and the shared player's position.
     */
    public void updatePlayer() {
        if (mRlPlayerGroup != null) {
            isShowPlayerManager = false;
            mRlPlayerGroup.setVisibility(View.VISIBLE);
            mTvVoiceTitle.setText((CharSequence) Hawk.get("play_title"));
            String content = (String) Hawk.get("play_singer");
            mTvVoiceTime.setText(TimeUtils.stampToDateMs(String.valueOf(PlayerFactory.getInstance().getCurrentPosition())));
            mTvVoiceContent.setText(content);
            mIvAnim.setAngle(Float.valueOf(String.valueOf((Double.valueOf(PlayerFactory.getInstance().getCurrentPosition())) / (Double.valueOf(PlayerFactory.getInstance().getDuration())) * 360)));
            // The saved track is highlighted only if it is the list item at the current index; an
            // index past the list passes -1 instead.
            if (App.medioUrlIndex < audioList.size()) {
                if (Hawk.get("player_url").equals(audioList.get(App.medioUrlIndex).getAudio_url())) {
                    homeKowledgeView.getChildIndex(App.medioUrlIndex);    //设置图标的高亮
                }
            } else {
                homeKowledgeView.getChildIndex(-1);    //设置图标的高亮
            }

            //设置图标的播放暂停状态
            if (App.mAm.isMusicActive()) {    //检查播放器状态  刷新图标
                mIvPlayer.setImageDrawable(getResources().getDrawable(R.mipmap.home_manager_pause));
                mIvClose.setVisibility(View.GONE);
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessage(1);
            }
            // The saved play state of the current URL decides the final icon and close button. If
            // that URL has no entry, the exception is swallowed and the earlier icon stays.
            try {
                if (App.audioMap.get(Hawk.get("player_url")).getPlaystate() == Constants.PLAY) {
                    mIvPlayer.setImageDrawable(getResources().getDrawable(R.mipmap.home_manager_pause));
                    mIvClose.setVisibility(View.GONE);
                } else {
                    mIvPlayer.setImageDrawable(getResources().getDrawable(R.mipmap.home_manager_start));
                    mIvClose.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 播放
     */
    private void playerMedio() {
        // The saved current URL; it is used both to prepare an idle player and as the key into
        // App.audioMap.
        String url = Hawk.get("player_url");
        // An idle player has no media loaded, so the saved track is prepared first and the close
        // button shown.
        if (PlayerFactory.getInstance().getPlaybackState() == ExoPlayer.STATE_IDLE) {
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(App.getInstance(),
                    Util.getUserAgent(App.getInstance(), "App"), new DefaultBandwidthMeter());
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            MediaSource videoSource = new ExtractorMediaSource(Uri.parse(url), dataSourceFactory, extractorsFactory, null, null);
            PlayerFactory.getInstance().prepare(videoSource);
            mIvClose.setVisibility(View.VISIBLE);
        }

        // The shared player's own play-when-ready flag decides the direction of the toggle. When
        // it is off, the player starts and the track is marked with playstate 1. When it is on, the
        // player pauses, the track is marked with playstate 2 and the ticker stops. updatePlayer
        // reads these values back to pick the icon.
        if (!PlayerFactory.getInstance().getPlayWhenReady()) {    //检查播放器状态
            PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), true);
            // The icon and play state change only when the URL has an entry in App.audioMap; the
            // close button is hidden either way.
            if (App.audioMap.containsKey(url)) {
                mIvPlayer.setImageDrawable(getResources().getDrawable(R.mipmap.home_manager_pause));
                App.audioMap.get(url).setPlaystate(Constants.PLAY);
                mIvClose.setVisibility(View.GONE);
            }

            mIvClose.setVisibility(View.GONE);
        } else {                 //暂停
            PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), false);
            if (App.audioMap.containsKey(url)) {
                App.audioMap.get(url).setPlaystate(Constants.PAUSE);
                mIvPlayer.setImageDrawable(getResources().getDrawable(R.mipmap.home_manager_start));
                mIvClose.setVisibility(View.VISIBLE);
            }
            // Stopping the tick freezes the shown time at the pause point.
            mHandler.removeMessages(1);
        }

        // After either branch, the bar text is refreshed from the saved track and the player's
        // current position.
        mTvVoiceTitle.setText((CharSequence) Hawk.get("play_title"));
        String content = (String) Hawk.get("play_singer");
        mTvVoiceTime.setText(TimeUtils.stampToDateMs(String.valueOf(PlayerFactory.getInstance().getCurrentPosition())));
        mTvVoiceContent.setText(content);


    }


    /**
     * Unregisters from EventBus and detaches this fragment's listener, because the shared player
     * outlives the fragment and would otherwise keep calling into its views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (player != null && mPlayerListener != null) {
            player.removeListener(mPlayerListener);
        }
    }
}
