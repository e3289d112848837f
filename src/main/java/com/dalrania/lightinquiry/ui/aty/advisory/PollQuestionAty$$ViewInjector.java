/*
 * Binds the poll screen's views into the activity's fields after the base injector has bound its
 * own. inject looks up each ID with findRequiredView, whose description string names the target
 * field, then casts the view to that field's type through castView; reset sets the same seven
 * fields back to null.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.dalrania.lightinquiry.ui.view.MLinearLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class PollQuestionAty$$ViewInjector<T extends PollQuestionAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base activity's views are bound before the subclass fields are filled.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mDesc, "field 'mDesc'");
    target.mDesc = (MaterialEditText) finder.castView(view, R.id.mDesc, "field 'mDesc'");
    view = finder.findRequiredView(source, R.id.mRecycleView, "field 'mRecycleView'");
    target.mRecycleView = (RecyclerView) finder.castView(view, R.id.mRecycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.poll_limit_data, "field 'mPollLimitData'");
    target.mPollLimitData = (TextView) finder.castView(view, R.id.poll_limit_data, "field 'mPollLimitData'");
    view = finder.findRequiredView(source, R.id.poll_options_layout, "field 'mPollOptionsLayout'");
    target.mPollOptionsLayout = (LinearLayout) finder.castView(view, R.id.poll_options_layout, "field 'mPollOptionsLayout'");
    view = finder.findRequiredView(source, R.id.poll_option_add, "field 'mPollOptionAdd'");
    target.mPollOptionAdd = (TextView) finder.castView(view, R.id.poll_option_add, "field 'mPollOptionAdd'");
    view = finder.findRequiredView(source, R.id.bottom_image, "field 'mBottomImageLayout'");
    target.mBottomImageLayout = (LinearLayout) finder.castView(view, R.id.bottom_image, "field 'mBottomImageLayout'");
    view = finder.findRequiredView(source, R.id.mlinearlayout, "field 'mMLinearlayout'");
    target.mMLinearlayout = (MLinearLayout) finder.castView(view, R.id.mlinearlayout, "field 'mMLinearlayout'");
  }

  /**
   * Mirrors inject: each field that inject assigns is nulled here after the base reset runs, so
   * the activity no longer holds those views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mDesc = null;
    target.mRecycleView = null;
    target.mPollLimitData = null;
    target.mPollOptionsLayout = null;
    target.mPollOptionAdd = null;
    target.mBottomImageLayout = null;
    target.mMLinearlayout = null;
  }
}
