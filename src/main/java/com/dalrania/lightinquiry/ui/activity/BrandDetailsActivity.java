/*
 * Brand details screen built from tabbed pages: it takes a brand id from the intent, builds a
 * BrandDetailsAdapter from the brand_title string array and that id, and links the tab strip to
 * the pager. It uses no presenter and binds no network data.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.support.design.widget.TabLayout;
import android.util.Log;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.adapter.vpadapter.BrandDetailsAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.views.CusViewPage;

/**
 * 品牌详情
 */

public class BrandDetailsActivity extends BaseActivity<NetBean> {


    @Bind(R.id.tab_title)
    TabLayout mTabTitle;
    @Bind(R.id.vp_content)
    CusViewPage mVpContent;

    private BrandDetailsAdapter mBrandDetailsAdapter;
    /**
     * Holds the tab titles, which are loaded from resources in initView and passed to the adapter.
     */
    private String[] strArray;


    @Override
    public void bindDataToView(NetBean o) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_details;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();

        // The id falls back to 0 when the intent carries no "id" extra, and the value goes to the
        // adapter unchanged.
        int id = getIntent().getIntExtra("id", 0);
        Log.v("ssss", "  id    " + id);
        strArray = getResources().getStringArray(R.array.brand_title);
        mBrandDetailsAdapter = new BrandDetailsAdapter(getSupportFragmentManager(), strArray,id);
        mVpContent.setAdapter(mBrandDetailsAdapter);
        // The adapter is set before this call so that setupWithViewPager can build the tabs from
        // its pages.
        mTabTitle.setupWithViewPager(mVpContent);


    }
}
