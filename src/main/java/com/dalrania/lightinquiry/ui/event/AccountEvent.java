/*
 * Event that pairs an Account with an int destination code in where; Type is kept only in source,
 * so nothing limits that value at run time.
 */
package com.dalrania.lightinquiry.ui.event;

import android.support.annotation.IntDef;

import com.dalrania.lightinquiry.bean.normalBean.Account;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AccountEvent {


    /**
     * ToDEFAULT is not in this set, though where starts with it.
     */
    @IntDef({ToHOME, ToAdvisory, ToNourish, ToMy, ToDeatilAty, ToExitAccount})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }


    public static final int ToHOME = 0;
    public static final int ToAdvisory = 1;
    public static final int ToNourish = 2;
    public static final int ToMy = 3;
    public static final int ToDeatilAty = 4;
    public static final int ToDEFAULT = -1;
    public static final int ToExitAccount = 5;

    public int where = ToDEFAULT;
    public Account account;

    public AccountEvent(int where, Account account) {
        this.where = where;
        this.account = account;
    }

    /**
     * Leaves where at ToDEFAULT, which is -1.
     */
    public AccountEvent(Account account) {
        this.account = account;
    }
}
