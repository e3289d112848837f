/*
 * Shows three guide pages in a pager, with three radio buttons in the toolbar to switch between
 * them and a floating action button. getToolbar inflates the toolbar layout and keeps the buttons.
 * onCreate then wires the fab and builds the pager, which checks the first button and makes this
 * activity the buttons' click listener. onClick maps each button id to a page index in the order
 * the fragments are added. setupViewPager dereferences both the buttons and the injected pager, so
 * both must be set before onCreate reaches it.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.adapter.advisory.GuideAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.frg.advisory.CommonProblemFrg;
import com.dalrania.lightinquiry.ui.frg.advisory.IndicateLightFrg;
import com.dalrania.lightinquiry.ui.frg.home.MaintenanceGuideFrg;
import com.dalrania.lightinquiry.ui.view.InterceptViewpager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Function:保养指南
 */
@Deprecated
public class MaintenanceGuideAty extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.viewpager)
    InterceptViewpager mInfiniteViewPager;

    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioButton radioButton3;

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, MaintenanceGuideAty.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_maintenance_guide);

        setupFab();

        setupViewPager();
    }

    private void setupViewPager() {
        List<BaseFragment> fragmentList = new ArrayList<>();

        // The order here fixes the indices used in onClick: 0 is CommonProblemFrg, 1 is
        // MaintenanceGuideFrg and 2 is IndicateLightFrg.
        Collections.addAll(fragmentList,
                new CommonProblemFrg(),
                new MaintenanceGuideFrg(),
                new IndicateLightFrg());

        GuideAdapter adapter = new GuideAdapter(getSupportFragmentManager(), mContext, fragmentList);
        mInfiniteViewPager.setNoScroll(true);
        mInfiniteViewPager.setAdapter(adapter);

        // Checking the first button matches the pager's starting page 0. setChecked does not fire
        // onClick, so the pager is not moved here.
        radioButton1.setChecked(true);
        radioButton1.setOnClickListener(this);
        radioButton2.setOnClickListener(this);
        radioButton3.setOnClickListener(this);
    }

    private void setupFab() {
        ((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(new FabClickListener(this));
    }

    @Override
    protected void getToolbar(Toolbar toolbar) {
        super.getToolbar(toolbar);
        // The view is inflated with no parent, so the addView call below supplies its layout
        // params, centred horizontally in the toolbar.
        View view = View.inflate(mContext, R.layout.toolbar_maintenance_guide, null);

        radioButton1 = ButterKnife.findById(view, R.id.rb1);
        radioButton2 = ButterKnife.findById(view, R.id.rb2);
        radioButton3 = ButterKnife.findById(view, R.id.rb3);

        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;

        toolbar.addView(view, lp);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three buttons fall through and leave the page unchanged.
        switch (v.getId()) {
            case R.id.rb1:
                mInfiniteViewPager.setCurrentItem(0);
                break;
            case R.id.rb2:
                mInfiniteViewPager.setCurrentItem(1);
                break;
            case R.id.rb3:
                mInfiniteViewPager.setCurrentItem(2);
                break;
        }
    }
}
