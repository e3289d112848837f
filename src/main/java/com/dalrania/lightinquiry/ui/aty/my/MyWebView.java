/*
 * Activity that shows a web page in a BrowserLayout with its controller hidden, taking the URL and
 * toolbar title from launch extras. When the extras ask for it, getBundleExtras also builds a
 * click-statistic request for a poster or special item before loading the page. Back navigation
 * walks the page history first, and finishing starts MainActivity when its isCreated flag is
 * false.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.StatisticPosterRequest;
import com.dalrania.lightinquiry.net.request.StatisticSpecialRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.widget.BrowserLayout;

public class MyWebView extends BaseActivity {



    public static final int CLICKTYPE_POSTER = 1;
    public static final int CLICKTYPE_SPECIAL = 2;

    @InjectView(R.id.mWebview)
    BrowserLayout mWebView;

    /**
     * FLAG_ACTIVITY_NEW_TASK is set because Android requires it when the given context is not an
     * Activity; url and title are the keys getBundleExtras reads.
     */
    public static void startAtyForPush(Context context, String url, String title) {
        Intent intent = new Intent(context, MyWebView.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent); //跳转到此Activity
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_webw);
        mWebView.hideBrowserController();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        String url = extras.getString("url");
        String title = extras.getString("title");
        // isNeedStatisticClick defaults to false, so callers such as startAtyForPush that omit it
        // skip statistics; type and id then read as 0 when absent.
        boolean isNeedStatEvent = extras.getBoolean("isNeedStatisticClick", false);

        /**
         * 增加海报或专场点击量统计
         * type 点击事件来源 1 海报 2 专场
         */
        if (isNeedStatEvent) {
            requestStatisticClick(extras.getInt("type"),extras.getInt("id"));
        }

        mWebView.loadUrl(url);
        mToolbar.setTitle(title);

    }

    /**
     * 请求统计点击事件接口
     * @param clickType 点击事件来源
     * @param strID 统计海报或者专场的标记
     */
    private void requestStatisticClick(int clickType, int strID) {

        // An id of 0, which is also what getInt returns when the id extra is missing, means there
        // is nothing to count, so no request is built.
        if (strID==0) return;

        //点击事件来源
        switch (clickType) {
            case CLICKTYPE_POSTER://1
                StatisticPosterRequest posterRequest = new StatisticPosterRequest();
                posterRequest.bind(this)
                        .setParam(new StatisticPosterRequest.Req(strID))
                        .setCallBack(new NetSetter.NetCallback<StatisticPosterRequest.Res>() {
                            // Empty callback: the statistic result and any VolleyError are
                            // ignored, so a failed count never affects the page.
                            @Override
                            public void onCompleted(VolleyError error, StatisticPosterRequest.Res res) {

                            }
                        });
                break;
            case CLICKTYPE_SPECIAL://2
                StatisticSpecialRequest specialRequest = new StatisticSpecialRequest();
                specialRequest.bind(this)
                        .setParam(new StatisticSpecialRequest.Req(strID))
                        .setCallBack(new NetSetter.NetCallback<StatisticSpecialRequest.Res>() {
                            @Override
                            public void onCompleted(VolleyError error, StatisticSpecialRequest.Res res) {

                            }
                        });
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Toast.makeText(mContext, "分享", Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page's own web history; only when there is none does it
        // close the activity, calling finish itself if the base handler did not already start
        // finishing.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
            if (!isFinishing()) {
                finish();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        //如果主页尚未创建,则需要跳转到主页
        if (!MainActivity.isCreated){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }
}
