/*
 * Fills the seven view fields of a RecomVh2 from its item view, and nulls the same seven on
 * unbind. The fields are an info text, three pictures, and source, read-count and tip texts. The
 * lookups follow RecomVh's binder, with the three pictures added between the info text and the
 * source text.
 */
package com.dalrania.lightinquiry.ui.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class RecomVh2$$ViewBinder<T extends com.dalrania.lightinquiry.ui.adapter.viewHolder.RecomVh2> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // Field references and setting
    view = finder.findRequiredView(source, R.id.tv_flash_info, "field 'mTvFlashInfo'");
    // Each id must resolve in the source to a view of the cast type, or the lookup throws with the
    // quoted field text. The order of lookups only decides which missing view is reported first.
    target.mTvFlashInfo = (TextView) finder.castView(view, R.id.tv_flash_info, "field 'mTvFlashInfo'");
    view = finder.findRequiredView(source, R.id.iv_flash_pic1, "field 'mIvFlashPic1'");
    // The three picture ids are looked up separately, so the layout needs all of iv_flash_pic1,
    // iv_flash_pic2 and iv_flash_pic3.
    target.mIvFlashPic1 = (ImageView) finder.castView(view, R.id.iv_flash_pic1, "field 'mIvFlashPic1'");
    view = finder.findRequiredView(source, R.id.iv_flash_pic2, "field 'mIvFlashPic2'");
    target.mIvFlashPic2 = (ImageView) finder.castView(view, R.id.iv_flash_pic2, "field 'mIvFlashPic2'");
    view = finder.findRequiredView(source, R.id.iv_flash_pic3, "field 'mIvFlashPic3'");
    target.mIvFlashPic3 = (ImageView) finder.castView(view, R.id.iv_flash_pic3, "field 'mIvFlashPic3'");
    view = finder.findRequiredView(source, R.id.tv_srouce, "field 'mTvSrouce'");
    target.mTvSrouce = (TextView) finder.castView(view, R.id.tv_srouce, "field 'mTvSrouce'");
    view = finder.findRequiredView(source, R.id.tv_read_num, "field 'mTvReadNum'");
    target.mTvReadNum = (TextView) finder.castView(view, R.id.tv_read_num, "field 'mTvReadNum'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is cleared here, which keeps bind and unbind in step.
    target.mTvFlashInfo = null;
    target.mIvFlashPic1 = null;
    target.mIvFlashPic2 = null;
    target.mIvFlashPic3 = null;
    target.mTvSrouce = null;
    target.mTvReadNum = null;
    target.mTvTip = null;
  }
}
