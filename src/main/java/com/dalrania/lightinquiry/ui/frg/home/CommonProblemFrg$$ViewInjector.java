/*
 * Binds CommonProblemFrg's views after the base class has bound its own. inject fills the search
 * box, list, expert entry, tip text and ask button fields from their ids, failing if any view is
 * missing. reset clears the base fields first, then sets these five to null.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class CommonProblemFrg$$ViewInjector<T extends CommonProblemFrg> extends BaseRecycleViewFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mEditetext, "field 'mEditetext'");
    target.mEditetext = finder.castView(view, R.id.mEditetext, "field 'mEditetext'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.entry_expert, "field 'entryExpert' and method 'onClick'");
    target.entryExpert = finder.castView(view, R.id.entry_expert, "field 'entryExpert'");
    // Clicks on the expert entry reach target.onClick through DebouncingOnClickListener, which
    // ignores clicks that come too quickly one after another.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textImage, "field 'mTextImage'");
    target.mTextImage = finder.castView(view, R.id.textImage, "field 'mTextImage'");
    view = finder.findRequiredView(source, R.id.onKeyAsk, "field 'onKeyAsk'");
    target.onKeyAsk = finder.castView(view, R.id.onKeyAsk, "field 'onKeyAsk'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mEditetext = null;
    target.recycleView = null;
    target.entryExpert = null;
    target.mTextImage = null;
    target.onKeyAsk = null;
  }
}
