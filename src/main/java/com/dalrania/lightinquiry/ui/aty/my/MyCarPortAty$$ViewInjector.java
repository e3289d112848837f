/*
 * Binds the car-list and empty-tip views of MyCarPortAty by ID after the base activity's own
 * bindings, and clears them again on reset. The quoted description strings name the field in the
 * error raised when a required view is absent from the layout.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class MyCarPortAty$$ViewInjector<T extends MyCarPortAty> extends BaseActivity$$ViewInjector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		super.inject(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
		target.mCarRecycle = finder.castView(view, R.id.recycleView, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.nocar, "field 'nocar'");
		target.mNoCarTip = finder.castView(view, R.id.nocar, "field 'nocar'");
	}

	@Override
	public void reset(T target) {
		super.reset(target);

		target.mCarRecycle = null;
		target.mNoCarTip = null;
	}
}
