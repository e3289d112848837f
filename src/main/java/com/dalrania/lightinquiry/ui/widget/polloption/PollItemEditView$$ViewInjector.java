/*
 * Binds PollItemEditView's views by id. It finds the delete control, input and spacer in the
 * source, stores them on the target, and routes clicks on the first two to target.onClick through
 * a debouncing listener. reset clears all three fields.
 */
package com.dalrania.lightinquiry.ui.widget.polloption;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class PollItemEditView$$ViewInjector<T extends PollItemEditView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method in ButterKnife's error if the id is not
    // found.
    view = finder.findRequiredView(source, R.id.poll_option_del, "field 'pollOptionDel' and method 'onClick'");
    target.pollOptionDel = finder.castView(view, R.id.poll_option_del, "field 'pollOptionDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.poll_option_input, "field 'pollOptionInput' and method 'onClick'");
    target.pollOptionInput = finder.castView(view, R.id.poll_option_input, "field 'pollOptionInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    target.spaceView = view;
  }

  @Override public void reset(T target) {
    target.pollOptionDel = null;
    target.pollOptionInput = null;
    target.spaceView = null;
  }
}
