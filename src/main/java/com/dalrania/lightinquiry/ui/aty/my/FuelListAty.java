/*
 * Shows the signed-in account's fuel orders in a pull-to-refresh list. onCreate builds the
 * adapter, fills it from the Hawk cache through getCache, then requests the orders from the
 * server. Each successful refresh replaces the list and rewrites the cache. setStatus swaps the
 * list for the tip text whenever the adapter is empty. Tapping an item opens FuelOrderDetailAty
 * with that item's id, and a RefreshFuelListEvent posted by that screen after a successful payment
 * reloads the list.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FuelListBean;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.FuelListRequest;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.my.FuelListAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.RefreshFuelListEvent;
import com.dalrania.rvhelpperlib.adapter.OnRVItemClickListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * 我的加油
 */
public class FuelListAty extends BaseActivity {

    @InjectView(R.id.recycleView)
    SuperRecyclerView  mRecycleView;
    @InjectView(R.id.textImage)
    TextView           mTextImage;
    FuelListAdapter mAdapter;
    int             loadPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_fuel_list);
        mAdapter = new FuelListAdapter(mRecycleView.getRecyclerView());
        mAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                //跳转详情页
                Bundle bundle = new Bundle();
                // The "id" key must match the key FuelOrderDetailAty.getBundleExtras reads into
                // orderId.
                bundle.putString("id", mAdapter.getItem(position).id);
                readyGo(FuelOrderDetailAty.class, bundle);
            }
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color
                .swiperefresh_color3, R.color.swiperefresh_color4);
        // Pull-down always calls getData(true), so the reply replaces the rows instead of
        // appending to them.
        mRecycleView.setRefreshListener(() -> getData(true));
        mRecycleView.setAdapter(mAdapter);
        // The cache is read before the request so stored orders can show at once. getCache only
        // applies them while the adapter is still empty, so a server reply that arrived first is
        // not overwritten.
        getCache();
        getData(true);
    }

    /**
     * With refresh true the reply replaces the adapter data and is saved under Config.fuelList.
     * With false it is appended and the cache is left as it was.
     */
    private void getData(boolean refresh) {
        if (refresh) {
            loadPage = 1;
        }
        FuelListRequest request = new FuelListRequest();
        request.bind(this).setParam(new FuelListRequest.AnswerMyReq(getAccount().accountId)).setCallBack(new NetSetter
                .NetCallback<FuelListRequest.AnswerMyRes>() {
            @Override public void onCompleted(VolleyError e, FuelListRequest.AnswerMyRes answerMyRes) {
                // A null reply or any code other than 200 leaves the adapter untouched, but the
                // tip state and the refresh spinner below are still updated.
                if (answerMyRes!=null  && (answerMyRes.code == 200)) {
                    List<FuelListBean> listBeans = new ArrayList<>();
                    for (FuelListRequest.AnswerMyRes.DataEntity dataEntity : answerMyRes.data) {
                        // Each server entry becomes a FuelListBean. The first argument is the
                        // order number, the second is null, the numeric status goes through
                        // FuelListBean.getPayStatus, and both amounts become strings by
                        // concatenation.
                        listBeans.add(new FuelListBean(dataEntity.orderNo, null, "中石化", FuelListBean.getPayStatus(dataEntity.orderStatus), dataEntity
                                .oilCardID, dataEntity.rechargeAmount + "", dataEntity.payAmount + "", dataEntity
                                .strCreateDate));
                    }
                    if (refresh) {
                        Hawk.put(Config.fuelList, listBeans);
                        mAdapter.setDatas(listBeans);
                    } else {
                        mAdapter.addNewDatas(listBeans);
                    }
                }
               // Runs on success and on failure alike. An empty adapter hides the list and shows
               // mTextImage, and the spinner is stopped either way.
               setStatus(mAdapter.getItemCount() == 0);
               mRecycleView.setRefreshing(false);
            }
        });
    }

    public void getCache() {
        CommonApiUtils.getObservableNoFilter(Observable.create(new Observable.OnSubscribe<List<FuelListBean>>() {
            @Override public void call(Subscriber<? super List<FuelListBean>> subscriber) {
                List<FuelListBean> fuelListBeans = (List<FuelListBean>) Hawk.get(Config.fuelList);
                subscriber.onNext(fuelListBeans);
            }
        })).subscribe(new Action1<List<FuelListBean>>() {
            @Override public void call(List<FuelListBean> fuelListBeans) {
                // Ignores an absent or empty cache, and ignores the cache when the adapter already
                // has rows, for example from a quicker network reply.
                if (fuelListBeans!=null && fuelListBeans.size() > 0  && mAdapter.getItemCount() == 0) {
                    mAdapter.setDatas(fuelListBeans);
                    setStatus(false);
                }
            }
        });
    }

    /**
     * Uses the nickname, falls back to the phone when the nickname is empty, and returns "" when
     * there is no account.
     */
    private String getUserName() {
        return getAccount()!=null ? (TextUtils.isEmpty(getAccount().accountNickName) ? getAccount().accountPhone :
                getAccount().accountNickName):"";
    }

    /**
     * Exactly one of the two views is visible: true shows the tip text and hides the list, and
     * false does the reverse.
     */
    private void setStatus(boolean isShowTipImage){
        mRecycleView.setVisibility(isShowTipImage ? View.GONE : View.VISIBLE);
        mTextImage.setVisibility(isShowTipImage ? View.VISIBLE: View.GONE);
    }

    @Subscribe
    public void onRefresh(RefreshFuelListEvent e) {
        getData(true);
    }

    @Override protected String getToolbarTitle() {
        return "我的加油";
    }
}
