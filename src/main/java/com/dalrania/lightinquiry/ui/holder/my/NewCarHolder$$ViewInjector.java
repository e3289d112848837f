/*
 * Connects NewCarHolder's five view fields to views found in source and routes clicks on
 * mIsDefault to the holder's onClick. inject casts each view to its field's type and fails on a
 * missing id. reset sets the fields back to null without removing the listener.
 */
package com.dalrania.lightinquiry.ui.holder.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class NewCarHolder$$ViewInjector<T extends NewCarHolder> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.mImage, "field 'mImage'");
		target.mImage = finder.castView(view, R.id.mImage, "field 'mImage'");
		view = finder.findRequiredView(source, R.id.mTitle, "field 'mTitle'");
		target.mTitle = finder.castView(view, R.id.mTitle, "field 'mTitle'");
		view = finder.findRequiredView(source, R.id.mContent1, "field 'mContent1'");
		target.mContent1 = finder.castView(view, R.id.mContent1, "field 'mContent1'");
		view = finder.findRequiredView(source, R.id.mContent2, "field 'mContent2'");
		target.mContent2 = finder.castView(view, R.id.mContent2, "field 'mContent2'");
		// The description names both the field and the method because this one view serves both,
		// and it appears in the error if the id is absent.
		view = finder.findRequiredView(source, R.id.mIsDefault, "field 'mIsDefault' and method 'onClick'");
		target.mIsDefault = finder.castView(view, R.id.mIsDefault, "field 'mIsDefault'");
		view.setOnClickListener(
				new butterknife.internal.DebouncingOnClickListener() {
					@Override
					public void doClick(
							android.view.View p0
					) {
						target.onClick(p0);
					}
				});
	}

	@Override
	public void reset(T target) {
		target.mImage = null;
		target.mTitle = null;
		target.mContent1 = null;
		target.mContent2 = null;
		target.mIsDefault = null;
	}
}
