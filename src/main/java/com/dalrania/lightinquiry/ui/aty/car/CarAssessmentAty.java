/*
 * Collects the inputs for a car valuation (city, car model, registration month and mileage) and
 * sends them in a WebCarAssessmentNewRequest whose returned data is opened in SpoilWebviewAty. The
 * form is inflated into the inherited aboveLayout, and four views in it are wired to the
 * onClick(View) switch. The city arrives through onActivityResult from WebCitySelectsAty. The car
 * model arrives as an Otto WebCarSelectEvent, which also supplies the year range that the
 * registration-month picker needs. reqAssessment reads the fields held by these paths, checks them
 * in order, and only then sends the request.
 */
package com.dalrania.lightinquiry.ui.aty.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.daimajia.slider.library.SliderLayout;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.WebCarAssessmentNewRequest;
import com.dalrania.lightinquiry.ui.aty.car.WebCar.WebBrandSelectAty;
import com.dalrania.lightinquiry.ui.aty.car.WebCar.WebCitySelectsAty;
import com.dalrania.lightinquiry.ui.aty.home.SpoilWebviewAty;
import com.dalrania.lightinquiry.ui.event.WebCarSelectEvent;
import com.dalrania.lightinquiry.ui.widget.materialdialog.DialogUtil;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

public class CarAssessmentAty extends RecyclerAty implements View.OnClickListener {
    private SliderLayout mAdLayout;

    private TextView cityTV;
    private TextView carType;
    private TextView carLicenseTimeTV;
    private Button completeClick;
    private EditText travelMileageET;

    /**
     * Brand, model and series IDs are copied from the last WebCarSelectEvent and stay 0 until one
     * arrives.
     */
    private int carBrandID, carModelID, carSerieID, carYearID, carOriginID;
    private String mCarDetailName;
    private DialogUtil mDialogUtil;

    /**
     * Registration-year bounds from the selected car, held as strings; isSelectedCar tests them
     * and the picker parses them with Integer.parseInt.
     */
    private String min_reg_year, max_reg_year;

    private final static int REQUEST_CODE_CITY = 0x64;
    /**
     * Filled from the city result extras; a missing "cityId" extra gives -1.
     */
    private int cityID;
    private String proviceID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecycler();
    }

    /**
     * Hides the inherited list layouts and shows the inflated valuation form in aboveLayout
     * instead.
     */
    private void initRecycler() {
        //隐藏recycler
        recycler.setVisibility(View.GONE);
        aboveLayout.setVisibility(View.VISIBLE);
        belowLayout.setVisibility(View.GONE);
        View view = View.inflate(this, R.layout.item_car_assessment, null);
        mAdLayout = (SliderLayout) inject(view, R.id.banner_view_pager);


        cityTV = (TextView) inject(view, R.id.middle_content_tv);
        carType = (TextView) inject(view, R.id.middle_content_tv_car_type);
        carLicenseTimeTV = (TextView) inject(view, R.id.middle_content_tv_car_license_time);
        completeClick = (Button) inject(view, R.id.completeClick);//估值
        travelMileageET = (EditText) inject(view, R.id.middle_content_tv_travel_mileage);

        // Each listed id must exist in item_car_assessment, because inject returns the
        // findViewById result and setOnClickListener is called on it directly.
        onClick(view, R.id.completeClick, R.id.item_layout_car_license_time, R.id.item_layout_car_type,
                R.id.item_layout_city);
        aboveLayout.addView(view);
        setButtonTheme(completeClick);

    }


    @Override
    protected boolean isFitSystemWindows() {
        return true;
    }

    private View inject(View paren, int id) {
        return paren.findViewById(id);
    }


    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.car_assessment);
    }


    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        // The toolbar's right text button opens the valuation record screen.
        return OnToolBarRightObject.getInstance(getResources().getString(R.string.valuation_record), v -> {
            readyGo(CarValuationRecordAty.class);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CITY:
                if (resultCode == Activity.RESULT_OK) {
                    // The result is applied only if a non-null "city" extra is present, so a
                    // cancelled or empty result keeps the earlier city and IDs.
                    if (data != null && data.getStringExtra("city") != null && cityTV != null) {
                        String city = data.getStringExtra("city");
                        cityID = data.getIntExtra("cityId", -1);
                        proviceID = data.getStringExtra("provid");
                        cityTV.setText(city);
                    }
                }
                break;
        }
    }

    /**
     * Otto handler for a chosen car; it replaces the car IDs, the display name and the
     * registration-year range.
     */
    @Subscribe
    public void onReceiverDefaultCar(WebCarSelectEvent e) {
        carBrandID = e.carBean.carBrandID;
        carModelID = e.carBean.carModelID;
        carSerieID = e.carBean.carSerieID;
        mCarDetailName = e.carBean.carModelName;
        min_reg_year = e.carBean.min_reg_year;
        max_reg_year = e.carBean.max_reg_year;
        carType.setText(mCarDetailName == null ? "" : mCarDetailName);
        // Sets the registration text back to the hint string, because a month picked for the
        // previous car may fall outside the new year range.
        carLicenseTimeTV.setText(R.string.car_license_time_hint);
    }

    /**
     * Varargs helper that registers this activity as the click listener for every given id inside
     * parent.
     */
    public void onClick(View parent, int... resId) {
        for (int res : resId) {
            inject(parent, res).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.completeClick:
                //估值结果在 WebView 中展示
                reqAssessment();
                break;
            case R.id.item_layout_city://城市
                readyGoForResult(WebCitySelectsAty.class, REQUEST_CODE_CITY);
                break;
            case R.id.item_layout_car_type:
                WebBrandSelectAty.addCarForRegister(mContext);
                break;
            case R.id.item_layout_car_license_time://上牌时间 依赖于数据 对车型的获取
                // The picker cannot be bounded without min_reg_year and max_reg_year, so a car
                // must be chosen first.
                if (!isSelectedCar()) {
                    Toast.makeText(this, R.string.car_assessment_select_car_type, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog helper is created lazily on first use and reused afterwards.
                if (mDialogUtil == null) {
                    mDialogUtil = new DialogUtil(mContext, null);
                }
                int startYear = Integer.parseInt(min_reg_year);
                int endYear = Integer.parseInt(max_reg_year);
                mDialogUtil.showDialogYearMonth(startYear, endYear, (year, month) -> {
                    if (carLicenseTimeTV != null) {
                        // Pads single-digit months to match the "yyyy-MM" form sent as regDate:
                        // year 2014, month 8 gives "2014-08", and month 11 gives "2014-11".
                        if (month < 10) {
                            carLicenseTimeTV.setText(year + "-0" + month);
                        } else {
                            carLicenseTimeTV.setText(year + "-" + month);
                        }
                    }
                });
                break;
        }
    }

    /**
     * True only when both year bounds are non-empty, which happens only after a WebCarSelectEvent
     * has supplied them.
     */
    private boolean isSelectedCar() {
        return !TextUtils.isEmpty(min_reg_year) && !TextUtils.isEmpty(max_reg_year);
    }

    //条件：车型id 城市id 公里数 上牌时间 用户id
    private void reqAssessment() {//估值
        try {
            WebCarAssessmentNewRequest request = new WebCarAssessmentNewRequest();
            WebCarAssessmentNewRequest.Req lReq = new WebCarAssessmentNewRequest.Req();
            lReq.brandId = carBrandID;
            lReq.modelId = carModelID;
            lReq.seriesId = carSerieID;
            lReq.cityId = cityID;
            lReq.provId = proviceID;

            // Checks city, then registration time, then mileage; the first empty field shows a
            // toast and returns before any request is built or sent.
            if (TextUtils.isEmpty(cityTV.getText())) {
                Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
                return;
            } else {
                lReq.cityName = cityTV.getText().toString();
            }
            if (TextUtils.isEmpty(carLicenseTimeTV.getText())) {
                Toast.makeText(this, "请选择上牌时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(travelMileageET.getText())) {
                Toast.makeText(this, "请输入公里数", Toast.LENGTH_SHORT).show();
                return;
            }
            lReq.regDate = carLicenseTimeTV.getText().toString();//"2014-08"
            lReq.mile = travelMileageET.getText().toString().trim();
            // userId is set only when Hawk holds a stored Account, but its value is read through
            // getAccount() rather than from the local variable.
            Account account = Hawk.get(Config.Account);
            if (account != null) {
                lReq.userId = getAccount().accountId;
            }
            // The callback ignores the VolleyError; it opens the web page titled "车辆估值" only when
            // the response is non-null, code is 200 and data is non-null.
            request.bind(this).setParam(lReq).setCallBack((VolleyError error, Object response) -> {
                WebCarAssessmentNewRequest.Res res = (WebCarAssessmentNewRequest.Res) response;
                try {
                    if (res != null && res.code == 200 && res.data != null) {
                        SpoilWebviewAty.startAty(this, res.data, "车辆估值");
                    }
                } catch (Exception ex) {
                    // Any exception while casting or opening the page is only printed, so a bad
                    // response leaves the user on this screen.
                    ex.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
