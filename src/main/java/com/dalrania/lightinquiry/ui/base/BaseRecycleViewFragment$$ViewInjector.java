/*
 * Sets a BaseRecycleViewFragment's list field from its layout and clears it again.
 * findRequiredView fails at once when the layout has no recycleView id.
 */
package com.dalrania.lightinquiry.ui.base;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

/**
 * Binds BaseRecycleViewFragment's own view: the list.
 */
public class BaseRecycleViewFragment$$ViewInjector<T extends BaseRecycleViewFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'mRecycler'"), R.id.recycleView, "field 'mRecycler'");
    }

    @Override
    public void reset(T target) {
        // Clearing the field releases the view reference once the views are reset.
        target.mRecycler = null;
    }
}
