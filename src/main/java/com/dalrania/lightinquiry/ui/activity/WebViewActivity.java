/*
 * Shows a web page inside mLyWebview using AgentWeb, with the page title and URL read from the
 * "title" and "url" intent extras. initView builds the AgentWeb instance, and the key and
 * lifecycle overrides rely on it having run first. The web view's pause, resume and destroy calls
 * are made in step with the activity. When AgentWeb reports a finished download, the file is
 * opened with an Android package install intent.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.just.library.AgentWeb;
import com.just.library.DownLoadResultListener;

import java.io.File;

public class WebViewActivity extends BaseActivity<NetBean> {

    /**
     * Created in initView; onKeyDown, onPause, onResume and onDestroy call it without a null
     * check.
     */
    private AgentWeb mWebView;

    @Bind(R.id.ly_webview)
    LinearLayout mLyWebview;
    @Bind(R.id.ly_edit_comment)
    LinearLayout mLyEditComment;
    @Bind(R.id.iv_msg)
    ImageView mIvMsg;
    @Bind(R.id.iv_collected)
    ImageView mIvCollected;
    @Bind(R.id.iv_share)
    ImageView mIvShare;
    @Bind(R.id.ly_botton)
    LinearLayout mLyBotton;
    @Bind(R.id.ly_title)
    TitleLayout mLyTitle;
    private String title;
    private String url;

    /**
     * Passed to AgentWeb in initView; success gets the local path of the downloaded file.
     */
    public DownLoadResultListener mDownLoadResultListener = new DownLoadResultListener() {
        @Override
        public void success(String path) {
            File apkFile = new File(path);
            Intent intent = new Intent();
            // The listener's start request is flagged to run in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            startActivity(intent);
        }

        @Override
        public void error(String path, String resUrl, String cause, Throwable e) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        super.initView();
        // getStringExtra returns null for a missing extra, and both values are used as they are.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        mLyTitle.setTitle(title);
        // Puts a match-parent web view into mLyWebview, shows the default progress bar, sets no
        // page-title callback, registers the download listener, then loads url.
        mWebView = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(mLyWebview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .setReceivedTitleCallback(null) //设置 Web 页面的 title 回调
                .addDownLoadResultListener(mDownLoadResultListener)//下载回调
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(url);
    }


    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }

    @OnClick({R.id.iv_msg, R.id.iv_collected, R.id.iv_share, R.id.ly_edit_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_edit_comment:
                break;
            case R.id.iv_msg:
                break;
            case R.id.iv_collected:
                break;
            case R.id.iv_share:
                break;
        }
    }

    //处理返回健
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When AgentWeb reports that it handled the key, the activity stops there; otherwise
        // normal key handling runs.
        if (mWebView.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //webView与 Activity 同步
    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause.
        mWebView.getWebLifeCycle().onPause();
        super.onPause();

    }


    @Override
    protected void onResume() {
        // The web view resumes first so the page is running again as the activity returns.
        mWebView.getWebLifeCycle().onResume();
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        // Tears down the web view before the activity is destroyed, after which mWebView must not
        // be used.
        mWebView.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }


}
