/*
 * Bundles a ViolationCar and an Activity, both stored as the exact references passed to the
 * constructor.
 */
package com.dalrania.lightinquiry.ui.event;

import android.app.Activity;

import com.dalrania.lightinquiry.bean.normalBean.ViolationCar;

/**
 * 查询已经保存过车辆记录
 */
public class ViolationSkipEvent {

    //携带 查询/记录 添加 about arg

    public ViolationCar car;
    public Activity aty;

    public ViolationSkipEvent(ViolationCar car,Activity aty) {
        this.car = car;
        this.aty = aty;
    }
}
