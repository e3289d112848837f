/*
 * Edit screen for a single car passed in as a serialized Car extra. onCreate fills the brand,
 * series and model labels from it, or shows a toast and finishes when the extra is absent. Tapping
 * brand or model opens the matching picker with the same Car and a mode flag for this screen. The
 * activity finishes itself when a CloseAtyFromHome event arrives on the bus.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Car;
import com.dalrania.lightinquiry.ui.aty.home.CarBrandAty;
import com.dalrania.lightinquiry.ui.aty.home.CarSeriesAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.CloseAtyFromHome;
import com.squareup.otto.Subscribe;

public class UpdateCarAty extends BaseActivity {

    @InjectView(R.id.main_contain)
    LinearLayout mContain;
    @InjectView(R.id.brand)
    TextView mBrand;
    @InjectView(R.id.series)
    TextView mSeries;
    @InjectView(R.id.model)
    TextView mModel;
    /**
     * Stays null until onCreate reads the extra; onClick passes it on to the pickers.
     */
    Car car = null;

    /**
     * Stores the Car under the key "car", which onCreate reads back.
     */
    public static void startAty(Context mContext, Car car) {
        Intent intent = new Intent(mContext, UpdateCarAty.class);
        intent.putExtra("car", car);
        mContext.startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        return "编辑爱车";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_updatecar);
        Intent intent = getIntent();
        // Without the extra the screen has nothing to edit, so it closes right after the toast.
        if (intent != null && intent.getSerializableExtra("car") != null){
            car = (Car) intent.getSerializableExtra("car");
            mBrand.setText(car.brandName);
            mModel.setText(car.modelName);
            mSeries.setText(car.seriesName);
        }else{
            Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @OnClick({R.id.brand, R.id.model, R.id.series})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.brand:
                //品牌
                CarBrandAty.startAty(mContext, car, CarBrandAty.fromUpdateCarAty);
                break;
            case R.id.series:
                //系列
                break;
            case R.id.model:
                //型号
                CarSeriesAty.startAty(mContext, car, CarSeriesAty.fromUpdateCarAtyDirect);
                break;
        }
    }

    /**
     * Lets another screen close this one by posting CloseAtyFromHome.
     */
    @Subscribe
    public void closeAtyFromOther(CloseAtyFromHome home) {
        finish();
    }
}
