/*
 * Shows a web page in a WebView and, when requested, a bottom bar for commenting on and applauding
 * the topic the page shows, with calls passed both ways between the app and the page's script. The
 * startAty variants put the url, title, share text and display options into the Intent, and
 * onCreate reads them, sets up the WebView and loads the url. The page's script calls the "demo"
 * interface on a background thread; each call is checked against the host of the start url and
 * then handed to the handler as a Message code, so the UI work runs on the main thread. In the
 * other direction the activity calls page functions by loading "javascript:" urls. The result of
 * the last comment stays in cacheRes and ed_text until the page fetches it through
 * obtainCommentData.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.net.request.CommentCountRequest;
import com.dalrania.lightinquiry.net.request.SpecialApplaudRequest;
import com.dalrania.lightinquiry.net.request.SpecialCommentRequest;
import com.dalrania.lightinquiry.net.request.SpecialShareRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.aty.share.ShareDialog;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.RetainScoreEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.TextWatcher;
import com.dalrania.lightinquiry.ui.utils.ToastUtils;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.dalrania.lightinquiry.utils.async.Log;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class SpoilWebviewAty extends BaseActivity {

    @InjectView(R.id.mWebview)
    WebView mWebview;
    @InjectView(R.id.ll_null)
    LinearLayout llNull;
    @InjectView(R.id.pb_bar)
    ProgressBar mProBar;
    @InjectView(R.id.rl_content)
    RelativeLayout mContent;
    @InjectView(R.id.et_comment)
    EditText et_comment;
    @InjectView(R.id.ll_main)
    LinearLayout ll_main;//用于判断键盘的弹出（实际上主界面是webview，没办法加判断）
    @InjectView(R.id.btn_show_comment_detail)
    TextView btn_show_comment_detail;//点击弹出评论
    @InjectView(R.id.ll_comment_original)
    LinearLayout ll_comment_original;
    @InjectView(R.id.ll_comment_detail)
    LinearLayout ll_comment_detail;
    @InjectView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @InjectView(R.id.btn_send_comment)
    TextView btn_send_comment;
    @InjectView(R.id.rl_show_comment)
    RelativeLayout rl_show_comment;
    @InjectView(R.id.tv_zan_num)
    TextView tv_zan_num;
    @InjectView(R.id.tv_discuss_num)
    TextView tv_discuss_num;
    @InjectView(R.id.textView3)
    TextView textView3;
    @InjectView(R.id.rl_like)
    RelativeLayout rl_like;
    @InjectView(R.id.tv_like_left)
    TextView tv_like_left;

    /**
     * A single share controller is kept for the activity's lifetime and passed to each
     * ShareDialog; its listeners are cleaned in onDestroy.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    /**
     * Set by onReceivedError so that the onPageFinished which follows does not reveal a failed
     * page; the retry click on llNull clears it before reloading.
     */
    private boolean mReceivedError = false;
    /**
     * title and shareUrl are read before super.onCreate, so they are already set if the base class
     * asks getToolbarTitle or getToolBarRightObject during its own onCreate.
     */
    private String title = "";
    private String shareUrl = "";
    private String shareTitle = "";
    private String subhead = "";
    /**
     * Stays null until the page reports the id through retrunSpecialID, which runs after
     * getSpecialID is called on page finish.
     */
    private String specialID = null;
    /**
     * A value of 0 means a top-level comment rather than a reply; see setReplyData.
     */
    private int replyCommentID = 0;
    private int replyUserID = 0;
    private String replayName = null;
    private boolean showBottom = false;
    /**
     * volatile because onPageStarted writes it on the main thread while the JavaScript interface
     * reads it on a background thread.
     */
    private volatile String pageUrl;//当前加载的页面，JS接口只应答与打开时同一域名的页面
    public static void startAty(Context ctx, String url, String title) {
        Intent intent = new Intent(ctx, SpoilWebviewAty.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        ctx.startActivity(intent);
    }

    /**
     * The hideTitle option hides the toolbar, and the isFullScreen option sets the fullscreen
     * window flag before the layout is set.
     */
    public static void startAty(Context ctx, String url, boolean hideTitle, boolean isFullScreen) {
        Intent intent = new Intent(ctx, SpoilWebviewAty.class);
        intent.putExtra("url", url);
        intent.putExtra("hideTitle", hideTitle);
        intent.putExtra("isFullScreen", isFullScreen);
        ctx.startActivity(intent);
    }

    public static void startAty(Context ctx, String url, String title, String shareUrl, String shareTitle, String subhead) {
        Intent intent = new Intent(ctx, SpoilWebviewAty.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("subhead", subhead);
        ctx.startActivity(intent);
    }

    /**
     * The NEW_TASK flag is set when forXGPush is true, which Android requires when ctx is not an
     * Activity.
     */
    public static void startAty(Context ctx, String url, String title, String shareUrl, String shareTitle, String subhead,
                                boolean showBottom, boolean forXGPush) {
        Intent intent = new Intent(ctx, SpoilWebviewAty.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("subhead", subhead);
        intent.putExtra("showBottom", showBottom);
        if (forXGPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        return title;
    }

    @Override
    protected boolean isFitSystemWindows() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing "shareUrl" extra leaves shareUrl null rather than "". Handler case 4 relies on
        // this to decide whether to fetch the share data from the server.
        title = getIntent().getStringExtra("title");
        shareUrl = getIntent().getStringExtra("shareUrl");

        super.onCreate(savedInstanceState);
        boolean isFullScreen = getIntent().getBooleanExtra("isFullScreen", false);
        // The window flags are changed before setContentView, so the first layout pass already
        // uses fullscreen.
        if (isFullScreen) {//全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.aty_spoilwebview);
        ButterKnife.inject(this);
        boolean hideTitle = getIntent().getBooleanExtra("hideTitle", false);
        // mToolbar belongs to the base activity; it can only be hidden after ButterKnife.inject,
        // once the layout exists.
        if (hideTitle) mToolbar.setVisibility(View.GONE);
        initWebView();
        initShare();
        // Share title and subhead are read only when a share url was passed. Null extras become
        // "", so the share dialog never receives null text.
        if (!TextUtils.isEmpty(shareUrl)) {
            shareTitle = getIntent().getStringExtra("shareTitle");
            subhead = getIntent().getStringExtra("subhead");
            shareTitle = shareTitle == null ? "" : shareTitle;
            subhead = subhead == null ? "" : subhead;
        }
        showBottom = getIntent().getBooleanExtra("showBottom", false);
        // The three-character gate on the send button is installed only when the bottom bar will
        // be shown.
        if (showBottom) {
            initView();
        }
    }

    /**
     * 初始化控件
     */
    protected void initView() {
        // The button starts disabled and is enabled only while the text has at least 3 characters,
        // the same minimum commentSpecial checks. For example, "ab" keeps it disabled and "abc"
        // enables it.
        btn_send_comment.setEnabled(false);
        et_comment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() < 3) {
                    btn_send_comment.setEnabled(false);
                } else {
                    btn_send_comment.setEnabled(true);
                }
            }

        });

    }

    /**
     * 点击事件处理
     *
     * @param view
     */
    @OnClick({R.id.tv_comment_cacel, R.id.btn_send_comment, R.id.rl_show_comment, R.id.rl_like, R.id.btn_show_comment_detail})
    public void onclick(View view) {
        // Every clickable view wired by the injector lands here and is dispatched by its id. Each
        // action that needs an account is wrapped in doSomethingAfterLogin together with mClass.
        switch (view.getId()) {
            case R.id.tv_comment_cacel:
                hideKeyBoard();
                processHiddenKeyboard();
                break;
            case R.id.btn_send_comment:
                doSomethingAfterLogin(getContext(), null, new After() {
                    @Override
                    public void run() {
                        // commentType, replyCommentID and replyUserID come from the most recent
                        // setReplyData call. The author name is the nickname, or the phone number
                        // when the nickname is null.
                        commentSpecial(et_comment.getText().toString(), commentType, replyCommentID, replyUserID, specialID, getAccount().accountNickName == null ? getAccount().accountPhone : getAccount().accountNickName);
                    }
                }, mClass);
                break;
            case R.id.btn_show_comment_detail:
                doSomethingAfterLogin(getContext(), null, new After() {
                    @Override
                    public void run() {
                        // The page is told the account id first. The reply state is then reset, so
                        // the box that opens writes a top-level comment.
                        loginSuccess(getAccount().accountId);
                        //reset field data.
                        setReplyData(0, 0, null);
                        processShowKeyboard();
                    }
                }, mClass);
                break;
            case R.id.rl_like:
                doSomethingAfterLogin(getContext(), null, new After() {
                    @Override
                    public void run() {
                        loginSuccess(getAccount().accountId);
                        // The page's account state is refreshed before the applaud request is
                        // sent; a successful applaud then reloads the counts.
                        SpecialApplaudRequest(specialID);
                    }
                }, mClass);
                break;
            case R.id.rl_show_comment://评论列表
                // The list itself lives in the page, so the click is only forwarded to the page's
                // clickToComment function.
                clickToComment();
                break;
        }
    }

    @Override
    @Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
        // This Otto subscriber forwards login changes to the base class together with mClass.
        super.onLoginStatusUpdateUse(e, mClass);
    }

    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        // The share icon is visible only when shareUrl is non-empty. SpecialShareRequest can fill
        // shareUrl later and then calls showRightIcon.
        return OnToolBarRightObject.getInstance(null, R.mipmap.navigationbar_share_nor, false, !TextUtils.isEmpty(shareUrl), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    /**
     * webView的回调
     */
    private void setWebViewClientListener() {
        // The retry tap on the empty view reloads the start url. It clears mReceivedError first,
        // so the next onPageFinished can show the content again.
        llNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().getStringExtra("url") != null) {
                    mReceivedError = false;
                    llNull.setVisibility(View.GONE);
                    mContent.setVisibility(View.VISIBLE);
                    mProBar.setVisibility(View.VISIBLE);
                    mWebview.loadUrl(getIntent().getStringExtra("url"));
                }
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // pageUrl follows every navigation, so the JavaScript interface stops answering
                // once the page moves to another host.
                pageUrl = url;
            }

            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                try {
                    // On error the content and progress bar are hidden and the empty view, which
                    // handles retry taps, is shown.
                    mReceivedError = true;
                    mContent.setVisibility(View.GONE);
                    llNull.setVisibility(View.VISIBLE);
                    mProBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onPageFinished(WebView view, String url) {
                try {
                    // On a successful load the bottom bar is shown only if the Intent asked for
                    // it. The page is then asked for its topic id, which leads to retrunSpecialID
                    // and to the counts refresh in handler case 4.
                    if (!mReceivedError) {
                        llNull.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                        mProBar.setVisibility(View.GONE);
                        if (showBottom) ll_bottom.setVisibility(View.VISIBLE);
                        else ll_bottom.setVisibility(View.GONE);
                        getSpecialID();//获取specialId
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initShare() {
        mController.getConfig().closeToast();
    }

    ShareDialog dialog;

    @Override
    public void onDestroy() {
        // Pending messages are removed so that no queued JavaScript call touches views after the
        // activity is destroyed.
        super.onDestroy();
        mController.getConfig().cleanListeners();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * The image variant is opened from onJsAlert, with the four values taken from the page's alert
     * message.
     */
    private void showShareDialog(String imgUrl, String title, String content, String url) {
        dialog = new ShareDialog(this, title, content, url, mController, imgUrl);
        dialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
            @Override
            public void shareSuccess(SHARE_MEDIA platform) {
            }

            @Override
            public void shareFailed(SHARE_MEDIA platform) {
            }
        });
        dialog.show();
    }

    private void showShareDialog() {

        // Uses the share fields as they are now, whether they came from the Intent or from
        // SpecialShareRequest.
        final String title = shareTitle;
        final String content = subhead;
        final String url = shareUrl;
        dialog = new ShareDialog(this, title, content, url, mController);
        dialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
            @Override
            public void shareSuccess(SHARE_MEDIA platform) {
            }

            @Override
            public void shareFailed(SHARE_MEDIA platform) {
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /* 通过判断软键盘的弹出控制底部栏的显示与隐藏 */
        ll_main.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 底部位置下移说明软键盘已收起，恢复原始底部栏
                if (bottom - oldBottom > 0) {
                    processHiddenKeyboard();
                }
            }
        });
    }

    /**
     * 发表评论
     * @param comContent 评论内容
     * @param commentType 评论类型
     * @param replyComId 被回复用户的评论id
     * @param replyUserId 被回复用户id
     * @param specialId 专题id
     * @param nickName 评论用户的昵称
     */
    private void commentSpecial(final String comContent, int commentType, int replyComId, int replyUserId, final String specialId, final String nickName) {
        // The same 3-character minimum as the send button also covers calls with empty text;
        // shorter text only shows a toast and sends no request.
        if (!TextUtils.isEmpty(comContent) && comContent.length() >= 3) {
            SpecialCommentRequest request = new SpecialCommentRequest();
            request.bind(this)
                    .setParam(new SpecialCommentRequest.Req(comContent, commentType, replyComId, replyUserId, specialId,
                            getAccount().accountId))
                    .setCallBack(new NetSetter.NetCallback<SpecialCommentRequest.Res>() {
                        @Override
                        public void onCompleted(VolleyError e, SpecialCommentRequest.Res res) {
                            // Only code 200 counts as success; any other result, including a null
                            // res on a network error, leaves the typed text in place.
                            if (res != null && res.code == 200) {
                                JSONObject object = new JSONObject();
                                // The text and the response are cached before andCommRecive is
                                // called, because the page then pulls both through
                                // obtainCommentData.
                                ed_text = comContent;
                                et_comment.setText("");
                                hideKeyBoard();
                                processHiddenKeyboard();
                                // A positive isGiveScore is the number of points awarded; it is
                                // shown in a toast and broadcast as a RetainScoreEvent.
                                if (res.data.isGiveScore > 0) {
                                    showSignSuccess(res.data.isGiveScore + "");
                                    BusProvider.getInstance().post(new RetainScoreEvent());
                                }
                                SpoilWebviewAty.this.cacheRes = res;
                                commRecive(object);
                                // 刷新评论数和点赞数
                                getCommentNum(specialId);
                            }
                        }
                    });

        } else {
            Toast.makeText(SpoilWebviewAty.this, "评论内容太短", Toast.LENGTH_SHORT).show();
        }
    }

    private void showSignSuccess(String score) {
        ToastUtils.showToastDialog(Toast.LENGTH_SHORT, "感谢你的评论+" + score + "积分");
    }

    /**
     * 获取新闻的回复数和点赞数
     *
     * @param specialID
     */
    private void getCommentNum(String specialID) {
        // The like control is disabled while the request is in flight and re-enabled when it
        // completes. It is disabled again only when isApplaud is 1, so an applauded topic cannot
        // be applauded twice from here.
        rl_like.setEnabled(false);
        CommentCountRequest request = new CommentCountRequest();
        request.bind(this).setParam(new CommentCountRequest.Req(specialID, getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<CommentCountRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, CommentCountRequest.Res res) {
                        rl_like.setEnabled(true);
                        if (res != null && res.code == 200) {
                            if (res.data.isApplaud != 0 && res.data.isApplaud == 1) {
                                tv_like_left.setBackgroundResource(R.drawable.zan_select);
                                tv_zan_num.setTextColor(getResources().getColor(R.color.four_version_click_1));
                                rl_like.setEnabled(false);
                            }
                            // Counts are written even when isApplaud is not 1, so this call also
                            // serves as the plain refresh after a comment.
                            tv_zan_num.setText("" + res.data.applaudCount);
                            tv_discuss_num.setText("" + res.data.commentCount);

                        }
                    }
                });
    }

    /**
     * 专题点赞
     *
     * @param specialID 专题ID
     */
    private void SpecialApplaudRequest(final String specialID) {
        SpecialApplaudRequest request = new SpecialApplaudRequest();
        request.bind(this).setParam(new SpecialApplaudRequest.Req(specialID, getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<SpecialApplaudRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, SpecialApplaudRequest.Res res) {
                        if (res != null && res.code == 200) {
                            // A positive data value means points were awarded. The counts are
                            // reloaded either way, which also marks the like as selected.
                            if (res.data > 0) BusProvider.getInstance().post(new RetainScoreEvent()); // 获得积分
                            getCommentNum(specialID);
                        }
                    }
                });
    }


    /**
     * 专题分享
     *
     * @param specialID 专题ID
     */
    private void SpecialShareRequest(final String specialID) {
        SpecialShareRequest request = new SpecialShareRequest();
        request.bind(this).setParam(new SpecialShareRequest.Req(specialID))
                .setCallBack(new NetSetter.NetCallback<SpecialShareRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, SpecialShareRequest.Res res) {
                        if (res != null && res.code == 200) {
                            // The share fields are replaced with the server's values and the share
                            // icon is shown, since shareUrl is now set.
                            shareTitle = res.data.specialName;
                            subhead = res.data.subheading;
                            shareUrl = res.data.sharedLink;
                            showRightIcon();
                        }
                    }
                });
    }


    private void initWebView() {
        mWebview.getSettings().setJavaScriptEnabled(true);
        setWebViewClientListener();
        //设置webview 不允许缓存
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert is cancelled, so no dialog appears; alerts serve here as a message
                // channel from the page.
                result.cancel();
                // The message is split on "|". It must have at least 6 parts, with a fixed first
                // marker and a fixed second keyword, before parts 2 to 5 are used as image url,
                // title, content and link. For example, a 5-part message is ignored.
                final String[] msg = message.split("\\|");
                if ("车乎".equals(msg[0])) {
                    if (msg != null && msg.length >= 6) {
                        if ("分享".equals(msg[1])) {
                            showShareDialog(msg[2], msg[3], msg[4], msg[5]);
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                // Every confirm is answered as confirmed without showing any UI.
                result.confirm();
                return true;
            }

        });

        // pageUrl is seeded with the start url, so onOwnHost already passes for calls that arrive
        // before onPageStarted.
        pageUrl = getIntent().getStringExtra("url");
        mWebview.loadUrl(getIntent().getStringExtra("url"));

        // These methods run on a WebView background thread. Apart from obtainCommentData and the
        // direct write in retrunSpecialID, they only post Message codes to the handler.
        mWebview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void userLogin() {
                if (!onOwnHost()) return;
                handler.sendEmptyMessage(0);
            }

            @JavascriptInterface
            public void getCommFrame(String json) {
                if (!onOwnHost()) return;
                Log.d("ss", "s");
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = json;
                handler.sendMessage(msg);
            }


            @JavascriptInterface
            public void retrunSpecialID(String specialId) {
                if (!onOwnHost()) return;
                // specialID is stored here as well as sent in the message, so that updateCommNum
                // and the comment and like actions can use it later.
                specialID = specialId;
                Message msg = Message.obtain();
                msg.what = 4;
                msg.obj = specialId;
                handler.sendMessage(msg);
            }

            /***
             * 向H5提供最近一次发表的评论数据
             *
             * @return
             */
            @JavascriptInterface
            public String obtainCommentData() {
                // Off the start host the page gets null. Before any successful comment cacheRes is
                // null, so the first put throws, the exception is caught and "{}" is returned.
                if (!onOwnHost()) return null;
                JSONObject object = new JSONObject();
                try {
                    object.put("avatarUrl", cacheRes.data.avatarUrl);
                    object.put("carBrandName", cacheRes.data.carBrandName);
                    object.put("nickName", cacheRes.data.nickname);
                    object.put("sex", cacheRes.data.sex);
                    object.put("commentContent", ed_text);
                    object.put("commentType", commentType);
                    object.put("commentID", cacheRes.data.commentID);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return object.toString();
            }

            @JavascriptInterface
            public void hideBottomBar() {
                if (!onOwnHost()) return;
                handler.sendEmptyMessage(1);
            }

            @JavascriptInterface
            public void showBottomBar() {
                if (!onOwnHost()) return;
                handler.sendEmptyMessage(2);
            }

            @JavascriptInterface
            public void updateCommNum() {
                if (!onOwnHost()) return;
                Message msg = Message.obtain();
                msg.what = 4;
                // This is the same path as retrunSpecialID, reusing the stored specialID, so the
                // page can request a counts refresh without sending the id again.
                msg.obj = specialID;
                handler.sendMessage(msg);
            }
        }, "demo");

    }

    /**
     * 当前页面是否在打开时页面的域名下(其他页面不可调用JS接口)
     */
    private boolean onOwnHost() {
        // The check compares only hosts. For example, the same host with a different path passes,
        // and a null start url or page url fails.
        String start = getIntent().getStringExtra("url");
        return start != null && pageUrl != null && TextUtils.equals(Uri.parse(start).getHost(), Uri.parse(pageUrl).getHost());
    }

    /**
     * 登录成功通知到H5
     *
     * @param userId
     */
    private void loginSuccess(String userId) {
        // The account id is passed to the page's loginSuccess function as the first element of a
        // two-element array literal.
        mWebview.loadUrl("javascript:loginSuccess([\"" + userId + "\",\"111\"])");
    }

    /***
     * 点击评论
     */
    private void clickToComment() {
        mWebview.loadUrl("javascript:clickToComment()");
    }

    /***
     * 传递评论数据到H5
     */
    private void commRecive(JSONObject json) {
        // The json argument is not used. The page reads the comment data back by calling
        // obtainCommentData.
        mWebview.loadUrl("javascript:andCommRecive()");
    }

    /***
     * 获取本页面SpecialID
     * 返回方式就是调用Androidj接口
     */
    private void getSpecialID() {
        // Nothing is returned here; the page answers by calling retrunSpecialID.
        mWebview.loadUrl("javascript:getSpecialID()");
    }

    private void hideKeyBoard() {
        SystemTool.hideKeyBoard(this);
    }

    /**
     * 键盘隐藏时的状态
     */
    private void processHiddenKeyboard() {
        // Swaps the comment panels back: the collapsed bar shows and the detail editor hides.
        ll_comment_original.setVisibility(View.VISIBLE);
        ll_comment_detail.setVisibility(View.GONE);
    }

    /**
     * 弹出键盘时的状态
     */
    private void processShowKeyboard() {
        ll_comment_original.setVisibility(View.GONE);
        ll_comment_detail.setVisibility(View.VISIBLE);
        // The label and hint are chosen from the state set by setReplyData. A reply shows the
        // reply label and "@name" as the hint; a top-level comment shows the write label and the
        // plain prompt hint.
        SystemTool.getEditFocus(et_comment);
        textView3.setText(commentType == TYPE_SPECIAL_COMMENT ? "写评论" : "回复评论");
        et_comment.setHint(replayName == null ? "请输入内容..." : "@" + replayName);

    }

    public static final int TYPE_SPECIAL_COMMENT = 1;
    public static final int TYPE_SPECIAL_REPLY = 2;
    /**
     * This stays 0 until setReplyData first runs, after which it is always TYPE_SPECIAL_COMMENT or
     * TYPE_SPECIAL_REPLY.
     */
    int commentType;//回复的状态index

    /**
     * 处理JS接口发来的消息
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    hideKeyBoard();
                    processHiddenKeyboard();
                    ll_bottom.setVisibility(View.GONE);
                    break;
                case 2:
                    ll_bottom.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // The JSON needs the integer keys replyCommentID and replyUserID and the
                        // string key reName. A missing key throws JSONException, which is caught,
                        // and then no editor opens.
                        setReplyData(jsonObject.getInt("replyCommentID"), jsonObject.getInt("replyUserID"), jsonObject.getString("reName"));
                        doSomethingAfterLogin(getContext(), null, new After() {
                            @Override
                            public void run() {
                                processShowKeyboard();
                            }
                        }, mClass);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    getCommentNum(msg.obj.toString());
                    // Share data is fetched only when no share url came with the Intent. An empty
                    // string from the Intent also skips the fetch.
                    if (shareUrl == null) {//如果没有缓存,请求获取专题信息;
                        SpecialShareRequest(msg.obj.toString());
                    }
                    break;
            }
        }

    };
    /**
     * Holds the last successful comment response for obtainCommentData; each new comment replaces
     * it.
     */
    SpecialCommentRequest.Res cacheRes = null;//缓存 评论返回数据

    private void setReplyData(int replyCommentID, int replyUserID, String replayName) {
        this.replyCommentID = replyCommentID;
        this.replyUserID = replyUserID;
        this.replayName = replayName;
        this.commentType = TYPE_SPECIAL_COMMENT;
        // A non-zero replyCommentID marks a reply. For example, (0, 0, null) gives
        // TYPE_SPECIAL_COMMENT and (57, 9, "x") gives TYPE_SPECIAL_REPLY.
        if (replyCommentID != 0) this.commentType = TYPE_SPECIAL_REPLY;
    }

    /*缓存评论内容,收到后发送到WebView*/
    String ed_text = null;
}
