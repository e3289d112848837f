/*
 * Binds the single text view of a Page1Item to its page1ItemText field, and reset sets that field
 * back to null.
 */
package com.dalrania.lightinquiry.ui.widget.loginGuide;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class Page1Item$$ViewInjector<T extends Page1Item> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.page_1_item_text, "field 'page1ItemText'");
        target.page1ItemText = finder.castView(view, R.id.page_1_item_text, "field 'page1ItemText'");
    }

    @Override public void reset(T target) {
        target.page1ItemText = null;
    }
}
