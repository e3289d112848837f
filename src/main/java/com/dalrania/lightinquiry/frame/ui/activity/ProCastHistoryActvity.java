/*
 * Shows a full-screen, see-through page of broadcast history lists, swiped through a ViewPager.
 * The caller passes a speak flag and a broadcast id as intent extras. getPresenter reads them
 * back, and initChildView uses them to pick which HistoryListFragment pages to build. No presenter
 * is created, so the two bind callbacks have nothing to do.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.socketBean.WebSocketMsgBean;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.presenter.iml.ProcastHistoryPresenterIml;
import com.dalrania.lightinquiry.frame.ui.adapter.CusPageAdapter;
import com.dalrania.lightinquiry.frame.ui.fragment.HistoryListFragment;

import java.util.ArrayList;
import java.util.List;

public class ProCastHistoryActvity extends BaseFrameActivity<WebSocketMsgBean.MsgBean> {



    private RelativeLayout rlProblem;
    private RelativeLayout rlDiscuss;
    private View vProblem;
    private View vDiscuss;
    private ViewPager vpContent;



    private ProcastHistoryPresenterIml presenterIml;

    private CusPageAdapter cusPageAdapter;
    private List<Fragment> fragments = new ArrayList<>();



    private TabLayout tabLayout;
    /**
     * Filled from the intent in getPresenter; initChildView calls equals on it, so getPresenter
     * must have run first.
     */
    private String isSpeak;
    private String bokeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dropping the window background and stretching the window to the whole screen lets the
        // transparent root and tinted container set in initChildView show whatever lies beneath.
        getWindow().setBackgroundDrawable(null);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The extra keys "isSpeak" and "boke_id" must match the ones getPresenter reads back.
     */
    public static void startProcastHistortAct(Context context, String isSpeak, String boke_id) {
        Intent intent = new Intent();
        intent.setClass(context, ProCastHistoryActvity.class);
        intent.putExtra("isSpeak", isSpeak);
        intent.putExtra("boke_id", boke_id);

        context.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Reads the launch extras as a side effect and returns null, so this page runs without a
        // presenter.
        isSpeak = getIntent().getStringExtra("isSpeak");
        bokeId = getIntent().getStringExtra("boke_id");
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_procast;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        try{
           getSupportActionBar().hide();
        }catch(Exception e){
            //没有actionbar
        }
        // rlRoot and contanier come from the base activity; making them transparent or tinted
        // gives the overlay look.
        rlRoot.setBackgroundColor(getResources().getColor(R.color.transparent));
        contanier.setBackgroundColor(getResources().getColor(R.color.transparent_4d));

        rlProblem=(RelativeLayout)findViewById(R.id.rl_problem);
        rlDiscuss=(RelativeLayout)findViewById(R.id.rl_discuss);
        vProblem=findViewById(R.id.v_problem);
        vDiscuss=findViewById(R.id.v_discuss);

        vpContent=(ViewPager)findViewById(R.id.vp_pop_discuss);




        // A flag of "1" builds one page with type -1. Any other value builds two pages, type 3
        // then type 0, all for the same bokeId.
        if(isSpeak.equals("1")){
            fragments.add(HistoryListFragment.getInstances(bokeId,-1, ""));
        }else {
            fragments.add(HistoryListFragment.getInstances(bokeId, 3, ""));
            fragments.add(HistoryListFragment.getInstances(bokeId,0, ""));
        }




        vpContent.setAdapter(new CusPageAdapter(getSupportFragmentManager(), fragments));
        // A limit of 1 keeps the neighbouring page alive, so with at most two pages both stay
        // loaded while swiping.
        vpContent.setOffscreenPageLimit(1);
        vpContent.setCurrentItem(0);

    }

    @Override
    public void bindDataToView(WebSocketMsgBean.MsgBean msgBean) {

    }

    @Override
    public void bindMoreDataToView(WebSocketMsgBean.MsgBean msgBean) {

    }

}
