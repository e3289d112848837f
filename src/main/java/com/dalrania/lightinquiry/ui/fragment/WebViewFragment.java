/*
 * Shows a web page inside the fragment's layout and offers to install a downloaded file as an
 * Android package. `initView` runs the base setup first, then builds an AgentWeb whose parent is
 * the bound container, and loads a fixed page. The download listener then receives the saved
 * file's path and fires an install intent for it. No presenter or data binding is used.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.just.library.AgentWeb;
import com.just.library.DownLoadResultListener;

import java.io.File;

/**
 * describe: webView
 */

public class WebViewFragment extends BaseFragment<NetBean>{
    private AgentWeb mWebView;
    @Bind(R.id.ly_webview)
    LinearLayout mLyWebview;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // `mLyWebview` must already be bound here, because it becomes the web view's parent and
        // fills its full width and height.
        mWebView = AgentWeb.with(this)//
                .setAgentWebParent(mLyWebview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//
                .useDefaultIndicator()
                .setReceivedTitleCallback(null)
                .addDownLoadResultListener(mDownLoadResultListener)
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go("http://203.0.113.10/api/detail/service.html");
    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }



    public DownLoadResultListener mDownLoadResultListener = new DownLoadResultListener() {

        @Override
        public void success(String path) {
            //安装
            File file = new File(path);
            Intent intent = new Intent();
            // The installer opens in a new task. The path is turned into a file URI and given the
            // package MIME type, so the system offers to install it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            startActivity(intent);
        }

        @Override
        public void error(String path, String resUrl, String cause, Throwable e) {
        }
    };
}
