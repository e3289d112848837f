/*
 * Binds EndorsementAty's six annotated view fields to views in the source by id, and clears them
 * again. inject calls the parent injector first so that base-class fields are bound. It then finds
 * each field's required view and casts it to the field's type, failing with the quoted field name
 * if the view is missing.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class EndorsementAty$$ViewInjector<T extends EndorsementAty> extends BaseActivity$$ViewInjector<T>{
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.textImage, "field 'textImage'");
    target.textImage = finder.castView(view, R.id.textImage, "field 'textImage'");
    view = finder.findRequiredView(source, R.id.LL_layout, "field 'LLLayout'");
    target.LLLayout = finder.castView(view, R.id.LL_layout, "field 'LLLayout'");
    view = finder.findRequiredView(source, R.id.topTitle, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.topTitle, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.mMoney, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.mMoney, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.mScore, "field 'mScore'");
    target.mScore = finder.castView(view, R.id.mScore, "field 'mScore'");
  }

  /**
   * Nulls the same six fields after the parent's reset, dropping the activity's references to its
   * views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mRecycleView = null;
    target.textImage = null;
    target.LLLayout = null;
    target.topTitle = null;
    target.mMoney = null;
    target.mScore = null;
  }
}
