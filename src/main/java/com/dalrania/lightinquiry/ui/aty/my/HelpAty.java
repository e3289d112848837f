/*
 * Help screen that fetches a page address from the server and shows it in an embedded browser
 * whose controls are hidden. onCreate sets the layout, hides the controls and starts the request;
 * the callback loads the address only when the response is non-null, has code 200 and carries a
 * non-empty data string.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.HelpRequest;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.widget.BrowserLayout;

public class HelpAty extends BaseActivity {

    @InjectView(R.id.webView)
    BrowserLayout mWebview;

    public static void startAty(Context ctx) {
        Intent intent = new Intent(ctx, HelpAty.class);
        ctx.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_help);
        mWebview.hideBrowserController();
        getUrlFromNet();
    }

    private void getUrlFromNet() {
        HelpRequest request = new HelpRequest();
        request.bind(this)
                .setCallBack((VolleyError e, Object o) -> {
                    // Any other outcome, including a failed request, leaves the browser empty; the
                    // error argument is not read.
                    HelpRequest.Res s = (HelpRequest.Res) o;
                    if (s != null && s.code == 200) {
                        if (!TextUtils.isEmpty(s.data)) {
                            mWebview.loadUrl(s.data);
                        }
                    }
                });
    }

    @Override
    protected String getToolbarTitle() {
        return "车乎帮助";
    }
}
