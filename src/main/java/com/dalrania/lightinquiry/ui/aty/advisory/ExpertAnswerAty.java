/*
 * Shows one expert's answers, accepted answers or received praise as a paged list with
 * pull-to-refresh, and opens a question's detail screen when a row is tapped. onCreate reads the
 * expert id, the name and the view type from the intent, sets the title, wires the adapter and the
 * list listeners, and loads the first page. getFreeMssageData handles every load. A refresh resets
 * loadPage to 1 and replaces the adapter's data, while load-more appends, and a failed load-more
 * steps loadPage back. After each reply, setStatus chooses between the list and an empty-state
 * view. Otto subscribers for two events each reload from the first page.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.ExpertAnswer;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskMessage;
import com.dalrania.lightinquiry.net.request.ExpertAnswerRequest;
import com.dalrania.lightinquiry.net.request.FreeAskDeleteRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.advisory.ExpertAnswerAdapter;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.emchat.adapter.MessageLongClinkAdapter;
import com.dalrania.lightinquiry.ui.event.OnFreeAskDetailRefreshEvent;
import com.dalrania.lightinquiry.ui.event.RefreshFreeAskListEvent;
import com.dalrania.lightinquiry.ui.event.UpdateMessageLabelEvent;
import com.dalrania.lightinquiry.ui.frg.HasExpandDialogEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.utils.login.Before;
import com.dalrania.lightinquiry.ui.utils.recyclerView.OnRVItemClickListener;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ExpertAnswerAty extends BaseActivity {
    @InjectView(R.id.recycleView)
    SuperRecyclerView mRecycleView;
    @InjectView(R.id.ll_no_praise)
    LinearLayout ll_no_praise;
    ExpertAnswerAdapter mAdapter;
    /**
     * Current page number, counted from 1. It is raised before each load-more request and reset to
     * 1 by a refresh.
     */
    int loadPage = 1;
    Handler mHandler = new Handler();
    DialogPlus dialogPlus;

    @InjectView(R.id.textImage)
    TextView mTextImage;
    /**
     * Replaced in onCreate from the intent; getStringExtra returns null when the extra is missing,
     * so these empty defaults do not survive a missing extra.
     */
    String expertId = "";
    String name = "";
    /**
     * Chooses both the title and which empty-state view setStatus uses: 0 answers, 1 accepted, 2
     * praise. Any other value keeps the title from getToolbarTitle.
     */
    int seeType = 0;

    @Override
    protected String getToolbarTitle() {
        return "我的提问";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_message_freeask);

        expertId = getIntent().getStringExtra("expertId");
        seeType = getIntent().getIntExtra("seeType", 0);//0回答 1被采纳 2赞
        name = getIntent().getStringExtra("name");
        if (seeType == 0) {
            mToolbar.setTitle(name + "的回答");
        } else if (seeType == 1) {
            mToolbar.setTitle(name + "的被采纳");
        } else if (seeType == 2) {
            mToolbar.setTitle("赞" + name + "的");
        }
        // The adapter gets the same seeType that is later sent with each request.
        mAdapter = new ExpertAnswerAdapter(mContext, seeType);

        mAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(View view, int position) {
                // position indexes the adapter's current data, which the latest reset or append
                // may have replaced.
                ExpertAnswer message = mAdapter.getItem(position);
                String nikename = getUserName();
                // The detail screen opens with the tapped row's question id and a fixed display
                // name.
                FreeAskDetailAty.startAty(mContext, message.questionID, "无名氏", false);
            }
        });

        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        mRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFreeMssageData(true);
            }
        });
        // The final argument 1 sets how close to the end of the list the user must scroll before
        // onMoreAsked fires.
        mRecycleView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // The progress indicator stays, and no further page is asked for, until the reply
                // arrives.
                loadPage++;
                // The increment comes before the call so the request asks for the next page. For
                // example, after page 1, loadPage becomes 2 and page 2 is requested.
                getFreeMssageData(false);
                L("loadPageCount:" + loadPage);
            }
        }, 1);

        mRecycleView.setAdapter(mAdapter);

        getFreeMssageData(true);
    }

    /**
     * 显示条目弹出菜单
     */
    @Deprecated
    private void showLongClickDialog(MessageLongClinkAdapter adapter, final FreeAskMessage message) {
        // Builds a centered list dialog in which every item leads to the same flow: a Before step
        // that dismisses the dialog, then an After step that sends a delete request for the
        // message's question.
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.CENTER)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialogPlus, Object o, View view, int operate) {
                        final DialogPlus dp = dialogPlus;
                        final Context mContext = ExpertAnswerAty.this.mContext;
                        doSomethingAfterLogin(mContext, new Before() {
                            @Override
                            public void run() {
                                dp.dismiss();
                            }
                        }, new After() {
                            @Override
                            public void run() {
                                FreeAskDeleteRequest request = new FreeAskDeleteRequest(mContext);
                                request.setLog(true);
                                request.setParameter(new FreeAskDeleteRequest.Req(message.questionId));
                                request.setCallbacks(new NetHelper.NetCallback() {
                                    @Override
                                    public void onCompleted(VolleyError e, Object o) {
                                        // Casting null yields null, so when no response object
                                        // arrives the code skips to the shared dismiss below.
                                        FreeAskDeleteRequest.Res res = (FreeAskDeleteRequest.Res) o;
                                        if (res != null) {
                                            if (200 == res.code) {
                                                Toast.makeText(mContext, "删除" + res.message, Toast.LENGTH_SHORT).show();
                                                if (dp.isShowing()) {
                                                    dp.dismiss();
                                                }
                                                // On success the dialog closes and an
                                                // UpdateMessageLabelEvent is posted. The early
                                                // return skips the shared dismiss below, which would
                                                // otherwise run again.
                                                BusProvider.getInstance().post(new UpdateMessageLabelEvent());
                                                return;
                                            } else {
                                                Toast.makeText(mContext, "删除" + res.message, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        if (dp.isShowing()) {
                                            dp.dismiss();
                                        }
                                    }
                                });
                            }
                        }, mClass);
                    }
                }).setOnDismissListener(null).setOnCancelListener(null).setExpanded(false)
                .setCancelable(true).create();
        dialogPlus.show();
        // Posting the dialog itself lets HasExpandDialogEvent subscribers hold a reference to it.
        BusProvider.getInstance().post(new HasExpandDialogEvent(dialogPlus));
    }

    /**
     * 加载数据
     */
    private void getFreeMssageData(boolean refresh) {
        // A refresh always restarts at page 1. After pages 1 to 3 have loaded, a pull-to-refresh
        // asks for page 1 again, and its reply replaces the whole list.
        if (refresh) {
            loadPage = 1;
        }
        ExpertAnswerRequest request = new ExpertAnswerRequest();
        request.bind(this)
                .setParam(new ExpertAnswerRequest.Req(expertId, 20, loadPage, seeType))
                .setCallBack(new NetSetter.NetCallback() {
                    @Override
                    public void onCompleted(VolleyError e, Object o) {
                        ExpertAnswerRequest.Res res = (ExpertAnswerRequest.Res) o;
                        // A null result or any code other than 200 falls through to the else
                        // branch.
                        if (res != null && res.code == 200) {
                            L("pageCount:FressAskListRequest：" + res.data.pageData.size());
                            List<ExpertAnswer> messages = new ArrayList<>();
                            // Each server entry is copied field by field into an ExpertAnswer, the
                            // type the adapter holds and returns from getItem.
                            for (ExpertAnswerRequest.Res.DataEntity.PageDataEntity entry : res.data.pageData) {
                                ExpertAnswer freeAskMessage = new ExpertAnswer();
                                freeAskMessage.questionImage = entry.questionImage;
                                freeAskMessage.answerContent = entry.answerContent;
                                freeAskMessage.answerID = entry.answerID;
                                freeAskMessage.answerTime = entry.answerTime;
                                freeAskMessage.awardScore = entry.awardScore;
                                freeAskMessage.createTime = entry.createTime;
                                freeAskMessage.expertID = entry.expertID;
                                freeAskMessage.imageUrl = entry.imageUrl;
                                freeAskMessage.isReport = entry.isReport;
                                freeAskMessage.questionContent = entry.questionContent;
                                freeAskMessage.questionID = entry.questionID;
                                freeAskMessage.questionStatus = entry.questionStatus;
                                freeAskMessage.userID = entry.userID;
                                messages.add(freeAskMessage);
                            }
                            // refresh is this call's own argument, so the branch matches the
                            // request that produced this reply even if another load has started
                            // since.
                            if (refresh) {
                                mAdapter.reSetDatas(messages);
                            } else {
                                mAdapter.addDatas(messages);
                            }
                        } else if (!refresh) {
                            loadPage--;
                        }
                        // Both indicators are cleared on every reply, whether it succeeded or
                        // failed.
                        mRecycleView.hideMoreProgress();
                        mRecycleView.setRefreshing(false);
                        // The empty state depends on the adapter's total count, so an empty extra
                        // page after earlier rows still shows the list.
                        setStatus(mAdapter.getItemCount() == 0);
                    }
                });
    }

    private String getUserName() {
        // Returns the nickname, falls back to the phone number when the nickname is null or empty,
        // and returns an empty string when there is no account.
        return getAccount() != null ? (TextUtils.isEmpty(getAccount().accountNickName)) ? getAccount().accountPhone
                : getAccount().accountNickName : "";
    }

    private void setStatus(boolean isShowTipImage) {
        mRecycleView.setVisibility(isShowTipImage ? View.GONE : View.VISIBLE);
        // For praise (seeType 2) the empty-state view is ll_no_praise, and every other type uses
        // mTextImage. Whichever view is not in use is hidden on every call.
        if (seeType == 2) {
            ll_no_praise.setVisibility(isShowTipImage ? View.VISIBLE : View.GONE);
            mTextImage.setVisibility(View.GONE);
        } else {
            mTextImage.setVisibility(isShowTipImage ? View.VISIBLE : View.GONE);
            ll_no_praise.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onRefresh(RefreshFreeAskListEvent e) {
        getFreeMssageData(true);
    }

    @Subscribe
    public void onRefresh(OnFreeAskDetailRefreshEvent e) {
        getFreeMssageData(true);
    }
}
