/*
 * Lets the user pick a city, either the located one shown in the label or one from a list built
 * from a bundled asset, and sends the choice to the server as the user's address. onCreate wires
 * the views, reads the cached user from Hawk, fills the list through getAllCity and sets up a
 * Baidu location client, which onStart starts and onStop stops. The search box filters the full
 * list held in citySelectBeans, the side index scrolls the list, and the floating itemChar header
 * follows the group of the first visible row. A server code of 200 updates the cached user's
 * address and returns the city name and id as the activity result.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Intent;
import android.content.res.AssetManager;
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
import com.google.gson.Gson;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CitySelectBean;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.CityNewRequest;
import com.dalrania.lightinquiry.ui.adapter.my.citySelectAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.utils.TextWatcher;
import com.dalrania.lightinquiry.ui.widget.indexView.CharacterParser;
import com.dalrania.lightinquiry.ui.widget.indexView.IndexView_Hot;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CitySelectsAty extends BaseActivity implements IndexView_Hot.OnChangedListener {

    @InjectView(R.id.searchInput)
    MaterialEditText searchInput;
    @InjectView(R.id.rv)
    RecyclerView rv;
    @InjectView(R.id.indexview)
    IndexView_Hot indexview;
    @InjectView(R.id.localCity)
    TextView localCity;

    @InjectView(R.id.item_char)
    TextView itemChar;
    @InjectView(R.id.item_char_layout)
    LinearLayout itemCharLayout;
    /**
     * Holds the rows on screen, either the full list or a search result, so any lookup by position
     * reads whatever is currently shown.
     */
    citySelectAdapter adapter;

    boolean isFromSearch;
    private LoginBean.DataBean dataBean;

    /**
     * Kept together with result so that getAllCity parses the asset only when either one is
     * missing.
     */
    private CityNewRequest.CityRes cityRes;
    private String result;
    /**
     * Full list with the hot cities first; search filters from it, and an empty query restores it.
     */
    List<CitySelectBean> citySelectBeans;

    private String locationCityName;
    private LocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_cityselects);
        // Cached logged-in user; its id goes with every address change sent below.
        dataBean=Hawk.get("user_msg",null);
        localCity.setOnClickListener(v -> {
            String targetCityName=localCity.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("city",targetCityName);
            // The located city needs an id from the list data; -1 is treated as no match, so a
            // toast asks the user to pick from the list and no request is sent.
            int cityIdWithName = adapter.getCityIdWithName(targetCityName);
            if (cityIdWithName == -1) {
                Toast.makeText(mContext, "获取城市Id失败，请重列表选择", Toast.LENGTH_SHORT).show();
            }else {
                intent.putExtra("cityId",cityIdWithName);
                // The address is changed on the server by name; only a reply code of 200 updates
                // the cache and closes the screen with the result.
                Net.getUserApiIml().modifyAddress(dataBean.getId(),targetCityName
                        ,new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                            @Override
                            public void onNext(NetBean netBean) {
                                Toast.makeText(mContext,netBean.info,Toast.LENGTH_SHORT).show();
                                if (netBean.code==200){
                                    // The user is read again from Hawk and written back, so the
                                    // new address is kept for later screens.
                                    LoginBean.DataBean dataBean=Hawk.get("user_msg",null);
                                    dataBean.setAddress(targetCityName);
                                    Hawk.put("user_msg",dataBean);
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }
                            }
                        }));
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, non-empty text filters the list; a blank box hides the keyboard and
                // restores the full list with the header shown.
                if (!TextUtils.isEmpty(s.toString().trim()))
                    searchForReload(s.toString().trim());
                else {
                    SystemTool.hideKeyboardSafe(mContext);
                    adapter.setDatas(citySelectBeans);
                    itemChar.setVisibility(View.VISIBLE);
                }
            }
        });
        indexview.setOnChangedListener(this);
        // The adapter must exist before getAllCity runs at the end of onCreate, since that method
        // fills it.
        adapter = new citySelectAdapter(rv);
        adapter.setOnItemChildClickListener((ViewGroup parent, View childView, int position) -> {
            if (childView.getId() == R.id.item) {
                // The position indexes the adapter's current data, so during a search it reads
                // from the filtered list.
                String cityName=adapter.getDatas().get(position).name;
                int cityId=adapter.getDatas().get(position).cityID;
                Intent intent = new Intent();
                intent.putExtra("city",cityName);
                intent.putExtra("cityId",cityId);
                Net.getUserApiIml().modifyAddress(dataBean.getId(),cityName
                        ,new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                            @Override
                            public void onNext(NetBean netBean) {
                                Toast.makeText(mContext,netBean.info,Toast.LENGTH_SHORT).show();
                                if (netBean.code==200){
                                    LoginBean.DataBean dataBean=Hawk.get("user_msg",null);
                                    dataBean.setAddress(cityName);
                                    Hawk.put("user_msg",dataBean);
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }
                            }
                        }));
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Hides the keyboard once the list is dragged; returning false lets the list still handle
        // the touch and scroll.
        rv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE)
                SystemTool.hideKeyboardSafe(mContext);
            return false;
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (adapter.getItemCount() > 0) {
                    // Keeps the header in step with the first visible row, e.g. it shows the hot
                    // label over the hot rows and switches to an initial once the first regular
                    // city reaches the top.
                    itemChar.setText(adapter.getItem(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition()).topc);

                }
            }
        });
        rv.setAdapter(adapter);
        // Shows the last stored location city, or the default city, until a new fix arrives.
        getLastLocationCity();

        getAllCity();
        // This only configures the client; it starts in onStart, which Android runs after
        // onCreate, so this call must come first.
        initBDloc();
    }


    /**
     * 在城市中查找需要筛选的结果
     */
    private void searchForReload(String text) {
        // There is nothing to filter before the list has been loaded.
        if (citySelectBeans==null|| citySelectBeans.size()<=0) return;
        List<CitySelectBean> matchedBeans=new ArrayList<>();
        for (CitySelectBean selectBean:citySelectBeans){
            // Two passes put the letter-field matches first and the name matches after, and skip
            // beans already added, so a city matching both appears once; only the letter check
            // lowercases the query, e.g. typing SZ is checked as sz.
            if (selectBean.letter.contains(text.toLowerCase())&&!matchedBeans.contains(selectBean)){
                matchedBeans.add(selectBean);
            }
        }

        for (CitySelectBean selectBean:citySelectBeans){
            if (selectBean.name.contains(text)&&!matchedBeans.contains(selectBean)){
                matchedBeans.add(selectBean);
            }
        }

        // The header is hidden when nothing matches, since there is no row for it to label.
        itemChar.setVisibility(matchedBeans.size()>0? View.VISIBLE:View.GONE);
        adapter.setDatas(matchedBeans);
    }

    @Override
    protected String getToolbarTitle() {
        return "选择城市";
    }



    private void getAllCity() {
        // The asset is read and parsed only when the raw text or the parsed result is missing.
        if (TextUtils.isEmpty(result) || cityRes == null) {
            InputStream is = null;
            try {
                AssetManager asset = getAssets();
                is = asset.open("city_list");
                // The buffer is sized from available(), filled by one read and decoded with the
                // platform's default charset.
                int length = is.available();
                byte[] buffer = new byte[length];
                is.read(buffer);
                result = new String(buffer);
                Gson gson = new Gson();
                cityRes = gson.fromJson(result, CityNewRequest.CityRes.class);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        List<CitySelectBean> citySelectBeansNor = new ArrayList<>();
        List<CitySelectBean> citySelectBeansHot = new ArrayList<>();
        // topc is the initial only when hotCity is 0 and the hot label for any other value, but
        // only a value of 1 also adds the bean to the hot list.
        for (CityNewRequest.CityRes.DataEntity.PageDataEntity entity : cityRes.data.pageData) {
            CitySelectBean citySelectBean = new CitySelectBean();
            citySelectBean.name = entity.cityName;
            citySelectBean.cityID = entity.cityID;
            citySelectBean.letter = CharacterParser.getInstance().getSellingForLetter(entity.cityName);
            citySelectBean.topc = entity.hotCity == 0 ? entity.initial : "热门";
            citySelectBeansNor.add(citySelectBean);
            if (entity.hotCity == 1) {
                citySelectBeansHot.add(citySelectBean);
            }
        }
        // The hot beans are put in front, so each hot city's bean appears twice, e.g. 3 hot cities
        // among 300 give 303 rows, and row 3 is the first city in asset order.
        citySelectBeansNor.addAll(0, citySelectBeansHot);
        citySelectBeans= citySelectBeansNor;
        adapter.setDatas(citySelectBeansNor);

        itemChar.setVisibility(View.VISIBLE);

    }

    @Override
    public void onChanged(String s) {
        // The index entry # maps to the first character of the hot label, so it jumps to the hot
        // group; any other entry uses its own first character, and -1 leaves the list where it is.
        int position = adapter.getPositionForSection("#".equalsIgnoreCase(s) ? "热门".charAt(0) : s.charAt(0));
        if (position != -1) {
            rv.getLayoutManager().scrollToPosition(position);
        }
        SystemTool.hideKeyboardSafe(mContext);
    }

    private void initBDloc() {
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(new FinishLocationListener());
        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode with GPS on, bd09ll coordinates, address details so that a fix can
        // carry a city name, and a 1000 ms scan span between fixes.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
    }

    public class FinishLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // An empty city leaves the label and the stored value as they were; the client is
            // stopped after this callback, so each start gives a single fix.
            locationCityName = bdLocation.getCity();
            if (!TextUtils.isEmpty(locationCityName)) {
                Hawk.put(Config.LocationCity, locationCityName);
                localCity.setText(locationCityName);
            }
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Location restarts each time the screen becomes visible; onStop stops it before the base
        // class stops.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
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
        // Falls back to the default city name when nothing has been stored yet.
        String tmp = (String) Hawk.get(Config.LocationCity);
        localCity.setText(TextUtils.isEmpty(tmp) ? "深圳市" : tmp);
    }
}
