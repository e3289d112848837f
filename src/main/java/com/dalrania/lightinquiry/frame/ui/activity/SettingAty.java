/*
 * Drives the settings screen entirely from onClick. It shows the cache size and can clear it,
 * opens the app-market page for rating, opens the about and suggestion screens, and logs out.
 * Logging out calls UMLogin, posts a FrameLogoutEvent on EventBus, clears the login flag and user
 * data in Hawk, pauses the shared player and closes the screen. No presenter is supplied and the
 * bind callbacks are empty, so this screen loads no data through the base class.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.event.FrameLogoutEvent;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.utils.FileUtils;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.ui.utils.login.UMLogin;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
public class SettingAty extends BaseFrameActivity<GankIOBean> implements View.OnClickListener {

    private static final String  TAG = "settingAty";
    /**
     * The field named finish is the logout row. Calls to finish() still refer to the Activity
     * method, because Java keeps field and method names apart.
     */
    private RelativeLayout back, clear_cache, aboutchehu, suggest, grade, finish;
    private TextView mCacheSize;
    private TextView mTvTitle;
    private UMLogin mUMLogin;

    @Override
    protected void initChildView() {
        super.initChildView();
        initView();
    }
    private void initView() {
        back = (RelativeLayout)findViewById(R.id.back);
        clear_cache = (RelativeLayout)findViewById(R.id.clear_cache);
        grade = (RelativeLayout)findViewById(R.id.grade);
        aboutchehu = (RelativeLayout)findViewById(R.id.aboutchehu);
        suggest = (RelativeLayout)findViewById(R.id.suggest);
        back.setOnClickListener(this);
        clear_cache.setOnClickListener(this);
        grade.setOnClickListener(this);
        aboutchehu.setOnClickListener(this);
        suggest.setOnClickListener(this);

        finish = (RelativeLayout) findViewById(R.id.finish);
        finish.setOnClickListener(this);
        // Despite its id, this view shows the total cache size.
        mCacheSize = (TextView) findViewById(R.id.mVersion);
        // The cache size is read once when the views are set up and again after each clear.
        mCacheSize.setText(FileUtils.getTotalCacheSize(this));
        mTvTitle = (TextView) findViewById(R.id.center_text);
        mTvTitle.setText("设置");

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_aty;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.clear_cache:

                // The size is read again after clearing so the label shows whatever remains.
                FileUtils.clearAllCache(this);
                mCacheSize.setText(FileUtils.getTotalCacheSize(this));
                break;
            case R.id.grade:
                try{
                    // Opens this app's own page through a market: URI. If nothing handles that
                    // URI, the ActivityNotFoundException is caught and the tap does nothing.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intents = new Intent(Intent.ACTION_VIEW, uri);
                    intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intents);
                } catch(ActivityNotFoundException anfe){
                }
                break;
            case R.id.aboutchehu:
                startActivity(new Intent(SettingAty.this,AboutChehuAty.class));
                break;
            case R.id.suggest:
                startActivity(new Intent(SettingAty.this, SuggestAty.class));
                break;

            case R.id.finish:
                // The UMLogin singleton is fetched lazily on the first logout and then reused.
                if(mUMLogin == null){
                    mUMLogin = UMLogin.getInstance();
                }
                mUMLogin.logout();

                // Subscribers hear about the logout before the stored login state is cleared.
                // After that, playback stops and the screen closes.
                EventBus.getDefault().post(new FrameLogoutEvent());
                Hawk.put("isLogin", false);
                Hawk.put("user_msg", null);
                PlayerFactory.getInstance().setPlayWhenReady(false);
                Toast.makeText(this,"退出成功",Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
