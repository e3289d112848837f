/*
 * Binds the views of the profile-completion screen into fields of ThirdPerfectInfoAty and routes
 * taps on six of them to its single onclick method. inject lets the BaseActivity binder bind its
 * own views first, then looks up each id in the source, casts it to the field's type and stores
 * it. reset clears the same fields after the base reset. The activity's fields are only usable
 * after inject has run, which its onCreate triggers through ButterKnife.inject right after
 * setContentView.
 */
package com.dalrania.lightinquiry.ui.aty.loginGuide;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.dalrania.lightinquiry.ui.widget.CircleProgressBarNew;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T, so a subclass of the activity can be bound with the same code.
 */
public class ThirdPerfectInfoAty$$ViewInjector<T extends ThirdPerfectInfoAty> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the base class's views are bound before this screen's own fields.
        super.inject(finder, target, source);

        // One local is reused for every lookup, because each view is only needed until its field
        // and listener are set.
        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field or method in that error.
        view = finder.findRequiredView(source, R.id.civIcon, "field 'mHeadImageIV' and method 'onclick'");
        target.mHeadImageIV = (CircleImageView) finder.castView(view, R.id.civIcon, "field 'mHeadImageIV'");
        // ButterKnife's debouncing listener drops a tap that arrives before the previous tap's
        // reset has run, so a fast double tap calls onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.nickName, "field 'mNickNameInputET'");
        target.mNickNameInputET = (MaterialEditText) finder.castView(view, R.id.nickName, "field 'mNickNameInputET'");

        view = finder.findRequiredView(source, R.id.sex, "field 'mGenderTV'");
        target.mGenderTV = (TextView) finder.castView(view, R.id.sex, "field 'mGenderTV'");

        view = finder.findRequiredView(source, R.id.thread_perfect_info_phone_et, "field 'mPhoneInputET'");
        target.mPhoneInputET = (MaterialEditText)
                finder.castView(view, R.id.thread_perfect_info_phone_et, "field 'mPhoneInputET'");

        view = finder.findRequiredView(source, R.id.thread_perfect_info_code_btn, "field 'mCodeGetBtn' and method 'onclick'");
        target.mCodeGetBtn = (TextView) finder.castView(view, R.id.thread_perfect_info_code_btn, "field 'mCodeGetBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.thread_perfect_info_code_input_et, "field 'mCodeInputET'");
        target.mCodeInputET = (MaterialEditText) finder.castView(view, R.id.thread_perfect_info_code_input_et, "field 'mCodeInputET'");

        view = finder.findRequiredView(source, R.id.circleLayout, "field 'circleLayout'");
        target.circleLayout = (FrameLayout) finder.castView(view, R.id.circleLayout, "field 'circleLayout'");

        view = finder.findRequiredView(source, R.id.circleProgress, "field 'progressBar'");
        target.progressBar = (CircleProgressBarNew) finder.castView(view, R.id.circleProgress, "field 'progressBar'");

        view = finder.findRequiredView(source, R.id.thread_perfect_info_done_btn, "field 'mDoneBtn' and method 'onclick'");
        target.mDoneBtn = (Button) finder.castView(view, R.id.thread_perfect_info_done_btn, "field 'mDoneBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.carType, "field 'carType'");
        target.carType = (TextView) finder.castView(view, R.id.carType, "field 'carType'");

        view = finder.findRequiredView(source, R.id.thread_perfect_info_tip_tv, "field 'mRegistedTip'");
        target.mRegistedTip = (TextView) finder.castView(view, R.id.thread_perfect_info_tip_tv, "field 'mRegistedTip'");

        view = finder.findRequiredView(source, R.id.code_txt, "field 'codeTxt'");
        target.codeTxt = (TextView) finder.castView(view, R.id.code_txt, "field 'codeTxt'");


        // protocol, carSelectClick and sexClick get only a click listener and no field, since the
        // activity never reads them as views.
        view = finder.findRequiredView(source, R.id.protocol, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.carSelectClick, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.sexClick, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    public void reset(T target) {
        // The base fields are cleared before this class clears its own.
        super.reset(target);

        // Only field references are nulled, so the views can be released; listeners set in inject
        // stay attached to the views.
        target.mHeadImageIV = null;
        target.mNickNameInputET = null;
        target.mGenderTV = null;
        target.mPhoneInputET = null;
        target.mCodeGetBtn = null;
        target.mCodeInputET = null;
        target.circleLayout = null;
        target.progressBar = null;
        target.mDoneBtn = null;
        target.carType = null;
        target.mRegistedTip = null;
        target.codeTxt = null;

    }
}
