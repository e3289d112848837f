/*
 * Opens a web page in an embedded browser with its controls hidden, using its own back area and
 * title view. Callers pass the URL and the title in the name and title extras, either from a
 * RollBean or as two strings. onCreate reads both extras, loads the URL and shows the title.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.RollBean;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.widget.BrowserLayout;

public class AgreementAty extends BaseActivity {

    @InjectView(R.id.center_text) TextView mTvTitle;
    @InjectView(R.id.mWebview) BrowserLayout mWebview;
    @InjectView(R.id.back) RelativeLayout rlBack;

    public static void startAty(Context ctx, RollBean bean) {
        Intent intent = new Intent(ctx, AgreementAty.class);
        intent.putExtra("name", bean.url);
        intent.putExtra("title", bean.title);
        ctx.startActivity(intent);
    }

    public static void startAty(Context ctx, String name, String title) {
        Intent intent = new Intent(ctx, AgreementAty.class);
        // The name 用户协议 is a key for the built-in user agreement URL Config.usrProtocal; any other
        // name is passed on as the URL itself.
        intent.putExtra("name", "用户协议".equals(name) ? Config.usrProtocal : name);
        intent.putExtra("title", title);
        ctx.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_agreement);
        mWebview.hideBrowserController();
        String mUrlName = getIntent().getStringExtra("name");
        String title = getIntent().getStringExtra("title");
        mWebview.loadUrl(mUrlName);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        // An empty or missing title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

}
