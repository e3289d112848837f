/*
 * Binds the common-problem screen's views to a CommonProblemFrg, on top of the base
 * recycler-fragment bindings. inject calls the parent first so the inherited fields are set. It
 * then looks up each required view by id, casts it into its field and routes list item clicks to
 * onclick. reset clears the parent's fields and then these four.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment$$ViewInjector;

public class CommonProblemFrg$$ViewInjector<T extends CommonProblemFrg> extends BaseRecycleViewFragment$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.mEditetext, "field 'mEditetext'");
        target.searchEdit = finder.castView(view, R.id.mEditetext, "field 'mEditetext'");
        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.questionRecycler = finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.mSearchRecycler, "field 'mSearchRecycler' and method 'onclick'");
        target.searchList = finder.castView(view, R.id.mSearchRecycler, "field 'mSearchRecycler'");
        ((AdapterView<?>) view).setOnItemClickListener(
          new AdapterView.OnItemClickListener() {
            // Only the clicked position is passed on; the parent view, the item view and the row
            // id are dropped.
            @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
              target.onclick(p2);
            }
          });
        view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
        target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    }

    @Override public void reset(T target) {
      super.reset(target);

      target.searchEdit = null;
      target.questionRecycler = null;
      target.searchList = null;
      target.fab = null;
    }
}
