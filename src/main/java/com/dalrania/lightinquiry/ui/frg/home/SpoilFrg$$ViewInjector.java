/*
 * Binds the required R.id.textImage view onto SpoilFrg's textImageView after the base binder has
 * bound the shared views, and on reset clears it after the base reset. A layout lacking that id
 * fails injection.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment$$ViewInjector;

public class SpoilFrg$$ViewInjector<T extends SpoilFrg> extends BaseRecycleViewFragment$$ViewInjector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.textImage, "field 'textImage'");
        target.textImageView = finder.castView(view, R.id.textImage, "field 'textImage'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.textImageView = null;
    }

}
