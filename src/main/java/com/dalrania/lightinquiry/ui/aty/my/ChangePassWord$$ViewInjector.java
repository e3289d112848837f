/*
 * Binds the views of ChangePassWord from its layout and wires its button. inject first lets the
 * base class bind its own views, then looks up the password, repeat-password, container and button
 * ids. reset clears the same four fields.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class ChangePassWord$$ViewInjector<T extends ChangePassWord> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field description when the id is not in the
        // layout, so a missing view stops binding at that point.
        view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
        target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
        view = finder.findRequiredView(source, R.id.repassword, "field 'mRepassword'");
        target.mRepassword = finder.castView(view, R.id.repassword, "field 'mRepassword'");
        view = finder.findRequiredView(source, R.id.main_contain, "field 'mContain'");
        target.mContain = finder.castView(view, R.id.main_contain, "field 'mContain'");
        view = finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'onclick'");
        target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so rapid taps reach onclick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onclick(p0);
                    }
                });
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.mPassword = null;
        target.mRepassword = null;
        target.mContain = null;
        target.mButton = null;
    }
}
