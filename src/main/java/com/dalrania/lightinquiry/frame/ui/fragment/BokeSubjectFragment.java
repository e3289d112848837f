/*
 * A list fragment with no presenter, whose adapter is set up only by the int tag argument.
 * setPosition and both data callbacks are empty, so the rows come from BokeSubjectAdapter itself.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseListFragment;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.ui.adapter.BokeSubjectAdapter;

public class BokeSubjectFragment extends BaseListFragment<GankIOBean> {
    @Override
    public void setPosition(int position) {

    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
       // This needs arguments that hold tag. getArguments returns null when no arguments were set,
       // and this line would then throw.
       int tag= getArguments().getInt("tag");
        return new BokeSubjectAdapter(getContext(),tag);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }
}
