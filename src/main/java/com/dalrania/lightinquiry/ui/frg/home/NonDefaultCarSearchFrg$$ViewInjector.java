/*
 * Binds NonDefaultCarSearchFrg's views from its layout and routes clicks on the close icon and the
 * no-default-car banner to its doClick method. reset clears the same four fields again.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class NonDefaultCarSearchFrg$$ViewInjector<T extends NonDefaultCarSearchFrg> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so every binding here is mandatory.
        view = finder.findRequiredView(source, R.id.iv_close_tips, "field 'ivCloseTips' and method 'doClick'");
        target.ivCloseTips = finder.castView(view, R.id.iv_close_tips, "field 'ivCloseTips'");
        // The debouncing listener drops rapid repeat clicks before calling target.doClick with the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nonDefaultCarShowRecycleView, "field 'mSuperRecyclerView'");
        target.mSuperRecyclerView = finder.castView(view, R.id.nonDefaultCarShowRecycleView, "field 'mSuperRecyclerView'");
        view = finder.findRequiredView(source, R.id.no_default_car_tips, "field 'mNoDefaultCar' and method 'doClick'");
        // Stored as a plain View, so unlike the other fields no cast is needed.
        target.mNoDefaultCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.noresult, "field 'mNoResult'");
        target.mNoResult = finder.castView(view, R.id.noresult, "field 'mNoResult'");
    }

    @Override public void reset(T target) {
        // Nulling the fields lets callbacks that arrive later detect released views by checking
        // for null.
        target.ivCloseTips = null;
        target.mSuperRecyclerView = null;
        target.mNoDefaultCar = null;
        target.mNoResult = null;
    }
}
