/*
 * Shows the user's prize-exchange records in a paged, pull-to-refresh list. onCreate wires the
 * adapter and the refresh and load-more listeners, then fills the list from the local cache;
 * onResume then asks the server for page one. Each reply either replaces the list and the cache,
 * or appends a page. The shared loadPage counter is reset on refresh, raised on load-more, and
 * lowered again when a later page brings nothing. Tapping an unexpired record leads, by its type
 * and exchange flags, to an address dialog or to the prize detail screen.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.ScoreRecordListRequest;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.message.ScoreRecordAdapter;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.utils.DialogPriceDetail;
import com.dalrania.rvhelpperlib.adapter.OnRVItemClickListener;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class ScoreMallRecordAty extends BaseActivity {
    DialogPlus dialogPlus;
    @InjectView(R.id.recycleView)
    SuperRecyclerView mRecycleView;
    @InjectView(R.id.textImage)
    TextView mTextImage;
    ScoreRecordAdapter mAdapter;
    /**
     * Next page to request, counted from 1; both getData and the more listener change it.
     */
    int loadPage = 1;
    Handler mHandler = new Handler();
    private boolean finishGoMainAty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_score_mall_record);
        finishGoMainAty = getIntent().getBooleanExtra("finishGoMainAty", false);
        mAdapter = new ScoreRecordAdapter(mRecycleView.getRecyclerView());
        mAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                ScoreRecordListRequest.Res.DataEntity.PageDataEntity item = mAdapter.getItem(position);
                // Records whose isExpire is anything but 0 ignore taps.
                if (item.isExpire == 0)
                    goNext(item);
            }
        });


        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        // The threshold of 1 asks for more when one item is left below the last visible one. The
        // more-progress bar stays, and no further page is asked for, until the reply arrives.
        mRecycleView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // The counter is raised before the request so getData sends the next page number,
                // e.g. 1 becomes 2.
                loadPage++;
                getData(false);
            }
        }, 1);

        mRecycleView.setAdapter(mAdapter);
        // The cache is shown first. onResume follows onCreate, so the network load of page one
        // starts right after, and cached records stay until a reply replaces them.
        getCache();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so coming back from the address or detail screen
        // reloads page one and restarts paging.
        getData(true);
    }

    /**
     * 列表按钮操作
     */
    private void goNext(ScoreRecordListRequest.Res.DataEntity.PageDataEntity item) {
        // For peType 1, an unclaimed record (isExchange 0) asks for an address and any other opens
        // the detail. For peType 2, only a fortunate record can ask for an address, and an unlucky
        // one opens the detail. A fortunate record with isExchange neither 0 nor 1 does nothing,
        // and so does any other peType.
        if (item.peType == 1) {
            if (item.isExchange == 0)
                showDialog("填写地址信息领取奖品~", "", "确定", "取消", item.flowID, item.peID);
            else
                ScoreMallPrizeDetailAty.startAty(this, item.peID);
        } else if (item.peType == 2) {
            if (item.isFortunate == 1) {
                if (item.isExchange == 0)
                    showDialog("填写地址信息领取奖品~", "", "确定", "取消", item.flowID, item.peID);
                else if (item.isExchange == 1) {
                    ScoreMallPrizeDetailAty.startAty(this, item.peID);
                }
            } else
                ScoreMallPrizeDetailAty.startAty(this, item.peID);
        }
    }

    /**
     * 填写信息的dialog
     */
    private void showDialog(String title, String content, String left, String right, final int flowID, final int peId) {
        // The left button opens the address form for flowID and the right one opens the prize
        // detail for peId; either way the dialog is dismissed afterwards.
        final DialogPriceDetail dialog = new DialogPriceDetail(this, title, content, left, right);
        dialog.setRightBtnSelect();
        dialog.show();
        dialog.setOnDialogBtnClickListener(new DialogPriceDetail.OnDialogBtnClickListener() {
            @Override
            public void onLeftClick(String btntext) {
                ScoreMallAddressAty.startAty(ScoreMallRecordAty.this, flowID, false);
                dialog.dismiss();
            }

            @Override
            public void onRightClick(String btnText) {
                ScoreMallPrizeDetailAty.startAty(ScoreMallRecordAty.this, peId);
                dialog.dismiss();
            }
        });
    }


    /**
     * 积分兑奖列表
     */
    private void getData(final boolean refresh) {
        // A refresh always starts again from page one.
        if (refresh)
            loadPage = 1;
        ScoreRecordListRequest request = new ScoreRecordListRequest();
        request.bind(this)
                .setParam(new ScoreRecordListRequest.Req(getAccount().accountId, loadPage))
                .setCallBack(new NetSetter.NetCallback() {
                    @Override
                    public void onCompleted(VolleyError error, Object arg) {
                        ScoreRecordListRequest.Res res = (ScoreRecordListRequest.Res) arg;
                        // A reply counts only with code 200 and at least one record; a failed or
                        // empty reply leaves the adapter unchanged.
                        if (res != null && res.code == 200
                                && res.data != null
                                && res.data.pageData != null && res.data.pageData.size() > 0) {
                            if (refresh) {
                                // Only a refreshed first page is cached, so the cache holds at
                                // most the latest page one.
                                Hawk.put(Config.scoreRecordList, res.data.pageData);
                                mAdapter.setDatas(res.data.pageData);
                            } else
                                mAdapter.addNewDatas(res.data.pageData);
                        } else if (!refresh && loadPage > 1) {
                            // Takes back the page number of a failed or empty load-more so the
                            // next scroll asks for the same page again. For example, loadPage 3
                            // fails and drops to 2, and the next onMoreAsked raises it to 3 again.
                            // The loadPage > 1 check keeps it at 1 or above.
                            loadPage--;
                        }
                        // Both indicators are cleared on every reply, good or bad, so the list
                        // never stays stuck showing progress.
                        mRecycleView.hideMoreProgress();
                        mRecycleView.setRefreshing(false);
                        // The tip replaces the list only when the adapter holds nothing after the
                        // reply.
                        setStatus(mAdapter.getItemCount() == 0);
                    }
                });
    }

    /**
     * 缓存
     */
    public void getCache() {
        CommonApiUtils.getObservableNoFilter(
                Observable.create(new Observable.OnSubscribe<List<ScoreRecordListRequest.Res.DataEntity.PageDataEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<ScoreRecordListRequest.Res.DataEntity.PageDataEntity>> subscriber) {
                        // Reads the list getData stored under the same key; null when nothing has
                        // been cached yet.
                        List<ScoreRecordListRequest.Res.DataEntity.PageDataEntity> datas = Hawk.get(Config.scoreRecordList);
                        subscriber.onNext(datas);
                    }
                }))
                .subscribe(new Action1<List<ScoreRecordListRequest.Res.DataEntity.PageDataEntity>>() {
                    @Override
                    public void call(List<ScoreRecordListRequest.Res.DataEntity.PageDataEntity> datas) {
                        // The cached list is applied only while the adapter is still empty, so it
                        // never overwrites records a network reply has already put in.
                        if (datas != null && datas.size() > 0 && mAdapter.getItemCount() == 0) {
                            mAdapter.setDatas(datas);
                            setStatus(false);
                        }
                    }
                });
    }


    private void setStatus(boolean isShowTipImage) {
        // The null check covers a reply that arrives after reset has cleared the view fields.
        if (mRecycleView != null) {
            mRecycleView.setVisibility(isShowTipImage ? View.GONE : View.VISIBLE);
            mTextImage.setVisibility(isShowTipImage ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "兑奖记录";
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes the activity; finish is called here only if that
        // did not happen.
        super.onBackPressed();
        if (isFinishing()) return;
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // When MainActivity has not been created, it is started so that leaving this screen opens
        // the main screen.
        if (!MainActivity.isCreated) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }
}
