/*
 * Shows car brands in a list that can be filtered by a search box and scrolled by an index bar,
 * and opens series selection for a tapped brand. onCreate wires the search watcher, index
 * listener, item click handler and scroll listeners, then calls getAllBrand. Its callback turns
 * the response into BrandSelectBean items, keeps them as the full list, stores them with Hawk and
 * hands them to the adapter. Typing filters that kept list through searchForReload, clearing the
 * box restores it, and a WebBrandCloseEvent finishes the screen.
 */
package com.dalrania.lightinquiry.ui.aty.car.WebCar;

import android.content.Context;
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

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.BrandSelectBean;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.WebCarBrandSelectNewRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.car.CarBrandSelectAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.WebBrandCloseEvent;
import com.dalrania.lightinquiry.ui.utils.TextWatcher;
import com.dalrania.lightinquiry.ui.widget.indexView.CharacterParser;
import com.dalrania.lightinquiry.ui.widget.indexView.IndexView;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.dalrania.rvhelpperlib.adapter.OnItemChildClickListener;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class WebBrandSelectAty extends BaseActivity implements IndexView.OnChangedListener {

    @InjectView(R.id.searchInput)
    MaterialEditText searchInput;

    /**
     * Shared by the search, index, click and scroll handlers; it is created in onCreate before
     * getAllBrand runs.
     */
    CarBrandSelectAdapter adapter;

    @InjectView(R.id.rv)
    RecyclerView rv;

    /**
     * Full unfiltered list from the last successful response; it stays null until then, and
     * searchForReload does nothing while it is null or empty.
     */
    List<BrandSelectBean> brandSelectBeans;

    /**
     * Starts this screen from the given context with an intent that carries no extras.
     */
    public static void addCarForRegister(Context mContext) {
        Intent intent = new Intent(mContext, WebBrandSelectAty.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_brandselect);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text decides the branch, so input of only spaces counts as empty and
                // restores the full list instead of searching.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    searchForReload(s.toString().trim());
                } else {
                    SystemTool.hideKeyboardSafe(mContext);
                    // Shows the full list again; itemChar is made visible only when that list has
                    // entries.
                    adapter.setDatas(brandSelectBeans);
                    if (brandSelectBeans != null && brandSelectBeans.size() > 0)
                        itemChar.setVisibility(View.VISIBLE);
                }

            }
        });

        indexview.setOnChangedListener(this);
        adapter = new CarBrandSelectAdapter(rv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                // Only taps on the textLayout child open the series screen, passing that row's id,
                // name and icon URL.
                if (view.getId() == R.id.textLayout) {
                    WebSeriesSelectAty.startAtyForAddCar(mContext, adapter.getItem(position).brandId, adapter.getItem(position).name, adapter.getItem(position).icon);
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Hides the keyboard while dragging; returning false leaves the event to the RecyclerView,
        // so scrolling still works.
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    SystemTool.hideKeyboardSafe(mContext);
                }
                return false;
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Show the section letter of the first visible item
                if (adapter.getItemCount() > 0) {
                    // itemChar acts as a sticky header: after each scroll it shows the topc of the
                    // first visible row.
                    itemChar.setText(adapter.getItem(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition()).topc);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        rv.setAdapter(adapter);
        getAllBrand();
    }

    private void searchForReload(String s) {
        // Until the full list has loaded, typed text leaves the adapter as it is.
        if (brandSelectBeans != null && brandSelectBeans.size() > 0) {
            // This local list shadows the field, which stays the source. Matches on letter are
            // added first, then matches on name; the contains check keeps a brand that matches
            // both from appearing twice, so for "b" a brand already added in the first pass is
            // skipped in the second.
            List<BrandSelectBean> brandSelectBeans = new ArrayList<>();
            for (BrandSelectBean brandSelectBean : this.brandSelectBeans) {
                if (brandSelectBean.letter.contains(s.toLowerCase())) {
                    if (!brandSelectBeans.contains(brandSelectBean))
                        brandSelectBeans.add(brandSelectBean);
                }
            }
            for (BrandSelectBean brandSelectBean : this.brandSelectBeans) {
                if (brandSelectBean.name.toLowerCase().contains(s.toLowerCase())) {
                    if (!brandSelectBeans.contains(brandSelectBean))
                        brandSelectBeans.add(brandSelectBean);
                }
            }
            adapter.setDatas(brandSelectBeans);
            // The header is hidden when nothing matches.
            itemChar.setVisibility(brandSelectBeans.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    protected String getToolbarTitle() {
        return "选择品牌";
    }

    @InjectView(R.id.indexview)
    IndexView indexview;

    private void getAllBrand() {
        WebCarBrandSelectNewRequest request = new WebCarBrandSelectNewRequest();
        request.bind(this)
                .setCache(true)
                .setParam(new WebCarBrandSelectNewRequest.Req())
                .setCallBack(new NetSetter.NetCallback() {
                    @Override
                    public void onCompleted(VolleyError error, Object obj) {
                        WebCarBrandSelectNewRequest.Res res = (WebCarBrandSelectNewRequest.Res) obj;
                        try {
                            // A missing or empty brand_list leaves the field, the cache and the
                            // adapter unchanged.
                            if (res != null && res.brand_list != null && res.brand_list.size() > 0) {
                                List<BrandSelectBean> brandSelectBeans = new ArrayList<>();
                                for (WebCarBrandSelectNewRequest.Res.BrandListEntity dataEntity : res.brand_list) {
                                    BrandSelectBean brandSelectBean = new BrandSelectBean();
                                    // A non-numeric brand_id makes Integer.valueOf throw; the
                                    // catch below then drops the whole batch, so no item reaches
                                    // the field, the cache or the adapter.
                                    brandSelectBean.brandId = Integer.valueOf(dataEntity.brand_id);
                                    brandSelectBean.name = dataEntity.brand_name;
                                    brandSelectBean.topc = dataEntity.initial;
                                    // The icon URL is the response's url prefix followed by the id
                                    // and ".jpg"; for example, prefix P and brand_id 12 give
                                    // P12.jpg.
                                    brandSelectBean.icon = res.url + dataEntity.brand_id + ".jpg";
                                    brandSelectBean.letter = CharacterParser.getInstance().getSellingForLetter(dataEntity.brand_name);
                                    brandSelectBeans.add(brandSelectBean);
                                }
                                // The field is replaced only after every entry has converted, then
                                // the list is saved under Config.WebbrandDataList and shown.
                                WebBrandSelectAty.this.brandSelectBeans = brandSelectBeans;
                                Hawk.put(Config.WebbrandDataList, brandSelectBeans);
                                adapter.setDatas(brandSelectBeans);
                                itemChar.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                });
    }

    @InjectView(R.id.item_char)
    TextView itemChar;
    @InjectView(R.id.item_char_layout)
    LinearLayout itemCharLayout;

    @Override
    public void onChanged(String s) {
        // Only the first character of s is used; the list scrolls to the first row of that
        // section, and stays put when getPositionForSection returns -1.
        int position = adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            rv.getLayoutManager().scrollToPosition(position);
        }
        SystemTool.hideKeyboardSafe(mContext);
    }

    @Subscribe
    public void closeEvent(WebBrandCloseEvent event) {
        // The isFinishing check skips a second finish when the event arrives while the screen is
        // already closing.
        if (!isFinishing())
            finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls return the newest one.
        setIntent(intent);
    }
}
