/*
 * Holds two result pages in a ViewPager with tabs, each built with an empty "key" argument. A tap
 * on the search text trims the input and, if it is not empty, calls search(text) on each page that
 * currently exists. This screen loads nothing itself and has no presenter; the pages fetch their
 * own results.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.fragment.SearchComprehensiveFragment;
import com.dalrania.lightinquiry.ui.fragment.SearchVideoFragment;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 搜索结果：综合（资讯+视频）和视频两页，点"搜索"后两页都按输入的词重新搜索
 */
public class SearchResultActivity extends BaseActivity<NetBean> {

    private EditText mEtSearch;
    private FragmentPagerItemAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        super.initView();
        mEtSearch = (EditText) findViewById(R.id.et_search);
        ViewPager vpSearch = (ViewPager) findViewById(R.id.vp_search);
        // One Bundle is shared by both pages. Its empty key means neither page starts with a
        // search word, so results appear only after search() pushes one.
        Bundle key = new Bundle();
        key.putString("key", "");
        mAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("综合", SearchComprehensiveFragment.class, key)
                .add("视频", SearchVideoFragment.class, key)
                .create());
        vpSearch.setAdapter(mAdapter);
        ((SmartTabLayout) findViewById(R.id.viewpagertab)).setViewPager(vpSearch);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(mEtSearch.getText().toString().trim());
            }
        });
    }

    private void search(String text) {
        // Empty or whitespace-only input only shows a toast; no page is touched.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showMsg("请输入搜索内容");
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A page that has not been created yet comes back null, fails both instanceof tests
            // and is skipped, so it never receives this word.
            Fragment page = mAdapter.getPage(i);
            if (page instanceof SearchComprehensiveFragment) {
                ((SearchComprehensiveFragment) page).search(text);
            } else if (page instanceof SearchVideoFragment) {
                ((SearchVideoFragment) page).search(text);
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter, because requests are made inside the pages.
        return null;
    }
}
