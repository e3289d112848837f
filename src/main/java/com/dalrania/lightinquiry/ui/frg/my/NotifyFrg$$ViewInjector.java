/*
 * Binds the six view fields of a NotifyFrg to views looked up by id in the given source, routes
 * clicks on the three row layouts to the fragment's onClick, and clears those fields again in
 * reset. Each lookup goes through findRequiredView, so a layout lacking any of the ids fails
 * during inject instead of leaving a field null. The string argument only names the field or
 * method for that failure's message.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class NotifyFrg$$ViewInjector<T extends NotifyFrg> implements ButterKnife.Injector<T> {
  /**
   * For each id it finds the view, casts it into the matching field and, for rows, attaches the
   * click listener. Both the field and the listener use the same view reference.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_answer_me, "field 'ivSystemRedPoint'");
    target.ivSystemRedPoint = finder.castView(view, R.id.tv_answer_me, "field 'ivSystemRedPoint'");
    // The same view gets stored and made clickable. Its ButterKnife debouncing listener hands the
    // clicked view to onClick, which tells the rows apart by id.
    view = finder.findRequiredView(source, R.id.list_item_layout, "field 'listItemLayout' and method 'onClick'");
    target.listItemLayout = finder.castView(view, R.id.list_item_layout, "field 'listItemLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_answer_me1, "field 'ivSystemRedPoint1'");
    target.ivSystemRedPoint1 = finder.castView(view, R.id.tv_answer_me1, "field 'ivSystemRedPoint1'");
    view = finder.findRequiredView(source, R.id.list_item_layout1, "field 'listItemLayout1' and method 'onClick'");
    target.listItemLayout1 = finder.castView(view, R.id.list_item_layout1, "field 'listItemLayout1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_system_red_point2, "field 'ivSystemRedPoint2'");
    target.ivSystemRedPoint2 = finder.castView(view, R.id.iv_system_red_point2, "field 'ivSystemRedPoint2'");
    view = finder.findRequiredView(source, R.id.list_item_layout2, "field 'listItemLayout2' and method 'onClick'");
    target.listItemLayout2 = finder.castView(view, R.id.list_item_layout2, "field 'listItemLayout2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are dropped. The click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.ivSystemRedPoint = null;
    target.listItemLayout = null;
    target.ivSystemRedPoint1 = null;
    target.listItemLayout1 = null;
    target.ivSystemRedPoint2 = null;
    target.listItemLayout2 = null;
  }
}
