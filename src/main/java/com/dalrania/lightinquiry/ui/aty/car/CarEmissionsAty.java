/*
 * Lets the user pick an emission standard and model year after brand and series were chosen, then
 * returns the choice, adds a new car or updates an existing one. One of the two static starters
 * puts ids, names and mode flags into the intent, and onCreate copies them into fields. onCreate
 * then shows any list cached in Hawk under CacheKey, requests fresh data that replaces the list
 * and refreshes the cache, and falls back to the cache on a network error. A child click in the
 * adapter reaches onClick, where the flags choose the path; on success close events are posted,
 * and closeEvent finishes this screen when it receives one.
 */
package com.dalrania.lightinquiry.ui.aty.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AddCarResponse;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;
import com.dalrania.lightinquiry.bean.normalBean.EmissionSelectBean;
import com.dalrania.lightinquiry.bean.normalBean.SeriesSelectResponse;
import com.dalrania.lightinquiry.bean.normalBean.UpdateCarResponse;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.ErrorHandlers;
import com.dalrania.lightinquiry.ui.adapter.car.CarEmissionAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.BrandCloseEvent;
import com.dalrania.lightinquiry.ui.event.EmissionCloseEvent;
import com.dalrania.lightinquiry.ui.event.RefreshDefaultCarEvent;
import com.dalrania.lightinquiry.ui.event.RefreshLoveCarEvent;
import com.dalrania.lightinquiry.ui.event.RegisterCarSelectEvent;
import com.dalrania.lightinquiry.ui.event.SeriesCloseEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class CarEmissionsAty extends BaseActivity implements CarEmissionAdapter.onItemClick {

    @InjectView(R.id.icon)
    ImageView       icon;
    @InjectView(R.id.brand)
    TextView        brand;
    @InjectView(R.id.series)
    TextView        series;
    @InjectView(R.id.mCarsList)
    ExpandableListView mCarsList;
    @InjectView(R.id.topLayout)
    FrameLayout     topLayout;

    CarEmissionAdapter adapter;
    /**
     * Ids are -1 when their extra is absent; carId is only put by startAtyForUpdateCar, so it
     * stays -1 in add mode.
     */
    int brandId;
    int carId;
    int seriesId;
    int originId;
    String brandName;
    String seriesName;
    /**
     * emissionName and year come only from the update starter and tell the adapter which entry to
     * highlight; originName comes only from the add starter.
     */
    String emissionName;
    String originName;
    String year;

    /**
     * Index of the last expanded group, or -1 before any group has expanded; the expand listener
     * uses it to collapse the previous group.
     */
    int GroupExpandPostion = -1;

    /**
     * 判断是否是修改车辆操作{@link #isUpdateCarOperate}
     */
    public static void startAtyForUpdateCar(Context mContext, int brandId, int carId, int seriesId, int originId
            , String brandName, String seriesName, String emissionName, String year) {
        // Update mode: carId names the car to change, and emissionName with year mark its current
        // selection; originName is not passed and reads back as null.
        Intent intent = new Intent(mContext, CarEmissionsAty.class);
        intent.putExtra("brandId", brandId);
        intent.putExtra("carId", carId);
        intent.putExtra("seriesId", seriesId);
        intent.putExtra("originId", originId);
        intent.putExtra("brandName", brandName);
        intent.putExtra("seriesName", seriesName);
        intent.putExtra("emissionName", emissionName);
        intent.putExtra("year", year);
        intent.putExtra("isUpdateCarOperate", true);//添加修改车辆标识
        mContext.startActivity(intent);
    }

    public static void startAtyForAddCar(Context mContext, int brandId, int seriesId, int originId, String brandName,
                                         String seriesName, String originName, boolean isFromRegister) {
        // Add mode: carId, emissionName and year are left out. isFromRegister chooses between
        // handing the choice back by event and calling addCar.
        Intent intent = new Intent(mContext, CarEmissionsAty.class);
        intent.putExtra("brandId", brandId);
        intent.putExtra("seriesId", seriesId);
        intent.putExtra("originId", originId);
        intent.putExtra("brandName", brandName);
        intent.putExtra("seriesName", seriesName);
        intent.putExtra("originName", originName);
        intent.putExtra("isUpdateCarOperate", false);
        intent.putExtra("isFromRegister", isFromRegister);
        mContext.startActivity(intent);
    }

    String CacheKey;

    /**
     * Set once in onCreate from the intent; selects the updateCar path in onClick and turns on
     * highlighting after the list loads.
     */
    boolean isUpdateCarOperate;

    /**
     * Only read in add mode; true means no request is sent and the choice travels in a
     * RegisterCarSelectEvent.
     */
    boolean isFromRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_emissionselect);

        // A missing intent or extra gives false, so both flags false means the plain addCar path.
        isUpdateCarOperate = getIntent() != null && getIntent().getBooleanExtra("isUpdateCarOperate", false);

        isFromRegister = getIntent() != null && getIntent().getBooleanExtra("isFromRegister", false);

        if (getIntent() != null) {
            brandId = getIntent().getIntExtra("brandId", -1);
            carId = getIntent().getIntExtra("carId", -1);
            seriesId = getIntent().getIntExtra("seriesId", -1);
            originId = getIntent().getIntExtra("originId", -1);
            brandName = getIntent().getStringExtra("brandName");
            seriesName = getIntent().getStringExtra("seriesName");
            emissionName = getIntent().getStringExtra("emissionName");
            originName = getIntent().getStringExtra("originName");
            year = getIntent().getStringExtra("year");
        }

        // The ints are appended as decimal digits separated by "_". For example, brandId 12,
        // seriesId 5 and originId 3 give Config.emissionDataList + "12_5_3".
        CacheKey = Config.emissionDataList + brandId + "_" + seriesId + "_" + originId;

        brand.setText(brandName);
        series.setText(seriesName);

        adapter = new CarEmissionAdapter(mContext);

        mCarsList.setAdapter(adapter);
        adapter.setOnItemClick(this);
        // Keeps one group open: with group 0 open, expanding group 2 collapses 0 and records 2. If
        // the user collapsed 0 by hand, collapsing it again changes nothing.
        mCarsList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (GroupExpandPostion >= 0 && GroupExpandPostion != groupPosition) {
                    mCarsList.collapseGroup(GroupExpandPostion);
                }
                GroupExpandPostion = groupPosition;
            }
        });
        // The cached list fills the screen before the request in getDataList returns; a successful
        // response then replaces it.
        getCache();
        getDataList(seriesId);

        // The header opens series selection in its update form, passing carId even in add mode,
        // where it is -1.
        topLayout.setOnClickListener(v -> SeriesSelectAty.startAtyForUpdateCar(mContext, brandId, carId, brandName, seriesName));
    }

    /**
     * Only getCache writes this; the network result goes straight to the adapter and is not kept
     * here.
     */
    List<EmissionSelectBean> emissionSelectBeans;

    private void getDataList(int seriesId) {
        // Entries of the response's data list are turned one by one into EmissionSelectBeans, and
        // toList gathers them so onNexts receives the whole list at once. A response whose data is
        // null adds no entries.
        ApiUtils.getObservable(ApiUtils.createApi().getCarEmissionFromSeries(seriesId))
                .filter(getCarDataResponse -> getCarDataResponse.data != null)
                .map(getCarDataResponse -> getCarDataResponse.data)
                .flatMapIterable(dataEntities -> dataEntities)
                .map(dataEntity -> {
                    EmissionSelectBean emissionSelectBean = new EmissionSelectBean();
                    // Every entry with a non-empty imageUrl starts a load into the same icon;
                    // Glide replaces an earlier request on that view, so the last such entry's
                    // image is the one shown.
                    if (!TextUtils.isEmpty(dataEntity.imageUrl)) {
                        Glide.with(mContext).load(dataEntity.imageUrl).into(icon);
                    }
                    emissionSelectBean.emissionId = dataEntity.stdID;
                    emissionSelectBean.emissionName = dataEntity.stdName;
                    List<EmissionSelectBean.Year> years = new ArrayList<>();
                    // Each carStandardList item becomes a Year in list order; the group's own id
                    // and name come from the entry's stdID and stdName.
                    for (SeriesSelectResponse.DataEntity.CarStandardListEntity entity : dataEntity.carStandardList) {
                        EmissionSelectBean.Year year = new EmissionSelectBean.Year();
                        year.yearId = entity.stdID;
                        year.yearName = entity.stdName;
                        years.add(year);
                    }
                    emissionSelectBean.years = years;
                    return emissionSelectBean;
                }).toList().subscribe(new CommonApiUtils.SubscriberWrapper<List<EmissionSelectBean>>() {
            @Override
            public void onNexts(List<EmissionSelectBean> emissionSelectBeans) {
                // The fresh list replaces whatever the cache showed and is saved under CacheKey
                // for the next visit and for the error fallback.
                adapter.setDatas(mCarsList, emissionSelectBeans);
                Hawk.put(CacheKey, emissionSelectBeans);
                // Highlighting runs after setDatas, since the adapter needs the list before it can
                // find the entry matching the names from the intent.
                if (isUpdateCarOperate) {
                    adapter.scrollToHightLight(emissionName, year);
                }
            }

            @Override
            public void onRetrofitError(RetrofitError e) {
                // On failure the cached list, if any, is shown again; with nothing cached the list
                // stays as it was.
                getCache();
            }
        });

    }

    private void getCache() {
        // Does nothing when no list has been cached for this brand, series and origin.
        if (Hawk.get(CacheKey) != null) {
            emissionSelectBeans = Hawk.get(CacheKey);

            adapter.setDatas(mCarsList, emissionSelectBeans);

            if (isUpdateCarOperate) {
                adapter.scrollToHightLight(emissionName, year);
            }
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "排量";
    }


    @Override
    public void onClick(int emissionId, String emissionName, int yearId, String yearName) {
        // Called by the adapter with the chosen group and child. Registration sends no request,
        // plain add calls addCar, and update calls updateCar for carId.
        if (!isUpdateCarOperate) {
            if (isFromRegister){
                // The car bean is built locally from the intent values and the chosen ids and
                // names, then posted. The three close events follow at once: the brand and series
                // screens get theirs, and this screen finishes through closeEvent.
                DefaultCarBean defaultCarBean = DefaultCarBean.createDefaultCarBean(-1,
                        Integer.valueOf(getAccount().accountId), brandId, originId, emissionId, seriesId,
                        yearId, brandName, originName, emissionName, seriesName, yearName, null);
                BusProvider.getInstance().post(new RegisterCarSelectEvent(defaultCarBean));
                BusProvider.getInstance().post(new BrandCloseEvent());
                BusProvider.getInstance().post(new SeriesCloseEvent());
                BusProvider.getInstance().post(new EmissionCloseEvent());
            }else{
                // The filter drops a null body before onNexts. The server message is toasted for
                // every code, and only code 200 posts the refresh and close events.
                ApiUtils.getObservableNoFilter(ApiUtils.createApi().addCar(brandId, emissionId, originId, seriesId, yearId, Integer.valueOf(getAccount().accountId)))
                        .filter(addCarResponse -> addCarResponse != null)
                        .subscribe(new CommonApiUtils.SubscriberWrapper<AddCarResponse>() {
                            @Override
                            public void onNexts(AddCarResponse addCarResponse) {
                                if (addCarResponse != null) {
                                    Toast.makeText(mContext, addCarResponse.message, Toast.LENGTH_SHORT).show();
                                    if (addCarResponse.code == 200) {
                                        BusProvider.getInstance().post(new RefreshLoveCarEvent());
                                        BusProvider.getInstance().post(new RefreshDefaultCarEvent());
                                        //关闭页面，
                                        BusProvider.getInstance().post(new BrandCloseEvent());
                                        BusProvider.getInstance().post(new SeriesCloseEvent());
                                        BusProvider.getInstance().post(new EmissionCloseEvent());
                                    }
                                }
                            }

                            @Override
                            public void onRetrofitError(RetrofitError e) {
                                // On error a toast is shown and the screen stays open.
                                ErrorHandlers.showToast(e);
                            }
                        });
            }

        } else {
            // Same flow as addCar but for carId. accountId is passed as is here, while addCar
            // converts it with Integer.valueOf.
            ApiUtils.getObservableNoFilter(ApiUtils.createApi().updateCar(brandId, carId, emissionId, originId, seriesId, yearId, getAccount().accountId))
                    .filter(updateCarResponse -> updateCarResponse != null)
                    .subscribe(new CommonApiUtils.SubscriberWrapper<UpdateCarResponse>() {
                        @Override
                        public void onNexts(UpdateCarResponse updateCarResponse) {
                            if (updateCarResponse != null) {
                                Toast.makeText(mContext, updateCarResponse.message, Toast.LENGTH_SHORT).show();
                                if (updateCarResponse.code == 200) {
                                    BusProvider.getInstance().post(new RefreshLoveCarEvent());
                                    BusProvider.getInstance().post(new RefreshDefaultCarEvent());
                                    //关闭页面，
                                    BusProvider.getInstance().post(new BrandCloseEvent());
                                    BusProvider.getInstance().post(new SeriesCloseEvent());
                                    BusProvider.getInstance().post(new EmissionCloseEvent());
                                }
                            }
                        }

                        @Override
                        public void onRetrofitError(RetrofitError e) {
                            // On error a toast is shown and the screen stays open.
                            ErrorHandlers.showToast(e);
                        }
                    });
        }
    }

    @Subscribe
    public void closeEvent(EmissionCloseEvent e) {
        // Skips finish when the activity is already finishing, for example if a second close event
        // arrives.
        if (!this.isFinishing()) {
            this.finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return the new intent, but onCreate has already copied the extras,
        // so the fields keep their first values.
        setIntent(intent);
    }
}
