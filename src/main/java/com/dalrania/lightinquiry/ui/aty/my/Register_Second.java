/*
 * Second registration step: the user picks an avatar, nickname, sex, city and car, and the screen
 * submits them with the phone number and password handed over by startAty. onCreate reads those
 * extras, prefills the car from a stored default, and starts a location client whose first fix
 * fills the city field. onClick routes each tap to a picker. Nickname edits and the sex, city and
 * car pickers each re-run checkNonEmpty, which enables the complete button. register waits for
 * HeadSelectUtil's avatar path before requestForRegister sends the form. A 200 reply saves the
 * city, opens the lottery screen or posts a RegiestEvent, and closes this screen and the register
 * screen.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CityConfig;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.RegisterCompleteRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.aty.car.BrandSelectAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.LoginEventCloseEvent;
import com.dalrania.lightinquiry.ui.event.RegiestEvent;
import com.dalrania.lightinquiry.ui.event.RegisterCarSelectEvent;
import com.dalrania.lightinquiry.ui.event.RegisterEventCloseEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.TextWatcher;
import com.dalrania.lightinquiry.ui.view.skin.CarSkin;
import com.dalrania.lightinquiry.ui.widget.materialdialog.DialogUtil;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;
import com.dalrania.lightinquiry.utils.CipherUtils;
import com.dalrania.lightinquiry.utils.StringUtils;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.dalrania.lightinquiry.utils.head.HeadSelectUtil;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册第二步
 */
public class Register_Second extends BaseActivity {

    public static final int REQUEST_IMAGE = 20;
    @InjectView(R.id.civIcon)
    CircleImageView civIcon;
    @InjectView(R.id.nickName)
    MaterialEditText nickName;
    @InjectView(R.id.sex)
    TextView sex;
    @InjectView(R.id.carType)
    TextView carType;
    @InjectView(R.id.city)
    TextView city;
    @InjectView(R.id.completeClick)
    Button complete;
    @InjectView(R.id.popbg)
    TextView popbg;
    @InjectView(R.id.skin_title_bg)
    LinearLayout skin_title_bg;
    @InjectView(R.id.skin_title_fl)
    FrameLayout skin_title_fl;

    private int cityId;
    /**
     * Set from the goRegister extra. When still true at finish, the login screen is told to close
     * as well.
     */
    private boolean closeLoginPage;

    /**
     * Avatar path returned by HeadSelectUtil.getBitmapUrl and sent as headUrl. An empty returned
     * path leaves the previous value, which is null if none was ever set.
     */
    private String objectKey;

    private HeadSelectUtil mHeadSelectUtil;

    private ArrayList<String> mSelectPath;
    public int retryUploadCount = 0;
    public static final int MAXRETRYCOUNT = 3;
    private LocationClient mLocationClient;
    private DefaultCarBean defaultCarBean;
    /**
     * The car IDs stay 0 unless filled from the stored default car in onCreate or from a
     * RegisterCarSelectEvent.
     */
    private int carBrandID;
    private int carModelID;
    private int carOriginID;
    private int carSerieID;
    private int carYearID;
    private String phonenumber;
    private String password;

    /**
     * The three extra keys written here are the ones onCreate reads back; goRegister becomes
     * closeLoginPage.
     */
    public static void startAty(Activity mContext, String phoneNumber, String password, boolean goRegister) {
        Intent mIntent = new Intent(mContext, Register_Second.class);
        mIntent.putExtra("phonenumber", phoneNumber);
        mIntent.putExtra("password", password);
        mIntent.putExtra("goRegister", goRegister);
        mContext.startActivity(mIntent);
    }

    @Override
    public void finish() {
        super.finish();
        // A successful registration clears closeLoginPage before calling finish, so on that path
        // only RegisterEventCloseEvent is posted.
        if(closeLoginPage)BusProvider.getInstance().post(new LoginEventCloseEvent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_register_second);

        if (getIntent() != null) {
            phonenumber = getIntent().getStringExtra("phonenumber");
            password = getIntent().getStringExtra("password");
            closeLoginPage = getIntent().getBooleanExtra("goRegister", false);
        }
        // Must run before the start call below, because that call dereferences mLocationClient.
        initBDloc();
        // When nothing is stored under defaultCarForNew, the car IDs stay 0 and carType keeps its
        // layout text.
        defaultCarBean = (DefaultCarBean) Hawk.get(Config.defaultCarForNew);
        //只要上一级有保留默认车，则当前车有默认值显示
        if (defaultCarBean != null) {
            carBrandID = defaultCarBean.carBrandID;
            carModelID = defaultCarBean.carModelID;
            carOriginID = defaultCarBean.carOriginID;
            carSerieID = defaultCarBean.carSerieID;
            carYearID = defaultCarBean.carYearID;
            // The label joins the origin and series names with two spaces, as in "A  B", the same
            // format onReceiverDefaultCar uses.
            setTextandTextColor(carType, String.format("%s  %s", defaultCarBean.carOriginName, defaultCarBean.carSerieName));
        }

        nickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkNonEmpty();
            }
        });
        // The location client is started only here, so after onStop stops it, returning to the
        // screen does not restart it.
        if (!mLocationClient.isStarted()) mLocationClient.start();
        setButtonTheme(complete);
    }

    private void setTextandTextColor(TextView view, String text) {
        view.setText(text);
        // The G2 colour marks a field as filled in, replacing the prompt's styling.
        view.setTextColor(getResources().getColor(R.color.G2));
    }

    /**
     * Enables complete only when the trimmed nickname passes StringUtils.isNickName and none of
     * city, car or sex still shows its exact prompt string. The avatar is not checked here;
     * register rejects that case instead.
     */
    private void checkNonEmpty() {
        complete.setEnabled(
                StringUtils.isNickName(nickName.getText().toString().trim())
                        && !(getString(R.string.Tip_CitySeclect).equals(city.getText().toString())
                        || getString(R.string.TipSelectCar).equals(carType.getText().toString())
                        || getString(R.string.TipSelectSex).equals(sex.getText().toString()))
        );
    }

    //百度地图初始化和设置
    private void initBDloc() {
        // The listener stops the client after its first fix, so the 1000 ms scan span yields one
        // city lookup per start. Address lookup is on so that getCity is filled.
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(new FinishLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void onStop() {
        if (mLocationClient.isStarted()) mLocationClient.stop();
        super.onStop();
    }

    @OnClick({R.id.civIcon, R.id.sexClick, R.id.carSelectClick, R.id.cityClick, R.id.completeClick})
    public void onClick(View v) {
        // Hides the keyboard first so no picker or dialog opens beneath it.
        SystemTool.hideKeyboardSafe(mContext);
        switch (v.getId()) {
            case R.id.civIcon://头像
                // Created lazily on the first avatar tap and then reused. register treats a null
                // here as no avatar chosen.
                if (mHeadSelectUtil == null) mHeadSelectUtil = new HeadSelectUtil(this, civIcon);
                mHeadSelectUtil.showSelectDialog(v, popbg);
                break;
            case R.id.sexClick://性别
                showSexPickDialog(v);
                break;
            case R.id.cityClick:
                // The chosen city returns through onActivityResult under REQUEST_CODE_CITY.
                readyGoForResult(CitySelectsAty.class, REQUEST_CODE_CITY);
                break;
            case R.id.carSelectClick:
                // The chosen car returns as a RegisterCarSelectEvent on the bus, handled by
                // onReceiverDefaultCar.
                BrandSelectAty.addCarForRegister(mContext);
                break;
            case R.id.completeClick:
                register();
                break;
        }
    }

    private DialogUtil mDialogUtil;

    /**
     * Shows a loading dialog, then sends the request only from inside getBitmapUrl's callback, so
     * headUrl is set from the returned path. If the avatar was never tapped, it shows a toast
     * asking for an avatar and dismisses the dialog without sending anything.
     */
    private void register() {
        if (mDialogUtil == null) mDialogUtil = new DialogUtil(mContext, null);
        // The dialog's cancel callback does nothing, so cancelling does not stop an upload or
        // request already under way.
        mDialogUtil.showLoading(dialog -> {
        });
        if (mHeadSelectUtil != null) {
            mHeadSelectUtil.getBitmapUrl(path -> {
                if (!TextUtils.isEmpty(path)) {
                    objectKey = path;
                }
                requestForRegister();
            });
        } else {
            Toast.makeText(this, "请选择头像", Toast.LENGTH_SHORT).show();
            if (mDialogUtil != null) mDialogUtil.dismiss();
        }
    }


    /**
     * Builds the request from the ID fields and the current text of the views, then binds it to
     * this activity with a callback that handles both the reply and network failure.
     */
    private void requestForRegister() {
        RegisterCompleteRequest request = new RegisterCompleteRequest();
        RegisterCompleteRequest.Req req = new RegisterCompleteRequest.Req();
        req.carBrandID = carBrandID;
        req.carModelID = carModelID;
        req.carOriginID = carOriginID;
        req.carSerieID = carSerieID;
        req.carYearID = carYearID;
        req.cityName = city.getText().toString();
        req.nickname = nickName.getText().toString().trim();
        // "男" maps to 1; any other text, "女" included, maps to 2.
        req.sex = sex.getText().toString().equals("男") ? 1 : 2;
        req.headUrl = objectKey;
        // Only an MD5 hash of the password goes into the request, but the plain value is still
        // passed to the next screen or event.
        req.password = CipherUtils.md5(password);
        req.userPhone = phonenumber;
        req.userToken = getToken();
        // Integer.valueOf throws if accountId is not a decimal integer string.
        req.userID = Integer.valueOf(getAccount().accountId);
        req.version = SystemTool.getAppVersionName(mContext);
        request.bind(this)
                .setParam(req)
                .setCallBack(new NetSetter.NetCallback<RegisterCompleteRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, RegisterCompleteRequest.Res response) {
                        // The dialog is dismissed on every outcome, including a null response.
                        if (mDialogUtil != null) mDialogUtil.dismiss();
                        if (response != null && response.code == 200) {
                            // Saves the registered city as the app's city setting for later
                            // screens.
                            if (city != null && city.getText() != null) {
                                CityConfig mCityConfig = new CityConfig(city.getText().toString());
                                Hawk.put(Config.CityConfig, mCityConfig);
                            }
                            // A winning text sends the user to the lottery screen along with the
                            // credentials and winning type. Otherwise a RegiestEvent carries the
                            // credentials with an empty text and type 0.
                            if (response.data != null && response.data.winningText != null) {
                                    Intent intent = new Intent(Register_Second.this, RegistLotteryAty.class);
                                    intent.putExtra("text", response.data.winningText);
                                    intent.putExtra("phoneNumber", phonenumber);
                                    intent.putExtra("password", password);
                                    intent.putExtra("type", response.data.winningType);
                                    startActivity(intent);
                            } else {
                                BusProvider.getInstance().post(new RegiestEvent(phonenumber, password, "", 0));
                            }
                            if (!TextUtils.isEmpty(response.message)) {
                                Toast.makeText(mContext, response.message.trim(), Toast.LENGTH_SHORT).show();
                            }
                            // Cleared so finish skips LoginEventCloseEvent;
                            // RegisterEventCloseEvent is posted after finishing instead.
                            closeLoginPage = false;
                            finish();
                            BusProvider.getInstance().post(new RegisterEventCloseEvent());
                        } else if (response != null && response.code != 200) {
                            Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    private final static int REQUEST_CODE_CITY = 1000;

    /**
     * Opens a full-width, focusable bottom popup and dims the popbg overlay while it is up.
     * Choosing male or female writes the label; cancel leaves it unchanged. Every button closes
     * the popup and re-runs checkNonEmpty.
     */
    private void showSexPickDialog(View anchor) {
        View popuView = LayoutInflater.from(mContext).inflate(R.layout.gender_select_popuwindow, null);
        final PopupWindow popupWindow = new PopupWindow(popuView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A non-null background drawable is what lets an outside touch dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Fades the overlay out however the popup closes: by a button, an outside tap or
                // back.
                popbg.animate().alpha(0)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(300)
                        .start();
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

        // Fades the overlay in only if the popup actually appeared.
        if (popupWindow.isShowing())
            popbg.animate().alpha(1).setInterpolator(new DecelerateInterpolator()).setDuration(300).start();

        // List order sets the index used below: 0 male, 1 female, 2 cancel.
        List<View> views = new ArrayList<>();
        views.add(ButterKnife.findById(popuView, R.id.male));
        views.add(ButterKnife.findById(popuView, R.id.female));
        views.add(ButterKnife.findById(popuView, R.id.cancel));

        ButterKnife.apply(views, (item, index) -> item.setOnClickListener(v -> {
            switch (index) {
                case 0:
                    setTextandTextColor(sex, "男");
                    break;
                case 1:
                    setTextandTextColor(sex, "女");
                    break;
                case 2:
                    break;
            }
            if (popupWindow.isShowing())
                popupWindow.dismiss();
            checkNonEmpty();
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so the avatar picker can continue after a permission prompt.
        if (mHeadSelectUtil != null)
            mHeadSelectUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. The avatar helper sees every one of them, whatever the
        // request code, before the city check.
        if (resultCode == Activity.RESULT_OK) {
            if (mHeadSelectUtil != null) mHeadSelectUtil.onResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE_CITY && resultCode == RESULT_OK) {
                String cityName = data.getStringExtra("city");
                // A missing cityId extra gives -1, and an empty city name leaves the city field
                // unchanged.
                cityId = data.getIntExtra("cityId", -1);
                if (!TextUtils.isEmpty(cityName)) {
                    setTextandTextColor(city, cityName);
                    checkNonEmpty();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the avatar helper release its resources.
        if (mHeadSelectUtil != null) mHeadSelectUtil.onDestroy();
    }

    @Override
    protected String getToolbarTitle() {
        return "完善资料";
    }

    @Subscribe
    public void onReceiverDefaultCar(RegisterCarSelectEvent e) {
        carBrandID = e.carBean.carBrandID;
        carModelID = e.carBean.carModelID;
        carOriginID = e.carBean.carOriginID;
        carSerieID = e.carBean.carSerieID;
        carYearID = e.carBean.carYearID;
        setTextandTextColor(carType, String.format("%s  %s", e.carBean.carOriginName, e.carBean.carSerieName));
        checkNonEmpty();
    }

    /**
     * Ensures the status-bar height is added to the title layout only once, however many times
     * updateSkin runs.
     */
    private boolean isUpdatedHeight = false;

    @Override
    protected void updateSkin(CarSkin carSkin) {
        super.updateSkin(carSkin);
        // No skin, no main skin, or no bound title layout leaves the toolbar as it is.
        if (carSkin == null || carSkin.mainSkin == null) return;
        //设置Toolbar背景
        if (skin_title_fl == null) return;

        int statusHeight = getStatusBarHeight();
        Bitmap bitmap = BitmapFactory.decodeFile(carSkin.mainSkin.bg);
        BitmapDrawable bd = new BitmapDrawable(bitmap);
        // A repeating skin is tiled in both directions instead of stretched.
        if (carSkin.mainSkin.bgRepeat) {
            bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bd.setDither(true);
        }

        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) skin_title_bg.getLayoutParams();
        if (flp != null && !isUpdatedHeight) {
            // For example, with topMargin 0 and a status bar of 24 px, the first call makes it 24
            // and later calls keep it at 24.
            flp.topMargin += statusHeight;
            skin_title_bg.setLayoutParams(flp);
        }

        skin_title_fl.setBackgroundDrawable(bd);

        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) skin_title_fl.getLayoutParams();
        if (llp != null && !isUpdatedHeight) {
            // Grows the title area by the status-bar height so its background also fills the space
            // under the status bar.
            llp.height += statusHeight;
            skin_title_fl.setLayoutParams(llp);
        }
        isUpdatedHeight = true;
    }

    //百度地图回调
    public class FinishLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fills the city only when the fix has a city name; the client stops after this first
            // fix either way. This overwrites any city already in the field.
            if (!TextUtils.isEmpty(bdLocation.getCity())) {
                setTextandTextColor(city, bdLocation.getCity());
            }
            if (mLocationClient.isStarted()) mLocationClient.stop();
        }
    }
}
