/*
 * Binds the container and the brand, series and model text views of UpdateCarAty by ID after the
 * base bindings, and routes clicks on the three text views to the activity's onClick. The click
 * listeners debounce, so a burst of rapid taps on one view reaches onClick once rather than
 * opening several screens. reset clears the four fields after the base reset; the listeners set on
 * the views are not removed.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class UpdateCarAty$$ViewInjector<T extends UpdateCarAty> extends BaseActivity$$ViewInjector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		super.inject(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.main_contain, "field 'mContain'");
		target.mContain = finder.castView(view, R.id.main_contain, "field 'mContain'");
		view = finder.findRequiredView(source, R.id.brand, "field 'mBrand' and method 'onClick'");
		target.mBrand = finder.castView(view, R.id.brand, "field 'mBrand'");
		// Each view gets its own listener, which passes the tapped view so that onClick can switch
		// on its ID.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.series, "field 'mSeries' and method 'onClick'");
		target.mSeries = finder.castView(view, R.id.series, "field 'mSeries'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.model, "field 'mModel' and method 'onClick'");
		target.mModel = finder.castView(view, R.id.model, "field 'mModel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void reset(T target) {
		super.reset(target);

		target.mContain = null;
		target.mBrand = null;
		target.mSeries = null;
		target.mModel = null;
	}
}
