/*
 * Lets the user share an invitation to the app on WeChat, WeChat Moments, Sina Weibo, QQ or QZone
 * through the Umeng social SDK, and reports the outcome with toasts. onCreate registers each
 * platform's handler on one shared UMSocialService before any share can start. Each click handler
 * builds that platform's content from the same image, title, text and link, stores it on the
 * service, then posts the share. A successful post by a logged-in user triggers a server request
 * that may grant reward points, and SSO login results come back through onActivityResult.
 */
package com.dalrania.lightinquiry.ui.aty.menuLeft;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.SharePresentRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class InviteFriendAty extends BaseActivity {
    /**
     * The single service instance holds the registered platforms and the current share media;
     * every share method writes its content here just before posting, so whatever was set last is
     * what gets sent.
     */
    private final UMSocialService mController = UMServiceFactory
            .getUMSocialService("com.umeng.share");
    TextView tv_top_msg;

    /**
     * Built in onCreate from the configured icon, so it is null until then; all five platforms
     * reuse it.
     */
    UMImage image;
    String title = "车问题，上车乎";
    String content = "我在用车乎手机客户端，来了车乎才知道，解决车问题如此简单!";
    String url = Config.shareUrl;

    @Override
    protected String getToolbarTitle() {
        return "分享车乎";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_invite_friend);
        // The image is ready before any click handler can run, since those need the layout set on
        // the line above.
        image = new UMImage(this, Config.shareIcon);

        initShare();

        tv_top_msg = (TextView) findViewById(R.id.tv_top_msg);
        // The string resource is a format with one placeholder that "+15" fills, and the result is
        // parsed as HTML so markup in the resource shows as styling.
        tv_top_msg.setText(Html.fromHtml(String.format(getString(R.string.share_top_info), "+15")));
    }


    //xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
//    xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx   分       享       相       关   xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
//    xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
    private void initShare() {
        // Turns off the SDK's own toasts, leaving the toasts in performShare and requestShare as
        // the user's only feedback.
        mController.getConfig().closeToast();
        configPlatforms();
    }

    private void configPlatforms() {
        // 添加微信、微信朋友圈平台
        addWXPlatform();
        // 添加QQ、QZone平台
        addQQQZonePlatform();
        // 添加新浪SSO授权
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
    }


    private void addWXPlatform() {
        String appId = "YOUR_WEIXIN_APP_ID";
        String appSecret = "YOUR_WEIXIN_APP_SECRET";
        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(this, appId, appSecret);
        wxHandler.showCompressToast(false);
        // Adding the handler registers the platform with the SDK, which a WEIXIN post relies on.
        wxHandler.addToSocialSDK();

        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(this, appId, appSecret);
        wxCircleHandler.showCompressToast(false);
        // The second handler uses the same credentials but is switched to Moments, the target of
        // SHARE_MEDIA.WEIXIN_CIRCLE posts.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    private void addQQQZonePlatform() {
        String appId = "YOUR_QQ_APP_ID";
        String appKey = "YOUR_QQ_APP_KEY";
        // 添加QQ支持, 并且设置QQ分享内容的target url
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, appId, appKey);
        // These values are set on the handler; initShareQQ also sets a title and target URL on the
        // QQShareContent it posts.
        qqSsoHandler.setTargetUrl("http://www.jcodecraeer.com/");
        qqSsoHandler.setTitle("车乎QQ:标题");
        qqSsoHandler.addToSocialSDK();

        // 添加QZone平台
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, appId, appKey);
        qZoneSsoHandler.addToSocialSDK();
    }

    /**
     * Public with a single View parameter, the shape Android expects for onClick methods named in
     * a layout; all five click handlers pass the same four fields to their platform builder.
     */
    public void onClickWX(View view) {
        initShareWeixin(image, title, content, url);
    }

    public void onClickWXCircle(View view) {
        initSharepengyouquan(image, title, content, url);
    }

    public void onClickSina(View view) {
        initShareWeibo(image, title, content, url);
    }

    public void onClickQQ(View view) {
        initShareQQ(image, title, content, url);
    }

    public void onClickQQZone(View view) {
        initShareQQZome(image, title, content, url);
    }


    /**
     * 微   信
     */
    private void initShareWeixin(UMImage image, String title, String content, String url) {
        WeiXinShareContent weixinConent = new WeiXinShareContent();
        weixinConent.setShareContent(content);
        weixinConent.setTitle(title);
        weixinConent.setTargetUrl(url);
        weixinConent.setShareMedia(image);
        // Content goes onto the shared service before performShare, because postShare sends
        // whatever media the service holds at that moment.
        mController.setShareMedia(weixinConent);
        performShare(SHARE_MEDIA.WEIXIN);
    }

    /**
     * 朋友圈
     */
    private void initSharepengyouquan(UMImage image, String title, String content, String url) {
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(content);
        circleMedia.setTitle(title);
        circleMedia.setShareMedia(image);
        circleMedia.setTargetUrl(url); // 设置分享连接
        mController.setShareMedia(circleMedia);
        performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * 新  浪
     */
    private void initShareWeibo(UMImage image, String title, String content, String url) {
        SinaShareContent sinaContent = new SinaShareContent();
        // No target URL is set for Weibo, so the link is folded into the text as title, then
        // content, then ":" and the url in one string.
        sinaContent.setShareContent(title + content + ":" + url);
        sinaContent.setTitle(title);
        sinaContent.setShareImage(image);
        mController.setShareMedia(sinaContent);
        performShare(SHARE_MEDIA.SINA);
    }

    /**
     * 邀请分享成功 赠送积分
     */
    private void requestShare() {
        // Binds the request to this activity's context and sends the logged-in account's id; the
        // callback gets an error or a parsed response.
        new SharePresentRequest().bind(mContext)
                .setParam(new SharePresentRequest.Req(getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<SharePresentRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, SharePresentRequest.Res response) {
                        // Only a non-null response with code 200 shows anything; a network error
                        // or any other code stays silent.
                        if (response != null && response.code == 200) {
                            String content;
                            // With data of 20 the toast names 20 reward points, while 0 or less
                            // shows the plain success message.
                            if (response.data > 0) {
                                content = "棒棒哒~分享成功获得" + response.data + "积分奖励";
                            } else {
                                content = "分享成功";
                            }
                            Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * QQ
     */
    private void initShareQQ(UMImage image, String title, String content, String url) {
        QQShareContent qqShareContent = new QQShareContent();

        qqShareContent.setShareContent(content);
        qqShareContent.setTitle(title);
        qqShareContent.setShareMedia(image);
        qqShareContent.setTargetUrl(url);
        mController.setShareMedia(qqShareContent);
        performShare(SHARE_MEDIA.QQ);
    }

    /**
     * qq空间
     */
    private void initShareQQZome(UMImage image, String title, String content, String url) {
        QZoneShareContent qzone = new QZoneShareContent();
        // 设置分享内容
        qzone.setShareContent(content);
        // 设置点击消息的跳转URL
        qzone.setTargetUrl(url);
        // 设置分享内容的标题
        qzone.setTitle(title);
        // 设置分享图片
        qzone.setShareMedia(image);
        mController.setShareMedia(qzone);
        performShare(SHARE_MEDIA.QZONE);
    }

    private void performShare(SHARE_MEDIA platform) {
        // The listener fires when the SDK reports the post result; onStart does nothing.
        mController.postShare(mContext, platform,
                new SocializeListeners.SnsPostListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                           SocializeEntity entity) {
                        String showText = platform.toString();
                        // 200 counts as success, and the server reward is requested only for
                        // logged-in users because requestShare reads the account id.
                        if (eCode == 200) {
                            if (getAccount().loginState) {
                                requestShare();
                            } else {
                                showText = "分享成功";
                                Toast.makeText(mContext, showText, Toast.LENGTH_SHORT).show();
                            }
                        } else if (eCode != 40000) {
                            showText = "分享失败";
                            Toast.makeText(mContext, showText, Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    //xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
//    xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx   分       享       相       关   xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
//    xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listeners held by the shared SDK config when this activity is destroyed.
        mController.getConfig().cleanListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SSO logins, such as the one through the Sina handler set in configPlatforms, return
        // here, and the handler registered for this request code completes the authorization.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
                requestCode);
        // A null handler means no SDK login matches this request code, so the result is left to
        // the base class.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
