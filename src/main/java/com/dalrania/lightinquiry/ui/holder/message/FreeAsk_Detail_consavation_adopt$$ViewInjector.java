/*
 * Binds the six views of the adopt holder: inject looks up each required id and casts it into its
 * field, covering the top text, the level icon and label, the tag flow layout, and the top and
 * bottom linear layouts; reset clears the same six fields to null.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAsk_Detail_consavation_adopt$$ViewInjector<T extends FreeAsk_Detail_consavation_adopt>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, and castView
        // fails if the view found does not match the field's type, so the layout and the field
        // types must agree.
        view = finder.findRequiredView(source, R.id.tv_top_content, "field 'tv_top_content'");
        target.tv_top_content = finder.castView(view, R.id.tv_top_content, "field 'tv_top_content'");
        view = finder.findRequiredView(source, R.id.iv_level, "field 'iv_level'");
        target.iv_level = finder.castView(view, R.id.iv_level, "field 'iv_level'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
        target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");

        view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'id_flowlayout'");
        target.id_flowlayout = finder.castView(view, R.id.id_flowlayout, "field 'id_flowlayout'");


        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
        view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
        target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    }

    @Override
    public void reset(T target) {
        target.tv_top_content = null;
        target.iv_level = null;
        target.tv_level = null;

        target.id_flowlayout = null;


        target.ll_bottom = null;
        target.ll_top = null;
    }
}
