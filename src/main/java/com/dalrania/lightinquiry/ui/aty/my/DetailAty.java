/*
 * Shows and edits the signed-in user's profile: nickname, gender, city, bound phone, password
 * state and avatar. onResume re-reads the stored user bean and account from Hawk and fills the
 * views, so whatever is stored there is shown again each time the screen returns. Row taps go
 * through onclick, which either opens another screen or, for the avatar, hands the pick to
 * HeadSelectUtil; the chosen path is uploaded and the returned URL is then submitted as the new
 * photo. Other screens' changes arrive over the Otto bus at the @Subscribe methods. Gender changes
 * go through a bottom popup that calls the server before updating the view and the stored bean.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.net.bean.UploadImageBean;
import com.dalrania.lightinquiry.frame.ui.activity.UnBundingPhoneActivity;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.HeadUpRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.aty.car.DesignHeadAty;
import com.dalrania.lightinquiry.ui.aty.home.ScoreRecordAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.BindPhoneEvent;
import com.dalrania.lightinquiry.ui.event.NickNameEvent;
import com.dalrania.lightinquiry.ui.event.PhotoHeadFileEvent;
import com.dalrania.lightinquiry.ui.event.ResetMenuLeftEvent;
import com.dalrania.lightinquiry.ui.event.UpdateUserHeadEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.widget.PhoneTextView;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.head.HeadSelectUtil;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

public class DetailAty extends BaseActivity {

    @InjectView(R.id.main_contain)
    LinearLayout mContain;
    @InjectView(R.id.IntegralMiddle)
    TextView mIntegralMiddle;
    @InjectView(R.id.nickNameMiddle)
    TextView mNickNameMiddle;
    @InjectView(R.id.bindPhoneMiddle)
    PhoneTextView mBindPhoneMiddle;
    @InjectView(R.id.ItemRight)
    ImageView ItemRight;
    @InjectView(R.id.IntegralRight)
    Button IntegralRight;
    @InjectView(R.id.genderlayout)
    LinearLayout genderlayout;
    @InjectView(R.id.gender)
    TextView gender;
    @InjectView(R.id.popbg)
    TextView popbg;
    @InjectView(R.id.city)
    TextView city;
    @InjectView(R.id.pwd_tip)
    TextView pwdTip;

    public int retryUploadCount = 0;

    public static final int MAXRETRYCOUNT = 3;
    /**
     * Created lazily on the first avatar tap and set back to null after a successful head URL
     * update, so every lifecycle and result hook checks it for null first.
     */
    private HeadSelectUtil mHeadSelectUtil;
    /**
     * Bound phone number, empty when none. It gates the password change and picks the bind-phone
     * branch. It is set from the stored user and replaced by BindPhoneEvent.
     */
    private String mPhone;
    /**
     * User as stored in Hawk under "user_msg". It is null when nothing is stored, and in that case
     * initData leaves the views with their layout text.
     */
    private LoginBean.DataBean userBean;

    /**
     * Plain launch with no extras; the screen loads everything it shows from Hawk.
     */
    public static void startAty(Context ctx) {
        Intent intent = new Intent(ctx, DetailAty.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_detail);
        // The upload dialog is built once here and reused by every upload and head update.
        initDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Fills the profile rows from the stored user. Sex 0 shows 男 (male) and any other value shows
     * 女 (female). An empty mobile shows 未绑定 (not bound), the avatar is loaded at 36dp square, and
     * an empty address falls back to 深圳 (Shenzhen).
     */
    private void initData() {
        userBean = (LoginBean.DataBean) Hawk.get("user_msg");
        if (userBean != null) {
            mNickNameMiddle.setText(userBean.getUsername());
            if (userBean.getSex() == 0) {
                gender.setText("男");
            } else {
                gender.setText("女");
            }
            mPhone = userBean.getMobile();
            if (TextUtils.isEmpty(mPhone)) {
                mBindPhoneMiddle.setText("未绑定");
            } else {
                // The number is shown in full here, while SubPhoneEvent shows a masked form; the
                // next onResume replaces the masked text with this one.
                mBindPhoneMiddle.setText(mPhone);
            }
            if (!TextUtils.isEmpty(userBean.getPhoto())) {
                Glide.with(this)
                        .load(userBean.getPhoto())
                        .override(DensityUtils.dip2px(this, 36), DensityUtils.dip2px(this, 36))
                        .into(ItemRight);
            }
            city.setText(TextUtils.isEmpty(userBean.getAddress()) ? "深圳" : userBean.getAddress());
        }
    }

    /**
     * Declared as AlertDialog but holds a ProgressDialog. uploadUserImage shows it, and the upload
     * callbacks or updateHeadUrl dismiss it.
     */
    AlertDialog mProgressDialog;

    public void initDialog() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCancelable(true);
        // Back cancels the dialog, which stops network work through stopNet; touches outside the
        // dialog do not cancel it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage("图片正在上传请稍后");
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                stopNet();
            }
        });
    }

    @Override
    protected String getToolbarTitle() {
        return "";
    }

    private void initCity(String city_) {
        city.setText(city_);
    }

    @Override
    protected String getSharePreferenceName() {
        return Config.Account;
    }

    /**
     * Single handler for the six profile rows, dispatched by view id.
     */
    @OnClick({R.id.nickName, R.id.headLayout, R.id.changePassword, R.id.bindPhone, R.id.Integral, R.id.citylayout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.nickName:
                ChangeNickNameAty.startAty(mContext);
                break;
            case R.id.headLayout:
                // Marks the coming upload as started by a user tap; uploadUserImage ignores paths
                // that arrive without this flag.
                isFromClick = true;
                // 选择图片
                if (mHeadSelectUtil == null) {
                    // The helper and its path listener are made once and reused, so later taps
                    // only reopen the select dialog.
                    mHeadSelectUtil = new HeadSelectUtil(this, ItemRight);
                    mHeadSelectUtil.setOnImageGetPathListener(new HeadSelectUtil.OnImageGetPathListener() {
                        @Override
                        public void onImageGetPath(String path) {
                            uploadUserImage(path);
                        }
                    });
                }
                mHeadSelectUtil.showSelectDialog(view, popbg);
                break;
            case R.id.bindPhone:
                // There are three cases. A bound phone on an account without an open_id only shows
                // that the phone is already bound. A bound phone with an open_id opens
                // UnBundingPhoneActivity to change the number. No bound phone opens BindPhoneAty.
                // The && tests mPhone first, so userBean is read only when a phone is bound.
                if (!TextUtils.isEmpty(mPhone) && TextUtils.isEmpty(userBean.getOpen_id())) {
                    Toast.makeText(mContext, "该帐号已绑定手机号", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(mPhone) && !TextUtils.isEmpty(userBean.getOpen_id())) {
                    //第三方账号用户绑定手机后，变更绑定的手机号
                    Intent intent = new Intent();
                    intent.setClass(this, UnBundingPhoneActivity.class);
                    intent.putExtra("phone", userBean.getMobile());
                    intent.putExtra("id", userBean.getId());
                    startActivity(intent);
                } else {
                    //绑定手机
                    BindPhoneAty.startAty(mContext, mPhone);
                }
                break;
            case R.id.changePassword:
                // Changing the password needs a bound phone, which is passed on to
                // ChangePassWordAty.
                if (TextUtils.isEmpty(mPhone)) {
                    Toast.makeText(mContext, "绑定手机号码后才可修改密码", Toast.LENGTH_SHORT).show();
                } else {
                    //密码
                    ChangePassWordAty.startAty(mContext, mPhone);
                }
                break;
            case R.id.Integral:
                Intent intent = new Intent(mContext, ScoreRecordAty.class);
                startActivity(intent);
                break;
            case R.id.citylayout:
                // Request code 10 is matched in onActivityResult, which reads the chosen city from
                // the "city" extra.
                readyGoForResult(CitySelectsAty.class,10);
                break;
        }
    }


    /**
     * Set by the avatar row tap and cleared by the first upload it triggers, so one tap leads to
     * at most one upload.
     */
    boolean isFromClick = false;

    // 上传头像图片，成功后再提交新头像地址
    private void uploadUserImage(String path) {
        if (!isFromClick) {
            return;
        }
        isFromClick = false;
        // Cleared so that a URL from an earlier upload is never resubmitted when this upload
        // yields none.
        imageUrl = null;
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent in a multipart part named "file" under its own file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mProgressDialog.show();
        // The upload runs in two steps. onNext keeps the returned URL when error is 0. onCompleted
        // runs after onNext and submits that URL as the user's photo. The dialog stays up across
        // both steps.
        Net.getUserApiIml().uploadUserImage(body, new Subscriber<UploadImageBean>() {
            @Override
            public void onCompleted() {
                // imageUrl stays null when error was 1 or any other value, so nothing is
                // submitted.
                if (imageUrl != null) {
                    Net.getUserApiIml().modifyUserImage(userBean.getId(), imageUrl, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                        @Override
                        public void onNext(NetBean netBean) {
                            Toast.makeText(mContext, netBean.info, Toast.LENGTH_SHORT).show();
                            mProgressDialog.dismiss();
                            // Only code 200 writes the new photo into the stored bean; the toast
                            // shows the server's info text either way.
                            if (netBean.code == 200) {
                                userBean.setPhoto(imageUrl);
                                Hawk.put("user_msg", userBean);
                            }
                        }
                    }));
                }
            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
                Toast.makeText(mContext, "头像上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                // error 1 ends the flow here with the server's message.
                if (uploadImageBean.error == 1) {
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, uploadImageBean.message, Toast.LENGTH_SHORT).show();
                } else if (uploadImageBean.error == 0) {
                    imageUrl = uploadImageBean.url;
                }
            }
        });
    }


    /**
     * Carries the uploaded URL from onNext to onCompleted of the same upload.
     */
    private String imageUrl;

    //头像设计
    public static final int REQUEST_IMAGE = 20;

    public void onGoDesignHead() {
        Intent designHead = new Intent(mContext, DesignHeadAty.class);
        startActivityForResult(designHead, REQUEST_IMAGE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and that includes the call to super. Request 10 sets
        // the city, and every OK result is also passed to the head helper when one exists.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                if (data != null) {
                    initCity(data.getStringExtra("city"));
                }
            }
            if (mHeadSelectUtil != null) {
                mHeadSelectUtil.onResult(requestCode, resultCode, data);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the head helper when one exists.
        if (mHeadSelectUtil != null) {
            mHeadSelectUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHeadSelectUtil != null) {
            mHeadSelectUtil.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHeadSelectUtil != null) {
            // Asks the head helper for a network path; a non-empty path is submitted through
            // updateHeadUrl.
            mHeadSelectUtil.getBitmapUrl(new HeadSelectUtil.OnUploadListener() {
                @Override
                public void result(String netPath) {
                    if (!TextUtils.isEmpty(netPath)) {
                        updateHeadUrl(netPath);
                    }
                }
            });
        }
        // A hasSetPassword value of 1 shows the not_set string, and any other value clears the
        // tip. A missing account leaves the tip unchanged.
        Account account = Hawk.get(Config.Account) == null ? null : (Account) Hawk.get(Config.Account);
        if (account != null) {
            if (account.hasSetPassword==1) {
                pwdTip.setText(R.string.not_set);
            }else {
                pwdTip.setText("");
            }
        }
        // The stored user is re-read on every resume, which overwrites rows set by events, such as
        // the masked phone.
        initData();
    }

    /**
     * 修改头像
     *
     * @param url 地址
     */
    private void updateHeadUrl(String url) {
        if (mHeadSelectUtil == null) {
            return;
        }
        // The helper is torn down before the request. On code 200 it is also dropped, so the next
        // avatar tap builds a new one and onResume stops querying it.
        mHeadSelectUtil.onDestroy();
        HeadUpRequest request = new HeadUpRequest(mContext);
        request.setParameter(new HeadUpRequest.HeadUpReq(getAccount().accountId, url));
        request.setLog(true);
        request.setCallbacks(new NetHelper.NetCallback() {
            @Override
            public void onCompleted(VolleyError error, Object result) {
                // A null result dismisses the dialog, and a non-200 result changes nothing. On
                // 200, res.data becomes the account's head URL in Hawk, and two bus events ask for
                // the side menu and the head image to refresh.
                HeadUpRequest.HeadUpRes res = (HeadUpRequest.HeadUpRes) result;
                if (res != null) {
                    if (200 == res.code) {
                        mHeadSelectUtil = null;
                        Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
                        Account a = getAccount();
                        a.accountHeadUrl = res.data;
                        Hawk.put(Config.Account, a);
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        //刷新侧滑菜单
                        BusProvider.getInstance().post(new ResetMenuLeftEvent());
                        // 刷新头像
                        BusProvider.getInstance().post(new UpdateUserHeadEvent());
                    }
                } else {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            }
        });
    }


    /*
        通知
     */
    //订阅者
    @Subscribe
    public void SubNickEvent(NickNameEvent event) {
        // An empty nickname is ignored. Otherwise the row is updated and ResetMenuLeftEvent asks
        // the side menu to refresh.
        if (!TextUtils.isEmpty(event.nickName)) {
            mNickNameMiddle.setText(event.nickName);
            BusProvider.getInstance().post(new ResetMenuLeftEvent());
        }
    }

    //订阅者
    @Subscribe
    public void SubPhoneEvent(BindPhoneEvent event) {
        if (!TextUtils.isEmpty(event.phonenumber)) {
            mPhone = event.phonenumber;
            // Masks the middle digits for display: 12345678901 gives 123 + ***** + 901 =
            // 123*****901. The number needs at least 11 characters or substring throws, and
            // characters past the eleventh are dropped.
            String beforePhone = event.phonenumber.substring(0, 3);
            String afterPhone = event.phonenumber.substring(8, 11);
            String phoneReplace = beforePhone + "*****" + afterPhone;
            mBindPhoneMiddle.setText(phoneReplace);
            BusProvider.getInstance().post(new ResetMenuLeftEvent());
        }
    }

    @Subscribe
    public void SubPhotoChange(PhotoHeadFileEvent event) {
        if (event.headUrl != null) {
            // Skips both reading from and storing into Picasso's memory cache, so a new image at
            // the same URL is fetched again.
            Picasso.with(mContext).load(event.headUrl).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(ItemRight);
        }
    }

    /**
     * Shows a bottom popup with male, female and cancel options while fading popbg in over 300 ms;
     * dismissing the popup fades it out again.
     */
    public void genderOnclick(View v) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.gender_select_popuwindow, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Gives the window an empty background, which works with setOutsideTouchable so that
        // touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popbg.animate().alpha(0.0f).
                        setInterpolator(new AccelerateInterpolator()).
                        setDuration(300).
                        start();
            }
        });
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // The fade-in starts only once the window is actually showing.
        if (popupWindow.isShowing()) {
            popbg.animate().alpha(1.0f).setInterpolator(new DecelerateInterpolator())
                    .setDuration(300).start();
        }
        final TextView male = (TextView) inflate.findViewById(R.id.male);
        final TextView female = (TextView) inflate.findViewById(R.id.female);
        final TextView cancel = (TextView) inflate.findViewById(R.id.cancel);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel has no case and only dismisses the popup. The picked option turns yellow
                // and the other takes the theme colour, then ChangeSex sends 0 for male or 1 for
                // female.
                switch (view.getId()){
                    case R.id.male:
                        male.setTextColor(Color.YELLOW);
                        female.setTextColor(DetailAty.this.mContext.getResources().getColor(R.color.dalrania_material_500));
                        ChangeSex(0);
                        break;
                    case R.id.female:
                        male.setTextColor(DetailAty.this.mContext.getResources().getColor(R.color.dalrania_material_500));
                        female.setTextColor(Color.YELLOW);
                        ChangeSex(1);
                        break;
                }
                popupWindow.dismiss();
            }
        };
        male.setOnClickListener(onClickListener);
        female.setOnClickListener(onClickListener);
        cancel.setOnClickListener(onClickListener);
    }

    private void ChangeSex(final int sex) {
        LoginBean.DataBean user = userBean;
        // Without a stored user there is no id to send, so the screen closes.
        if (user==null) {
            Toast.makeText(mContext, "登录异常", Toast.LENGTH_SHORT).show();
            DetailAty.this.finish();
        }else {
            Net.getUserApiIml().modifyUserSex(user.getId(), sex, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null){
                @Override
                public void onNext(NetBean netBean) {
                    Toast.makeText(DetailAty.this.mContext, netBean.info, Toast.LENGTH_SHORT).show();
                    // The gender row and the stored bean change only after the server answers 200,
                    // using the same mapping as initData: 0 shows 男 and any other value shows 女.
                    if (netBean.code == 200) {
                        if (sex==0) {
                            gender.setText("男");
                        }else {
                            gender.setText("女");
                        }
                        userBean.setSex(sex);
                        Hawk.put("user_msg", userBean);
                    }
                }


            }));
        }
    }

}
