/*
 * Binds the five views of the free-question thread screen into the activity's fields after the
 * base class binds its own, and clears them again on reset. Each lookup uses findRequiredView, so
 * a layout lacking any of these ids fails inside inject instead of leaving a null field. castView
 * then checks the view's type, and the quoted field names appear in its error messages.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FreeAskMessageItemDetailAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.message.FreeAskMessageItemDetailAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The base class binds its fields first, so they are ready before the subclass's views are
    // looked up.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.recycleView = (SuperRecyclerView) finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.guideImage, "field 'guideImage'");
    target.guideImage = (ImageView) finder.castView(view, R.id.guideImage, "field 'guideImage'");
    view = finder.findRequiredView(source, R.id.replyText, "field 'replyText'");
    target.replyText = (MaterialEditText) finder.castView(view, R.id.replyText, "field 'replyText'");
    view = finder.findRequiredView(source, R.id.replyContain, "field 'replyContain'");
    target.replyContain = (LinearLayout) finder.castView(view, R.id.replyContain, "field 'replyContain'");
    view = finder.findRequiredView(source, R.id.replyBtn, "field 'mReplyBtn'");
    target.replyButton = (Button) finder.castView(view, R.id.replyBtn, "field 'mReplyBtn'");
  }

  @Override public void reset(T target) {
    // Mirrors inject: the base class resets its fields, then each view bound above is set back to
    // null.
    super.reset(target);

    target.recycleView = null;
    target.guideImage = null;
    target.replyText = null;
    target.replyContain = null;
    target.replyButton = null;
  }
}
