/*
 * Lists music saved in the local database and lets the user open a track or delete one after
 * confirming. getData reloads mList from GreenDaoUtils and refreshes the adapter; it runs at start
 * and after each confirmed delete. Tapping a row's status icon opens MusicDetailsActivity with the
 * whole list. Tapping the row body records that row's index and shows a confirm popup, whose sure
 * button deletes the entry. The screen has no presenter or network data.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.globle.AppConfig;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.model.MusicModel;
import com.dalrania.lightinquiry.ui.adapter.DownMusicAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.utils.GreenDaoUtils;
import com.dalrania.lightinquiry.utils.PopWindowUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyDownLoadActivity extends BaseActivity<NetBean> implements VhOnItemOnClickListener {

    @Bind(R.id.ly_title)
    TitleLayout mLyTitle;
    @Bind(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Not bound to a view; it is created in initView on the same mList that getData fills.
     */
    DownMusicAdapter downMusicAdapter;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;

    private PopWindowUtils mPopWindowUtils;
    private TextView       mTvSure;
    private TextView       mTvCancle;
    /**
     * The row picked for deletion, kept from the moment the popup is shown until the sure tap.
     */
    private int            index;

    private List<MusicModel> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_download;
    }

    @Override
    protected void initView() {
        super.initView();
        mLyTitle.setTitle("我的下载");

        downMusicAdapter = new DownMusicAdapter(this, mList, this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(downMusicAdapter);
        getData();
    }

    private void getData() {
        mList.clear();
        // A null or empty result leaves mList empty and shows the no-data text; otherwise every
        // stored model is copied in.
        if (GreenDaoUtils.getIntance().loadAll() != null && GreenDaoUtils.getIntance().loadAll().size() > 0) {
            mList.addAll(GreenDaoUtils.getIntance().loadAll());
        } else {
            mTvNoData.setVisibility(View.VISIBLE);
        }

        downMusicAdapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }

    @Override
    public void onItemClick(View v, int... position) {
        if (v.getId() == R.id.iv_music_status) {
            // The tapped index travels through the static AppConfig.MUSIC_POSITION, and only the
            // list goes in the bundle.
            AppConfig.MUSIC_POSITION = position[0];
            Bundle bundle = new Bundle();
            // The cast holds because mList is always the ArrayList created at its declaration,
            // which is only cleared and refilled.
            bundle.putSerializable("music_list", (Serializable) mList);
            jumpActivity(bundle, MusicDetailsActivity.class);
        } else if (v.getId() == R.id.ly_music) {
            index = position[0];
            // The popup is built only on the first tap and then reused; every tap shows it
            // anchored to mTvNoData.
            if (mPopWindowUtils == null) {
                mPopWindowUtils = PopWindowUtils.getInstance();
                mPopWindowUtils.general(false, this, new PopWindowUtils.onViewListener() {
                    @Override
                    public void getView(PopupWindow pop, View view, View parent) {
                        mTvSure = (TextView) view.findViewById(R.id.tv_sure);
                        mTvCancle = (TextView) view.findViewById(R.id.tv_cancle);
                        mTvSure.setOnClickListener(mOnClickListener);
                        mTvCancle.setOnClickListener(mOnClickListener);
                    }
                }, mTvNoData, R.layout.pop_confirt_delete, false);
            }
            mPopWindowUtils.showPop(mTvNoData);
        }
    }

    /**
     * Either button hides the popup; only tv_sure deletes the model at index and reloads the list,
     * and cancel just closes it.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPopWindowUtils.hidePop();
            switch (v.getId()) {
                case R.id.tv_sure:
                    GreenDaoUtils.getIntance().delete(mList.get(index));
                    //开始刷新界面
                    getData();
                    break;
            }
        }
    };
}
