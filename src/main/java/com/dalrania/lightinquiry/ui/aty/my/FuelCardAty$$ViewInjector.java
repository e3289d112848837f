/*
 * Binds the recharge screen's layout views into FuelCardAty's fields and routes their clicks to
 * one handler. inject first lets the superclass bind the base activity's views. It then looks up
 * each id in the source, casts the view to the field's declared type and stores it on the target.
 * Eight of these views also get a debouncing click listener that forwards to onContentClick. reset
 * clears the same fields after the superclass clears its own, so inject must run before any field
 * is read, and reset only once the views are no longer used.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import com.dalrania.lightinquiry.R;

/**
 * T is FuelCardAty or a subclass, so the field writes below compile against the activity's
 * package-private fields; this class has to stay in the same package as the activity.
 */
public class FuelCardAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.my.FuelCardAty> extends com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first binds the views declared in BaseActivity, so the parent's fields are
    // filled before this subclass's.
    super.inject(finder, target, source);

    // view is reused for every lookup. Each lookup must stay paired with its cast and, where
    // present, its listener, because the next lookup overwrites view.
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from the source, and castView fails when the found view is not of the field's type. A layout
    // change that drops or retypes any of these ids therefore breaks the screen at injection time
    // rather than later.
    view = finder.findRequiredView(source, R.id.mSlider, "field 'mSlider'");
    target.mSlider = (com.daimajia.slider.library.SliderLayout) finder.castView(view, R.id.mSlider, "field 'mSlider'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = (android.widget.ImageView) finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.fuelCardInput, "field 'fuelCardInput'");
    target.fuelCardInput = (com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText) finder.castView(view, R.id.fuelCardInput, "field 'fuelCardInput'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = (android.support.v7.widget.RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.invoiceSwitch, "field 'invoiceSwitch' and method 'onContentClick'");
    target.invoiceSwitch = (android.widget.ImageView) finder.castView(view, R.id.invoiceSwitch, "field 'invoiceSwitch'");
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeated clicks, which keeps a
    // double tap from stepping the quantity twice or starting two payments. target is final and
    // captured, so each listener holds the activity for as long as the view lives.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // All eight listened views share onContentClick, which tells them apart by the clicked
          // view's id.
          target.onContentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onContentClick'");
    target.protocol = (android.widget.TextView) finder.castView(view, R.id.protocol, "field 'protocol'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onContentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rechargeRightNow, "field 'rechargeRightNow'");
    target.rechargeRightNow = (android.widget.TextView) finder.castView(view, R.id.rechargeRightNow, "field 'rechargeRightNow'");
    view = finder.findRequiredView(source, R.id.rechargePlain, "field 'rechargePlain' and method 'onContentClick'");
    target.rechargePlain = (android.widget.TextView) finder.castView(view, R.id.rechargePlain, "field 'rechargePlain'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onContentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rechargeMoney, "field 'rechargeMoney'");
    target.rechargeMoney = (android.widget.TextView) finder.castView(view, R.id.rechargeMoney, "field 'rechargeMoney'");
    view = finder.findRequiredView(source, R.id.rechargeDiscount, "field 'rechargeDiscount'");
    target.rechargeDiscount = (android.widget.TextView) finder.castView(view, R.id.rechargeDiscount, "field 'rechargeDiscount'");
    view = finder.findRequiredView(source, R.id.rechargeAccount, "field 'rechargeAccount'");
    target.rechargeAccount = (android.widget.TextView) finder.castView(view, R.id.rechargeAccount, "field 'rechargeAccount'");
    view = finder.findRequiredView(source, R.id.rechargeMin, "field 'rechargeMin' and method 'onContentClick'");
    target.rechargeMin = (android.widget.ImageView) finder.castView(view, R.id.rechargeMin, "field 'rechargeMin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onContentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rechargeCount, "field 'rechargeCount'");
    target.rechargeCount = (android.widget.TextView) finder.castView(view, R.id.rechargeCount, "field 'rechargeCount'");
    view = finder.findRequiredView(source, R.id.rechargeAdd, "field 'rechargeAdd' and method 'onContentClick'");
    target.rechargeAdd = (android.widget.ImageView) finder.castView(view, R.id.rechargeAdd, "field 'rechargeAdd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onContentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rechargeTotal, "field 'rechargeTotal'");
    target.rechargeTotal = (android.widget.TextView) finder.castView(view, R.id.rechargeTotal, "field 'rechargeTotal'");
    view = finder.findRequiredView(source, R.id.rechargePayType_Ali, "field 'rechargePayTypeAli' and method 'onContentClick'");
    target.rechargePayTypeAli = (android.widget.ImageView) finder.castView(view, R.id.rechargePayType_Ali, "field 'rechargePayTypeAli'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onContentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rechargeConfirm, "field 'rechargeConfirm' and method 'onContentClick'");
    target.rechargeConfirm = (android.widget.TextView) finder.castView(view, R.id.rechargeConfirm, "field 'rechargeConfirm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onContentClick(p0);
        }
      });
    // The views from here on, like several above, get no listener in this class; the activity
    // wires rechargeRightNow itself in onCreate.
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'slidingLayout'");
    target.slidingLayout = (com.sothree.slidinguppanel.SlidingUpPanelLayout) finder.castView(view, R.id.sliding_layout, "field 'slidingLayout'");
    view = finder.findRequiredView(source, R.id.mainContent, "field 'mainContent'");
    target.mainContent = (android.widget.LinearLayout) finder.castView(view, R.id.mainContent, "field 'mainContent'");
    view = finder.findRequiredView(source, R.id.payProgress, "field 'payProgress'");
    target.payProgress = (android.widget.ProgressBar) finder.castView(view, R.id.payProgress, "field 'payProgress'");
    view = finder.findRequiredView(source, R.id.carNumHistory, "field 'carNumHistory' and method 'onContentClick'");
    target.carNumHistory = (android.widget.FrameLayout) finder.castView(view, R.id.carNumHistory, "field 'carNumHistory'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onContentClick(p0);
        }
      });
  }

  /**
   * Nulls every field that inject set, so the activity no longer references these views after
   * unbinding; the click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    // The superclass clears its own bindings first, in the same order as inject.
    super.reset(target);

    target.mSlider = null;
    target.icon = null;
    target.fuelCardInput = null;
    target.rv = null;
    target.invoiceSwitch = null;
    target.protocol = null;
    target.rechargeRightNow = null;
    target.rechargePlain = null;
    target.rechargeMoney = null;
    target.rechargeDiscount = null;
    target.rechargeAccount = null;
    target.rechargeMin = null;
    target.rechargeCount = null;
    target.rechargeAdd = null;
    target.rechargeTotal = null;
    target.rechargePayTypeAli = null;
    target.rechargeConfirm = null;
    target.slidingLayout = null;
    target.mainContent = null;
    target.payProgress = null;
    target.carNumHistory = null;
  }
}
