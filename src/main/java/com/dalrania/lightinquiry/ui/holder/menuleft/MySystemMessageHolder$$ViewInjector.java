/*
 * Binds the views of a MySystemMessageHolder row to its fields and routes taps and long presses on
 * fl_main to the holder. inject looks up every view by id in the source and stores it on the
 * target, then installs a debounced click listener and a plain long-click listener on fl_main.
 * reset later nulls the ten view fields.
 */
package com.dalrania.lightinquiry.ui.holder.menuleft;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.dalrania.lightinquiry.R;

public class MySystemMessageHolder$$ViewInjector<T extends MySystemMessageHolder> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws, quoting the field name, when an id is absent, and castView throws
     * when the view is not the field's declared type. The layout must therefore hold all ten field
     * ids and fl_main.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item_layout, "field 'list_item_layout'");
        target.list_item_layout = (RelativeLayout) finder.castView(view, R.id.list_item_layout, "field 'list_item_layout'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = (BGABadgeImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.appendContent, "field 'appendContent'");
        target.appendContent = (TextView) finder.castView(view, R.id.appendContent, "field 'appendContent'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.system_head, "field 'system_head'");
        // system_head, system_Botton and system_leftBotton are declared as plain View, so they are
        // stored without a castView check.
        target.system_head = view;
        view = finder.findRequiredView(source, R.id.system_Botton, "field 'system_Botton'");
        target.system_Botton = view;
        view = finder.findRequiredView(source, R.id.system_leftBotton, "field 'system_leftBotton'");
        target.system_leftBotton = view;
        view = finder.findRequiredView(source, R.id.iv_unread, "field 'iv_unread'");
        target.iv_unread = (ImageView) finder.castView(view, R.id.iv_unread, "field 'iv_unread'");
        view = finder.findRequiredView(source, R.id.ll_answer_me, "field 'll_answer_me'");
        target.ll_answer_me = (LinearLayout) finder.castView(view, R.id.ll_answer_me, "field 'll_answer_me'");
        view = finder.findRequiredView(source, R.id.tv_answer_me, "field 'tv_answer_me'");
        target.tv_answer_me = (TextView) finder.castView(view, R.id.tv_answer_me, "field 'tv_answer_me'");
        view = finder.findRequiredView(source, R.id.fl_main, "method 'onclick' and method 'onLongClick'");
        // The debouncing listener ignores further clicks until a re-enable step it posts to the
        // view's queue has run, so rapid repeated taps do not each reach onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        // The holder's long-click result is returned unchanged; true keeps Android from also
        // firing the click.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(
                    View p0
            ) {
                return target.onLongClick(p0);
            }
        });
    }

    /**
     * Only field references are dropped; the listeners remain on fl_main.
     */
    @Override public void reset(T target) {
        target.list_item_layout = null;
        target.avatar = null;
        target.appendContent = null;
        target.time = null;
        target.system_head = null;
        target.system_Botton = null;
        target.system_leftBotton = null;
        target.iv_unread = null;
        target.ll_answer_me = null;
        target.tv_answer_me = null;
    }
}
