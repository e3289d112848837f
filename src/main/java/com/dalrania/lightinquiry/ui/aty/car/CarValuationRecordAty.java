/*
 * Shows the car valuation records of the stored account, fetched from the network by account id,
 * in a recycler list. Tapping a record opens its detail URL in a web view. Long-pressing offers a
 * delete menu for that record, and a successful delete reloads the list. The toolbar trash icon
 * asks for confirmation and then clears every record. One lazily created DialogUtil is shared by
 * the confirmation dialog, the item menu and the loading indicator. showEmpty/hideEmpty switch
 * between the recycler and the placeholder in aboveLayout and hide or show the trash icon to
 * match.
 */
package com.dalrania.lightinquiry.ui.aty.car;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.normalBean.CarValuationRecordBean;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.response.car300.CarAssessmentRecordResponse;
import com.dalrania.lightinquiry.net.retrofit.response.car300.CarDelRecordResponse;
import com.dalrania.lightinquiry.ui.adapter.car.CarValuationRecordAdapter;
import com.dalrania.lightinquiry.ui.aty.home.SpoilWebviewAty;
import com.dalrania.lightinquiry.ui.widget.materialdialog.DialogUtil;
import com.dalrania.rvhelpperlib.adapter.OnRVItemClickListener;
import com.dalrania.rvhelpperlib.adapter.OnRVItemLongClickListener;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Describe：汽车估值评估记录
 */
public class CarValuationRecordAty extends RecyclerAty implements OnRVItemLongClickListener, OnRVItemClickListener {

    /**
     * Holds the list currently on screen; isHasData, item taps and long presses all read records
     * from it by position.
     */
    private CarValuationRecordAdapter mCarValuationRecordAdapter;
    private View mEmptyView;
    /**
     * Entries for the long-press menu; there is only one, so the menu listener never checks which
     * index was picked.
     */
    private int[] itemActions = {R.string.delete};

    /**
     * Shared by the confirm dialog, the item menu and the loading indicator, so a single dismiss()
     * closes whichever of them is showing.
     */
    private DialogUtil mDialogUtil;

    /**
     * Sent to both the query and the clear-all request; it is 0 when no account is stored.
     */
    private int userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Account account = Hawk.get(Config.Account);
        // Reads the account saved in Hawk under Config.Account and parses its string id, falling
        // back to 0 when nothing is stored.
        userID = (account == null ? 0 : Integer.valueOf(account.accountId));

        initRecycler();
    }

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.valuation_record);
    }

    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        // Puts the delete icon on the right of the toolbar; a click is routed to
        // handlerRightIconEvent.
        return OnToolBarRightObject.getInstance(null, R.mipmap.navigationbar_del_nor, false, true, v -> handlerRightIconEvent());
    }

    private void handlerRightIconEvent() {
        // Does nothing while the list is empty; showEmpty also hides this icon in that state.
        if (isHasData()) {
            if (mDialogUtil == null) {
                mDialogUtil = new DialogUtil(mContext, null);
            }
            mDialogUtil.showDialog(R.string.clear_valuation_record_title, R.string.clear_valuation_record_msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the confirmation dialog before the loading indicator reuses the same
                    // helper.
                    dismiss();
                    showLoading();
                    ApiUtils.getObservableNoFilter(ApiUtils.createApi().delAllAssessmentRecord(userID))
                            .subscribe(new CommonApiUtils.SubscriberWrapper<CarDelRecordResponse>() {
                        @Override
                        public void onNexts(CarDelRecordResponse res) {
                            dismiss();
                            if (res == null) {
                                Toast.makeText(CarValuationRecordAty.this, R.string.thread_auth_net_error, Toast.LENGTH_SHORT).show();
                            } else if (res.code == 200) {
                                // After a successful clear the list is emptied locally by passing
                                // null instead of reloading; updateRecord treats null as empty.
                                updateRecord(null);
                            } else {
                                Toast.makeText(CarValuationRecordAty.this, res.message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onRetrofitError(RetrofitError e) {
                            dismiss();
                            Toast.makeText(CarValuationRecordAty.this, R.string.thread_auth_net_error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }

    private boolean isHasData() {
        // Returns false until initRecycler has created the adapter.
        return mCarValuationRecordAdapter != null && mCarValuationRecordAdapter.getDatas().size() > 0;
    }

    private void initRecycler() {
        if (mCarValuationRecordAdapter == null) {
            mCarValuationRecordAdapter = new CarValuationRecordAdapter(recycler);
        }
        recycler.setAdapter(mCarValuationRecordAdapter);

        mCarValuationRecordAdapter.setOnRVItemLongClickListener(this);
        mCarValuationRecordAdapter.setOnRVItemClickListener(this);

        // The placeholder is shown first, so the screen stays empty-looking until the first
        // response fills the list.
        showEmpty();

        refresh(true);
    }

    /**
     * Called with false after a single delete, where the loading dialog from the menu action is
     * still open and this load's callbacks close it.
     */
    protected void refresh(boolean showProgress) {
        initRecordDataFromNet(showProgress);
    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        return handlerItemLongEvent(itemView, position);
    }


    private void initRecordDataFromNet(boolean showProgress) {
        if (showProgress) {
            showLoading();
        }
        ApiUtils.getObservableNoFilter(ApiUtils.createApi().queryAssessmentRecord(userID))
                .subscribe(new CommonApiUtils.SubscriberWrapper<CarAssessmentRecordResponse>() {
            @Override
            public void onNexts(CarAssessmentRecordResponse res) {
                dismiss();
                if (res == null) {
                    Toast.makeText(CarValuationRecordAty.this, R.string.thread_auth_net_error, Toast.LENGTH_SHORT).show();
                } else if (res.code == 200) {
                    List<CarValuationRecordBean> result = new ArrayList<>();
                    // Wraps each DataEntity in a CarValuationRecordBean; a response with no
                    // entries produces an empty list and so the placeholder.
                    for (CarAssessmentRecordResponse.DataEntity me : res.data) {
                        result.add(new CarValuationRecordBean(me));
                    }
                    updateRecord(result);
                } else {
                    Toast.makeText(CarValuationRecordAty.this, res.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRetrofitError(RetrofitError e) {
                dismiss();
                Toast.makeText(CarValuationRecordAty.this, R.string.thread_auth_net_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void updateRecord(List<CarValuationRecordBean> data) {
        // The adapter takes the list as given, including null from a clear-all.
        mCarValuationRecordAdapter.setDatas(data);
        if (data == null || data.size() == 0) {
            showEmpty();
        } else {
            hideEmpty();
        }
    }

    private void showEmpty() {
        // The placeholder is inflated and added to aboveLayout only once; later calls only change
        // visibility.
        if (mEmptyView == null) {
            mEmptyView = View.inflate(mContext, R.layout.layout_none_car_valueation_record_view, null);
            aboveLayout.addView(mEmptyView);
        }
        recycler.setVisibility(View.GONE);
        aboveLayout.setVisibility(View.VISIBLE);
        hideRightIcon();
    }

    private void hideEmpty() {
        recycler.setVisibility(View.VISIBLE);
        aboveLayout.setVisibility(View.GONE);
        showRightIcon();
    }

    private boolean handlerItemLongEvent(View itemView, int position) {
        if (mDialogUtil == null) {
            mDialogUtil = new DialogUtil(mContext, null);
        }
        // The chosen index is ignored because delete is the only action.
        mDialogUtil.showDialogItem(itemActions, (parent, view, index) -> {

            dismiss();
            showLoading();

            // The record is looked up when the action is picked, using the position captured at
            // the long press.
            CarValuationRecordBean bean = mCarValuationRecordAdapter.getItem(position);
            if (bean == null) {
                Toast.makeText(this, "No recordID", Toast.LENGTH_SHORT).show();
                return;
            }

            // The record id is sent as a string to the single-record delete call.
            String ids = String.valueOf(bean.recordID);
            ApiUtils.getObservableNoFilter(ApiUtils.createApi().delAssessmentRecord(ids))
                    .subscribe(new CommonApiUtils.SubscriberWrapper<CarDelRecordResponse>() {
                @Override
                public void onNexts(CarDelRecordResponse res) {
                    if (res == null) {
                        dismiss();
                        Toast.makeText(CarValuationRecordAty.this, R.string.thread_auth_net_error, Toast.LENGTH_SHORT).show();
                    } else if (res.code == 200) {
                        // No dismiss here: the loading dialog stays up during the reload, and the
                        // reload's own callbacks close it.
                        refresh(false);
                    } else {
                        dismiss();
                        Toast.makeText(CarValuationRecordAty.this, res.message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onRetrofitError(RetrofitError e) {
                    dismiss();
                    Toast.makeText(CarValuationRecordAty.this, R.string.thread_auth_net_error, Toast.LENGTH_SHORT).show();
                }
            });
        });
        // Reports the long click as consumed.
        return true;
    }

    private void showLoading() {
        if (mDialogUtil == null) {
            mDialogUtil = new DialogUtil(mContext, null);
        }
        // The cancel callback is empty, so cancelling only closes the indicator and any request in
        // flight keeps running.
        mDialogUtil.showLoading(dialog -> {

        });
    }

    private void dismiss() {
        if (mDialogUtil != null) {
            mDialogUtil.dismiss();
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        CarValuationRecordBean bean = mCarValuationRecordAdapter.getItem(position);
        if (bean != null) {
            // Opens the record's detail page with a fixed title; taps on positions with no item
            // are ignored.
            SpoilWebviewAty.startAty(this, bean.detailUrl, "估值结果");
        }
    }
}
