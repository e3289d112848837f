/*
 * Shows an account's score history as a paged list whose first row is a score summary. onCreate
 * sets up the list, a load-more listener and a scroll listener, then requests the summary. onStart
 * requests page one while the adapter is still empty. Each page reply is flattened into one row
 * per record, given the shared summary row in front when the adapter lacks it, and then either
 * replaces or extends the adapter's rows. Failures and empty results swap the list for a tip text
 * view.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.bean.normalBean.ScoreRecord;
import com.dalrania.lightinquiry.net.request.QueryScorePandect;
import com.dalrania.lightinquiry.net.request.QueryScoreRecord;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.home.ScoreRecordAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ScoreRecordAty extends BaseActivity {
    @InjectView(R.id.recycleView) SuperRecyclerView mRecycleView;
    @InjectView(R.id.textImage) TextView mTextImage;
    @InjectView(R.id.item_char) TextView item_char;
    @InjectView(R.id.item_consumer) TextView item_consumer;
    @InjectView(R.id.item_obtain) TextView item_obtain;
    @InjectView(R.id.item_char_layout) LinearLayout item_char_layout;

    /**
     * Last page requested: set to 1 on refresh, raised before each load-more request, and lowered
     * again if that request fails.
     */
    int loadPage;

    ScoreRecordAdapter mAdapter;
    /**
     * One summary row object used for the activity's whole life; the summary reply writes into its
     * fields, so a row already in the adapter shows new totals after notifyDataSetChanged.
     */
    ScoreRecord firstRecord = new ScoreRecord();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_score_record);
        // This must stay a LinearLayoutManager because onScrolled casts the layout manager to that
        // type.
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setRefreshingColorResources(
                R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        // Fires when one item remains below the last visible one. The page is advanced before the
        // request so the append asks for the next page. No further page is asked for until the
        // reply changes the adapter or onError resets the list.
        mRecycleView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            loadPage++;
            getSystemMessageData(false);
        }, 1);

        mAdapter = new ScoreRecordAdapter(mRecycleView.getRecyclerView());
        mRecycleView.setAdapter(mAdapter);

        mRecycleView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Keeps item_char_layout as a floating header that mirrors the month group of the
                // first visible row. Position 0 is the summary row, so the header is hidden there.
                // Example: at first visible position 4 with june 5, the header shows "5月" with
                // that row's consumeScore and obtainScore.
                if (mAdapter.getItemCount() > 0) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) mRecycleView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition == 0) {
                        item_char_layout.setVisibility(View.GONE);
                    }
                    else {
                        item_char_layout.setVisibility(View.VISIBLE);
                        ScoreRecord model = mAdapter.getItem(firstVisibleItemPosition);
                        item_char.setText(model.june+"月");
                        item_consumer.setText(""+model.consumeScore);
                        item_obtain.setText(""+model.obtainScore);
                    }
                }
            }
        });

        // The summary is requested once here, and records are loaded in onStart, which runs after
        // onCreate, so mAdapter already exists there.
        getQueryScorePandect();

    }

    @Override
    protected String getToolbarTitle() {
        return "积分记录";
    }

    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        return OnToolBarRightObject.getInstance("积分规则", v -> {SpoilWebviewAty.startAty(this, "http://res.example/other/html/usr-jfgz.html","积分规则");});
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads only while the adapter is empty, so returning to the screen keeps pages that were
        // already loaded.
        if (mAdapter != null && mAdapter.getItemCount() == 0) {
            getSystemMessageData(true);
        }
    }

    public void getQueryScorePandect() {
        QueryScorePandect queryScorePandect = new QueryScorePandect();
        // Only a reply with code 200 copies the three totals; any other result leaves firstRecord
        // unchanged and shows nothing.
        queryScorePandect.bind(this).setCache(true).setParam(new QueryScorePandect.Res(getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<QueryScorePandect.Rep>() {
            @Override
            public void onCompleted(VolleyError e, QueryScorePandect.Rep rep) {
                if (rep != null && rep.code == 200) {
                    firstRecord.consumpTotalScore = rep.data.consumpTotalScore;
                    firstRecord.getTotalScore = rep.data.getTotalScore;
                    firstRecord.availableScore = rep.data.availableScore;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Asks for 20 records of page loadPage. Refresh replaces the rows, otherwise the reply is
     * appended.
     */
    public void getSystemMessageData(boolean refresh) {
        if (refresh) {
            loadPage = 1;
        }
        QueryScoreRecord request = new QueryScoreRecord();
        request.bind(this).setParam(new QueryScoreRecord.Req(20, loadPage,getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<QueryScoreRecord.Res>() {
            @Override
            public void onCompleted(VolleyError e, QueryScoreRecord.Res res) {
                // A failed load-more gives back its increment so the next scroll retries the same
                // page. Example: loadPage goes from 2 to 3, the reply fails, and loadPage returns
                // to 2.
                if (res == null || res.code != 200) {
                    if (!refresh) {
                        loadPage--;
                    }
                    ScoreRecordAty.this.onError(e);
                } else {
                    mTextImage.setVisibility(View.GONE);
                    List<ScoreRecord> messages = new ArrayList<>();

                    // Flattens month groups into rows: each record becomes one row carrying its
                    // group's june, consumeScore and obtainScore. Example: groups holding 3 and 2
                    // records give 5 rows, and groups without a list add none.
                    for (QueryScoreRecord.Res.DataEntity.PageDataEntity dataEntity : res.data.pageData) {
                        if (dataEntity.scoreRecordList != null) {
                            for (QueryScoreRecord.Res.DataEntity.PageDataEntity.ScoreRecordListEntity entity : dataEntity.scoreRecordList) {
                                ScoreRecord sr = new ScoreRecord();
                                sr.createTime = entity.createTime;
                                sr.months = entity.months;
                                sr.score = entity.score;
                                sr.scoreFlowID = entity.scoreFlowID;
                                sr.scoreFlowSource = entity.scoreFlowSource;
                                sr.scoreFlowType = entity.scoreFlowType;
                                sr.userID = entity.userID;
                                sr.consumeScore = dataEntity.consumeScore;
                                sr.june = dataEntity.june;
                                sr.obtainScore = dataEntity.obtainScore;
                                messages.add(sr);
                            }
                        }
                    }

                    if (messages.size() > 0) {
                        item_char_layout.setVisibility(View.VISIBLE);
                    }

                    // The summary is put at index 0 only when the adapter does not already hold
                    // it, which keeps appended pages from repeating it.
                    if (!mAdapter.contain(firstRecord)) {
                        messages.add(0, firstRecord);
                    }

                    if (refresh) {
                        resetDatas(messages);
                    } else {
                        addDatas(messages);
                    }
                    // A count of 1 means only the summary row is shown, so the list is hidden in
                    // favour of the tip view.
                    setStatus(mAdapter.getItemCount() == 1);
                    // The empty text is shown only when this reply added no records and the
                    // adapter holds nothing but the summary row.
                    if (mAdapter.getItemCount() == 1 && messages.size() == 1) {
                        ScoreRecordAty.this.onEmptyError(null);
                    }
                }
            }
        });
    }

    public void resetDatas(List<ScoreRecord> messages) {
        mAdapter.setSource(messages);
    }

    public void addDatas(List<ScoreRecord> messages) {
        mAdapter.addSource(messages);
    }

    /**
     * The list and the tip view are always shown one at a time, never both.
     */
    private void setStatus(boolean isShowTipImage) {
        mRecycleView.setVisibility(isShowTipImage ? View.GONE : View.VISIBLE);
        mTextImage.setVisibility(isShowTipImage ? View.VISIBLE : View.GONE);
    }

    public void onEmptyError(VolleyError e) {
        // Both checks skip the work once the views have been cleared by the injector's reset, for
        // example when a reply arrives late.
        if (mRecycleView != null && mTextImage != null) {
            mRecycleView.setExceptionStatus();
            mTextImage.setVisibility(View.VISIBLE);
            mTextImage.setText("咦,这里是空的");
        }
    }

    public void onError(VolleyError e) {
        if (mRecycleView != null && mTextImage != null) {
            mRecycleView.setExceptionStatus();
            mTextImage.setVisibility(View.VISIBLE);
            // Unlike onEmptyError, a failure shows the tip view with its text cleared.
            mTextImage.setText("");
        }
    }
}
