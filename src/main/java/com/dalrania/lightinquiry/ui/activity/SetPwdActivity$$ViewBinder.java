/*
 * Wires SetPwdActivity's layout into its fields. bind looks up four views by id from the source,
 * stores them on the target, and routes taps on the close area and the submit button to
 * onViewClicked. unbind clears the same four fields. bind must run after the layout is inflated,
 * because findRequiredView fails for any missing id; the quoted text names the field in that
 * failure message.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class SetPwdActivity$$ViewBinder<T extends SetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = finder.castView(view, R.id.close, "field 'mClose'");
    // Both listeners share the activity's onViewClicked, which tells them apart by view id, and
    // the debouncing wrapper drops a repeat tap that lands before the earlier one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.makesure_password, "field 'mMakesurePassword'");
    target.mMakesurePassword = finder.castView(view, R.id.makesure_password, "field 'mMakesurePassword'");
    view = finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'onViewClicked'");
    target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mClose = null;
    target.mPassword = null;
    target.mMakesurePassword = null;
    target.mButton = null;
  }
}
