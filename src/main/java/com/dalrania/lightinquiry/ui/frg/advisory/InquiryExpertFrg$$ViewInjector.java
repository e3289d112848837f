/*
 * Binds the six views of the expert-inquiry layout into the fragment's fields by id and wires
 * three of them (both icons and the send button) to its single onClick handler. `inject` must run
 * once the fragment's view exists, before any of the fields are read. `reset` undoes the binding.
 * The quoted strings name the field and method, so a missing id or wrong view type produces a
 * clear error.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class InquiryExpertFrg$$ViewInjector<T extends InquiryExpertFrg> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.left_ic, "field 'leftIc' and method 'onClick'");
		target.leftIc = (ImageView) finder.castView(view, R.id.left_ic, "field 'leftIc'");
		// Every click listener here is a `DebouncingOnClickListener`, which drops rapid repeat
		// clicks; the target's onClick tells the three views apart by their id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.right_ic, "field 'rightIc' and method 'onClick'");
		target.rightIc = (ImageView) finder.castView(view, R.id.right_ic, "field 'rightIc'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.mInputRightTab, "field 'mInputRightTab'");
		target.mInputRightTab = (RelativeLayout) finder.castView(view, R.id.mInputRightTab, "field 'mInputRightTab'");
		view = finder.findRequiredView(source, R.id.mainContain, "field 'mMainContain'");
		target.mMainContain = (LinearLayout) finder.castView(view, R.id.mainContain, "field 'mMainContain'");
		view = finder.findRequiredView(source, R.id.mInput, "field 'mInput'");
		target.mInput = (EditText) finder.castView(view, R.id.mInput, "field 'mInput'");
		view = finder.findRequiredView(source, R.id.send, "field 'mSend' and method 'onClick'");
		target.mSend = (Button) finder.castView(view, R.id.send, "field 'mSend'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void reset(T target) {
		target.leftIc = null;
		target.rightIc = null;
		target.mInputRightTab = null;
		target.mMainContain = null;
		target.mInput = null;
		target.mSend = null;
	}
}
