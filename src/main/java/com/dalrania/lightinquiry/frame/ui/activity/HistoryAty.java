/*
 * Shows the user's recent browsing history in a RecyclerView, and the title's right-hand text
 * clears it. The presenter loads the list for the id of MainActivity.userbean and delivers it to
 * bindDataToView. Clearing calls the user API directly, deleting first and then reloading, and
 * pushes the reloaded list into the existing adapter. MainActivity.userbean must be set before
 * this screen opens, since its id is read in both paths.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.HistoryBean;
import com.dalrania.lightinquiry.frame.presenter.iml.HistoryPresenter;
import com.dalrania.lightinquiry.frame.ui.adapter.HistoryAdapter;

/**
 * 最近浏览记录
 */
public class HistoryAty extends BaseFrameActivity<HistoryBean> implements View.OnClickListener {
    private RelativeLayout back;
    private TextView title_name;
    private LinearLayout item;
    private RecyclerView recyclerView;
    /**
     * Created only in bindDataToView when a non-empty list arrives, and stays null otherwise; the
     * clear path checks for that.
     */
    private HistoryAdapter historyAdapter;
    private TextView normal_title_right;

    @Override
    protected void initChildView() {
        super.initChildView();
        initView();
    }

    private void initView() {
        back = (RelativeLayout) findViewById(R.id.back);
        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("最近浏览");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        back.setOnClickListener(this);
        normal_title_right = (TextView) findViewById(R.id.normal_title_right);
        normal_title_right.setOnClickListener(this);


    }

    @Override
    protected BasePresenter getPresenter() {
        // The user id is read once here from MainActivity's static userbean.
        return new HistoryPresenter(this, MainActivity.userbean.getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_aty;
    }

    @Override
    public void bindDataToView(HistoryBean historyBean) {
        // The code is compared as the string "200", so getCode must not return null. Each
        // non-empty list builds a fresh adapter, while an empty or null list leaves the
        // RecyclerView as it was.
        if (historyBean.getCode().equals("200")) {
            if (historyBean.getBrowse() != null && historyBean.getBrowse().size() > 0) {
                historyAdapter = new HistoryAdapter(this, historyBean.getBrowse());
                recyclerView.setAdapter(historyAdapter);
            }
        }
    }

    @Override
    public void bindMoreDataToView(HistoryBean historyBean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.normal_title_right:
                // Two chained requests. The delete runs first, and only its int code 200 (unlike
                // HistoryBean's string code) triggers the reload, so the list shown reflects the
                // server after deletion.
                Net.getUserApiIml().getdeleteBrowse(MainActivity.userbean.getId(), new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                    @Override
                    public void onNext(final NetBean netBean) {
                        if (netBean.code == 200) {
                            Net.getUserApiIml().getBrowse(MainActivity.userbean.getId(), new NetSubscriber<>(new SubscriberListener<HistoryBean>(null) {
                                @Override
                                public void onNext(HistoryBean historyBean) {
                                    if (historyBean.getCode().equals("200")) {
                                        // Shows the delete response's info, captured through the
                                        // final netBean, only after the reload also returned
                                        // "200". Concatenating with "" turns a null info into the
                                        // text "null".
                                        Toast.makeText(HistoryAty.this, netBean.info + "", Toast.LENGTH_SHORT).show();
                                        // 列表为空时从未创建适配器
                                        if (historyAdapter != null) {
                                            historyAdapter.setAdapter(historyBean.getBrowse());
                                        }
                                    }

                                }
                            }));

                        }
                    }
                }));
                break;

            default:
                break;


        }
    }
}
