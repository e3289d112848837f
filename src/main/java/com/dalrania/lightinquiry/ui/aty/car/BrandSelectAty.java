/*
 * Lets the user pick a car brand from an alphabetical list that can be filtered by a search box
 * and jumped through with a side letter index. The pick is either posted back to a search screen
 * or passed to the series selection screen to add or update a car. The static launchers set intent
 * extras, and onCreate reads them into flag fields, wires the views and calls getAllBrand.
 * getAllBrand shows the list cached in Hawk, then replaces it with the network result and caches
 * that result again. brandSelectBeans holds the full list; searching filters it, and clearing the
 * search restores it.
 */
package com.dalrania.lightinquiry.ui.aty.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.BrandSelectBean;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.CarBrandSelectNewRequest;
import com.dalrania.lightinquiry.ui.adapter.car.CarBrandSelectAdapter;
import com.dalrania.lightinquiry.ui.aty.my.FeedbackForCarAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.BrandCloseEvent;
import com.dalrania.lightinquiry.ui.event.QueryListBrandSelectEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.TextWatcher;
import com.dalrania.lightinquiry.ui.widget.indexView.CharacterParser;
import com.dalrania.lightinquiry.ui.widget.indexView.IndexView;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车品牌选择
 *
 */
public class BrandSelectAty extends BaseActivity implements IndexView.OnChangedListener {

    /**
     * 添加车辆进行认证
     */
    public static void addCarForCarCertification(Context ctx) {
        // Sets isFromCarCertification, which the click handler forwards to
        // SeriesSelectAty.startAtyForAddCar.
        Intent intent = new Intent(ctx, BrandSelectAty.class);
        intent.putExtra("isUpdateCarOperate", false);
        intent.putExtra("isFromCarCertification", true);
        ctx.startActivity(intent);
    }

    /**
     * 添加车辆（注册完成后）
     */
    public static void addCarForRegister(Context ctx) {
        // Sets isFromRegister, which is forwarded to SeriesSelectAty in the same way as the
        // certification flag.
        Intent intent = new Intent(ctx, BrandSelectAty.class);
        intent.putExtra("isUpdateCarOperate", false);
        intent.putExtra("isFromRegister", true);
        ctx.startActivity(intent);
    }

    /**
     * 添加车辆
     */
    public static void addCar(Context ctx) {
        Intent intent = new Intent(ctx, BrandSelectAty.class);
        intent.putExtra("isUpdateCarOperate", false);
        ctx.startActivity(intent);
    }

    /**
     * 车辆搜索，搜索品牌
     */
    public static void getCar(Context ctx) {
        // Sets only isFromSearch, so tapping a row posts a QueryListBrandSelectEvent and closes
        // this screen instead of opening series selection.
        Intent intent = new Intent(ctx, BrandSelectAty.class);
        intent.putExtra("isFromSearch", true);
        ctx.startActivity(intent);
    }

    /**
     * 修改车辆
     */
    public static void updateCar(Context ctx, int carId, int brandId, String brandName) {
        // The carId given here is passed on to SeriesSelectAty.startAtyForUpdateCar, while the
        // brand id and name sent with it come from the tapped row.
        Intent intent = new Intent(ctx, BrandSelectAty.class);
        intent.putExtra("isUpdateCarOperate", true);
        intent.putExtra("brandId", brandId);
        intent.putExtra("carId", carId);
        intent.putExtra("brandName", brandName);
        ctx.startActivity(intent);
    }

    @InjectView(R.id.searchInput)
    MaterialEditText searchInput;
    @InjectView(R.id.rv)
    RecyclerView rv;
    @InjectView(R.id.indexview)
    IndexView indexview;
    @InjectView(R.id.item_char)
    TextView itemChar;
    @InjectView(R.id.item_char_layout)
    LinearLayout itemCharLayout;


    /**
     * Read once in onCreate. In the click handler isFromSearch is checked before
     * isUpdateCarOperate, so search mode wins when both are set.
     */
    boolean isUpdateCarOperate;//是否是修改车辆
    boolean isFromSearch;//是否是车辆搜索跳转
    boolean isFromRegister;//是否是注册成功后跳转
    boolean isFromCarCertification;//是否是车辆认证

    /**
     * -1 is the value used when the intent lacks the extra.
     */
    int brandId = -1;
    int carId = -1;//更新车辆需要 carId
    String brandName;

    /**
     * The full unfiltered brand list, taken from the cache or the network. It stays null until one
     * of them supplies data.
     */
    List<BrandSelectBean> brandSelectBeans;
    CarBrandSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_brandselect);

        // Each flag is false when there is no intent or the extra is absent.
        isFromSearch = getIntent() != null && getIntent().getBooleanExtra("isFromSearch", false);
        isUpdateCarOperate = getIntent() != null && getIntent().getBooleanExtra("isUpdateCarOperate", false);
        isFromRegister = getIntent() != null && getIntent().getBooleanExtra("isFromRegister", false);
        isFromCarCertification = getIntent() != null && getIntent().getBooleanExtra("isFromCarCertification", false);

        carId = getIntent() != null ? getIntent().getIntExtra("carId", -1) : -1;
        brandId = getIntent() != null ? getIntent().getIntExtra("brandId", -1) : -1;
        // Gives "" only when there is no intent at all; a missing extra gives null from
        // getStringExtra.
        this.brandName = getIntent() != null ? getIntent().getStringExtra("brandName") : "";

        // Trimmed non-empty text filters the list; text that is blank after trimming hides the
        // keyboard and restores the full list.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    searchForReload(s.toString().trim());
                } else {
                    //清空恢复默认
                    SystemTool.hideKeyboardSafe(mContext);
                    adapter.setDatas(brandSelectBeans);
                    if (brandSelectBeans != null && brandSelectBeans.size() > 0) itemChar.setVisibility(View.VISIBLE);
                }
            }
        });

        indexview.setOnChangedListener(this);
        adapter = new CarBrandSelectAdapter(rv);
        // Only taps on the textLayout child of a row are acted on; other child clicks are ignored.
        adapter.setOnItemChildClickListener((parent, childView, position) -> {
            if (childView.getId() == R.id.textLayout) {
                if (isFromSearch) {
                    BusProvider.getInstance().post(new QueryListBrandSelectEvent(adapter.getItem(position).name, adapter.getItem(position).brandId));
                    finish();
                } else {
                    if (isUpdateCarOperate) {
                        SeriesSelectAty.startAtyForUpdateCar(mContext, adapter.getItem(position).brandId, carId, adapter.getItem(position).name, null);
                    } else {
                        SeriesSelectAty.startAtyForAddCar(mContext, adapter.getItem(position).brandId, adapter.getItem(position).name, isFromRegister, isFromCarCertification);
                    }
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Hides the keyboard while the list is dragged. Returning false leaves the touch to the
        // RecyclerView, so scrolling still works.
        rv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                SystemTool.hideKeyboardSafe(mContext);
            }
            return false;
        });
        // Keeps the floating header showing the topc of the first visible row. For example, if the
        // first visible row's topc is "B", the header shows "B". The item count check keeps
        // getItem from being called on an empty list.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (adapter.getItemCount() > 0)
                    itemChar.setText(adapter.getItem(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition()).topc);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        rv.setAdapter(adapter);
        // Called after the adapter is attached, so cached data can be shown at once.
        getAllBrand();
    }

    /**
     * Builds a filtered list in two passes. The first pass keeps brands whose letter field
     * contains the lowercased text; the second adds brands whose lowercased name contains it,
     * skipping any already added. Letter matches therefore come first and none repeat. Typing "B"
     * searches for "b" in both fields. If the full list is null or empty, the display is left
     * unchanged.
     */
    private void searchForReload(String text) {
        if (brandSelectBeans != null && brandSelectBeans.size() > 0) {
            List<BrandSelectBean> brandSelectBeans = new ArrayList<>();
            for (BrandSelectBean selectBean : this.brandSelectBeans) {
                if (selectBean.letter.contains(text.toLowerCase())) {
                    if (brandSelectBeans.contains(selectBean)) continue;
                    brandSelectBeans.add(selectBean);
                }
            }
            //再扫一次，按名称匹配
            for (BrandSelectBean selectBean : this.brandSelectBeans) {
                if (selectBean.name.toLowerCase().contains(text.toLowerCase())) {
                    if (brandSelectBeans.contains(selectBean)) continue;
                    brandSelectBeans.add(selectBean);
                }
            }
            adapter.setDatas(brandSelectBeans);
            // Hides the floating header when nothing matches, so it never shows a letter for an
            // empty list.
            itemChar.setVisibility(brandSelectBeans.size() != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "选择品牌";
    }

    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        // The toolbar's right button opens the feedback screen for a missing car model.
        return OnToolBarRightObject.getInstance("缺少车型？", v -> FeedbackForCarAty.startAty(mContext));
    }


    /**
     * 先显示缓存，再请求网络刷新
     */
    private void getAllBrand() {
        // Loads the cache first so the list appears before the network reply arrives.
        getCache();
        CarBrandSelectNewRequest request = new CarBrandSelectNewRequest();
        request.bind(this).setParam(new CarBrandSelectNewRequest.Req()).setCallBack((e, o) -> {
            CarBrandSelectNewRequest.Res res = o;
            // Only a response with code 200 and non-empty data replaces the list. Otherwise
            // whatever the cache showed stays on screen.
            if (res != null && res.code == 200 && res.data != null && res.data.size() > 0) {
                List<BrandSelectBean> brandSelectBeans = new ArrayList<>();
                for (CarBrandSelectNewRequest.Res.DataEntity dataEntity : res.data) {
                    BrandSelectBean selectBean = new BrandSelectBean();
                    selectBean.brandId = dataEntity.stdID;
                    selectBean.name = dataEntity.stdName;
                    selectBean.topc = dataEntity.initial;
                    selectBean.icon = dataEntity.imageUrl;
                    // The letter field is computed from the brand name with CharacterParser;
                    // searchForReload matches against it.
                    selectBean.letter = CharacterParser.getInstance().getSellingForLetter(dataEntity.stdName);
                    brandSelectBeans.add(selectBean);
                }
                this.brandSelectBeans = brandSelectBeans;
                // Saves the fresh list so the next opening can show it from the cache.
                Hawk.put(Config.brandDataList, this.brandSelectBeans);
                adapter.setDatas(brandSelectBeans);
                itemChar.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getCache() {
        // Skips an absent cache. An empty cached list is stored in the field but is not pushed to
        // the adapter.
        if (Hawk.get(Config.brandDataList) != null) {
            brandSelectBeans = Hawk.get(Config.brandDataList);
            if (brandSelectBeans.size() > 0) {
                adapter.setDatas(brandSelectBeans);
                itemChar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onChanged(String s) {
        // Uses only the first character of the index letter. A result of -1 means no brand starts
        // with it, so nothing scrolls.
        int position = adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            rv.getLayoutManager().scrollToPosition(position);
        }
        SystemTool.hideKeyboardSafe(mContext);
    }

    @Subscribe
    public void closeEvent(BrandCloseEvent e) {
        // The isFinishing check keeps finish from being called again on a screen that is already
        // closing.
        if (!isFinishing()) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return the new intent. The flag fields keep the values read
        // in onCreate, because nothing here reads them again.
        setIntent(intent);

    }
}
