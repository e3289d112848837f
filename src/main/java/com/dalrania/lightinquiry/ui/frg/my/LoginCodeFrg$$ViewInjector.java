/*
 * Binds LoginCodeFrg's view fields and click handling. inject looks up each required view by id in
 * source, casts it into the matching field on target, and sets a DebouncingOnClickListener on six
 * views so that their taps reach target.onClick. reset nulls the eleven bound fields. The three
 * social-login views get click handling only and keep no field.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class LoginCodeFrg$$ViewInjector<T extends LoginCodeFrg> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field or
    // method that needed it, for that error message.
    view = finder.findRequiredView(source, R.id.codeNumber, "field 'mCodeNumber'");
    // castView converts the found view to the field's declared type, so a layout view of the wrong
    // class fails here at binding time rather than later.
    target.mCodeNumber = finder.castView(view, R.id.codeNumber, "field 'mCodeNumber'");
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.phoneNumber, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onClick'");
    target.codeBtn = finder.castView(view, R.id.code_btn, "field 'codeBtn'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on code_btn sends only one code request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // All six handlers call the same onClick, which tells the views apart by view.getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.circleProgress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.circleProgress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.code_txt, "field 'codeTxt'");
    target.codeTxt = finder.castView(view, R.id.code_txt, "field 'codeTxt'");
    view = finder.findRequiredView(source, R.id.circleLayout, "field 'circleLayout'");
    target.circleLayout = finder.castView(view, R.id.circleLayout, "field 'circleLayout'");
    view = finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClick'");
    target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.getCode, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.getCode, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onClick'");
    target.tvRegist = finder.castView(view, R.id.tv_regist, "field 'tvRegist'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.checkWord, "field 'checkWord'");
    target.checkWord = finder.castView(view, R.id.checkWord, "field 'checkWord'");
    view = finder.findRequiredView(source, R.id.btncontain, "field 'btncontain'");
    target.btncontain = finder.castView(view, R.id.btncontain, "field 'btncontain'");
    // item_weixin is bound for its click only; the fragment holds no reference to it.
    view = finder.findRequiredView(source, R.id.item_weixin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_qq, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_sina, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; listeners stay on the views. The fragment's null checks in async
   * callbacks rely on these fields becoming null after the view is torn down.
   */
  @Override public void reset(T target) {
    target.mCodeNumber = null;
    target.mPhoneNumber = null;
    target.codeBtn = null;
    target.progressBar = null;
    target.codeTxt = null;
    target.circleLayout = null;
    target.mButton = null;
    target.getCode = null;
    target.tvRegist = null;
    target.checkWord = null;
    target.btncontain = null;
  }
}
