/*
 * Event carrying an Activity, a city string and an int destination code. The constructor always
 * sets where, so its 0 initializer never shows; ToDEFAULT is outside the Type set, and Type stays
 * in source only.
 */
package com.dalrania.lightinquiry.ui.event;

import android.app.Activity;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InfoEvent {


    @IntDef({ToHOME, ToAdvisory, ToNourish, ToMy, ToAddCarAty})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final int ToHOME = 0;
    public static final int ToAdvisory = 1;
    public static final int ToNourish = 2;
    public static final int ToMy = 3;
    public static final int ToDEFAULT = -1;
    public static final int ToAddCarAty = 4;

    public int where = 0;
    public Activity aty;
    public String city;

    public InfoEvent(Activity aty, String city, int where) {
        this.aty = aty;
        this.city = city;
        this.where = where;
    }
}
