/*
 * Binds the recharge screen's amount field, score label, two payment checkboxes and button by id,
 * failing if any is missing. It routes clicks on the two checkbox rows to the activity's onclick,
 * passing the row as the argument. reset clears the five view fields but leaves the row listeners
 * set.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ScoreRechargeAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.my.ScoreRechargeAty> extends BaseActivity$$ViewInjector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.editetext, "field 'editText'");
        target.editText = (MaterialEditText) finder.castView(view, R.id.editetext, "field 'editText'");
        view = finder.findRequiredView(source, R.id.tv_score_value, "field 'scoreValue'");
        target.scoreValue = (TextView) finder.castView(view, R.id.tv_score_value, "field 'scoreValue'");
        view = finder.findRequiredView(source, R.id.checkbox1, "field 'checkBoxWeChat'");
        target.checkBoxWeChat = (CheckBox) finder.castView(view, R.id.checkbox1, "field 'checkBoxWeChat'");
        view = finder.findRequiredView(source, R.id.checkbox2, "field 'checkBoxAliPay'");
        target.checkBoxAliPay = (CheckBox) finder.castView(view, R.id.checkbox2, "field 'checkBoxAliPay'");
        view = finder.findRequiredView(source, R.id.button, "field 'button'");
        target.button = (Button) finder.castView(view, R.id.button, "field 'button'");
        view = finder.findRequiredView(source, R.id.ll_checkbox1, "method 'onclick'");
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap acts once; onclick switches on the row's id to tell which row was tapped.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onclick(view);
                    }
                });

        // The second row shares the same handler; its id makes onclick tick the other checkbox.
        view = finder.findRequiredView(source, R.id.ll_checkbox2, "method 'onclick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onclick(view);
                    }
                });
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Only the bound fields are cleared; the click listeners stay attached to their rows.
        target.editText = null;
        target.scoreValue = null;
        target.checkBoxWeChat = null;
        target.checkBoxAliPay = null;
        target.button = null;
    }
}
