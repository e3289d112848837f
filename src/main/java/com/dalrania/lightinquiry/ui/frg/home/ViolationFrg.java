/*
 * Shows the user's cars with their violation data. A CarListRequest with caching turned on returns
 * the user's cars, and each one is converted into a ViolationCar in datalist. After that a
 * ViolationAddEvent is posted, and the resetfresh subscriber hands datalist to the adapter. A
 * pull-to-refresh posts ViolationEvent, and refresh then fetches again. Other bus events close a
 * screen and refetch, open the endorsement screen with a refetch 2 s later, or finish the hosting
 * activity.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.ViolationCar;
import com.dalrania.lightinquiry.net.request.CarListRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.home.ViolationAdapter;
import com.dalrania.lightinquiry.ui.aty.home.EndorsementAty;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;
import com.dalrania.lightinquiry.ui.event.ViolationAddEvent;
import com.dalrania.lightinquiry.ui.event.ViolationBackEvent;
import com.dalrania.lightinquiry.ui.event.ViolationCloseEvent;
import com.dalrania.lightinquiry.ui.event.ViolationEvent;
import com.dalrania.lightinquiry.ui.event.ViolationSkipEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * 描    述: 车辆违章
 */
public class ViolationFrg extends BaseRecycleViewFragment<ViolationAdapter> {
    @InjectView(R.id.textImage)
    TextView textImage;
    /**
     * Created when the fragment is constructed; used only for the delayed refetch in refreshSkip.
     */
    Handler handler = new Handler();
    private boolean isComeIn = true;
    /**
     * Shared by the request callback, which refills it, and resetfresh, which passes it to the
     * adapter.
     */
    private ArrayList<ViolationCar> datalist = new ArrayList<>();

    @Nullable
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected ViolationAdapter getAdapter() {
        return new ViolationAdapter(mContext);
    }

    @Override
    protected int getRefreshConfig() {
        return 0;
    }

    @Override
    protected void onRefreshing() {
        // Refresh goes through the bus, so refresh(ViolationEvent) here and any other
        // ViolationEvent subscriber react.
        BusProvider.getInstance().post(new ViolationEvent());
    }

    @Override
    protected void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

    }

    @Override
    protected int setLayout() {
        return R.layout.frg_violation;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData(View view) {
        // Initial load uses the current account's id.
        getData(getAccount().accountId);

    }

    /**
     * 获取数据
     */
    private void getData(String userid) {
        CarListRequest request = new CarListRequest();
        request.bind(this).setParam(new CarListRequest.Req(userid)).setCache(true).setCallBack(new NetSetter.NetCallback<CarListRequest.Res>() {
            @Override
            public void onCompleted(VolleyError e, CarListRequest.Res response) {
                if (response != null) {
                    if (200 == response.code) {
                        // Cleared only on code 200, so an error response or a null response leaves
                        // the previous cars in datalist.
                        datalist.clear();
                        //数据为空显示叹号
                        if (textImage != null) {
                            // Null or empty data shows the exclamation mark; INVISIBLE hides it
                            // but keeps its layout space.
                            if (response.data != null && response.data.size() != 0) {
                                textImage.setVisibility(View.INVISIBLE);
                            } else {
                                textImage.setVisibility(View.VISIBLE);
                            }
                        }
                        if (response.data != null && response.data.size() != 0) {
                            for (CarListRequest.Res.DataEntity dataEntity : response.data) {
                                ViolationCar car = new ViolationCar(dataEntity.userId, dataEntity.carLicense, dataEntity.carFrame, dataEntity.carEngine,
                                        dataEntity.nprocessedCount, dataEntity.peccancyDemerit, dataEntity.carStatsDetail,dataEntity.peccancyAmount);
                                datalist.add(car);
                            }
                        }
                        isComeIn = false;
                        // The adapter is updated through the bus rather than directly; resetfresh
                        // picks up the refilled datalist.
                        BusProvider.getInstance().post(new ViolationAddEvent());
                        if (mRecycler != null) {
                            // setExceptionStatus is called on every outcome: success, error code
                            // and null response.
                            mRecycler.setExceptionStatus();
                        }
                    } else {
                        if (mRecycler != null) {
                            mRecycler.setExceptionStatus();
                        }
                        // On a non-200 code the server's message is shown as a toast.
                        Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (mRecycler != null) {
                        mRecycler.setExceptionStatus();
                    }
                }

            }
        });
    }


    /**
     * 重置
     */
    @Subscribe
    public void resetfresh(ViolationAddEvent event) {
        // Gives the adapter the same datalist instance that the next successful request clears and
        // refills.
        mAdapter.setSource(datalist);
    }


    /**
     * 刷新
     */
    @Subscribe
    public void refresh(ViolationEvent event) {
        getData(getAccount().accountId);
    }

    /**
     * 刷新
     */
    @Subscribe
    public void refreshClose(ViolationCloseEvent event) {
        // Finishes the activity carried by the event before fetching the list again.
        event.aty.finish();
        getData(getAccount().accountId);
    }

    /**
     * 刷新
     */
    @Subscribe
    public void refreshSkip(ViolationSkipEvent event) {
        //有可能延时刷新
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 2000 ms after the event on the handler's thread, so the refetch comes after
                // the endorsement screen has started.
                getData(getAccount().accountId);
            }
        }, 2000);
        // The endorsement screen opens at once for event.car, and overridePendingTransition(0, 0)
        // on event.aty turns off the transition animation.
        EndorsementAty.startAty(mContext, event.car);
        event.aty.overridePendingTransition(0, 0);
    }

    /**
     * 返回
     */
    @Subscribe
    public void BackEvent(ViolationBackEvent event) {
        ((AppCompatActivity) mContext).finish();
    }
}
