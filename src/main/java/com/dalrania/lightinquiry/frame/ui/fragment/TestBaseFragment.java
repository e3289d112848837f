/*
 * Shows one name from a GankIOBean result list per bind, moving through the list with a counter
 * that wraps to the start. The base frame fragment supplies the layout, view and presenter hooks
 * that these overrides fill in.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseFrameFragment;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.presenter.iml.TestPresenterIml;

public class TestBaseFragment extends BaseFrameFragment<GankIOBean> {

    private TextView textView;

    @Override
    protected void initChildEvent() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return new TestPresenterIml(this);
    }

    @Override
    protected void initChildView(View view) {
        textView=(TextView)view.findViewById(R.id.text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test_base_fragment;
    }


    @Override
    public void bindDataToView(GankIOBean bean) {
        if (bean.getResults().isEmpty()) return;
        // The wrap is checked before reading. With 3 results and flag at 3, flag resets to 0, so
        // index 0 is shown.
        if (flag >= bean.getResults().size()) flag = 0;
        // flag++ runs before the text is joined, so the printed number is the index plus one:
        // index 0 prints "==== 1".
        textView.setText(bean.getResults().get(flag++).getWho()+" ==== "+flag);
    }

    @Override
    public void bindMoreDataToView(GankIOBean bean) {

    }
    int flag=0;
}
