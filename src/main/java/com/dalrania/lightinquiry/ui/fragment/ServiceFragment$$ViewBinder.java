/*
 * A Butter Knife binder for ServiceFragment's six service entries. For each id it finds the
 * required view, stores it in the matching field, and attaches a debouncing click listener. Every
 * listener calls the single onViewClicked method, which tells the entries apart by view id.
 * Because each lookup is required, a layout missing any of these ids fails at bind time with the
 * given description. unbind clears only the fields, and the listeners stay attached to the views.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view variable is reused for each lookup. Each listener must therefore be attached
    // right after its own findRequiredView, before the variable is overwritten.
    view = finder.findRequiredView(source, R.id.pony_car, "field 'mPonyCar' and method 'onViewClicked'");
    target.mPonyCar = finder.castView(view, R.id.pony_car, "field 'mPonyCar'");
    // DebouncingOnClickListener ignores further clicks on any bound view until it re-enables
    // itself on the main thread. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.map_charging, "field 'mMapCharging' and method 'onViewClicked'");
    target.mMapCharging = finder.castView(view, R.id.map_charging, "field 'mMapCharging'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.disobey_query, "field 'mDisobeyQuery' and method 'onViewClicked'");
    target.mDisobeyQuery = finder.castView(view, R.id.disobey_query, "field 'mDisobeyQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.car_navigation, "field 'mCarNavigation' and method 'onViewClicked'");
    target.mCarNavigation = finder.castView(view, R.id.car_navigation, "field 'mCarNavigation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.credits_exchange, "field 'mCreditsExchange' and method 'onViewClicked'");
    target.mCreditsExchange = finder.castView(view, R.id.credits_exchange, "field 'mCreditsExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.car_mall, "field 'mCarMall' and method 'onViewClicked'");
    target.mCarMall = finder.castView(view, R.id.car_mall, "field 'mCarMall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPonyCar = null;
    target.mMapCharging = null;
    target.mDisobeyQuery = null;
    target.mCarNavigation = null;
    target.mCreditsExchange = null;
    target.mCarMall = null;
  }
}
