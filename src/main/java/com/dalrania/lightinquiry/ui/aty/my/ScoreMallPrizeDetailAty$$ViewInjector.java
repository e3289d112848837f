/*
 * Binds and clears the six view fields of ScoreMallPrizeDetailAty. inject lets the superclass bind
 * its own views first, then looks up each view by its layout id in source and casts it into the
 * matching field. reset clears those same fields after the superclass reset. The quoted field
 * names passed with each lookup only label the Finder's error messages.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class ScoreMallPrizeDetailAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.my.ScoreMallPrizeDetailAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when an id is missing, so every field is
    // set once inject returns.
    view = finder.findRequiredView(source, R.id.iv_price, "field 'iv_price'");
    target.iv_price = finder.castView(view, R.id.iv_price, "field 'iv_price'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'");
    target.btn_sure = finder.castView(view, R.id.btn_sure, "field 'btn_sure'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce'");
    target.tv_introduce = finder.castView(view, R.id.tv_introduce, "field 'tv_introduce'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.iv_price = null;
    target.tv_title = null;
    target.tv_score = null;
    target.btn_sure = null;
    target.tv_introduce = null;
    target.tv_rule = null;
  }
}
