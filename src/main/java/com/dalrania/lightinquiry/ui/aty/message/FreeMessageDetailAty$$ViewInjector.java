/*
 * Binds seven views of the deprecated free-question detail screen into the activity's fields after
 * the base class binds its own, and nulls them again on reset. Each view comes from
 * findRequiredView, so a layout missing any of these ids fails during inject rather than leaving a
 * field null. castView checks each view's type, and the quoted names are used only in error
 * messages.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class FreeMessageDetailAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.message.FreeMessageDetailAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The base class binds its fields first; the lookups below run only after it returns.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = (RecyclerView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.btnContain, "field 'btnContain'");
    target.btnContainer = (LinearLayout) finder.castView(view, R.id.btnContain, "field 'btnContain'");
    view = finder.findRequiredView(source, R.id.mHeadItem, "field 'mHeadItem'");
    target.headItem = (LinearLayout) finder.castView(view, R.id.mHeadItem, "field 'mHeadItem'");
    view = finder.findRequiredView(source, R.id.adoptContain, "field 'mAdoptContain'");
    target.adoptContainer = (LinearLayout) finder.castView(view, R.id.adoptContain, "field 'mAdoptContain'");
    view = finder.findRequiredView(source, R.id.mHeadImage, "field 'mHeadImage'");
    target.headImage = (ImageView) finder.castView(view, R.id.mHeadImage, "field 'mHeadImage'");
    view = finder.findRequiredView(source, R.id.mHeadText, "field 'mHeadText'");
    target.headText = (TextView) finder.castView(view, R.id.mHeadText, "field 'mHeadText'");
    view = finder.findRequiredView(source, R.id.guideImage, "field 'guideImage'");
    target.guideImage = (ImageView) finder.castView(view, R.id.guideImage, "field 'guideImage'");
  }

  @Override public void reset(T target) {
    // Undoes inject in the same order: the base fields first, then each view bound above.
    super.reset(target);

    target.recycleView = null;
    target.btnContainer = null;
    target.headItem = null;
    target.adoptContainer = null;
    target.headImage = null;
    target.headText = null;
    target.guideImage = null;
  }
}
