/*
 * Lists a car's traffic violation records, with the fine and point totals in a header. startAty
 * sends an EndorsementRequest for the car and opens the screen only when the reply code is 200,
 * passing the car's identifiers as extras. onCreate copies those extras into public fields, then
 * sets up the list and a scroll listener that swaps the toolbar title. EndorsementPresenter is
 * attached through the annotation. setData, error, showImage, setTopTitle and finishAty are public
 * entry points that change the list, the header and the screen state.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Endorsement;
import com.dalrania.lightinquiry.bean.normalBean.ViolationCar;
import com.dalrania.lightinquiry.net.request.EndorsementRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.adapter.home.EndorsementAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.presenter.home.EndorsementPresenter;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(EndorsementPresenter.class)
public class EndorsementAty extends BaseActivity<EndorsementPresenter> {

    /**
     * The intent is built first but only started from the callback. A 200 reply opens the screen,
     * any other reply toasts the server message, and a null reply does nothing. Logging is turned
     * off for this request.
     */
    public static void startAty(final Context ctx, final ViolationCar car) {
        final Intent intent = new Intent(ctx, EndorsementAty.class);
        intent.putExtra("carLicense", car.carLicense);// 车牌号
        intent.putExtra("carFrame", car.carFrame);// 车架号
        intent.putExtra("carEngine", car.carEngine);// 发动机号
        intent.putExtra("userId", car.userId);// 用户Id

        final EndorsementRequest request = new EndorsementRequest(ctx);
        request.setParameter(new EndorsementRequest.Req(car.userId, car.carLicense, car.carFrame, car.carEngine));
        request.setLog(false);
        request.setCallbacks(new NetHelper.NetCallback() {
            @Override
            public void onCompleted(VolleyError e, Object o) {
                final EndorsementRequest.Res res = (EndorsementRequest.Res) o;
                if (res != null && 200 == res.code) {
                    ctx.startActivity(intent);
                } else {
                    if (res != null) {
                        Toast.makeText(ctx, res.message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    @InjectView(R.id.recycleView)
    SuperRecyclerView mRecycleView;
    @InjectView(R.id.textImage)
    TextView textImage;
    @InjectView(R.id.LL_layout)
    LinearLayout LLLayout;
    EndorsementAdapter mAdapter;
    public int loadPage = 1;
    @InjectView(R.id.topTitle)
    LinearLayout topTitle;
    Handler mHandler = new Handler();
    @InjectView(R.id.mMoney)
    TextView mMoney;
    @InjectView(R.id.mScore)
    TextView mScore;
    View view;
    /**
     * Car identifiers copied from the starter's extras in onCreate; each is null if its extra is
     * absent.
     */
    public String carLicense;
    public String carFrame;
    public String carEngine;
    public String userId;

    @Override
    protected String getToolbarTitle() {
        return "违章记录      ";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_endorsement);
        final Intent intent = getIntent();
        if (intent != null) {
            carLicense = intent.getStringExtra("carLicense");
            carFrame = intent.getStringExtra("carFrame");
            carEngine = intent.getStringExtra("carEngine");
            userId = intent.getStringExtra("userId");
        }
        mAdapter = new EndorsementAdapter(mContext);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mRecycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Acts only while the first visible item is position 0; the "+ 1 == 1" test is the
                // same as "position == 0".
                int visibleItemPosition = ((LinearLayoutManager) mRecycleView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
                if (visibleItemPosition + 1 == 1) {
                    // Child index 1 is the second laid-out row; with fewer than two rows there is
                    // none, and the title is left alone.
                    final View childAt = mRecycleView.getRecyclerView().getLayoutManager().getChildAt(1);
                    if (childAt == null) {
                        return;
                    }
                    final float y = childAt.getY();
                    // Once that row's top is within 90 dp of the list's top, the toolbar shows the
                    // plate and the header becomes opaque; otherwise the title reverts and the
                    // header is fully transparent. Scrolled past position 0, neither changes.
                    if (y <= DensityUtils.dip2px(mContext, 90.0F)) {
                        mToolbar.setTitle(intent.getStringExtra("carLicense"));
                        topTitle.setAlpha(1.0f);
                    } else {
                        mToolbar.setTitle("违章记录");
                        topTitle.setAlpha(0.0f);
                    }
                }
            }
        });
        mRecycleView.setAdapter(mAdapter);
    }

    public void setData(ArrayList<Endorsement> endorsement) {
        mAdapter.setSource(endorsement);
    }

    /**
     * Skips when mRecycleView is null, which is the state the injector's reset leaves it in.
     */
    public void error() {
        if (mRecycleView != null) {
            mRecycleView.setExceptionStatus();
        }
    }

    /**
     * Only true changes anything: it shows textImage and hides LLLayout, while false leaves both
     * as they are.
     */
    public void showImage(boolean isShow) {
        if (isShow) {
            textImage.setVisibility(View.VISIBLE);
            LLLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the two strings into the fine and score labels exactly as given, with no formatting
     * added.
     */
    public void setTopTitle(String mMoneyStr, String mScoreStr) {
        mMoney.setText(mMoneyStr);
        mScore.setText(mScoreStr);
    }

    public void finishAty() {
        finish();
    }
}
