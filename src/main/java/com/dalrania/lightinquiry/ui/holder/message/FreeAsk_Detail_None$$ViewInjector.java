/*
 * Binds the two text views of the no-content holder: inject looks up each required id in the
 * source and casts it into its field, and reset sets both fields back to null.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAsk_Detail_None$$ViewInjector<T extends FreeAsk_Detail_None> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing id stops the lookup with an error that quotes the field description, so the
        // layout must contain both views.
        view = finder.findRequiredView(source, R.id.item_none_down, "field 'item_none_down'");
        target.item_none_down = finder.castView(view, R.id.item_none_down, "field 'item_none_down'");
        view = finder.findRequiredView(source, R.id.item_none_up, "field 'item_none_up'");
        target.item_none_up = finder.castView(view, R.id.item_none_up, "field 'item_none_up'");
    }

    @Override
    public void reset(T target) {
        target.item_none_down = null;
        target.item_none_up = null;
    }
}
