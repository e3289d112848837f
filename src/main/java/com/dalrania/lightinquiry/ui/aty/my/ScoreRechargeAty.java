/*
 * Lets the user enter a recharge amount and pick one of two payment methods, while showing the
 * points that amount buys. A text watcher on the amount field recomputes the points label and
 * clamps the amount into range. The checkbox rows, bound by the injector, call onclick so that
 * exactly one method is ticked after a tap.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * 积分充值
 */
public class ScoreRechargeAty extends BaseActivity {
    @InjectView(R.id.editetext)
    MaterialEditText editText;
    @InjectView(R.id.tv_score_value)
    TextView scoreValue;
    @InjectView(R.id.checkbox1)
    CheckBox checkBoxWeChat;
    @InjectView(R.id.checkbox2)
    CheckBox checkBoxAliPay;
    @InjectView(R.id.button)
    Button button;
    //兑换比例,1:10
    private final int CONVERT_VALUE = 10;
    //充值金额最小值
    private final int MIN_MASK = 1;
    //充值金额最大值
    private final int MAX_MASK = 9999;

    public static void startAty(Context ctx) {
        Intent intent = new Intent(ctx, ScoreRechargeAty.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_score_recharge);
        initView();
        setButtonTheme(button);
    }

    protected void initView() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This range check runs only when the change begins at the third character or
                // later. A value above 9999 becomes 9999 and one below 1 becomes 1; e.g. typing a
                // fifth digit onto 1234 gives 12345, which is set to 9999.
                if (start > 1) {
                    int num;
                    try {
                        num = Integer.parseInt(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (num > MAX_MASK) {
                        // setText fires the watcher again with the clamped text, which is in
                        // range, so the clamping stops there.
                        editText.setText(String.valueOf(MAX_MASK));
                    } else if (num < 1) {
                        editText.setText(String.valueOf(1));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text shows the unit alone, and text that does not parse counts as 0
                // points.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    int money;
                    try {
                        money = Integer.valueOf(s.toString().trim());
                    } catch (NumberFormatException e) {
                        money = 0;
                    }
                    scoreValue.setText(money * CONVERT_VALUE + " 积分");
                } else
                    scoreValue.setText(" 积分");
                if (s != null && !s.equals("")) {
                    int markVal = 0;
                    try {
                        markVal = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        // A digit-only string too long for an int, such as eleven nines, fails to
                        // parse and is treated as above the maximum. It is then clamped to 9999,
                        // which shows 99990 points.
                        if (s.length() > 0 && TextUtils.isDigitsOnly(s)) markVal = Integer.MAX_VALUE;
                    }
                    if (markVal > MAX_MASK) {
                        editText.setText(String.valueOf(MAX_MASK));
                    }
                }
            }
        });

    }

    @Override
    protected String getToolbarTitle() {
        return "积分充值";
    }

    @OnClick({R.id.ll_checkbox1, R.id.ll_checkbox2})
    public void onclick(View view) {
        // Tapping either row ticks its own checkbox and clears the other, giving a single choice
        // whatever the previous state.
        switch (view.getId()) {
            case R.id.ll_checkbox1:
                checkBoxWeChat.setChecked(true);
                checkBoxAliPay.setChecked(false);
                break;
            case R.id.ll_checkbox2:
                checkBoxWeChat.setChecked(false);
                checkBoxAliPay.setChecked(true);
                break;
        }
    }
}
