/*
 * Binds the results list and the no-result text of the search page into the fragment's fields by
 * id, failing if either is missing; `reset` nulls them again.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class AllSearchResultFrg$$ViewInjector<T extends AllSearchResultFrg> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
		target.mRecycleView = (SuperRecyclerView) finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
		view = finder.findRequiredView(source, R.id.noresult, "field 'mNoResult'");
		target.mNoResult = (TextView) finder.castView(view, R.id.noresult, "field 'mNoResult'");
	}

	@Override
	public void reset(T target) {
		// After this, the null checks in the fragment's callbacks skip UI updates that arrive
		// late.
		target.mRecycleView = null;
		target.mNoResult = null;
	}
}
