/*
 * Shows a full-screen splash while it refreshes the stored start-page image URL, then routes the
 * user after a one-second delay. onCreate compares the host saved under "ip" with Config.HOST. If
 * the host changed, the user goes straight to the normal login screen. Otherwise the saved image
 * is loaded and a delayed task opens the main screen or the login guide, depending on the stored
 * account. The handler and the Hawk store are shared between these steps, and onDestroy cancels
 * the pending task.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.response.login.StartPageResponse;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.loginGuide.LoginGuideAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.SplashCloseEvent;
import com.dalrania.lightinquiry.ui.view.manager.SkinManager;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import retrofit.RetrofitError;

public class SplashAty extends BaseActivity {

    /**
     * Milliseconds the splash stays up before the delayed route in onCreate runs.
     */
    public static final int delay = 1000;
    @InjectView(R.id.launcher_icon_down)
    ImageView mLauncherDown;
    @InjectView(R.id.launcher_icon_up)
    ImageView mLauncherUp;
    /**
     * Main-looper handler, so the delayed route runs on the UI thread; onDestroy drops its queued
     * task.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public static void startAty(Context ctx) {
        Intent intent = new Intent(ctx, SplashAty.class);
        ctx.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Clears the flag that would keep the status bar shown, so the full-screen flag below
        // takes effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        //设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SkinManager.getInstance(getApplicationContext()).init();
        // Starts the start-page request before the layout is set, since it needs only the screen
        // size and no views.
        getStartPage();
        setContentView(R.layout.aty_splash);

        //服务器地址变更后重新登录
        if (Hawk.get("ip")!=null && !Config.HOST.equals(Hawk.get("ip"))){
            // A stored host that differs from Config.HOST means the server changed, so the user
            // must log in again. The new host is saved so the next launch takes the normal path,
            // and the splash closes without scheduling the delayed route. On the first launch
            // nothing is stored yet, so the else branch runs.
            LoginNormalAty.startAty(this);
            Hawk.put("ip", Config.HOST);
            finish();
        }else {
            // Passing null makes updateUpImage fall back to the URL saved by an earlier start-page
            // reply; if the request has not answered yet, the previous value is shown.
            updateUpImage(null);
            Hawk.put("ip", Config.HOST);
            // After delay ms, a stored account with loginState set goes to the main screen and
            // anything else goes to the login guide; the splash finishes either way.
            handler.postDelayed(() -> {
                if (hadLogin()) {
                    MainActivity.launcher(this);
                } else {
                    readyGo(LoginGuideAty.class);
                }
                finish();
            }, delay);
        }
    }

    /**
     * Picks the image size to request from the screen aspect ratio. A ratio of exactly 0.6, e.g.
     * 480 by 800, asks for "480x660"; any other ratio, e.g. 720 by 1280 (0.5625), asks for
     * "720x1070". A reply with code 200 saves its data under Config.StartPage for updateUpImage;
     * errors are ignored and leave the old value.
     */
    private void getStartPage() {
        String resolution;
        float width = 1.0f * DensityUtils.getScreenW(mContext);
        float height = 1.0f * DensityUtils.getScreenH(mContext);
        float pixel = width / height;
        if (pixel == 0.6f) {
            resolution = "480x660";
        } else {
            resolution = "720x1070";
        }

        ApiUtils.getObservableNoFilter(ApiUtils.createApi().queryStartPage(resolution))
                .subscribe(new CommonApiUtils.SubscriberWrapper<StartPageResponse>() {
                    @Override
                    public void onNexts(StartPageResponse res) {
                        if (res != null && res.code == 200) {
                            Hawk.put(Config.StartPage, res.data);
                        }
                    }

                    @Override
                    public void onRetrofitError(RetrofitError e) {
                    }
                });
    }

    /**
     * Loads the given URL, or the stored start-page URL when the given one is null or empty, into
     * the upper launcher image; if neither exists, the image stays as laid out.
     */
    private void updateUpImage(String url) {
        if (TextUtils.isEmpty(url)) {
            url = Hawk.get(Config.StartPage);
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(mLauncherUp);
        }
    }

    /**
     * True only when an Account is stored under Config.Account and its loginState is set; a
     * missing account counts as logged out.
     */
    private boolean hadLogin() {
            Account account = Hawk.get(Config.Account);
            return account != null && account.loginState;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending route, so a splash closed early does not still open the next screen
        // a second later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Otto subscriber: a delivered SplashCloseEvent closes the splash, and finish is skipped when
     * it is already finishing.
     */
    @Subscribe
    public void SplashCloseEvent(SplashCloseEvent e) {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
