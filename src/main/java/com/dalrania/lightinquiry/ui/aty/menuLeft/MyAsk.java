/*
 * Pages through the current account's questions with FreeAskListRequest and shows them in a
 * SuperRecyclerView, or in an empty-state view when there are none. loadPage is shared by both
 * paths: getAskListData(true) resets it to 1, while load-more raises it before the call and the
 * callback undoes the raise if the page fails. The list reloads on every onResume, so returning
 * from a detail screen refreshes it.
 */
package com.dalrania.lightinquiry.ui.aty.menuLeft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskMessage;
import com.dalrania.lightinquiry.net.request.FreeAskListRequest;
import com.dalrania.lightinquiry.ui.adapter.message.FreeMessageAdapter;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的提问：按页列出本用户提过的问题，点击进入问题详情。
 */
public class MyAsk extends BaseActivity {

    @InjectView(R.id.recycleView)
    SuperRecyclerView mRecycleView;
    @InjectView(R.id.textImage)
    TextView mTextImage;

    /**
     * Starts at 1, the first page the server is asked for.
     */
    int loadPage = 1;
    FreeMessageAdapter mAdapter;

    public static void startAty(Context ctx) {
        ctx.startActivity(new Intent(ctx, MyAsk.class));
    }

    //从推送打开
    public static void startAtyForPush(Context ctx) {
        Intent intent = new Intent(ctx, MyAsk.class);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_my_ask);
        mAdapter = new FreeMessageAdapter(mContext);
        mAdapter.setOnRVItemClickListener((v, position) -> {
            FreeAskMessage message = mAdapter.getItem(position);
            // The row is marked read locally before the detail opens, so its unread mark clears at
            // once without waiting for a reload.
            message.isUnRead = false;
            mAdapter.notifyItemChanged(position);
            FreeAskDetailAty.startAty(mContext, message.questionId, "我", position, message.askType);
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // Pull-to-refresh goes through the reload path, which puts loadPage back to 1 before
        // asking.
        mRecycleView.setRefreshListener(() -> getAskListData(true));
        mRecycleView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            loadPage++;
            getAskListData(false);
        }, 1);
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load as well; each later
        // return reloads page 1 and replaces the rows.
        getAskListData(true);
    }

    @Override
    protected String getToolbarTitle() {
        return "我的提问";
    }

    private void getAskListData(boolean isReload) {
        if (isReload) {
            loadPage = 1;
        }
        new FreeAskListRequest().bind(this)
                .setParam(new FreeAskListRequest.Req(getAccount().accountId, loadPage))
                .setCallBack((e, o) -> {
                    FreeAskListRequest.Res res = o;
                    if (res != null && res.code == 200 && res.data != null && res.data.pageData != null) {
                        List<FreeAskMessage> list = new ArrayList<>();
                        for (FreeAskListRequest.Res.DataEntity.PageDataEntity entry : res.data.pageData) {
                            FreeAskMessage message = new FreeAskMessage();
                            message.questionId = entry.questionID;
                            message.content = entry.questionTitle;
                            message.mTime = entry.createTime;
                            message.askType = entry.collectType;
                            message.partakeCount = entry.partakeCount;
                            // Any unread count above zero marks the row unread; for example,
                            // noReadCount 3 gives isUnRead true.
                            message.isUnRead = entry.noReadCount > 0;
                            // Status 0 is shown as not yet handled; every other status counts as
                            // handled.
                            message.isUnHandle = entry.questionStatus == 0;
                            list.add(message);
                        }
                        if (isReload) {
                            // A reload replaces all rows; a load-more appends after them.
                            mAdapter.reSetDatas(list);
                        } else {
                            mAdapter.addDatas(list);
                        }
                    } else if (!isReload) {
                        // Undoes the raise made by the more-listener, so the next load-more
                        // retries the same page. For example, if page 3 fails, loadPage returns to
                        // 2 and the next scroll asks for 3 again.
                        loadPage--;
                    }
                    mRecycleView.setExceptionStatus();
                    // Visibility follows the adapter's total rows, not this page, so a failed
                    // load-more after earlier pages still shows the list.
                    mRecycleView.setVisibility(mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                    mTextImage.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                });
    }
}
