/*
 * Shows a filterable list of charging points near the device's location. onResume asks the map
 * location helper for a fix. A successful fix makes the presenter fetch the first page for those
 * coordinates, and a failed fix sends the user to the app's settings page once. The presenter
 * returns results through bindDataToView, which delivers either the area and brand filter options
 * or a fresh page, and through bindMoreDataToView, which delivers a further page. Both refill the
 * lists that initView handed to the adapters. Three filter buttons open drop-down lists over a
 * grey overlay, and flags kept consistent by EventBus events track which drop-down is open.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.eventbus.MapChargingEvent;
import com.dalrania.lightinquiry.netbean.ChargeBrandAndAreaBean;
import com.dalrania.lightinquiry.netbean.ChargingDataBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.adapter.MapChargingAdapter;
import com.dalrania.lightinquiry.ui.adapter.MapChargingAreaAdapter;
import com.dalrania.lightinquiry.ui.adapter.MapChargingTypeAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.MapChargingPresenter;
import com.dalrania.lightinquiry.utils.GdMapUtils;
import com.dalrania.lightinquiry.utils.RefreshHeaderUtils;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapChargingActivity extends BaseActivity<NetBean> {

    private Context mContext = this;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_map_location)
    ImageView mIvMapLocation;
    @Bind(R.id.rb_area_id)
    RadioButton mRbAreaId;
    @Bind(R.id.rb_all_type)
    RadioButton mRbAllType;
    @Bind(R.id.rb_sort)
    RadioButton mRbSort;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.iv_grey_img)
    ImageView mIvGreyImg;
    @Bind(R.id.rv_area_list)
    RecyclerView mRvAreaList;
    @Bind(R.id.rv_all_type_list)
    RecyclerView mRvAllTypeList;

    @Bind(R.id.tv_lately)
    TextView mTvLately;
    @Bind(R.id.spring_list)
    SpringView mSpringList;
    @Bind(R.id.ll_no_data)
    LinearLayout mllNoData;
    /**
     * These two fields are read only in getPresenter. Later filter choices go to the presenter
     * through setAreaId and setMid, so these fields do not follow the user's selections.
     */
    int mMid;
    int mAreaId;
    private MapChargingAdapter mAdapter;
    private MapChargingPresenter mPresenter;
    /**
     * Each flag records whether its drop-down (sort, area or type) is open. After any click on the
     * three filter buttons, at most one flag is true, because of the events that onViewClicked
     * posts.
     */
    private boolean isSort;
    private boolean isArea;
    private boolean isCarType;
    private MapChargingAreaAdapter mAreaAdapter;
    /**
     * These are the list objects passed to the area, type and result adapters in initView. The
     * bind methods clear and refill them rather than assigning new lists.
     */
    private List<ChargeBrandAndAreaBean.DataBeanX.AreaBean> mArea = new ArrayList<>();
    private List<ChargeBrandAndAreaBean.DataBeanX.BrandBean.DataBean> mBrand = new ArrayList<>();
    private List<ChargingDataBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private MapChargingTypeAdapter mTypeAdapter;
    /**
     * Set once a failed fix has opened the settings page, so this screen opens it only once.
     */
    private boolean mSettingsOpened;

    @Override
    protected void onResume() {
        super.onResume();

        // 通过地图sdk获取当前经纬度,利用工具类
        GdMapUtils.getInstence().init(MapChargingActivity.this, new GdMapUtils.GetGdMapListener() {
            @Override
            public void onMapListener(String cityname, AMapLocation mapLocation, boolean isSuccess) {

                // Location is requested on every resume, so coming back from the settings screen
                // retries it. The first failure opens the app settings page; a later one (back
                // from settings without the grant) stays on this screen. Success fetches the first
                // page for those coordinates.
                if (!isSuccess) {
                    // Only the first failure opens the settings page. Later failures in the same
                    // activity instance just leave the screen as it is.
                    if (!mSettingsOpened) {
                        mSettingsOpened = true;
                        getAppDetailSettingIntent(mContext);
                    }
                } else {
                    //当定位成功时
                    if (mPresenter != null) {
                        mPresenter.getPageData(mapLocation.getLatitude(), mapLocation.getLongitude());
                    }
                }
            }
        });



    }

    /**
     * Shows a short toast, then starts the settings screen in a new task. On API 9 and above it
     * uses the application-details settings action with a package URI for this app. On API 8 and
     * below it targets the settings app's installed-app-details class and passes the package name
     * as an extra.
     */
    private void getAppDetailSettingIntent(Context mContext) {
        Toast.makeText(this,"没有开启App定位权限",Toast.LENGTH_SHORT).show();

        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);

    }

    @Override
    public void bindDataToView(NetBean netBean) {
        // The area list is rebuilt with a fixed first entry (id 0, pid 1) placed ahead of the
        // server's areas, so the server's first area sits at position 1. For example, three server
        // areas give four rows. Brands replace the type list with no extra entry.
        if (netBean instanceof ChargeBrandAndAreaBean) {
            mArea.clear();
            ChargeBrandAndAreaBean.DataBeanX.AreaBean areaBean = new ChargeBrandAndAreaBean.DataBeanX.AreaBean();
            areaBean.setId(0);
            areaBean.setName("深圳");
            areaBean.setPid(1);
            mArea.add(areaBean);
            mArea.addAll(((ChargeBrandAndAreaBean) netBean).getData().getArea());
            mBrand.clear();
            mBrand.addAll(((ChargeBrandAndAreaBean) netBean).getData().getBrand().getData());
            mAreaAdapter.notifyDataSetChanged();
            mTypeAdapter.notifyDataSetChanged();

        }

        // A page response replaces all rows. The empty-state layout is shown only when this page
        // has zero rows, and is hidden otherwise.
        if (netBean instanceof ChargingDataBean) {
            mData.clear();
            mData.addAll(((ChargingDataBean) netBean).getData().getData());
            if (mData.size() == 0){
                mllNoData.setVisibility(View.VISIBLE);
            } else  {
                mllNoData.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {
        // Appends a further page to the current rows and leaves the empty-state visibility as
        // bindDataToView last set it.
        if (netBean instanceof ChargingDataBean) {
            mData.addAll(((ChargingDataBean) netBean).getData().getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_charging;
    }


    /**
     * Keeps the new presenter in mPresenter, which onResume and both filter listeners use.
     * onResume skips the fetch while mPresenter is still null.
     */
    @Override
    public BasePresenter getPresenter() {
        mPresenter = new MapChargingPresenter(this,mContext,mAreaId,mMid);
        return mPresenter;
    }

    @Override
    protected void initView() {
        // Registering here pairs with the unregister in onDestroy. It must happen before any
        // filter button posts a MapChargingEvent, or onMainEvent would not run and the flags would
        // drift.
        super.initView();
        EventBus.getDefault().register(this);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MapChargingAdapter(this, mData);
        mRvContent.setAdapter(mAdapter);

        mRvAreaList.setLayoutManager(new LinearLayoutManager(this));
        mAreaAdapter = new MapChargingAreaAdapter(this, mArea);
        mRvAreaList.setAdapter(mAreaAdapter);
        mAreaAdapter.setIsAreaPosition1(100);
        // Choosing an area closes its drop-down and the overlay and shows the area name on the
        // button. It then resets the presenter to page 1 with the new area id, reloads, and gives
        // the adapter the chosen position before redrawing it.
        mAreaAdapter.setOnClickStateListener(new MapChargingAreaAdapter.OnClickStateListener() {
            @Override
            public void OnClickState(int areaId, String name,int areaPosition) {
                mRvAreaList.setVisibility(View.GONE);
                mIvGreyImg.setVisibility(View.GONE);
                mRbAreaId.setText(name);
                mPresenter.setAreaId(areaId);
                mPresenter.setPage(1);
                mPresenter.getPageDatas();
                mAreaAdapter.setIsAreaPosition1(areaPosition);
                mAreaAdapter.notifyDataSetChanged();
            }
        });
        mRvAllTypeList.setLayoutManager(new LinearLayoutManager(this));
        mTypeAdapter = new MapChargingTypeAdapter(this, mBrand);
        mRvAllTypeList.setAdapter(mTypeAdapter);
        mTypeAdapter.setIsAreaPosition1(100);
        // Follows the same sequence as the area listener, but passes the brand id to setMid.
        mTypeAdapter.setOnClickStateListener(new MapChargingTypeAdapter.OnClickStateListener() {
            @Override
            public void OnClickState(int brandId, String brandName,int areaPosition) {
                mRvAllTypeList.setVisibility(View.GONE);
                mIvGreyImg.setVisibility(View.GONE);
                mRbAllType.setText(brandName);
                mPresenter.setMid(brandId);
                mPresenter.setPage(1);
                mPresenter.getPageDatas();
                mTypeAdapter.setIsAreaPosition1(areaPosition);
                mTypeAdapter.notifyDataSetChanged();
            }
        });

        // 展示下拉加载更多的控件
        mSpringList.setType(SpringView.Type.FOLLOW);//设置样式
        mSpringList.setHeader(RefreshHeaderUtils.getHeaderView(this));
        mSpringList.setFooter(RefreshHeaderUtils.getFooterView(this));
        // Both handlers finish the pull animation right after starting their request, without
        // waiting for a response. The rows then change whenever the presenter calls back.
        mSpringList.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新接口
                mSpringList.setEnable(false);
                showSuccessView();
                initPresenter();
                closeRefreshView();
            }

            @Override
            public void onLoadmore() {
                // 上拉加载更多
                mSpringList.setEnable(false);
                showSuccessView();
                closeRefreshView();
                // presenter is the base class field, not mPresenter. When it is null, load-more
                // does nothing beyond showing the success view.
                if (presenter == null) {
                    showSuccessView();
                } else {
                    presenter.loadMoreNetData();
                }

            }
        });


    }

    /**
     * Re-enables pulling, which onRefresh and onLoadmore disable first, and ends the header and
     * footer animations.
     */
    private void closeRefreshView() {
        mSpringList.setEnable(true);
        mSpringList.onFinishFreshAndLoad();
    }

    @OnClick({R.id.tv_title, R.id.iv_map_location, R.id.rb_area_id, R.id.rb_all_type, R.id.rb_sort, R.id.iv_grey_img, R.id.tv_lately})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.iv_map_location:
                Bundle bundle = new Bundle();
                jumpActivity(bundle, MapChargingManagementActivity.class);
                break;
            // Each of the three filter buttons toggles its own drop-down and the overlay from its
            // flag, then hides the other two drop-downs. For example, if the type list is open
            // (isCarType true) and the user taps area, the area list and overlay appear, isArea
            // becomes true, event 1 clears isCarType, and the type list is hidden. A later tap on
            // type then opens the type list in one tap.
            case R.id.rb_area_id:
                // 点击区域按钮事件
                if (isArea) {
                    mRvAreaList.setVisibility(View.GONE);
                    mIvGreyImg.setVisibility(View.GONE);
                    isArea = !isArea;
                } else {
                    mRvAreaList.setVisibility(View.VISIBLE);
                    mIvGreyImg.setVisibility(View.VISIBLE);
                    isArea = !isArea;
                }
                // With ThreadMode.MAIN, a post made on the main thread calls onMainEvent before
                // post returns. The other flags are therefore already false when the matching
                // drop-downs are hidden below.
                EventBus.getDefault().post(new MapChargingEvent(1));
                //将其他下拉框隐藏
                mRvAllTypeList.setVisibility(View.GONE);
                mTvLately.setVisibility(View.GONE);
                break;
            case R.id.rb_all_type:
                // 点击全部类型按钮事件
                if (isCarType) {
                    mRvAllTypeList.setVisibility(View.GONE);
                    mIvGreyImg.setVisibility(View.GONE);
                    isCarType = !isCarType;
                } else {
                    mRvAllTypeList.setVisibility(View.VISIBLE);
                    mIvGreyImg.setVisibility(View.VISIBLE);
                    isCarType = !isCarType;
                }
                EventBus.getDefault().post(new MapChargingEvent(2));
                //将其他下拉框隐藏
                mRvAreaList.setVisibility(View.GONE);
                mTvLately.setVisibility(View.GONE);
                break;
            case R.id.rb_sort:
                // 点击最近排序按钮事件
                if (isSort) {
                    mTvLately.setVisibility(View.GONE);
                    mIvGreyImg.setVisibility(View.GONE);
                    isSort = !isSort;
                } else {
                    mTvLately.setVisibility(View.VISIBLE);
                    mIvGreyImg.setVisibility(View.VISIBLE);
                    isSort = !isSort;
                }
                EventBus.getDefault().post(new MapChargingEvent(3));
                //将其他下拉框隐藏
                mRvAreaList.setVisibility(View.GONE);
                mRvAllTypeList.setVisibility(View.GONE);
                break;

            // Tapping the overlay closes every drop-down and clears all three flags directly,
            // without posting an event.
            case R.id.iv_grey_img:
                // 点击灰色背景事件
                mRvAreaList.setVisibility(View.GONE);
                mRvAllTypeList.setVisibility(View.GONE);
                mTvLately.setVisibility(View.GONE);
                mIvGreyImg.setVisibility(View.GONE);
                isArea = false;
                isCarType = false;
                isSort = false;
                break;
            // Choosing the nearest-distance option closes the sort drop-down, relabels the sort
            // button and recolours the option. It then posts event 6 so that isSort is cleared.
            // This branch starts no reload.
            case R.id.tv_lately:
                mTvLately.setVisibility(View.GONE);
                mIvGreyImg.setVisibility(View.GONE);
                mRbSort.setText("距离最近");
                mTvLately.setTextColor(0xFF00A0E9);
                EventBus.getDefault().post(new MapChargingEvent(6));
                break;

        }
    }


    /**
     * Each of types 1 to 3 clears the other two flags and leaves the flag of the button that was
     * tapped. Types 4, 5 and 6 clear one flag each, and this class posts none of type 4 or 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MapChargingEvent event) {
        if (event.type == 1) {
            //点击区域按钮
            isCarType = false;
            isSort = false;
        } else if (event.type == 2) {
            //点击类型按钮
            isArea = false;
            isSort = false;
        } else if (event.type == 3) {
            //点击排序按钮
            isArea = false;
            isCarType = false;
        } else if (event.type == 4) {
            isArea = false;
        } else if (event.type == 5) {
            isCarType = false;
        }else if (event.type == 6) {
            //点击距离最近label
            isSort = false;
        }


    }

    /**
     * Unregistering pairs with the register call in initView, so this activity stops receiving
     * MapChargingEvent once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
