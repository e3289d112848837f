/*
 * Event carrying a CarInfo, an action code (Edit, Delete or Default) and optionally the clicked
 * View. The two-argument constructor leaves item null, so code reading it must check for null.
 */
package com.dalrania.lightinquiry.ui.event;

import android.support.annotation.IntDef;
import android.view.View;

import com.dalrania.lightinquiry.bean.normalBean.CarInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoveCarClickEvent {

    @IntDef({Edit, Delete, Default})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }


    public static final int Edit = 0;
    public static final int Delete = 1;
    public static final int Default = 2;


    /**
     * Starts at Edit, 0, but both constructors overwrite it.
     */
    public int type = 0;
    public CarInfo carInfo;
    public View item;


    public LoveCarClickEvent(CarInfo carInfo, int type) {
        this.carInfo = carInfo;
        this.type = type;
    }

    public LoveCarClickEvent(CarInfo carInfo, View v, int type) {
        this.carInfo = carInfo;
        this.type = type;
        this.item = v;
    }
}
