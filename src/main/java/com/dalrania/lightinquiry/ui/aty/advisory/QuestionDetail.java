/*
 * Opens a question's detail page. startAty copies fields from one of four guide bean types into
 * the intent and stores the content text as the toolbar title. onCreate then hides the browser
 * controls and requests the detail by id. When the response arrives, the toolbar title is replaced
 * with the returned knowledge title and the browser loads the returned knowledge url. Back presses
 * go through the browser history before leaving the screen.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CommonProblemGuide;
import com.dalrania.lightinquiry.bean.normalBean.CommonProblemSearchGuide;
import com.dalrania.lightinquiry.bean.normalBean.MaintenanceGuide;
import com.dalrania.lightinquiry.bean.normalBean.MaintenanceSearchGuide;
import com.dalrania.lightinquiry.net.request.QuestionDetailRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.widget.BrowserLayout;

/**
 * 问题详情
 */
public class QuestionDetail extends BaseActivity {

    /**
     * Static, so every instance shares it. startAty writes it before launching and getToolbarTitle
     * reads it, and a bean of any other type leaves the previous value in place.
     */
    private static String mToolBarTitle;

    public static void startAty(Context ctx, Object bean) {
        Intent intent = new Intent(ctx, QuestionDetail.class);
        if (bean instanceof MaintenanceGuide) {
            MaintenanceGuide mBean = (MaintenanceGuide) bean;
            intent.putExtra("content", mBean.content);
            intent.putExtra("imgurl", mBean.imgUrl);
            intent.putExtra("time", mBean.time);
            intent.putExtra("id", mBean.id);
            mToolBarTitle = mBean.content;
        } else if (bean instanceof MaintenanceSearchGuide) {
            MaintenanceSearchGuide mBean = (MaintenanceSearchGuide) bean;
            intent.putExtra("content", mBean.content);
            intent.putExtra("imgurl", mBean.imgUrl);
            intent.putExtra("time", mBean.time);
            intent.putExtra("id", mBean.id);
            mToolBarTitle = mBean.content;
        } else if (bean instanceof CommonProblemGuide) {
            CommonProblemGuide mBean = (CommonProblemGuide) bean;
            intent.putExtra("content", mBean.content);
            intent.putExtra("imgurl", mBean.imgUrl);
            intent.putExtra("time", mBean.time);
            intent.putExtra("id", mBean.id);
            mToolBarTitle = mBean.content;
        } else if (bean instanceof CommonProblemSearchGuide) {
            CommonProblemSearchGuide mBean = (CommonProblemSearchGuide) bean;
            intent.putExtra("content", mBean.content);
            intent.putExtra("imgurl", mBean.imgUrl);
            intent.putExtra("time", mBean.time);
            intent.putExtra("id", mBean.id);
            mToolBarTitle = mBean.content;
        }
        ctx.startActivity(intent);
    }

    @InjectView(R.id.mWebview)
    BrowserLayout mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_questiondetail);
        mWebview.hideBrowserController();
        init();
    }

    /**
     * Only the id is used; the other three extras are read and then discarded.
     */
    private void init() {
        getIntent().getStringExtra("content");
        getIntent().getStringExtra("imgurl");
        getIntent().getLongExtra("time", 0);
        String id = getIntent().getStringExtra("id");
        forNet(id);
    }

    private void forNet(String id) {
        QuestionDetailRequest request = new QuestionDetailRequest(mContext, id);
        request.setLog(false).setCacheForFailure(false);
        request.setCallbacks(
                new NetHelper.NetCallback<QuestionDetailRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError e, QuestionDetailRequest.Res res) {
                        // The update is skipped unless the server reports code 200 with data and
                        // both views are still bound; after the view injector's reset, mWebview is
                        // null.
                        if (res != null
                                && res.code == 200
                                && res.data != null
                                && mToolbar != null
                                && mWebview != null) {
                            mToolbar.setTitle(res.data.knowledgeTitle);
                            mWebview.loadUrl(res.data.knowledgeUrl);
                        }
                    }
                }
        );
    }

    @Override
    protected String getToolbarTitle() {
        return mToolBarTitle;
    }

    @Override
    public void onBackPressed() {
        // Browser history is used first, one page per press. Only when no history is left does the
        // normal back handling run, and finish is called if that did not already start finishing.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
