/*
 * Lets the user pick a car brand, either from an indexed list with a sidebar or by keyword search,
 * then routes the choice by the entry mode the caller put in the Intent. onCreate builds the
 * sidebar bean arrays, starts the brand request and reads the optional car and mode extras. The
 * search list, the indexed list and the sidebar callback each resolve a brand id with findBrandId.
 * Then they either edit the passed car, post a selection event and close, or open the series
 * screen. In search mode, back first leaves the search. A CloseAtyFromHome bus event closes the
 * screen.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Brand;
import com.dalrania.lightinquiry.bean.Car;
import com.dalrania.lightinquiry.bean.City;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.bean.normalBean.SortBean;
import com.dalrania.lightinquiry.net.request.BrandRequest;
import com.dalrania.lightinquiry.ui.aty.my.FeedbackForCarAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.CloseAtyFromHome;
import com.dalrania.lightinquiry.ui.event.QueryListBrandSelectEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.widget.slidebar.CityAdapter;
import com.dalrania.lightinquiry.ui.widget.slidebar.Sidebar;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.squareup.otto.Subscribe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Function: 首页车品牌选择
 */
public class CarBrandAty extends BaseActivity implements CityAdapter.CallBack {

    /**
     * These are the entry modes stored in nowOperateType. getIntExtra also returns -1 when no type
     * extra was sent, so the plain startAty lands in the default mode.
     */
    public static final int fromDEFAULT = -1;
    public static final int fromUpdateCarAty = 1;
    public static final int fromQuery = 2;

    /**
     * A source-only annotation that lets tools check startAty's type argument against these three
     * constants.
     */
    @IntDef(value = {
            fromDEFAULT,
            fromUpdateCarAty,
            fromQuery
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    ArrayList<Brand> brands;
    /**
     * Names for the indexed list. onSlideListItemClick reads this array by list position, so its
     * order must match the rows shown in mCityList.
     */
    static String[] brandNames = new String[]{"123", "#13231", "adfger", "adfafsf", "a", "a", "zz", "在中间", "紫色方法", "dfgdfg"
            , "23456", "sdf", "dfgdfg", "是大sd法官", "给对方", "吃饭的人", "热水", "合同", "而外", "电饭锅", "sdfgsf", "违反规划", "tyyugh",
            "是否呜呜呜", "未发生", "啊这种发", "而特特", "jghjg", "形成vb", "范围", "爱的", "而然地方", "dfgerg", "dfetyedf", "我而去", "啊啊啊的", "ewerf"
            , "regergeg", "发", "是的", "个", "于预定", "dfgerg", "雾非雾水电费", "玩儿玩儿", "dfgergs", "文房四士", "委屈委屈",
            "文房四士", "为范围发生", "无法违法", "张明远", "我前期任务", "圣斗士星矢", "委曲求全", "ergdfg", "有任务", "曾多次到位", "全球最", "dfgerweww", "wef我", "水电费官方", "为范围", "的风格", "受欺负", "而他的", "会飞的", "ergaedf", "额滴神", "范玮琪", "违法哇"};

    public Car fromCar;
    public int nowOperateType = -1; //从哪个入口进入这个页面

    @InjectView(R.id.main_contain)
    LinearLayout mContain;

    @InjectView(R.id.slideList)
    ListView mCityList;

    @InjectView(R.id.sidebar)
    Sidebar mSlidebar;

    @InjectView(R.id.editetext)
    EditText mCityEdit;

    @InjectView(R.id.cityLayout)
    FrameLayout cityLayout;

    @InjectView(R.id.searchList)
    ListView mSearchList;

    @InjectView(R.id.normalLayout)
    RelativeLayout mNormalLayout;
    SortBean[] defaultBeans;
    SortBean[] brandBeans;
    private String defaultImageUrl = "http://img2.imgtn.bdimg.com/it/u=745281846,764055086&fm=21&gp=0.jpg";


    List<City> cities = new ArrayList<>();
    private List<String> searchResults = new ArrayList<>();
    private String[] defaultNames = {"奥迪(进口)", "奥迪(一气)", "奥迪(一气)", "奥迪(一气)", "奥迪(一气)", "奥迪(一气)", "奥迪(一气)", "奥迪(一气)"};

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, CarBrandAty.class));
    }

    /**
     * The car goes in as a Serializable extra. The "car" and "type" keys must match the ones
     * onCreate reads.
     */
    public static void startAty(Context context, Car car, @Type int type) {
        Intent intent = new Intent(context, CarBrandAty.class);
        intent.putExtra("car", car);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_brandselect);

        // The bean arrays are built first because setupSidebar hands both to the sidebar.
        defaultBeans = createSortBeans(defaultNames);
        brandBeans = createSortBeans(brandNames);

        loadBrands();

        Intent intent = getIntent();
        if (intent != null) {
            fromCar = (Car) intent.getSerializableExtra("car");
            // A missing extra leaves fromCar null and the mode at -1. In fromUpdateCarAty mode the
            // click handlers write into fromCar, so it must be non-null then.
            nowOperateType = intent.getIntExtra("type", -1);
        }
    }

    private void openFeedback(View view) {
        FeedbackForCarAty.startAty(this);
    }

    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        // The toolbar's right-hand action opens the car feedback screen through openFeedback.
        return OnToolBarRightObject.getInstance("缺少车型?", this::openFeedback);
    }

    @Override
    protected String getToolbarTitle() {
        return "品牌选择";
    }

    private void loadBrands() {
        // Results are handled by BrandRequestCallback, which is given this activity.
        BrandRequest request = new BrandRequest(mContext);
        request.setCacheForFailure(true);
        request.setCallbacks(new BrandRequestCallback(this));
    }


    private SortBean[] toSortBeanArray(List<SortBean> beans) {
        // Copies the list into an array of the same size and order; an empty list gives an empty
        // array.
        SortBean[] beanArray = new SortBean[beans.size()];
        for (int i = 0; i < beans.size(); i++) {
            beanArray[i] = beans.get(i);
        }
        return beanArray;
    }

    /**
     * 创建SortBean[] 数组
     */
    private SortBean[] createSortBeans(String[] original) {
        // Makes one bean per input name, all with defaultImageUrl, so the result has the same
        // length and order as original.
        SortBean[] sortBeans = new SortBean[original.length];
        for (int i = 0; i < original.length; i++) {
            sortBeans[i] = new SortBean(defaultImageUrl, original[i]);
        }
        return sortBeans;
    }

    /**
     * 加载首字母列表
     */
    final void setupSidebar() {
        // Passes both arrays from onCreate and mCityList to the sidebar, with this activity as the
        // CityAdapter callback whose onItemClick handles taps.
        mSlidebar.setListView(mCityList, "热门品牌", 4, defaultBeans, brandBeans, new SidebarItemListener(this), this, true);
        mCityList.setOnScrollListener(new SidebarScrollListener(this));
    }

    final void setupSearch() {
        mCityEdit.addTextChangedListener(new SearchTextWatcher(this));
        mSearchList.setOnScrollListener(new SearchScrollListener(this));
    }

    /**
     * 过滤查找
     *
     * @param keyword 关键字
     */
    void filterCities(String keyword) {
        // Each city is tested in order: first its header or full header equals the keyword (case
        // ignored), then its pinyin or name contains it (case-sensitive). The else-if chain adds a
        // name at most once. Example: keyword "ab" matches header "AB" but not pinyin "ABC". An
        // empty keyword matches every city with a non-null pinyin or name, since contains("") is
        // true.
        List<String> result = new ArrayList<>();
        for (City city : cities) {
            if (city.getHeader() != null && city.getHeader().equalsIgnoreCase(keyword)) {
                result.add(city.getName());
            } else if (city.getAllHeader() != null && city.getAllHeader().equalsIgnoreCase(keyword)) {
                result.add(city.getName());
            } else if (city.getPinying() != null && city.getPinying().contains(keyword)) {
                result.add(city.getName());
            } else if (city.getName() != null && city.getName().contains(keyword)) {
                result.add(city.getName());
            }
        }

        // The same list backs the adapter and searchResults, so a clicked position maps to the
        // name shown.
        ArrayAdapter adapter = new ArrayAdapter(mContext, R.layout.item_select_city, R.id.name, result);
        mSearchList.setAdapter(adapter);
        searchResults = result;
    }

    @OnItemClick(R.id.searchList)
    void onSearchListItemClick(int position) {
        // There are three modes. Update-car mode writes the brand into the passed car and goes on
        // to its series. Query mode posts the pick on the bus and closes. Any other mode opens the
        // series screen by id and name.
        String brandName = searchResults.get(position);
        int brandId = findBrandId(brandName);
        if (nowOperateType == fromUpdateCarAty) {
            fromCar.brandId = brandId;
            fromCar.brandName = brandName;
            CarSeriesAty.startAty(mContext, fromCar, fromUpdateCarAty);
        } else if (nowOperateType == fromQuery) {
            BusProvider.getInstance().post(new QueryListBrandSelectEvent(brandName, brandId));
            finish();
        } else {
            CarSeriesAty.startAty(mContext, brandId, brandName);
        }
    }

    @OnItemClick(R.id.slideList)
    void onSlideListItemClick(int position) {
        // Looks the name up in brandNames by position, then follows the same three-way routing as
        // the search list.
        String brandName = brandNames[position];
        int brandId = findBrandId(brandNames[position]);
        if (nowOperateType == fromUpdateCarAty) {
            fromCar.brandId = brandId;
            fromCar.brandName = brandName;
            CarSeriesAty.startAty(mContext, fromCar, fromUpdateCarAty);
        } else if (nowOperateType == fromQuery) {
            BusProvider.getInstance().post(new QueryListBrandSelectEvent(brandName, brandId));
            finish();
        } else {
            CarSeriesAty.startAty(mContext, brandId, brandName);
        }
    }

    @Override
    public void onItemClick(String name) {
        int brandId = findBrandId(name);
        if (nowOperateType == fromUpdateCarAty) {
            fromCar.brandId = brandId;
            fromCar.brandName = name;

            CarSeriesAty.startAty(mContext, fromCar, fromUpdateCarAty);
        } else {
            CarSeriesAty.startAty(mContext, brandId, name);
        }
    }

    private int findBrandId(String name) {
        // Scans every brand and keeps the id of the last one whose name equals the argument, or 0
        // if none matches. Example: brands named x with ids 3 and 7 give 7. brands must be set
        // before any click reaches here.
        int brandId = 0;
        for (Brand brand : brands) {
            brandId = brand.name.equals(name) ? brand.id : brandId;
        }
        return brandId;
    }

    @Override
    public void onBackPressed() {
        // In search mode, the first back press restores the normal list and sidebar, hides the
        // keyboard and clears the text; only the next press leaves the screen.
        if (mSearchList.getVisibility() == View.VISIBLE) {
            mSearchList.setVisibility(View.GONE);
            mNormalLayout.setVisibility(View.VISIBLE);
            mSlidebar.setVisibility(View.VISIBLE);
            SystemTool.hideKeyBoard(CarBrandAty.this);
            mCityEdit.setText("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Subscribe
    public void onReceiveTarget(CloseAtyFromHome event) {
        finish();
    }
}
