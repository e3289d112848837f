/*
 * Checks the detail weather screen against weather records seeded in the server store. The tests
 * cover the saved city, a city chosen in CitySelectsAty with its result handed back by hand, a
 * record without a 90 oil price, a first open with no saved city, and a city with no record at
 * all. The city to show comes from Hawk's saved CityConfig when one is present, otherwise from the
 * cityName extra.
 */
package com.dalrania.lightinquiry.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CityConfig;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.aty.home.DetailWeatherAty;
import com.dalrania.lightinquiry.ui.aty.my.CitySelectsAty;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Weather: the saved city's weather, then another city picked in CitySelectsAty; an unknown city empties the page. */
public class WeatherTest extends ToolsBase {

    /**
     * One forecast day as the weather record nests it: a temperature range and a weather word.
     */
    static Map<String, Object> day(String temperature, String weather) {
        Map<String, Object> d = new HashMap<>();
        d.put("temperature", temperature);
        d.put("weather", weather);
        return d;
    }

    /**
     * Seeds a weather record in which only the city, current temp and wash index vary. Every other
     * field, including both forecast days, is fixed.
     */
    static void weather(String city, String temp, String wash) {
        add("weather", "city", city, "date", "2026-12-17", "week", "星期四", "weather", "晴", "temperature", "12~20℃",
                "temp", temp, "wind", "北风2级", "washIndex", wash, "travelIndex", "适宜", "uvIndex", "弱", "resultCode", 200,
                "tomorrow", day("10~18", "多云"), "dayAfterTomorrow", day("9~16", "小雨"));
    }

    /**
     * This always passes 深圳市 as cityName. The Beijing test shows that a saved CityConfig city is
     * shown instead when one is saved.
     */
    static DetailWeatherAty open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailWeatherAty.class).putExtra("cityName", "深圳市");
        return Robolectric.buildActivity(DetailWeatherAty.class, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void weatherOfSavedCityThenPickedCity() throws InterruptedException {
        weather("深圳市", "18", "较适宜");
        weather("广州市", "15", "不宜");
        Hawk.put(Config.CityConfig, new CityConfig("深圳市"));

        DetailWeatherAty aty = open();
        waitFor(() -> text(aty, R.id.today_weather_value_tv).equals("18"));
        // The wash and travel texts are the index values with 洗车 or 旅游 appended, and the UV text
        // is uvIndex with 紫外线 put in front.
        assertEquals("较适宜洗车", text(aty, R.id.washcar_tv));
        assertEquals("适宜旅游", text(aty, R.id.tourism_tv));
        assertEquals("紫外线弱", text(aty, R.id.sunnine_tv));
        // today_2_max shows 18, the temp field, not the 20 that ends the 12~20℃ range.
        assertEquals("18", text(aty, R.id.today_2_max_tv));

        aty.findViewById(R.id.weather_city_tv).performClick();
        // The city label starts CitySelectsAty for a result, so its Intent is taken from the
        // for-result queue.
        Intent pick = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals(CitySelectsAty.class.getName(), pick.getComponent().getClassName());
        login("天气用户");
        Hawk.put(Config.LocationCity, "广州市");     // the located city, offered at the picker's top
        CitySelectsAty cities = Robolectric.buildActivity(CitySelectsAty.class, pick).setup().get();
        tap(cities, R.id.localCity);
        waitFor(cities::isFinishing);
        // Robolectric does not deliver the picker's result on its own, so its result code and
        // Intent are handed to the weather screen here.
        shadowOf(aty).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        waitFor(() -> text(aty, R.id.today_weather_value_tv).equals("15"));
        assertEquals("广州市", text(aty, R.id.weather_city_tv));
        assertEquals("不宜洗车", text(aty, R.id.washcar_tv));
    }

    @Test
    public void beijingWithNo90PriceShowsItsWeather() throws InterruptedException {
        weather("北京市", "9", "适宜");
        Map<String, Object> prices = new HashMap<>();   // Beijing sells no 90# any more: that price is absent
        prices.put("b93", "92号汽油：7.50");
        prices.put("b97", "95号汽油：8.00");
        // The map returned by store.one is changed in place, so the Beijing record now carries
        // oilPrices with no 90 entry.
        Server.get().store.one("weather", "city", "北京市").put("oilPrices", prices);
        Hawk.put(Config.CityConfig, new CityConfig("北京市"));

        DetailWeatherAty aty = open();
        waitFor(() -> text(aty, R.id.today_weather_value_tv).equals("9"));
        // The missing 90 price shows 暂无. The b93 value keeps only the number after the colon and
        // adds 元, giving 7.50元.
        assertEquals("暂无", text(aty, R.id.oil_text_90));
        assertEquals("7.50元", text(aty, R.id.oil_text_93));
    }

    @Test
    public void aFirstOpenWithNoSavedCityShowsTheStartersCity() throws InterruptedException {
        weather("广州市", "15", "不宜");
        // Both the saved city and the located city are removed, so the city passed to startAty is
        // the only one left.
        Hawk.delete(Config.CityConfig);
        Hawk.delete(Config.LocationCity);
        Activity host = Robolectric.setupActivity(Activity.class);
        DetailWeatherAty.startAty(host, "广州市");
        // The screen is built from the Intent that startAty fired from the plain host, so its own
        // extras are what reach it.
        DetailWeatherAty aty = Robolectric.buildActivity(DetailWeatherAty.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> text(aty, R.id.today_weather_value_tv).equals("15"));
        assertEquals("广州市", text(aty, R.id.weather_city_tv));
    }

    @Test
    public void unknownCityEmptiesThePage() throws InterruptedException {
        Hawk.put(Config.CityConfig, new CityConfig("无此城"));
        DetailWeatherAty aty = open();
        // No weather record exists for 无此城. So the toast appears, the wash text falls back to a
        // dash and the background view stays visible.
        waitFor(() -> "暂无该城市天气".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("—", text(aty, R.id.washcar_tv));
        assertEquals(View.VISIBLE, aty.findViewById(R.id.weather_bg_view).getVisibility());
    }
}
