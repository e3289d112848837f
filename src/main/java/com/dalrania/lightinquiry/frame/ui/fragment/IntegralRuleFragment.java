/*
 * Shows the points rules as a web page in a BrowserLayout. It has no presenter and its data
 * callbacks are empty, so everything shown comes from the loaded page.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseFrameFragment;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.net.utils.Host;
import com.dalrania.lightinquiry.ui.widget.BrowserLayout;

public class IntegralRuleFragment extends BaseFrameFragment<GankIOBean>{

    private BrowserLayout webView;

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }

    @Override
    protected BasePresenter getPresenter() {
        // There is no presenter, so no network data is bound into this fragment.
        return null;
    }

    @Override
    protected void initChildView(View view) {
        webView= (BrowserLayout) view.findViewById(R.id.webView);
        webView.hideBrowserController();
        // Browser controls are hidden. The URL is Host.LOCALHOST with "service.html" appended
        // directly, so LOCALHOST must end with a path separator.
        webView.loadUrl(Host.LOCALHOST+"service.html");
    }

    @Override
    protected void initChildEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_integralrule;
    }

}
