/*
 * Violation-query screen. onCreate sets the list layout and at once opens AddViolationCarAty with
 * true. getToolbar adds a right-aligned button, 100 by 35 dp, that opens the same screen with
 * false. Any ViolationSaveOrQueryEvent from the Otto bus closes this screen.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.ViolationSaveOrQueryEvent;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.squareup.otto.Subscribe;

public class ViolationReuglationAty extends BaseActivity {


    public static void startAty(Context ctx) {
        Intent intent = new Intent(ctx, ViolationReuglationAty.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_violation_regulation_list);
        // Opened right after the layout is set, so the add-car screen appears on top as soon as
        // this screen starts.
        AddViolationCarAty.startAty(mContext, true);
    }

    @Override
    protected void getToolbar(Toolbar toolbar) {
        super.getToolbar(toolbar);
        View view = View.inflate(mContext, R.layout.view_violation_btn, null);
        ButterKnife.findById(view, R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddViolationCarAty.startAty(mContext, false);
            }
        });
        // dip2px turns the dp sizes into pixels for the current screen, and Gravity.RIGHT places
        // the button at the end of the toolbar.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(DensityUtils.dip2px(mContext, 100), DensityUtils.dip2px(mContext, 35), Gravity.RIGHT);

        toolbar.addView(view, params);
    }

    @Override
    protected String getToolbarTitle() {
        return "违章查询";
    }

    @Subscribe
    public void onCloseEvent(ViolationSaveOrQueryEvent e) {
        // Closes on any save or query event, without checking its contents.
        finish();
    }
}
