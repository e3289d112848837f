/*
 * Binds ExpertPraiseHolder's four text views, its root layout and two plain views, and routes
 * clicks on the root layout to the holder's onclick. Each id is looked up in source and fails with
 * the quoted description if it is absent. The view is then cast where the field needs a narrower
 * type. reset nulls the seven fields again.
 */
package com.dalrania.lightinquiry.ui.holder.advisory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class ExpertPraiseHolder$$ViewInjector<T extends ExpertPraiseHolder> implements ButterKnife.Injector<T> {
  /**
   * target is final because the click listener created below captures it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_num_praise, "field 'tv_num_praise'");
    target.tv_num_praise = finder.castView(view, R.id.tv_num_praise, "field 'tv_num_praise'");
    view = finder.findRequiredView(source, R.id.tv_first_title, "field 'tv_first_title'");
    target.tv_first_title = finder.castView(view, R.id.tv_first_title, "field 'tv_first_title'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onclick'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables itself on the next main-thread pass, so a quick double tap calls onclick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // view_top and view_first_shade are typed as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_top = view;
    view = finder.findRequiredView(source, R.id.view_first_shade, "field 'view_first_shade'");
    target.view_first_shade = view;
  }

  /**
   * The click listener set on ll_root stays in place; only the field references are cleared.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_content = null;
    target.tv_num_praise = null;
    target.tv_first_title = null;
    target.ll_root = null;
    target.view_top = null;
    target.view_first_shade = null;
  }
}
