/*
 * Login screen that pages between an account-login fragment and a quick-login fragment under a tab
 * strip. onCreate reads the optional from and goRegister extras, passes from to both fragments,
 * builds the adapter from index-keyed maps of fragments and titles, and styles the loading bar.
 * Bus events then drive it: showing or hiding the bar, switching to the account page after
 * registration, and closing the screen.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.adapter.my.LoginAllPageAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.LoginEventCloseEvent;
import com.dalrania.lightinquiry.ui.event.OnLoginNormolAtyCloseEvent;
import com.dalrania.lightinquiry.ui.event.RegiestEvent;
import com.dalrania.lightinquiry.ui.frg.my.LoginCodeFrg;
import com.dalrania.lightinquiry.ui.frg.my.LoginNomalFrg;
import com.dalrania.lightinquiry.ui.view.InterceptViewpager;
import com.dalrania.lightinquiry.ui.view.skin.CarSkin;
import com.dalrania.lightinquiry.ui.widget.PagerSlidingTabStrip;
import com.squareup.otto.Subscribe;

import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable;

public class LoginNormalAty extends BaseActivity {

    /**
     * These two titles are used both for the adapter's page titles and for the tab strip, so their
     * order must match the pages: index 0 account login, index 1 quick login.
     */
    public static final String LOGIN_NOMAL = "账号登录";
    public static final String LOGIN_CODE = "快捷登录";


    public static void startAty(Context ctx) {
        Intent intent = new Intent(ctx, LoginNormalAty.class);
        ctx.startActivity(intent);
    }

    String from;
    boolean goRegister;
    LoginAllPageAdapter adapter;
    @InjectView(R.id.mTitleTab)
    PagerSlidingTabStrip mTitleTab;
    @InjectView(R.id.pager)
    InterceptViewpager pager;

    LoginNomalFrg lgNomalFrg;
    LoginCodeFrg lgCodeFrg;

    /**
     * Keyed by page index, 0 and 1, matching fragmentsTitle.
     */
    private SparseArray<BaseFragment> fragments = new SparseArray<>();
    private SparseArray<String> fragmentsTitle = new SparseArray<>();
    @InjectView(R.id.pb)
    ProgressBar pb;

    IndeterminateHorizontalProgressDrawable pbDrawable;

    @InjectView(R.id.skin_title_bg)
    LinearLayout skin_title_bg;

    @Subscribe
    public void showLoading(ShowLoadingEvent event) {
        if (event.isShow) {
            pb.setVisibility(View.VISIBLE);
        } else {
            pb.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_login_all);

        Intent intent = getIntent();
        // Without an intent, from stays null and goRegister false, and the null from is still
        // passed to the fragments.
        if (intent != null) {
            from = intent.getStringExtra("from");
            goRegister = intent.getBooleanExtra("goRegister", false);
        }


        lgNomalFrg = new LoginNomalFrg();
        lgCodeFrg = new LoginCodeFrg();

        // One Bundle instance is given to both fragments as their arguments.
        Bundle bd = new Bundle();
        bd.putString("from", from);
        lgNomalFrg.setArguments(bd);
        lgCodeFrg.setArguments(bd);

        fragments.put(0, lgNomalFrg);
        fragments.put(1, lgCodeFrg);
        fragmentsTitle.put(0, LOGIN_NOMAL);
        fragmentsTitle.put(1, LOGIN_CODE);

        // With only two pages, a limit of 1 keeps the page that is not shown alive as well.
        pager.setOffscreenPageLimit(1);

        adapter = new LoginAllPageAdapter(getSupportFragmentManager(), fragments, fragmentsTitle);
        pager.setAdapter(adapter);
        mTitleTab.setViewPager(pager);

        mTitleTab.setTabTitle(new String[]{LOGIN_NOMAL, LOGIN_CODE});

        // The register screen is started on top of this one, which stays underneath.
        if (goRegister)
            RegisterAty.startAty(this, true);

        pbDrawable = new IndeterminateHorizontalProgressDrawable(this);
        pbDrawable.setShowTrack(false);
        pbDrawable.setUseIntrinsicPadding(false);
        pb.setIndeterminateDrawable(pbDrawable);
    }

    /**
     * Hands the phone number to the quick-login fragment, then scrolls to its page with animation.
     */
    public void showCodeFrg(String phone) {
        lgCodeFrg.setPhone(phone);
        pager.setCurrentItem(1, true);
    }

    @Subscribe
    public void onReceiverClose(OnLoginNormolAtyCloseEvent e) {
        finish();
    }

    /**
     * The pager's flag means no scrolling, so the argument is inverted: true lets the user swipe.
     */
    public void setViewPagerScroll(boolean isScroll) {
        pager.setNoScroll(!isScroll);
    }

    @Subscribe
    public void resetPhone(RegiestEvent event) {
        //提前设置手机，跳转到登录页
        pager.setCurrentItem(0);
        lgNomalFrg.afterRigister(event.mPhone, event.psw);
    }

    @Subscribe
    public void closeEvent(LoginEventCloseEvent e) {
        // The isFinishing check skips a second finish when the close event arrives while the
        // activity is already finishing.
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * 将回调结果转交给账号登录Fragment处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (lgNomalFrg != null)
            lgNomalFrg.onActivityResult(requestCode, resultCode, data);
    }

    public static class ShowLoadingEvent {
        public boolean isShow;

        public ShowLoadingEvent(boolean isShow) {
            this.isShow = isShow;
        }
    }

    @Override
    protected void updateSkin(CarSkin carSkin) {
        super.updateSkin(carSkin);
        // Returns without change when the skin, its main part or the title view is missing.
        if (null == carSkin) return;
        if (null == carSkin.mainSkin) return;
        if (null == skin_title_bg) return;
        // bg is read as a file path; with bgRepeat set, the picture is tiled in both directions
        // with dithering.
        Bitmap bitmap = BitmapFactory.decodeFile(carSkin.mainSkin.bg);
        BitmapDrawable bd = new BitmapDrawable(bitmap);
        if (carSkin.mainSkin.bgRepeat) {
            bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bd.setDither(true);
        }
        skin_title_bg.setBackgroundDrawable(bd);
    }
}
