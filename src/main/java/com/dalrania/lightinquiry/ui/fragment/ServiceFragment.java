/*
 * A service menu screen. Six tappable entries from fragment_service each open a different screen,
 * except one that only shows a toast. It loads no data, so getPresenter returns null and
 * bindDataToView is empty. The generated binder binds the views and wires their clicks, and every
 * click lands in onViewClicked, which switches on the view id.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.activity.CarMallActivity;
import com.dalrania.lightinquiry.ui.activity.IntegralRuleActivity;
import com.dalrania.lightinquiry.ui.activity.MapChargingManagementActivity;
import com.dalrania.lightinquiry.ui.activity.MapChargingActivity;
import com.dalrania.lightinquiry.ui.activity.WebViewNewActivity;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.utils.ToastUtils;

public class ServiceFragment extends BaseFragment<NetBean> {


    @Bind(R.id.pony_car)
    ImageView mPonyCar;
    @Bind(R.id.map_charging)
    ImageView mMapCharging;
    @Bind(R.id.disobey_query)
    LinearLayout mDisobeyQuery;
    @Bind(R.id.car_navigation)
    LinearLayout mCarNavigation;
    @Bind(R.id.credits_exchange)
    LinearLayout mCreditsExchange;
    @Bind(R.id.car_mall)
    LinearLayout mCarMall;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }


    @OnClick({R.id.map_charging, R.id.pony_car, R.id.disobey_query, R.id.car_navigation,
            R.id.credits_exchange, R.id.car_mall})
    public void onViewClicked(View view) {
        Bundle bundle;
        // An id with no case here does nothing. Adding an entry needs both a case and its id in
        // the @OnClick list, or the view never reaches this method.
        switch (view.getId()) {
            case R.id.map_charging:
                jumpActivity(null, MapChargingActivity.class);
                break;
            case R.id.pony_car:
                // This entry shows a coming-soon toast instead of opening a screen.
                ToastUtils.showMsg("即将推出，敬请期待");
                break;
            case R.id.disobey_query:
                // This launch passes a url with type 0, whereas the comprehensive search opens the
                // same screen with an integer id and type 2.
                bundle = new Bundle();
                bundle.putString("url", "http://m.weizhangwang.com/");
                bundle.putInt("type", 0);
                jumpActivity(bundle, WebViewNewActivity.class);
                break;
            case R.id.car_navigation:
                // 行车导航: the map screen titled so (MapChargingManagementActivity)
                jumpActivity(null, MapChargingManagementActivity.class);
                break;
            case R.id.credits_exchange:
                jumpActivity(null, IntegralRuleActivity.class);
                break;
            case R.id.car_mall:
                jumpActivity(null, CarMallActivity.class);
                break;
        }
    }
}
