/*
 * Shows the about page in an embedded browser with its navigation controls hidden, and passes the
 * installed app's version name and code to the page URL as query parameters.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.widget.BrowserLayout;

public class AboutUsAty extends BaseActivity {

    public static void startAty(Context ctx) {
        Intent intent = new Intent(ctx, AboutUsAty.class);
        ctx.startActivity(intent);
    }

    @InjectView(R.id.mWebview) BrowserLayout mWebview;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_aboutus);
        mWebview.hideBrowserController();
        PackageManager pm = getPackageManager();
        // Fallback values, used when the package lookup throws, so that the URL can still be
        // built.
        String versionName = "1.0";
        int versioncode = 1;
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
            versioncode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With versionName 2.3 and versionCode 23 this loads Config.aboutUs + "?1=2.3&2=23"; a
        // failed lookup gives "?1=1.0&2=1".
        mWebview.loadUrl(Config.aboutUs+"?1="+versionName+"&2="+versioncode);

    }

    @Override protected String getToolbarTitle() {
        return "关于车乎";
    }
}
