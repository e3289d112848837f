/*
 * Binds Page1's three tip icons and its sub-tip pager to the widget's fields, and clears them
 * again. inject looks up each required id in the source and casts the view to the field's type
 * before assigning it. reset nulls all four fields.
 */
package com.dalrania.lightinquiry.ui.widget.loginGuide;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class Page1$$ViewInjector<T extends Page1> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws when the id is missing from source, and the quoted field name appears
        // in that error.
        view = finder.findRequiredView(source, R.id.login_guide_tip_icon_iv_1, "field 'loginGuideTipIconIv1'");
        target.loginGuideTipIconIv1 = finder.castView(view, R.id.login_guide_tip_icon_iv_1, "field 'loginGuideTipIconIv1'");
        view = finder.findRequiredView(source, R.id.login_guide_tip_icon_iv_2, "field 'loginGuideTipIconIv2'");
        target.loginGuideTipIconIv2 = finder.castView(view, R.id.login_guide_tip_icon_iv_2, "field 'loginGuideTipIconIv2'");
        view = finder.findRequiredView(source, R.id.login_guide_tip_icon_iv_3, "field 'loginGuideTipIconIv3'");
        target.loginGuideTipIconIv3 = finder.castView(view, R.id.login_guide_tip_icon_iv_3, "field 'loginGuideTipIconIv3'");
        view = finder.findRequiredView(source, R.id.login_guide_sub_tip, "field 'loginGuideSubTip'");
        target.loginGuideSubTip = finder.castView(view, R.id.login_guide_sub_tip, "field 'loginGuideSubTip'");
    }

    /**
     * The fields are cleared in the same order they were bound.
     */
    @Override public void reset(T target) {
        target.loginGuideTipIconIv1 = null;
        target.loginGuideTipIconIv2 = null;
        target.loginGuideTipIconIv3 = null;
        target.loginGuideSubTip = null;
    }
}
