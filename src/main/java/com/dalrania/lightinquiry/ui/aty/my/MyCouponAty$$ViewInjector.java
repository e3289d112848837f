/*
 * Binds the six coupon-screen views of MyCouponAty by ID after the base bindings: the list, two
 * text labels, the coupon input, the use-rule text and the no-data icon. Each view is looked up as
 * required, so a layout lacking any of these IDs fails injection with the quoted field
 * description. reset sets the same six fields back to null after the base reset, which drops the
 * references to the views.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class MyCouponAty$$ViewInjector<T extends MyCouponAty> extends BaseActivity$$ViewInjector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		super.inject(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
		target.couponList = finder.castView(view, R.id.recycleView, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
		target.titleView = finder.castView(view, R.id.tv1, "field 'tv1'");
		view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
		target.subtitleView = finder.castView(view, R.id.tv2, "field 'tv2'");
		view = finder.findRequiredView(source, R.id.et_input_coupon, "field 'etInputCoupon'");
		target.couponInput = finder.castView(view, R.id.et_input_coupon, "field 'etInputCoupon'");
		view = finder.findRequiredView(source, R.id.tv_use_rule, "field 'tvUseRule'");
		target.useRuleView = finder.castView(view, R.id.tv_use_rule, "field 'tvUseRule'");
		view = finder.findRequiredView(source, R.id.ic_no_data, "field 'icNoData'");
		target.noDataIcon = finder.castView(view, R.id.ic_no_data, "field 'icNoData'");
	}

	@Override
	public void reset(T target) {
		super.reset(target);

		target.couponList = null;
		target.titleView = null;
		target.subtitleView = null;
		target.couponInput = null;
		target.useRuleView = null;
		target.noDataIcon = null;
	}
}
