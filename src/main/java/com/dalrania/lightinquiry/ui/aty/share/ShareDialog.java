/*
 * Bottom sheet that shares one fixed title, text, link and optional image. Each platform button
 * fills that platform's Umeng content object, sets it on the given UMSocialService and posts it,
 * then the dialog closes. Any tap, including cancel, dismisses the dialog. The post result reaches
 * the listener, if one is set, as success for code 200 and as failure otherwise.
 */
package com.dalrania.lightinquiry.ui.aty.share;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * The share sheet: shares title, text, link and image to WeChat, WeChat Moments, QQ, QZone or
 * Weibo through Umeng, and reports the outcome to the listener.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * The platform argument is the one Umeng passes to onComplete.
     */
    public interface OnShareStatusChangeListener {
        void shareSuccess(SHARE_MEDIA platform);

        void shareFailed(SHARE_MEDIA platform);
    }

    private final Activity mActivity;
    private final String mTitle;
    private final String mContent;
    private final String mUrl;
    private final String mImgUrl;
    private final UMSocialService mController;
    /**
     * Optional; while it is null, share results are dropped.
     */
    private OnShareStatusChangeListener mListener;

    public ShareDialog(Activity activity, String title, String content, String url, UMSocialService controller) {
        this(activity, title, content, url, controller, null);
    }

    /**
     * imgUrl may be null or empty, in which case no image is attached.
     */
    public ShareDialog(Activity activity, String title, String content, String url, UMSocialService controller, String imgUrl) {
        super(activity, R.style.Dialog);
        mActivity = activity;
        mTitle = title;
        mContent = content;
        mUrl = url;
        mController = controller;
        mImgUrl = imgUrl;
    }

    //音频/视频页面还传入是否为节目和节目id
    public ShareDialog(Activity activity, String title, String content, String url, UMSocialService controller, String imgUrl, boolean isProgram, int id) {
        this(activity, title, content, url, controller, imgUrl);
    }

    public void setOnShareStatusChangeListener(OnShareStatusChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Pins the window to the bottom edge, full screen width and as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_circle).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_qzone).setOnClickListener(this);
        findViewById(R.id.share_sina).setOnClickListener(this);
        findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Unknown ids and share_cancel start no share but still reach dismiss below.
        switch (v.getId()) {
            case R.id.share_wechat:
                share(SHARE_MEDIA.WEIXIN, new WeiXinShareContent());
                break;
            case R.id.share_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE, new CircleShareContent());
                break;
            case R.id.share_qq:
                share(SHARE_MEDIA.QQ, new QQShareContent());
                break;
            case R.id.share_qzone:
                share(SHARE_MEDIA.QZONE, new QZoneShareContent());
                break;
            case R.id.share_sina:
                share(SHARE_MEDIA.SINA, new SinaShareContent());
                break;
            default:
                break;
        }
        // The dialog closes right after the post starts, so the listener may be called after the
        // dialog is gone; the callback touches only mListener.
        dismiss();
    }

    /**
     * Title, text and link are set on each platform's content object, and the filled object is
     * handed to the controller before postShare is called for that platform.
     */
    private void share(SHARE_MEDIA platform, BaseShareContent shareContent) {
        shareContent.setTitle(mTitle);
        shareContent.setShareContent(mContent);
        shareContent.setTargetUrl(mUrl);
        // With an empty or null image URL, the share goes out with text and link only.
        if (!TextUtils.isEmpty(mImgUrl)) {
            shareContent.setShareMedia(new UMImage(mActivity, mImgUrl));
        }
        mController.setShareMedia(shareContent);
        mController.postShare(mActivity, platform, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                // Read when the callback runs, so a listener set after the tap still receives the
                // result.
                if (mListener == null) {
                    return;
                }
                // Only eCode 200 counts as success; every other code is reported as failure.
                if (eCode == 200) {
                    mListener.shareSuccess(platform);
                } else {
                    mListener.shareFailed(platform);
                }
            }
        });
    }
}
