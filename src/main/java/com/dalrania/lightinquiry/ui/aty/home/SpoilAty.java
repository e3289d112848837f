/*
 * Full-screen activity opened through startAty. It shows the aty_spoil layout and finishes when
 * the mBack view is clicked.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;

public class SpoilAty extends BaseActivity {

    public static void startAty(Context ctx) {
        ctx.startActivity(new Intent(ctx, SpoilAty.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FORCE_NOT_FULLSCREEN is cleared before FLAG_FULLSCREEN is added, and both window
        // flags are set before setContentView.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.aty_spoil);
    }

    @OnClick(R.id.mBack)
    public void onclick(View view) {
        finish();
    }
}
