/*
 * Builds the follow screen from three tab labels and a pager that CusPageAdapter fills with
 * fragments taken by index from AttentionFragmentFractory. A tab click moves the pager, and each
 * page change marks the matching tab, so the tab marks follow the pager. The screen makes no
 * request itself: getPresenter() returns null and both bind callbacks are empty.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.ui.adapter.CusPageAdapter;
import com.dalrania.lightinquiry.frame.ui.fragment.AttentionFragmentFractory;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的关注": the three follow lists of AttentionFragmentFractory (0 persons, 1 XJ, 2 boke) in a
 * pager. The type passed in is the page shown first.
 */
public class AttentionActivity extends BaseFrameActivity<GankIOBean> implements View.OnClickListener {
    private ViewPager viewPager;
    private TextView[] tabs;

    /**
     * Callers start the screen through this so that the "type" extra is set; a missing extra falls
     * back to page 0.
     */
    public static void startAttentionActivity(Context context, int type) {
        Intent intent = new Intent(context, AttentionActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_attention_activity;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        ((TextView) findViewById(R.id.title_name)).setText("我的关注");
        findViewById(R.id.back).setOnClickListener(this);
        // The tab order is the page order: index i in this array is page i in the pager and
        // fragment i from the factory.
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_persion), (TextView) findViewById(R.id.tab_xj), (TextView) findViewById(R.id.tab_boke)};
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            // initFragmentFractory() is called on each pass and entry i taken, so entries 0 to 2
            // are used, one per tab.
            fragments.add(AttentionFragmentFractory.initFragmentFractory().get(i));
            tabs[i].setOnClickListener(this);
        }
        viewPager = (ViewPager) findViewById(R.id.attention_vp);
        // A limit of 2 with three pages keeps both other pages alive whichever page is shown, so
        // switching tabs does not rebuild a list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new CusPageAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The starting tab is marked directly instead of relying on the page listener for the
        // first item. selectTab marks a tab only when type is 0, 1 or 2.
        int type = getIntent().getIntExtra("type", 0);
        viewPager.setCurrentItem(type);
        selectTab(type);
    }

    /**
     * For a position from 0 to 2, exactly one tab is selected; for any other position, none is.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    @Override
    public void onClick(View v) {
        // Tab ids map to pages 0, 1 and 2. The page listener then updates the tab marks, so this
        // switch does not call selectTab itself.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tab_persion:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_xj:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tab_boke:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }
}
