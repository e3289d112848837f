/*
 * Shows a full-screen splash that, on the first launch only, acts as a four-page swipeable guide.
 * A Hawk flag "isFirst" decides the path. On later launches the activity goes straight to
 * MainActivity, passing whether a logged-in Account is stored. On the first launch the flag is
 * cleared at once, the pager and its page-indicator dots are shown, and the button on the fourth
 * page leads to the same MainActivity hand-off. initView always runs before the flag check, so the
 * guide pages are inflated even when they are skipped.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * 闪屏页 包含了引导页面
 */
public class SplashActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewPager viewPage;
    /**
     * Holds the four inflated guide pages, in order. initView fills it, and the pager adapter
     * reads from it.
     */
    private ArrayList views = new ArrayList();
    private ImageView image1,image2,image3,image4;
    private LinearLayout pro_linear;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView, because Android rejects window features that are
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.a_splash_activity);
        initView();
        // The value defaults to true when the key has never been stored, which is what makes a
        // fresh install show the guide.
        Boolean isFirst = Hawk.get("isFirst", true);
        if(isFirst) {
            // The flag is cleared before the guide is seen. A user who leaves without pressing the
            // final button still skips the guide on the next launch.
            Hawk.put("isFirst",false);
        }else {

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("isLogin",hadLogin());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns false when no Account is saved under Config.Account, or when the saved Account has
     * loginState false.
     */
    private boolean hadLogin() {
        Account ac = (Account) Hawk.get(Config.Account);
        return  ac!=null && ac.loginState;
    }

    private void initView() {
        viewPage = (ViewPager) findViewById(R.id.viewPage);
        image1 = (ImageView)findViewById(R.id.image1);
        image2 = (ImageView)findViewById(R.id.image2);
        image3 = (ImageView)findViewById(R.id.image3);
        image4 = (ImageView)findViewById(R.id.image4);
        pro_linear = (LinearLayout)findViewById(R.id.pro_linear);
        // Selects the first dot so it matches page 0 before any swipe happens.
        image1.setSelected(true);

        views.add(LayoutInflater.from(this).inflate(R.layout.guide1, null, false));
        views.add(LayoutInflater.from(this).inflate(R.layout.guide2, null, false));
        views.add(LayoutInflater.from(this).inflate(R.layout.guide3, null, false));
        View guide4 = LayoutInflater.from(this).inflate(R.layout.guide4, null, false);
        views.add(guide4);
        Button btn = (Button) guide4.findViewById(R.id.into_homefrg);
        btn.setOnClickListener(this);

        viewPage.setAdapter(adapter);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0 to 2 select their own dot and clear the others. The last page hides the
                // whole dot row instead, since it holds the entry button.
                switch (position){
                    case 0:
                        pro_linear.setVisibility(View.VISIBLE);
                        image1.setSelected(true);
                        image2.setSelected(false);
                        image3.setSelected(false);
                        image4.setSelected(false);
                        break;
                    case 1:
                        pro_linear.setVisibility(View.VISIBLE);
                        image2.setSelected(true);
                        image1.setSelected(false);
                        image3.setSelected(false);
                        image4.setSelected(false);
                        break;
                    case 2:
                        pro_linear.setVisibility(View.VISIBLE);
                        image3.setSelected(true);
                        image2.setSelected(false);
                        image1.setSelected(false);
                        image4.setSelected(false);
                        break;
                    case 3:
                        pro_linear.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Pages are not created on demand: instantiateItem adds the pre-inflated view at that position
     * and returns the same view as the key object. That is why isViewFromObject can compare by
     * identity, and why destroyItem can remove views.get(position).
     */
    PagerAdapter  adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView((View) views.get(position));
            return views.get(position);
        }
    };

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.into_homefrg:
                // Does the same hand-off as a repeat launch, and finishes so that Back does not
                // return to the guide.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("isLogin",hadLogin());
                startActivity(intent);
                finish();
                break;
        }

    }
}
