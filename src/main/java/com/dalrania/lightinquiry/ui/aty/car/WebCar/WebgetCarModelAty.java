/*
 * Shows the car models of one series, grouped by model year, and reports the chosen model over the
 * event bus. startAtyForAddCar passes the brand id, logo URL, series group name and series id.
 * onCreate builds a cache key from the brand and series. getListData shows any cached models, then
 * replaces them with a good network reply and caches that. Picking a row builds a DefaultCarBean
 * and posts it in a WebCarSelectEvent, then posts WebBrandCloseEvent so the series screen closes,
 * and finishes this screen. A top-area tap or a SeriesCloseEvent also finishes it.
 */
package com.dalrania.lightinquiry.ui.aty.car.WebCar;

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

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;
import com.dalrania.lightinquiry.bean.normalBean.SeriesSelectBean;
import com.dalrania.lightinquiry.bean.normalBean.WebCarModelResponse;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.adapter.car.CarSeriesSelectAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.SeriesCloseEvent;
import com.dalrania.lightinquiry.ui.event.WebBrandCloseEvent;
import com.dalrania.lightinquiry.ui.event.WebCarSelectEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.rvhelpperlib.adapter.OnItemChildClickListener;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class WebgetCarModelAty extends BaseActivity implements OnItemChildClickListener {

    @InjectView(R.id.item)
    TextView item;
    @InjectView(R.id.icon)
    ImageView icon;
    @InjectView(R.id.rv)
    RecyclerView rv;
    @InjectView(R.id.topLayout)
    FrameLayout topLayout;
    CarSeriesSelectAdapter adapter;
    List<SeriesSelectBean> seriesSelectBeans;
    int brandId = -1;
    /**
     * Stays -1 when the extra is absent. It is both the request parameter and each row's
     * carOriginID.
     */
    int mCarSerieId = -1;
    String mSeriesName;
    String CacheKey;
    String mIcon;

    /**
     * The series_group_name extra supplies this screen's title, and mCarSerieId selects which
     * models are fetched.
     */
    public static void startAtyForAddCar(Context ctx, int brandId, String url, String series_group_name, int carSerieID) {
        Intent it = new Intent(ctx, WebgetCarModelAty.class);
        it.putExtra("brandId", brandId);
        it.putExtra("url", url);
        it.putExtra("series_group_name", series_group_name);
        it.putExtra("mCarSerieId", carSerieID);
        ctx.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_seriesselect);
        try {
            brandId = (getIntent() != null ? getIntent().getIntExtra("brandId", -1) : -1);
            mSeriesName = (getIntent() != null ? getIntent().getStringExtra("series_group_name") : "");
            mIcon = (getIntent() != null ? getIntent().getStringExtra("url") : "");
            mCarSerieId = (getIntent() != null ? getIntent().getIntExtra("mCarSerieId", -1) : -1);
            // The key adds the series id to the brand key, so each series keeps its own Hawk
            // entry apart from the one WebSeriesSelectAty uses.
            CacheKey = Config.seriesDataList + brandId + "_" + mCarSerieId;
            adapter = new CarSeriesSelectAdapter(rv);
            adapter.setOnItemChildClickListener(this);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);
            // Models are requested by series id, not by brand id.
            getListData(mCarSerieId);

            if (!TextUtils.isEmpty(mSeriesName)) {
                item.setText(mSeriesName);
            }

            if (!TextUtils.isEmpty(mIcon)) {
                Picasso.with(mContext).load(mIcon).transform(new CircleTransformation()).into(icon);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        topLayout.setOnClickListener(v -> closeEvent(null));
    }

    /**
     * The parameter shadows the field of the same name and carries the same value.
     */
    private void getListData(int mCarSerieId) {
        getCache();
        WebCarModelResponse request = new WebCarModelResponse();
        request.bind(this).setParam(new WebCarModelResponse.Req(mCarSerieId)).setCallBack((error, response) -> {
            WebCarModelResponse.Res res = response;
            try {
                // Only a non-null reply with status "1" and a non-empty model_list replaces the
                // list; otherwise the cached rows stay.
                if (res != null && res.status.equals("1") && res.model_list != null && res.model_list.size() > 0) {
                    List<SeriesSelectBean> seriesSelectBeans = new ArrayList<>();
                    String lOriginName = "";
                    for (int j = 0; j < res.model_list.size(); j++) {
                        WebCarModelResponse.Res.ModelListEntity entity = res.model_list.get(j);
                        SeriesSelectBean bean = new SeriesSelectBean();
                        bean.carOriginID = mCarSerieId;
                        // Rows are grouped by model year, e.g. model_year 2015 gives the group
                        // "2015 款". Only the first row of each run of equal years gets isShowType.
                        bean.originName = entity.model_year + " 款";
                        if (!lOriginName.equals(bean.originName)) {
                            bean.isShowType = true;
                        }
                        lOriginName = bean.originName;
                        // A model_id that is not numeric throws. The catch below then leaves the
                        // field, cache and adapter as they were.
                        bean.carSerieID = Integer.valueOf(entity.model_id);
                        bean.carSerieName = entity.short_name;
                        // short_name is the text shown in the row, while model_name is kept as
                        // ObjectName for the car built on selection.
                        bean.ObjectName = entity.model_name;
                        bean.min_reg_year = entity.min_reg_year;
                        bean.max_reg_year = entity.max_reg_year;
                        seriesSelectBeans.add(bean);
                    }
                    this.seriesSelectBeans = seriesSelectBeans;
                    Hawk.put(CacheKey, this.seriesSelectBeans);
                    adapter.setDatas(this.seriesSelectBeans);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    /**
     * 读取缓存
     */
    private void getCache() {
        if (Hawk.get(CacheKey) != null) {
            seriesSelectBeans = Hawk.get(CacheKey);
            adapter.setDatas(seriesSelectBeans);
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "车型选择";
    }

    /**
     * Passes login status events to the base class's onLoginStatusUpdateUse together with mClass.
     */
    @Subscribe
    @Override
    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
        super.onLoginStatusUpdateUse(e, mClass);
    }

    @Subscribe
    public void closeEvent(SeriesCloseEvent e) {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.item:
                SeriesSelectBean bean=adapter.getItem(position);
                // The car is built from the brand id, the row's model id, this screen's series id
                // and the model's full name; every other argument is -1 or null.
                DefaultCarBean lDefaultBean=DefaultCarBean.createDefaultCarBean(-1, -1, brandId, -1, bean.carSerieID,
                        mCarSerieId, -1, null, null, bean.ObjectName, null, null, null);
                // The registration year range is copied from the row so the selected car keeps it.
                lDefaultBean.min_reg_year = bean.min_reg_year;
                lDefaultBean.max_reg_year = bean.max_reg_year;
                // The selected car is posted before WebBrandCloseEvent, so subscribers receive it
                // before the series screen is told to close.
                BusProvider.getInstance().post(new WebCarSelectEvent(lDefaultBean));
                BusProvider.getInstance().post(new WebBrandCloseEvent());
                // This screen finishes itself directly, because it does not subscribe to the
                // WebBrandCloseEvent it just posted.
                closeEvent(null);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only updates what getIntent returns. The ids and cache key set in onCreate keep their
        // old values.
        setIntent(intent);
    }
}
