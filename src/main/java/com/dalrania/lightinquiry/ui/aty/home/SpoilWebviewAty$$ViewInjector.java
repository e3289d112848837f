/*
 * Binds the views of SpoilWebviewAty's layout to its fields and wires its click handling through
 * ButterKnife. inject first lets the parent injector bind the base activity's fields. It then
 * looks up each view by id in source, casts it to the field's type and stores it on target. Five
 * of these views also get a debouncing click listener that forwards to target.onclick, which tells
 * them apart by view id. reset clears the same fields after the parent reset, so the fields are
 * only usable between inject and reset.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

/**
 * The type bound lets this injector write the activity's package-private fields directly, and lets
 * subclasses of the activity reuse the same bindings.
 */
public class SpoilWebviewAty$$ViewInjector<T extends SpoilWebviewAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first, so the base-class fields are bound before this class's own views are
    // looked up.
    super.inject(finder, target, source);

    View view;
    // findRequiredView does not return null for a missing id: ButterKnife fails, and the quoted
    // description names the field in the error message.
    view = finder.findRequiredView(source, R.id.mWebview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.mWebview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.ll_null, "field 'llNull'");
    target.llNull = finder.castView(view, R.id.ll_null, "field 'llNull'");
    view = finder.findRequiredView(source, R.id.pb_bar, "field 'mProBar'");
    target.mProBar = finder.castView(view, R.id.pb_bar, "field 'mProBar'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.rl_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
    target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'll_main'");
    target.ll_main = finder.castView(view, R.id.ll_main, "field 'll_main'");
    // This description names both the field and the click method, because the same lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.btn_show_comment_detail, "field 'btn_show_comment_detail' and method 'onclick'");
    target.btn_show_comment_detail = finder.castView(view, R.id.btn_show_comment_detail, "field 'btn_show_comment_detail'");
    // The debouncing listener ignores clicks that follow too closely, so a quick double tap
    // reaches onclick only once, for example when sending a comment.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_comment_original, "field 'll_comment_original'");
    target.ll_comment_original = finder.castView(view, R.id.ll_comment_original, "field 'll_comment_original'");
    view = finder.findRequiredView(source, R.id.ll_comment_detail, "field 'll_comment_detail'");
    target.ll_comment_detail = finder.castView(view, R.id.ll_comment_detail, "field 'll_comment_detail'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.btn_send_comment, "field 'btn_send_comment' and method 'onclick'");
    target.btn_send_comment = finder.castView(view, R.id.btn_send_comment, "field 'btn_send_comment'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_show_comment, "field 'rl_show_comment' and method 'onclick'");
    target.rl_show_comment = finder.castView(view, R.id.rl_show_comment, "field 'rl_show_comment'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_zan_num, "field 'tv_zan_num'");
    target.tv_zan_num = finder.castView(view, R.id.tv_zan_num, "field 'tv_zan_num'");
    view = finder.findRequiredView(source, R.id.tv_discuss_num, "field 'tv_discuss_num'");
    target.tv_discuss_num = finder.castView(view, R.id.tv_discuss_num, "field 'tv_discuss_num'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.rl_like, "field 'rl_like' and method 'onclick'");
    target.rl_like = finder.castView(view, R.id.rl_like, "field 'rl_like'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_like_left, "field 'tv_like_left'");
    target.tv_like_left = finder.castView(view, R.id.tv_like_left, "field 'tv_like_left'");
    // The cancel view has no field on the activity; only its click is wired, and onclick hides the
    // keyboard and restores the collapsed comment bar.
    view = finder.findRequiredView(source, R.id.tv_comment_cacel, "method 'onclick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    // Only the field references are cleared here; the click listeners set in inject stay attached
    // to their views.
    super.reset(target);

    target.mWebview = null;
    target.llNull = null;
    target.mProBar = null;
    target.mContent = null;
    target.et_comment = null;
    target.ll_main = null;
    target.btn_show_comment_detail = null;
    target.ll_comment_original = null;
    target.ll_comment_detail = null;
    target.ll_bottom = null;
    target.btn_send_comment = null;
    target.rl_show_comment = null;
    target.tv_zan_num = null;
    target.tv_discuss_num = null;
    target.textView3 = null;
    target.rl_like = null;
    target.tv_like_left = null;
  }
}
