/*
 * ButterKnife action that casts each view it is applied to into a TextView and passes it, with its
 * index and a captured list, to _lambda$dispatchEventForUpScore$9 on the activity.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

final class FreeAskDetailAty$$Lambda$7 implements ButterKnife.Action {
    private final FreeAskDetailAty arg$1;
    private final List arg$2;

    private FreeAskDetailAty$$Lambda$7(FreeAskDetailAty freeAskDetailAty, List list) {
        this.arg$1 = freeAskDetailAty;
        this.arg$2 = list;
    }

    private static ButterKnife.Action get$Lambda(FreeAskDetailAty freeAskDetailAty, List list) {
        return new FreeAskDetailAty$$Lambda$7(freeAskDetailAty, list);
    }

    public static ButterKnife.Action lambdaFactory$(FreeAskDetailAty freeAskDetailAty, List list) {
        return new FreeAskDetailAty$$Lambda$7(freeAskDetailAty, list);
    }

    @Override
    public void apply(View view, int i) {
        // Every view the action is applied to must be a TextView, or the cast throws
        // ClassCastException before the activity method runs.
        this.arg$1._lambda$dispatchEventForUpScore$9(this.arg$2, (TextView) view, i);
    }
}
