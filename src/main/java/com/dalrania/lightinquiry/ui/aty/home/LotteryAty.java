/*
 * Hosts the lottery web page and turns signals from it into native actions. onCreate sets a cache
 * mode from connectivity, loads the page with the account id and a hash token, then sizes a
 * status-bar spacer. The page calls alert() with '|'-separated text: four parts open a prize
 * dialog, and two open the share dialog. Sign-in and share requests report to the server and
 * reload the page on success, so it shows the updated state. onDestroy dismisses any dialog still
 * showing.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.ShareOneRequest;
import com.dalrania.lightinquiry.net.request.SignV15Request;
import com.dalrania.lightinquiry.net.utils.StringEncrypt;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.aty.share.ShareDialog;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.DialogLotteryInfoNew;
import com.dalrania.lightinquiry.ui.utils.SignInDialog;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

@SuppressLint("SetJavaScriptEnabled")
public class LotteryAty extends BaseActivity {

    @InjectView(R.id.mWebview)
    WebView mWebview;
    @InjectView(R.id.toolbar_wrapper)
    View toolbar_wrapper;
    /**
     * Latest prize dialog; each four-part alert builds a new one and replaces this, so onDestroy
     * can only dismiss the newest.
     */
    DialogLotteryInfoNew dialogLotteryNew;//抽奖信息
    /**
     * One share controller serves the share dialog, single-sign-on results in onActivityResult,
     * and listener cleanup in onDestroy.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    ShareDialog dialog;

    public static void startAty(Context ctx, boolean needSign) {
        Intent intent = new Intent(ctx, LotteryAty.class);
        intent.putExtra("needSign", needSign);
        ctx.startActivity(intent);
    }

    /**
     * NEW_TASK lets a push entry start the screen from a context that is not an activity, which
     * Android requires in that case.
     */
    public static void startAtyForPush(Context ctx) {
        Intent intent = new Intent(ctx, LotteryAty.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * 检测网络是否连接
     *
     * @param context
     * @return
     */
    public final boolean isNetWorkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isTopTranslation = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_lottery);

        // Chosen before initWebview loads the page: online follows normal cache rules, while
        // offline prefers any cached copy, even a stale one, before trying the network.
        if (isNetWorkConnected(this)) {
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        initWebview();
        initShare();

        // The spacer takes the status bar height so the page starts below it, and a height of 0 or
        // 1 hides it instead. Existing params are kept with only the height changed, and the cast
        // needs the spacer's parent to be a LinearLayout.
        int height = getStatusBarHeight();
        if (height > 1) {
            View divider = toolbar_wrapper;
            divider.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) divider.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                params.height = height;
            }
            divider.setLayoutParams(params);
        } else {
            toolbar_wrapper.setVisibility(View.GONE);
        }

    }

    @Override
    protected boolean isFitSystemWindows() {
        return false;
    }


    /**
     * 签到
     */
    private void ClickSign() {

        // The stored account is captured here so the callback can raise its score and save it
        // back.
        final Account account = Hawk.get(Config.Account);
        new SignV15Request()
                .bind(this)
                .setParam(new SignV15Request.SignReq(getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<SignV15Request.SignRes>() {

                    @Override
                    public void onCompleted(VolleyError e, SignV15Request.SignRes data) {

                        // Null data is ignored whatever the error. Success needs code 200 and a
                        // message: the stored score rises by 10 (30 becomes 40), a SignEvent goes
                        // on the bus, the page reloads and data.data fills the dialog. Any other
                        // reply shows the server message as a toast.
                        if (data != null) {
                            if (data.code == 200 && data.message != null) {
                                account.accountscore = account.accountscore + 10;
                                Hawk.put(Config.Account, account);
                                BusProvider.getInstance().post(new SignEvent());
                                mWebview.reload();
                                showSignSuccess(data.data);
                            } else {
                                Toast.makeText(mContext, data.message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }

    public static class SignEvent {
    }

    /**
     * 显示签到界面
     */
    private void showSignSuccess(String string) {
        SignInDialog dialog = new SignInDialog(this, R.layout.dialog_signin, string);
        dialog.show();
    }

    /**
     * 分享后 抽奖次数加一
     */
    private void AddOne() {

        // Reports a share for this account; only a 200 reply reloads the page, and anything else,
        // including null data, does nothing.
        new ShareOneRequest()
                .bind(this)
                .setParam(new ShareOneRequest.Req(getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<ShareOneRequest.Res>() {

                    @Override
                    public void onCompleted(VolleyError e, ShareOneRequest.Res data) {
                        if (data != null) {

                            if (200 == data.code) {
                                mWebview.reload();
                            }
                        }
                    }
                });
    }

    /**
     * 适配Webview
     */
    private void initWebview() {
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Cancelling the result and returning true stops the browser's own alert box, so
                // alerts serve only as messages to this activity.
                result.cancel();
                // The pipe is escaped because split takes a regex. With the marker first,
                // "marker|a|b|c" gives four parts and opens the prize dialog, and "marker|x" gives
                // two and opens the share dialog; any other count does nothing.
                String[] msg = message.split("\\|");
                if ("车乎".equals(msg[0])) {

                    if(msg!=null&&msg.length==4){
                        LotteryDialogNew(msg);
                    }

                    if(msg!=null&&msg.length==2){
                        showShareDialog();
                    }

                }
                return true;
            }

        });
        // The id goes out plainly as userId and again inside axifu, which is the SHA-256 of the id
        // plus a fixed suffix.
        mWebview.loadUrl(Config.H5HOST + "/CJ/index-new.html?userId=" + getAccount().accountId + "&axifu=" + StringEncrypt.Encrypt(getAccount().accountId + "YOUR_SIGN_SALT", "SHA-256"));


    }

    @Override
    @Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
        super.onLoginStatusUpdateUse(e, mClass);
    }


    @OnClick({R.id.mBack, R.id.mSign})
    public void onclick(View view) {
        // Back closes the screen and the sign view opens MyLotteryAty, while ClickSign is reached
        // only from the prize dialog.
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mSign:
                Intent intent = new Intent(this, MyLotteryAty.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    private void LotteryDialogNew(String[] msg) {
        dialogLotteryNew = new DialogLotteryInfoNew(this, R.layout.dialog_lottery_info);
        dialogLotteryNew.setContent(msg);

        dialogLotteryNew.setOnDialogBtnClickListener(new DialogLotteryInfoNew.OnDialogBtnClickListener() {
            @Override
            public void onLookClick() {
                try {
                    dialogLotteryNew.dismiss();
                    Intent intent = new Intent(LotteryAty.this, MyLotteryAty.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNextClick(String message) {
                try {
                    // The label picks the follow-up: the sign-in-to-draw-again label calls
                    // ClickSign, the share-to-draw-again label opens sharing, and any other label
                    // does nothing. Dismiss runs in every case, after the follow-up starts.
                    if (message != null) {

                        if ("签到再抽一次".equals(message.toString())) {
                            ClickSign();
                        }else if("分享再抽一次".equals(message)){
                            showShareDialog();
                        }

                    }
                    dialogLotteryNew.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialogLotteryNew.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result to the share library's handler for this request code, if one exists,
        // so a platform authorization can complete.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);

        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //使用完了一定要 移除监听
        mController.getConfig().cleanListeners();

        // Open dialogs are dismissed so their windows do not outlive the activity.
        if (dialogLotteryNew != null && dialogLotteryNew.isShowing()) {
            dialogLotteryNew.dismiss();
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 关闭友盟分享提示
     */
    private void initShare() {
        mController.getConfig().closeToast();
    }

    /**
     * 分享操作
     */
    private void showShareDialog() {
        UMImage umImage = new UMImage(this,
                Config.shareIcon);

        String title = "精彩总在分享之后";
        String content = "不装逼，直接送！100%中奖！车乎豪礼，天天送！不试一试，你永远不知道，幸运女神，是如此爱你！";
        String url = Config.shareUrl;
        // Only the first call builds the dialog and its listener; later calls reuse it with the
        // same fixed text and link.
        if (dialog == null) {
            dialog = new ShareDialog(this, title, content, url, mController);
            dialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
                @Override
                public void shareSuccess(SHARE_MEDIA share_media) {
                    mWebview.reload();
                    AddOne();
                }

                @Override
                public void shareFailed(SHARE_MEDIA share_media) {

                }
            });
        }
        dialog.show();
    }

}
