/*
 * Forwards each page title the WebView reports, after the default WebChromeClient handling, to
 * BusinessAty as its screen title.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 商务合作页面的 WebChromeClient：页面标题显示在标题栏
 */
class BusinessChromeClient extends WebChromeClient {

    private final BusinessAty aty;

    BusinessChromeClient(BusinessAty aty) {
        this.aty = aty;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        aty.setTitle(title);
    }
}
