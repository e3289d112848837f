/*
 * Opens a screen with a fixed toolbar title and layout, then loads one remote page into the
 * injected web view with JavaScript enabled and a BusinessChromeClient attached.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;

/**
 * 商务合作
 *
 */
@Deprecated
public class BusinessAty extends BaseActivity {

    @InjectView(R.id.mWebview)
    WebView webView;

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, BusinessAty.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_business);
        // loadWebPage dereferences webView, so it is called only after the layout has been set,
        // never before setContentView.
        loadWebPage();
    }


    @Override
    protected String getToolbarTitle() {
        return "商务合作";
    }



    public void loadWebPage() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new BusinessChromeClient(this));
        webView.loadUrl("http://dev.example/cooperation");
    }


}
