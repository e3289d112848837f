/*
 * Builds a vertical in-app browser in code. A thin progress bar sits above a WebView that fills
 * the remaining space, with a row of back, forward and reload buttons beneath. The chrome client
 * drives the progress bar. The view client keeps link navigation inside the WebView and refreshes
 * the buttons' enabled state whenever a page starts or finishes loading. The public methods wrap
 * the WebView's loading and history calls.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 内置浏览器：顶部是加载进度条，中间是 WebView，底部是后退 / 前进 / 刷新的控制栏（可用 hideBrowserController 隐藏）。
 * 页面内的链接在本控件中打开
 */
public class BrowserLayout extends LinearLayout {

    private final WebView mWebView;
    private final ProgressBar mProgressBar;
    private final LinearLayout mBrowserController;
    private final Button mGoBackBtn;
    private final Button mGoForwardBtn;

    public BrowserLayout(Context context) {
        this(context, null);
    }

    public BrowserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        // Uses the platform's horizontal progress style. The bar is 3dp tall and tracks a 0–100
        // load percentage.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density)));

        mWebView = new WebView(context);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Hidden when the page reaches 100%. loadUrl makes it visible again.
                mProgressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView, and returning true stops the system from
                // handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // History changes on navigation, so the back and forward buttons are re-enabled or
                // disabled when a page starts and again when it finishes.
                updateController();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                updateController();
            }
        });
        // Height 0 with weight 1 gives the WebView all the vertical space left between the
        // progress bar and the controller.
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        // Must be created before the addControllerButton calls below, which add buttons to it.
        mBrowserController = new LinearLayout(context);
        mBrowserController.setOrientation(HORIZONTAL);
        mBrowserController.setGravity(Gravity.CENTER_VERTICAL);
        // Goes through this class's goBack, which does nothing when there is no history.
        mGoBackBtn = addControllerButton(context, "后退", v -> goBack());
        mGoForwardBtn = addControllerButton(context, "前进", v -> {
            if (mWebView.canGoForward()) {
                mWebView.goForward();
            }
        });
        addControllerButton(context, "刷新", v -> mWebView.reload());
        addView(mBrowserController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Must follow the button creation because it reads both button fields. With no history
        // yet, both buttons start disabled.
        updateController();
    }

    private Button addControllerButton(Context context, String text, OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        // Weight 1 with width 0 gives the three buttons equal widths across the row.
        mBrowserController.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private void updateController() {
        mGoBackBtn.setEnabled(mWebView.canGoBack());
        mGoForwardBtn.setEnabled(mWebView.canGoForward());
    }

    public void loadUrl(String url) {
        // Shows the bar right away, before the first progress callback arrives.
        mProgressBar.setVisibility(VISIBLE);
        mWebView.loadUrl(url);
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    /** 隐藏底部的浏览器控制栏 */
    public void hideBrowserController() {
        mBrowserController.setVisibility(View.GONE);
    }
}
