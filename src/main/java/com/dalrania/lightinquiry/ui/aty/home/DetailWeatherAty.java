/*
 * Shows one city's weather: today's conditions and indices, local fuel prices and a two-day
 * forecast. onCreate binds the views, picks a city and calls getData. getData sends a cached
 * request and passes a 200 reply to setText, or falls back to showEmptyData. Tapping the city name
 * opens a city picker with request code 10, and onActivityResult reloads with the chosen city.
 * setText also posts a RequestWeatherEvent on the bus and has Picasso load the three day icons.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CityConfig;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.DetailWeatherRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.aty.my.CitySelectsAty;
import com.dalrania.lightinquiry.ui.base.BaseFragmentActivity;
import com.dalrania.lightinquiry.ui.event.RequestWeatherEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.view.WeatherBgView;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

/**
 * 天气详情
 */
public class DetailWeatherAty extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Passes the city as the "cityName" extra, which onCreate reads; an empty or null value leaves
     * the default in place.
     */
    public static void startAty(Context ctx, String cityName) {
        Intent intent = new Intent(ctx, DetailWeatherAty.class);
        intent.putExtra("cityName", cityName);
        ctx.startActivity(intent);
    }

    /**
     * Default city name on this screen, requested when neither Hawk nor the starter names one.
     */
    public String cityName = "深圳市";

    private RelativeLayout mTitleLayout;

    private WeatherBgView mWeatherBgView;
    private ImageView mBackIV;
    private TextView mCityTV;

    private TextView mWeekDayIV;

    private TextView mOil90TV;
    private TextView mOil93TV;
    private TextView mOil97TV;
    private TextView mOil00TV;

    private ImageView mTodayIV;

    private TextView mTodayTempeTV;
    private TextView mTodayDesTV;
    private TextView mTodayTempeNumTV;

    private TextView mTodayXiCheTV;
    private TextView mTodayLvYouTV;
    private TextView mTodayZiXianTV;

    private ImageView mToday2IV;
    private ImageView mToday3IV;

    private TextView mToday2HightTV;
    private TextView mToday2MinTV;
    private TextView mToday2DesTV;

    private TextView mToday3HightTV;
    private TextView mToday3MinTV;
    private TextView mToday3DesTV;

    /**
     * Unit label beside today's temperature; it is visible only while weather data is on screen.
     */
    private TextView unit;


    private View mLine1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_detail_weather_);
        initViews();

        // The starter's city stands in for the default; a located city overrides it, and a saved
        // user city overrides both, so they are read in that order.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("cityName"))) {
            cityName = getIntent().getStringExtra("cityName");
        }
        String locatedCity = Hawk.get(Config.LocationCity);
        if (!TextUtils.isEmpty(locatedCity)) {
            mCityTV.setText(locatedCity);
            cityName = locatedCity;
        }

        CityConfig userconfig = Hawk.get(Config.CityConfig);

        if (userconfig != null && !TextUtils.isEmpty(userconfig.cityName)) {
            mCityTV.setText(userconfig.cityName);
            cityName = userconfig.cityName;
        }

        // Uses the saved user city if set, else the located city, else the starter's city, else
        // the default.
        getData(cityName);
    }

    /**
     * Looks up every view once, and all other methods use these fields, so it must run after
     * setContentView and before getData.
     */
    private void initViews() {
        mTitleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        // Below KitKat the title bar gets no padding; from KitKat on, its top margin is set to the
        // status bar height so the title starts below the status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mTitleLayout.setPadding(0, 0, 0, 0);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTitleLayout.getLayoutParams();
            lp.topMargin = getStatusBarHeight();
            mTitleLayout.setLayoutParams(lp);
        }

        mBackIV = (ImageView) findViewById(R.id.back_iv);
        mCityTV = (TextView) findViewById(R.id.weather_city_tv);
        mWeekDayIV = (TextView) findViewById(R.id.weather_week_day);
        mOil90TV = (TextView) findViewById(R.id.oil_text_90);
        mOil93TV = (TextView) findViewById(R.id.oil_text_93);
        mOil97TV = (TextView) findViewById(R.id.oil_text_97);
        mOil00TV = (TextView) findViewById(R.id.oil_text_00);
        mTodayIV = (ImageView) findViewById(R.id.today_weather_icon_tv);
        mTodayTempeTV = (TextView) findViewById(R.id.today_weather_value_tv);
        mTodayDesTV = (TextView) findViewById(R.id.today_weather_detail_tv);
        mTodayTempeNumTV = (TextView) findViewById(R.id.today_weather_temperature_tv);
        mTodayXiCheTV = (TextView) findViewById(R.id.washcar_tv);
        mTodayLvYouTV = (TextView) findViewById(R.id.tourism_tv);
        mTodayZiXianTV = (TextView) findViewById(R.id.sunnine_tv);
        mToday2IV = (ImageView) findViewById(R.id.today_2_iv);
        mToday3IV = (ImageView) findViewById(R.id.today_3_iv);
        mToday2HightTV = (TextView) findViewById(R.id.today_2_max_tv);
        mToday2MinTV = (TextView) findViewById(R.id.today_2_min_tv);
        mToday2DesTV = (TextView) findViewById(R.id.today_2_des_tv);
        mToday3HightTV = (TextView) findViewById(R.id.today_3_max_tv);
        mToday3MinTV = (TextView) findViewById(R.id.today_3_min_tv);
        mToday3DesTV = (TextView) findViewById(R.id.today_3_des_tv);
        mWeatherBgView = (WeatherBgView) findViewById(R.id.weather_bg_view);

        mLine1 = findViewById(R.id.line_one);

        mBackIV.setOnClickListener(this);
        mCityTV.setOnClickListener(this);

        // Loads the thin Roboto font from assets and applies it to today's large temperature and
        // its unit.
        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Thin.ttf");
        mTodayTempeTV.setTypeface(customFont);

        unit = (TextView) findViewById(R.id.today_weather_value_unit_tv);
        unit.setTypeface(customFont);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10 is the request code onClick passes when opening CitySelectsAty; a result with no
        // "city" extra is ignored, so the screen keeps its current city.
        if (10 == requestCode) {
            if (data != null) {
                if (data.getStringExtra("city") != null) {
                    getData(data.getStringExtra("city"));
                }
            }
        }
    }

    /**
     * The requested name goes on the city label before any reply arrives, and setText later reads
     * that same name back from the label for its bus event.
     */
    private void getData(final String cityName) {
        mCityTV.setText(cityName);

        DetailWeatherRequest request = new DetailWeatherRequest();
        // With caching on, the callback's shown flag keeps a later null reply from blanking
        // weather that an earlier reply already showed.
        request.bind(this)
                .setParam(new DetailWeatherRequest.Req(cityName))
                .setCache(true)
                .setCallBack(new NetSetter.NetCallback() {
                    // Set once this city's weather is shown, the cached copy included.
                    boolean shown;

                    @Override
                    public void onCompleted(VolleyError e, Object o) {
                        DetailWeatherRequest.Res res = (DetailWeatherRequest.Res) o;
                        // A null response clears the screen unless this city's cached weather is
                        // already shown, and shows no toast. A non-200 response clears the screen
                        // and toasts the server message.
                        if (res != null && res.code == 200) {
                            shown = true;
                            setText(res);
                        } else {
                            if (res != null || !shown) showEmptyData();
                            if (res != null) {
                                Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * A reply with code 200 can still carry a failed inner result, so only data.resultCode 200
     * fills the screen and anything else clears it.
     */
    private void setText(final DetailWeatherRequest.Res res) {
        if (200 != res.data.resultCode) {
            showEmptyData();
        } else {
            mWeatherBgView.hideEmpty();

            unit.setVisibility(View.VISIBLE);
            mLine1.setVisibility(View.VISIBLE);
            // substring(5) drops the first five characters of the date, so a ten-character date
            // keeps its last five, followed by two spaces and the week text; an empty date leaves
            // the label blank.
            mWeekDayIV.setText(TextUtils.isEmpty(res.data.date) ? "" : res.data.date.substring(5) + "  " + res.data.week);

            //洗车 旅游 紫外线
            mTodayXiCheTV.setText(String.format("%s洗车", res.data.washIndex));
            mTodayLvYouTV.setText(String.format("%s旅游", res.data.travelIndex));
            mTodayZiXianTV.setText(String.format("紫外线%s", res.data.uvIndex));

            //油钱
            if (res.data.oilPrices != null) {
                String b90 = res.data.oilPrices.b90;
                String b93 = res.data.oilPrices.b93;
                String b97 = res.data.oilPrices.b97;
                String b0 = res.data.oilPrices.b0;
                // For these two cities the 90, 93 and 97 prices are cut to the text after the
                // full-width colon, while b0 is never cut; afterColon shows the example.
                if ("北京市".equals(res.data.city) || "上海市".equals(res.data.city)) {
                    b90 = afterColon(res.data.oilPrices.b90);
                    b93 = afterColon(res.data.oilPrices.b93);
                    b97 = afterColon(res.data.oilPrices.b97);
                }

                // Each of the four prices follows the same rule: an empty or null price shows
                // "暂无", otherwise the value gets the 元 suffix.
                if (TextUtils.isEmpty(b90)) {
                    mOil90TV.setText("暂无");
                } else {
                    mOil90TV.setText(String.format("%s元", b90));
                }

                if (TextUtils.isEmpty(b93)) {
                    mOil93TV.setText("暂无");
                } else {
                    mOil93TV.setText(String.format("%s元", b93));
                }

                if (TextUtils.isEmpty(b97)) {
                    mOil97TV.setText("暂无");
                } else {
                    mOil97TV.setText(String.format("%s元", b97));
                }

                if (TextUtils.isEmpty(b0)) {
                    mOil00TV.setText("暂无");
                } else {
                    mOil00TV.setText(String.format("%s元", b0));
                }
            }

            //今日
            mTodayTempeTV.setText(String.format("%s", res.data.temp));
            mTodayTempeNumTV.setText(res.data.temperature);
            mTodayDesTV.setText(res.data.weather + "  " + res.data.wind);
            //明天
            if (!TextUtils.isEmpty(res.data.tomorrow.temperature) && res.data.tomorrow.temperature.contains("~")) {
                mToday2HightTV.setText(res.data.tomorrow.temperature.split("~")[1]);
                mToday2MinTV.setText(res.data.tomorrow.temperature.split("~")[0]);
            }
            mToday2DesTV.setText(res.data.tomorrow.weather);
            //后天
            mToday3DesTV.setText(res.data.dayAfterTomorrow.weather);
            if (!TextUtils.isEmpty(res.data.dayAfterTomorrow.temperature) && res.data.dayAfterTomorrow.temperature.contains("~")) {
                mToday3HightTV.setText(res.data.dayAfterTomorrow.temperature.split("~")[1]);
                mToday3MinTV.setText(res.data.dayAfterTomorrow.temperature.split("~")[0]);
            }

            mTodayIV.setVisibility(View.VISIBLE);
            mToday2IV.setVisibility(View.VISIBLE);
            mToday3IV.setVisibility(View.VISIBLE);
            // The city sent on the bus is the label text, which getData set to the requested name;
            // data.city is used only if the label is null.
            String city;
            if (mCityTV != null) {
                city = mCityTV.getText().toString();
            } else {
                city = res.data.city;
            }
            //利用eventBus发送天气结果
            BusProvider.getInstance().post(new RequestWeatherEvent(true, city, res.data.dayPictureUrl));
            // Each day icon loads from its URL, with the default icon as placeholder and on error;
            // an empty URL loads the default icon directly.
            if (!TextUtils.isEmpty(res.data.dayPictureUrl)) {
                Picasso.with(mContext).load(res.data.dayPictureUrl).placeholder(R.mipmap.ic_defaultweather_01).error(R.mipmap.ic_defaultweather_01).into(mTodayIV);
            } else {
                Picasso.with(mContext).load(R.mipmap.ic_defaultweather_01).into(mTodayIV);
            }

            if (!TextUtils.isEmpty(res.data.tomorrow.dayPictureUrl)) {
                Picasso.with(mContext).load(res.data.tomorrow.dayPictureUrl).error(R.mipmap.ic_defaultweather_01).placeholder(R.mipmap.ic_defaultweather_01).into(mToday2IV);
            } else {
                Picasso.with(mContext).load(R.mipmap.ic_defaultweather_01).into(mToday2IV);
            }
            if (!TextUtils.isEmpty(res.data.dayAfterTomorrow.dayPictureUrl)) {
                Picasso.with(mContext).load(res.data.dayAfterTomorrow.dayPictureUrl).error(R.mipmap.ic_defaultweather_01).placeholder(R.mipmap.ic_defaultweather_01).into(mToday3IV);
            } else {
                Picasso.with(mContext).load(R.mipmap.ic_defaultweather_01).into(mToday3IV);
            }
        }
    }

    /**
     * Returns the text after the first full-width colon "：", so "abc：7.50" gives "7.50". With no
     * such colon, indexOf gives -1 and the whole string comes back; null stays null.
     */
    private static String afterColon(String s) {
        return s == null ? null : s.substring(s.indexOf("：") + 1);
    }

    /**
     * Resets every label to a blank, dash or "暂无" placeholder, hides today's icon and the unit,
     * and shows the default icon for the next two days, so no weather from an earlier city or
     * reply stays visible.
     */
    private void showEmptyData() {
        mWeekDayIV.setText("");

        mTodayXiCheTV.setText("—");
        mTodayLvYouTV.setText("—");
        mTodayZiXianTV.setText("—");

        mOil00TV.setText("暂无");
        mOil90TV.setText("暂无");
        mOil93TV.setText("暂无");
        mOil97TV.setText("暂无");

        mTodayTempeTV.setText("");
        mTodayTempeNumTV.setText("");
        mTodayDesTV.setText("");

        mToday2DesTV.setText("—");
        mToday2MinTV.setText("—");
        mToday2HightTV.setText("—");

        mToday3DesTV.setText("—");
        mToday3MinTV.setText("—");
        mToday3HightTV.setText("—");

        mTodayIV.setVisibility(View.GONE);
        mToday2IV.setVisibility(View.VISIBLE);
        mToday2IV.setImageResource(R.mipmap.ic_defaultweather_01);
        mToday3IV.setVisibility(View.VISIBLE);
        mToday3IV.setImageResource(R.mipmap.ic_defaultweather_01);


        unit.setVisibility(View.GONE);
        // The divider is made invisible rather than gone, so it keeps its space in the layout.
        mLine1.setVisibility(View.INVISIBLE);
        mWeatherBgView.showEmpty();
    }

    /**
     * The back arrow closes the screen; the city label opens the picker, whose result
     * onActivityResult reads under request code 10.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.weather_city_tv:
                readyGoForResult(CitySelectsAty.class, 10);
                break;
        }
    }
}
