/*
 * Binds the seven view fields of a MyLotteryHolder: btn and iv_icon as ImageView, main_content as
 * RelativeLayout, and the four tv_ fields as TextView. No listener is attached here;
 * MyLotteryHolder sets its own on btn and main_content in its constructor, which can only work
 * once these fields are filled. reset nulls all seven.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class MyLotteryHolder$$ViewInjector<T extends MyLotteryHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
        target.btn = (ImageView) finder.castView(view, R.id.btn, "field 'btn'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_real_code, "field 'tv_real_code'");
        target.tv_real_code = (TextView) finder.castView(view, R.id.tv_real_code, "field 'tv_real_code'");
        view = finder.findRequiredView(source, R.id.tv_code_title, "field 'tv_code_title'");
        target.tv_code_title = (TextView) finder.castView(view, R.id.tv_code_title, "field 'tv_code_title'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
        target.iv_icon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
        view = finder.findRequiredView(source, R.id.main_content, "field 'main_content'");
        target.main_content = (RelativeLayout) finder.castView(view, R.id.main_content, "field 'main_content'");
    }

    @Override
    public void reset(T target) {
        target.btn = null;
        target.tv_time = null;
        target.tv_real_code = null;
        target.tv_code_title = null;
        target.tv_title = null;
        target.iv_icon = null;
        target.main_content = null;
    }
}
