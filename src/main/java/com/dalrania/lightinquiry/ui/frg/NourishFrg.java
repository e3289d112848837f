/*
 * Fragment that shows the frg_nourish layout, which holds a WebView. initData does nothing, so the
 * page loads only when a caller invokes initWebView after the views are bound. initWebView turns
 * on JavaScript, installs a client that keeps link navigation inside the same WebView, and loads a
 * fixed page.
 */
package com.dalrania.lightinquiry.ui.frg;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseFragment;

@SuppressLint("SetJavaScriptEnabled")
public class NourishFrg extends BaseFragment {

    @InjectView(R.id.webView)
    WebView webView;


    @Override
    protected int setLayout() {
        return R.layout.frg_nourish;
    }

    @Override
    protected void initData(View view) {
    }

    public void initWebView(){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new webViewClient());
        webView.loadUrl("http://productdev.app.example/maintenance/index.html");
    }
    class   webViewClient extends WebViewClient {
        /**
         * Loading the url here and returning true marks the navigation as handled, so links open
         * in this WebView.
         */
        public boolean shouldOverrideUrlLoading(WebView view , String url){
            view.loadUrl(url);
            return true;
        }
    }
}
