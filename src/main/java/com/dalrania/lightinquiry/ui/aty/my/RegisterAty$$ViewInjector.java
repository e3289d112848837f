/*
 * Binds the views of a RegisterAty layout to the activity's fields and sends their clicks to its
 * onclick method, using ButterKnife's Finder to look up each id in the given source. inject runs
 * the base class binding first. It then looks up each required view and casts it to the field's
 * type. For clickable views it also attaches a debouncing listener that passes the clicked view to
 * target.onclick. reset runs the base reset and then clears every field this class set, so the
 * activity keeps no references to views once unbound.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class RegisterAty$$ViewInjector<T extends RegisterAty>
		extends BaseActivity$$ViewInjector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		// Base fields are bound before this class's own, and reset calls the base first in the
		// same way.
		super.inject(finder, target, source);
		// One scratch variable is reused for every lookup; after each lookup it still points at
		// the view just found, so a click listener can be attached to it.
		View view;

		// findRequiredView fails when the layout has no view with this id; the quoted text only
		// names the field in that failure message.
		view = finder.findRequiredView(source, R.id.main_contain, "field 'mContain'");
		// castView converts the found view to the declared field type, here the root LinearLayout.
		target.mContain = finder.castView(view, R.id.main_contain, "field 'mContain'");
		view = finder.findRequiredView(source, R.id.phoneNumber, "field 'mPhoneNumber'");
		target.mPhoneNumber = finder.castView(view, R.id.phoneNumber, "field 'mPhoneNumber'");
		view = finder.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onclick'");
		target.codeBtn = finder.castView(view, R.id.code_btn, "field 'codeBtn'");
		// DebouncingOnClickListener filters out rapid repeat clicks before passing the view on, so
		// one tap does not run onclick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0) {
				// A single onclick handles every clickable id and tells them apart by the view's
				// id.
				target.onclick(
						p0
				);
			}
		});
		view = finder.findRequiredView(source, R.id.circleProgress, "field 'progressBar'");
		target.progressBar = finder.castView(view, R.id.circleProgress, "field 'progressBar'");
		view = finder.findRequiredView(source, R.id.code_txt, "field 'codeTxt'");
		target.codeTxt = finder.castView(view, R.id.code_txt, "field 'codeTxt'");
		view = finder.findRequiredView(source, R.id.circleLayout, "field 'circleLayout'");
		target.circleLayout = finder.castView(view, R.id.circleLayout, "field 'circleLayout'");
		view = finder.findRequiredView(source, R.id.getCode, "field 'mGetCode'");
		target.mGetCode = finder.castView(view, R.id.getCode, "field 'mGetCode'");
		view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
		target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
		view = finder.findRequiredView(source, R.id.getCodeBtn, "field 'mGetCodeBtn'");
		target.mGetCodeBtn = finder.castView(view, R.id.getCodeBtn, "field 'mGetCodeBtn'");
		view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onclick'");
		target.close = finder.castView(view, R.id.close, "field 'close'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0) {
				target.onclick(
						p0
				);
			}
		});
		view = finder.findRequiredView(source, R.id.mSee, "field 'mSee'");
		target.mSee = finder.castView(view, R.id.mSee, "field 'mSee'");
		view = finder.findRequiredView(source, R.id.password_isshow, "field 'password_isshow' and method 'onclick'");
		target.password_isshow = finder.castView(view, R.id.password_isshow, "field 'password_isshow'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0) {
				target.onclick(
						p0
				);
			}
		});
		view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onclick'");
		target.button = finder.castView(view, R.id.button, "field 'button'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0) {
				target.onclick(
						p0
				);
			}
		});
		view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onclick'");
		target.login = finder.castView(view, R.id.login, "field 'login'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0) {
				target.onclick(
						p0
				);
			}
		});
		// The protocol view gets a click handler but no field, which is why reset has nothing to
		// clear for it.
		view = finder.findRequiredView(source, R.id.protocol, "method 'onclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0) {
				target.onclick(
						p0
				);
			}
		});

		// The three EditTexts are looked up again and gathered into a list; the entries are the
		// same view objects as mPhoneNumber, mPassword and mGetCode.
		target.inputs = ButterKnife.Finder.listOf(
				(EditText) finder.findRequiredView(source, R.id.phoneNumber, "field 'inputs'"),
				(EditText) finder.findRequiredView(source, R.id.password, "field 'inputs'"),
				(EditText) finder.findRequiredView(source, R.id.getCode, "field 'inputs'")
		);
	}

	/**
	 * Nulls each bound field so the activity can no longer reach the views after unbinding; the
	 * click listeners set on the views are not removed here.
	 */
	@Override
	public void reset(T target) {
		super.reset(target);

		target.mContain = null;
		target.mPhoneNumber = null;
		target.codeBtn = null;
		target.progressBar = null;
		target.codeTxt = null;
		target.circleLayout = null;
		target.mGetCode = null;
		target.mPassword = null;
		target.mGetCodeBtn = null;
		target.close = null;
		target.mSee = null;
		target.password_isshow = null;
		target.button = null;
		target.login = null;
		target.inputs = null;
	}
}
