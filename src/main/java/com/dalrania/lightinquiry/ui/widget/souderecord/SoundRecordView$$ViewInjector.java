/*
 * Binds the four views of a SoundRecordView from its layout by id, and unbinds them again. inject
 * looks up each id in source, requires it to exist, casts it to the field's type and stores it on
 * the target. reset nulls the same four fields so the target stops holding the views.
 */
package com.dalrania.lightinquiry.ui.widget.souderecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class SoundRecordView$$ViewInjector<T extends SoundRecordView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, naming the field in its message, so a layout
    // without img_mic fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.img_mic, "field 'imgMic'");
    target.imgMic = finder.castView(view, R.id.img_mic, "field 'imgMic'");
    view = finder.findRequiredView(source, R.id.img_vol, "field 'imgVol'");
    target.imgVol = finder.castView(view, R.id.img_vol, "field 'imgVol'");
    view = finder.findRequiredView(source, R.id.img_lock, "field 'imgLock'");
    target.imgLock = finder.castView(view, R.id.img_lock, "field 'imgLock'");
    view = finder.findRequiredView(source, R.id.state_text, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.state_text, "field 'stateText'");
  }

  @Override public void reset(T target) {
    target.imgMic = null;
    target.imgVol = null;
    target.imgLock = null;
    target.stateText = null;
  }
}
