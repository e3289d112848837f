/*
 * Forwards each page title the WebView reports, after the default WebChromeClient handling, to
 * ServiceAty so the customer-service screen shows it as its title.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 联系客服页面的 WebChromeClient：页面标题显示在标题栏
 */
class CustomerServiceChromeClient extends WebChromeClient {

    private final ServiceAty aty;

    CustomerServiceChromeClient(ServiceAty aty) {
        this.aty = aty;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        aty.setTitle(title);
    }
}
