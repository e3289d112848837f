/*
 * Click listener that holds no activity. It passes a captured raw List and TextView, plus the
 * clicked view, to the static FreeAskDetailAty._lambda$null$8.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;
import android.widget.TextView;

import java.util.List;

final class FreeAskDetailAty$$Lambda$22 implements View.OnClickListener {
    private final List arg$1;
    private final TextView arg$2;

    private FreeAskDetailAty$$Lambda$22(List list, TextView textView) {
        // The List is held by reference, so changes made to it after creation are what the static
        // method sees on click.
        this.arg$1 = list;
        this.arg$2 = textView;
    }

    private static View.OnClickListener get$Lambda(List list, TextView textView) {
        return new FreeAskDetailAty$$Lambda$22(list, textView);
    }

    public static View.OnClickListener lambdaFactory$(List list, TextView textView) {
        return new FreeAskDetailAty$$Lambda$22(list, textView);
    }

    @Override
    public void onClick(View view) {
        FreeAskDetailAty._lambda$null$8(this.arg$1, this.arg$2, view);
    }
}
