package com.dalrania.lightinquiry.ui.aty.my;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the coupon page: the page's title becomes the screen's title.
 */
class DiscountChromeClient extends WebChromeClient {
    private final DiscountAty aty;

    DiscountChromeClient(DiscountAty aty) {
        this.aty = aty;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        aty.setTitle(title);
    }
}
