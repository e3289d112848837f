/*
 * Shows one of three points detail pages, chosen by the "skiptype" extra that IntegralAty.onClick
 * sets. GETINTEGRAL gets a layout with only a title and a back arrow. Every other value uses the
 * history layout with a vertical list: EXCHANGEHISTORY adds pull-to-refresh and an
 * exchange-history adapter, INTEGRALPARTICULAR adds a points-detail adapter, and anything else
 * gets no adapter. Both data hooks are empty, so nothing here passes fetched data to the lists.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.ui.adapter.ExchangeHistoryAdapter;
import com.dalrania.lightinquiry.frame.ui.adapter.IntegralParticularAdapter;
import com.dalrania.lightinquiry.frame.utils.Constants;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

public class IntegralDetails extends BaseFrameActivity<GankIOBean> implements View.OnClickListener {
    private ImageView back;
    private TextView title_name;
    private RecyclerView history_recycler;
    private SpringView spring_list;
    private int skipType;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // skipType is stored here and read again in initChildView; a missing extra gives -1, which
        // is not GETINTEGRAL and so picks the history layout.
        skipType = getIntent().getIntExtra("skiptype", -1);
        return skipType==Constants.GETINTEGRAL?R.layout.a_getintegrallayout:R.layout.activity_exchange_history;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        skipType = getIntent().getIntExtra("skiptype", -1);
        if (skipType==Constants.GETINTEGRAL){
            initView2();
        }else {
            initView();
        }
    }

    private void initView2() {
        back = (ImageView) findViewById(R.id.back);
        title_name = (TextView) findViewById(R.id.title_name);
        back.setOnClickListener(this);
        title_name.setText("如何赚积分");
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        title_name = (TextView) findViewById(R.id.title_name);
        history_recycler = (RecyclerView) findViewById(R.id.history_recycler);
        back.setOnClickListener(this);
        history_recycler.setLayoutManager(new LinearLayoutManager(this));
        if (skipType == Constants.EXCHANGEHISTORY) {
            spring_list = (SpringView) findViewById(R.id.spring_list);
            spring_list.setHeader(new DefaultHeader(this));
            spring_list.setFooter(new DefaultFooter(this));
            // Both pull gestures end the header or footer animation at once without loading
            // anything.
            spring_list.setListener(new SpringView.OnFreshListener() {
                @Override
                public void onRefresh() {
                    spring_list.onFinishFreshAndLoad();
                }

                @Override
                public void onLoadmore() {
                    spring_list.onFinishFreshAndLoad();
                }
            });
            title_name.setText("兑换记录");
            history_recycler.setAdapter(new ExchangeHistoryAdapter(this));
        } else if (skipType == Constants.INTEGRALPARTICULAR) {
            title_name.setText("积分明细");
            history_recycler.setAdapter(new IntegralParticularAdapter(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }
}
