/*
 * Shows the user's integral total above a TabLayout whose tabs drive a CusViewPage. The pager's
 * pages come from IntrgralVpAdapter, which is built from the integral_title string array.
 * Everything is set up once in initView; there is no presenter, and incoming data is ignored.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.adapter.vpadapter.IntrgralVpAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.views.CusViewPage;

public class IntegralRuleActivity extends BaseActivity<NetBean> {

    @Bind(R.id.ly_title)
    TitleLayout mLyTitle;
    @Bind(R.id.total_integral_num)
    TextView mTotalIntegralNum;
    @Bind(R.id.tab_title)
    TabLayout mTabTitle;
    @Bind(R.id.vp_content)
    CusViewPage mVpContent;


    private IntrgralVpAdapter mIntrgralVpAdapter;
    private String[] strArray;
    @Bind(R.id.total_integral)
    TextView mTotalIntegral;
    @Bind(R.id.integral_title)
    LinearLayout mIntegralTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integrl_rule;
    }

    @Override
    protected void initView() {
        super.initView();
        mLyTitle.setTitle("积分兑换");
        strArray = getResources().getStringArray(R.array.integral_title);
        mIntrgralVpAdapter = new IntrgralVpAdapter(getSupportFragmentManager(),strArray);

        // String concatenation turns the integral into text whatever its type; a null value would
        // show as the word null.
        mTotalIntegralNum.setText(""+App.getAppInstance().getUserBean().getIntegral());

        mVpContent.setAdapter(mIntrgralVpAdapter);
        // The adapter is set first because setupWithViewPager builds the tabs from the pager's
        // adapter.
        mTabTitle.setupWithViewPager(mVpContent);

        mTabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab also moves the pager to that tab's position; unselect and
                // reselect do nothing.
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
        // With no presenter, bindDataToView below is left empty.
        return null;
    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }
}
