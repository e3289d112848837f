/*
 * Binds the view fields of the free-question screen to views in its layout by id, and clears them
 * again on reset. `inject` first lets the base class bind its own fields, then looks up each id,
 * casts it to the field's type and assigns it. `reset` undoes this in the same way, starting with
 * the base class. Both methods cover the same twelve single views plus the list of eight score
 * buttons.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class FreeAskAty$$ViewInjector<T extends FreeAskAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each lookup is required, so a missing id fails with the quoted field name in the message.
    // The cast then adapts the view to the declared field type, such as `MaterialEditText` for
    // `mDesc`.
    view = finder.findRequiredView(source, R.id.mDesc, "field 'mDesc'");
    target.mDesc = finder.castView(view, R.id.mDesc, "field 'mDesc'");
    view = finder.findRequiredView(source, R.id.mRecycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.mRecycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.bottom_Score, "field 'bottom_Score'");
    target.bottom_Score = finder.castView(view, R.id.bottom_Score, "field 'bottom_Score'");
    view = finder.findRequiredView(source, R.id.validScore, "field 'validScore'");
    target.validScore = finder.castView(view, R.id.validScore, "field 'validScore'");
    view = finder.findRequiredView(source, R.id.scoreBtn, "field 'scoreBtn'");
    target.scoreBtn = finder.castView(view, R.id.scoreBtn, "field 'scoreBtn'");
    view = finder.findRequiredView(source, R.id.scoreBtn_Show, "field 'scoreBtn_Show'");
    target.scoreBtn_Show = finder.castView(view, R.id.scoreBtn_Show, "field 'scoreBtn_Show'");
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.TagLayout, "field 'TagLayout'");
    target.TagLayout = finder.castView(view, R.id.TagLayout, "field 'TagLayout'");
    view = finder.findRequiredView(source, R.id.scoreLayout, "field 'scoreLayout'");
    target.scoreLayout = finder.castView(view, R.id.scoreLayout, "field 'scoreLayout'");
    view = finder.findRequiredView(source, R.id.mTagRecycle, "field 'mTagRecycle'");
    target.mTagRecycle = finder.castView(view, R.id.mTagRecycle, "field 'mTagRecycle'");
    view = finder.findRequiredView(source, R.id.mainContain, "field 'mainContain'");
    target.mainContain = finder.castView(view, R.id.mainContain, "field 'mainContain'");
    view = finder.findRequiredView(source, R.id.cancelTag, "field 'cancelTag'");
    target.cancelTag = finder.castView(view, R.id.cancelTag, "field 'cancelTag'");
    // The list order fixes the index that `ButterKnife.apply` passes to each action, from score5
    // at index 0 to score100 at index 7. All eight entries report the same field name, because
    // they fill one list field.
    target.scoreViews = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.score5, "field 'scoreViews'"),
        finder.<TextView>findRequiredView(source, R.id.score10, "field 'scoreViews'"),
        finder.<TextView>findRequiredView(source, R.id.score15, "field 'scoreViews'"),
        finder.<TextView>findRequiredView(source, R.id.score20, "field 'scoreViews'"),
        finder.<TextView>findRequiredView(source, R.id.score30, "field 'scoreViews'"),
        finder.<TextView>findRequiredView(source, R.id.score50, "field 'scoreViews'"),
        finder.<TextView>findRequiredView(source, R.id.score70, "field 'scoreViews'"),
        finder.<TextView>findRequiredView(source, R.id.score100, "field 'scoreViews'")
    );
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Nulling the fields drops the activity's references to the views.
    target.mDesc = null;
    target.mRecycleView = null;
    target.bottom_Score = null;
    target.validScore = null;
    target.scoreBtn = null;
    target.scoreBtn_Show = null;
    target.tag = null;
    target.TagLayout = null;
    target.scoreLayout = null;
    target.mTagRecycle = null;
    target.mainContain = null;
    target.cancelTag = null;
    target.scoreViews = null;
  }
}
