/*
 * Loads one question or vote and flattens it into AskDetailBean rows for AskDetailAdapter, whose
 * ICallBack methods call back here for each row action. For a question (askType 1), the expert
 * answers load first, then the car-owner answers and the related-question list are appended to the
 * same detailBeanList. For a vote, the whole list comes from one request. onCreate fetches the
 * menu data (score, collected) separately. Raising the reward, a successful reply, an AdoptEvent
 * and an OK activity result each end in updateData, which rebuilds the list from scratch.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.main.PollOptionBean;
import com.dalrania.lightinquiry.bean.main.PollQuestionBean;
import com.dalrania.lightinquiry.bean.normalBean.AskDetailBean;
import com.dalrania.lightinquiry.bean.normalBean.MoreQuestionList;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.AddCollectAskDetailRequest;
import com.dalrania.lightinquiry.net.request.AppendAskRequest;
import com.dalrania.lightinquiry.net.request.AskDetailCarUserRequest;
import com.dalrania.lightinquiry.net.request.AskDetailRequest;
import com.dalrania.lightinquiry.net.request.IncressAskDetailRequest;
import com.dalrania.lightinquiry.net.request.MoreQuestionListRequest;
import com.dalrania.lightinquiry.net.request.UpdateAskRequest;
import com.dalrania.lightinquiry.net.request.ValidAskDetailRequest;
import com.dalrania.lightinquiry.net.request.reportAskDetailRequest;
import com.dalrania.lightinquiry.net.request.vote.VoteDetailsRequest;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.response.ClickLikeResponse;
import com.dalrania.lightinquiry.net.retrofit.response.question.InteractionDetailResponse;
import com.dalrania.lightinquiry.ui.adapter.message.AskDetailAdapter;
import com.dalrania.lightinquiry.ui.aty.advisory.ExpertInfoAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.otto.Subscribe;

import retrofit.RetrofitError;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情：问题头部、专家回答与车友回答两个标签、投票详情，右上菜单收藏/举报，提高悬赏，追问、补充与采纳。
 * The lambdas of this screen are the FreeAskDetailAty$$Lambda$N classes beside it; each calls the
 * _lambda$…$N method of the same name here.
 */
public class FreeAskDetailAty extends BaseActivity implements AskDetailAdapter.ICallBack {

    /**
     * Pop-up kinds for showMenu: POP_MENU stores the window in popupWindowMenu, and any other
     * value stores it in popupWindowUpScore.
     */
    private static final int POP_MENU = 0;
    private static final int POP_UP_SCORE = 2;

    FrameLayout fl_content;
    FrameLayout bottom_ll;
    View content_bank_view;
    SuperRecyclerView recycleView;
    MaterialEditText replyText;
    Button replyBtn;
    LinearLayout replyContain;
    Button button;
    ImageView guideImage;
    TextView mPopBg;
    FrameLayout mainContain;

    /**
     * showMenu dismisses both before opening a new one, so a new pop-up never opens over an old
     * one.
     */
    PopupWindow popupWindowMenu, popupWindowUpScore;

    AskDetailAdapter adapter;
    /**
     * Replaced by a new list on each full load; the car-owner and related-question callbacks
     * append to whichever list this field holds when they arrive.
     */
    List<AskDetailBean> detailBeanList = new ArrayList<>();

    int questionId;
    String nickName;
    int position;
    int askType = 1;//1：问答 0、2：投票
    /**
     * When true, the related-question list is never requested for this screen.
     */
    boolean noMoreList;

    /**
     * Filled by requestDataForMenu. onIncreasePrice needs at least 5, and each reward option above
     * this value is disabled.
     */
    int validScore;//可用积分
    int isCollect;//1：已收藏
    boolean isFromLocalUser;//是否是本地用户
    boolean isProblemOver;//是否已有采纳
    boolean isCanReward;//是否可以提高悬赏
    /**
     * Title of the loaded question; requestMoreList searches with it and does nothing while it is
     * empty.
     */
    String questionContent;

    /**
     * 采纳后由对话界面发出，position 为被采纳回答在列表中的位置
     */
    public static class AdoptEvent {
        public int position;

        public AdoptEvent(int position) {
            this.position = position;
        }
    }

    public static void startAty(Context ctx, int questionId, String nickName) {
        // The plain entry point opens a question, not a vote.
        startAty(ctx, questionId, nickName, false);
    }

    /**
     * @param isVote true：投票详情
     */
    public static void startAty(Context ctx, int questionId, String nickName, boolean isVote) {
        // A vote opens with askType 2 and a question with 1, both at position 0.
        startAty(ctx, questionId, nickName, 0, isVote ? 2 : 1);
    }

    /**
     * @param askType 1：问答 0、2：投票
     */
    public static void startAty(Context ctx, int questionId, String nickName, int position, int askType) {
        ctx.startActivity(intent(ctx, questionId, nickName, position, askType, false));
    }

    /**
     * The NoMoreList entry points set noMoreList, so the related-question request is skipped on
     * every load.
     */
    public static void startAtyNoMoreList(Context ctx, int questionId, String nickName) {
        startAtyNoMoreList(ctx, questionId, nickName, 1);
    }

    public static void startAtyNoMoreList(Context ctx, int questionId, String nickName, int askType) {
        ctx.startActivity(intent(ctx, questionId, nickName, 0, askType, true));
    }

    public static void startAtyForPush(Context ctx, int questionId, String nickName, boolean isVote) {
        Intent intent = intent(ctx, questionId, nickName, 0, isVote ? 2 : 1, false);
        // Starting from a context that is not an activity requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * Every entry point builds its intent here, so all five extras that onCreate reads are always
     * present.
     */
    private static Intent intent(Context ctx, int questionId, String nickName, int position, int askType, boolean noMoreList) {
        Intent intent = new Intent(ctx, FreeAskDetailAty.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("nickName", nickName);
        intent.putExtra("position", position);
        intent.putExtra("askType", askType);
        intent.putExtra("noMoreList", noMoreList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_freeask_detail);
        questionId = getIntent().getIntExtra("questionId", 0);
        nickName = getIntent().getStringExtra("nickName");
        position = getIntent().getIntExtra("position", 0);
        // The default 1 treats an intent without askType as a question.
        askType = getIntent().getIntExtra("askType", 1);
        noMoreList = getIntent().getBooleanExtra("noMoreList", false);

        // The list and adapter are set up before any request is sent, so each callback finds the
        // adapter ready.
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        adapter = new AskDetailAdapter(mContext);
        adapter.setCallBack(this);
        recycleView.setAdapter(adapter);
        // Pull-to-refresh reruns the same load that opening the screen does.
        recycleView.setRefreshListener(this::updateData);
        // 触摸列表时收起输入框
        recycleView.getRecyclerView().setOnTouchListener(FreeAskDetailAty$$Lambda$1.lambdaFactory$(this));
        button.setOnClickListener(v -> showMenu());

        // The menu data and the detail are requested together and may answer in either order; for
        // a vote both set isCollect, and the later answer's value stays.
        requestDataForMenu();
        updateData();
    }

    @Override
    protected String getToolbarTitle() {
        // Without a nickname in the intent, the title falls back to the generic one.
        return TextUtils.isEmpty(nickName) ? "问题详情" : nickName + "的提问";
    }

    /**
     * Touch handler for the inner RecyclerView: an ACTION_DOWN while the reply bar is open closes
     * it. Returning false leaves the touch to the list, so it still scrolls.
     */
    boolean _lambda$onCreate$0(View view, MotionEvent motionEvent) {
        if (replyContain.getVisibility() == View.VISIBLE && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            hideReply();
        }
        return false;
    }

    /**
     * 重新加载详情
     */
    public void updateData() {
        // askType 1 is a question; 0 and 2 both take the vote path.
        if (askType == 1) {
            requestDataForExpert(questionId);
        } else {
            requestDataForVote();
        }
    }

    private String userId() {
        // With no account the id is empty, and parseInt turns that into 0 for requests that need a
        // number.
        return getAccount() == null ? "" : getAccount().accountId;
    }

    //region 请求
    private void requestDataForMenu() {
        new ValidAskDetailRequest().bind(this)
                .setParam(new ValidAskDetailRequest.Req(questionId + "", userId()))
                .setCallBack(FreeAskDetailAty$$Lambda$2.lambdaFactory$(this));
    }

    void _lambda$requestDataForMenu$1(VolleyError error, ValidAskDetailRequest.Res res) {
        // On a failed answer, validScore and isCollect keep their last values; before any success
        // both are 0, which blocks raising the reward and labels the menu item as not collected.
        if (res != null && res.code == 200 && res.data != null) {
            validScore = res.data.userScore;
            isCollect = res.data.isCollect;
        }
    }

    private void requestDataForExpert(int questionID) {
        new AskDetailRequest().bind(this)
                .setParam(new AskDetailRequest.Req(questionID + "", userId()))
                .setCallBack(FreeAskDetailAty$$Lambda$14.lambdaFactory$(this, questionID));
    }

    void _lambda$requestDataForExpert$15(int questionID, VolleyError error, AskDetailRequest.Res res) {
        // A null answer or a non-200 code shows the server's message if there is one, otherwise a
        // generic failure, and leaves the current rows in place.
        if (res == null || res.code != 200 || res.data == null) {
            Toast.makeText(mContext, res != null && !TextUtils.isEmpty(res.message) ? res.message : "加载失败", Toast.LENGTH_SHORT).show();
            recycleView.setExceptionStatus();
            return;
        }
        AskDetailRequest.Res.DataEntity data = res.data;
        // Whether the viewer asked this question; it gates the reward row and is copied into the
        // head and every body.
        isFromLocalUser = TextUtils.equals(userId(), data.userID);
        isCanReward = data.isCanReward == 1;
        questionContent = data.questionTitle;
        // Reset before scanning, so a reload after an adopt picks up the new state; any answer
        // with isAdopt 1 marks the whole question as adopted.
        isProblemOver = false;
        if (data.details != null) {
            for (AskDetailRequest.Res.DataEntity.DetailsEntity d : data.details) {
                isProblemOver |= d.isAdopt == 1;
            }
        }

        // Row order: head, optional reward row, tab row, then expert bodies or one NONE row.
        // Car-owner rows and the related list are appended later by their own callbacks.
        List<AskDetailBean> list = new ArrayList<>();
        AskDetailBean head = new AskDetailBean(AskDetailBean.HEAD);
        head.askType = askType;
        // Falls back to the requested id when the answer leaves its own out.
        head.questionId = data.questionID == null ? questionID + "" : data.questionID;
        head.isFromLocalUser = isFromLocalUser;
        head.head = new AskDetailBean.Head();
        head.head.title = data.questionTitle;
        head.head.time = data.createTime;
        head.head.tag = data.tagName;
        head.head.carBrand = data.stdName;
        head.head.img = images(data.questionImage);
        head.head.awardScore = data.awardScore;
        // Supplementary text counts as present only when traceAnswer is non-empty.
        head.head.hasAppendAsk = !TextUtils.isEmpty(data.traceAnswer);
        head.head.appendAskText = data.traceAnswer;
        head.head.answerId = data.answerID;
        head.head.userId = data.userID;
        head.head.isFromLocalUser = isFromLocalUser;
        list.add(head);
        // The reward row appears only to the asker, only while nothing is adopted, and only while
        // the server still allows a reward.
        if (isFromLocalUser && !isProblemOver && isCanReward) {
            list.add(new AskDetailBean(AskDetailBean.INCREASE_PRICE));
        }
        // The tab row always follows the head, or the reward row when there is one.
        list.add(new AskDetailBean(AskDetailBean.TAB_TYPE));

        int count = 0;
        if (data.details != null) {
            for (AskDetailRequest.Res.DataEntity.DetailsEntity d : data.details) {
                AskDetailBean body = new AskDetailBean(AskDetailBean.BODY);
                body.contentType = AskDetailBean.CONTENT_TYPE_EXPERT;
                body.askType = askType;
                // count is 0 only before the first body, so only that body is marked; three
                // answers give true, false, false.
                body.hasFirstItem = count++ == 0;
                // Every body carries the total answer count as text; three expert answers give
                // "3".
                body.messageCount = data.details.size() + "";
                body.headIcon = d.headImgUrl;
                body.hasAdopt = d.isAdopt == 1;
                body.nickName = d.expertName;
                body.conservationCount = d.dataTotal;
                body.rating = d.duty;
                // A server isApplaud of 1 becomes 0 and any other value becomes 1. Car-owner and
                // vote rows map it the same way.
                body.isApplaud = d.isApplaud == 1 ? 0 : 1;
                body.applaudCount = d.applaudCount;
                body.expertId = d.expertID;
                body.time = d.createTime;
                body.questionId = d.questionID;
                body.userId = data.userID;
                // Copies the question-wide adopted flag, computed over all answers above, into
                // each body.
                body.hasQuestionOver = isProblemOver;
                body.isFromLocalUser = isFromLocalUser;
                if (d.details != null) {
                    // Only the first three messages of a thread are kept: index 0 is the main
                    // content, 1 and 2 are the follow-ups, and later ones are read but not stored.
                    for (int i = 0; i < d.details.size(); i++) {
                        AskDetailRequest.Res.DataEntity.DetailsEntity.DetailsEntity1 e = d.details.get(i);
                        AskDetailBean.SubAsk subAsk = new AskDetailBean.SubAsk();
                        subAsk.answerId = e.answerID;
                        subAsk.content = e.answerContent;
                        subAsk.time = e.createTime;
                        // An authors value of 2 sets showType; any other value leaves it false.
                        subAsk.showType = e.authors == 2;
                        if (i == 0) {
                            body.mainContent = subAsk;
                        } else if (i == 1) {
                            body.subContentOne = subAsk;
                        } else if (i == 2) {
                            body.subContentSecond = subAsk;
                        }
                    }
                }
                list.add(body);
            }
        }
        // count stays 0 when details is null or empty, and one NONE row of expert type takes the
        // bodies' place.
        if (count == 0) {
            AskDetailBean none = new AskDetailBean(AskDetailBean.NONE);
            none.contentType = AskDetailBean.CONTENT_TYPE_EXPERT;
            list.add(none);
        }
        detailBeanList = list;
        adapter.setDatas(detailBeanList);
        // Car-owner answers are requested only after the expert list is set, because their
        // callback appends to detailBeanList; the related list follows unless the intent turned it
        // off.
        requestDataForUser();
        if (!noMoreList) {
            requestMoreList();
        }
    }

    private void requestDataForUser() {
        new AskDetailCarUserRequest().bind(this)
                .setParam(new AskDetailCarUserRequest.Req(questionId, parseInt(userId())))
                .setCallBack(FreeAskDetailAty$$Lambda$13.lambdaFactory$(this));
    }

    void _lambda$requestDataForUser$14(VolleyError error, InteractionDetailResponse res) {
        // Counts the car-owner rows added, to decide below whether a placeholder is needed.
        int count = 0;
        if (res != null && res.code == 200 && res.data != null) {
            for (InteractionDetailResponse.DataEntity d : res.data) {
                AskDetailBean body = new AskDetailBean(AskDetailBean.BODY);
                body.contentType = AskDetailBean.CONTENT_TYPE_USER;
                body.askType = askType;
                body.nickName = d.nickName;
                body.headIcon = d.avatarUrl;
                body.rating = d.duty;
                body.expertId = d.expertID;
                body.questionId = d.questionID;
                body.time = d.createTime;
                body.isApplaud = d.isApplaud == 1 ? 0 : 1;
                body.applaudCount = d.applaudCount;
                // dataTotal arrives as text here; anything that does not parse counts as 0.
                body.conservationCount = parseInt(d.dataTotal);
                body.hasQuestionOver = true;//车友的回答不可采纳
                body.isFromLocalUser = isFromLocalUser;
                // Only the first message of a car-owner thread is shown; an empty thread leaves
                // mainContent unset.
                if (d.details != null && d.details.size() > 0) {
                    AskDetailBean.SubAsk subAsk = new AskDetailBean.SubAsk();
                    subAsk.content = d.details.get(0).answerContent;
                    body.mainContent = subAsk;
                }
                // Appended to the end of the current list, after whatever rows are already there.
                detailBeanList.add(body);
                count++;
            }
        }
        // A failed, empty or missing answer still adds one car-owner NONE row.
        if (count == 0) {
            AskDetailBean none = new AskDetailBean(AskDetailBean.NONE);
            none.contentType = AskDetailBean.CONTENT_TYPE_USER;
            detailBeanList.add(none);
        }
        // Re-applies the current tab after the list has grown, then redraws every row.
        adapter.setTabType(adapter.getTabType());
        adapter.notifyDataSetChanged();
    }

    private void requestMoreList() {
        // The question title is the search text, so nothing is sent until the expert load has set
        // questionContent.
        if (TextUtils.isEmpty(questionContent)) return;
        new MoreQuestionListRequest().bind(this)
                .setParam(new MoreQuestionListRequest.Req(questionContent))
                .setCallBack((e, o) -> {
                    MoreQuestionListRequest.Res res = o;
                    // Any failure or an empty result adds nothing and leaves the list untouched.
                    if (res == null || res.code != 200 || res.data == null || res.data.isEmpty()) return;
                    AskDetailBean more = new AskDetailBean(AskDetailBean.MORE_LIST);
                    more.questionLists = new ArrayList<>();
                    for (MoreQuestionListRequest.Res.DataEntity d : res.data) {
                        // The current question is left out of its own related list, compared as
                        // text.
                        if (TextUtils.equals(d.questionID, questionId + "")) continue;
                        MoreQuestionList q = new MoreQuestionList();
                        q.answerCount = d.questionAnswerCount;
                        q.context = d.questionContent;
                        q.isSpecial = d.questionType;
                        q.id = d.questionID;
                        more.questionLists.add(q);
                    }
                    // If the only hit was this question, no MORE_LIST row is added.
                    if (more.questionLists.isEmpty()) return;
                    detailBeanList.add(more);
                    adapter.setTabType(adapter.getTabType());
                    adapter.notifyDataSetChanged();
                });
    }

    private void requestDataForVote() {
        new VoteDetailsRequest().bind(this)
                .setParam(new VoteDetailsRequest.Req(parseInt(userId()), questionId))
                .setCallBack(FreeAskDetailAty$$Lambda$12.lambdaFactory$(this));
    }

    void _lambda$requestDataForVote$13(VolleyError error, VoteDetailsRequest.Res res) {
        // Unlike the question path, a failed vote load shows no toast.
        if (res == null || res.code != 200 || res.data == null) {
            recycleView.setExceptionStatus();
            return;
        }
        isCollect = res.data.isCollect;
        List<AskDetailBean> list = new ArrayList<>();
        AskDetailBean head = new AskDetailBean(AskDetailBean.HEAD);
        head.askType = askType;
        head.questionId = res.data.voteID;
        // For a vote, the head's messageCount is the total number of votes.
        head.messageCount = res.data.voteCount;
        head.head = new AskDetailBean.Head();
        head.head.title = res.data.voteTitle;
        head.head.time = res.data.createTime;
        head.head.userId = res.data.userID;
        head.head.img = images(res.data.voteImg);
        // 投票选项，与首页投票列表(VoteTabResponse)一样放进PollQuestionBean
        PollQuestionBean poll = new PollQuestionBean(res.data.voteID, parseInt(res.data.voteCount));
        // isVoteEnd 1 marks the poll as finished.
        poll.setFinish(res.data.isVoteEnd == 1);
        // The user's choice is set only when the server says they voted; otherwise optionIndex is
        // ignored.
        if (res.data.isVote == 1) {
            poll.setMySelectedOption(res.data.optionIndex);
        }
        // A null optionInfo still gives the poll an empty option list, never null.
        List<PollOptionBean> options = new ArrayList<>();
        if (res.data.optionInfo != null) {
            for (VoteDetailsRequest.Res.DataEntity.OptionInfoEntity o : res.data.optionInfo) {
                options.add(new PollOptionBean(o.optionContent, o.votePercent, o.optionID));
            }
        }
        poll.setPollOptions(options);
        head.head.pollQuestionBean = poll;
        list.add(head);
        if (res.data.details != null) {
            for (VoteDetailsRequest.Res.DataEntity.DetailsEntity d : res.data.details) {
                // Each vote reply becomes an expert-typed body.
                AskDetailBean body = new AskDetailBean(AskDetailBean.BODY);
                body.contentType = AskDetailBean.CONTENT_TYPE_EXPERT;
                body.askType = askType;
                body.nickName = d.nickName;
                body.headIcon = d.avatarUrl;
                body.rating = d.carBrandName;
                // The replier's user id is stored in expertId, turned into text.
                body.expertId = d.userID + "";
                body.questionId = res.data.voteID;
                body.time = d.createTime;
                body.isApplaud = d.isApplaud == 1 ? 0 : 1;
                body.applaudCount = d.applaudCount;
                body.isCarProving = d.isCarProving == 1;
                // Set to true, as it is for car-owner answers, which are marked as not adoptable.
                body.hasQuestionOver = true;
                if (d.dialogList != null && d.dialogList.size() > 0) {
                    AskDetailBean.SubAsk subAsk = new AskDetailBean.SubAsk();
                    subAsk.content = d.dialogList.get(0).content;
                    body.mainContent = subAsk;
                }
                list.add(body);
            }
        }
        // A size of 1 means only the head was added, so a NONE row follows it.
        if (list.size() == 1) {
            AskDetailBean none = new AskDetailBean(AskDetailBean.NONE);
            none.contentType = AskDetailBean.CONTENT_TYPE_EXPERT;
            list.add(none);
        }
        detailBeanList = list;
        // No car-owner or related-question request follows for a vote; this list is complete.
        adapter.setDatas(detailBeanList);
    }
    //endregion

    //region 菜单：收藏、举报
    private void showMenu() {
        View menu = View.inflate(mContext, R.layout.pop_detail_menu, null);
        TextView collect = ButterKnife.findById(menu, R.id.menu_collect);
        // The label reflects isCollect when the menu opens; a collect answer arriving later does
        // not relabel an open menu.
        collect.setText(isCollect == 1 ? "取消收藏" : "收藏");
        List<View> views = dispatchEventForMenu(menu);
        // The runnable passed here starts the fade-in, 300 ms after the pop-up shows.
        showMenu(POP_MENU, menu, FreeAskDetailAty$$Lambda$4.lambdaFactory$(this, views));
    }

    private List<View> dispatchEventForMenu(View menu) {
        List<View> views = new ArrayList<>();
        // List order is the index the click handler switches on: 0 collect, 1 report, 2 cancel.
        views.add(ButterKnife.findById(menu, R.id.menu_collect));
        views.add(ButterKnife.findById(menu, R.id.menu_report));
        views.add(ButterKnife.findById(menu, R.id.menu_cancel));
        ButterKnife.apply(views, FreeAskDetailAty$$Lambda$3.lambdaFactory$(this));
        return views;
    }

    void _lambda$dispatchEventForMenu$3(View view, int index) {
        // Each item's click is given that item's position in the list as its index.
        view.setOnClickListener(FreeAskDetailAty$$Lambda$25.lambdaFactory$(this, index));
    }

    /**
     * Collect and report both go through doSomethingAfterLogin with two actions from this screen
     * and mClass; cancel, index 2 or any other index, just closes the pop-up.
     */
    void _lambda$null$2(int index, View view) {
        switch (index) {
            case 0:
                doSomethingAfterLogin(mContext, FreeAskDetailAty$$Lambda$26.lambdaFactory$(this), FreeAskDetailAty$$Lambda$27.lambdaFactory$(this), mClass);
                break;
            case 1:
                doSomethingAfterLogin(mContext, FreeAskDetailAty$$Lambda$28.lambdaFactory$(this), FreeAskDetailAty$$Lambda$29.lambdaFactory$(this), mClass);
                break;
            default:
                closePop();
                break;
        }
    }

    void _lambda$dispatchEventForMenu$4(List views) {
        ButterKnife.apply((List<View>) views, FreeAskDetailAty$$Lambda$24.lambdaFactory$(this));
    }

    /**
     * 菜单项依次淡入
     */
    void animatePhoto(View view, int index) {
        view.setAlpha(0f);
        // The index sets the start delay: items start at 0, 60 and 120 ms, and each fades in over
        // 200 ms.
        view.animate().alpha(1f).setStartDelay(index * 60L).setDuration(200).start();
    }

    void requestForCollect() {
        AddCollectAskDetailRequest request = new AddCollectAskDetailRequest();
        AddCollectAskDetailRequest.Req req = new AddCollectAskDetailRequest.Req();
        req.questionID = questionId + "";
        req.questionType = askType;
        // "1" asks to collect and "0" to remove, the opposite of the current state; getAccount()
        // must return an account here.
        req.type = isCollect == 1 ? "0" : "1";
        req.userID = getAccount().accountId;
        request.setParameter(req);
        request.setCallbacks(FreeAskDetailAty$$Lambda$8.lambdaFactory$(this, req));
    }

    void _lambda$requestForCollect$10(AddCollectAskDetailRequest.Req req, VolleyError error, AddCollectAskDetailRequest.Res res) {
        if (res != null && res.code == 200) {
            // The state flips only on success, and the new value is taken from what was asked, not
            // read back from the server.
            isCollect = "1".equals(req.type) ? 1 : 0;
            Toast.makeText(mContext, isCollect == 1 ? "收藏成功" : "取消收藏", Toast.LENGTH_SHORT).show();
        } else if (res != null) {
            // A null answer shows no toast.
            Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
        }
    }

    void requestForReport() {
        reportAskDetailRequest request = new reportAskDetailRequest();
        reportAskDetailRequest.Req req = new reportAskDetailRequest.Req();
        req.questionID = questionId + "";
        // getAccount() must return an account here, the same as for collect.
        req.userID = getAccount().accountId;
        request.setParameter(req);
        request.setCallbacks(FreeAskDetailAty$$Lambda$5.lambdaFactory$(this));
    }

    void _lambda$requestForReport$5(VolleyError error, reportAskDetailRequest.Res res) {
        if (res != null && res.code == 200) {
            Toast.makeText(mContext, "举报成功", Toast.LENGTH_SHORT).show();
        } else if (res != null) {
            Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

    //region 弹窗
    private void showMenu(int type, View contain, Runnable runnable) {
        closePop();
        // A focusable pop-up, full width and as tall as its content.
        PopupWindow newPop = new PopupWindow(contain, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set, even one with no bitmap, because PopupWindow needs one for
        // outside touches and back to dismiss it.
        newPop.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        newPop.setOutsideTouchable(true);
        newPop.setAnimationStyle(R.style.mypopwindow_anim_style);
        newPop.setOnDismissListener(FreeAskDetailAty$$Lambda$10.lambdaFactory$(this));
        // Anchored to the bottom of mainContain; the dim layer below is shown at the same moment.
        newPop.showAtLocation(mainContain, Gravity.BOTTOM, 0, 0);
        mPopBg.setVisibility(View.VISIBLE);
        // The new window replaces the stored one of its kind; closePop above has already dismissed
        // the old one.
        if (type == POP_MENU) {
            popupWindowMenu = newPop;
        } else {
            popupWindowUpScore = newPop;
        }
        // The runnable is delayed 300 ms on a Handler for the current thread's looper; the reward
        // pop-up passes null and skips it.
        if (newPop.isShowing() && runnable != null) {
            new Handler().postDelayed(FreeAskDetailAty$$Lambda$11.lambdaFactory$(runnable), 300);
        }
    }

    /**
     * Undoes the VISIBLE that showMenu sets on mPopBg.
     */
    void _lambda$showMenu$12() {
        mPopBg.setVisibility(View.GONE);
    }

    /**
     * Dismisses both windows whether or not they are showing; the fields keep their old windows.
     */
    void closePop() {
        if (popupWindowMenu != null) {
            popupWindowMenu.dismiss();
        }
        if (popupWindowUpScore != null) {
            popupWindowUpScore.dismiss();
        }
    }
    //endregion

    //region 提高悬赏
    @Override
    public void onIncreasePrice(AskDetailBean askDetailBean) {
        // The checks run in order, so an adopted question shows 问题已解决 even after a reward has been
        // raised; at least 5 points are needed.
        if (isProblemOver) {
            Toast.makeText(mContext, "问题已解决", Toast.LENGTH_SHORT).show();
        } else if (!isCanReward) {
            Toast.makeText(mContext, "你已提高悬赏，请耐心等待", Toast.LENGTH_SHORT).show();
        } else if (validScore < 5) {
            Toast.makeText(mContext, "当前积分不足", Toast.LENGTH_SHORT).show();
        } else {
            View item_Up_Score = View.inflate(mContext, R.layout.item_detail_up_score, null);
            dispatchEventForUpScore(item_Up_Score);
            showMenu(POP_UP_SCORE, item_Up_Score, null);
        }
    }

    private void dispatchEventForUpScore(View item_up_score) {
        List<TextView> views = new ArrayList<>();
        views.add(ButterKnife.findById(item_up_score, R.id.score5));
        views.add(ButterKnife.findById(item_up_score, R.id.score10));
        views.add(ButterKnife.findById(item_up_score, R.id.score20));
        views.add(ButterKnife.findById(item_up_score, R.id.score50));
        TextView validScoreTv = ButterKnife.findById(item_up_score, R.id.validScore);
        // The number shown is validScore as last loaded by requestDataForMenu.
        validScoreTv.setText(String.format("%d", validScore));
        // OK reads the options' selected state at tap time, not when the pop-up was built.
        ButterKnife.findById(item_up_score, R.id.ok).setOnClickListener(FreeAskDetailAty$$Lambda$6.lambdaFactory$(this, views));
        ButterKnife.apply(views, FreeAskDetailAty$$Lambda$7.lambdaFactory$(this, views));
    }

    void _lambda$dispatchEventForUpScore$6(List views, View v) {
        // Takes the first selected option, where 0 means none was picked. Option labels must be
        // plain integers, since the text is parsed with Integer.valueOf.
        int score = 0;
        for (Object o : views) {
            TextView view = (TextView) o;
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
    }

    void _lambda$dispatchEventForUpScore$9(List views, TextView view, int index) {
        int val = Integer.valueOf(view.getText().toString());
        // Options above the available score are disabled; with 12 points, options labelled 5 and
        // 10 stay enabled and 20 and 50 are disabled.
        view.setEnabled(val <= validScore);
        view.setOnClickListener(FreeAskDetailAty$$Lambda$22.lambdaFactory$(views, view));
    }

    /**
     * Single choice: every option's selected state is cleared, then the tapped one is selected.
     */
    static void _lambda$null$8(List views, TextView view, View v) {
        ButterKnife.apply((List<TextView>) views, FreeAskDetailAty$$Lambda$23.lambdaFactory$());
        view.setSelected(true);
    }

    /**
     * Clears one option's selection; applied to the whole list before a new choice is set.
     */
    static void _lambda$null$7(TextView tv, int i) {
        tv.setSelected(false);
    }

    private void requestUpScore(int score) {
        IncressAskDetailRequest request = new IncressAskDetailRequest();
        IncressAskDetailRequest.Req req = new IncressAskDetailRequest.Req();
        req.awardScore = score;
        req.questionID = questionId + "";
        req.userID = getAccount().accountId;
        request.setParameter(req);
        request.setCallbacks(FreeAskDetailAty$$Lambda$9.lambdaFactory$(this));
    }

    void _lambda$requestUpScore$11(VolleyError error, IncressAskDetailRequest.Res res) {
        if (res != null && res.code == 200) {
            // On success the pop-up closes, rewarding is blocked locally at once, and both the
            // score and the detail reload.
            closePop();
            isCanReward = false;
            Toast.makeText(mContext, "悬赏成功，正在为你推送！", Toast.LENGTH_SHORT).show();
            requestDataForMenu();
            updateData();
        } else {
            // A null answer gets the generic failure toast.
            Toast.makeText(mContext, res != null ? res.message : "悬赏失败", Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

    //region 追问、补充
    private void showReply(String hint) {
        // Shows the bar and focuses the field; the hint tells which of the three reply kinds is
        // open.
        replyContain.setVisibility(View.VISIBLE);
        replyText.setHint(hint);
        replyText.requestFocus();
    }

    private void hideReply() {
        replyContain.setVisibility(View.GONE);
        replyText.setText("");
        // The text is cleared here, so a reopened bar starts empty; the edit path refills it.
        SystemTool.hideKeyboardSafe(mContext);
    }

    private String replyContent() {
        // Whitespace-only input counts as empty; the toast is shown here, and callers just return
        // on empty.
        String content = replyText.getText() == null ? "" : replyText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
        }
        return content;
    }

    @Override
    public void onHeadAppendAsk(String questionID, String userId, String type) {
        showReply("补充问题");
        // Each opening replaces the send button's listener, so the button always carries the
        // action of the bar opened last.
        replyBtn.setOnClickListener(FreeAskDetailAty$$Lambda$15.lambdaFactory$(this, questionID, userId, type));
    }

    void _lambda$onHeadAppendAsk$17(String questionID, String userId, String type, View view) {
        String content = replyContent();
        if (TextUtils.isEmpty(content)) return;
        AppendAskRequest request = new AppendAskRequest();
        AppendAskRequest.Req req = new AppendAskRequest.Req();
        req.questionID = questionID;
        // Sends the userId the row passed, not the signed-in account.
        req.userID = userId;
        req.contentType = type;
        req.answerContent = content;
        request.setParameter(req);
        request.setCallbacks(FreeAskDetailAty$$Lambda$21.lambdaFactory$(this));
    }

    void _lambda$null$16(VolleyError error, AppendAskRequest.Res res) {
        // A null answer counts as failure, with no message.
        onReplied(res != null && res.code == 200, res == null ? null : res.message);
    }

    @Override
    public void onHeadUpdateAppendAsk(String answerId, String appendAskText) {
        showReply("修改补充");
        // Pre-fills the current supplementary text for editing.
        replyText.setText(appendAskText);
        replyBtn.setOnClickListener(FreeAskDetailAty$$Lambda$16.lambdaFactory$(this, answerId));
    }

    void _lambda$onHeadUpdateAppendAsk$19(String answerId, View view) {
        String content = replyContent();
        if (TextUtils.isEmpty(content)) return;
        UpdateAskRequest request = new UpdateAskRequest();
        UpdateAskRequest.Req req = new UpdateAskRequest.Req();
        // An edit addresses the existing answer by its id only; no question or user is sent.
        req.answerID = answerId;
        req.answerContent = content;
        request.setParameter(req);
        request.setCallbacks(FreeAskDetailAty$$Lambda$20.lambdaFactory$(this));
    }

    void _lambda$null$18(VolleyError error, UpdateAskRequest.Res res) {
        onReplied(res != null && res.code == 200, res == null ? null : res.message);
    }

    @Override
    public void onBodyAppendAsk(int tabType, String questionID, String expertId, String userId, String type) {
        showReply("追问");
        replyBtn.setOnClickListener(FreeAskDetailAty$$Lambda$17.lambdaFactory$(this, tabType, questionID, expertId, userId, type));
    }

    void _lambda$onBodyAppendAsk$20(int tabType, String questionID, String expertId, String userId, String type, View view) {
        String content = replyContent();
        if (TextUtils.isEmpty(content)) return;
        // tabType is received but not passed on; every follow-up goes through the same request.
        userAskExpert(questionID, expertId, userId, type, content);
    }

    private void userAskExpert(String questionID, String expertId, String userId, String type, String content) {
        AppendAskRequest request = new AppendAskRequest();
        AppendAskRequest.Req req = new AppendAskRequest.Req();
        req.questionID = questionID;
        // Unlike the head supplement, a follow-up also names the expert it is addressed to.
        req.expertID = expertId;
        req.userID = userId;
        req.contentType = type;
        req.answerContent = content;
        request.setParameter(req);
        request.setCallbacks(FreeAskDetailAty$$Lambda$18.lambdaFactory$(this));
    }

    void _lambda$userAskExpert$21(VolleyError error, AppendAskRequest.Res res) {
        onReplied(res != null && res.code == 200, res == null ? null : res.message);
    }

    /**
     * Shared by all three reply paths: success closes the bar and reloads; failure keeps the typed
     * text and shows the server message or a generic one.
     */
    private void onReplied(boolean ok, String message) {
        if (ok) {
            hideReply();
            Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
            updateData();
        } else {
            Toast.makeText(mContext, TextUtils.isEmpty(message) ? "提交失败" : message, Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

    //region 对话、采纳、点赞、专家
    @Override
    public void onBodyAdoptAsk(String questionID, String expertID, String userId, ImageView imageView, int position) {
        // 采纳在对话界面完成（评价满意度），采纳后以 AdoptEvent 通知本界面
        FreeAskConversationAty.startAty(FreeAskConversationAty.USER_TYPE_EXPERT, mContext, questionID, expertID, nickName, isFromLocalUser, position);
    }

    @Override
    public void onBodyConservation(int tabType, String questionID, String expertID, String nickname, int position) {
        // Maps the row's tab type to a conversation kind: car-owner gives USER_TYPE_USER, vote
        // gives USER_TYPE_VOTE_USER, anything else gives expert.
        FreeAskConversationAty.startAty(tabType == AskDetailBean.CONTENT_TYPE_USER ? FreeAskConversationAty.USER_TYPE_USER : tabType == AskDetailBean.CONTENT_TYPE_VOTE ? FreeAskConversationAty.USER_TYPE_VOTE_USER : FreeAskConversationAty.USER_TYPE_EXPERT, mContext, questionID, expertID, nickname, isFromLocalUser, position);
    }

    @Override
    public void onClickLike(int tabType, int isApplaud, String mId, String expertId, String userId, int position, ImageView imageView) {
        // Liking needs a login; the action reads the account only after that check.
        doSomethingAfterLogin(mContext, null, () -> {
            String me = getAccount().accountId;
            // Car-owner answers use clickLike2User and all others use clickLike; both pass
            // expertId, the viewer's id and mId.
            ApiUtils.getObservableNoFilter(tabType == AskDetailBean.CONTENT_TYPE_USER
                    ? ApiUtils.createApi().clickLike2User(expertId, me, mId, null)
                    : ApiUtils.createApi().clickLike(expertId, me, mId, null))
                    .subscribe(new CommonApiUtils.SubscriberWrapper<ClickLikeResponse>() {
                        @Override
                        public void onNexts(ClickLikeResponse res) {
                            if (res != null && res.code == 200) {
                                // The adapter animates the row only after the server accepts the
                                // like.
                                adapter.animItem(position, imageView);
                            } else if (res != null) {
                                Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onRetrofitError(RetrofitError error) {
                            // A transport error gets a fixed message; a non-200 answer shows the
                            // server's own message instead.
                            Toast.makeText(mContext, "点赞失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }, mClass);
    }

    @Override
    public void onGoExpertDetail(String expertId) {
        // Opens the expert's profile by id, with no login check.
        startActivity(new Intent(mContext, ExpertInfoAty.class).putExtra("expertId", expertId));
    }

    @Subscribe
    public void onAdopt(AdoptEvent event) {
        // Any adopt event reloads the whole detail, and the position it carries is not read.
        updateData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads, and the returned data is not read.
        if (resultCode == RESULT_OK) {
            // Posting defers the reload until the current message, the result delivery, has
            // finished.
            new Handler().post(FreeAskDetailAty$$Lambda$19.lambdaFactory$(this, data));
        }
    }

    void _lambda$onActivityResult$22(Intent data) {
        updateData();
    }
    //endregion

    //图片地址以&_&分隔，相对地址加上H5HOST(同首页列表)
    private static List<String> images(String s) {
        // Entries are split on "&_&"; "a.jpg&_&b.jpg" gives two entries, each prefixed with
        // Config.H5HOST, and one starting with http is kept as it is. Null or empty gives an empty
        // list.
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(s)) {
            for (String url : s.split("&_&")) {
                urls.add(url.startsWith("http") ? url : Config.H5HOST + url);
            }
        }
        return urls;
    }

    /**
     * Null, empty or non-numeric text gives 0; for example, the empty userId() without an account
     * becomes 0.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
