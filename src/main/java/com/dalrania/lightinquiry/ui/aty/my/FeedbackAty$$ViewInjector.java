/*
 * Binds FeedbackAty's message field, phone field and submit button from the view hierarchy, and
 * routes button clicks to its onclick method. The base injector runs first, so the base class's
 * own fields are bound before these, and reset clears these same three fields after the base
 * reset.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class FeedbackAty$$ViewInjector<T extends FeedbackAty> extends BaseActivity$$ViewInjector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails, using the given description, when the id is absent, so any
        // layout used with FeedbackAty must contain all three views.
        view = finder.findRequiredView(source, R.id.mEdit, "field 'mEdit'");
        target.mEdit = finder.castView(view, R.id.mEdit, "field 'mEdit'");
        view = finder.findRequiredView(source, R.id.mPhoneText, "field 'mPhoneText'");
        target.mPhoneText = finder.castView(view, R.id.mPhoneText, "field 'mPhoneText'");
        view = finder.findRequiredView(source, R.id.mBtn, "field 'mButton' and method 'onclick'");
        target.mButton = finder.castView(view, R.id.mBtn, "field 'mButton'");
        // The listener is set on the button view found just above, and clicks pass through
        // ButterKnife's debouncing listener before reaching onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                target.onclick(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.mEdit = null;
        target.mPhoneText = null;
        target.mButton = null;
    }
}
