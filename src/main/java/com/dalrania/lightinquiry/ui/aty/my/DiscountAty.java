/*
 * Shows a coupon page in a web view: onCreate sets the layout and loads the page with JavaScript,
 * DOM storage and database storage enabled, and the back key steps back through the web view's
 * history before it leaves the screen.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;

/**
 * 优惠劵
 *
 */
@Deprecated
public class DiscountAty extends BaseActivity {

    @InjectView(R.id.mWebview)
    WebView webView;

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, DiscountAty.class));
    }

    @Override
    protected String getToolbarTitle() {
        return "我的优惠劵";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_discount);
        loadWebPage();
    }


    @OnClick(R.id.mBtn)
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.mBtn:
                break;
        }
    }

    public void loadWebPage() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Default zoom, a single-column layout and hidden built-in zoom controls set how the page
        // fits the screen.
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webView.setWebChromeClient(new DiscountChromeClient(this));
        webView.goForward();
        webView.loadUrl("http://203.0.113.10:4000/myCoupon?openId=OPEN_ID_PLACEHOLDER");
    }

    /**
     * 覆盖默认的后退键（整体后退，不退出界面）
     *
     * @param keyCode 按键码
     * @param event   按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here only while the web view has history; after one link followed from
        // the loaded page, the first press returns to that page and the second press reaches super
        // as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
