/*
 * Binds the activity's recycler view from the inflated layout and clears it again on reset,
 * calling the base activity injector first so inherited bindings are handled in the same pass.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class SystemMessageListAty$$ViewInjector<T extends SystemMessageListAty> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // ButterKnife fails with this description if the layout has no view with this id, so the
        // layout and the field must stay in step.
        view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.recyclerView = (SuperRecyclerView) finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.recyclerView = null;
    }
}
