/*
 * Shows the signed-in account's prize records in a refreshable list, which onCreate requests once
 * as page loadPage with 20 records per page. onCreate uses the injected views right after
 * setContentView, so it relies on binding having happened by then. Bus events posted from list
 * holders open reward dialogs or start a call. telephone() dials at once if CALL_PHONE is granted.
 * Otherwise it asks through a lazily created PermissionUtil, which calls back
 * requestPermissionSuccess; that method checks the permission again and then dials.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.GetMyPrizeRecordsRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.my.MyLotterAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.holder.home.MyLotteryHolder;
import com.dalrania.lightinquiry.ui.utils.LotteryGuideDialog;
import com.dalrania.lightinquiry.ui.utils.permissions.PermissionUtil;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.squareup.otto.Subscribe;

public class MyLotteryAty extends BaseActivity implements PermissionUtil.OnCheckPermissionCallback {


    @InjectView(R.id.recycleView)
    SuperRecyclerView mRecycleView;
    @InjectView(R.id.ll_get_award)
    LinearLayout ll_get_award;
    @InjectView(R.id.mBack)
    FrameLayout mBack;
    @InjectView(R.id.toolbar_wrapper)
    View toolbar_wrapper;
    /**
     * Receives the fetched records through setDatas in getPrices.
     */
    MyLotterAdapter mAdapter;
    View view;
    /**
     * Page number sent with the prize request; it starts at 1 and no code here changes it.
     */
    public int loadPage = 1;
    Handler mHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_my_lottery);
        getIntent();

        // The adapter exists before setAdapter and getPrices run, so the request callback always
        // has an adapter to fill.
        mAdapter = new MyLotterAdapter(mContext);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Four colour resources for the pull-to-refresh indicator.
        mRecycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);


        mRecycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // findFirstVisibleItemPosition is zero-based and returns -1 when nothing is shown,
                // so the switch value is 1 when the first item is at the top and 0 for an empty
                // list, which matches no case.
                int firstVisibleItem = ((LinearLayoutManager) mRecycleView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
                switch (firstVisibleItem + 1) {
                    case 1:
                        // The second child is absent when the list holds a single item
                        View secondChild = mRecycleView.getRecyclerView().getLayoutManager().getChildAt(1);
                        if (secondChild != null) {
                            secondChild.getY();
                        }
                        break;
                }
            }
        });


        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecycleView.setAdapter(mAdapter);
        // The request is sent only after the adapter is attached, so records land in the adapter
        // the list displays.
        getPrices();
        ll_get_award.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAwardGuideDialog();
            }
        });

        // A height above 1 turns the wrapper into a spacer of that height; for example 48 makes it
        // visible and 48 pixels tall, while 0 hides it with GONE.
        int i = getStatusBarHeight();
        if (i > 1) {
            toolbar_wrapper.setVisibility(View.VISIBLE);
            // The cast assumes the wrapper sits in a LinearLayout. Existing params keep their
            // other settings, and only the height is changed; when none exist, full-width params
            // are created.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) toolbar_wrapper
                    .getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i);
            } else {
                lp.height = i;
            }
            toolbar_wrapper.setLayoutParams(lp);
        } else {
            toolbar_wrapper.setVisibility(View.GONE);

        }
    }

    @Override
    protected boolean isFitSystemWindows() {
        return false;
    }

    public void showAwardGuideDialog() {
        // The dialog's click listener leads to telephone(), so dialing goes through the same
        // permission check.
        LotteryGuideDialog lotteryGuideDialog = new LotteryGuideDialog(this, R.layout.dialog_way_get_award);
        lotteryGuideDialog.setOnLotteryGuideClickListner(new LotteryGuideDialog.OnLotteryGuideClickListner() {
            @Override
            public void onclick() {
                telephone();
            }
        });
        lotteryGuideDialog.show();
    }

    /**
     * Otto selects the handler by event type, and this handler does not read the event object.
     */
    @Subscribe
    public void showGetKaibeiDialog(MyLotteryHolder.ShowDialog callPhone) {
        new AlertDialog.Builder(this).setTitle("奖品领取方式")
                .setMessage("下载“开呗养车”App，进入应用点击“活动”，输入优惠码点击兑换，领取成功即可使用，就是辣么简单！")
                .setNegativeButton("确定", null)
                .create().show();
    }

    /**
     * Unlike the dialog above, this one adds a positive button that starts a call.
     */
    @Subscribe
    public void showGetRealDialog(MyLotteryHolder.ShowPhoneDialog dialog) {
        new AlertDialog.Builder(this).setTitle("奖品领取方式")
                .setMessage("嗨~幸运の小主！\n快去关注车乎微信号\"demo_account\"，或者拨打客服电话，领取你的幸运奖品吧！\n客服热线：400-000-0000")
                .setNegativeButton("确定", null)
                .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        telephone();
                    }
                })
                .create().show();
    }

    @Subscribe
    public void callPhone(MyLotteryHolder.CallPhone callPhone) {
        telephone();
    }

    /**
     * The result goes to mPermissionUtil only if telephone() has already created it; otherwise
     * only the base class sees the result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        if (mPermissionUtil != null) {
            mPermissionUtil.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }
    }

    public void telephone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:4000000000");
        intent.setData(data);
        // Without the permission, the method asks for it and returns without dialing. The util is
        // created on the first request and then reused.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (mPermissionUtil == null) {
                mPermissionUtil = new PermissionUtil();
            }
            String[] report_state_permissions = {Manifest.permission.CALL_PHONE};
            mPermissionUtil.requestPermission(MyLotteryAty.this, report_state_permissions, MyLotteryAty.this);
            return;
        }
        startActivity(intent);
    }


    //获取我的中奖记录
    public void getPrices() {
        // The error argument is ignored. A null response or a code other than 200 shows the
        // exception state through error(). A 200 response with no records shows the exception state
        // instead of an empty list.
        GetMyPrizeRecordsRequest request = new GetMyPrizeRecordsRequest();
        // The request carries the account ID, a page size of 20 and the current loadPage.
        request.bind(this)
                .setLog(true)
                .setParam(new GetMyPrizeRecordsRequest.Req(getAccount().accountId, 20, loadPage))
                .setCallBack(new NetSetter.NetCallback<GetMyPrizeRecordsRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, GetMyPrizeRecordsRequest.Res response) {
                        if (response != null) {
                            if (response.code == 200) {

                                // A 200 response with three records fills the adapter. A 200
                                // response whose data is null or empty leaves the adapter
                                // untouched and shows the exception state.
                                if ((response.data != null && response.data.size() > 0)) {
                                    mAdapter.setDatas(response.data);
                                } else {
                                    mRecycleView.setExceptionStatus();
                                }
                            } else {
                                error();
                            }
                        } else {
                            error();
                        }
                    }
                });
    }


    public void error() {
        // The null check keeps a callback that arrives while the field is null from failing.
        if (null != mRecycleView) {
            mRecycleView.setExceptionStatus();
        }
    }

    public void finishAty() {
        finish();
    }

    /**
     * Null until telephone() first needs to request the permission.
     */
    private PermissionUtil mPermissionUtil;


    @Override
    public void requestPermissionSuccess() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:4000000000");
        intent.setData(data);
        // Checking again means ACTION_CALL, which Android refuses without CALL_PHONE, starts only
        // when the permission is really granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    @Override
    public void requestPermissionFailed() {

    }

    @Override
    protected String getToolbarTitle() {
        // The trailing spaces are part of the returned title text.
        return "违章记录      ";
    }

}
