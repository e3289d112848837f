/*
 * Binds each view field of a HomoContentHolder to the child view with the matching resource id
 * under the given source, and clears those fields again. inject asks the ButterKnife Finder for
 * each id, which throws naming the quoted field when the id is absent, then casts the found view
 * to the field's widget type. reset sets the same nineteen fields back to null, so it must list
 * every field that inject fills. Ids, casts and field names here have to match the @InjectView
 * annotations on HomoContentHolder.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

/**
 * The bound on T lets this injector fill any subclass of HomoContentHolder, since it only touches
 * fields declared there.
 */
public class HomoContentHolder$$ViewInjector<T extends HomoContentHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, and each cast reads it right after the lookup that
        // set it, so each lookup and its cast must stay together in that order.
        View view;
        view = finder.findRequiredView(source, R.id.brand, "field 'brand'");
        target.brand = (TextView) finder.castView(view, R.id.brand, "field 'brand'");
        view = finder.findRequiredView(source, R.id.more, "field 'more'");
        target.more = (TextView) finder.castView(view, R.id.more, "field 'more'");
        // The id and the field name differ here: the view with id appendContent fills the field
        // content, and the description quotes the field name so an error points at the Java side.
        view = finder.findRequiredView(source, R.id.appendContent, "field 'content'");
        target.content = (TextView) finder.castView(view, R.id.appendContent, "field 'content'");
        view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
        target.tag = (TextView) finder.castView(view, R.id.tag, "field 'tag'");
        view = finder.findRequiredView(source, R.id.brand_content, "field 'brandContent'");
        target.brandContent = (TextView) finder.castView(view, R.id.brand_content, "field 'brandContent'");
        view = finder.findRequiredView(source, R.id.isHandler, "field 'isHandler'");
        target.isHandler = (LinearLayout) finder.castView(view, R.id.isHandler, "field 'isHandler'");
        view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon'");
        target.headIcon = (ImageView) finder.castView(view, R.id.head_icon, "field 'headIcon'");
        view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
        target.gender = (ImageView) finder.castView(view, R.id.gender, "field 'gender'");
        view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
        target.nickname = (TextView) finder.castView(view, R.id.nickname, "field 'nickname'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.common_count, "field 'commonCount'");
        target.commonCount = (TextView) finder.castView(view, R.id.common_count, "field 'commonCount'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.top_line, "field 'top_line'");
        target.top_line = (TextView) finder.castView(view, R.id.top_line, "field 'top_line'");
        view = finder.findRequiredView(source, R.id.middle_line, "field 'middle_line'");
        target.middle_line = (TextView) finder.castView(view, R.id.middle_line, "field 'middle_line'");
        view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
        target.topLayout = (LinearLayout) finder.castView(view, R.id.topLayout, "field 'topLayout'");
        view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
        target.contentLayout = (LinearLayout) finder.castView(view, R.id.contentLayout, "field 'contentLayout'");
        view = finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'");
        target.infoLayout = (RelativeLayout) finder.castView(view, R.id.infoLayout, "field 'infoLayout'");
        view = finder.findRequiredView(source, R.id.top_subLine, "field 'top_subLine'");
        target.top_subLine = (TextView) finder.castView(view, R.id.top_subLine, "field 'top_subLine'");
        // Likewise the id line fills the field virticalLine, so renaming either side means editing
        // this pair, the reset line and the annotation together.
        view = finder.findRequiredView(source, R.id.line, "field 'virticalLine'");
        target.virticalLine = (TextView) finder.castView(view, R.id.line, "field 'virticalLine'");
    }

    @Override
    public void reset(T target) {
        target.brand = null;
        target.more = null;
        target.content = null;
        target.tag = null;
        target.brandContent = null;
        target.isHandler = null;
        target.headIcon = null;
        target.gender = null;
        target.nickname = null;
        target.time = null;
        target.commonCount = null;
        target.title = null;
        target.top_line = null;
        target.middle_line = null;
        target.topLayout = null;
        target.contentLayout = null;
        target.infoLayout = null;
        target.top_subLine = null;
        target.virticalLine = null;
    }
}
