/*
 * Wires the login fragment's views into its fields and its click handler through ButterKnife.
 * inject finds each view by id and casts it into the matching target field. The forgot-password
 * text, the login button, the register text and the three third-party login items each get a
 * DebouncingOnClickListener that passes the clicked view to target.onclick, which then dispatches
 * on the id. mSee gets a field but no click binding here, because the fragment attaches its own
 * listener to it. reset clears the six view fields.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class LoginNomalFrg$$ViewInjector<T extends LoginNomalFrg> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the inflated layout,
    // so every id bound here must exist there.
    view = finder.findRequiredView(source, R.id.number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.number, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.fogetPassword, "field 'mFogetPassword' and method 'onclick'");
    target.mFogetPassword = finder.castView(view, R.id.fogetPassword, "field 'mFogetPassword'");
    // The listener holds target rather than the field, so clicks still reach onclick after reset
    // has set mFogetPassword to null.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'onclick'");
    target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mSee, "field 'mSee'");
    target.mSee = finder.castView(view, R.id.mSee, "field 'mSee'");
    view = finder.findRequiredView(source, R.id.tv_regist, "field 'tv_regist' and method 'onclick'");
    target.tv_regist = finder.castView(view, R.id.tv_regist, "field 'tv_regist'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    // These three items get only a click binding and no field, since the fragment never reads them
    // directly.
    view = finder.findRequiredView(source, R.id.item_weixin, "method 'onclick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_qq, "method 'onclick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_sina, "method 'onclick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the views keep the listeners attached by inject.
   */
  @Override public void reset(T target) {
    target.mNumber = null;
    target.mPassword = null;
    target.mFogetPassword = null;
    target.mButton = null;
    target.mSee = null;
    target.tv_regist = null;
  }
}
