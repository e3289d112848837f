/*
 * Binds a ListView and a LinearLayout onto a FreeAsk_Detail_Last_item holder and nulls both in
 * reset. The moreListRv field is bound to the lv id.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAsk_Detail_Last_item$$ViewInjector<T extends FreeAsk_Detail_Last_item> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lv view must be a ListView, since castView checks it against the moreListRv field
        // type.
        view = finder.findRequiredView(source, R.id.lv, "field 'moreListRv'");
        target.moreListRv = finder.castView(view, R.id.lv, "field 'moreListRv'");
        view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    }

    @Override public void reset(T target) {
        target.moreListRv = null;
        target.rootView = null;
    }
}
