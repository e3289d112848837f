/*
 * Connects the layout of the expert chat fragment to its fields and event handlers. The inject
 * method runs the same steps for each view: find it by id in the source, cast it to the field's
 * type, store it on the target and, for interactive views, attach a listener. Clicks on the mode
 * switch buttons, the input box, the emoji icon, the more, send, camera and gallery views all go
 * to the target's single onClick. The voice area's touches go to onVoiceButtonTouch. The reset
 * method undoes the field binding by setting every bound field back to null.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.view.NoGestureViewpager;

public class InquiryExpertFrgEM$$ViewInjector<T extends InquiryExpertFrgEM> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source tree, and the description
    // string becomes part of that error. castView then casts the found view to the field's
    // declared type, here Button, so a layout with a different widget type under this id fails at
    // this point.
    view = finder.findRequiredView(source, R.id.mSetVoiceMode, "field 'mSetVoiceMode' and method 'onClick'");
    target.voiceModeButton = finder.castView(view, R.id.mSetVoiceMode, "field 'mSetVoiceMode'");
    // Each clickable view gets its own ButterKnife debouncing listener, so closely repeated taps
    // don't each fire. Every listener forwards the view to the one onClick, which picks the action
    // by switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mSetKeyboardMode, "field 'mSetKeyboardMode' and method 'onClick'");
    target.keyboardModeButton = finder.castView(view, R.id.mSetKeyboardMode, "field 'mSetKeyboardMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mVoiceContain, "field 'mVoiceContain' and method 'onVoiceInputPanelTouch'");
    target.voiceHintText = finder.castView(view, R.id.mVoiceContain, "field 'mVoiceContain'");
    // A touch listener is used here rather than a click listener. It passes only the MotionEvent
    // to the fragment and returns the fragment's boolean. Returning true on ACTION_DOWN is what
    // makes the same view receive the later MOVE and UP events of the press.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        return target.onVoiceButtonTouch(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.mEditInputPanel, "field 'mEditInputPanel' and method 'onClick'");
    target.inputEditText = finder.castView(view, R.id.mEditInputPanel, "field 'mEditInputPanel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImageSmile, "field 'mImageSmile' and method 'onClick'");
    target.smileImage = finder.castView(view, R.id.mImageSmile, "field 'mImageSmile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views used only for layout or display are bound without a listener. This covers the edit
    // container, the list, the panels and the recording overlay.
    view = finder.findRequiredView(source, R.id.mEditContain, "field 'mEditContain'");
    target.editContainLayout = finder.castView(view, R.id.mEditContain, "field 'mEditContain'");
    view = finder.findRequiredView(source, R.id.mMore, "field 'mMore' and method 'onClick'");
    target.moreButton = finder.castView(view, R.id.mMore, "field 'mMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mSend, "field 'mSend' and method 'onClick'");
    target.sendButton = finder.castView(view, R.id.mSend, "field 'mSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerView'");
    target.messageRecyclerView = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mInputMainContain, "field 'mInputMainContain'");
    target.inputMainContainer = finder.castView(view, R.id.mInputMainContain, "field 'mInputMainContain'");
    view = finder.findRequiredView(source, R.id.mFacePager, "field 'mFacePager'");
    target.facePager = finder.castView(view, R.id.mFacePager, "field 'mFacePager'");
    view = finder.findRequiredView(source, R.id.mTakePhoto, "field 'mTakePhoto' and method 'onClick'");
    target.takePhotoImage = finder.castView(view, R.id.mTakePhoto, "field 'mTakePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mPickPhoto, "field 'mPickPhoto' and method 'onClick'");
    target.pickPhotoImage = finder.castView(view, R.id.mPickPhoto, "field 'mPickPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLoction, "field 'mLocation'");
    target.locationImage = finder.castView(view, R.id.mLoction, "field 'mLocation'");
    view = finder.findRequiredView(source, R.id.mMoreContain, "field 'mMoreContain'");
    target.moreContainTable = finder.castView(view, R.id.mMoreContain, "field 'mMoreContain'");
    view = finder.findRequiredView(source, R.id.mMicImage, "field 'mMicImage'");
    target.micImage = finder.castView(view, R.id.mMicImage, "field 'mMicImage'");
    view = finder.findRequiredView(source, R.id.mMicHint, "field 'mMicHint'");
    target.micHintText = finder.castView(view, R.id.mMicHint, "field 'mMicHint'");
    view = finder.findRequiredView(source, R.id.mRecordingContain, "field 'mRecordingContain'");
    target.recordingContainLayout = finder.castView(view, R.id.mRecordingContain, "field 'mRecordingContain'");
    view = finder.findRequiredView(source, R.id.mainContain, "field 'mMainContain'");
    target.mainContainLayout = finder.castView(view, R.id.mainContain, "field 'mMainContain'");
  }

  /**
   * Clears every field set by inject, so fragment code running after reset sees null views. The
   * fragment's null checks in setFacePanelVisible, setMorePanelVisible and hideInputMainPanel
   * handle that state; other handlers dereference the fields directly.
   */
  @Override public void reset(T target) {
    target.voiceModeButton = null;
    target.keyboardModeButton = null;
    target.voiceHintText = null;
    target.inputEditText = null;
    target.smileImage = null;
    target.editContainLayout = null;
    target.moreButton = null;
    target.sendButton = null;
    target.messageRecyclerView = null;
    target.inputMainContainer = null;
    target.facePager = null;
    target.takePhotoImage = null;
    target.pickPhotoImage = null;
    target.locationImage = null;
    target.moreContainTable = null;
    target.micImage = null;
    target.micHintText = null;
    target.recordingContainLayout = null;
    target.mainContainLayout = null;
  }
}
