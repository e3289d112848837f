/*
 * ButterKnife.Action that casts each view it is applied to into a TextView and passes it with its
 * index to the static FreeAskDetailAty._lambda$null$7.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;


final class FreeAskDetailAty$$Lambda$23 implements ButterKnife.Action {
    /**
     * The action captures nothing, so one shared instance serves every call to lambdaFactory$.
     */
    private static final FreeAskDetailAty$$Lambda$23 instance = new FreeAskDetailAty$$Lambda$23();

    private FreeAskDetailAty$$Lambda$23() {
    }

    public static ButterKnife.Action lambdaFactory$() {
        return instance;
    }

    @Override
    public void apply(View view, int i) {
        // A view that is not a TextView throws ClassCastException here.
        FreeAskDetailAty._lambda$null$7((TextView) view, i);
    }
}
