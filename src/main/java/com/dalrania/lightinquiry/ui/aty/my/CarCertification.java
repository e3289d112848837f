/*
 * Vehicle certification screen. It shows the status cached in the stored account at once, then
 * refreshes it from the server. The car model arrives as a RegisterCarSelectEvent from the brand
 * picker over the event bus, which BaseActivity registers in onCreate. Submitting needs login, a
 * car and a license; success stores status 1 in the account through Hawk and posts a
 * CAR_CERTIFICATION event. A submit started while logged out is queued with doSomethingAfterLogin
 * and run again when onLoginStatusUpdateShow sees the login.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Event;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.CarCertificationGetRequest;
import com.dalrania.lightinquiry.net.request.CarCertificationRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.aty.car.BrandSelectAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.RegisterCarSelectEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

/**
 * 车辆认证：显示认证状态（0 未认证，1 审核中，2 已认证，3 未通过），选车型（品牌→车系）、填车牌号后提交审核。
 */
public class CarCertification extends BaseActivity {

    TextView statusTv;
    TextView carTv;
    EditText licenseEdit;
    /**
     * 选中的车型，选车前为 null
     */
    DefaultCarBean carBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_car_certification);
        statusTv = (TextView) findViewById(R.id.status_tv);
        carTv = (TextView) findViewById(R.id.car_tv);
        licenseEdit = (EditText) findViewById(R.id.car_license);
        carTv.setOnClickListener(v -> BrandSelectAty.addCarForCarCertification(mContext));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        // The cached status fills the label while loadStatus is in flight; without login no
        // request is made and status 0 is shown.
        if (isLogin()) {
            showStatus(getAccount().carCertificationStatus);
            loadStatus();
        } else {
            showStatus(0);
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "车辆认证";
    }

    private boolean isLogin() {
        return getAccount() != null && getAccount().loginState;
    }

    private void showStatus(int status) {
        String[] texts = {"未认证", "认证审核中，请耐心等待", "已认证", "认证审核未通过，请重新认证"};
        // Any value outside 0 to 3 gives an empty label, for example 4 or -1.
        statusTv.setText(status >= 0 && status < texts.length ? texts[status] : "");
    }

    private void loadStatus() {
        new CarCertificationGetRequest().bind(this)
                .setParam(new CarCertificationGetRequest.Req(getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<CarCertificationGetRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, CarCertificationGetRequest.Res result) {
                        // On any failure the cached status stays; the error argument is not read.
                        if (result != null && result.code == 200 && result.data != null) {
                            saveStatus(result.data.auditingStatus);
                            // The server's plate is filled in only while the field is still empty,
                            // so text the user has already typed is kept.
                            if (!TextUtils.isEmpty(result.data.carLicense) && TextUtils.isEmpty(licenseEdit.getText())) {
                                licenseEdit.setText(result.data.carLicense);
                            }
                        }
                    }
                });
    }

    private void saveStatus(int status) {
        // Called only after a login check, so the stored Account is there; writing it back keeps
        // the status for the next opening.
        Account account = getAccount();
        account.carCertificationStatus = status;
        Hawk.put(Config.Account, account);
        showStatus(status);
    }

    @Override
    @Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
        // Hands the event to BaseActivity.afterExcute with this class, which runs the queued
        // submit once a login started from this screen succeeds.
        super.onLoginStatusUpdateUse(e, mClass);
    }

    /**
     * 品牌、车系页选好车型后发回
     */
    @Subscribe
    public void onCarSelected(RegisterCarSelectEvent e) {
        carBean = e.carBean;
        // Replaced on every pick; the label shows brand, then series.
        carTv.setText(carBean.carBrandName + " " + carBean.carSerieName);
    }

    private void submit() {
        if (!isLogin()) {
            // 先登录，登录成功后再提交
            doSomethingAfterLogin(mContext, null, this::submit, mClass);
            return;
        }
        // Trimmed and upper-cased before checking, so " ab123 " is sent as "AB123".
        String license = licenseEdit.getText().toString().trim().toUpperCase();
        if (carBean == null) {
            Toast.makeText(mContext, "请选择车型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(license)) {
            Toast.makeText(mContext, "请输入车牌号", Toast.LENGTH_SHORT).show();
            return;
        }
        CarCertificationRequest.Req req = new CarCertificationRequest.Req();
        req.userID = getAccount().accountId;
        req.carBrandID = carBean.carBrandID;
        req.carSerieID = carBean.carSerieID;
        req.carLicense = license;
        new CarCertificationRequest().bind(this).setParam(req)
                .setCallBack(new NetSetter.NetCallback<CarCertificationRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, CarCertificationRequest.Res result) {
                        if (result != null && result.code == 200) {
                            Toast.makeText(mContext, result.message, Toast.LENGTH_SHORT).show();
                            // 1 is the under-review entry in showStatus's table.
                            saveStatus(1);
                            // 主页据此刷新保存的认证状态
                            BusProvider.getInstance().post(new Event(Event.CAR_CERTIFICATION));
                        } else {
                            // A null result shows the network-error text; otherwise the server's
                            // message is shown.
                            Toast.makeText(mContext, result == null ? "网络错误" : result.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
