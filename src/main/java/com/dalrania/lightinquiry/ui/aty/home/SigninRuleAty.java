/*
 * Shows the sign-in rules layout under a toolbar titled "签到规则"; it adds no behaviour beyond
 * BaseActivity's.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.os.Bundle;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;

public class SigninRuleAty extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aty_signin_rule);
    }

    @Override
    protected String getToolbarTitle() {
        return "签到规则";
    }
}
