/*
 * Lets the user pick a city from three places: a list indexed by a sidebar, a text search, or the
 * city found by the Baidu location client. Each pick is posted on the bus as an InfoEvent of type
 * 3. onCreate calls loadCities, which fills the sidebar from today's database cache when
 * CheckCache accepts it; otherwise it builds a CityRequest whose response goes through
 * onCityResponse. refreshCityList may start a thread that writes the full list through
 * cacheCities. The static cacheTask and current values are shared across instances of this
 * activity. The location client is started in onStart and stopped in onStop, or after the first
 * city name arrives.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.City;
import com.dalrania.lightinquiry.bean.UserConfig;
import com.dalrania.lightinquiry.db.database.Xdb;
import com.dalrania.lightinquiry.db.databean.CacheHotCity;
import com.dalrania.lightinquiry.net.request.CityRequest;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.InfoEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.widget.slidebar.Sidebar;
import com.dalrania.lightinquiry.utils.ArrayListUtils;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 首页里面的城市选择
 */
public class CitySelectAty extends BaseActivity {

    /**
     * NoRun and Runing are the values given to current. cacheCities sets Runing for the length of
     * a database write and NoRun afterwards; the initial -1 is neither.
     */
    public static final int NoRun = 0;
    public static final int Runing = 1;
    /**
     * Static, so an AsyncTask from an earlier instance is still visible here. onCreate only checks
     * whether it is RUNNING.
     */
    static AsyncTask<Void, Void, Boolean> cacheTask = null;
    /**
     * Static, so refreshCityList in any instance declines to start a caching thread while a write
     * has marked it Runing.
     */
    public static int current = -1;

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, CitySelectAty.class));
    }

    /**
     * Initial contents of cityNames. It is replaced by onCityResponse, refreshCityList or
     * assignCityList, and being static the replacement outlives this instance.
     */
    private static String[] cityNames = new String[]{"123", "#13231", "adfger", "adfafsf", "a", "a","zz","在中间","紫色方法","dfgdfg","23456","sdf","dfgdfg","是大sd法官","给对方","吃饭的人","热水","合同","而外","电饭锅","sdfgsf","违反规划","tyyugh","是否呜呜呜","未发生","啊这种发","而特特","jghjg","形成vb","范围","爱的","而然地方","dfgerg","dfetyedf","我而去","啊啊啊的","ewerf","regergeg","发","是的","个","于预定","dfgerg","雾非雾水电费","玩儿玩儿","dfgergs","文房四士","委屈委屈","文房四士","为范围发生","无法违法","张小明","我前期任务","圣斗士星矢","委曲求全","ergdfg","有任务","曾多次到位","全球最","dfgerweww","wef我","水电费官方","为范围","的风格","受欺负","而他的","会飞的","ergaedf","额滴神","范玮琪","违法哇"};
    /**
     * Initial hot-city names. onCityResponse or CheckCache replaces them with names from the
     * response or from the CacheHotCity table.
     */
    private static String[] hotCityNames = new String[]{"城市一", "城市二", "城市三", "城市四", "城市五", "城市六", "城市七", "城市八", "城市九",};
    /**
     * These view fields are filled by the view injector's inject and nulled by its reset.
     */
    @InjectView(R.id.slideList)
    ListView cityList;
    @InjectView(R.id.sidebar)
    Sidebar sidebar;
    @InjectView(R.id.editetext)
    EditText cityEdit;
    @InjectView(R.id.cityLayout)
    FrameLayout cityLayout;
    @InjectView(R.id.searchList)
    ListView searchList;
    @InjectView(R.id.normalLayout)
    RelativeLayout normalLayout;
    @InjectView(R.id.localLayout)
    LinearLayout localLayout;
    @InjectView(R.id.localCity)
    TextView localCity;

    private LocationClient locationClient;
    private FinishLocationListener locationListener;
    private List<String> sampleNames = new ArrayList<>();
    /**
     * This is the list that filterCities searches. It stays empty until refreshCityList or
     * assignCityList sets it, so a search before then shows no results.
     */
    private List<City> cities = new ArrayList<>();
    /**
     * Holds the last filter output, so that onSearchItemClick maps a row position to the same list
     * the adapter shows.
     */
    private List<String> searchResults = new ArrayList<>();

    private boolean isLocationDone = false;
    /**
     * True once the cache has been written, or while an earlier cacheTask is still running. It
     * makes CheckCache skip the database and refreshCityList skip the caching thread.
     */
    private boolean cacheReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_cityselect);

        Collections.addAll(sampleNames, new String[]{"one", "two", "three", "one", "two", "three", "one", "two", "three", "one", "two", "three", "one", "two", "three", "one", "two", "three", "one", "two", "three", "one", "two", "three"});

        // An earlier instance's cache task is still running, so this instance treats the cache as
        // ready and does not start a second write.
        if (cacheTask != null && cacheTask.getStatus() == AsyncTask.Status.RUNNING) {
            cacheReady = true;
        }

        loadCities();
        // This must run in onCreate, because onStart and onStop use locationClient without a null
        // check.
        initLocation();
    }

    private void initLocation() {
        locationClient = new LocationClient(mContext);
        locationListener = new FinishLocationListener();
        locationClient.registerLocationListener(locationListener); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setOpenGps(true);// 打开gps
        // Asks for a fix every 1000 ms. FinishLocationListener stops the client once a fix carries
        // a city name.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isStarted guards let onStart and onStop run on every visibility change without
        // starting or stopping the client twice.
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
    }

    @Override
    protected void onStop() {
        if (locationClient.isStarted()) {
            locationClient.stop();
        }
        // The shared Xdb instance is closed each time the screen stops, after the location client
        // is stopped.
        Xdb.closeInstance();
        super.onStop();
    }

    @Override
    protected String getToolbarTitle() {
        return "城市选择";
    }

    @Override
    protected void getToolbar(Toolbar toolbar) {
        super.getToolbar(toolbar);
    }

    private void loadCities() {
        // A network request is built only when CheckCache returns false, that is, when no valid
        // cache for today was loaded into the sidebar.
        if (!CheckCache()) {
            CityRequest request = new CityRequest(mContext);
            request.setCacheForFailure(true);
            request.setCallbacks(CityResCallbacks.create(this));
        }
    }

    void onCityResponse(VolleyError error, CityRequest.CityRes response) {
        // Only a non-null response with code 200 is handled. An error or any other code leaves the
        // lists and the cache untouched.
        if (response != null && response.code == 200) {
            List<CacheHotCity> cacheCities = new ArrayList<>();
            List<String> temp = new ArrayList<>();
            for (CityRequest.CityRes.DataEntity.PageDataEntity entity : response.data.pageData) {
                temp.add(entity.cityName);
            }
            // The same temp list is reused: first it collects all city names from pageData, then
            // it is cleared to collect the hot-city names.
            cityNames = ArrayListUtils.List2Array(temp);
            temp.clear();
            for (CityRequest.CityRes.DatahotEntity entity : response.datahot) {
                temp.add(entity.name);
                cacheCities.add(new CacheHotCity(entity.hotStatus, entity.id, entity.initial, entity.level, entity.name, entity.superiorId));
            }
            // The hot cities are written to the cache only when the response holds at least one.
            if (cacheCities.size() > 0) {
                Xdb.getInstance(mContext).setCacheAll(cacheCities, false);
                cacheCities.clear();
            }
            hotCityNames = ArrayListUtils.List2Array(temp);
            // The search listeners are attached only once data has arrived, before the sidebar is
            // filled.
            setListeners();
            showCityList(hotCityNames, cityNames);
        }
    }

    private void showCityList(String[] hotCityList, String[] allCityList) {

        sidebar.setListView(cityList, "热门城市", 3,
                hotCityList, allCityList,
                SidebarClickListener.create(this),
                null,
                false);
        cityList.setOnScrollListener(new SidebarScrollListener(this));
    }

    final void refreshCityList(final ListView view, final List<City> list) {
        // The names are copied in list order, so position i in cityNames matches city i, which is
        // what onCityItemClick depends on.
        final String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i).getName();
        }
        cityNames = arr;
        // A caching thread starts only when no cache is ready and no write is marked Runing, so
        // two instances do not write together.
        if (!cacheReady && current != Runing) {
            Thread thread = new Thread(DiscountClickListener.create(this, list));
            thread.start();
        }
        cities = list;
    }

    void cacheCities(List<City> cities) {
        // The write happens only for exactly 367 cities. With any other count, cacheReady and the
        // stored date stay unchanged, and CheckCache, which demands the same count, will keep
        // rejecting the cache.
        if (cities.size() == 367) {
            current = Runing;
            Xdb.getInstance(mContext).setCacheAll(cities, false);
            // The write time is stored under TodayTime, so that CheckCache accepts the cache only
            // on the same calendar day.
            Hawk.put("TodayTime", new Date());
            cacheReady = true;
            current = NoRun;
        }
    }

    /**
     * Returns true only when cacheReady is false and a valid cache exists; a valid cache fills the
     * sidebar from the database. For example, a cache dated yesterday fails isSameDay, so the
     * method returns false and loadCities builds a request instead.
     */
    public boolean CheckCache() {
        boolean cahceExist = false;
        if (!cacheReady) {
            List<City> cacheCities = Xdb.getInstance(mContext).getCacheAll(City.class);
            Date cacheDate = Hawk.get("TodayTime");
            Date todayDate = new Date();
            // The empty branch covers a missing date, another day, or a row count other than 367;
            // the method then returns false.
            if (cacheDate == null || !DateUtils.isSameDay(todayDate, cacheDate) || cacheCities == null || cacheCities.size() != 367) {
            } else {
                current = NoRun;
                List<CacheHotCity> cacheHotCities = Xdb.getInstance(mContext).getCacheAll(CacheHotCity.class);
                List<String> temp = new ArrayList<>();
                for (CacheHotCity hotCity : cacheHotCities) {
                    temp.add(hotCity.name);
                }
                // The first cached City is dropped before the list goes to the sidebar, so 367
                // rows become 366.
                cacheCities.remove(0);
                hotCityNames = ArrayListUtils.List2Array(temp);
                setListeners();
                sidebar.refresh(cityList, "热门城市", 3,
                        hotCityNames, cacheCities,
                        FabClickListener.create(this),
                        null);
                cityList.setOnScrollListener(new CacheScrollListener(this));
                cahceExist = true;
            }
        }
        return cahceExist;
    }

    /**
     * Sets cityNames and cities the same way refreshCityList does, but never starts a caching
     * thread.
     */
    void assignCityList(ListView view, List<City> list) {
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i).getName();
        }

        cityNames = arr;
        cities = list;
    }

    private void setListeners() {
        cityEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchList.setOnScrollListener(new SearchScrollListener(this));
    }

    /**
     * Each city is tested in this order: header equal ignoring case, all-header equal ignoring
     * case, pinyin containing the text, then name containing it. Because of else-if, a city is
     * added at most once. Pinyin and name tests are case-sensitive, and an empty edit matches
     * every city that has a non-null pinyin or name.
     */
    void filterCities(String edit) {
        List<String> tmp = new ArrayList<>();
        for (City city : cities) {
            if (city.getHeader() != null && city.getHeader().equalsIgnoreCase(edit)) {
                tmp.add(city.getName());
            } else if (city.getAllHeader() != null && city.getAllHeader().equalsIgnoreCase(edit)) {
                tmp.add(city.getName());
            } else if (city.getPinying() != null && city.getPinying().contains(edit)) {
                tmp.add(city.getName());
            } else if (city.getName() != null && city.getName().contains(edit)) {
                tmp.add(city.getName());
            }
        }


        // A new adapter is built on every call. searchResults is assigned after it, so clicks
        // index the same list the adapter shows.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.item_select_city, R.id.name, tmp);
        searchList.setAdapter(adapter);

        searchResults = tmp;
    }

    @OnItemClick(R.id.searchList)
    void onSearchItemClick(int position) {
        // The chosen search result is posted with this activity as the source and type 3, the same
        // as the other two ways of picking.
        BusProvider.getInstance().post(new InfoEvent(this, searchResults.get(position), 3));
    }

    @OnItemClick(R.id.slideList)
    void onCityItemClick(int position) {
        BusProvider.getInstance().post(new InfoEvent(this, cityNames[position], 3));
    }

    @OnClick(R.id.localLayout)
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.localLayout:
                // The text is trimmed, so an empty or whitespace-only label, meaning no fix has
                // set it yet, shows a toast instead of posting.
                String curCityName = localCity.getText().toString().trim();
                if (TextUtils.isEmpty(curCityName)) {
                    Toast.makeText(mContext, "未定位到城市", Toast.LENGTH_SHORT).show();
                } else {
                    BusProvider.getInstance().post(new InfoEvent(this, curCityName, 3));
                }

                break;
        }
    }

    /**
     * Receives fixes from locationClient. It shows the first city name, stops scanning, and may
     * post that city as the current choice.
     */
    public class FinishLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fixes without a city name are ignored, so the client keeps scanning every 1000 ms.
            if (!TextUtils.isEmpty(bdLocation.getCity())) {
                String cityName = bdLocation.getCity();
                localCity.setText(cityName);
                if (locationClient.isStarted())
                    locationClient.stop();
                // The city is posted with a null source only when it differs from the stored
                // userConfig city and the config's choice flag is false.
                UserConfig config = Hawk.get("userConfig");
                if (!config.cityName.equals(cityName) && !config.choice) {
                    BusProvider.getInstance().post(new InfoEvent(null, cityName, 3));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the search list is showing, back leaves search mode: it restores the normal views,
        // hides the keyboard and clears the text. Only a second back closes the screen.
        if (searchList.getVisibility() == View.VISIBLE) {
            searchList.setVisibility(View.GONE);
            normalLayout.setVisibility(View.VISIBLE);
            localLayout.setVisibility(View.VISIBLE);
            sidebar.setVisibility(View.VISIBLE);
            SystemTool.hideKeyBoard(this);
            cityEdit.setText("");
        } else {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
