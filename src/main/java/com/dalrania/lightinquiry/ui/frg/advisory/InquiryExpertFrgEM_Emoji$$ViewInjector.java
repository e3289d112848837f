/*
 * Binds the six view fields of InquiryExpertFrgEM_Emoji to views in its inflated layout and clears
 * them again, following ButterKnife's Injector contract. inject looks up each id with
 * findRequiredView and casts the result to the field's type. reset sets the same six fields back
 * to null, so the target no longer refers to those views.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.lantavel.XhsEmoticonsKeyBoardBar;

public class InquiryExpertFrgEM_Emoji$$ViewInjector<T extends com.dalrania.lightinquiry.ui.frg.advisory.InquiryExpertFrgEM_Emoji> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error that is raised when the id is missing from the
    // layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mMicImage, "field 'mMicImage'");
    target.mMicImage = finder.castView(view, R.id.mMicImage, "field 'mMicImage'");
    view = finder.findRequiredView(source, R.id.mMicHint, "field 'mMicHint'");
    target.mMicHint = finder.castView(view, R.id.mMicHint, "field 'mMicHint'");
    view = finder.findRequiredView(source, R.id.mRecordingContain, "field 'mRecordingContain'");
    target.mRecordingContain = finder.castView(view, R.id.mRecordingContain, "field 'mRecordingContain'");
    // The layout id kv_bar and the field name differ, so the description names the field that
    // receives the view.
    view = finder.findRequiredView(source, R.id.kv_bar, "field 'mEmoticonsKeyBoardBar'");
    target.mEmoticonsKeyBoardBar = finder.castView(view, R.id.kv_bar, "field 'mEmoticonsKeyBoardBar'");
    view = finder.findRequiredView(source, R.id.mainContain, "field 'mMainContain'");
    target.mMainContain = finder.castView(view, R.id.mainContain, "field 'mMainContain'");
  }

  /**
   * Must clear exactly the fields that inject assigns.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mMicImage = null;
    target.mMicHint = null;
    target.mRecordingContain = null;
    target.mEmoticonsKeyBoardBar = null;
    target.mMainContain = null;
  }
}
