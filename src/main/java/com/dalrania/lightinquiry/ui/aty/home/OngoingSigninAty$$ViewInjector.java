/*
 * Binds the sign-in screen's views to the matching fields of the activity and clears those fields
 * again on reset. Each view is looked up as required by its id, then cast to the field's declared
 * type, with a description string naming the field for the finder. The sign-in row also gets a
 * debounced click listener that forwards to the activity's onClick.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.dalrania.lightinquiry.ui.widget.Calender.LaysCalenderView;
import com.dalrania.lightinquiry.ui.widget.rangeslideview.OngoingSignProgress;

public class OngoingSigninAty$$ViewInjector<T extends OngoingSigninAty> extends BaseActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so the base activity's views are bound before this screen's
    // views.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.calender_view, "field 'calenderView'");
    target.calenderView = (LaysCalenderView) finder.castView(view, R.id.calender_view, "field 'calenderView'");
    view = finder.findRequiredView(source, R.id.mOngoingSignProgress, "field 'mOngoingSignProgress'");
    target.mOngoingSignProgress = (OngoingSignProgress) finder.castView(view, R.id.mOngoingSignProgress, "field 'mOngoingSignProgress'");
    // This description names both the field and the click method because the one view serves both.
    view = finder.findRequiredView(source, R.id.ll_signin, "field 'll_signin' and method 'onClick'");
    target.ll_signin = (LinearLayout) finder.castView(view, R.id.ll_signin, "field 'll_signin'");
    // The listener goes on the view just found, which is the sign-in row. ButterKnife's debouncing
    // listener drops rapid repeated taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sigin_title, "field 'tv_sigin_title'");
    target.tv_sigin_title = (TextView) finder.castView(view, R.id.tv_sigin_title, "field 'tv_sigin_title'");
    view = finder.findRequiredView(source, R.id.tv_sigin_score, "field 'tv_sigin_score'");
    target.tv_sigin_score = (TextView) finder.castView(view, R.id.tv_sigin_score, "field 'tv_sigin_score'");
    view = finder.findRequiredView(source, R.id.tv_signin, "field 'tv_signin'");
    target.tv_signin = (TextView) finder.castView(view, R.id.tv_signin, "field 'tv_signin'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    target.progress_bar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progress_bar'");
  }

  /**
   * Each field set in inject is nulled here after the parent reset, so the activity keeps no view
   * references once unbound.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.calenderView = null;
    target.mOngoingSignProgress = null;
    target.ll_signin = null;
    target.tv_sigin_title = null;
    target.tv_sigin_score = null;
    target.tv_signin = null;
    target.progress_bar = null;
  }
}
