/*
 * Binds the menu widget's views to its fields, and clears them again. inject finds each required
 * view in source by its layout id and casts it to the field's declared type, one id per field.
 * reset sets the same fields back to null. inject works only after the widget's layout has been
 * inflated, because every lookup is required and none may come back empty. The widget runs it
 * through ButterKnife.inject right after inflating its layout.
 */
package com.dalrania.lightinquiry.ui.widget.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.view.menu.BreathingLightView;
import com.dalrania.lightinquiry.ui.widget.user.MenuHeadView;

/**
 * Typed to T extends MainMenuWidget so that it can assign the widget's package-private fields
 * directly.
 */
public class MainMenuWidget$$ViewInjector<T extends MainMenuWidget> implements ButterKnife.Injector<T> {
    /**
     * source is the object the views are searched in, and finder decides how that search is done,
     * for example on a View or on an Activity.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        // One scratch reference serves every lookup: each pair of lines finds a view, then casts
        // it before assigning it.
        View view ;

        // findRequiredView throws an exception naming the field when the id is missing from
        // source. castView fails the same way when the view is not of the expected type. A layout
        // change that drops or retypes a view therefore breaks binding at once instead of leaving
        // a null field.
        view = finder.findRequiredView(source, R.id.menu_setting_tv, "field \'mSettingTV\'");
        target.mSettingTV = (TextView) finder.castView(view, R.id.menu_setting_tv, "field \'mSettingTV\'");
        view = finder.findRequiredView(source, R.id.menu_customer_service_tv, "field \'mCallServiceTV\'");
        target.mCallServiceTV = (TextView) finder.castView(view, R.id.menu_customer_service_tv, "field \'mCallServiceTV\'");
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        target.bottomLayout = (LinearLayout) finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
        view = finder.findRequiredView(source, R.id.menu_city_tv, "field 'menuCityTv'");
        target.menuCityTv = (TextView) finder.castView(view, R.id.menu_city_tv, "field 'menuCityTv'");
        // mHeadLeftSpaceTV is declared as a plain View, so no cast is made and any widget type
        // under this id is accepted.
        view = finder.findRequiredView(source, R.id.menu_login_state_view, "field \'mHeadLeftSpaceTV\'");
        target.mHeadLeftSpaceTV = view;
        view = finder.findRequiredView(source, R.id.menu_head, "field \'mHeadIV\'");
        target.mHeadIV = (MenuHeadView) finder.castView(view, R.id.menu_head, "field \'mHeadIV\'");
        view = finder.findRequiredView(source, R.id.menu_name_tv, "field \'mNickNameTV\'");
        target.mNickNameTV = (TextView) finder.castView(view, R.id.menu_name_tv, "field \'mNickNameTV\'");
        view = finder.findRequiredView(source, R.id.menu_score_tv, "field \'mCurScoreTV\'");
        target.mCurScoreTV = (TextView) finder.castView(view, R.id.menu_score_tv, "field \'mCurScoreTV\'");
        view = finder.findRequiredView(source, R.id.menu_head_info_layout, "field \'mHeadLayout\'");
        target.mHeadLayout = (LinearLayout) finder.castView(view, R.id.menu_head_info_layout, "field \'mHeadLayout\'");
        view = finder.findRequiredView(source, R.id.menu_not_login_tip_tv, "field \'mNotLoginTipTV\'");
        target.mNotLoginTipTV = (TextView) finder.castView(view, R.id.menu_not_login_tip_tv, "field \'mNotLoginTipTV\'");
        view = finder.findRequiredView(source, R.id.menu_user_info, "field \'mUserInfoLL\'");
        target.mUserInfoLL = (LinearLayout) finder.castView(view, R.id.menu_user_info, "field \'mUserInfoLL\'");
        view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
        target.topLayout = (LinearLayout) finder.castView(view, R.id.top_layout, "field 'topLayout'");
        // Fields are bound by id, not by name. item_my_car fills mMyCarLL and item_my_ask fills
        // mMyAskLL, matching the @InjectView annotations.
        view = finder.findRequiredView(source, R.id.item_my_car, "field \'mMyCarLL\'");
        target.mMyCarLL = (LinearLayout) finder.castView(view, R.id.item_my_car, "field \'mMyCarLL\'");
        view = finder.findRequiredView(source, R.id.item_my_ask, "field \'mMyAskLL\'");
        target.mMyAskLL = (LinearLayout) finder.castView(view, R.id.item_my_ask, "field \'mMyAskLL\'");
        view = finder.findRequiredView(source, R.id.item_my_collection, "field \'mMyCollectionLL\'");
        target.mMyCollectionLL = (LinearLayout) finder.castView(view, R.id.item_my_collection, "field \'mMyCollectionLL\'");
        view = finder.findRequiredView(source, R.id.item_sys_msg, "field \'mSysMsgLL\'");
        target.mSysMsgLL = (LinearLayout) finder.castView(view, R.id.item_sys_msg, "field \'mSysMsgLL\'");
        view = finder.findRequiredView(source, R.id.item_about, "field \'mAboutLL\'");
        target.mAboutLL = (LinearLayout) finder.castView(view, R.id.item_about, "field \'mAboutLL\'");
        view = finder.findRequiredView(source, R.id.item_feedback, "field \'mFeedbackLL\'");
        target.mFeedbackLL = (LinearLayout) finder.castView(view, R.id.item_feedback, "field \'mFeedbackLL\'");
        view = finder.findRequiredView(source, R.id.item_share, "field \'mShareLL\'");
        target.mShareLL = (LinearLayout) finder.castView(view, R.id.item_share, "field \'mShareLL\'");
        // The breathing lights are bound in the order 2, 1, 0; each lookup is independent, so the
        // order has no effect.
        view = finder.findRequiredView(source, R.id.blv_2, "field \'mBLV2\'");
        target.mBLV2 = (BreathingLightView) finder.castView(view, R.id.blv_2, "field \'mBLV2\'");
        view = finder.findRequiredView(source, R.id.blv_1, "field \'mBLV1\'");
        target.mBLV1 = (BreathingLightView) finder.castView(view, R.id.blv_1, "field \'mBLV1\'");
        view = finder.findRequiredView(source, R.id.blv_0, "field \'mBLV0\'");
        target.mBLV0 = (BreathingLightView) finder.castView(view, R.id.blv_0, "field \'mBLV0\'");
        view = finder.findRequiredView(source, R.id.menu_logo_iv, "field \'mAboutLogo\'");
        target.mAboutLogo = (ImageView) finder.castView(view, R.id.menu_logo_iv, "field \'mAboutLogo\'");
        view = finder.findRequiredView(source, R.id.menu_logo_iv_skin, "field \'mAboutLogoSkin\'");
        target.mAboutLogoSkin = (ImageView) finder.castView(view, R.id.menu_logo_iv_skin, "field \'mAboutLogoSkin\'");
        view = finder.findRequiredView(source, R.id.auth_tv, "field \'mAuthTv\'");
        target.mAuthTv = (TextView) finder.castView(view, R.id.auth_tv, "field \'mAuthTv\'");

    }

    /**
     * Nulls every field that inject set, 25 in all, so the widget drops its view references. Later
     * code that checks these fields for null, such as the breathing-light methods, then sees null.
     */
    @Override
    public void reset(T target) {
        target.mSettingTV = null;
        target.mCallServiceTV = null;
        target.bottomLayout = null;
        target.menuCityTv = null;
        target.mHeadLeftSpaceTV = null;
        target.mHeadIV = null;
        target.mNickNameTV = null;
        target.mCurScoreTV = null;
        target.mHeadLayout = null;
        target.mNotLoginTipTV = null;
        target.mUserInfoLL = null;
        target.topLayout = null;
        target.mMyCarLL = null;
        target.mMyAskLL = null;
        target.mMyCollectionLL = null;
        target.mSysMsgLL = null;
        target.mAboutLL = null;
        target.mFeedbackLL = null;
        target.mShareLL = null;
        target.mBLV2 = null;
        target.mBLV1 = null;
        target.mBLV0 = null;
        target.mAboutLogo = null;
        target.mAboutLogoSkin = null;
        target.mAuthTv = null;
    }
}
