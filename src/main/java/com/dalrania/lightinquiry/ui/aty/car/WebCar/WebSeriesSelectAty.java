/*
 * Shows the car series of one brand as a grouped list. startAtyForAddCar puts the brand id, name
 * and logo URL into the intent, and onCreate reads them back and builds a per-brand cache key. It
 * binds the adapter before getListData runs. getListData first shows any list cached in Hawk, then
 * requests the series from the network; a good reply is turned into SeriesSelectBean rows, cached
 * under the same key and shown. Tapping a row's item opens WebgetCarModelAty for that series,
 * while a top-area tap or a WebBrandCloseEvent finishes this screen.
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
import com.dalrania.lightinquiry.bean.normalBean.SeriesSelectBean;
import com.dalrania.lightinquiry.bean.normalBean.WebSeriesSelectResponse;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.adapter.car.CarSeriesSelectAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.WebBrandCloseEvent;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.rvhelpperlib.adapter.OnItemChildClickListener;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class WebSeriesSelectAty extends BaseActivity implements OnItemChildClickListener {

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
    /**
     * Stays -1 when the intent lacks the extra, and that -1 then goes into both the cache key and
     * the request.
     */
    int brandId = -1;
    /**
     * Must be set before getListData, because getCache reads it at once.
     */
    String CacheKey;
    String mBrandName;
    String mIcon;

    /**
     * The extra keys here must match those read in onCreate; the logo URL travels under "url".
     */
    public static void startAtyForAddCar(Context ctx, int brandId, String brand_name, String brand_logo) {
        Intent it = new Intent(ctx, WebSeriesSelectAty.class);
        it.putExtra("brandId", brandId);
        it.putExtra("brand_name", brand_name);
        it.putExtra("url", brand_logo);
        ctx.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_seriesselect);
        // An exception in any setup step is printed and ends the rest of the block, but the close
        // listener after the block is still set.
        try {
            brandId = (getIntent() != null ? getIntent().getIntExtra("brandId", -1) : -1);
            // A missing extra gives null, not "", so the TextUtils.isEmpty checks below cover both
            // cases.
            mBrandName = (getIntent() != null ? getIntent().getStringExtra("brand_name") : "");
            mIcon = (getIntent() != null ? getIntent().getStringExtra("url") : "");
            // Brand 12, for example, gives Config.seriesDataList with 12 appended, so each brand
            // caches its own list.
            CacheKey = Config.seriesDataList + brandId;
            // The adapter is bound before getListData because getCache calls adapter.setDatas
            // synchronously.
            adapter = new CarSeriesSelectAdapter(rv);
            adapter.setOnItemChildClickListener(this);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);
            getListData(brandId);

            if (!TextUtils.isEmpty(mBrandName)) {
                item.setText(mBrandName);
            }

            if (!TextUtils.isEmpty(mIcon)) {
                Picasso.with(mContext).load(mIcon).transform(new CircleTransformation()).into(icon);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The null argument is harmless, since closeEvent never reads it.
        topLayout.setOnClickListener(v -> closeEvent(null));
    }

    /**
     * 根据brandId获取车型数据
     *
     * @param brandId
     */
    private void getListData(int brandId) {
        // Cached rows go up first so the list has content while the request is pending; a good
        // reply replaces them.
        getCache();
        WebSeriesSelectResponse request = new WebSeriesSelectResponse();
        request.bind(this).setParam(new WebSeriesSelectResponse.Req(brandId)).setCallBack((error, response) -> {
            WebSeriesSelectResponse.Res res = response;
            try {
                // The error argument is not used. Only a non-null reply with status "1" and a
                // non-empty series_list replaces the list; otherwise the cached rows stay.
                if (res != null && res.status.equals("1") && res.series_list != null && res.series_list.size() > 0) {
                    List<SeriesSelectBean> seriesSelectBeans = new ArrayList<>();
                    String lOriginName = "";
                    for (int j = 0; j < res.series_list.size(); j++) {
                        WebSeriesSelectResponse.Res.SeriesListEntity entity = res.series_list.get(j);
                        SeriesSelectBean bean = new SeriesSelectBean();
                        bean.carOriginID = brandId;
                        bean.originName = entity.series_group_name;
                        // Only the first row of each run of equal group names gets isShowType,
                        // e.g. groups A, A, B mark rows 1 and 3. A group that reappears after
                        // another group is marked again.
                        if (!lOriginName.equals(bean.originName)) {
                            bean.isShowType = true;
                        }
                        lOriginName = bean.originName;
                        // A series_id that is not numeric throws here. The catch below then skips
                        // the field, cache and adapter updates, so the list already shown stays.
                        bean.carSerieID = Integer.valueOf(entity.series_id);
                        bean.carSerieName = entity.series_name;
                        seriesSelectBeans.add(bean);
                    }
                    // The local list shadows the field, so it is stored only after every entry has
                    // converted.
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
        // When nothing is cached under the key, Hawk.get yields null and the adapter is left
        // untouched.
        if (Hawk.get(CacheKey) != null) {
            seriesSelectBeans = Hawk.get(CacheKey);
            adapter.setDatas(seriesSelectBeans);
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "车型选择";
    }

    @Subscribe
    public void closeEvent(WebBrandCloseEvent e) {
        // The guard keeps a top-area tap and a bus event that arrive together from finishing the
        // screen twice.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.item:
                // The row's group name travels on as the next screen's title, together with its
                // series id and this brand's logo.
                WebgetCarModelAty.startAtyForAddCar(mContext, brandId, mIcon, adapter.getItem(position).originName, adapter.getItem(position).carSerieID);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only updates what getIntent returns. Fields read in onCreate keep their old values.
        setIntent(intent);
    }
}
