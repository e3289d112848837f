/*
 * Runs the settings screen, which shows the app version, a logout button, a push-notification
 * switch, an update check, a store-rating link and a help page. Clicks on the button and rows all
 * go to onclick, which picks an action by view id. The push switch registers or unregisters
 * Tencent XG push and records the choice in Hawk storage. One progress dialog is shared by both
 * switch directions, and dismissing it resynchronises the switch. Logging out goes from exit
 * through a confirm dialog to requestTempAccountId, which swaps the stored Account for a
 * logged-out temporary one, notifies bus subscribers and closes the screen.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.normalBean.LoginPhone;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.CreateTempAccountRequest;
import com.dalrania.lightinquiry.net.request.VersionCheckRequest;
import com.dalrania.lightinquiry.ui.aty.home.SpoilWebviewAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.RefreshDefaultCarEvent;
import com.dalrania.lightinquiry.ui.event.RemoveMonitorAfterLogoutEvent;
import com.dalrania.lightinquiry.ui.event.ResetMenuLeftEvent;
import com.dalrania.lightinquiry.ui.event.UpdateUserHeadEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.widget.LabelView;
import com.dalrania.lightinquiry.ui.widget.ShSwitchView;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.orhanobut.hawk.Hawk;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class SetingAty extends BaseActivity {


    /**
     * The flag travels as the "mIsLogin" extra, and onCreate reads it back to decide whether the
     * logout button is visible.
     */
    public static void startAty(Context ctx, boolean isLogin) {
        Intent it = new Intent(ctx, SetingAty.class);
        it.putExtra("mIsLogin", isLogin);
        ctx.startActivity(it);
    }

    @InjectView(R.id.main_contain)
    LinearLayout mContain;
    @InjectView(R.id.button)
    Button mButton;
    @InjectView(R.id.mVersion)
    TextView mVersion;
    @InjectView(R.id.rl_forceUpdate)
    RelativeLayout forceUpdate;
    @InjectView(R.id.rl_give_rank)
    RelativeLayout giveRank;
    @InjectView(R.id.invoiceSwitch)
    ShSwitchView switchView;
    //是否为登录后进入,默认为没有登录
    private boolean mIsLogin = false;
    LabelView labelView;
    /**
     * Holds the updateType from the last version check that returned code 200 with data.
     */
    private int currentUpdatePolicy;

    /**
     * Shown while a push register or unregister call is pending, and dismissed by that call's
     * success callback.
     */
    private ProgressDialog mPushProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_seting);

        mPushProgressDialog = new ProgressDialog(mContext);
        mPushProgressDialog.setCancelable(true);
        mPushProgressDialog.setCanceledOnTouchOutside(false);
        // The dialog is cancelable, so the user can dismiss it with back. On any dismissal the
        // switch is reset to whether getToken() is non-null, so the switch shows the token state
        // and not just the user's last tap.
        mPushProgressDialog.setOnDismissListener(dialog -> {
            switchView.setOn(getToken() != null);
        });

        //是否为登录后进入,默认为没有登录
        mIsLogin = getIntent().getBooleanExtra("mIsLogin", mIsLogin);
        // INVISIBLE, not GONE, keeps the button's space in the layout when it is hidden.
        if (mIsLogin) {
            //登录后进入
            //显示退出登录
            mButton.setVisibility(View.VISIBLE);
        } else {
            //隐藏退出登录
            mButton.setVisibility(View.INVISIBLE);
        }

        // If getAppVersionName returns null, String.format with "%s" shows the text "null".
        mVersion.setText(String.format("%s", SystemTool.getAppVersionName(mContext)));

        // The initial switch position comes from the same getToken() check that the dismiss
        // listener uses.
        switchView.setOn(getToken() != null);
        switchView.setOnSwitchStateChangeListener(isChecked -> {
            if (isChecked) {
                // The message is set before the push call starts, and show() runs after either
                // branch has started its request.
                mPushProgressDialog.setMessage("推送开启中...");
                XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        // A successful register stores null under pushNoEnable, and a successful
                        // unregister stores "enable" there.
                        Hawk.put(Config.pushNoEnable, null);
                        mPushProgressDialog.dismiss();
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        System.out.println();
                    }
                });
            } else {
                mPushProgressDialog.setMessage("推送关闭中...");

                XGPushManager.unregisterPush(getApplicationContext(), new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        Hawk.put(Config.pushNoEnable, "enable");
                        mPushProgressDialog.dismiss();
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        System.out.println();
                    }
                });
            }
            mPushProgressDialog.show();

        });
        // The null check comes before the cast because unboxing a missing entry to boolean would
        // throw a NullPointerException.
        if (Hawk.get(Config.hasUpdateVersion) != null && (boolean) Hawk.get(Config.hasUpdateVersion)) {
            // The badge view is created lazily, at most once per activity instance.
            if (labelView == null) {
                labelView = new LabelView(this);
            }
            // Attaches a pink "New" badge to the top-right corner of the update row, offset by 5.
            labelView.setTargetView(forceUpdate, 5, LabelView.Gravity.RIGHT_TOP);
            labelView.setText("New");
            labelView.setBackgroundColor(Color.parseColor("#E91E63"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String getToolbarTitle() {
        return "设置";
    }

    @OnClick({R.id.button,R.id.rl_help, R.id.rl_forceUpdate, R.id.rl_give_rank})
    public void onclick(View view) {
        // Each case matches one of the ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.button:  //退出
                exit();
                break;

            case R.id.rl_give_rank:
                try {
                    // The market: URI asks a store app to open this package's page. If no app can
                    // handle it, the ActivityNotFoundException is caught and the click does
                    // nothing.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }

                break;
            case R.id.rl_forceUpdate: //检查更新
                checkVersionRequest();
                break;
            case R.id.rl_help:
                SpoilWebviewAty.startAty(mContext, Config.usrHelpDoc, "车乎帮助");
                break;
        }
    }


    private void checkVersionRequest() {
        VersionCheckRequest request = new VersionCheckRequest();
        // The request sends the current version code and name, and the callback ignores the error
        // argument. It stops on a null response or null data. Only a code of 200 with data records
        // updateType and starts UmengUpdateAgent.forceUpdate.
        request.bind(this).setParam(new VersionCheckRequest.Req(SystemTool.getAppVersionCode(mContext), SystemTool.getAppVersionName(mContext))).setCallBack((error, response) -> {
            VersionCheckRequest.Res res = response;
            if (res == null) {
                return;
            }
            if (res.code == 200) {
                if (res.data == null) {
                    return;
                }
                currentUpdatePolicy = res.data.updateType;
                UmengUpdateAgent.forceUpdate(SetingAty.this);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    //退出
    private void exit() {
        //判断是否有账号登录
        //有账号登录者,弹框,是否退出当前登录
        Account account = (Account) Hawk.get(Config.Account);
        // With no stored Account, or one whose loginState is false, the button sends the user to
        // the login screen and closes settings.
        if (null == account || !account.loginState) {
            //没有登录账号
            LoginNormalAty.startAty(mContext);
            finish();
        } else {
            //有登录账号
            final MaterialDialog materialDialog = new MaterialDialog(mContext);
            materialDialog.setMessage("是否退出帐号？")//
                    .setPositiveButton("是", v -> requestTempAccountId(materialDialog)).setNegativeButton("否", v -> {
                materialDialog.dismiss();

            });
            materialDialog.show();

        }
    }

    //拿到临时Id后开始退出登录
    private void requestTempAccountId(MaterialDialog materialDialog) {
        CreateTempAccountRequest createTempAccountRequest = new CreateTempAccountRequest();
        createTempAccountRequest.setLog(true);
        createTempAccountRequest.setCallbacks((error, response) -> {
            CreateTempAccountRequest.Res res = response;
            // Success needs a non-null response, code 200 and a non-empty data string, which
            // becomes the temporary account id.
            if (res != null && res.code == 200 && !TextUtils.isEmpty(res.data)) {
                MobclickAgent.onProfileSignOff();
                //存储临时的accountId
                Hawk.put(Config.LoginPhone, new LoginPhone(getAccount().accountPhone));
                // With loginState false, a later exit() call takes the not-logged-in branch and
                // opens the login screen.
                Account account = new Account();
                account.isCreateTempAccount = true;
                account.loginState = false;
                account.accountId = res.data;
                Hawk.put(Config.Account, account);
                materialDialog.dismiss();

                App.getInstance().isLogin = false;

                // Four events tell bus subscribers to reset the left menu, remove monitors,
                // refresh the default car and update the user head.
                BusProvider.getInstance().post(new ResetMenuLeftEvent());
                BusProvider.getInstance().post(new RemoveMonitorAfterLogoutEvent());
                BusProvider.getInstance().post(new RefreshDefaultCarEvent());
                BusProvider.getInstance().post(new UpdateUserHeadEvent());

                // Clears the stored askText and askImg entries as part of logging out.
                Hawk.put(Config.askText, null);
                Hawk.put(Config.askImg, null);
                // The isFinishing check skips finish() when the activity is already closing.
                if (!isFinishing()) {
                    finish();
                }
            } else {
                Toast.makeText(mContext, "退出失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }
}
