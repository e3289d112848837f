/*
 * Binds ScoreMallAddressAty's layout fields to their view ids after the base activity's bindings,
 * and routes clicks on the address picker text and the confirm button to the activity's onClick.
 * reset nulls each bound field after the base reset so the activity no longer holds its views.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class ScoreMallAddressAty$$ViewInjector<T extends ScoreMallAddressAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws when the id is not in the inflated layout, so each of these ids must
    // exist in aty_scoremall_address.
    view = finder.findRequiredView(source, R.id.ll_this, "field 'll_this'");
    target.ll_this = finder.castView(view, R.id.ll_this, "field 'll_this'");
    view = finder.findRequiredView(source, R.id.tv_address_pick, "field 'tv_address_pick' and method 'onClick'");
    target.tv_address_pick = finder.castView(view, R.id.tv_address_pick, "field 'tv_address_pick'");
    // DebouncingOnClickListener suppresses repeat clicks arriving in quick succession, so a double
    // tap reaches onClick once; the clicked view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = finder.castView(view, R.id.btn_sure, "field 'btn_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_address_detail, "field 'et_address_detail'");
    target.et_address_detail = finder.castView(view, R.id.et_address_detail, "field 'et_address_detail'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.popbg, "field 'popbg'");
    target.popbg = finder.castView(view, R.id.popbg, "field 'popbg'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.ll_this = null;
    target.tv_address_pick = null;
    target.btn_sure = null;
    target.et_name = null;
    target.et_address_detail = null;
    target.et_phone = null;
    target.popbg = null;
  }
}
