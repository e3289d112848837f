/*
 * Lets the user pick a city and returns it to the caller as a RESULT_OK intent with the extras
 * city, cityId and provid. onCreate wires the views, shows the last saved located city, and fills
 * the list first from the Hawk cache and then from WebCityNewRequest. It also creates a Baidu
 * LocationClient, which onStart starts and onStop stops. citySelectBeans holds the full list,
 * while the adapter shows either that list or a search-filtered copy; the index bar scrolls the
 * list by section and the floating header follows the first visible row.
 */
package com.dalrania.lightinquiry.ui.aty.car.WebCar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CitySelectBean;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.WebCityNewRequest;
import com.dalrania.lightinquiry.ui.adapter.my.citySelectAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.utils.TextWatcher;
import com.dalrania.lightinquiry.ui.widget.indexView.CharacterParser;
import com.dalrania.lightinquiry.ui.widget.indexView.IndexView_Hot;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.dalrania.rvhelpperlib.adapter.OnItemChildClickListener;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class WebCitySelectsAty extends BaseActivity implements IndexView_Hot.OnChangedListener {


    @InjectView(R.id.searchInput)
    MaterialEditText searchInput;
    @InjectView(R.id.rv)
    RecyclerView rv;
    @InjectView(R.id.indexview)
    IndexView_Hot indexview;
    @InjectView(R.id.item_char)
    TextView itemChar;
    @InjectView(R.id.item_char_layout)
    LinearLayout itemCharLayout;

    citySelectAdapter adapter;
    /**
     * Full unfiltered city list from the cache or the network; it is null until one of them
     * supplies data, and the search filter always starts from it.
     */
    List<CitySelectBean> citySelectBeans;

    @InjectView(R.id.localCity)
    TextView localCity;

    boolean isFromSearch;
    private LocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_cityselects);
        // Returns the shown located city only if the adapter can find it by name; adapter is
        // assigned further down in onCreate, before any click can be delivered.
        localCity.setOnClickListener(v -> {
            String targetCityName = localCity.getText().toString();
            Intent intent = new Intent();
            // Removes every 市 character, so the default label 深圳市 is looked up as 深圳.
            if (targetCityName.contains("市")) {
                targetCityName = targetCityName.replace("市", "");
            }
            intent.putExtra("city", targetCityName);
            int cityId = adapter.getCityIdWithName(targetCityName);
            String provid = adapter.getProvidWithName(targetCityName);
            // -1 means no list entry matched the name, for instance while the list is still empty;
            // the toast asks for a pick from the list and the screen stays open.
            if (cityId == -1) {
                Toast.makeText(mContext, "获取城市Id失败，请从列表选择", Toast.LENGTH_SHORT).show();
            } else {
                intent.putExtra("provid", provid);
                intent.putExtra("cityId", cityId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Non-blank text filters the list; clearing the box restores the full list and
                // hides the keyboard, and the section header is made visible again only when there
                // is a full list to show.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    searchForReload(s.toString().trim());
                } else {
                    SystemTool.hideKeyboardSafe(mContext);
                    adapter.setDatas(citySelectBeans);
                    if (citySelectBeans != null && citySelectBeans.size() > 0)
                        itemChar.setVisibility(View.VISIBLE);
                }
            }
        });
        indexview.setOnChangedListener(this);
        adapter = new citySelectAdapter(rv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup vg, View v, int pos) {
                // Only taps on the row view with id item return a result; the city is read from
                // the adapter's current data, which may be the filtered list, so pos indexes
                // whatever is on screen.
                if (v.getId() == R.id.item) {
                    String cityName = adapter.getDatas().get(pos).name;
                    int cityID = adapter.getDatas().get(pos).cityID;
                    String provid = adapter.getDatas().get(pos).provid;
                    Intent intent = new Intent();
                    intent.putExtra("city", cityName);
                    intent.putExtra("cityId", cityID);
                    intent.putExtra("provid", provid);
                    WebCitySelectsAty.this.setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Dragging the list hides the keyboard; returning false leaves the event to the
        // RecyclerView's own scrolling.
        rv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                SystemTool.hideKeyboardSafe(mContext);
            }
            return false;
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The floating header shows the section letter (topc) of the first visible row;
                // the count check avoids reading from an empty adapter.
                if (adapter.getItemCount() > 0) {
                    itemChar.setText(adapter.getItem(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition()).topc);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

        rv.setAdapter(adapter);
        // Order matters: the saved city label is set first, and cached data shows at once while
        // the request runs. The location client is created here so that onStart, which runs after
        // onCreate, finds it set.
        getLastLocationCity();
        getAllCity();
        initBDloc();
    }

    /**
     * Builds a new list without touching citySelectBeans. The first pass keeps cities whose letter
     * string contains the lowercased key. The second pass adds cities whose name contains the key
     * as typed, skipping ones already added. Typing Sh thus checks letter against sh, and letter
     * matches come before name matches. When no full list is loaded, the shown data is left as it
     * is.
     */
    private void searchForReload(String key) {
        if (citySelectBeans != null && citySelectBeans.size() > 0) {
            List<CitySelectBean> matchedBeans = new ArrayList<>();
            for (CitySelectBean citySelectBean : citySelectBeans) {
                if (citySelectBean.letter.contains(key.toLowerCase()) && !matchedBeans.contains(citySelectBean)) {
                    matchedBeans.add(citySelectBean);
                }
            }
            for (CitySelectBean citySelectBean : citySelectBeans) {
                if (citySelectBean.name.contains(key) && !matchedBeans.contains(citySelectBean)) {
                    matchedBeans.add(citySelectBean);
                }
            }
            // The header is hidden when nothing matches, so it does not show a stale letter.
            itemChar.setVisibility(matchedBeans.size() > 0 ? View.VISIBLE : View.GONE);
            adapter.setDatas(matchedBeans);

        }
    }

    @Override
    protected String getToolbarTitle() {
        return "选择城市";
    }


    private void getAllCity() {
        // Cached data is shown immediately; the network result, if non-empty, then replaces it.
        getCache();
        WebCityNewRequest cityRequest = new WebCityNewRequest();
        cityRequest.bind(this)
                .setParam(new WebCityNewRequest.CityReq())
                .setCallBack((err, cls) -> {
                    WebCityNewRequest.CityRes res = cls;
                    // A failed or empty response keeps whatever the cache put on screen.
                    if (res != null && res.city_list != null && res.city_list.size() > 0) {
                        List<CitySelectBean> citySelectBeansNor = new ArrayList<>();
                        for (WebCityNewRequest.CityRes.CityListEntity info : res.city_list) {
                            CitySelectBean citySelectBean = new CitySelectBean();
                            citySelectBean.name = info.city_name;
                            citySelectBean.cityID = Integer.valueOf(info.city_id);
                            citySelectBean.provid = info.prov_id;
                            // letter is the city name converted by CharacterParser and is what the
                            // search's first pass matches against; topc, taken from the server's
                            // initial, drives the floating header.
                            citySelectBean.letter = CharacterParser.getInstance().getSellingForLetter(info.city_name);
                            citySelectBean.topc = info.initial;
                            citySelectBeansNor.add(citySelectBean);
                        }
                        citySelectBeans = citySelectBeansNor;
                        // Saved under Config.webCityDataList so getCache can fill the list on the
                        // next visit before the request returns.
                        Hawk.put(Config.webCityDataList, citySelectBeans);
                        adapter.setDatas(citySelectBeansNor);
                        itemChar.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void getCache() {
        if (Hawk.get(Config.webCityDataList) != null) {
            citySelectBeans = Hawk.get(Config.webCityDataList);
            if (citySelectBeans.size() > 0) {
                adapter.setDatas(citySelectBeans);
                itemChar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onChanged(String s) {
        // "#" jumps to the "A" section
        int pos = adapter.getPositionForSection("#".equalsIgnoreCase(s) ? 'A' : s.charAt(0));
        // -1 means the adapter has no section for that letter, so the list stays where it is.
        if (pos != -1) {
            rv.getLayoutManager().scrollToPosition(pos);
        }
        SystemTool.hideKeyboardSafe(mContext);
    }

    /**
     * Handles location results: a non-empty city name becomes the local city label and is saved
     * under Config.LocationCity, which getLastLocationCity reads on later visits.
     */
    public class FinishLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            locationCityName = location.getCity();//获取城市信息，是以市为级别的。
            if (!TextUtils.isEmpty(locationCityName)) {
                Hawk.put(Config.LocationCity, locationCityName);
                localCity.setText(locationCityName);
            }
            // Stops after the first callback, whether or not it carried a city, so the 1000 ms
            // scan span only keeps requesting until one result arrives.
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
        }
    }

    private String locationCityName;

    private void initBDloc() {
        mLocationClient = new LocationClient(mContext);     //声明LocationClient类
        mLocationClient.registerLocationListener(new FinishLocationListener());     //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setScanSpan(1000);//定位请求间隔1000ms
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Location starts again each time the activity becomes visible, so returning to the screen
        // refreshes the local city.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();    //启动定位
        }
    }

    @Override
    protected void onStop() {
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        super.onStop();
    }

    public void getLastLocationCity() {
        String city=Hawk.get(Config.LocationCity);
        // With no saved location the label defaults to 深圳市, which the click handler looks up as
        // 深圳.
        localCity.setText(TextUtils.isEmpty(city)?"深圳市":city);
    }
}
