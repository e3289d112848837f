/*
 * Binds SystemMsgCommHolder's nine view fields to views found in source and wires the rl_main
 * view's click and long click to the holder's handlers. inject looks up each id, casts the view to
 * the field's type and stores it on target, then attaches both listeners to rl_main. reset nulls
 * every field again. The fields stay null until inject has run.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class SystemMsgCommHolder$$ViewInjector<T extends SystemMsgCommHolder> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is absent from source, and the quoted text names the
		// field in that error; castView then checks the view against the field's declared type.
		view = finder.findRequiredView(source, R.id.mImage, "field 'mImage'");
		target.mImage = finder.castView(view, R.id.mImage, "field 'mImage'");
		view = finder.findRequiredView(source, R.id.iv_gender, "field 'iv_gender'");
		target.iv_gender = finder.castView(view, R.id.iv_gender, "field 'iv_gender'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
		target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
		view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
		target.tv_brand = finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
		view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
		target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
		view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
		target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
		view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
		target.tv_result = finder.castView(view, R.id.tv_result, "field 'tv_result'");
		view = finder.findRequiredView(source, R.id.type, "field 'type'");
		target.type = finder.castView(view, R.id.type, "field 'type'");
		view = finder.findRequiredView(source, R.id.rl_main, "field 'rl_main', method 'onClick', and method 'onLongClick'");
		target.rl_main = finder.castView(view, R.id.rl_main, "field 'rl_main'");
		// The debouncing listener drops clicks that arrive in quick succession, so a fast double
		// tap reaches onClick once.
		view.setOnClickListener(
				new butterknife.internal.DebouncingOnClickListener() {
					@Override
					public void doClick(
							android.view.View p0
					) {
						target.onClick(p0);
					}
				});
		view.setOnLongClickListener(
				new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(
							android.view.View p0
					) {
						// The boolean from onLongClick goes back to Android; true consumes the
						// press, so no ordinary click follows it.
						return target.onLongClick(p0);
					}
				});
	}

	@Override
	public void reset(T target) {
		// Only the field references are cleared; the listeners set in inject stay on the views.
		target.mImage = null;
		target.iv_gender = null;
		target.tv_name = null;
		target.tv_brand = null;
		target.tv_time = null;
		target.tv_content = null;
		target.tv_result = null;
		target.type = null;
		target.rl_main = null;
	}
}
