/*
 * Lets the user complete a profile and register: phone, SMS code, nickname, gender, avatar and
 * car, tied to the typeId and uid of the UMUserInfo passed in the intent. onCreate binds views,
 * prefills nickname, gender and avatar from that info, and adds phone and code text watchers.
 * Requesting a code calls sendUserRegisterCode and, on code 200, runs a 60-second ring countdown
 * that swaps the code button for the ring. Car choices arrive as RegisterCarSelectEvent in a
 * @Subscribe handler. Done validates input, optionally uploads a new avatar through
 * HeadSelectUtil, then sends ThirdLoginRequest; on code 200 it calls LoginUtils, posts
 * CloseMessage on EventBus and finishes.
 */
package com.dalrania.lightinquiry.ui.aty.loginGuide;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.eventbus.CloseMessage;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.login.ThirdLoginRequest;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.response.login.LoginCommonResponse;
import com.dalrania.lightinquiry.ui.aty.car.BrandSelectAty;
import com.dalrania.lightinquiry.ui.aty.my.AgreementAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.RegisterCarSelectEvent;
import com.dalrania.lightinquiry.ui.utils.login.LoginUtils;
import com.dalrania.lightinquiry.ui.utils.login.UMUserInfo;
import com.dalrania.lightinquiry.ui.widget.CircleProgressBarNew;
import com.dalrania.lightinquiry.ui.widget.materialdialog.DialogUtil;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.dalrania.lightinquiry.utils.head.HeadSelectUtil;
import com.lantavel.utils.PropertiesAnimUtils;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import retrofit.RetrofitError;

public class ThirdPerfectInfoAty extends BaseActivity {

    private static final String TAG = ThirdPerfectInfoAty.class.getSimpleName();

    @InjectView(R.id.thread_perfect_info_done_btn)
    Button mDoneBtn;

    @InjectView(R.id.civIcon)
    CircleImageView mHeadImageIV;
    @InjectView(R.id.nickName)
    MaterialEditText mNickNameInputET;
    @InjectView(R.id.thread_perfect_info_phone_et)
    MaterialEditText mPhoneInputET;
    @InjectView(R.id.thread_perfect_info_code_btn)
    TextView mCodeGetBtn;
    @InjectView(R.id.thread_perfect_info_code_input_et)
    MaterialEditText mCodeInputET;
    /**
     * 只读性别栏的文本
     */
    @InjectView(R.id.sex)
    TextView mGenderTV;

    @InjectView(R.id.carType)
    TextView carType;

    @InjectView(R.id.circleLayout)
    FrameLayout circleLayout;

    @InjectView(R.id.circleProgress)
    CircleProgressBarNew progressBar;
    /**
     * Intent extra passed unchanged to LoginUtils.loginSuccess after a successful registration.
     */
    private String from;

    @InjectView(R.id.thread_perfect_info_tip_tv)
    TextView mRegistedTip;

    @InjectView(R.id.code_txt)
    TextView codeTxt;

    /**
     * Countdown animator, kept so onDestroy can cancel it.
     */
    ObjectAnimator codeAnim;

    /**
     * True from the start of the countdown until its onEnd; while true, the phone watcher keeps
     * the code button disabled.
     */
    boolean isCountdown = false;

    private HeadSelectUtil mHeadSelectUtil;

    private UMUserInfo userInfo;
    /**
     * Avatar path returned by the upload; getHeadUrl prefers it over the third-party avatar.
     */
    private String objectKey = null;
    private DialogUtil mDialogUtil;
    /**
     * The five car ids stay 0 until a RegisterCarSelectEvent arrives, and are sent as they are.
     */
    private int carBrandID;
    private int carModelID;
    private int carOriginID;
    private int carSerieID;
    private int carYearID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isTopTranslation = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_thread_perfect_info);
        // Must follow setContentView so every bound id already exists in the view tree.
        ButterKnife.inject(this);
        // May be null if the extra is missing; initData and getCode check for that.
        userInfo = (UMUserInfo) getIntent().getSerializableExtra(UMUserInfo.class.getSimpleName());
        from = getIntent().getStringExtra("from");

        initViews();
        initData();
        checkNonEmpty();
        setButtonTheme(mDoneBtn);
    }

    @OnClick({R.id.civIcon, R.id.sexClick, R.id.carSelectClick, R.id.thread_perfect_info_code_btn, R.id.thread_perfect_info_done_btn, R.id.protocol})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.civIcon:
                // The helper is created on the first avatar tap only, so activity results and
                // permission results reach it only after that tap.
                if (mHeadSelectUtil == null) {
                    mHeadSelectUtil = new HeadSelectUtil(ThirdPerfectInfoAty.this, mHeadImageIV);
                }
                mHeadSelectUtil.showSelectDialog(v, null);

                break;
            case R.id.sexClick:
                showSexPickDialog(v);
                break;
            case R.id.carSelectClick:
                // The chosen car comes back through onReceiverDefaultCar, not through an activity
                // result.
                BrandSelectAty.addCarForRegister(mContext);
                break;
            case R.id.thread_perfect_info_code_btn:
                getCode();
                break;
            case R.id.thread_perfect_info_done_btn:
                register();
                break;
            case R.id.protocol:
                ShowAgreeMent();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are not forwarded to the helper.
        if (resultCode == RESULT_OK && mHeadSelectUtil != null) {
            mHeadSelectUtil.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mHeadSelectUtil != null) {
            mHeadSelectUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer drive this screen's views after destroy.
        if (codeAnim != null)
            codeAnim.cancel();
        if (mHeadSelectUtil != null)
            mHeadSelectUtil.onDestroy();

        objectKey = null;
    }

    @Subscribe
    public void onReceiverDefaultCar(RegisterCarSelectEvent e) {
        // Copies all five ids, then shows origin and series name joined by two spaces, e.g. "A"
        // and "B" give "A  B".
        carBrandID = e.carBean.carBrandID;
        carModelID = e.carBean.carModelID;
        carOriginID = e.carBean.carOriginID;
        carSerieID = e.carBean.carSerieID;
        carYearID = e.carBean.carYearID;
        setTextandTextColor(carType, String.format("%s  %s", e.carBean.carOriginName, e.carBean.carSerieName));
        checkNonEmpty();

    }


    private void showSexPickDialog(View v) {
        SystemTool.hideKeyboardSafe(mContext);
        // The chosen text goes into mGenderTV, which getGender later reads back.
        DialogUtil.showGenderDialog(mContext, v, gender -> {
            setTextandTextColor(mGenderTV, gender);
        });
    }

    private void checkNonEmpty() {
        // Enables Done whatever the fields hold; the real checks run in isDataRight when Done is
        // tapped.
        mDoneBtn.setEnabled(true);

    }

    //检测输入的数据是否是合法的
    private boolean isDataRight() {
        // The phone must be exactly 11 characters, and the code longer than 3 after trimming:
        // "1234" passes, "123" fails.
        if (!isRightPhoneNumber(getInputPhone())) {
            Toast.makeText(this, R.string.third_input_data_phone_tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(getAuthCode()) || getAuthCode().length() <= 3) {
            Toast.makeText(this, R.string.third_input_data_code_tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void setTextandTextColor(TextView textView, String text) {
        textView.setText(text);
        // Recolors the text so a filled or chosen value differs from the placeholder color.
        textView.setTextColor(mContext.getResources().getColor(R.color.G2));
    }

    private void register() {
        if (isDataRight()) {
            if (mDialogUtil == null)
                mDialogUtil = new DialogUtil(mContext, null);

            // The loading dialog stays up until the request callback in _register dismisses it.
            mDialogUtil.showLoading(dialogInterface -> {
            });

            if (mHeadSelectUtil != null) {
                // Registration goes on even when the upload yields an empty path; objectKey then
                // keeps its earlier value.
                mHeadSelectUtil.getBitmapUrl(netPath -> {
                    if (!TextUtils.isEmpty(netPath)) {
                        objectKey = netPath;
                    }
                    _register();
                });
            } else _register();

        }
    }

    private void _register() {
        ThirdLoginRequest request = new ThirdLoginRequest();
        String phone = getInputPhone();
        // Binds the typed phone to the third-party account's typeId and uid.
        ThirdLoginRequest.Req req = new ThirdLoginRequest.Req(phone, userInfo.typeId, userInfo.uid);
        req.carBrandID = carBrandID;
        req.carModelID = carModelID;
        req.carOriginID = carOriginID;
        req.carSerieID = carSerieID;
        req.carYearID = carYearID;
        req.sex = getGender();
        req.nickname = getNickName();
        req.headUrl = getHeadUrl();
        // Hawk returns null when nothing was stored under this key, and that null is sent as is.
        String userToken = Hawk.get(Config.xinGeToken);

        req.userToken = userToken;
        req.authCode = getAuthCode();

        request.bind(mContext).setParam(req)
                .setCache(false)
                .setCallBack((error, response) -> {
                    ThirdLoginRequest.Res res = response;
                    // A null response is reported as a network error, and the loader is closed
                    // before returning.
                    if (res == null) {
                        Toast.makeText(mContext, R.string.thread_auth_net_error, Toast.LENGTH_SHORT).show();
                        mDialogUtil.dismiss();
                        return;
                    }
                    if (res.code == 200) {
                        LoginUtils.loginSuccess(res, from);
                        setResult(RESULT_OK);
                        Toast.makeText(mContext, "注册完成", Toast.LENGTH_SHORT).show();
                        // CloseMessage is posted before finish so other screens listening on
                        // EventBus can close too.
                        EventBus.getDefault().post(new CloseMessage());
                        finish();
                    } else {
                        Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
                    }
                    // Reached after success or a non-200 code, so the loader closes in every
                    // non-null case.
                    mDialogUtil.dismiss();
                });
    }

    //设置数据到UI上
    private void initData() {
        if (userInfo != null) {
            setTextandTextColor(mNickNameInputET, userInfo.nickName);
            setTextandTextColor(mGenderTV, userInfo.gender);
            // Both memory policies skip reading from and writing to Picasso's memory cache for
            // this avatar.
            Picasso.with(this).load(userInfo.headUrl).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mHeadImageIV);
        }

    }

    private void initViews() {
        defindCode();
        if (mToolbar != null) {
            // Pushes the toolbar below the status bar; the cast requires the toolbar's parent to
            // be a FrameLayout.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mToolbar.getLayoutParams();
            lp.topMargin = getStatusBarHeight();
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "完善资料";
    }


    private void getCode() {
        String phoneNumber = getInputPhone();
        if (!isRightPhoneNumber(phoneNumber)) {
            Toast.makeText(mContext, "手机号码不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        // Falls back to 0 when no user info was passed.
        int userTypeId = 0;
        if (userInfo != null)
            userTypeId = userInfo.typeId;

        ApiUtils.getObservableNoFilter(ApiUtils.createApi().sendUserRegisterCode(phoneNumber, userTypeId))
                .subscribe(new CommonApiUtils.SubscriberWrapper<LoginCommonResponse>() {
                    @Override
                    public void onNexts(LoginCommonResponse res) {
                        // A non-200 reply shows the server message; a null reply is only logged.
                        if (res == null || res.code != 200) {
                            if (res != null)
                                Toast.makeText(mContext, res.message.trim(), Toast.LENGTH_SHORT).show();
                            else Log.w(TAG, "res is null...");
                            return;
                        }
                        Toast.makeText(mContext, res.message.trim(), Toast.LENGTH_SHORT).show();
                        // Extra text from the server, if any, is shown in the tip line.
                        showDataToUI(res.data);
                        playGetCodeAnim();
                    }

                    @Override
                    public void onRetrofitError(RetrofitError e) {
                        Log.i(TAG, "get code error:" + e.getMessage());
                        Toast.makeText(mContext, R.string.thread_auth_net_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showDataToUI(String data) {
        // Empty data hides the tip; otherwise it is shown with the text.
        if (TextUtils.isEmpty(data)) {
            if (mRegistedTip.getVisibility() != View.GONE)
                mRegistedTip.setVisibility(View.GONE);
        } else {
            mRegistedTip.setText(data);
            if (mRegistedTip.getVisibility() != View.VISIBLE)
                mRegistedTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves both as the ring's maximum and as the countdown length in seconds: 60 × 1000 = 60000
     * ms.
     */
    private final static int MAX_CIRCLE_VAL = 60;

    public void playGetCodeAnim() {
        // The ring is shown only in the hide callback, so the button and the ring never appear
        // together.
        PropertiesAnimUtils.chatSendBtnAnim(mCodeGetBtn, PropertiesAnimUtils.HIDE, () -> {
            PropertiesAnimUtils.chatSendBtnAnim(circleLayout, PropertiesAnimUtils.SHOW, null);
        });
        progressBar.setMax(MAX_CIRCLE_VAL);
        progressBar.setDirection(false);
        codeAnim = progressBar.setProgressWithAnimation(MAX_CIRCLE_VAL, 0L, MAX_CIRCLE_VAL * 1000, new CircleProgressBarNew.IUpdate() {
            @Override
            public void onUpdate(int val) {
                // Shows the seconds left: at val 15 the label reads "45s".
                if (codeTxt != null)
                    codeTxt.setText(String.format("%ds", MAX_CIRCLE_VAL - val));
            }

            @Override
            public void onEnd() {
                // Cleared before the null checks, so the phone watcher can re-enable the button
                // even if views are gone.
                isCountdown = false;

                if (progressBar == null || circleLayout == null || mCodeGetBtn == null)
                    return;

                progressBar.setProgress(0F);
                PropertiesAnimUtils.chatSendBtnAnim(circleLayout, PropertiesAnimUtils.HIDE, () -> {
                    PropertiesAnimUtils.chatSendBtnAnim(mCodeGetBtn, PropertiesAnimUtils.SHOW, null);
                });
            }
        });
        // Set before start so the phone watcher blocks the code button for the whole countdown.
        isCountdown = true;
        codeAnim.start();
    }

    private void ShowAgreeMent() {
        AgreementAty.startAty(mContext, "用户协议", "用户协议");
    }

    private String getInputPhone() {
        return mPhoneInputET.getText().toString().trim();
    }

    private String getNickName() {
        return mNickNameInputET.getText().toString().trim();
    }

    private String getHeadUrl() {
        // Uses the uploaded avatar path when one exists, otherwise the third-party avatar URL.
        return TextUtils.isEmpty(objectKey) ? userInfo.headUrl : objectKey;
    }

    private String getAuthCode() {
        return mCodeInputET.getText().toString().trim();
    }

    private int getGender() {
        // Returns 1 only when the trimmed text equals the literal shown; any other text, empty
        // included, gives 2.
        return "男".equals(mGenderTV.getText().toString().trim()) ? 1 : 2;
    }


    private void defindCode() {
        mPhoneInputET.addTextChangedListener(new com.dalrania.lightinquiry.ui.utils.TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On an 11-character number with no countdown running, focuses the code field with
                // the caret at its end and enables the code button; otherwise disables the button.
                if (isRightPhoneNumber(s.toString()) && !isCountdown) {
                    SystemTool.getEditFocus(mCodeInputET);
                    mCodeInputET.setSelection(mCodeInputET.length());
                    mCodeGetBtn.setEnabled(true);
                } else {
                    mCodeGetBtn.setEnabled(false);
                }
                checkNonEmpty();

            }
        });
        mCodeInputET.addTextChangedListener(new com.dalrania.lightinquiry.ui.utils.TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calls the base watcher before rechecking the Done button.
                super.onTextChanged(s, start, before, count);
                checkNonEmpty();
            }
        });

    }


    private boolean isRightPhoneNumber(String num) {
        // Checks length only, so any 11 characters pass, digits or not.
        return !TextUtils.isEmpty(num) && num.length() == 11;
    }


    @Override
    protected int getStatusBarHeight() {
        // Below KitKat the method returns 1 without a lookup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {//如果SDK版本是4.4以下的话
            return 1;
        } else {
            int result = 0;
            try {
                // Reflection reads the platform's internal status_bar_height dimen id and resolves
                // it to pixels; any exception leaves the result at 0.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(o).toString());
                result = mContext.getResources().getDimensionPixelSize(x);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return result;
        }
    }
}
