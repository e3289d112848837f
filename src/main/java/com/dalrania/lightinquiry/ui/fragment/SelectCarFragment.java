/*
 * A placeholder fragment that inflates fragment_select_car and does nothing more. It supplies no
 * presenter and ignores any bound data, so all of its content comes from the layout itself.
 */
package com.dalrania.lightinquiry.ui.fragment;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;

public class SelectCarFragment extends BaseFragment<NetBean> {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_car;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }
}
