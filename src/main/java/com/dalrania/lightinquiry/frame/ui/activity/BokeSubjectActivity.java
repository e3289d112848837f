/*
 * Hosts a BokeSubjectFragment and titles the header from the integer "tag" extra. A tag of 1 or 2
 * picks one of two header titles; any other value, including the default -1 when the extra is
 * absent, leaves the header text unchanged. The same tag is handed to the fragment as an argument,
 * so the fragment sees the value this screen received. No presenter is created, so the bind
 * callbacks have nothing to handle.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.os.Bundle;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.ui.fragment.BokeSubjectFragment;
import com.dalrania.lightinquiry.frame.view.HeadView;

public class BokeSubjectActivity extends BaseFrameActivity<GankIOBean> {
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_boke_subject_activity;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        HeadView headView = (HeadView) findViewById(R.id.head_view);
        int tag = getIntent().getIntExtra("tag",-1);
        if (tag == 1) {
            headView.CenterText.setText("我的订阅");
        } else if (tag == 2) {
            headView.CenterText.setText("专题分类");
        }
        BokeSubjectFragment fragment = new BokeSubjectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag",tag);
        fragment.setArguments(bundle);
        // The fragment is added into the frame container with the tag bundle already attached.
        getSupportFragmentManager().beginTransaction().add(R.id.frame,fragment).commit();
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }
}
