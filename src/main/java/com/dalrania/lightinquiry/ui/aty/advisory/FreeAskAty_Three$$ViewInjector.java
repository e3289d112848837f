/*
 * Binds FreeAskAty_Three's view fields to the views in its layout, and clears them again. inject
 * first lets BaseActivity$$ViewInjector bind the inherited fields. It then finds each id in source
 * with findRequiredView, which raises an error naming the field when the id is absent, and casts
 * the view to the field's declared type. The four status panels are fetched a second time to build
 * linearLayouts. reset works the same way: it clears the superclass fields first, then sets every
 * field bound here to null.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

/**
 * T is the activity type being bound. Extending the base injector lets the inherited fields be
 * bound in the same pass.
 */
public class FreeAskAty_Three$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty_Three>
        extends BaseActivity$$ViewInjector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The base binding runs before the lookups below, so an error thrown there stops this method
    // before any field here is set.
    super.inject(finder, target, source);

    View view;
    // The quoted text only labels the field in the error message. It has no effect on which view
    // is found.
    view = finder.findRequiredView(source, R.id.tag, "field 'mTag'");
    target.mTag = finder.castView(view, R.id.tag, "field 'mTag'");
    view = finder.findRequiredView(source, R.id.carName, "field 'mCar'");
    target.mCar = finder.castView(view, R.id.carName, "field 'mCar'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.appendContent, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.appendContent, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.iv_cursor, "field 'iv_cursor'");
    target.iv_cursor = finder.castView(view, R.id.iv_cursor, "field 'iv_cursor'");
    view = finder.findRequiredView(source, R.id.chronometer, "field 'chronometer'");
    target.chronometer = finder.castView(view, R.id.chronometer, "field 'chronometer'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
    target.ll_loading = finder.castView(view, R.id.ll_loading, "field 'll_loading'");
    view = finder.findRequiredView(source, R.id.ll_load_failed, "field 'll_load_failed'");
    target.ll_load_failed = finder.castView(view, R.id.ll_load_failed, "field 'll_load_failed'");
    view = finder.findRequiredView(source, R.id.ll_no_answer, "field 'll_no_answer'");
    target.ll_no_answer = finder.castView(view, R.id.ll_no_answer, "field 'll_no_answer'");
    view = finder.findRequiredView(source, R.id.ll_result_list, "field 'll_result_list'");
    target.ll_result_list = finder.castView(view, R.id.ll_result_list, "field 'll_result_list'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.tv_find_answer, "field 'tv_find_answer'");
    target.tv_find_answer = finder.castView(view, R.id.tv_find_answer, "field 'tv_find_answer'");
    view = finder.findRequiredView(source, R.id.mainContain, "field 'mainContain'");
    target.mainContain = finder.castView(view, R.id.mainContain, "field 'mainContain'");
    view = finder.findRequiredView(source, R.id.moreListRv, "field 'moreListRv'");
    target.moreListRv = finder.castView(view, R.id.moreListRv, "field 'moreListRv'");
    view = finder.findRequiredView(source, R.id.moreLayout, "field 'moreLayout'");
    target.moreLayout = finder.castView(view, R.id.moreLayout, "field 'moreLayout'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    // listOf gets the same view objects as ll_loading, ll_load_failed, ll_no_answer and
    // ll_result_list, in that order. switchMode relies on this list to hide all four panels with
    // one loop.
    target.linearLayouts = ButterKnife.Finder.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.ll_loading, "field 'linearLayouts'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.ll_load_failed, "field 'linearLayouts'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.ll_no_answer, "field 'linearLayouts'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.ll_result_list, "field 'linearLayouts'"));
  }

  /**
   * After reset every field here reads null. The activity's callbacks check moreListRv,
   * tv_find_answer and recycleView for null before touching them, and those checks are what keep a
   * late reply away from a released view.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mTag = null;
    target.mCar = null;
    target.mTime = null;
    target.mContent = null;
    target.recycleView = null;
    target.iv_cursor = null;
    target.chronometer = null;
    target.ll_loading = null;
    target.ll_load_failed = null;
    target.ll_no_answer = null;
    target.ll_result_list = null;
    target.btn = null;
    target.tv_find_answer = null;
    target.mainContain = null;
    target.moreListRv = null;
    target.moreLayout = null;
    target.sv = null;
    target.linearLayouts = null;
  }
}
