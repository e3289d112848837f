/*
 * Binds the search screen's button, text box, two lists and voice image to the activity's fields
 * by resource id, after the parent binder has handled its own views. Clicks on the search button
 * are routed to the activity's doClick. reset clears the same fields after the parent reset, so
 * the two methods must stay in step whenever a binding is added or removed.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

// Generated code from Butter Knife. Do not modify!
public class SearchQuestionAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.home.SearchQuestionAty> extends com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView reports an error if the id is missing from the layout; the description
    // string names the field and method for that message.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'doClick'");

    target.btnSearch = (TextView) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    // The debouncing listener suppresses near-simultaneous repeat taps, so one burst of taps runs
    // doClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");

    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rv_record, "field 'rvRecord'");

    target.rvRecord = (RecyclerView) finder.castView(view, R.id.rv_record, "field 'rvRecord'");
    view = finder.findRequiredView(source, R.id.snapRv, "field 'snapRv'");

    target.snapRv = (RecyclerView) finder.castView(view, R.id.snapRv, "field 'snapRv'");
    view = finder.findRequiredView(source, R.id.voiceBtn, "field 'voiceBtn'");

    target.voiceBtn = (ImageView) finder.castView(view, R.id.voiceBtn, "field 'voiceBtn'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Nulling the references releases the views, and code that checks these fields for null can
    // tell the screen has been torn down.
    target.btnSearch = null;
    target.etSearch = null;
    target.rvRecord = null;
    target.snapRv = null;
    target.voiceBtn = null;
  }
}
