/*
 * Binds the three child views of a PollOptionView to its fields once its layout exists, and clears
 * them again. inject looks up each id under the source, fails with the quoted field name if the
 * view is absent, casts it to the field's type and stores it. reset sets the same three fields
 * back to null.
 */
package com.dalrania.lightinquiry.ui.widget.polloption;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.view.progress.OptionPercentage;

public class PollOptionView$$ViewInjector<T extends PollOptionView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.widget_poll_option_progress_tv, "field 'widgetPollOptionProgressTv'");
    target.widgetPollOptionProgressTv = finder.castView(view, R.id.widget_poll_option_progress_tv, "field 'widgetPollOptionProgressTv'");
    view = finder.findRequiredView(source, R.id.widget_poll_option_text_tv, "field 'widgetPollOptionTextTv'");
    target.widgetPollOptionTextTv = finder.castView(view, R.id.widget_poll_option_text_tv, "field 'widgetPollOptionTextTv'");
    view = finder.findRequiredView(source, R.id.widget_poll_option_percent_tv, "field 'widgetPollOptionPercentTv'");
    target.widgetPollOptionPercentTv = finder.castView(view, R.id.widget_poll_option_percent_tv, "field 'widgetPollOptionPercentTv'");
  }

  /**
   * Drops the view references so the target no longer holds the child views.
   */
  @Override public void reset(T target) {
    target.widgetPollOptionProgressTv = null;
    target.widgetPollOptionTextTv = null;
    target.widgetPollOptionPercentTv = null;
  }
}
