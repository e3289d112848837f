/*
 * Binds the five views of a SignItemWidget to its fields and later clears them. inject finds each
 * required id in the source, casts the view to the field's type and stores it on the target. reset
 * sets the same five fields back to null.
 */
package com.dalrania.lightinquiry.ui.widget.found;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class SignItemWidget$$ViewInjector<T extends SignItemWidget> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted field name is
        // used in that error, so a renamed layout id fails here rather than as a later null field.
        view = finder.findRequiredView(source, R.id.found_icon_sign, "field 'foundIconSign'");
        target.foundIconSign = finder.castView(view, R.id.found_icon_sign, "field 'foundIconSign'");
        view = finder.findRequiredView(source, R.id.sign_btn, "field 'signBtn'");
        target.signBtn = finder.castView(view, R.id.sign_btn, "field 'signBtn'");
        view = finder.findRequiredView(source, R.id.sign_rl, "field 'signRl'");
        target.signRl = finder.castView(view, R.id.sign_rl, "field 'signRl'");
        view = finder.findRequiredView(source, R.id.sign_continue_days_tv, "field 'signContinueDaysTv'");
        target.signContinueDaysTv = finder.castView(view, R.id.sign_continue_days_tv, "field 'signContinueDaysTv'");
        view = finder.findRequiredView(source, R.id.sign_today_score_tv, "field 'signTodayScoreTv'");
        target.signTodayScoreTv = finder.castView(view, R.id.sign_today_score_tv, "field 'signTodayScoreTv'");
    }

    /**
     * After reset the widget's setters skip their updates, since each of them checks its view for
     * null first.
     */
    @Override public void reset(T target) {
        target.foundIconSign = null;
        target.signBtn = null;
        target.signRl = null;
        target.signContinueDaysTv = null;
        target.signTodayScoreTv = null;
    }
}
