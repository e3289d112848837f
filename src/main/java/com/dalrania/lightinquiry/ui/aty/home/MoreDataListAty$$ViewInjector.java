/*
 * Binds the list view with id recycleView into the activity's mRecycleView after the base class
 * binds its own views, and reset clears it after the base reset; findRequiredView makes the lookup
 * fail when the layout lacks that id.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MoreDataListAty$$ViewInjector<T extends MoreDataListAty> extends BaseActivity$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = (SuperRecyclerView) finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.mRecycleView = null;
    }
}
