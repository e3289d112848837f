/*
 * Shows the user's browse history as a pull-to-refresh, load-more list and lets the user select
 * entries and delete them. A BrowsePresenter fetches the pages. A refresh result arrives in
 * bindDataToView, which replaces mList and resets the selection count; a load-more result arrives
 * in bindMoreDataToView and is appended. The title's right icon toggles edit mode, which tells the
 * adapter whether it is editing and shows or hides the delete bar. Each item's select flag holds
 * the selection, checkNum counts it for the delete label, and deleteAll sends the selected ids and
 * column types to the presenter.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Browse;
import com.dalrania.lightinquiry.bean.BrowseId;
import com.dalrania.lightinquiry.netbean.BrowaeNetBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.adapter.BrowaeAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.ui.presenter.BrowsePresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.utils.RefreshHeaderUtils;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class MyBrowseActivity extends BaseActivity<NetBean> implements VhOnItemOnClickListener {

    @Bind(R.id.ly_title)
    TitleLayout              mLyTitle;
    @Bind(R.id.recycle_list)
    RecyclerView             mRecycleList;
    @Bind(R.id.spring_list)
    SpringView               mSpringList;
    @Bind(R.id.tv_all_select)
    TextView                 mTvAllSelect;
    @Bind(R.id.tv_delete)
    TextView                 mTvDelete;
    @Bind(R.id.ly_delete)
    RelativeLayout           mLyDelete;
    @Bind(R.id.tv_no_data)
    TextView                 mTvNoData;

    /**
     * The adapter is given this same list, so it is changed in place with clear and addAll,
     * followed by a notify call, rather than replaced.
     */
    private List<BrowaeNetBean.DataBeanX.DataBean> mList = new ArrayList<>();

    private BrowaeAdapter   mBrowaeAdapter;
    /**
     * Flipped by the title's edit icon and passed to the adapter on every flip.
     */
    private boolean         isEdit;
    private BrowsePresenter mBrowsePresenter;
    /**
     * Flipped by each select-all tap, and reset to false when a refresh result arrives.
     */
    private boolean         isAllCheck;
    /**
     * Number of selected rows shown in the delete label; it is changed by row toggles, select-all
     * and refresh.
     */
    private int             checkNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_browse;
    }

    @Override
    protected void initView() {
        super.initView();
        mLyTitle.setTitle(getResources().getString(R.string.my_browse));
        mSpringList.setType(SpringView.Type.FOLLOW);
        mSpringList.setHeader(RefreshHeaderUtils.getHeaderView(MyBrowseActivity.this));
        mSpringList.setFooter(RefreshHeaderUtils.getFooterView(MyBrowseActivity.this));
        mRecycleList.setLayoutManager(new LinearLayoutManager(MyBrowseActivity.this));
        mBrowaeAdapter = new BrowaeAdapter(MyBrowseActivity.this, mList, MyBrowseActivity.this);
        mRecycleList.setAdapter(mBrowaeAdapter);
        mLyTitle.setIvRight(R.mipmap.collect_edit_icon);
        mLyTitle.mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips edit mode; the delete bar is visible only while editing.
                isEdit = !isEdit;
                mBrowaeAdapter.setEdit(isEdit);
                if (isEdit) {
                    mLyDelete.setVisibility(View.VISIBLE);
                } else {
                    mLyDelete.setVisibility(View.GONE);
                }
            }
        });

        //设置刷新监听
        mSpringList.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Disabling the SpringView during a fetch blocks another pull until
                // closeRefreshView enables it again from showSuccessView.
                mSpringList.setEnable(false);
                closeProgressView();
                initData();
            }

            @Override
            public void onLoadmore() {
                mSpringList.setEnable(false);
                closeProgressView();
                // With no presenter there is nothing to load, so showSuccessView is called at once
                // to end the footer animation and re-enable pulling.
                if (presenter == null) {
                    showSuccessView();
                } else {
                    presenter.loadMoreNetData();
                }
            }
        });
    }

    /**
     * Starts a first-page load through the presenter; when there is none, it ends the refresh
     * state straight away.
     */
    protected void initData() {
        if (presenter != null) {
            presenter.initRefreshData();
        } else {
            showSuccessView();
        }
    }

    /**
     * Every success path also finishes the header/footer animation and re-enables pulling, which
     * is why both bind methods call this first.
     */
    @Override
    public void showSuccessView() {
        super.showSuccessView();
        closeRefreshView();
    }

    private void closeProgressView() {
        loadingView.hideLoading();
    }

    private void closeRefreshView() {
        mSpringList.setEnable(true);
        mSpringList.onFinishFreshAndLoad();
    }

    @Override
    public BasePresenter getPresenter() {
        // Stores the presenter in mBrowsePresenter as well as returning it, so this class keeps a
        // BrowsePresenter-typed reference for deleteBrowse and initRefreshData.
        return mBrowsePresenter = new BrowsePresenter(this);
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        showSuccessView();
        if (netBean instanceof BrowaeNetBean) {
            // The count and the select-all flag are reset together with the list, so the label
            // reads 删除（0） until the user selects again.
            mList.clear();
            checkNum = 0;
            isAllCheck = false;
            setDeleteText();
            mList.addAll(((BrowaeNetBean) netBean).getData().getData());
            mBrowaeAdapter.notifyDataSetChanged();
            // An empty result shows the no-data text and hides the delete bar, even while edit
            // mode is on.
            if (mList.size() == 0) {
                mTvNoData.setVisibility(View.VISIBLE);
                mLyDelete.setVisibility(View.GONE);
            } else {
                mTvNoData.setVisibility(View.GONE);
            }
        } else {
            // Any other NetBean type triggers a fresh first-page load, whose result comes back
            // through the branch above.
            mBrowsePresenter.initRefreshData();
        }


    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {
        super.bindMoreDataToView(netBean);
        showSuccessView();
        if (netBean instanceof BrowaeNetBean) {
            // Appended rows leave checkNum and isAllCheck as they were.
            mList.addAll(((BrowaeNetBean) netBean).getData().getData());
            mBrowaeAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onItemClick(View v, int... position) {
        switch (v.getId()) {
            case R.id.ly_check:
                if (mList.get(position[0]).isSelect()) {
                    mList.get(position[0]).setSelect(false);
                    checkNum--;
                } else {
                    mList.get(position[0]).setSelect(true);
                    checkNum++;
                }
                setDeleteText();
                mBrowaeAdapter.notifyItemChanged(position[0]);
                break;
            default:
                Bundle bundle = new Bundle();
                // The item's id is parsed with Integer.valueOf, so an id that is not numeric
                // throws NumberFormatException here; type is always 2 from this screen.
                bundle.putInt("id", Integer.valueOf(mList.get(position[0]).getId()));
                bundle.putInt("type", 2);
                jumpActivity(bundle, WebViewNewActivity.class);
                break;
        }
    }

    /**
     * The delete bar is listed too, but taps on it fall into an empty case.
     */
    @OnClick({R.id.tv_all_select, R.id.tv_delete, R.id.ly_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_select:

                checkAll();

                break;
            case R.id.tv_delete:
                deleteAll();
                break;
            case R.id.ly_delete:
                break;
        }
    }

    private void deleteAll() {
        // Builds one BrowseId per selected item, in list order, from its id and column type. With
        // nothing selected, a Browse with an empty ids list is still sent.
        List<BrowseId> list = new ArrayList<BrowseId>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                BrowseId browseIds = new BrowseId();
                browseIds.setId(mList.get(i).getId());
                browseIds.setType(mList.get(i).getColumn_type());
                list.add(browseIds);
            }
        }
        Browse browse = new Browse();
        browse.setIds(list);
        // The user id comes from the user bean held by the App singleton.
        browse.setUser_id(App.getAppInstance().getUserBean().getId());
        mBrowsePresenter.deleteBrowse(browse);
    }

    public void setDeleteText() {
        mTvDelete.setText("删除（" + checkNum + "）");
    }

    private void checkAll() {
        // This toggles rather than sets. The first tap selects every row and sets checkNum to the
        // list size (5 rows give 删除（5）); the next tap clears every row and sets it to 0, whatever
        // single selections were made in between.
        isAllCheck = !isAllCheck;
        if (isAllCheck) {
            checkNum = mList.size();
            setDeleteText();
        } else {
            checkNum = 0;
            setDeleteText();
        }

        // On an empty list the loop and the notify call are skipped, but the count and label above
        // are still updated.
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(isAllCheck);
            }
            mBrowaeAdapter.notifyDataSetChanged();
        }
    }

}
