/*
 * First-run guide that pages through four full-screen images. onCreate builds one image view per
 * picture, gives only the last one a click handler, and hands the list to the pager adapter.
 * Clicking the last image records the guide as seen, tells listeners the splash flow is closing
 * and moves on to the main screen or the login guide depending on the stored account.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.adapter.my.LeadInPageAdapter;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.loginGuide.LoginGuideAty;
import com.dalrania.lightinquiry.ui.event.SplashCloseEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class LeadInPageAty extends Activity {

    /**
     * Order here is the page order; the last entry is the page that can be tapped to leave.
     */
    private static final int[] pics = {R.mipmap.ic_page1, R.mipmap.ic_page2, R.mipmap.ic_page3, R.mipmap.ic_page4};

    ViewPager viewPager;
    List<View> views = new ArrayList<>();

    LeadInPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_leadinpage);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // MATCH_PARENT for both width and height, so each image fills its page.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            // FIT_XY stretches each picture to the page size without keeping its aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setLayoutParams(mParams);
            iv.setImageResource(pics[i]);
            views.add(iv);

            if (i == pics.length - 1) {
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Hawk.put(Config.isFirstLunch, true);
                        // The app's version name is stored under the Config.currentVersionCode
                        // key.
                        Hawk.put(Config.currentVersionCode, SystemTool.getAppVersionName(LeadInPageAty.this));
                        BusProvider.getInstance().post(new SplashCloseEvent());
                        toNextAct();
                    }
                });
            }
        }

        adapter = new LeadInPageAdapter(views);
        viewPager.setAdapter(adapter);

    }

    private void toNextAct() {
        if (hadLogin()) {
            MainActivity.startAty(this, MainActivity.class);
            finish();
        } else {
            Intent intent = new Intent(this, LoginGuideAty.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * A missing stored account counts as not logged in.
     */
    private boolean hadLogin() {
        Account account = Hawk.get(Config.Account);
        return (account != null && account.loginState);
    }

    @Override
    public void onBackPressed() {
        // Backing out posts the close event too but does not set the first-launch flag, so the
        // guide is not marked as seen.
        super.onBackPressed();
        BusProvider.getInstance().post(new SplashCloseEvent());
    }
}
