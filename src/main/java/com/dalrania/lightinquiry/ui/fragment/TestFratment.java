/*
 * A minimal fragment that displays the string passed to getIntance. The factory stores the string
 * under "key" in the arguments, and initView reads it back into the bound mTvText after the base
 * setup has run. It uses no presenter and no data binding.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;

public class TestFratment extends BaseFragment<NetBean> {
    @Bind(R.id.tv_text)
    TextView mTvText;

    public static Fragment getIntance(String key){
        TestFratment testFratment = new TestFratment();
        Bundle bundle = new Bundle();
        bundle.putString("key",key);
        testFratment.setArguments(bundle);
        return testFratment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {
        super.initView();
        // An instance created without getIntance has no arguments, so getArguments() returns null
        // here and the call fails.
        mTvText.setText(getArguments().getString("key"));
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }
}
