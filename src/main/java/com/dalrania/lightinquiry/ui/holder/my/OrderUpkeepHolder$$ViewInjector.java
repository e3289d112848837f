/*
 * Binds OrderUpkeepHolder's eleven view fields from source and sends taps on its three buttons,
 * mDelete, mComplain and mSet, to the one holder method onclcik. Each required id is looked up in
 * source and, except for mBottomline, cast to the field's declared type; a missing id or a type
 * mismatch throws. Each button gets its own debouncing listener, and all three call the same
 * method, which tells them apart by view id. reset nulls the eleven fields but leaves the
 * listeners in place.
 */
package com.dalrania.lightinquiry.ui.holder.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class OrderUpkeepHolder$$ViewInjector<T extends OrderUpkeepHolder> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.mType, "field 'mType'");
		target.mType = finder.castView(view, R.id.mType, "field 'mType'");
		view = finder.findRequiredView(source, R.id.mState, "field 'mState'");
		target.mState = finder.castView(view, R.id.mState, "field 'mState'");
		view = finder.findRequiredView(source, R.id.mMoney, "field 'mMoney'");
		target.mMoney = finder.castView(view, R.id.mMoney, "field 'mMoney'");
		view = finder.findRequiredView(source, R.id.mTime, "field 'mTime'");
		target.mTime = finder.castView(view, R.id.mTime, "field 'mTime'");
		view = finder.findRequiredView(source, R.id.mDetection, "field 'mDetection'");
		target.mDetection = finder.castView(view, R.id.mDetection, "field 'mDetection'");
		view = finder.findRequiredView(source, R.id.mDelete, "field 'mDelete' and method 'onclcik'");
		target.mDelete = finder.castView(view, R.id.mDelete, "field 'mDelete'");
		// The view variable is reused, so each listener must be attached before the next
		// findRequiredView replaces it.
		view.setOnClickListener(
				new butterknife.internal.DebouncingOnClickListener() {
					@Override
					public void doClick(
							android.view.View p0
					) {
						target.onclcik(p0);
					}
				});
		view = finder.findRequiredView(source, R.id.mComplain, "field 'mComplain' and method 'onclcik'");
		target.mComplain = finder.castView(view, R.id.mComplain, "field 'mComplain'");
		view.setOnClickListener(
				new butterknife.internal.DebouncingOnClickListener() {
					@Override
					public void doClick(
							android.view.View p0
					) {
						target.onclcik(p0);
					}
				});
		view = finder.findRequiredView(source, R.id.mSet, "field 'mSet' and method 'onclcik'");
		target.mSet = finder.castView(view, R.id.mSet, "field 'mSet'");
		view.setOnClickListener(
				new butterknife.internal.DebouncingOnClickListener() {
					@Override
					public void doClick(
							android.view.View p0
					) {
						target.onclcik(p0);
					}
				});
		view = finder.findRequiredView(source, R.id.mBottom1, "field 'mBottom1'");
		target.mBottom1 = finder.castView(view, R.id.mBottom1, "field 'mBottom1'");
		view = finder.findRequiredView(source, R.id.mBottom2, "field 'mBottom2'");
		target.mBottom2 = finder.castView(view, R.id.mBottom2, "field 'mBottom2'");
		view = finder.findRequiredView(source, R.id.mBottomline, "field 'mBottomline'");
		// The field is a plain View, so the found view is stored without castView.
		target.mBottomline = view;
	}

	@Override
	public void reset(T target) {
		// Clearing lets the holder drop its view references; the buttons still call onclcik
		// through their listeners, which keep hold of target.
		target.mType = null;
		target.mState = null;
		target.mMoney = null;
		target.mTime = null;
		target.mDetection = null;
		target.mDelete = null;
		target.mComplain = null;
		target.mSet = null;
		target.mBottom1 = null;
		target.mBottom2 = null;
		target.mBottomline = null;
	}
}
