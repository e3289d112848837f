/*
 * Binds the phone and code inputs and the two buttons of the change-phone screen after the base
 * class bindings, and nulls all four fields on reset. Both buttons send their clicks to the
 * activity's single onClick method, which tells the two apart by view id.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class ChangeBindAty$$ViewInjector<T extends ChangeBindAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.codeNumber, "field 'codeNumber'");
    target.codeNumber = finder.castView(view, R.id.codeNumber, "field 'codeNumber'");
    view = finder.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = finder.castView(view, R.id.getCode, "field 'getCode'");
    // The debouncing listener drops further taps until the current one has been dispatched, so a
    // quick double tap does not send two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The confirm button shares the same handler and the same debouncing as getCode.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.phoneNumber = null;
    target.codeNumber = null;
    target.getCode = null;
    target.button = null;
  }
}
