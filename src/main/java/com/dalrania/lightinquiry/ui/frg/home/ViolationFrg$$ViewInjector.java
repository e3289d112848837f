/*
 * Binds ViolationFrg's textImage after the base fragment's views, and clears it after the base
 * reset.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment$$ViewInjector;

public class ViolationFrg$$ViewInjector<T extends ViolationFrg> extends BaseRecycleViewFragment$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The base bindings run first, so the base class's fields are set before this subclass
        // adds its own.
        super.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.textImage, "field 'textImage'");
        target.textImage = finder.castView(view, R.id.textImage, "field 'textImage'");
    }

    @Override public void reset(T target) {
        // Base fields are cleared first, then the one field this subclass adds.
        super.reset(target);
        target.textImage = null;
    }
}
