/*
 * Binds the expert profile screen's views to the fields of ExpertInfoAty and connects three
 * tappable rows to its onClick. inject runs the base-class binding first, then looks up each
 * required view by id in source, casts it to the field's declared type, and stores it on the
 * target. reset runs the base reset and sets the same fields back to null. inject has to run
 * before the activity reads any of these fields, because they stay null until it does.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class ExpertInfoAty$$ViewInjector<T extends ExpertInfoAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class bindings run first, so the fields the superclass binds are already set when this
    // class binds its own.
    super.inject(finder, target, source);

    View view;
    // The quoted text names the field or method in the error raised when the id is not found in
    // the inflated layout, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.id_flowlayout_satisfaction, "field 'id_flowlayout_satisfaction'");
    target.id_flowlayout_satisfaction = finder.castView(view, R.id.id_flowlayout_satisfaction, "field 'id_flowlayout_satisfaction'");
    view = finder.findRequiredView(source, R.id.civIcon, "field 'civIcon'");
    target.civIcon = finder.castView(view, R.id.civIcon, "field 'civIcon'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivGender, "field 'ivGender'");
    target.ivGender = finder.castView(view, R.id.ivGender, "field 'ivGender'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'");
    target.tv_grade = finder.castView(view, R.id.tv_grade, "field 'tv_grade'");
    view = finder.findRequiredView(source, R.id.tv_ask_num, "field 'tv_ask_num'");
    target.tv_ask_num = finder.castView(view, R.id.tv_ask_num, "field 'tv_ask_num'");
    view = finder.findRequiredView(source, R.id.tv_adopt_rate, "field 'tv_adopt_rate'");
    target.tv_adopt_rate = finder.castView(view, R.id.tv_adopt_rate, "field 'tv_adopt_rate'");
    view = finder.findRequiredView(source, R.id.tv_field, "field 'tv_field'");
    target.tv_field = finder.castView(view, R.id.tv_field, "field 'tv_field'");
    view = finder.findRequiredView(source, R.id.tv_person_info, "field 'tv_person_info'");
    target.tv_person_info = finder.castView(view, R.id.tv_person_info, "field 'tv_person_info'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'tv_praise'");
    target.tv_praise = finder.castView(view, R.id.tv_praise, "field 'tv_praise'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_title_R_layout, "field 'tv_title_R_layout'");
    target.tv_title_R_layout = finder.castView(view, R.id.tv_title_R_layout, "field 'tv_title_R_layout'");
    view = finder.findRequiredView(source, R.id.ll_no_praise, "field 'll_no_praise'");
    target.ll_no_praise = finder.castView(view, R.id.ll_no_praise, "field 'll_no_praise'");
    view = finder.findRequiredView(source, R.id.ll_praise_list, "field 'll_praise_list'");
    target.ll_praise_list = finder.castView(view, R.id.ll_praise_list, "field 'll_praise_list'");
    // The id here is recyclerview, but the field it fills is recycleView, so the error text uses
    // the field name.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recyclerview, "field 'recycleView'");
    // These three rows are looked up but not stored. Each one gets a listener that passes the
    // tapped view to target.onClick, which picks the action from the view's id.
    view = finder.findRequiredView(source, R.id.ll_adopt_answer, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_all_answer, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_praise, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * reset clears only the field references. The click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    // The fields are cleared in the order they were bound, and the list matches the fields bound
    // in inject one for one.
    target.id_flowlayout_satisfaction = null;
    target.civIcon = null;
    target.tvName = null;
    target.ivGender = null;
    target.tv_grade = null;
    target.tv_ask_num = null;
    target.tv_adopt_rate = null;
    target.tv_field = null;
    target.tv_person_info = null;
    target.tv_praise = null;
    target.tv_title = null;
    target.tv_title_R_layout = null;
    target.ll_no_praise = null;
    target.ll_praise_list = null;
    target.recycleView = null;
  }
}
