/*
 * Hosts the favorites screen: a tab strip over a pager whose pages come from CollectedVpAdapter,
 * with the tab titles taken from the collected_title string array. The activity loads no data
 * itself; getPresenter returns null and bindDataToView does nothing. The title's edit icon only
 * posts an UpdateCollect event on the default EventBus, and any subscribers act on it.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.eventbus.UpdateCollect;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.adapter.vpadapter.CollectedVpAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.views.CusViewPage;

import org.greenrobot.eventbus.EventBus;

public class MyCollectActivity extends BaseActivity<NetBean> {

    @Bind(R.id.ly_title)
    TitleLayout     mLyTitle;
    @Bind(R.id.tab_title)
    TabLayout       mTabTitle;
    @Bind(R.id.vp_content)
    CusViewPage     mVpContent;
    private String[]           strArray;
    private CollectedVpAdapter mCollectedAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initView() {
        super.initView();
        mLyTitle.setTitle("我的收藏");
        mLyTitle.setIvRight(R.mipmap.collect_edit_icon);
        mLyTitle.mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap posts a new event object; this activity keeps no edit state of its own.
                EventBus.getDefault().post(new UpdateCollect());
            }
        });
        // The adapter is set on the pager before setupWithViewPager, which builds the tabs from
        // the adapter's page titles.
        strArray = getResources().getStringArray(R.array.collected_title);
        mCollectedAdapter = new CollectedVpAdapter(getSupportFragmentManager(), strArray);
        mVpContent.setAdapter(mCollectedAdapter);
        mTabTitle.setupWithViewPager(mVpContent);
        mTabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the page with the same index.
                mVpContent.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }
}
