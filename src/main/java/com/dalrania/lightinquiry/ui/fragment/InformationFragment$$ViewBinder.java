/*
 * Binds InformationFragment's radio group and all-button after the base list binder, and sends
 * taps on six category buttons to onViewClicked through debouncing listeners. Only rb_all is also
 * kept in a field; the other five are looked up only to attach listeners. That is why unbind nulls
 * just two fields.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseListNewFragment$$ViewBinder;

public class InformationFragment$$ViewBinder<T extends InformationFragment> extends BaseListNewFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted text if the id is missing, so all seven ids must
    // exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.rg_group, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.rg_group, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.rb_all, "field 'mRbAll' and method 'onViewClicked'");
    target.mRbAll = finder.castView(view, R.id.rb_all, "field 'mRbAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are looked up only to attach the click listener and are not stored.
    view = finder.findRequiredView(source, R.id.rb_car, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_policy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_firm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_person, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_invest, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mGroup = null;
    target.mRbAll = null;
  }
}
