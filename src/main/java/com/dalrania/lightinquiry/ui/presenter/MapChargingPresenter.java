/*
 * Loads the charging map screen: one list of brands and areas, and charging points filtered by
 * area id, a mid value and the user's coordinates, ten per page. A refresh sends both requests and
 * starts the point list at page 1. Load-more reuses the coordinates saved by the last getPageData
 * call. Replies are bound on page 1 and appended after. Both replies go through bindDataToView, in
 * whatever order they arrive.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.dalrania.lightinquiry.netbean.ChargeBrandAndAreaBean;
import com.dalrania.lightinquiry.netbean.ChargingDataBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.activity.MapChargingActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

public class MapChargingPresenter extends BasePresenterIml {

    /**
     * Filter sent with every charging-point request; setMid changes it for later requests only.
     */
    int mid;
    int areaId;

    private String limit = "10";
    private int page;

    /**
     * Saved by getPageData so load-more and refresh repeat the last location. Before any call they
     * hold the field defaults.
     */
    private double mLatitude;
    private double mLongitude;


    /**
     * The context argument is not kept; only the view, areaId and mid are stored.
     */
    public MapChargingPresenter(BaseView baseView, Context context, int areaId, int mid) {
        super(baseView);
        this.areaId = areaId;
        this.mid = mid;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void showErrorStateView() {

    }

    @Override
    protected void requestNetData() {
        // This request has no onError override, so a failure gets only SubscriberListener's
        // default handling.
        HttpApiIml.getInstance().create().getChargeBrandAndArea(new NetSubscriber<>(new SubscriberListener<ChargeBrandAndAreaBean>(baseView) {
            @Override
            public void onNext(ChargeBrandAndAreaBean netBean) {
                bindDataToView(netBean);
                Log.v("ssss", "sssssssss获取区车成功");
                ((MapChargingActivity) MapChargingPresenter.this.baseView).showSuccessView();
            }

        }));
        // Issued right after the brand request without waiting for it, so the two replies can
        // reach the view in either order.
        page = 1;
        getPageData(mLatitude, mLongitude);
    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        getPageDatas();
    }

    public void getPageData(double latitude, double longitude) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        Log.v("ssss", "sssssssss充电庄地图1 getPageData");
        // Longitude is passed before latitude here, matching the parameter order of
        // getChargingDataNew.
        HttpApiIml.getInstance().create().getChargingDataNew(page, limit, 1, areaId, mid, mLongitude, mLatitude,
                new NetSubscriber<>(new
                        SubscriberListener<ChargingDataBean>(baseView) {
                            @Override
                            public void onNext(ChargingDataBean netBean) {
                                Log.v("ssss", "sssssssss充电庄地图成功1 getPageData");
                                ((MapChargingActivity) MapChargingPresenter.this.baseView).showSuccessView();
                                if (page == 1)
                                    bindDataToView(netBean);
                                else
                                    bindMoreDataToView(netBean);

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Example: a failed page 2 request sets page back to 1; then the
                                // success view is shown, so the loading state still ends.
                                if (page > 1)
                                    page--;
                                Log.v("sss", "sssssssssssss失败" + e);
                                ((MapChargingActivity) MapChargingPresenter.this.baseView).showSuccessView();
                            }
                        }));
    }

    /**
     * Advances nothing itself; it only repeats getPageData with the saved coordinates, so the
     * caller must set page first.
     */
    public void getPageDatas() {
        getPageData(mLatitude, mLongitude);
    }
}
