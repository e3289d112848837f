/*
 * Binds OrderAskHolder's six view fields from source and attaches a debounced click listener on
 * main_contain that calls the holder's onclick. Each lookup throws if its id is absent, and reset
 * nulls the six fields.
 */
package com.dalrania.lightinquiry.ui.holder.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class OrderAskHolder$$ViewInjector<T extends OrderAskHolder> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.type, "field 'type'");
		target.type = finder.castView(view, R.id.type, "field 'type'");
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		// The field is content but the layout id is appendContent, so a change to either name must
		// keep this pair matched.
		view = finder.findRequiredView(source, R.id.appendContent, "field 'content'");
		target.content = finder.castView(view, R.id.appendContent, "field 'content'");
		view = finder.findRequiredView(source, R.id.integral, "field 'integral'");
		target.integral = finder.castView(view, R.id.integral, "field 'integral'");
		view = finder.findRequiredView(source, R.id.image, "field 'image'");
		target.image = finder.castView(view, R.id.image, "field 'image'");
		view = finder.findRequiredView(source, R.id.mTime, "field 'mTime'");
		target.mTime = finder.castView(view, R.id.mTime, "field 'mTime'");
		// main_contain is looked up only to attach the listener; it has no field, so reset has
		// nothing to clear for it.
		view = finder.findRequiredView(source, R.id.main_contain, "method 'onclick'");
		view.setOnClickListener(
				new butterknife.internal.DebouncingOnClickListener() {
					@Override
					public void doClick(
							android.view.View p0
					) {
						target.onclick(p0);
					}
				});
	}

	@Override
	public void reset(T target) {
		target.type = null;
		target.title = null;
		target.content = null;
		target.integral = null;
		target.image = null;
		target.mTime = null;
	}
}
