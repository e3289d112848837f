/*
 * Shows the signed-in account's saved cars in a pull-refresh list, and lets the user edit, set as
 * default, add or delete them. onCreate wires the list and adapter and calls getDataList.
 * getDataList fetches the server list, caches it in Hawk under Config.carDataList, switches
 * between the list and the empty-state text, and posts RefreshDefaultCarEvent. Tapping a row's
 * text area goes through updateCar, and tapping its image area sets that car as default. A long
 * press on the text area asks before deleting; both server changes end by calling getDataList
 * again.
 */
package com.dalrania.lightinquiry.ui.aty.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarResponse;
import com.dalrania.lightinquiry.bean.normalBean.DeleteCarResponse;
import com.dalrania.lightinquiry.bean.normalBean.QueryCarResponse;
import com.dalrania.lightinquiry.bean.normalBean.SeriesSelectResponse;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.ErrorHandlers;
import com.dalrania.lightinquiry.ui.adapter.car.CarCenterAdapter;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.RefreshDefaultCarEvent;
import com.dalrania.lightinquiry.ui.event.RefreshLoveCarEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.rvhelpperlib.adapter.OnItemChildClickListener;
import com.dalrania.rvhelpperlib.adapter.OnItemChildLongClickListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.List;

import retrofit.RetrofitError;
import rx.functions.Func1;

/**
 * 功能：我的车库
 * 描述：MyCarCenter
 */
public class MyCarCenter extends BaseActivity implements OnItemChildClickListener,OnItemChildLongClickListener{

    /**
     * Package-private so MyCarCenter$$ViewInjector can assign these directly.
     */
    @InjectView(R.id.recycleView)
    SuperRecyclerView mRecycleView;

    @InjectView(R.id.nocar)
    TextView nocar;

    CarCenterAdapter adapter;
    /**
     * Set in onCreate from the "finishGoMainAty" extra, which only startAtyForPush puts on the
     * intent.
     */
    private boolean finishGoMainAty;


    /**
     * The list last handed to the adapter, from a non-empty server response or from the Hawk cache
     * in getCache.
     */
    List<QueryCarResponse.DataEntity> dataEntities;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, as Android
     * requires in that case.
     */
    public static void startAtyForPush(Context context) {
        Intent starter = new Intent(context, MyCarCenter.class);
        starter.putExtra("finishGoMainAty", true);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_mycarcenter);
        // Guards against a null intent; an ordinary launch without the extra gives false.
        finishGoMainAty = getIntent()!=null&&getIntent().getBooleanExtra("finishGoMainAty",false);

        mRecycleView.setNoRecyclerScrollBar();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // The adapter takes the inner RecyclerView that SuperRecyclerView wraps, and this activity
        // receives its child click and long-click callbacks.
        adapter= new CarCenterAdapter(mRecycleView.getRecyclerView());
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemChildLongClickListener(this);
        // The first load passes a null event; the method never reads its parameter.
        getDataList(null);
    }

    /**
     * Marked as an Otto subscriber, so a posted RefreshLoveCarEvent reloads the list the same way
     * onCreate does.
     */
    @Subscribe
    public void getDataList(RefreshLoveCarEvent event){
        ApiUtils.getObservable(ApiUtils.createApi().getCarList(getAccount().accountId))
                .subscribe(new CommonApiUtils.SubscriberWrapper<QueryCarResponse>() {
                    @Override
                    public void onNexts(QueryCarResponse queryCarResponse) {
                        // The list is shown first and swapped for the nocar text only when data is
                        // null or empty, so after each success exactly one of the two is visible.
                        nocar.setVisibility(View.GONE);
                        mRecycleView.setVisibility(View.VISIBLE);
                        // This stores the freshly fetched list.
                        Hawk.put(Config.carDataList,queryCarResponse.data);
                        if (queryCarResponse.data!=null&&queryCarResponse.data.size()>0) {
                            dataEntities = queryCarResponse.data;
                            // On the empty branch the adapter and dataEntities keep whatever they
                            // held before.
                            adapter.setDatas(dataEntities);
                        } else {
                            nocar.setVisibility(View.VISIBLE);
                            mRecycleView.setVisibility(View.GONE);
                        }
                        // Posted after every successful load, empty or not.
                        BusProvider.getInstance().post(new RefreshDefaultCarEvent());
                    }

                    @Override
                    public void onRetrofitError(RetrofitError e) {}
                });
    }


    @Override
    protected String getToolbarTitle() {
        return "我的车库";
    }

    private void getCache(){
        // Only a non-null cached value replaces the adapter's data.
        if(Hawk.get(Config.carDataList)!=null){
            dataEntities = Hawk.get(Config.carDataList);
            adapter.setDatas(dataEntities);
        }
    }


    @Override
    protected void getToolbar(Toolbar toolbar) {
        super.getToolbar(toolbar);
        View rightView = View.inflate(mContext, R.layout.view_violation_btn, null);
        View btn=ButterKnife.findById(rightView,R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button checks the adapter's current item count against a limit of five:
                // with 4 cars it opens brand selection, with 5 it shows the limit toast.
                if (adapter.getDatas().size() < 5) {
                    BrandSelectAty.addCar(mContext);
                } else {
                    Toast.makeText(mContext, "亲，最多只能添加5辆车哦", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The 100 by 35 dp button size is converted to pixels and pinned to the toolbar's right
        // edge.
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(DensityUtils.dip2px(mContext, 100), DensityUtils.dip2px(mContext, 35), Gravity.RIGHT);
        toolbar.addView(rightView, lp);
    }

    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
        // Only the text and image areas of a row react; taps on other child ids fall through.
        switch (view.getId()){
            case R.id.textLayout:
                updateCar(adapter.getItem(i));
                break;
            case R.id.imgLayout:
                // An out-of-range index from get(i), or any other exception raised while building
                // the request, is printed rather than crashing the tap.
                try {
                    QueryCarResponse.DataEntity entity = adapter.getDatas().get(i);
                    if(entity!=null) {
                        // Unlike getObservable, the NoFilter variant is followed by a filter that
                        // drops null responses, so onNexts can read code and message directly.
                        ApiUtils.getObservableNoFilter(ApiUtils.createApi().setDefaultCar(entity.carID, getAccount().accountId))
                                .filter(new Func1<DefaultCarResponse,Boolean>(){

                                    @Override
                                    public Boolean call(DefaultCarResponse defaultCarResponse) {
                                        return defaultCarResponse!=null;
                                    }
                                }).subscribe(new CommonApiUtils.SubscriberWrapper<DefaultCarResponse>() {
                            @Override
                            public void onNexts(DefaultCarResponse defaultCarResponse) {
                                // A 200 reloads the list, which also refreshes the default-car
                                // listeners; any other code shows the server's message.
                                if(defaultCarResponse.code==200){
                                    getDataList(null);
                                }else{
                                    Toast.makeText(mContext,defaultCarResponse.message, Toast.LENGTH_SHORT).show();
                                }
                            }

                            // Errors from setting the default car are shown as a toast.
                            @Override
                            public void onRetrofitError(RetrofitError e) {
                                ErrorHandlers.showToast(e);
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Asks the server for the emission options of the car's series and picks the edit screen from
     * the answer. A non-empty list opens CarEmissionsAty with the full car details; an empty or
     * null list opens SeriesSelectAty with only brand, id, origin name and series name.
     */
    private void updateCar(final QueryCarResponse.DataEntity entity) {
        ApiUtils.getObservable(ApiUtils.createApi().getCarEmissionFromSeries(entity.carSerieID))
                .subscribe(new CommonApiUtils.SubscriberWrapper<SeriesSelectResponse>() {
                    @Override
                    public void onNexts(SeriesSelectResponse seriesSelectResponse) {
                        if (seriesSelectResponse.data != null && seriesSelectResponse.data.size() > 0) {
                            CarEmissionsAty.startAtyForUpdateCar(mContext, entity.carBrandID, entity.carID, entity.carSerieID, entity.carOriginID, entity.carOriginName, entity.carSerieName, entity.carModelName, entity.carYearName);
                        } else {
                            SeriesSelectAty.startAtyForUpdateCar(mContext, entity.carBrandID, entity.carID,  entity.carOriginName,entity.carSerieName);
                        }
                    }

                    @Override
                    public void onRetrofitError(RetrofitError e) {
                        ErrorHandlers.showToast(e);
                    }
                });
    }

    @Override
    public boolean onItemChildLongClick(ViewGroup viewGroup, View view, final int i) {
        // The return value reports whether the long press was handled, and it is true only for the
        // text area.
        boolean b=true;
        switch (view.getId()){
            case R.id.textLayout:
                final MaterialDialog materialDialog=new MaterialDialog(mContext);
                materialDialog.setCancelable(true).setCanceledOnTouchOutside(true)
                .setMessage("是否删除此条爱车？").setTitle("消息提示")
                .setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                    }
                })
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row index captured at long-press time is read again when "是" is
                        // tapped, and that row's carID is sent for deletion.
                        ApiUtils.getObservable(ApiUtils.createApi().deleteCar(adapter.getDatas().get(i).carID,getAccount().accountId))
                                .filter(new Func1<DeleteCarResponse, Boolean>() {
                                    @Override
                                    public Boolean call(DeleteCarResponse deleteCarResponse) {
                                        // Responses with null data are dropped, so in that case
                                        // the dialog stays open and nothing reloads.
                                        return deleteCarResponse.data!=null;
                                    }
                                }).subscribe(new CommonApiUtils.SubscriberWrapper<DeleteCarResponse>() {
                            @Override
                            public void onNexts(DeleteCarResponse deleteCarResponse) {
                                // The explicit event fires right away; getDataList posts another
                                // once its reload succeeds.
                                getDataList(null);
                                BusProvider.getInstance().post(new RefreshDefaultCarEvent());
                                materialDialog.dismiss();
                            }

                            @Override
                            public void onRetrofitError(RetrofitError e) {
                                ErrorHandlers.showToast(e);
                            }
                        });
                    }
                });
                materialDialog.show();
                break;
            default:
                b=false;
                break;
        }
        return b;
    }

    private void deleteCarRequest(int carID,String accountId){

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called only when the default back handling has not already started finishing
        // the activity.
        if (!isFinishing()){
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // After closing, MainActivity is started when its static isCreated flag is false, so
        // leaving this screen still lands on the main screen.
        if (!MainActivity.isCreated) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }
}
