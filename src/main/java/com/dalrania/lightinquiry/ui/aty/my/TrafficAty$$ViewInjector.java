/*
 * Binds TrafficAty's map view, its zoom-in and zoom-out frames and its area label. It also routes
 * clicks on four views to target.click, which switches on the view id to pick the action. Each
 * view is looked up as required by id and cast to its field's type. mMe and mCityAround get only a
 * listener, so they have no field. inject runs the base injector first, and reset nulls the four
 * fields after the base reset.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class TrafficAty$$ViewInjector<T extends TrafficAty>
        extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View mapView = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        target.mMapView = (MapView) finder.castView(mapView, R.id.bmapView, "field 'mMapView'");

        View expandView = finder.findRequiredView(source, R.id.mExpand, "field 'mExpand' and method 'click'");
        target.mExpand = (FrameLayout) finder.castView(expandView, R.id.mExpand, "field 'mExpand'");
        // The debouncing listener ignores a click that arrives again before the main thread
        // re-enables it after the previous one; otherwise it passes the view to click.
        expandView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

        View reduceView = finder.findRequiredView(source, R.id.mReduce, "field 'mReduce' and method 'click'");
        target.mReduce = (FrameLayout) finder.castView(reduceView, R.id.mReduce, "field 'mReduce'");
        reduceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

        View cityAroundTextView = finder.findRequiredView(source, R.id.mCityAroundText, "field 'mCityAroundText'");
        target.mCityAroundText = (TextView) finder.castView(cityAroundTextView, R.id.mCityAroundText, "field 'mCityAroundText'");

        // Listener only: the target keeps no field for this view, so reset has nothing to clear
        // for it.
        View meView = finder.findRequiredView(source, R.id.mMe, "method 'click'");
        meView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

        View cityAroundView = finder.findRequiredView(source, R.id.mCityAround, "method 'click'");
        cityAroundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.mMapView = null;
        target.mExpand = null;
        target.mReduce = null;
        target.mCityAroundText = null;
    }
}
