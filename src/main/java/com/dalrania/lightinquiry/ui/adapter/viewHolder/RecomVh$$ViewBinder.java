/*
 * Fills the five view fields of a RecomVh from its item view, and clears all five on unbind. Four
 * are text views, for info, source, read count and tip, and one is a picture.
 */
package com.dalrania.lightinquiry.ui.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class RecomVh$$ViewBinder<T extends com.dalrania.lightinquiry.ui.adapter.viewHolder.RecomVh> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // Field references and setting
    view = finder.findRequiredView(source, R.id.tv_flash_info, "field 'mTvFlashInfo'");
    // Each findRequiredView and castView pair throws, with the quoted field text in the message,
    // if the id is missing from the source or the view is not the expected widget type. Binding
    // stops at the first such failure.
    target.mTvFlashInfo = (TextView) finder.castView(view, R.id.tv_flash_info, "field 'mTvFlashInfo'");
    view = finder.findRequiredView(source, R.id.tv_srouce, "field 'mTvSrouce'");
    target.mTvSrouce = (TextView) finder.castView(view, R.id.tv_srouce, "field 'mTvSrouce'");
    view = finder.findRequiredView(source, R.id.tv_read_num, "field 'mTvReadNum'");
    target.mTvReadNum = (TextView) finder.castView(view, R.id.tv_read_num, "field 'mTvReadNum'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the holder's references to the views after unbind.
    target.mTvFlashInfo = null;
    target.mTvSrouce = null;
    target.mTvReadNum = null;
    target.mTvTip = null;
    target.mIvPic = null;
  }
}
