/*
 * Customer-service screen that inflates a layout holding a WebView. Straight from onCreate it
 * enables JavaScript, attaches a CustomerServiceChromeClient and loads a fixed service page.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;

@Deprecated
public class ServiceAty extends BaseActivity {


    public static void startAty(Context mContext) {
        Intent intent = new Intent(mContext, ServiceAty.class);
        mContext.startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        return "联系客服";
    }

    @InjectView(R.id.mWebview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_service);
        // Runs only after setContentView has inflated the layout that holds webView.
        loadWebPage();
    }


    /**
     * Sets up the WebView and loads the service page. JavaScript is enabled for that page.
     */
    public void loadWebPage() {
        // 浏览器设置
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new CustomerServiceChromeClient(this));
        // The address is fixed, so pointing the screen at another page means editing this string.
        webView.loadUrl("http://dev.carservice.example/customerService");
    }
}
