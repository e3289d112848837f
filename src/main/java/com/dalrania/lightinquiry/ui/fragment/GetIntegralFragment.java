/*
 * Shows the fragment_get_integral layout with no presenter and no data binding: getPresenter
 * returns null and bindDataToView does nothing.
 */
package com.dalrania.lightinquiry.ui.fragment;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;

public class GetIntegralFragment extends BaseFragment<NetBean> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_get_integral;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(NetBean data) {

    }
}
