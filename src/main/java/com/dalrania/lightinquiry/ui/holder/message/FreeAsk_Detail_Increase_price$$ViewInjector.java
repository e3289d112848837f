/*
 * Binds the single Button with id btn onto a FreeAsk_Detail_Increase_price holder and clears it in
 * reset. Lookup fails if the id is absent or the view is not a Button.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAsk_Detail_Increase_price$$ViewInjector<T extends FreeAsk_Detail_Increase_price> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
        target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    }

    @Override public void reset(T target) {
        target.btn = null;
    }
}
