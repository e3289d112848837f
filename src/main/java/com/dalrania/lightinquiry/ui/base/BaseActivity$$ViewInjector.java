package com.dalrania.lightinquiry.ui.base;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

/**
 * Binds BaseActivity's own view: the toolbar, when the screen's layout has one.
 */
public class BaseActivity$$ViewInjector<T extends BaseActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = finder.castView(finder.findOptionalView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void reset(T target) {
        target.mToolbar = null;
    }
}
