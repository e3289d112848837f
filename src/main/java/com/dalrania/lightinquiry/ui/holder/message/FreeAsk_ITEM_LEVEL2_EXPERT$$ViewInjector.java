/*
 * Binds the one reply text of a second-level expert row, storing the view from id appendContent in
 * the field content, and nulls it in reset. No click is wired.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAsk_ITEM_LEVEL2_EXPERT$$ViewInjector<T extends FreeAsk_ITEM_LEVEL2_EXPERT> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.appendContent, "field 'content'");
        target.content = (TextView) finder.castView(view, R.id.appendContent, "field 'content'");
    }

    public void reset(T target) {
        target.content = null;
    }
}
