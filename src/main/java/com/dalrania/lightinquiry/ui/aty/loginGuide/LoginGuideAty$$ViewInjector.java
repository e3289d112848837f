/*
 * Binds the six view fields of the login guide activity from its layout and clears them again, as
 * a ButterKnife view injector for that activity. inject lets the parent injector bind the base
 * activity's views first, then looks up each id in the source and casts it to the field's declared
 * type. reset likewise calls the parent before setting each field back to null.
 */
package com.dalrania.lightinquiry.ui.aty.loginGuide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.dalrania.lightinquiry.ui.view.InterceptViewpager;

public class LoginGuideAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.loginGuide.LoginGuideAty> extends BaseActivity$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // findRequiredView and castView raise an error when the id is missing or the view has the
        // wrong type, and the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.login_guide_main_tip, "field 'loginGuideMainTip'");
        target.loginGuideMainTip = (InterceptViewpager) finder.castView(view, R.id.login_guide_main_tip, "field 'loginGuideMainTip'");
        view = finder.findRequiredView(source, R.id.login_temp_user_tv, "field 'loginTempUserTv'");
        target.loginTempUserTv = (TextView) finder.castView(view, R.id.login_temp_user_tv, "field 'loginTempUserTv'");
        view = finder.findRequiredView(source, R.id.login_guide_login_tv, "field 'loginGuideLoginTv'");
        target.loginGuideLoginTv = (TextView) finder.castView(view, R.id.login_guide_login_tv, "field 'loginGuideLoginTv'");
        view = finder.findRequiredView(source, R.id.login_guide_register_tv, "field 'loginGuideRegisterTv'");
        target.loginGuideRegisterTv = (TextView) finder.castView(view, R.id.login_guide_register_tv, "field 'loginGuideRegisterTv'");
        view = finder.findRequiredView(source, R.id.login_guide_btn_layout, "field 'loginGuideBtnLayout'");
        target.loginGuideBtnLayout = (LinearLayout) finder.castView(view, R.id.login_guide_btn_layout, "field 'loginGuideBtnLayout'");
        view = finder.findRequiredView(source, R.id.login_guide_dot_layout, "field 'loginGuideDotLayout'");
        target.loginGuideDotLayout = (LinearLayout) finder.castView(view, R.id.login_guide_dot_layout, "field 'loginGuideDotLayout'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        // Dropping these references lets the views be released once the target is reset.
        target.loginGuideMainTip = null;
        target.loginTempUserTv = null;
        target.loginGuideLoginTv = null;
        target.loginGuideRegisterTv = null;
        target.loginGuideBtnLayout = null;
        target.loginGuideDotLayout = null;
    }
}
