/*
 * Binds the single count text view of the first-level count row to its holder and nulls it again
 * in reset. findRequiredView fails if the layout lacks R.id.count.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAsk_ITEM_LEVEL1_COUNT$$ViewInjector<T extends FreeAsk_ITEM_LEVEL1_COUNT> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = (TextView) finder.castView(view, R.id.count, "field 'count'");
    }

    public void reset(T target) {
        target.count = null;
    }
}
