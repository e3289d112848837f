/*
 * Binds the lottery activity's view fields to views looked up by ID, after the base injector binds
 * its own fields, and nulls those fields again on reset.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MyLotteryAty$$ViewInjector<T extends MyLotteryAty> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The base injector runs first, so the inherited fields are bound before this class's own
        // fields.
        super.inject(finder, target, source);

        // ButterKnife's findRequiredView fails with an error naming the quoted field if the layout
        // lacks this ID, so a missing view shows up here and not later as a null field.
        View view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = (SuperRecyclerView) finder.castView(view, R.id.recycleView,
                "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.ll_get_award, "field 'll_get_award'");
        target.ll_get_award = (LinearLayout) finder.castView(view, R.id.ll_get_award, "field 'll_get_award'");
        view = finder.findRequiredView(source, R.id.mBack, "field 'mBack'");
        target.mBack = (FrameLayout) finder.castView(view, R.id.mBack, "field 'mBack'");
        view = finder.findRequiredView(source, R.id.toolbar_wrapper, "field 'toolbar_wrapper'");
        // The field is a plain View, so no cast is needed.
        target.toolbar_wrapper = view;
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        // Clearing the fields drops the activity's references to the old views.
        target.mRecycleView = null;
        target.ll_get_award = null;
        target.mBack = null;
        target.toolbar_wrapper = null;
    }
}
