/*
 * Shows one video: its player, details header, recommended-video list and a comment panel, all
 * driven by a presenter. getPresenter must run before initView, because initView uses the
 * presenter and the video_id it reads from the intent to request details. The presenter answers
 * through bindDataToView, which fills the header and list and starts the shared VideoPlayerUtils
 * player in portrait; that player then calls updatePro to move the landscape seek bar and time
 * label. The comment panel is built from a ViewStub on first demand, loads pages through the
 * presenter, and receives them in setComment, addComment and commentSuccess. Most taps go through
 * onClick, while the four ButterKnife-bound controls go through onViewClicked.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.UserCommentBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.VideoDetailsNetBean;
import com.dalrania.lightinquiry.netbean.model.RecommentVideoModel;
import com.dalrania.lightinquiry.ui.adapter.GetCommentAdapter;
import com.dalrania.lightinquiry.ui.adapter.VideoDetailsAdapter;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.base.HVBaseActivity;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.ui.presenter.VideoDetailsPresenter;
import com.dalrania.lightinquiry.ui.widget.TagFlowLayout.TagFlowLayout;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.dalrania.lightinquiry.utils.PlayerUtils;
import com.dalrania.lightinquiry.utils.PopWindowUtils;
import com.dalrania.lightinquiry.utils.RefreshHeaderUtils;
import com.dalrania.lightinquiry.utils.ShareUtils;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.utils.VideoPlayerUtils;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情
 */
public class VideoDetailsActivity extends HVBaseActivity<NetBean> implements VideoPlayerUtils.VideoProListener, View
        .OnTouchListener, View.OnClickListener, SpringView.OnFreshListener, VhOnItemOnClickListener {


    private float downX;
    @Bind(R.id.epv_player)
    SimpleExoPlayerView mEpvPlayer;
    @Bind(R.id.iv_video_pic)
    ImageView mIvVideoPic;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_collected)
    ImageView mIvCollected;
    @Bind(R.id.iv_share)
    ImageView mIvShare;
    @Bind(R.id.iv_player)
    ImageView mIvPlayer;
    @Bind(R.id.recycle_list)
    RecyclerView mRecycleList;
    @Bind(R.id.iv_bg)
    ImageView mIvBg;
    @Bind(R.id.stub)
    ViewStub mStub;
    @Bind(R.id.iv_contro_small)
    ImageView mIvControSmall;
    @Bind(R.id.tv_h_title)
    TextView mTvHTitle;
    @Bind(R.id.tv_h_now_time)
    TextView mTvHNowTime;
    @Bind(R.id.h_seekbar)
    SeekBar mHSeekbar;
    @Bind(R.id.tv_h_video_time)
    TextView mTvHVideoTime;
    @Bind(R.id.ly_h_pro)
    LinearLayout mLyHPro;
    @Bind(R.id.iv_contro_max)
    ImageView mIvControMax;
    @Bind(R.id.fl_h)
    FrameLayout mFlH;
    @Bind(R.id.pb_h_volume)
    ProgressBar mPbHVolume;
    @Bind(R.id.ly_h_volume)
    LinearLayout mLyHVolume;
    @Bind(R.id.pb_h_light)
    ProgressBar mPbHLight;
    @Bind(R.id.ly_h_light)
    LinearLayout mLyHLight;
    @Bind(R.id.fl_h_root)
    FrameLayout mFlHRoot;
    @Bind(R.id.fl_video)
    FrameLayout mFlVideo;

    /**
     * Null until initPlayer runs with a usable URL; onViewClicked and the seek listener use that
     * null as the sign that playback has never started. It holds the shared VideoPlayerUtils
     * player, which onDestroy releases.
     */
    private SimpleExoPlayer mExoPlayer;
    private VideoDetailsPresenter mPresenter;
    /**
     * Header view inflated in initView and given to mAdapter, so the header text views below live
     * inside the recycler list.
     */
    private View handerView;
    TextView mTvHeadTitle;
    TextView mTvHeadSource;
    TagFlowLayout mTagTipFl;
    TextView mTvHeadContent;
    TextView mTvHeadMsg;
    TextView mTvHeadCollected;
    TextView mTvHeadShare;
    private VideoDetailsAdapter mAdapter;
    /**
     * Recommended videos that back mAdapter; onItemClick indexes into it, so it must stay in step
     * with what the adapter shows.
     */
    private List<RecommentVideoModel> mList = new ArrayList<>();
    /**
     * Backs mCommentAdapter: setComment replaces its contents, addComment appends to them.
     */
    private List<UserCommentBean.DataBeanX.DataBean> mCommentList = new ArrayList<>();
    /**
     * Details from the latest response, set in bindDataToView and read by the share action and
     * initPlayer.
     */
    private VideoDetailsNetBean.DataBeanX mVideoModel;
    /**
     * Stays null until the first tv_head_msg tap inflates mStub, and that tap uses the null to
     * decide whether to inflate.
     */
    private LinearLayout mLyComment;
    private RecyclerView mRvComment;
    private FrameLayout mCommentWindows;
    /**
     * Created on the first ly_comment tap and kept for later taps.
     */
    private PopWindowUtils mPopWindowUtils;
    private EditText mEtInput;
    /**
     * Starts as the intent's "id" extra and is replaced when a recommended video is tapped, so
     * later comment, collect and share calls use the new id.
     */
    private String video_id;
    private TextView mTvRelease;
    private TextView mTvCancle;
    private SpringView mSpringView;
    private GetCommentAdapter mCommentAdapter;
    private LinearLayout mLyDiss;
    private LinearLayout mLyNodata;

    /**
     * Runs with the content of the input pop-up and routes its release and cancel buttons to
     * onClick, which is how mEtInput gets set.
     */
    PopWindowUtils.onViewListener mOnViewListener = new PopWindowUtils.onViewListener() {
        @Override
        public void getView(PopupWindow pop, View view, View parent) {
            mTvRelease = (TextView) view.findViewById(R.id.tv_release);
            mTvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            mEtInput = (EditText) view.findViewById(R.id.et_comment);
            mTvRelease.setOnClickListener(VideoDetailsActivity.this);
            mTvCancle.setOnClickListener(VideoDetailsActivity.this);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_details;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void initView() {
        // Precondition: mPresenter and video_id must already hold the values getPresenter sets, or
        // the details request below fails.
        super.initView();
        // Pauses the separate PlayerUtils player if it is set to play, before this screen uses
        // VideoPlayerUtils.
        if (PlayerUtils.getIntancePlayer().getPlayWhenReady()) {
            PlayerUtils.getIntancePlayer().setPlayWhenReady(false);
        }
        handerView = View.inflate(this, R.layout.item_video_content, null);
        mTvHeadTitle = (TextView) handerView.findViewById(R.id.tv_head_title);
        mTvHeadSource = (TextView) handerView.findViewById(R.id.tv_head_source);
        mTagTipFl = (TagFlowLayout) handerView.findViewById(R.id.tag_tip_fl);
        mTvHeadContent = (TextView) handerView.findViewById(R.id.tv_head_content);
        mTvHeadMsg = (TextView) handerView.findViewById(R.id.tv_head_msg);
        mTvHeadCollected = (TextView) handerView.findViewById(R.id.tv_head_collected);
        mTvHeadShare = (TextView) handerView.findViewById(R.id.tv_head_share);
        mTvHeadMsg.setOnClickListener(this);
        mTvHeadCollected.setOnClickListener(this);
        mTvHeadShare.setOnClickListener(this);
        mAdapter = new VideoDetailsAdapter(this, mList,this);
        mAdapter.setHead(handerView);
        mRecycleList.setLayoutManager(new LinearLayoutManager(this));
        mRecycleList.setAdapter(mAdapter);
        // Asynchronous; the result comes back through bindDataToView.
        mPresenter.getVideoDetails(video_id);
        mIvCollected.setOnClickListener(this);
        mIvShare.setOnClickListener(this);

        mPbHVolume.setSecondaryProgress(50);
        mPbHLight.setSecondaryProgress(50);

        mHSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The setProgress calls in updatePro report fromUser false,
                // so they do not seek back into the player, and drags before playback starts are
                // ignored.
                if (fromUser && mExoPlayer != null) {
                    // The progress value is passed straight through as the seek position.
                    VideoPlayerUtils.getIntancePlayer().seekTo(Long.valueOf(progress));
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
     * Portrait size of mFlVideo, saved on entering landscape so setVerticalVideo can put it back.
     */
    private int vedioWidth;
    private int vedioHeight;

    /**
     * 设置视频为横屏
     */
    private void setHorizonterVideo() {
        // Read before the orientation request so the saved values are the portrait size.
        vedioWidth = mFlVideo.getWidth();
        vedioHeight = mFlVideo.getHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFlVideo.getLayoutParams();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        WindowManager manager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        // Fills the full display width and the display height less 50 pixels. The layout params
        // are changed in place on the object mFlVideo already holds.
        int screenHeight = outMetrics.heightPixels - 50;
        params.width = screenWidth;
        params.height = screenHeight;

        mIvBack.setVisibility(View.GONE);
        mIvControMax.setVisibility(View.GONE);
        mTvHTitle.setVisibility(View.VISIBLE);

        // 隐藏手势调节的UI
        mLyHVolume.setVisibility(View.GONE);
        mLyHLight.setVisibility(View.GONE);

        mIvControSmall.setVisibility(View.VISIBLE);
        mLyHPro.setVisibility(View.VISIBLE);

    }

    /**
     * 设置视频为竖屏
     */
    private void setVerticalVideo() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFlVideo.getLayoutParams();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Restores the size saved by setHorizonterVideo; both values stay 0 until landscape has
        // been entered once.
        params.width = vedioWidth;
        params.height = vedioHeight;

        mIvBack.setVisibility(View.VISIBLE);
        mIvControMax.setVisibility(View.VISIBLE);

        // INVISIBLE rather than GONE, so the title keeps its space in the layout.
        mTvHTitle.setVisibility(View.INVISIBLE);

        mLyHVolume.setVisibility(View.GONE);
        mLyHLight.setVisibility(View.GONE);

        mIvControSmall.setVisibility(View.GONE);
    }


    @Override
    public BasePresenter getPresenter() {
        // With no "id" extra this is null and the details request goes out with a null id.
        video_id = getIntent().getStringExtra("id");
        return mPresenter = new VideoDetailsPresenter(this);
    }

    @Override
    public void bindDataToView(NetBean netBean) {

        // Responses of any other NetBean type are ignored.
        if (netBean instanceof VideoDetailsNetBean) {
            mVideoModel = ((VideoDetailsNetBean) netBean).getData();
            // The list is cleared on every details response, including the ones that follow a
            // recommended-video tap.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            // In any other orientation, only mVideoModel is replaced and mList emptied. No other
            // view or player is touched.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
                ImageLoadUtils.loadBlurImage(this, mIvBg, ((VideoDetailsNetBean) netBean).getData().getCover(),
                 R.mipmap.failed_default);
                ImageLoadUtils.loadImageCenterCrop(this, mIvVideoPic, ((VideoDetailsNetBean) netBean).getData().getCover(), 0);
                mTvHeadTitle.setText(((VideoDetailsNetBean) netBean).getData().getTitle());
                mTvHeadSource.setText(((VideoDetailsNetBean) netBean).getData().getSource() + "/" + DateUtils.getMin(((VideoDetailsNetBean) netBean).getData().getVideo_time()));
                // The + "" turns the count into text, so setText does not read the int as a string
                // resource id.
                mTvHeadShare.setText(((VideoDetailsNetBean) netBean).getData().getShare_num() + "");
                mTvHeadCollected.setText(((VideoDetailsNetBean) netBean).getData().getFollow_num() + "");
                mTvHeadMsg.setText(((VideoDetailsNetBean) netBean).getData().getComment_num() + "");

                // A nonzero is_collect marks both collect controls as selected, and onClick keeps
                // them in step afterwards.
                mTvHeadCollected.setSelected(((VideoDetailsNetBean) netBean).getData().getIs_collect() != 0);
                mIvCollected.setSelected(((VideoDetailsNetBean) netBean).getData().getIs_collect() != 0 ? true : false);

                // Starting maximum taken from video_time; updatePro replaces it with the player's
                // duration once playback reports progress.
                mHSeekbar.setMax(((VideoDetailsNetBean) netBean).getData().getVideo_time());
                // With no other_video the recommended list stays empty.
                if (((VideoDetailsNetBean) netBean).getData().getOther_video() != null) {
                    mList.addAll(((VideoDetailsNetBean) netBean).getData().getOther_video().getData());
                    mAdapter.notifyDataSetChanged();
                }
                // Starts playback at once when the model has a URL; otherwise it does nothing and
                // the iv_player tap tries again.
                initPlayer();

            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_player, R.id.iv_contro_small, R.id.iv_contro_max})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_contro_small://小屏
                setVerticalVideo();
                break;
            case R.id.iv_player:
                // First tap starts the player; later taps toggle play and pause.
                if (mExoPlayer == null) {
                    initPlayer();
                } else {
                    modifyPlayerStatus();
                }
                break;
            case R.id.iv_contro_max: //全屏
                setHorizonterVideo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only when this screen started playback. It also tells VideoPlayerUtils to
        // release, so the shared player is not left playing.
        if (mExoPlayer != null) {
            mExoPlayer.release();
            this.mExoPlayer = null;
            VideoPlayerUtils.getIntance().releasePlayer();
        }
    }

    @Override
    public void updatePro(long currentPosition, long bufferedPosition) {
        // mHSeekbar can be null once the views have been unbound.
        if (mHSeekbar != null) {
            try {
                // The long values go through String to Integer. One outside int range throws
                // NumberFormatException, the empty catch absorbs it, and that update is skipped.
                mHSeekbar.setMax(Integer.valueOf(String.valueOf(VideoPlayerUtils.getIntancePlayer().getDuration())));
                mHSeekbar.setProgress(Integer.valueOf(String.valueOf(VideoPlayerUtils.getIntancePlayer()
                        .getCurrentPosition())));
                mTvHNowTime.setText(DateUtils.stampToDateMs
                        (String.valueOf(VideoPlayerUtils.getIntancePlayer().getCurrentPosition())));
            } catch (Exception e) {

            }

        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.epv_player:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    if (mFlH.getVisibility() == View.VISIBLE) {
                        modifyPlayerStatus();
                    } else {
                        mFlH.setVisibility(View.VISIBLE);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                }

                break;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share:
            case R.id.tv_head_share:
                // The title is used as both the share title and the content, and the link carries
                // video_id, so a recommended-video tap changes what is shared.
                ShareUtils.getIntance().setTitle(mVideoModel.getTitle())
                        .setParentView(mTvHeadShare)
                        .setContent(mVideoModel.getTitle())
                        .setLinkUrl("http://www.share-host.example/wx_test/detail_video.html?id=" + video_id)
                        .setPicUrl(mVideoModel.getCover()).build(this);
                break;
            case R.id.info_window: //关闭评论
                mCommentWindows.setVisibility(View.GONE);
                break;
            case R.id.tv_cancle://取消评论
                // Cancel makes the same showPop call on mLyComment that opens the input pop-up and
                // that commentSuccess makes after sending.
                mPopWindowUtils.showPop(mLyComment);
                break;
            case R.id.iv_collected:
            case R.id.tv_head_collected:
                //是否收藏视频
                mPresenter.collectStatue(mTvHeadCollected.isSelected(), video_id);
                if (mTvHeadCollected.isSelected()) {
                    mTvHeadCollected.setSelected(false);
                    mIvCollected.setSelected(false);
                } else {
                    mTvHeadCollected.setSelected(true);
                    mIvCollected.setSelected(true);
                }
                break;
            case R.id.tv_head_msg://查看评论

                if (mLyComment == null) {
                    // The stub can be inflated only once; mLyComment being set afterwards sends
                    // later taps to the else branch.
                    mStub.inflate();
                    mLyComment = (LinearLayout) getView(R.id.ly_comment);
                    mRvComment = (RecyclerView) getView(R.id.rv_comment);
                    mSpringView = (SpringView) getView(R.id.spring_comment);
                    mCommentWindows = (FrameLayout) getView(R.id.info_window);
                    mLyNodata = (LinearLayout) getView(R.id.ly_no_data);
                    mLyDiss = (LinearLayout) getView(R.id.ly_diss);
                    mLyDiss.setOnClickListener(this);
                    mCommentWindows.setOnClickListener(this);
                    mLyComment.setOnClickListener(this);
                    mCommentAdapter = new GetCommentAdapter(this, mCommentList);
                    mCommentAdapter.setVhOnItemOnClickListener(this);
                    mRvComment.setLayoutManager(new LinearLayoutManager(this));
                    mRvComment.setAdapter(mCommentAdapter);

                    mSpringView.setType(SpringView.Type.FOLLOW);
                    mSpringView.setHeader(RefreshHeaderUtils.getHeaderView(this));
                    mSpringView.setFooter(RefreshHeaderUtils.getFooterView(this));
                    mSpringView.setListener(this);
                    // Loads the first page (false means not load-more) only on that first open;
                    // reopening just shows the window and keeps the old list.
                    mPresenter.getCommentList(false, video_id);


                } else {
                    mCommentWindows.setVisibility(View.VISIBLE);
                }


                break;
            case R.id.ly_diss:
                mCommentWindows.setVisibility(View.GONE);
                break;
            case R.id.ly_comment://弹出输入窗口
                if (mPopWindowUtils == null) {
                    mPopWindowUtils = PopWindowUtils.getInstance();
                    // Builds the pop-up once, anchored on mLyComment; mOnViewListener picks up its
                    // buttons and input field.
                    mPopWindowUtils.general(false, this, mOnViewListener, mLyComment, R.layout.pop_input);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                mPopWindowUtils.showPop(mLyComment);
                break;
            case R.id.tv_release://发布评论
                // An empty field shows a toast and sends nothing.
                if (mEtInput.getText().toString().isEmpty()) {
                    ToastUtils.showMsg("内容不能为空");
                } else {
                    // video_id must be a decimal integer string here, because Integer.valueOf
                    // parses it. The field is cleared right after the request goes out.
                    mPresenter.releaseComment(Integer.valueOf(video_id), mEtInput.getText().toString().trim());
                    mEtInput.setText(null);

                }
                break;
        }
    }

    /**
     * 初始化播放器
     */
    public void initPlayer() {
        // Does nothing when no details have arrived yet or the URL is empty.
        if (mVideoModel != null && !TextUtils.isEmpty(mVideoModel.getVideo_url())) {
            mExoPlayer = VideoPlayerUtils.getIntancePlayer();
            mEpvPlayer.setPlayer(mExoPlayer);
            // Registers this activity for the progress callbacks that arrive in updatePro.
            VideoPlayerUtils.getIntance().addListener(this);
            VideoPlayerUtils.getIntance().playVideo(mVideoModel.getVideo_url());
            mIvVideoPic.setVisibility(View.GONE);
            mIvPlayer.setImageResource(R.mipmap.stop_white_btn);
            // The overlay is hidden and the touch handler is attached only once playback has
            // begun.
            mFlH.setVisibility(View.GONE);
            mEpvPlayer.setOnTouchListener(this);
        }
    }

    /**
     * 设置视屏状态
     */
    public void modifyPlayerStatus() {
        // Toggles the play flag of the shared player and shows the matching icon. Only resuming
        // also hides the mFlH overlay.
        if (VideoPlayerUtils.getIntancePlayer().getPlayWhenReady()) {
            mIvPlayer.setImageResource(R.mipmap.play_white_btn);
            VideoPlayerUtils.getIntancePlayer().setPlayWhenReady(false);
        } else {
            mIvPlayer.setImageResource(R.mipmap.stop_white_btn);
            mFlH.setVisibility(View.GONE);
            VideoPlayerUtils.getIntancePlayer().setPlayWhenReady(true);
        }
    }

    /**
     * 为评论列表设置数据
     */
    public void setComment(UserCommentBean commentBean) {
        // Replaces the whole list, as the first page and a pull-to-refresh both need; an empty
        // result shows the no-data view.
        mCommentList.clear();
        mCommentList.addAll(commentBean.getData().getData());
        mCommentAdapter.notifyDataSetChanged();
        colseRefresh();
        if (mCommentList.size() == 0) {
            mLyNodata.setVisibility(View.VISIBLE);
        } else {
            mLyNodata.setVisibility(View.GONE);
        }
    }

    /**
     * 加载更多评论数据
     */
    public void addComment(UserCommentBean commentBean) {
        // Appends a further page without touching the no-data view.
        mCommentList.addAll(commentBean.getData().getData());
        mCommentAdapter.notifyDataSetChanged();
        colseRefresh();
    }

    /**
     * Turns pulling back on and ends the refresh or load animation. It does nothing before the
     * comment panel exists.
     */
    public void colseRefresh(){
        if (mSpringView!=null){
            mSpringView.setEnable(true);
            mSpringView.onFinishFreshAndLoad();
        }
    }


    @Override
    public void onRefresh() {
        // Pulling stays off until colseRefresh runs on the reply, so a second pull cannot start a
        // request that overlaps the first.
        mSpringView.setEnable(false);
        mPresenter.getCommentList(false, video_id);

    }

    @Override
    public void onLoadmore() {
        mSpringView.setEnable(false);
        mPresenter.getCommentList(true, video_id);
    }


    @Override
    public void onItemClick(View v, int... position) {
        switch (v.getId()) {
            case R.id.ly_item:
                mCommentWindows.setVisibility(View.GONE);
                break;
            default:
                video_id = String.valueOf(mList.get(position[0]-2).getId());
                mPresenter.getVideoDetails(video_id);
            break;
        }

    }

    public void commentSuccess(NetBean netBean) {
        // Calls the same showPop used on cancel, shows the server's info text, then reloads the
        // first comment page so the new comment appears.
        mPopWindowUtils.showPop(mLyComment);
        ToastUtils.showMsg(netBean.getInfo());
        mPresenter.getCommentList(false, video_id);
    }
}
