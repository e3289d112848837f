/*
 * Binds the reply text and the updateAsk area of a first-level user row. It attaches a debouncing
 * listener to updateAsk that forwards clicks to target.onClick, and reset nulls both fields.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class FreeAsk_ITEM_LEVEL1_USER$$ViewInjector<T extends FreeAsk_ITEM_LEVEL1_USER> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id appendContent maps to the field content. findRequiredView fails with that field
        // name if the id is absent.
        view = finder.findRequiredView(source, R.id.appendContent, "field 'content'");
        target.content = (TextView) finder.castView(view, R.id.appendContent, "field 'content'");
        view = finder.findRequiredView(source, R.id.updateAsk, "field 'updateAsk' and method 'onClick'");
        target.updateAsk = (LinearLayout) finder.castView(view, R.id.updateAsk, "field 'updateAsk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public void reset(T target) {
        target.content = null;
        target.updateAsk = null;
    }
}
