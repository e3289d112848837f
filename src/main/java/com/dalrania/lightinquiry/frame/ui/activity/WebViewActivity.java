/*
 * Shows a web page in a BrowserLayout under a title bar with a back button and a share button,
 * using values passed as Intent extras. initChildView reads the extras, wires the views, loads the
 * page and posts a browse record for the item id through the home API. Tapping the right title
 * icon opens a share dialog built from the same extras. onActivityResult hands results from
 * sign-in screens to the share controller's SSO handler.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.ui.aty.share.ShareDialog;
import com.dalrania.lightinquiry.ui.widget.BrowserLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

public class WebViewActivity extends BaseFrameActivity<NetBean>implements View.OnClickListener {
    private RelativeLayout rlBack;
    private TextView mTvTitle;
    private ImageView mIvRight;
    private BrowserLayout mBrowserLayout;
    private String url, strTitle;

    private String mImgUrl;
    private String mShareUrl;
    private String mId;
    private String mShareContent;


    /**
     * One controller is given to the share dialog and also queried in onActivityResult, so both
     * work against the same share configuration.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is supplied; the page is loaded directly in initChildView instead of
        // through a data request.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        // getStringExtra returns null for any extra the caller left out. url and title feed the
        // browser and the title bar; the other four are used only for sharing and the browse
        // record.
        url = getIntent().getStringExtra("url");
        strTitle = getIntent().getStringExtra("title");
        mImgUrl = getIntent().getStringExtra("share_img_url");
        mShareUrl = getIntent().getStringExtra("share_url");
        mId = getIntent().getStringExtra("id");
        mShareContent = getIntent().getStringExtra("content");
        rlBack = getView(R.id.back);
        mTvTitle = getView(R.id.title_name);
        mIvRight = getView(R.id.normal_title_right);
        mBrowserLayout = getView(R.id.webView);
        rlBack.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mBrowserLayout.hideBrowserController();
        mBrowserLayout.loadUrl(url);
        mTvTitle.setText(strTitle);

        // Reads the user id from MainActivity.userbean, so that static field must already be set
        // when this screen opens. The item id is the "id" extra.
        Net.getHomeApiIml().getBrowseRecord(MainActivity.userbean.getId(), 2, null, mId, null, null,
                new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                    @Override
                    public void onNext(NetBean netBean) {
                    }
                }));
    }

    @Override
    public void bindDataToView(NetBean netBean) {
    }

    @Override
    public void bindMoreDataToView(NetBean data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.normal_title_right:
                // mShareContent is passed twice, so the share uses the same text as both its
                // content and its title.
                showShareDialog(mImgUrl, mShareContent, mShareContent, mShareUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Created on the first share tap and reused after that. Later taps show the same dialog with
     * the values captured the first time, which is fine because the extras don't change.
     */
    ShareDialog dialog;

    private void showShareDialog(String imgUrl, String content, String title, String shareUrl) {
        if (dialog == null) {
            dialog = new ShareDialog(this, content, title, shareUrl, mController, imgUrl);
            dialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
                @Override
                public void shareSuccess(SHARE_MEDIA share_media) {
                }

                @Override
                public void shareFailed(SHARE_MEDIA share_media) {
                }
            });
        }
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null handler means no sign-in is registered for this request code, and the result is
        // left alone.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
