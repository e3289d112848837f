/*
 * Shows the "感兴趣" list screen. initView binds the back arrow and the title and adds
 * pull-to-refresh to a SpringView. It also gives a vertical RecyclerView a BokeItemViewAdapter
 * built on an empty list, with this activity as the item-click listener. onItemClick attaches a
 * click listener to the tapped item's view, and that listener opens UserBokeDetailActivity. Both
 * data-binding hooks are empty.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.ui.adapter.AudioListAdapter;
import com.dalrania.lightinquiry.frame.ui.adapter.BokeItemViewAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;

public class InterestedAty extends BaseFrameActivity<GankIOBean> implements View.OnClickListener, AudioListAdapter.OnItemClickLitener {
    private ImageView back;
    private TextView title_name;
    private RecyclerView interested_recycler;
    private SpringView spring_list;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interested_aty;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        initView();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("感兴趣");
        spring_list = (SpringView) findViewById(R.id.spring_list);
        spring_list.setHeader(new DefaultHeader(this));
        spring_list.setFooter(new DefaultFooter(this));
        // Refresh and load-more both end the pull animation at once; nothing is fetched.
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
        interested_recycler = (RecyclerView) findViewById(R.id.interested_recycler);
        interested_recycler.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty, and nothing in this class adds items to it later.
        BokeItemViewAdapter bokeItemViewAdapter = new BokeItemViewAdapter(this, new ArrayList<>());
        // Sends item taps to onItemClick below.
        bokeItemViewAdapter.setOnItemClickLitener(this);
        interested_recycler.setAdapter(bokeItemViewAdapter);
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here; it closes the screen.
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

    @Override
    public void onItemClick(View view, int position) {

        // The listener set here runs on a later click of this view, and the Intent carries no
        // position or item data, so the detail screen learns nothing about which item was chosen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InterestedAty.this, UserBokeDetailActivity.class));
            }
        });
    }
}
