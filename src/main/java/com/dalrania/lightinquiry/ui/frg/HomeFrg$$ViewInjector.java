/*
 * Binds HomeFrg's views from a layout source: inject looks up the slider, toolbar and pay views by
 * id into the target's fields and attaches a click listener object to each of the pay, free-ask,
 * expert, sign and search views. reset clears the three field references.
 */
package com.dalrania.lightinquiry.ui.frg;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class HomeFrg$$ViewInjector<T extends HomeFrg> implements ButterKnife.Injector<T>
{
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		target.slider = finder.castView(finder.findRequiredView(source, R.id.slider, "field 'mSlider'"), R.id.slider, "field 'mSlider'");
		target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar_home, "field 'mToolBar'"), R.id.toolbar_home, "field 'mToolBar'");
		// The pay view is looked up once and then used both for the payLayout field and for its
		// listener.
		View view = finder.findRequiredView(source, R.id.mPay, "field 'mPay' and method 'onclick'");
		target.payLayout = finder.castView(view, R.id.mPay, "field 'mPay'");
		view.setOnClickListener(new MPayClickListener(this,target));
		finder.findRequiredView(source, R.id.freeask, "method 'onclick'").setOnClickListener(new FreeAskClickListener(this,target));
		finder.findRequiredView(source, R.id.expert, "method 'onclick'").setOnClickListener(new ExpertClickListener(this,target));
		finder.findRequiredView(source, R.id.mSign, "method 'onclick'").setOnClickListener(new SignClickListener(this,target));
		finder.findRequiredView(source, R.id.mEditetext, "method 'onclick'").setOnClickListener(new SearchClickListener(this,target));
	}
	
	@Override
	public void reset(T target)
	{
		target.slider = null;
		target.toolbar = null;
		target.payLayout = null;
	}
}
