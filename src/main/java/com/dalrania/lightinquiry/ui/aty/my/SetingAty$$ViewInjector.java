/*
 * Binds SetingAty's layout views to its fields after the base class has done its own binding, and
 * sends clicks on four views to the activity's single onclick method. Each listener is a
 * ButterKnife DebouncingOnClickListener. reset undoes the field binding in the same order, again
 * calling the base class first.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class SetingAty$$ViewInjector<T extends SetingAty> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The base binding runs first so that the fields BaseActivity declares are set before this
        // screen's own views.
        super.inject(finder, target, source);
        View view;
        // findRequiredView raises an error if the id is missing from the layout, and the quoted
        // description names the field or method that needed it.
        view = finder.findRequiredView(source, R.id.main_contain, "field 'mContain'");
        target.mContain = finder.castView(view, R.id.main_contain, "field 'mContain'");
        view = finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'onclick'");
        target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
        // All four click targets call the same onclick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mVersion, "field 'mVersion'");
        target.mVersion = finder.castView(view, R.id.mVersion, "field 'mVersion'");
        view = finder.findRequiredView(source, R.id.rl_forceUpdate, "field 'forceUpdate' and method 'onclick'");
        target.forceUpdate = finder.castView(view, R.id.rl_forceUpdate, "field 'forceUpdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_give_rank, "field 'giveRank' and method 'onclick'");
        target.giveRank = finder.castView(view, R.id.rl_give_rank, "field 'giveRank'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.invoiceSwitch, "field 'switchView'");
        target.switchView = finder.castView(view, R.id.invoiceSwitch, "field 'switchView'");
        // The help row has no field; it is only looked up so that its click listener can be
        // attached.
        view = finder.findRequiredView(source, R.id.rl_help, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override public void reset(T target) {
        super.reset(target);
        // Only the view fields are cleared; the click listeners stay on the views.
        target.mContain = null;
        target.mButton = null;
        target.mVersion = null;
        target.forceUpdate = null;
        target.giveRank = null;
        target.switchView = null;
    }
}
