/*
 * Shows the signed-in account's saved cars in a swipeable list, with add, view, delete and
 * set-default actions. onCreate sets up the list and loads cars through QueryCarsRequest.
 * onCarsLoaded turns each reply entity into a CarInfo, refills the adapter, toggles the empty tip
 * and posts pager and score events. Row taps go through onItemChildClick, which posts a
 * LoveCarClickEvent on the bus; onHandlerItemClick receives it and opens an activity, a delete
 * dialog or a default-car request. Successful delete and default replies reload the list with
 * queryCars, reusing the accountId and carCount state shared across these steps.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Car;
import com.dalrania.lightinquiry.bean.normalBean.CarInfo;
import com.dalrania.lightinquiry.net.request.DefaultCarRequest;
import com.dalrania.lightinquiry.net.request.DeleteCarRequest;
import com.dalrania.lightinquiry.net.request.QueryCarsRequest;
import com.dalrania.lightinquiry.ui.adapter.my.CarportAdapter;
import com.dalrania.lightinquiry.ui.aty.home.CarBrandAty;
import com.dalrania.lightinquiry.ui.aty.home.CarSeriesAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.ChangeDefaultCarEvent;
import com.dalrania.lightinquiry.ui.event.LoveCarClickEvent;
import com.dalrania.lightinquiry.ui.event.LoveCarRefreshEvent;
import com.dalrania.lightinquiry.ui.event.RequestEvent;
import com.dalrania.lightinquiry.ui.event.ResetCarPagerEvent;
import com.dalrania.lightinquiry.ui.event.RetainScoreEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.recyclerView.OnItemChildClickListener;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * 我的车库
 */
public class MyCarPortAty extends BaseActivity implements OnItemChildClickListener {

    /**
     * Starts the garage screen from any Context; no extras are passed.
     */
    public static void startAty(Context mContext) {
        Intent intent = new Intent(mContext, MyCarPortAty.class);
        mContext.startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        return "我的车库";
    }


    /**
     * Adds a 100 by 35 dp button, converted to pixels, at the right end of the toolbar; its clicks
     * go to onAddCarClick.
     */
    @Override
    protected void getToolbar(Toolbar toolbar) {
        super.getToolbar(toolbar);
        View layoutView = View.inflate(mContext, R.layout.view_violation_btn, null);
        View btn = ButterKnife.findById(layoutView, R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddCarClick(v);
            }
        });

        Toolbar.LayoutParams params = new Toolbar.LayoutParams(DensityUtils.dip2px(mContext, 100), DensityUtils.dip2px(mContext, 35));
        params.gravity = Gravity.RIGHT;
        toolbar.addView(layoutView, params);
    }

    /**
     * Opens the brand picker only while fewer than five cars are loaded: with carCount 4 it
     * proceeds, and with 5 it shows the limit toast instead.
     */
    private void onAddCarClick(View v) {
        if (carCount < 5) {
            CarBrandAty.startAty(mContext);
        } else {
            Toast.makeText(mContext, "亲，最多只能添加5辆车哦", Toast.LENGTH_SHORT).show();
        }
    }


    @InjectView(R.id.recycleView)
    SuperRecyclerView mCarRecycle;
    @InjectView(R.id.nocar)
    TextView mNoCarTip;

    private CarportAdapter mCarportAdapter;

    /**
     * Number of cars in the last non-empty list reply, set in onCarsLoaded and checked by
     * onAddCarClick against the limit of five.
     */
    private int carCount;

    /**
     * Account ID parsed on load and refresh, then sent as a parameter with the delete and
     * default-car requests.
     */
    private int accountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_mycarport);
        // initViews must run before loadCars because onCarsLoaded fills the adapter that initViews
        // creates.
        initViews();
        loadCars();
    }

    private void initViews() {
        showEmptyState(false);
        mCarRecycle.setLayoutManager(new LinearLayoutManager(this));
        mCarportAdapter = new CarportAdapter(mContext);
        mCarportAdapter.setOnItemChildClickListener(this);
        mCarRecycle.setAdapter(mCarportAdapter);
        // Closes any open swipe row on each touch-down; returning false leaves the event to the
        // list's own scrolling and clicks.
        mCarRecycle.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 手指按下时，如果有已经打开的item，则将其关闭
                        mCarportAdapter.closeOpenedSwipeItemLayoutWithAnim();
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Shows either the no-car tip or the list, never both at once.
     */
    private void showEmptyState(boolean isEmpty) {
        if (isEmpty) {
            mNoCarTip.setVisibility(View.VISIBLE);
            mCarRecycle.setVisibility(View.GONE);
        } else {
            mNoCarTip.setVisibility(View.GONE);
            mCarRecycle.setVisibility(View.VISIBLE);
        }
    }

    private void loadCars() {
        // Integer.valueOf throws NumberFormatException if the account ID string is not numeric.
        accountId = Integer.valueOf(getAccount().accountId);
        queryCars(accountId, null);
    }

    /**
     * Builds the list query for the account and routes its reply, together with the triggering
     * refresh event or null, to onCarsLoaded.
     */
    private void queryCars(int accountId, LoveCarRefreshEvent event) {
        QueryCarsRequest mRequest = new QueryCarsRequest(mContext, "" + accountId);
        mRequest.setCallbacks((volleyError, response) -> onCarsLoaded(event, volleyError, response));
    }

    /**
     * The garage row of a car entity of the QueryCarsRequest reply.
     */
    public static CarInfo carInfo(QueryCarsRequest.Res.DataEntity dataEntity) {
        CarInfo carInfo = new CarInfo();
        // With brand and model entities but no series, the name has two parts, such as "A >B", and
        // the Car gets series ID -1 and an empty series name. When a series is also present the
        // name gets a third part. If brand or model is missing, neither name nor car is assigned.
        if (dataEntity.carBrandBean != null && dataEntity.carModelBean != null && dataEntity.carSeriesBean == null) {
            carInfo.name = dataEntity.carBrandBean.name + " >" + dataEntity.carModelBean.name;
            carInfo.car = new Car(dataEntity.id, dataEntity.carBrandId, dataEntity.carBrandBean.name, dataEntity.carModelId, dataEntity.carModelBean.name, -1, "");
        } else if (dataEntity.carBrandBean != null && dataEntity.carModelBean != null) {
                carInfo.name = dataEntity.carBrandBean.name + " >" + dataEntity.carModelBean.name + " >" + dataEntity.carSeriesBean.name;
                carInfo.car = new Car(dataEntity.id, dataEntity.carBrandId, dataEntity.carBrandBean.name, dataEntity.carModelId, dataEntity.carModelBean.name, dataEntity.carSeriesId, dataEntity.carSeriesBean.name);
        }
        // The fields below are copied for every entity; isTop is true only when the reply's flag
        // equals 1.
        carInfo.logo = null;
        carInfo.id = dataEntity.id;
        carInfo.carBrandId = dataEntity.carBrandId;
        carInfo.isTop = dataEntity.isTop == 1;
        return carInfo;
    }

    /**
     * Counts as success only a non-null reply with code 200 and non-null data. Anything else,
     * including a VolleyError with a null response, only puts the list into its exception state.
     */
    private void onCarsLoaded(LoveCarRefreshEvent event, VolleyError volleyError, QueryCarsRequest.Res response) {
        if (response != null && response.code == 200 && response.data != null) {
            ArrayList<CarInfo> carInfos = new ArrayList<>();
            if (response.data.size() != 0) {
                showEmptyState(false);
                for (QueryCarsRequest.Res.DataEntity dataEntity : response.data) {
                    carInfos.add(carInfo(dataEntity));
                    // Ends equal to the number of entities, for example 3 for a three-car reply.
                    carCount = carInfos.size();
                }
                mCarportAdapter.reSetDatas(carInfos);
                // For a refresh caused by adding a car, scrolls to the last row: with 3 cars this
                // is position 2.
                if (event != null && event.isAdd) {
                    mCarRecycle.getRecyclerView().smoothScrollToPosition(carInfos.size() - 1);
                }

            } else {
                // The empty list is still handed to the adapter so that rows from an earlier reply
                // are cleared.
                mCarportAdapter.reSetDatas(carInfos);
                if (mCarRecycle != null) {
                    mCarRecycle.setExceptionStatus();
                }
                showEmptyState(true);
            }

            // Posted after every successful reply, empty or not, so that other screens can react
            // to the changed garage.
            BusProvider.getInstance().post(new ResetCarPagerEvent());
            BusProvider.getInstance().post(new RetainScoreEvent());

        } else
            if (mCarRecycle != null) {
                mCarRecycle.setExceptionStatus();
            }
    }

    /**
     * Reloads the list when the bus delivers a refresh event; the event is passed through so that
     * onCarsLoaded can tell whether a car was added.
     */
    @Subscribe
    public void onRefreshCarList(LoveCarRefreshEvent event) {
        accountId = Integer.valueOf(getAccount().accountId);
        queryCars(accountId, event);
    }

    /**
     * Acts on row actions posted by onItemChildClick. Edit opens CarSeriesAty with the row's Car
     * and mode 2, Delete asks for confirmation first, and Default sends the set-default request
     * for the row's id.
     */
    @Subscribe
    public void onHandlerItemClick(LoveCarClickEvent event) {
        final CarInfo carInfo = event.carInfo;
        switch (event.type) {
            case LoveCarClickEvent.Edit:
                //查看车辆
                CarSeriesAty.startAty(mContext, carInfo.car, 2);
                break;
            case LoveCarClickEvent.Delete:
                //删除
                final MaterialDialog dialog = new MaterialDialog(mContext);
                dialog.setMessage("确认删除爱车,\n删除后将无法恢复!")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialog(dialog, v);
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the confirm button deletes; the dialog stays open until the
                                // delete reply succeeds.
                                deleteCar(carInfo, dialog, v);
                            }
                        });
                dialog.show();
                break;
            case LoveCarClickEvent.Default:
                //设置默认
                DefaultCarRequest request = new DefaultCarRequest(mContext);
                request.setLog(false);
                request.setParameter(new DefaultCarRequest.Req(accountId, carInfo.id));
                request.setCallbacks((volleyError, response) -> onSetDefaultCarResponse(volleyError, response));
                break;
        }

    }

    static void dismissDialog(MaterialDialog dialog, View v) {
        dialog.dismiss();
    }



    /**
     * Reads carInfo.id, which is set for every item, including those built without brand or model.
     */
    private void deleteCar(CarInfo carInfo, MaterialDialog dialog, View v) {
        DeleteCarRequest request = new DeleteCarRequest(mContext);
        request.setLog(false);
        request.setParameter(new DeleteCarRequest.Req(accountId, carInfo.id));
        request.setCallbacks((volleyError, response) -> onDeleteCarResponse(dialog, volleyError, response));
    }
    /**
     * On a null reply or a code other than 200 it shows a toast and returns, leaving the dialog
     * open. On code 200 it shows the server message, reloads the list, posts RequestEvent(0) and
     * then closes the dialog.
     */
    private void onDeleteCarResponse(MaterialDialog dialog,VolleyError volleyError, DeleteCarRequest.Res response) {
        if (response == null || response.code != 200){
            Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
            return;
        }


        Toast.makeText(mContext, "删除" + response.message, Toast.LENGTH_SHORT).show();
        queryCars(accountId, null);
        BusProvider.getInstance().post(new RequestEvent(0));
        dialog.dismiss();
    }
    /**
     * Acts only when the reply's data flag is true: it reloads the list so the new default shows,
     * and posts ChangeDefaultCarEvent. Other replies produce no message.
     */
    private void onSetDefaultCarResponse(VolleyError volleyError, DefaultCarRequest.Res response) {
        if (response != null && response.data) {
            Toast.makeText(mContext, "默认车型设置成功", Toast.LENGTH_SHORT).show();
            queryCars(accountId, null);
            BusProvider.getInstance().post(new ChangeDefaultCarEvent());
        }
    }
    /**
     * A tap on a row's default or title area first closes an open swipe row, if there is one,
     * instead of running the action. A default tap is ignored for the car already marked isTop. A
     * delete tap closes all open rows before it posts, so the dialog appears over a settled list.
     */
    @Override
    public void onItemChildClick(View childView, int position) {
        switch (childView.getId()) {
            case R.id.rl_default:
                if (mCarportAdapter.getmOpenedSil() != null && mCarportAdapter.getmOpenedSil().isOpened()) {
                    mCarportAdapter.closeOpenedSwipeItemLayoutWithAnim();
                } else {
                    CarInfo carInfo = mCarportAdapter.getItem(position);
                    if (!carInfo.isTop) {
                        BusProvider.getInstance().post(new LoveCarClickEvent(carInfo, LoveCarClickEvent.Default));
                    }
                }
                break;
            case R.id.tv_item_bgaswipe_title:
                if (mCarportAdapter.getmOpenedSil() != null && mCarportAdapter.getmOpenedSil().isOpened()) {
                    mCarportAdapter.closeOpenedSwipeItemLayoutWithAnim();
                } else {
                    BusProvider.getInstance().post(new LoveCarClickEvent(mCarportAdapter.getItem(position), LoveCarClickEvent.Edit));
                }
                break;
            case R.id.tv_item_bgaswipe_delete:
                mCarportAdapter.closeAllOpenItem(mCarRecycle.getRecyclerView());
                BusProvider.getInstance().post(new LoveCarClickEvent(mCarportAdapter.getItem(position), LoveCarClickEvent.Delete));
                break;
        }
    }

}
