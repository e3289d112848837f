/*
 * Shows one piece of content in a WebView and wraps it with share, collect, comment and
 * comment-list actions. Intent extras read in getPresenter choose the page: type 0 loads a given
 * URL with no chrome, and types 1 to 3 load a detail page built from the id. The presenter fetches
 * detail data, and bindDataToView copies the collect flag, comment count and share fields from
 * whichever detail bean arrives. Collecting and commenting require a logged-in user, and both read
 * or change the shared isCollected and saveContent state.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.EvaluationDetailBean;
import com.dalrania.lightinquiry.bean.InformationDetailBean;
import com.dalrania.lightinquiry.bean.NewsFlashInfoDetailBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.WebViewNewPresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.utils.PopWindowUtils;
import com.dalrania.lightinquiry.utils.ShareUtils;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

/**
 * initView reads mType, mId and url, so getPresenter must run before initView for the right page
 * to load.
 */
public class WebViewNewActivity extends BaseActivity<NetBean> {
    @Bind(R.id.ly_title)//标题栏title
            TitleLayout mLyTitle;
    @Bind(R.id.ly_webview)
    WebView mWebview;
    @Bind(R.id.ly_edit_comment)
    LinearLayout mLyEditComment;
    @Bind(R.id.iv_msg) //留言
            ImageView mIvMsg;
    @Bind(R.id.iv_collected)//收藏
            ImageView mIvCollected;
    @Bind(R.id.iv_share)//分享
            ImageView mIvShare;

    @Bind(R.id.ly_botton)
    LinearLayout mLyBotton;
    @Bind(R.id.ll_link_failure)
    LinearLayout mllLinkFailure;
    @Bind(R.id.tv_comment_num)
    TextView mTvCommentNum;

    private int mId;
    /**
     * Computed once at construction from the app's user bean, with 0 meaning no logged-in user. A
     * non-numeric id makes Integer.valueOf throw NumberFormatException.
     */
    private int userId = TextUtils.isEmpty(App.getAppInstance().getUserBean().getId()) ? 0 : Integer.valueOf(App.getAppInstance().getUserBean().getId());
    private WebViewNewPresenter mPresenter;
    private PopWindowUtils mPopWindowUtils;
    /**
     * A value of 1 marks the item as already collected by this user.
     */
    private int mIs_collect;
    private int mDetailId;
    /**
     * Selects the page and the collect endpoints: 0 is a plain URL, and 1, 2 and 3 are the three
     * detail kinds.
     */
    private int mType;
    private String url;
    private int mComment_num;
    private String mIs_banner;
    /**
     * Set only for types 1 to 3; for type 0 it stays null and is handed to the share builder as
     * is.
     */
    private String mShareUrl;
    private String mShareTitle;
    private String mShareImg;
    private String mPageTitle;
    private AudioManager mAudioManager;

    /**
     * Handles three detail bean types and reads the same fields from each. Any other NetBean
     * leaves the fields and views unchanged.
     */
    @Override
    public void bindDataToView(NetBean netBean) {
        if (netBean instanceof NewsFlashInfoDetailBean) {
            NewsFlashInfoDetailBean.DataBean data = ((NewsFlashInfoDetailBean) netBean).getData();
            mDetailId = data.getId();
            mIs_collect = data.getIs_collect();
            mComment_num = data.getComment_num();
            mShareTitle = data.getName();
            mShareImg = "";
            Log.v("ssss", " id " + mDetailId + " collect " + mIs_collect + " Comment " + mComment_num);
        } else if (netBean instanceof InformationDetailBean) {
            InformationDetailBean.DataBean data = ((InformationDetailBean) netBean).getData();
            mDetailId = data.getId();
            mIs_collect = data.getIs_collect();
            mComment_num = data.getComment_num();
            mShareTitle = data.getTitle();
            // Uses the first image when the list has entries, otherwise an empty string.
            mShareImg = data.getImg_url() == null || data.getImg_url().isEmpty() ? "" : data.getImg_url().get(0);
        } else if (netBean instanceof EvaluationDetailBean) {
            EvaluationDetailBean.DataBean data = ((EvaluationDetailBean) netBean).getData();
            mDetailId = data.getId();
            mIs_collect = data.getIs_collect();
            mComment_num = data.getComment_num();
            mShareTitle = data.getTitle();
            mShareImg = data.getImg_url();
        }

        // Badge text for the comment count: 42 shows "42", and 250 shows "99+". A count of 0 or
        // below leaves the badge as the layout set it.
        if (mComment_num >= 1 && mComment_num < 100) {
                mTvCommentNum.setVisibility(View.VISIBLE);
                mTvCommentNum.setText(mComment_num + "");
            } else if (mComment_num >= 100) {
                mTvCommentNum.setVisibility(View.VISIBLE);
                mTvCommentNum.setText("99+");
            }

        // Only sets the collected state. A flag other than 1 does not clear an earlier selection.
        if (mIs_collect == 1) {
            mIvCollected.setSelected(true);
            isCollected = true;
        }

    }

    /**
     * Mirrors the collect icon's selected state and decides whether Collected adds or removes. It
     * changes only on a server reply with code "200".
     */
    private boolean isCollected;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_new;
    }

    /**
     * Reads the launch extras; a missing id or type becomes 0, and a missing is_banner becomes
     * "0". Both presenter requests start as soon as the presenter is built.
     */
    @Override
    public BasePresenter getPresenter() {
        mId = getIntent().getIntExtra("id", 0);
        mType = getIntent().getIntExtra("type", 0);
        mIs_banner = getIntent().getStringExtra("is_banner");
        url = getIntent().getStringExtra("url");
        if (mIs_banner == null) {
            mIs_banner = "0";
        }
        mPresenter = new WebViewNewPresenter(this, mType, mId, mIs_banner);
        mPresenter.getData();
        mPresenter.getBrowseRecord();
        return mPresenter;
    }

    @Override
    protected void initView() {
        super.initView();
        mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        mLyTitle.setTitle("详情");
        mWebview.getSettings().setJavaScriptEnabled(true);
        // Type 0 hides the title and bottom bars and calls showSuccessView at once. Types 1 to 3
        // keep the bars and reuse the page URL as the share link. Any other type loads nothing.
        if (mType == 0) {
            mWebview.loadUrl(url);
            mLyTitle.setVisibility(View.GONE);
            mLyBotton.setVisibility(View.GONE);
            showSuccessView();
        } else if (mType == 1) {
            mWebview.loadUrl("http://www.detailhost.example/app_detail/detail_kuaixun.html?id=" + mId + "&system=android");
            mShareUrl = "http://www.detailhost.example/app_detail/detail_kuaixun.html?id=" + mId + "&system=android";
        } else if (mType == 2) {
            mWebview.loadUrl("http://www.detailhost.example/app_detail/detail_info.html?id=" + mId + "&system=android");
            mShareUrl = "http://www.detailhost.example/app_detail/detail_info.html?id=" + mId + "&system=android";
        } else if (mType == 3) {
            mWebview.loadUrl("http://www.detailhost.example/app_detail/detail_info_checkout.html?id=" + mId + "&system=android");
            mShareUrl = "http://www.detailhost.example/app_detail/detail_info_checkout.html?id=" + mId + "&system=android";
        }

        // The chrome client stores the page title in mPageTitle; progress changes only pass
        // through to the default.
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mPageTitle = title;
            }
        });
        // Setting a WebViewClient makes link navigation stay inside this WebView instead of
        // opening an external browser.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // Exposes a WebJavaScriptMethods object to page scripts under
        // WebJavaScriptMethods.JS_INTERFACE. The page can reach it only because JavaScript was
        // enabled above.
        mWebview.addJavascriptInterface(new WebJavaScriptMethods(this, mWebview), WebJavaScriptMethods.JS_INTERFACE);

        // Connectivity is checked once, after loading has started, and is not checked again. A
        // null network info counts as offline and shows the failure layout.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
//判断网络是否连接
        if (netInfo != null && netInfo.isConnected()) {
            mllLinkFailure.setVisibility(View.GONE);
        } else { //没有网络
            Toast.makeText(getApplicationContext(), "无网络连接", Toast.LENGTH_SHORT).show();
            mllLinkFailure.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.iv_share, R.id.ly_edit_comment, R.id.iv_collected, R.id.iv_msg})
    public void onViewClicked(View view) {
        // userId is read again on every tap, so a login finished in LoginActivity takes effect
        // without recreating this screen.
        userId = TextUtils.isEmpty(App.getAppInstance().getUserBean().getId()) ? 0 : Integer.valueOf(App.getAppInstance().getUserBean().getId());
        switch (view.getId()) {
            case R.id.iv_share://分享
                // The share title is also used as the share content text.
                ShareUtils.getIntance()
                        .setTitle(mShareTitle)
                        .setContent(mShareTitle)
                        .setParentView(mIvShare)
                        .setLinkUrl(mShareUrl)
                        .setPicUrl(mShareImg)
                        .build(this);
                break;

            case R.id.ly_edit_comment://写评论
                // When no user is logged in, the tap opens LoginActivity and the comment input is
                // not shown.
                if (userId == 0) {
                    jumpActivity(null, LoginActivity.class);
                } else {
                    showPop();
                }
                break;
            case R.id.iv_collected://收藏
                // Collecting also needs a logged-in user; with userId 0 it opens LoginActivity
                // instead.
                if (userId == 0) {
                    jumpActivity(null, LoginActivity.class);
                } else {
                    Collected();
                }
                break;
            // Opening the comment list needs no login; it passes the launch id and type on.
            case R.id.iv_msg:
                Intent intent = new Intent();
                intent.setClass(this, GetCommentActivity.class);
                intent.putExtra("id", mId);
                intent.putExtra("type", mType);
                startActivity(intent);
                break;
        }
    }

    /**
     * Draft comment text kept between openings of the comment input. Cancel stores it and a
     * successful dialog publish clears it.
     */
    String saveContent;

    /**
     * Builds a bottom-sheet comment editor. It cannot be dismissed by back or outside taps, so
     * only its cancel and publish buttons close it.
     */
    private void showDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_comment_dialog, null);
        TextView textAbolish = (TextView) view.findViewById(R.id.tv_abolish);
        TextView textIssue = (TextView) view.findViewById(R.id.tv_issue);
        final TextView textLength = (TextView) view.findViewById(R.id.textLength);
        final EditText content = (EditText) view.findViewById(R.id.et_content);

        dialog.setCancelable(false);
        textAbolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveContent = content.getText().toString();
                ToastUtils.showMsg("点击取消并保存： " + saveContent);
                dialog.dismiss();
            }
        });
        textIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content.getText().toString().isEmpty()) {//内容为空
                    ToastUtils.showMsg("内容不能为空");
                } else {
                    ToastUtils.showMsg("点击发布内容： " + content.getText().toString());
                    mPresenter.setAddComment(content.getText().toString());
                    dialog.dismiss();
                    saveContent = null;
                }

            }
        });

        dialog.setContentView(view);
        dialog.show();
        // The draft is restored before the watcher is attached, so the counter is set by hand
        // here. For example, a saved "hello" shows "5/300".
        content.setText(saveContent);
        int length = content.getText().length();
        textLength.setText(length + "/300");
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = content.getText().length();
                textLength.setText(length + "/300");
                if (length >= 5) {
                    ToastUtils.showMsg("你输入的字数已经到限制！");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * PopWindowUtils calls this with the inflated pop_input view, and the code wires the cancel
     * and release buttons. Both buttons call showPop on mLyEditComment, the same call used to open
     * the popup.
     */
    PopWindowUtils.onViewListener mOnViewListener = new PopWindowUtils.onViewListener() {
        @Override
        public void getView(final PopupWindow pop, View popView, final View parent) {
            TextView abolish = (TextView) popView.findViewById(R.id.tv_cancle);
            TextView issue = (TextView) popView.findViewById(R.id.tv_release);
            final EditText content = (EditText) popView.findViewById(R.id.et_comment);

            abolish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel keeps the typed text as the draft and then toggles the soft keyboard.
                    saveContent = content.getText().toString();
                    mPopWindowUtils.showPop(mLyEditComment);
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                }
            });

            issue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text is rejected with a toast. Otherwise the text is sent through the
                    // presenter and the field is cleared.
                    if (content.getText().toString().isEmpty()) {//内容为空
                        ToastUtils.showMsg("内容不能为空");
                    } else {
                        mPresenter.setAddComment(content.getText().toString());
                        content.setText(null);
                        mPopWindowUtils.showPop(mLyEditComment);
                    }

                }
            });
            // Puts any saved draft back into the field and toggles the soft keyboard for typing.
            content.setText(saveContent);
            InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    };

    /**
     * Creates and configures the popup helper only on first use and reuses it on later taps, so
     * mOnViewListener is registered once.
     */
    private void showPop() {
        if (mPopWindowUtils == null) {
            mPopWindowUtils = PopWindowUtils.getInstance();
            mPopWindowUtils.general(false, this, mOnViewListener, mLyEditComment, R.layout.pop_input);
        }
        mPopWindowUtils.showPop(mLyEditComment);
    }

    //已收藏则取消收藏，否则收藏
    private void Collected() {
        // The branch follows isCollected: true removes the collection and false adds it. Each type
        // from 1 to 3 calls its own endpoint with mId and userId. For any other type no request is
        // sent.
        if (isCollected) {
            if (mType == 1) {
                // Each callback updates the icon and isCollected only when the reply code is
                // "200". Any other code shows a network toast and leaves the state unchanged.
                HttpApiIml.getInstance().create().getUnfollowNewsFlashInfo(mId, userId, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                    @Override
                    public void onNext(NetBean netBean) {
                        if (netBean.getCode().equals("200")) {
                            mIvCollected.setSelected(false);
                            isCollected = false;
                            ToastUtils.showMsg("取消收藏");
                        } else {
                            ToastUtils.showMsg("请检查网络");
                        }
                    }
                }));
            } else if (mType == 2) {

                HttpApiIml.getInstance().create().getUnfollowInformation(mId, userId, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                    @Override
                    public void onNext(NetBean netBean) {
                        if (netBean.getCode().equals("200")) {
                            mIvCollected.setSelected(false);
                            isCollected = false;
                            ToastUtils.showMsg("取消收藏");
                        } else {
                            ToastUtils.showMsg("请检查网络");
                        }
                    }
                }));
            } else if (mType == 3) {
                HttpApiIml.getInstance().create().getUnfollowEvaluation(mId, userId, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                    @Override
                    public void onNext(NetBean netBean) {
                        if (netBean.getCode().equals("200")) {
                            mIvCollected.setSelected(false);
                            isCollected = false;
                            ToastUtils.showMsg("取消收藏");
                        } else {
                            ToastUtils.showMsg("请检查网络");
                        }
                    }
                }));
            }
        } else {
            if (mType == 1) {
                HttpApiIml.getInstance().create().getCollectNewsFlashInfo(mId, userId, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                    @Override
                    public void onNext(NetBean netBean) {

                        if (netBean.getCode().equals("200")) {
                            mIvCollected.setSelected(true);
                            isCollected = true;
                            ToastUtils.showMsg("收藏成功");
                        } else {
                            ToastUtils.showMsg("请检查网络");
                        }

                    }
                }));
            } else if (mType == 2) {
                HttpApiIml.getInstance().create().getCollectInformation(mId, userId, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                    @Override
                    public void onNext(NetBean netBean) {
                        if (netBean.getCode().equals("200")) {
                            mIvCollected.setSelected(true);
                            isCollected = true;
                            ToastUtils.showMsg("收藏成功");
                        } else {
                            ToastUtils.showMsg("请检查网络");
                        }
                    }
                }));
            } else if (mType == 3) {
                HttpApiIml.getInstance().create().getCollectEvaluation(mId, userId, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                    @Override
                    public void onNext(NetBean netBean) {
                        if (netBean.getCode().equals("200")) {
                            mIvCollected.setSelected(true);
                            isCollected = true;
                            ToastUtils.showMsg("收藏成功");
                        } else {
                            ToastUtils.showMsg("请检查网络");
                        }
                    }
                }));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases audio focus with the same listener used when requesting it.
        mAudioManager.abandonAudioFocus(audioFocusChangeListener);
    }

    /**
     * Only a permanent loss triggers a new request; transient losses and gains fall through the
     * switch.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    //完全失去音频焦点时重新请求
                    requestAudioFocus();
                    break;
            }
        }
    };

    /**
     * 请求短暂焦点，即会重新返回焦点
     */
    private void requestAudioFocus() {
        // Asks for transient focus on the music stream with the same listener, so later focus
        // changes come back to it.
        int result = mAudioManager.requestAudioFocus(
                audioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
        }
    }

}
