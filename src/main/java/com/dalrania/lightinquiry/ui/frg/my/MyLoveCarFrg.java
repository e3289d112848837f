/*
 * Deprecated garage screen that lists the account's cars and handles edit, delete-confirmation and
 * default-car actions raised by row events. initData parses the account id and, 1.5 seconds later,
 * loadCars fetches the full list and moves the recycler between content, empty and error states.
 * Reloads arrive through the event bus: pull-to-refresh posts a LoveCarRefreshEvent that this
 * fragment's own subscriber answers, a RefreshLoveCarEvent reloads after one second and asks for a
 * scroll to the end, and a LoveCarClickEvent routes row actions. accountId, handler and
 * needRefresh are shared across these paths.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CarInfo;
import com.dalrania.lightinquiry.net.request.DefaultCarRequest;
import com.dalrania.lightinquiry.net.request.DefaultRequestCallback;
import com.dalrania.lightinquiry.net.request.QueryCarsRequest;
import com.dalrania.lightinquiry.ui.adapter.my.LoveCarAdapter;
import com.dalrania.lightinquiry.ui.aty.my.MyCarPortAty;
import com.dalrania.lightinquiry.ui.aty.home.CarBrandAty;
import com.dalrania.lightinquiry.ui.aty.home.CarSeriesAty;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;
import com.dalrania.lightinquiry.ui.event.LoveCarClickEvent;
import com.dalrania.lightinquiry.ui.event.LoveCarEvent;
import com.dalrania.lightinquiry.ui.event.LoveCarRefreshEvent;
import com.dalrania.lightinquiry.ui.event.RefreshLoveCarEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.ToastUtils;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;
import com.melnykov.fab.FloatingActionButton;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

@Deprecated
public class MyLoveCarFrg extends BaseRecycleViewFragment<LoveCarAdapter> {


    @InjectView(R.id.mFab)
    FloatingActionButton fab;

    @Subscribe
    public void onEventFromRecyclerView(LoveCarRefreshEvent event) {
        loadCars(accountId);
    }

    @Subscribe
    public void onEventFromRecyclerView(RefreshLoveCarEvent event) {
        // The delayed reload reads accountId when it runs, so it uses whatever value initData has
        // set by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                loadCars(accountId);
            }
        }, 1000);

        // Set right away rather than inside the runnable, so it is already true when the delayed
        // load's reply arrives.
        needRefresh = true;
    }

    boolean hasLoaded;
    int accountId = 0;
    /**
     * Bound to the looper of the thread that creates the fragment; every delayed reload runs
     * there.
     */
    Handler handler = new Handler();

    private void loadCars(int accid) {
        new QueryCarsRequest(mContext, accid + "").setCallbacks(new DefaultRequestCallback<QueryCarsRequest.Res>() {
            @Override
            protected void onRealError(VolleyError error) {
                // A network failure only marks the load as finished; the rows and the state view
                // stay as they were.
                hasLoaded = true;
            }


            @Override
            public void onRealSuccess(QueryCarsRequest.Res data) {
                // Set on every successful reply, whatever its code.
                hasLoaded = true;
                if (data.code == 200) {
                    // The reply holds car entities; each becomes a garage row as in MyCarPortAty.
                    ArrayList<CarInfo> cars = new ArrayList<>();
                    if (data.data != null) for (QueryCarsRequest.Res.DataEntity e : data.data) cars.add(MyCarPortAty.carInfo(e));
                    if (cars != null && cars.size() > 0) {
                        showContent();
                        mAdapter.setDataSource(cars);
                        // While needRefresh is set, each load scrolls toward the end; the flag
                        // clears only once the recycler already has child views, so a reply that
                        // arrives before any row is laid out keeps it for the next load.
                        if (needRefresh) {
                            if (mRecycler.getRecyclerView().getChildCount() > 0)
                                needRefresh = false;
                            mRecycler.getRecyclerView().smoothScrollToPosition(mRecycler.getRecyclerView().getAdapter().getItemCount());
                        }
                        if (mRecycler.getRecyclerView().getLayoutManager() != null) {
                            // Jumps to the last row at index count minus one: with 3 cars that is
                            // position 2.
                            mRecycler.getRecyclerView().scrollToPosition(mRecycler.getRecyclerView().getAdapter().getItemCount() - 1);
                        }
                    } else {
                        showEmpty("亲,您还没有爱车,快去添加一辆吧!");
                    }
                } else {
                    // A non-200 code shows the server's message in the error state.
                    showError(data.message, null);
                }
            }
        });
    }


    @Override
    protected void onRefreshing() {
        // Does not load directly; the posted event reaches
        // onEventFromRecyclerView(LoveCarRefreshEvent), which calls loadCars, while this fragment
        // is registered on the bus.
        BusProvider.getInstance().post(new LoveCarRefreshEvent());
    }

    boolean needRefresh = false;

    @Override
    protected void onLoadMore(int lastPosition, int listSize, int currentPage) {
    }

    @Override
    protected LoveCarAdapter getAdapter() {
        return new LoveCarAdapter(mContext);
    }

    @Nullable
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected int getRefreshConfig() {
        return 0;
    }

    @Override
    protected int setLayout() {
        return R.layout.frg_lovecar;
    }

    @Override
    protected void initData(View view) {
        if (getAccount() != null) {
            // Throws NumberFormatException for a non-numeric account id; without an account
            // nothing loads and the FAB is not attached to the list.
            accountId = Integer.valueOf(getAccount().accountId);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadCars(accountId);
                }
            }, 1500);
            fab.attachToRecyclerView(mRecycler.getRecyclerView());
        }
    }

    @Subscribe
    public void onLoadData(LoveCarEvent event) {
        // Replaces the rows with the event's cars, with no server call and no change to the
        // content, empty or error state.
        mAdapter.setDataSource(event.cars);
    }

    @Subscribe
    public void onHandlerItemClick(LoveCarClickEvent event) {
        final CarInfo carInfo = event.carInfo;
        switch (event.type) {
            case LoveCarClickEvent.Edit:
                CarSeriesAty.startAty(mContext, carInfo.car, 2);
                break;
            case LoveCarClickEvent.Delete:
                // Deleting asks first; on confirm, showDeleteConfirm opens a second dialog with
                // the car id and account id passed as strings.
                final MaterialDialog materialDialog = new MaterialDialog(mContext);
                materialDialog
                        .setMessage("确认删除爱车,\n删除后将无法恢复!")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                materialDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                materialDialog.dismiss();
                                showDeleteConfirm(carInfo.id + "", accountId + "");
                            }
                        });
                materialDialog.show();
                break;
            case LoveCarClickEvent.Default:
                DefaultCarRequest request = new DefaultCarRequest(mContext);
                request.setLog(false);
                request.setParameter(new DefaultCarRequest.Req(accountId, carInfo.id));
                request.setCallbacks(new DefaultRequestCallback<DefaultCarRequest.Res>() {
                    @Override
                    public void onRealSuccess(DefaultCarRequest.Res data) {
                        // data.data is the server's success flag: true reloads the list, false
                        // only shows a toast.
                        if(data.data){
                            loadCars(accountId);
                        }else{
                            ToastUtils.showSuccess("爱车设置失败!");
                        }
                    }
                });
                break;
        }
    }

    /**
     * On confirm, the dialog closes and the list is reloaded from the server; the dismiss listener
     * does nothing.
     */
    private void showDeleteConfirm(String carId, String id) {


        final MaterialDialog materialDialog = new MaterialDialog(mContext);
        materialDialog
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setTitle("确认删除爱车,\n删除后将无法恢复!")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                        loadCars(accountId);
                    }
                });
        materialDialog.show();
    }


    @OnClick(R.id.mFab)
    public void onclick(View view){
        // Only the FAB is bound to this handler; it opens CarBrandAty.
        switch (view.getId()){
            case R.id.mFab:
                CarBrandAty.startAty(mContext);
                break;
        }
    }
}
