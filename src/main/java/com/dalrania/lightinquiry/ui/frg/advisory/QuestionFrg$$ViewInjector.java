/*
 * Binds the question screen's views onto a QuestionFrg after the base binder has bound the shared
 * recycler views, and clears them again on reset. Each lookup is required, so a layout missing any
 * of the three ids fails injection. R.id.recycleView lands in questionRecycler and
 * R.id.mSearchRecycler in the ListView searchListView.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment$$ViewInjector;

public class QuestionFrg$$ViewInjector<T extends QuestionFrg> extends BaseRecycleViewFragment$$ViewInjector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.mEditetext, "field 'mEditetext'");
        target.searchEditText = finder.castView(view, R.id.mEditetext, "field 'mEditetext'");
        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.questionRecycler = finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.mSearchRecycler, "field 'mSearchRecycler'");
        target.searchListView = finder.castView(view, R.id.mSearchRecycler, "field 'mSearchRecycler'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Nulling the fields drops the fragment's references to the old views while the fragment
        // itself lives on.
        target.searchEditText = null;
        target.questionRecycler = null;
        target.searchListView = null;
    }

}
