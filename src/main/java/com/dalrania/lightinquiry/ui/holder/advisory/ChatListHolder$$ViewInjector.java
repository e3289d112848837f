/*
 * Binds the seven view fields of a ChatListHolder to the views in its item layout and clears them
 * again. inject looks each id up in source through the Finder, casts the view to the field's type
 * and stores it on the target. reset sets the same seven fields back to null. No click handling is
 * attached here.
 */
package com.dalrania.lightinquiry.ui.holder.advisory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class ChatListHolder$$ViewInjector<T extends ChatListHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source. A layout missing any one of these ids therefore stops binding instead of leaving a
    // null field behind.
    view = finder.findRequiredView(source, R.id.mText_my, "field 'mTextMy'");
    target.mTextMy = finder.castView(view, R.id.mText_my, "field 'mTextMy'");
    view = finder.findRequiredView(source, R.id.mText_expert, "field 'mTextExpert'");
    target.mTextExpert = finder.castView(view, R.id.mText_expert, "field 'mTextExpert'");
    view = finder.findRequiredView(source, R.id.mHead_my, "field 'mHeadMy'");
    target.mHeadMy = finder.castView(view, R.id.mHead_my, "field 'mHeadMy'");
    view = finder.findRequiredView(source, R.id.mHead_expert, "field 'mHeadExpert'");
    target.mHeadExpert = finder.castView(view, R.id.mHead_expert, "field 'mHeadExpert'");
    view = finder.findRequiredView(source, R.id.mContain_my, "field 'mContainMy'");
    target.mContainMy = finder.castView(view, R.id.mContain_my, "field 'mContainMy'");
    view = finder.findRequiredView(source, R.id.mContain_expert, "field 'mContainExpert'");
    target.mContainExpert = finder.castView(view, R.id.mContain_expert, "field 'mContainExpert'");
    view = finder.findRequiredView(source, R.id.mTime, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.mTime, "field 'mTime'");
  }

  /**
   * Only the holder's references are dropped; the views themselves are left untouched.
   */
  @Override public void reset(T target) {
    target.mTextMy = null;
    target.mTextExpert = null;
    target.mHeadMy = null;
    target.mHeadExpert = null;
    target.mContainMy = null;
    target.mContainExpert = null;
    target.mTime = null;
  }
}
