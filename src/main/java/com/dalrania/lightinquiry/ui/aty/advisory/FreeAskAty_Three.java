/*
 * Shows the waiting screen after a free question is submitted: it plays a sound, spins a cursor,
 * runs a chronometer and drives the question through a chain of requests. onCreate reads tag,
 * content and questionId from the intent and calls requestDataForMenu. That loads the user's score
 * and then calls requestQuestionPush, whose pushed-expert count feeds setCount, an animation that
 * counts upward and finishes the activity when it ends. Separately, requestMoreList fills a list
 * of related questions. switchMode keeps mode in step with the four status panels, returnHome acts
 * on the current mode, and finish opens MyAsk unless goAskList was cleared first.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.IntDef;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AskDetailBean;
import com.dalrania.lightinquiry.bean.Car;
import com.dalrania.lightinquiry.bean.normalBean.CarInfo;
import com.dalrania.lightinquiry.bean.normalBean.MoreQuestionList;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.AddQuestionPushRequest;
import com.dalrania.lightinquiry.net.request.AskDetailRequest;
import com.dalrania.lightinquiry.net.request.IncressAskDetailRequest;
import com.dalrania.lightinquiry.net.request.MoreQuestionListRequest;
import com.dalrania.lightinquiry.net.request.ValidAskDetailRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.advisory.FreeAskAtyThreeAdapter;
import com.dalrania.lightinquiry.ui.aty.home.SpoilWebviewAty;
import com.dalrania.lightinquiry.ui.aty.menuLeft.MyAsk;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.OnFreeAskDetailRefreshEvent;
import com.dalrania.lightinquiry.ui.event.RefreshFreeAskListEvent;
import com.dalrania.lightinquiry.ui.event.RetainScoreEvent;
import com.dalrania.lightinquiry.ui.event.SelectHomeEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.utils.recyclerViewUtils.NoHandlerScrollView;
import com.dalrania.rvhelpperlib.adapter.OnRVItemClickListener;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FreeAskAty_Three extends BaseActivity implements FreeAskAtyThreeAdapter.ICallBack {

    /**
     * Question id taken from the intent, or 0 when the extra is missing. Every request in this
     * class sends it.
     */
    int questionId;

    /**
     * Values for mode. Each one names the panel switchMode shows, and the Type annotation limits
     * switchMode's argument to these four.
     */
    public static final int SIGN_LOADING = 1;
    public static final int SIGN_LOAD_FAILED = 2;
    public static final int SIGN_NO_ANSWER = 3;
    public static final int SIGN_RESULT_LIST = 4;
    /**
     * Indexes for showMenu that choose which PopupWindow field keeps the new popup, so that
     * closePop can dismiss it later.
     */
    public static final int POP_MENU = 0;
    public static final int POP_SHARE = 1;
    public static final int POP_UP_SCORE = 2;

    @IntDef({SIGN_LOADING, SIGN_LOAD_FAILED, SIGN_NO_ANSWER, SIGN_RESULT_LIST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    ;
    /**
     * The injector assigns these fields directly, which is why they are package-visible rather
     * than private.
     */
    @InjectView(R.id.tag)
    TextView mTag;
    @InjectView(R.id.carName)
    TextView mCar;
    @InjectView(R.id.time)
    TextView mTime;
    @InjectView(R.id.appendContent)
    TextView mContent;
    @InjectView(R.id.recycleView)
    SuperRecyclerView recycleView;
    @InjectView(R.id.iv_cursor)
    ImageView iv_cursor;
    @InjectView(R.id.chronometer)
    Chronometer chronometer;
    @InjectView(R.id.ll_loading)
    LinearLayout ll_loading;//加载中

    @InjectView(R.id.ll_load_failed)
    LinearLayout ll_load_failed;//加载失败

    @InjectView(R.id.ll_no_answer)
    LinearLayout ll_no_answer;//无人回答

    @InjectView(R.id.ll_result_list)
    LinearLayout ll_result_list;//正常list


    /**
     * The same four panels as the single fields above, in SIGN order. switchMode hides every entry
     * before showing one.
     */
    @InjectViews({R.id.ll_loading, R.id.ll_load_failed, R.id.ll_no_answer, R.id.ll_result_list})
    List<LinearLayout> linearLayouts;


    @InjectView(R.id.btn)
    Button btn;

    @InjectView(R.id.tv_find_answer)
    TextView tv_find_answer;


    @InjectView(R.id.mainContain)
    FrameLayout mainContain;

    /**
     * Popups opened by showMenu, one field per POP type. A field keeps its popup after dismissal
     * until the next showMenu of that type replaces it.
     */
    PopupWindow popupWindowMenu, popupWindowShare, popupWindowUpScore;
    @InjectView(R.id.moreListRv)
    RecyclerView moreListRv;
    @InjectView(R.id.moreLayout)
    LinearLayout moreLayout;
    @InjectView(R.id.sv)
    NoHandlerScrollView sv;


    List<AskDetailBean> detailBeanList = new ArrayList<>();

    /**
     * The endless rotation started by scaningAnimation. It is kept so that onDestroy and
     * returnHome can cancel it.
     */
    ObjectAnimator objectAnimator;
    Runnable runnable;

    FreeAskAtyThreeAdapter adapter;


    /**
     * The user's score from ValidAskDetailRequest. returnHome needs at least 5 to open the raise
     * popup, and dispatchEventForUpScore enables only the amounts that do not exceed it.
     */
    int validScore;//可用积分

    /**
     * These status flags are filled by requestDataForList. isCanReward starts true, so a raise is
     * allowed before any details have loaded.
     */
    boolean isFromLocalUser;//是否是本地用户
    String requestUserId;//提问用户ID
    boolean isProblemOver;//问题是否解决
    boolean isCanReward = true;//是否可以提高悬赏

    /**
     * Holds the count minus the current animated value during setCount, that is, the pushes not
     * yet shown. With a count of 30 and the animation at 12, it is 18.
     */
    int currentPNum = 0;
    private int pushDelay = 0;

    /**
     * Builds the intent with the three extras that onCreate reads back. questionId is stored as an
     * int, matching the getIntExtra call there.
     */
    public static void startAty(Context ctx, String tag, String content, int questionId) {
        Intent i = new Intent(ctx, FreeAskAty_Three.class);
        i.putExtra("tag", tag);
        i.putExtra("content", content);
        i.putExtra("questionId", questionId);
        ctx.startActivity(i);
    }

    /**
     * When true, finish also opens MyAsk. The animation end and the loading-state branch of
     * returnHome clear it before calling finish, so those exits skip MyAsk.
     */
    boolean goAskList = true;

    @Override
    public void finish() {
        super.finish();
        // super.finish runs first. onRefresh and the related-question click do not clear the flag,
        // so MyAsk starts in addition to the screen they open.
        if (goAskList) {
            MyAsk.startAty(mContext);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the bound fields below are used.
        setContentView(R.layout.aty_freeask_three);
        mContent.setText(getIntent().getStringExtra("content"));
        mTag.setText(getIntent().getStringExtra("tag"));
        questionId = getIntent().getIntExtra("questionId", 0);

        // Hawk may hold nothing or another type under DefaultCar. The brand name is shown only for
        // a CarInfo with a non-null car; otherwise mCar keeps its layout text.
        if (Hawk.get(Config.DefaultCar) != null && (Hawk.get(Config.DefaultCar) instanceof CarInfo)) {
            Car car = ((CarInfo) Hawk.get(Config.DefaultCar)).car;
            if (car != null) {
                mCar.setText(car.brandName);
            }
        }
        mTime.setText("刚刚");

        // The player releases itself when playback completes, so the activity keeps no reference
        // to it.
        MediaPlayer mp = MediaPlayer.create(mContext, R.raw.submit);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
        // The adapter stays empty until requestDataForList fills it, and that method is called
        // only after a successful reward raise.
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        adapter = new FreeAskAtyThreeAdapter(mContext);
        recycleView.setAdapter(adapter);
        adapter.setCallBack(this);
        scaningAnimation(iv_cursor);

        // 开始
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();


        // Starts on the loading panel. Each failed step of the request chain switches to the
        // failed panel.
        switchMode(SIGN_LOADING);

        // 1.query user's score
        requestDataForMenu(questionId);
        requestMoreList(mContent.getText().toString());
    }

    /**
     * Fetches questions related to the given text. When at least one comes back, it shows
     * moreLayout with a list in which plain questions open their detail screen and special ones
     * open a web page. On an error, empty data or released views nothing changes, and moreLayout
     * keeps its layout visibility.
     */
    private void requestMoreList(String context) {
        MoreQuestionListRequest moreQuestionListRequest = new MoreQuestionListRequest();
        moreQuestionListRequest
                .bind(this)
                .setParam(new MoreQuestionListRequest.Req(context))
                .setCallBack(new NetSetter.NetCallback<MoreQuestionListRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, final MoreQuestionListRequest.Res res) {
                        // moreListRv is null once the views are reset, so a reply that arrives
                        // after teardown is ignored.
                        if (moreListRv != null && res != null && res.code == 200 && res.data != null && res.data.size() > 0) {
                            moreLayout.setVisibility(View.VISIBLE);

                            List<MoreQuestionList> questionLists = new ArrayList<>();
                            for (MoreQuestionListRequest.Res.DataEntity dataEntity : res.data) {
                                MoreQuestionList questionList = new MoreQuestionList();
                                questionList.answerCount = dataEntity.questionAnswerCount;
                                questionList.context = dataEntity.questionContent;
                                questionList.isSpecial = dataEntity.questionType;
                                questionList.id = dataEntity.questionID;
                                questionLists.add(questionList);
                            }

                            moreListRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                            // This adapter is local to the callback and separate from the adapter
                            // field, which serves recycleView.
                            final RecyclerViewAdapter<MoreQuestionList> adapter = new RecyclerViewAdapter<MoreQuestionList>(moreListRv, R.layout.item_more_problem) {
                                @Override
                                protected void fillData(final ViewHolderHelper viewHolderHelper, int position, MoreQuestionList model) {
                                    viewHolderHelper.setText(R.id.tv, model.context);
                                    viewHolderHelper.setText(R.id.count, model.answerCount);

                                    // An isSpecial value of 1 shows the knowledge-library badge
                                    // and 0 shows the answer count. Any other value hides both.
                                    viewHolderHelper.setVisibility(R.id.knowLib, model.isSpecial == 1 ? View.VISIBLE : View.GONE);

                                    viewHolderHelper.setVisibility(R.id.count, model.isSpecial == 0 ? View.VISIBLE : View.GONE);

                                    // Only row 0 measures. The list height becomes row height
                                    // times item count, so 4 rows of 120 px give 480 px; this
                                    // assumes all rows share one height.
                                    if (position == 0) {
                                        viewHolderHelper.getView(R.id.rootView).getViewTreeObserver().addOnPreDrawListener(
                                                new ViewTreeObserver.OnPreDrawListener() {

                                                    @Override
                                                    public boolean onPreDraw() {
                                                        // 调整列表的高度
                                                        viewHolderHelper.getView(R.id.rootView).getViewTreeObserver().removeOnPreDrawListener(this);
                                                        LinearLayout.LayoutParams listRv = (LinearLayout.LayoutParams) moreListRv.getLayoutParams();
                                                        listRv.height = viewHolderHelper.getView(R.id.rootView).getHeight() * getDatas().size();
                                                        moreListRv.setLayoutParams(listRv);
                                                        return false;
                                                    }
                                                });
                                    }

                                }
                            };

                            adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                    MoreQuestionList item = adapter.getItem(position);
                                    // For plain questions the string id is parsed to an int.
                                    // finish runs before parsing, so on a non-numeric id the
                                    // screen still closes and only the toast appears.
                                    if (item.isSpecial == 0) {
                                        try {
                                            finish();
                                            FreeAskDetailAty.startAty(mContext, Integer.valueOf(item.id), null);
                                        } catch (NumberFormatException e) {
                                            Toast.makeText(mContext, "打开出错", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // For special items, the web page gets both the raw id and
                                        // the question text.
                                        SpoilWebviewAty.startAty(mContext, item.id, item.context);
                                    }
                                }
                            });

                            adapter.setDatas(questionLists);
                            moreListRv.setAdapter(adapter);

                            // Scrolls back to the top after the list is added, because the added
                            // content can shift the scroll position.
                            sv.fullScroll(View.FOCUS_UP);
                        }
                    }
                });
    }

    /**
     * The Otto bus calls this for OnFreeAskDetailRefreshEvent. It opens the detail screen for the
     * same question and closes this one, and because goAskList is still true, MyAsk opens as well.
     */
    @Subscribe
    public void onRefresh(OnFreeAskDetailRefreshEvent e) {
        FreeAskDetailAty.startAty(this, questionId, "我的");
        finish();
    }

    /**
     * Asks the server to push the question to experts. On success res.data is the number of
     * experts pushed, and it starts setCount. A missing or non-200 reply shows the failed panel,
     * whose retry in returnHome calls this method again.
     */
    private void requestQuestionPush() {
        AddQuestionPushRequest request = new AddQuestionPushRequest();
        request.bind(this)
                .setParam(new AddQuestionPushRequest.Req(getAccount().accountId, questionId))
                .setCallBack(new NetSetter.NetCallback<AddQuestionPushRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, AddQuestionPushRequest.Res res) {
                        if (res != null && res.code == 200) {
                            setCount(res.data);
                        } else {
                            switchMode(SIGN_LOAD_FAILED);
                        }

                    }
                });
    }

    /**
     * Carries setCount's animation length in milliseconds, which is the time until this screen
     * finishes itself.
     */
    public class EventShowAskSuccess {
        /*延迟销毁时间*/
        public long timeRelease;

        public EventShowAskSuccess(long timeRelease) {
            this.timeRelease = timeRelease;
        }
    }


    /**
     * The duration grows by 100 ms per expert on a 5000 ms base: a count of 30 gives 3000 + 5000 =
     * 8000 ms. The animator accelerates from 0 to count, and each frame writes the counter text
     * and currentPNum. When it ends, goAskList is cleared and the activity finishes without
     * opening MyAsk.
     */
    private void setCount(final int count) {
        int time = count * 100 + 5000;
        BusProvider.getInstance().post(new EventShowAskSuccess(time));

        // ObjectAnimator.ofInt with the property name numberCount calls setNumberCount by
        // reflection on every frame.
        ObjectAnimator revealAnimator = ObjectAnimator.ofInt(this, "numberCount", 0, count)
                .setDuration(time);
        revealAnimator.setInterpolator(new AccelerateInterpolator());

        revealAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (tv_find_answer != null) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    // A frame value of 0 leaves the text unchanged, so a count of 0 never updates
                    // it, although currentPNum is still set.
                    if (animatedValue != 0) {
                        tv_find_answer.setText(String.format("%d位专家已推送", animatedValue));
                    }
                    currentPNum = count - animatedValue;
                }
            }
        });
        revealAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before finish so that finish does not also open MyAsk.
                goAskList = false;
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        revealAnimator.start();
    }

    /**
     * The animation property target. setNumberCount must stay public and keep this exact name for
     * ObjectAnimator to find it.
     */
    private int numberCount;

    public void setNumberCount(int numberCount) {
        this.numberCount = numberCount;
    }


    /**
     * Loads the answer details, with caching, and records the ownership and status flags. It then
     * posts RefreshFreeAskListEvent and turns each expert entry into an AskDetailBean for the
     * adapter. On a missing, non-200 or data-less reply, it toasts any server message and puts the
     * list into its exception state.
     */
    private void requestDataForList(int questionID) {
        AskDetailRequest request = new AskDetailRequest();
        request.bind(this)
                .setCache(true)
                .setParam(new AskDetailRequest.Req(questionID + "", getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<AskDetailRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError arg0, AskDetailRequest.Res res) {
                        if (res != null && res.code == 200 && res.data != null) {

                            requestUserId = res.data.userID;
                            // The local account id is the receiver of equals, so a null userID
                            // from the server simply gives false.
                            isFromLocalUser = getAccount().accountId.equals(requestUserId);
                            // questionStatus 1 means the question is solved. isCanReward 1 allows
                            // another raise, and any other value blocks it.
                            isProblemOver = res.data.questionStatus == 1;
                            isCanReward = res.data.isCanReward == 1;


                            BusProvider.getInstance().post(new RefreshFreeAskListEvent());

                            List<AskDetailBean> detailBeanList = new ArrayList<AskDetailBean>();

                            // When details is null the adapter keeps its previous rows.
                            if (res.data.details != null) {
                                for (int pos = 0; pos < res.data.details.size(); pos++) {


                                    AskDetailRequest.Res.DataEntity.DetailsEntity dataEntity = res.data.details.get(pos);
                                    AskDetailBean askDetailBean_Body = new AskDetailBean();

                                    askDetailBean_Body.hasFirstItem = pos == 0;
                                    // Every card carries the total number of expert entries as a
                                    // string, not its own position.
                                    askDetailBean_Body.messageCount = res.data.details.size() + "";
                                    askDetailBean_Body.headIcon = dataEntity.headImgUrl;
                                    askDetailBean_Body.hasAdopt = dataEntity.isAdopt == 1;
                                    askDetailBean_Body.nickName = dataEntity.expertName;
                                    askDetailBean_Body.conservationCount = dataEntity.dataTotal;
                                    askDetailBean_Body.rating = dataEntity.duty;
                                    askDetailBean_Body.isApplaud = dataEntity.isApplaud;
                                    askDetailBean_Body.applaudCount = dataEntity.applaudCount;
                                    askDetailBean_Body.expertId = dataEntity.expertID;
                                    askDetailBean_Body.time = dataEntity.createTime;
                                    askDetailBean_Body.questionId = dataEntity.questionID;
                                    askDetailBean_Body.userId = res.data.userID;
                                    askDetailBean_Body.hasQuestionOver = res.data.questionStatus == 1;
                                    askDetailBean_Body.isFromLocalUser = isFromLocalUser;

                                    // Reply 0 is the expert's main answer, with its single image
                                    // URL wrapped in a list. Replies 1 and 2 fill the two sub
                                    // slots, and later replies only update the time. Each reply
                                    // after the first moves the card time to its own, so the card
                                    // ends with the last reply's time.
                                    for (int i = 0; i < dataEntity.details.size(); i++) {
                                        AskDetailRequest.Res.DataEntity.DetailsEntity.DetailsEntity1 subEntry = dataEntity.details.get(i);
                                        AskDetailBean.SubAsk subAsk = new AskDetailBean.SubAsk();
                                        subAsk.answerId = subEntry.answerID;
                                        subAsk.content = subEntry.answerContent;
                                        subAsk.time = subEntry.createTime;
                                        if (i == 0) {
                                            askDetailBean_Body.mainContent = subAsk;
                                            if (!TextUtils.isEmpty(subEntry.imageUrl)) {
                                                List<String> imgLists = new ArrayList<>();
                                                Collections.addAll(imgLists, subEntry.imageUrl);
                                                askDetailBean_Body.img = imgLists;
                                            }
                                        } else {
                                            // showType is true only when authors is 0.
                                            subAsk.showType = subEntry.authors == 0;
                                            //time up
                                            askDetailBean_Body.time = subAsk.time;
                                            if (i == 1) {
                                                askDetailBean_Body.subContentOne = subAsk;
                                            }
                                            if (i == 2) {
                                                askDetailBean_Body.subContentSecond = subAsk;
                                            }
                                        }
                                    }
                                    askDetailBean_Body.currentType = 1;
                                    detailBeanList.add(askDetailBean_Body);
                                }
                                adapter.setDatas(detailBeanList);
                            }
                        } else {
                            // A non-empty server message is toasted first. In either branch the
                            // list shows its exception state if the view still exists.
                            if (res != null && !TextUtils.isEmpty(res.message)) {
                                Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
                                if (recycleView != null) {
                                    recycleView.setExceptionStatus();
                                }
                            } else {
                                if (recycleView != null) {
                                    recycleView.setExceptionStatus();
                                }
                            }

                        }
                    }

                });
    }

    @Override
    protected String getToolbarTitle() {
        return "提交成功";
    }


    /**
     * Acts on the current mode. SIGN_LOAD_FAILED restarts from the push request rather than the
     * score request. SIGN_NO_ANSWER opens the raise popup only if the question is open, a raise is
     * allowed and validScore is at least 5. SIGN_LOADING leaves without MyAsk, stops the spin and
     * posts SelectHomeEvent(0). SIGN_RESULT_LIST does nothing.
     */
    public void returnHome(View v) {
        switch (mode) {
            case SIGN_LOAD_FAILED:
                switchMode(SIGN_LOADING);
                requestQuestionPush();
                break;
            case SIGN_NO_ANSWER:
                // Each blocked case toasts and closes any open popup. The checks run in order, so
                // a solved question reports that even when the score is also too low.
                if (isProblemOver) {
                    Toast.makeText(mContext, "问题已解决", Toast.LENGTH_SHORT).show();
                    closePop();
                } else if (!isCanReward) {
                    Toast.makeText(mContext, "你已提高悬赏，请耐心等待", Toast.LENGTH_SHORT).show();
                    closePop();
                } else if (validScore < 5) {
                    Toast.makeText(mContext, "当前积分不足", Toast.LENGTH_SHORT).show();
                    closePop();
                } else {
                    View item_Up_Score = View.inflate(mContext, R.layout.item_detail_up_score, null);
                    showMenu(POP_UP_SCORE, item_Up_Score, null);
                    dispatchEventForUpScore(item_Up_Score);
                }
                break;
            case SIGN_LOADING:
                ll_loading.setVisibility(View.VISIBLE);
                btn.setSelected(false);
                goAskList = false;
                if (!isFinishing()) {
                    finish();
                }
                // finish only schedules teardown, so these lines still run afterwards and drop the
                // runnable and the rotation.
                runnable = null;
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }
                BusProvider.getInstance().post(new SelectHomeEvent(0));
                break;
            case SIGN_RESULT_LIST:
                break;
        }
    }

    /**
     * Closes any open popup, then shows contain at full width at the bottom of mainContain as a
     * focusable popup that closes on outside touch, and records it under type. The empty
     * BitmapDrawable background is what makes outside touches dismiss a PopupWindow on older
     * platform versions.
     */
    private void showMenu(int type, View contain, Runnable runnable) {
        closePop();
        PopupWindow newPop = new PopupWindow(contain, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        newPop.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        newPop.setOutsideTouchable(true);
        newPop.setAnimationStyle(R.style.mypopwindow_anim_style);
        newPop.showAtLocation(mainContain, Gravity.BOTTOM, 0, 0);

        switch (type) {
            case POP_MENU:
                popupWindowMenu = newPop;
                break;
            case POP_SHARE:
                popupWindowShare = newPop;
                break;
            case POP_UP_SCORE:
                popupWindowUpScore = newPop;
                break;
        }
        // The runnable is posted only when one is given and the popup actually shows. It goes to a
        // Handler bound to the calling thread's looper.
        if (newPop.isShowing()) {
            if (runnable != null) {
                new Handler().postAtTime(runnable::run, 300);
            }
        }
    }

    /**
     * Reads the user's score into validScore. When isFromLocalUser is set and the score differs
     * from the cached account score, it posts RetainScoreEvent. Success continues to
     * requestQuestionPush, and any other reply shows the failed panel.
     */
    private void requestDataForMenu(int questionID) {
        ValidAskDetailRequest validAskDetailRequest = new ValidAskDetailRequest();
        validAskDetailRequest.bind(this)
                .setParam(new ValidAskDetailRequest.Req(questionID + "", getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<ValidAskDetailRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError arg0, ValidAskDetailRequest.Res res) {
                        if (res != null && res.code == 200) {
                            validScore = res.data.userScore;
                            if (isFromLocalUser) {
                                if (getAccount().accountscore != validScore) {
                                    BusProvider.getInstance().post(new RetainScoreEvent());
                                }
                            }
                            //next 推送
                            requestQuestionPush();
                        } else {
                            switchMode(SIGN_LOAD_FAILED);
                        }
                    }
                });
    }

    /**
     * The fields keep their popups after dismissal. Calling PopupWindow.dismiss on a hidden popup
     * has no effect, so repeated calls do no harm.
     */
    private void closePop() {
        if (popupWindowMenu != null) {
            popupWindowMenu.dismiss();
        }
        if (popupWindowShare != null) {
            popupWindowShare.dismiss();
        }
        if (popupWindowUpScore != null) {
            popupWindowUpScore.dismiss();
        }
    }


    /**
     * Wires the raise popup. It shows validScore, enables only the amount labels whose number does
     * not exceed it, makes the labels single-select, and sends the selected amount on OK. Each
     * label's text must parse as an int, because both the enabling step and the OK handler read
     * the amount from it. For example, with validScore 12, labels reading 5 and 10 are enabled and
     * 20 and 50 are not.
     */
    private void dispatchEventForUpScore(View item_up_score) {
        List<TextView> views = new ArrayList<>();
        views.add(ButterKnife.findById(item_up_score, R.id.score5));
        views.add(ButterKnife.findById(item_up_score, R.id.score10));
        views.add(ButterKnife.findById(item_up_score, R.id.score20));
        views.add(ButterKnife.findById(item_up_score, R.id.score50));

        TextView validScoreTv = ButterKnife.findById(item_up_score, R.id.validScore);
        validScoreTv.setText(String.format("%d", validScore));

        ButterKnife.findById(item_up_score, R.id.ok)
                .setOnClickListener(v -> {
                    // A score of 0 means no label is selected. The first selected label in list
                    // order wins, although the click handlers keep at most one selected.
                    int score = 0;
                    for (TextView view : views) {
                        if (view.isSelected()) {
                            score = Integer.valueOf(view.getText().toString());
                            break;
                        }
                    }
                    if (score == 0) {
                        Toast.makeText(mContext, "请选择悬赏值", Toast.LENGTH_SHORT).show();
                    } else {
                        requestUpScore(score);
                    }
                });
        // Runs once per label at setup. Disabled labels receive the click handler too, but a
        // disabled view does not deliver clicks.
        ButterKnife.apply(views, (view, index) -> {
            int val = Integer.valueOf(view.getText().toString());
            view.setEnabled(val <= validScore);
            view.setOnClickListener(v -> {
                // Clears every label and then selects the tapped one, so after any tap exactly one
                // label is selected.
                ButterKnife.apply(views, (TextView tv, int i) -> {
                    tv.setSelected(false);
                });
                view.setSelected(true);
            });
        });
    }

    /**
     * 提高悬赏
     *
     * @param score
     */
    private void requestUpScore(final int score) {
        // On success it reloads the details, closes the popup, toasts, and sets isCanReward to
        // false so that returnHome blocks another raise. Any failure shows the failed panel, whose
        // retry goes through requestQuestionPush rather than sending this amount again.
        IncressAskDetailRequest request = new IncressAskDetailRequest();
        IncressAskDetailRequest.Req req = new IncressAskDetailRequest.Req();
        req.awardScore = score;
        req.questionID = questionId + "";
        req.userID = getAccount().accountId;
        request.setLog(true);
        request.setParameter(req);
        request.setCallbacks(new NetHelper.NetCallback<IncressAskDetailRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, IncressAskDetailRequest.Res res) {
                if (res != null && res.code == 200) {
                    requestDataForList(questionId);
                    closePop();
                    Toast.makeText(mContext, "悬赏成功，正在为你推送！", Toast.LENGTH_SHORT).show();
                    isCanReward = false;
                } else {
                    switchMode(SIGN_LOAD_FAILED);
                }

            }
        });
    }


    /**
     * The ICallBack handlers below are empty, so the adapter's append, adopt and conversation
     * actions do nothing on this screen.
     */
    @Override
    public void onHeadAppendAsk(String questionID, String userID, String contentType) {

    }

    @Override
    public void onHeadUpdateAppendAsk(String answerID, String appendAskContent) {

    }

    @Override
    public void onBodyAppendAsk(String questionID, String expertID, String userID, String contentType) {

    }

    @Override
    public void onBodyAdoptAsk(String questionID, String expertID, String userID, ImageView adoptflag) {
    }

    @Override
    public void onBodyConservation(String questionID, String expertID, String nickName) {

    }

    /**
     * The last value passed to switchMode, which returnHome branches on. It is 0, matching no
     * case, until onCreate calls switchMode(SIGN_LOADING).
     */
    private int mode;

    /**
     * Hides all four panels, then shows the one for mode and sets the button's selected state.
     * Only the failed and no-answer states set the button text; loading and the result list keep
     * whatever text was set last. An unknown value leaves every panel hidden and only updates
     * mode.
     */
    public void switchMode(@Type int mode) {
        for (LinearLayout contain : linearLayouts) {
            contain.setVisibility(View.GONE);
        }
        this.mode = mode;
        switch (mode) {
            case SIGN_LOADING:
                ll_loading.setVisibility(View.VISIBLE);
                btn.setSelected(false);
                break;
            case SIGN_LOAD_FAILED:
                ll_load_failed.setVisibility(View.VISIBLE);
                btn.setSelected(true);
                btn.setText("重试");
                break;
            case SIGN_NO_ANSWER:
                ll_no_answer.setVisibility(View.VISIBLE);
                btn.setSelected(true);
                btn.setText("提高悬赏");
                break;
            case SIGN_RESULT_LIST:
                ll_result_list.setVisibility(View.VISIBLE);
                btn.setSelected(true);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels the endless cursor rotation before teardown, because a repeating animator would
        // otherwise keep running.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Spins view from 0 to 361 degrees every 2000 ms at constant speed and restarts forever. The
     * animator replaces objectAnimator, so only the latest spin can be cancelled.
     */
    public void scaningAnimation(View view) {
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", 0, 361);
        rotate.setRepeatMode(ObjectAnimator.RESTART);
        rotate.setDuration(2000);
        rotate.setRepeatCount(ObjectAnimator.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.start();
        objectAnimator = rotate;

    }


}
