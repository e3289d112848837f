/*
 * Fills the two view fields of a BaseListFragment from its inflated layout and clears them again.
 * findRequiredView fails when an id is absent, so every layout used by these fragments must
 * contain spring_list and recycle_list.
 */
package com.dalrania.lightinquiry.ui.base;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

/**
 * Binds BaseListFragment's own views: the refresh layout and the list.
 */
public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.spring_list = finder.castView(finder.findRequiredView(source, R.id.spring_list, "field 'spring_list'"), R.id.spring_list, "field 'spring_list'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycle_list, "field 'recyclerView'"), R.id.recycle_list, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields stops the fragment from holding views after they are torn down.
        target.spring_list = null;
        target.recyclerView = null;
    }
}
