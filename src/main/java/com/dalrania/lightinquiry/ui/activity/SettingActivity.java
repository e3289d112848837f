/*
 * Settings screen: initView titles the page and shows the current cache size. onViewClicked
 * dispatches each tapped row by id to clear the cache, open the store listing, open the about or
 * feedback screen, or log out. No presenter is created, so bindDataToView has nothing to show.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.eventbus.BelleItemStateEvent;
import com.dalrania.lightinquiry.globle.AppConfig;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.utils.FileUtils;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<NetBean> {


    @Bind(R.id.ly_title)
    TitleLayout mLyTitle;
    /**
     * Despite its name, this text view shows the cache size string from FileUtils.
     */
    @Bind(R.id.mVersion)
    TextView mMVersion;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        mLyTitle.setTitle("设置");
        mMVersion.setText(FileUtils.getTotalCacheSize(this));
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }


    @OnClick({R.id.clear_cache, R.id.tv_score, R.id.tv_about_us, R.id.tv_suggestion, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_cache:
                FileUtils.clearAllCache(this);

                // Recomputed after clearing so the label shows what remains rather than the size
                // before the clear.
                mMVersion.setText(FileUtils.getTotalCacheSize(this));
                break;
            case R.id.tv_score://评分

                // A device with no app that handles market links throws ActivityNotFoundException
                // here; it is caught, so the tap does nothing instead of crashing.
                try {

                    // The market scheme asks whichever store app handles it to open this app's own
                    // listing, looked up by package name.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(intent);

                } catch (ActivityNotFoundException ex) {
                    // 没有可处理该链接的应用市场
                }
                break;
            case R.id.tv_about_us://关于我们

                jumpActivity(null, AboutUsActivity.class);
                break;
            case R.id.tv_suggestion://意见反馈

                // The feedback screen is the SuggestionAction activity.
                jumpActivity(null, SuggestionAction.class);
                break;
            case R.id.tv_exit://退出登录

                // Logging out clears both the stored user record and the in-memory copy on App. It
                // then posts BelleItemStateEvent on the default EventBus for any subscribers
                // before closing this screen.
                Hawk.put(AppConfig.USER_INFO, null);
                App.getAppInstance().mUserBean = null;
                EventBus.getDefault().post(new BelleItemStateEvent());
                finish();
                break;
        }
    }
}
