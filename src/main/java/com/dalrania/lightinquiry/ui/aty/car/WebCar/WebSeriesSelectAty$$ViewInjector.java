/*
 * Binds the four views of a WebSeriesSelectAty by resource id into its fields and clears them
 * again. inject lets the base binder run first, then looks up each id in source and casts it to
 * the field's type. reset calls the base reset, then nulls the same four fields.
 */
package com.dalrania.lightinquiry.ui.aty.car.WebCar;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class WebSeriesSelectAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.car.WebCar.WebSeriesSelectAty> extends BaseActivity$$ViewInjector<T>{
	@Override
	public  void inject(final ButterKnife.Finder finder, final T target, Object source) {
		super.inject(finder, target, source);

		View view;
		// The quoted field name goes into the error that findRequiredView raises when source has
		// no view with that id, so a layout missing any of these four ids fails here.
		view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
		target.icon = finder.castView(view, R.id.icon, "field 'icon'");
		view = finder.findRequiredView(source, R.id.item, "field 'item'");
		target.item = finder.castView(view, R.id.item, "field 'item'");
		view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
		target.rv = finder.castView(view, R.id.rv, "field 'rv'");
		view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
		target.topLayout = finder.castView(view, R.id.topLayout, "field 'topLayout'");
	}

	@Override
	public  void reset(T target) {
		super.reset(target);


		target.icon = null;
		target.item = null;
		target.rv = null;
		target.topLayout = null;
	}
}
