package com.dalrania.lightinquiry.ui.aty.advisory;

import android.support.v7.app.AppCompatActivity;

import com.dalrania.lightinquiry.ui.utils.login.Before;
import com.dalrania.lightinquiry.utils.SystemTool;

/**
 * Before the toolbar action (logged in or not): the keyboard goes away.
 */
public class SuccessListener implements Before {
    private final InquiryAty aty;

    public SuccessListener(InquiryAty aty) {
        this.aty = aty;
    }

    @Override
    public void run() {
        SystemTool.hideKeyBoard((AppCompatActivity) aty);
    }
}
