/*
 * Binds the two tab frames of the tab holder: inject finds each required view by id and casts it
 * into mTabUser or mTabExpert, and reset nulls both.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAsk_Detail_Tab$$ViewInjector<T extends FreeAsk_Detail_Tab> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The ids differ from the field names, and the quoted description names the field in any
        // lookup or cast error.
        view = finder.findRequiredView(source, R.id.car_user_tab, "field 'mTabUser'");
        target.mTabUser = finder.castView(view, R.id.car_user_tab, "field 'mTabUser'");
        view = finder.findRequiredView(source, R.id.expert_answer_tab, "field 'mTabExpert'");
        target.mTabExpert = finder.castView(view, R.id.expert_answer_tab, "field 'mTabExpert'");
    }

    @Override
    public void reset(T target) {
        target.mTabUser = null;
        target.mTabExpert = null;
    }
}
