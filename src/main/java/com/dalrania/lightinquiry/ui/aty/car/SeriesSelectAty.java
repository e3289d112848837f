/*
 * Shows the car series of one brand and lets the user pick one, either to add a car, to change an
 * existing car, or to pass the pick back to another screen. Launch extras set the brand, the mode
 * flags and the car id. onCreate reads them, builds the list and calls getListData. getListData
 * first shows any Hawk-cached list for the brand, then fetches the series, flattens them into one
 * row per series, caches the rows and shows them. Tapping a row asks the server for that series'
 * emissions: when there are some, the flow moves to the emission screen; otherwise the car is
 * submitted or posted back directly. Screens close through bus events, and this activity handles
 * SeriesCloseEvent itself.
 */
package com.dalrania.lightinquiry.ui.aty.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AddCarResponse;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;
import com.dalrania.lightinquiry.bean.normalBean.SeriesSelectBean;
import com.dalrania.lightinquiry.bean.normalBean.SeriesSelectResponse;
import com.dalrania.lightinquiry.bean.normalBean.UpdateCarResponse;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.ErrorHandlers;
import com.dalrania.lightinquiry.ui.adapter.car.CarSeriesSelectAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.BrandCloseEvent;
import com.dalrania.lightinquiry.ui.event.EmissionCloseEvent;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.RefreshDefaultCarEvent;
import com.dalrania.lightinquiry.ui.event.RefreshLoveCarEvent;
import com.dalrania.lightinquiry.ui.event.RegisterCarSelectEvent;
import com.dalrania.lightinquiry.ui.event.SeriesCloseEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.rvhelpperlib.adapter.OnItemChildClickListener;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import rx.functions.Func1;

/**
 * @Description 车系选择页面
 */
public class SeriesSelectAty extends BaseActivity implements OnItemChildClickListener {

    //region分割线
    CarSeriesSelectAdapter adapter;

    /**
     * These four views are assigned by the generated injector and set to null again by its reset.
     */
    @InjectView(R.id.topLayout)
    FrameLayout topLayout;
    @InjectView(R.id.icon)
    ImageView icon;
    @InjectView(R.id.item)
    TextView item;
    @InjectView(R.id.rv)
    RecyclerView rv;
    //endregion

    //region分割线
    int brandId = -1;
    /**
     * Shown as the header text and passed on to the brand, emission and submit steps.
     */
    String brandName;
    /**
     * Flattened rows, one per series, each also carrying its origin group's id and name. Replaced
     * from the cache or from the network.
     */
    List<SeriesSelectBean> seriesSelectBeans;

    /**
     * 选中的车系名称
     */
    String locationCarSeriesName;
    //是否是更新车辆型号操作
    boolean isUpdateCarOperate;
    //是否从第一次安装注册界面跳转过来的
    boolean isFromRegister;
    //是否从车辆认证那里过来的
    boolean isFromCarCertification;
    /**
     * Id of the car being changed. It stays -1 when launched for adding, because startAtyForAddCar
     * puts no carId extra.
     */
    int carId = -1;
    //endregion

    String CacheKey;

    /**
     * 跳转页面去添加车辆型号
     *
     * @param ctx                   上下文
     * @param brandId               品牌Id
     * @param brandName             品牌名称
     * @param isFromRegister        是否第一次安装注册过来的
     * @param isFromCarCertification 是否从车辆认证过来的
     */
    public static void startAtyForAddCar(Context ctx, int brandId, String brandName, boolean isFromRegister, boolean isFromCarCertification) {
        // Add mode sets isUpdateCarOperate to false and omits carId and locationCarSeriesName.
        // onCreate therefore reads carId as -1 and the series name as null.
        Intent intent = new Intent(ctx, SeriesSelectAty.class);
        intent.putExtra("brandId", brandId);
        intent.putExtra("brandName", brandName);
        intent.putExtra("isUpdateCarOperate", false);
        intent.putExtra("isFromRegister", isFromRegister);
        intent.putExtra("isFromCarCertification", isFromCarCertification);
        ctx.startActivity(intent);
    }

    /**
     * 跳转页面去修改车辆型号
     *
     * @param ctx                   上下文
     * @param brandId               品牌Id
     * @param carId                 更新车辆的Id
     * @param brandName             品牌名称
     * @param locationCarSeriesName 选中的车系
     */
    public static void startAtyForUpdateCar(Context ctx, int brandId, int carId, String brandName, String locationCarSeriesName) {
        // Update mode leaves isFromRegister and isFromCarCertification unset, so both read as
        // false. A row tap then leads either to the emission screen or to requestAddCar's update
        // branch.
        Intent intent = new Intent(ctx, SeriesSelectAty.class);
        intent.putExtra("brandId", brandId);
        intent.putExtra("carId", carId);
        intent.putExtra("brandName", brandName);
        intent.putExtra("locationCarSeriesName", locationCarSeriesName);
        intent.putExtra("isUpdateCarOperate", true);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_seriesselect);

        // When the intent is null, each extra falls back: ids to -1, flags to false, and brandName
        // and the series name to empty. A present intent that lacks those string extras yields
        // null instead.
        brandId = getIntent() != null ? getIntent().getIntExtra("brandId", -1) : -1;
        brandName = getIntent() != null ? getIntent().getStringExtra("brandName") : "";
        locationCarSeriesName = getIntent() != null ? getIntent().getStringExtra("locationCarSeriesName") : "";
        isUpdateCarOperate = getIntent() != null && getIntent().getBooleanExtra("isUpdateCarOperate", false);
        isFromRegister = getIntent() != null && getIntent().getBooleanExtra("isFromRegister", false);
        isFromCarCertification = getIntent() != null && getIntent().getBooleanExtra("isFromCarCertification", false);
        carId = getIntent() != null ? getIntent().getIntExtra("carId", -1) : -1;

        // The cache key is per brand; for example, brandId 12 appends 12 to Config.seriesDataList.
        // It must be set before getListData reads the cache.
        CacheKey = Config.seriesDataList + brandId;

        // The adapter must exist before getListData, because getCache may fill it at once.
        adapter = new CarSeriesSelectAdapter(rv);
        adapter.setOnItemChildClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        getListData(brandId);
        // Tapping the header reopens brand selection with the current car id and brand, so a
        // different brand can be picked.
        topLayout.setOnClickListener(v -> BrandSelectAty.updateCar(mContext, carId, brandId, brandName));
    }

    /**
     * Saves the chosen series on the server, either as a new car or, in update mode, as a change
     * to carId; position is not read. The server message is toasted whatever the code. On code 200
     * the method posts refresh events for the car lists and close events for the brand and series
     * screens, and update mode also closes the emission screen.
     */
    private void requestAddCar(int brandId, int carSerieID, int carOriginID, Integer userId, int position) {
        if (!isUpdateCarOperate) {
            // The add call takes the user id as an Integer; the update call below passes it as a
            // string by concatenation.
            ApiUtils.getObservableNoFilter(ApiUtils.createApi().addCarForNoEmission(brandId, carSerieID, carOriginID, userId))
                    .filter(addCarResponse -> addCarResponse != null)
                    .subscribe(new CommonApiUtils.SubscriberWrapper<AddCarResponse>() {
                        @Override
                        public void onNexts(AddCarResponse addCarResponse) {
                            if (addCarResponse != null) {
                                Toast.makeText(mContext, addCarResponse.message, Toast.LENGTH_SHORT).show();
                                // Only code 200 counts as success. Any other code just shows the
                                // message and leaves the screen open.
                                if (addCarResponse.code == 200) {
                                    BusProvider.getInstance().post(new RefreshLoveCarEvent());
                                    //发送刷新默认车辆事件
                                    BusProvider.getInstance().post(new RefreshDefaultCarEvent());
                                    //发送关闭品牌的页面
                                    BusProvider.getInstance().post(new BrandCloseEvent());
                                    //发送系列页面关闭事件
                                    BusProvider.getInstance().post(new SeriesCloseEvent());
                                }
                            }
                        }

                        @Override
                        public void onRetrofitError(RetrofitError e) {
                            ErrorHandlers.showToast(e);
                        }
                    });
        } else {
            ApiUtils.getObservableNoFilter(ApiUtils.createApi().updateCarForNoEmission(brandId, carId, carSerieID, carOriginID, userId + ""))
                    .filter(updateCarResponse -> updateCarResponse != null)
                    .subscribe(new CommonApiUtils.SubscriberWrapper<UpdateCarResponse>() {
                        @Override
                        public void onNexts(UpdateCarResponse updateCarResponse) {
                            if (updateCarResponse != null) {
                                Toast.makeText(mContext, updateCarResponse.message, Toast.LENGTH_SHORT).show();
                                if (updateCarResponse.code == 200) {
                                    BusProvider.getInstance().post(new RefreshLoveCarEvent());
                                    //发送刷新默认车辆事件
                                    BusProvider.getInstance().post(new RefreshDefaultCarEvent());
                                    //发送关闭品牌的页面
                                    BusProvider.getInstance().post(new BrandCloseEvent());
                                    //发送系列页面关闭事件
                                    BusProvider.getInstance().post(new SeriesCloseEvent());
                                    //发送车辆排量关闭事件
                                    BusProvider.getInstance().post(new EmissionCloseEvent());
                                }
                            }
                        }

                        @Override
                        public void onRetrofitError(RetrofitError e) {
                            ErrorHandlers.showToast(e);
                        }
                    });
        }
    }

    /**
     * Shows the cached list first, then replaces it with fresh data. On a network error the cache
     * is read again, so an uncached brand leaves the list unchanged.
     */
    private void getListData(int brandId) {
        getCache();
        item.setText(brandName);

        // A response whose data is null is dropped, so no list update and no cache write happen.
        ApiUtils.getObservable(ApiUtils.createApi().getCarSeriesFromBrand(brandId))
                .filter(seriesSelectResponse -> seriesSelectResponse.data != null)
                .map(seriesSelectResponse -> seriesSelectResponse.data)
                .map(new Func1<List<SeriesSelectResponse.DataEntity>, List<SeriesSelectBean>>() {
                    @Override
                    public List<SeriesSelectBean> call(List<SeriesSelectResponse.DataEntity> dataEntities) {
                        List<SeriesSelectBean> seriesSelectBeans = new ArrayList<>();
                        for (int i = 0; i < dataEntities.size(); i++) {
                            SeriesSelectResponse.DataEntity entityP = dataEntities.get(i);

                            if (!TextUtils.isEmpty(entityP.imageUrl)) {
                                //大品牌的图片
                                Glide.with(mContext).load(entityP.imageUrl).into(icon);
                            }
                            for (int j = 0; j < entityP.carStandardList.size(); j++) {
                                SeriesSelectResponse.DataEntity.CarStandardListEntity entity = entityP.carStandardList.get(j);
                                SeriesSelectBean bean = new SeriesSelectBean();
                                bean.carOriginID = entityP.stdID;
                                bean.originName = entityP.stdName;
                                bean.isShowType = j == 0;
                                bean.carSerieID = entity.stdID;
                                bean.carSerieName = entity.stdName;
                                seriesSelectBeans.add(bean);
                            }

                        }
                        return seriesSelectBeans;
                    }
                })
                .subscribe(new CommonApiUtils.SubscriberWrapper<List<SeriesSelectBean>>() {
                    @Override
                    public void onNexts(List<SeriesSelectBean> beans) {
                        // The fresh list is stored in Hawk under the brand key before it is shown,
                        // so later opens and failed fetches can use it.
                        seriesSelectBeans = beans;
                        Hawk.put(CacheKey, seriesSelectBeans);
                        adapter.setDatas(seriesSelectBeans);
                        // In update mode the list scrolls to the car's current series, found by
                        // brand and series name.
                        if (SeriesSelectAty.this.isUpdateCarOperate) {
                            //更新这加载数据后列表滚动到对应的位置
                          SeriesSelectAty.this.adapter.scrollToHightLight(brandName,SeriesSelectAty.this.locationCarSeriesName);
                        }
                    }

                    @Override
                    public void onRetrofitError(RetrofitError e) {
                        getCache();
                    }
                });
    }

    /**
     * Fills the list from the per-brand Hawk cache when an entry exists. With no entry it changes
     * nothing.
     */
    private void getCache() {
        if (Hawk.get(CacheKey) != null) {
            seriesSelectBeans = Hawk.get(CacheKey);
            adapter.setDatas(seriesSelectBeans);
            if (SeriesSelectAty.this.isUpdateCarOperate) {
                //更新这加载数据后列表滚动到对应的位置
                adapter.scrollToHightLight(brandName,locationCarSeriesName);
            }
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "选择车系";
    }

    //region分割线
    @Override
    @Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
        // Hands login status changes to the base class's handler together with mClass.
        super.onLoginStatusUpdateUse(e, mClass);
    }

    /**
     * 车系界面的关闭事件
     */
    @Subscribe
    public void closeEvent(SeriesCloseEvent e) {
        // Closes this screen whenever SeriesCloseEvent is posted, including by this screen itself
        // after a submit. The isFinishing check avoids finishing a second time.
        if (!isFinishing()) finish();
    }
    //endregion

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Only taps on a row's item view react. The series id is sent to the server to check for
        // emission options. A non-empty list means an emission must still be picked; a null or
        // empty list means the series alone is enough.
        if (childView.getId() == R.id.item) {
            ApiUtils.getObservable(ApiUtils.createApi().getCarEmissionFromSeries(adapter.getItem(position).carSerieID))
                    .subscribe(new CommonApiUtils.SubscriberWrapper<SeriesSelectResponse>() {
                        @Override
                        public void onNexts(SeriesSelectResponse seriesSelectResponse) {
                            if (seriesSelectResponse.data != null && seriesSelectResponse.data.size() > 0) {
                                // The certification flow posts the pick back whether or not
                                // emissions exist.
                                if (SeriesSelectAty.this.isFromCarCertification) {//传递汽车选择的信息给车辆认证界面
                                    SeriesSelectAty.this.postCarInfo( position);
                                } else {
                                    // Add mode forwards the register flag; update mode forwards
                                    // carId and passes empty strings for the last two arguments.
                                    if (!isUpdateCarOperate) {//添加操作
                                        //跳转到选择排量页面
                                        CarEmissionsAty.startAtyForAddCar(mContext, brandId, adapter.getItem(position).carSerieID, adapter.getItem(position).carOriginID, brandName, adapter.getItem(position).carSerieName, adapter.getItem(position).originName, isFromRegister);
                                    } else {//更新操作
                                        //跳转到选择排量页面
                                        CarEmissionsAty.startAtyForUpdateCar(mContext, brandId, carId, adapter.getItem(position).carSerieID, adapter.getItem(position).carOriginID, brandName, adapter.getItem(position).carSerieName, "", "");
                                    }
                                }

                            } else {
                              // With no emissions, the certification and first-install flows hand
                              // the pick back by event. Otherwise the car is saved on the server
                              // directly, as an add or an update according to isUpdateCarOperate.
                              // The account id is parsed to an Integer here.
                              if (isFromCarCertification) {
                                    postCarInfo( position);
                                } else if (isFromRegister) {//如果是第一次安装注册过来的且当前车系没有车辆排量需要选择,直接提交数据
                                    postCarInfo( position);
                                } else {
                                    requestAddCar(brandId, adapter.getItem(position).carSerieID, adapter.getItem(position).carOriginID, Integer.valueOf(getAccount().accountId), position);
                                }
                            }

                        }

                        @Override
                        public void onRetrofitError(RetrofitError e) {
                            ErrorHandlers.showToast(e);
                        }
                    });
        }
    }

    /**
     * Builds a car bean from the brand and the tapped row, filling the other arguments with -1 or
     * null. It posts the bean as RegisterCarSelectEvent, then posts the events that close the
     * brand and series screens.
     */
    private void postCarInfo(int position) {
        DefaultCarBean defaultCarBean = DefaultCarBean.createDefaultCarBean(-1, Integer.valueOf(getAccount().accountId), brandId, adapter.getItem(position).carOriginID, -1, adapter.getItem(position).carSerieID, -1, brandName, adapter.getItem(position).originName, null, adapter.getItem(position).carSerieName, null, null);

        BusProvider.getInstance().post(new RegisterCarSelectEvent(defaultCarBean));
        //发送关闭品牌的页面
        BusProvider.getInstance().post(new BrandCloseEvent());
        //发送系列页面关闭事件
        BusProvider.getInstance().post(new SeriesCloseEvent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest extras. The fields
        // read in onCreate are not read again here.
        setIntent(intent);
    }

}
