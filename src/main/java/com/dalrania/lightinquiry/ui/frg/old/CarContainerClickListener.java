package com.dalrania.lightinquiry.ui.frg.old;

import android.content.Context;
import android.view.View;

import com.dalrania.lightinquiry.bean.CarInfo;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.ui.aty.home.CarBrandAty;
import com.dalrania.lightinquiry.ui.aty.home.CarSeriesAty;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.orhanobut.hawk.Hawk;

/**
 * Tap on the toolbar's car: logged out opens login, no stored default car opens the brand
 * picker, otherwise the series picker for the stored car.
 */
class CarContainerClickListener implements View.OnClickListener {
    private final HomeFrg_1 fragment;

    CarContainerClickListener(HomeFrg_1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        Account account = Hawk.get("account");
        CarInfo car = Hawk.get("defaultCar");
        if (account == null || !account.loginState) {
            LoginNormalAty.startAty(context);
        } else if (car == null || car.car == null) {
            CarBrandAty.startAty(context);
        } else {
            CarSeriesAty.startAty(context, car.car, 2);
        }
    }
}
