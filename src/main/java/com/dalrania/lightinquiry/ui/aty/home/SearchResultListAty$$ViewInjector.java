/*
 * Binds the search-result screen's views to its fields and wires their clicks through
 * ButterKnife's Finder. inject lets the parent injector bind the base fields first, then looks up
 * each required view by id and casts it to its field's type. For the expert-entry frame and the
 * search icon it also attaches a debouncing click listener that forwards to the target's doclick.
 * reset undoes the binding by nulling the same eight fields after the parent reset.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.dalrania.lightinquiry.ui.widget.PagerSlidingTabStrip;

public class SearchResultListAty$$ViewInjector<T extends SearchResultListAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent call must come first so the base activity's views are bound before this screen's
    // fields.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
    // names the field in that error, so a layout change that drops an id surfaces here.
    view = finder.findRequiredView(source, R.id.mTitleTab, "field 'mTitleTab'");
    target.mTitleTab = finder.castView(view, R.id.mTitleTab, "field 'mTitleTab'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.resultPager, "field 'resultPager'");
    target.resultPager = finder.castView(view, R.id.resultPager, "field 'resultPager'");
    view = finder.findRequiredView(source, R.id.frg_container, "field 'mFrgContainer'");
    target.mFrgContainer = finder.castView(view, R.id.frg_container, "field 'mFrgContainer'");
    view = finder.findRequiredView(source, R.id.fl_entry_expert, "field 'mEntryExpert' and method 'doclick'");
    target.mEntryExpert = finder.castView(view, R.id.fl_entry_expert, "field 'mEntryExpert'");
    // The debouncing listener filters rapid repeat clicks before calling doClick, so a double tap
    // does not open the ask screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Both listeners call the same doclick, which decides what to do from the clicked view's
          // id.
          target.doclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ic_search, "field 'mSearch' and method 'doclick'");
    target.mSearch = finder.castView(view, R.id.ic_search, "field 'mSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_rl_, "field 'title_rl_'");
    target.title_rl_ = finder.castView(view, R.id.title_rl_, "field 'title_rl_'");
    view = finder.findRequiredView(source, R.id.oneAskBtn, "field 'oneAskBtn'");
    target.oneAskBtn = finder.castView(view, R.id.oneAskBtn, "field 'oneAskBtn'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Nulling every bound field keeps the activity from holding views after reset; a field added
    // to inject needs a matching line here.
    target.mTitleTab = null;
    target.pager = null;
    target.resultPager = null;
    target.mFrgContainer = null;
    target.mEntryExpert = null;
    target.mSearch = null;
    target.title_rl_ = null;
    target.oneAskBtn = null;
  }
}
