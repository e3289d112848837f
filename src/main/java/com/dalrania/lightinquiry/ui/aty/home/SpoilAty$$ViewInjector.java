/*
 * Binds no fields for SpoilAty. It only finds the required mBack view and attaches a
 * BackClickListener built from this injector and the target, so reset has nothing of its own to
 * clear.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class SpoilAty$$ViewInjector<T extends SpoilAty> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.mBack, "method 'onclick'");
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void reset(T target) {
        super.reset(target);
    }

}
