/*
 * Shows a screen with a fixed toolbar title and the aty_maintenance layout, opened through
 * startAty; it binds no views and loads nothing after setting the layout.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;

/**
 * 保养指南
 *
 */
@Deprecated
public class MaintenanceAty extends BaseActivity {


    public static void startAty(Context context) {
        context.startActivity(new Intent(context, MaintenanceAty.class));
    }

    @Override
    protected String getToolbarTitle() {
        return "保养指南";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_maintenance);
    }
}
