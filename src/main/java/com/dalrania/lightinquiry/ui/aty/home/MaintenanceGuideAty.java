/*
 * Shows three fragments in a pager, with matching radio tabs placed in the toolbar, and keeps tab
 * and page in step in both directions. A tab click sets the page directly, and a page selection,
 * whether by swipe or by code, rechecks exactly one tab. The tabs are found in getToolbar, so that
 * hook must have run before onCreate calls initFrg, which attaches their listeners. An optional
 * index extra picks the first page, and a close event on the bus finishes the screen.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnPageChange;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.adapter.advisory.GuideAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.FreeaskCloseEvent;
import com.dalrania.lightinquiry.ui.frg.home.CommonProblemFrg;
import com.dalrania.lightinquiry.ui.frg.home.IndicatorLightFrg;
import com.dalrania.lightinquiry.ui.frg.home.MaintenanceGuideFrg;
import com.dalrania.lightinquiry.ui.view.InterceptViewpager;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;

public class MaintenanceGuideAty extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.viewpager)
    InterceptViewpager mInfiniteViewPager;

    /**
     * Assigned only in getToolbar from the inflated toolbar view, not by the injector.
     */
    RadioButton mRtnMaintence, mRtnComProblem, mRtnIndicatelight;

    /**
     * Inflated once and kept, so repeated getToolbar calls look up the tabs from the same view.
     */
    private View mExtractBar;

    public static void startAty(Context ctx) {
        Intent intent = new Intent(ctx, MaintenanceGuideAty.class);
        ctx.startActivity(intent);
    }

    /**
     * @param ctx
     * @param index 选择的是哪个页面  保养指南 0  常见问题 1 灯光指示 2
     */
    public static void startAty(Context ctx, int index) {
        Intent intent = new Intent(ctx, MaintenanceGuideAty.class);
        intent.putExtra("index", index);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_maintenance_guide);
        setCanGestureBack(false);
        initFrg();
    }

    private void initFrg() {
        ArrayList<Fragment> listFragment = new ArrayList<>();
        // This order fixes the page positions used everywhere below: 0 is the maintenance guide, 1
        // common problems, and 2 indicator lights.
        Collections.addAll(listFragment, new MaintenanceGuideFrg(), new CommonProblemFrg(),new IndicatorLightFrg());

        GuideAdapter adapter = new GuideAdapter(getSupportFragmentManager(), mContext, listFragment);
        mInfiniteViewPager.setNoScroll(false);
        // A limit of 2 with three pages keeps every fragment alive, so switching never recreates
        // one.
        mInfiniteViewPager.setOffscreenPageLimit(2);
        mInfiniteViewPager.setAdapter(adapter);

        //设置顶部tab点击监听
        mRtnMaintence.setOnClickListener(this);
        mRtnComProblem.setOnClickListener(this);
        mRtnIndicatelight.setOnClickListener(this);

        // Index 1 or 2 checks its tab and jumps there without animation. Anything else, including
        // a missing extra or a value like 5, stays on page 0 and checks the first tab directly,
        // since no page change happens to do it.
        int index = getIntent().getIntExtra("index", 0);
        if (index == 1) {
            mRtnComProblem.setChecked(true);
            mInfiniteViewPager.setCurrentItem(1, false);
        } else if (index == 2) {
            mRtnIndicatelight.setChecked(true);
            mInfiniteViewPager.setCurrentItem(2, false);
        } else {
            mRtnMaintence.setChecked(true);
        }

    }

    @Override
    protected void getToolbar(Toolbar toolbar) {
        super.getToolbar(toolbar);

        if (mExtractBar == null) {
            mExtractBar = View.inflate(mContext, R.layout.toolbar_maintenance_guide, null);
        }
        mRtnMaintence = ButterKnife.findById(mExtractBar, R.id.rb1);
        mRtnComProblem = ButterKnife.findById(mExtractBar, R.id.rb2);
        mRtnIndicatelight = ButterKnife.findById(mExtractBar, R.id.rb3);
        Toolbar.LayoutParams tlp = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        tlp.gravity = Gravity.CENTER_HORIZONTAL;
        toolbar.addView(mExtractBar, tlp);
    }

    /**
     * 几个点击切换导航条点击的回调
     */
    @Override
    public void onClick(View v) {
        // The keyboard is hidden before switching; the tab states then follow from onPagerChange,
        // not from here.
        SystemTool.hideKeyboardSafe(mContext);
        switch (v.getId()) {
            case R.id.rb1:
                mInfiniteViewPager.setCurrentItem(0, false);
                break;
            case R.id.rb2:
                mInfiniteViewPager.setCurrentItem(1, false);
                break;
            case R.id.rb3:
                mInfiniteViewPager.setCurrentItem(2, false);
                break;
        }
    }

    /**
     * viewpager页面改变 切换选中item回调
     */
    @OnPageChange(
            value = R.id.viewpager,
            callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPagerChange(int position) {
        // The method names do not match the tabs: setFreeAskTab checks the first tab, setExpertTab
        // the second and setSystemTab the third. Each one unchecks the other two, so only one tab
        // stays checked.
        switch (position) {
            case 0:
                setFreeAskTab();
                break;
            case 1:
                setExpertTab();
                break;
            case 2:
                setSystemTab();
                break;
        }
    }

    private void setExpertTab() {
        mRtnMaintence.setChecked(false);
        mRtnComProblem.setChecked(true);
        mRtnIndicatelight.setChecked(false);
    }

    private void setFreeAskTab() {
        mRtnMaintence.setChecked(true);
        mRtnComProblem.setChecked(false);
        mRtnIndicatelight.setChecked(false);
    }

    private void setSystemTab() {
        mRtnMaintence.setChecked(false);
        mRtnComProblem.setChecked(false);
        mRtnIndicatelight.setChecked(true);
    }

    /**
     * 关闭当前界面
     */
    @Subscribe
    public void onClose(FreeaskCloseEvent event) {
        // The guard skips finish when the screen is already closing, so a repeated event has no
        // effect.
        if (isFinishing()) return;
        finish();
    }

}
