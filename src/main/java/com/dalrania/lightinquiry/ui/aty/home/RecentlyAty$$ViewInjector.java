/*
 * Binds RecentlyAty's recycleView view into its recyclerView field after the parent binding, and
 * nulls that field in reset after the parent reset.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class RecentlyAty$$ViewInjector<T extends RecentlyAty> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'"), R.id.recycleView, "field 'mRecycleView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.recyclerView = null;
    }
}
