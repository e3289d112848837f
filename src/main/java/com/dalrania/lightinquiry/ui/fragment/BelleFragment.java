/*
 * Displays a paged list of BelleBean items and reloads it whenever a BelleItemStateEvent is
 * posted. A first page replaces mData and each further page appends to it; both paths ignore any
 * response that is not a BelleBean. The fragment subscribes to the default EventBus in initView
 * and unsubscribes in onDestroyView, so it receives events only while its view exists.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.BelleBean;
import com.dalrania.lightinquiry.eventbus.BelleItemStateEvent;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.adapter.BelleAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.BellePresenter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BelleFragment extends BaseListFragment<NetBean> {

    /**
     * Shared with BelleAdapter by reference; every update changes this list in place and then
     * notifies the adapter.
     */
    private List<BelleBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private BelleAdapter mAdapter;
    private BellePresenter mPresenter;

    @Bind(R.id.spring_list)
    SpringView mSpringList;

    @Override
    public void bindDataToView(NetBean netBean) {
        if (netBean instanceof BelleBean) {
            mData.clear();
            mData.addAll(((BelleBean) netBean).getData().getData());
            mAdapter.notifyDataSetChanged();
            // Logs each item's index, the list size and the item id after the refresh.
            for (int i = 0; i < mData.size(); i++) {
                Log.v("ssss",i+"  刷新  "+mData.size()+"       "+mData.get(i).getId());
            }
        }
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {
        if (netBean instanceof BelleBean) {
            mData.addAll(((BelleBean) netBean).getData().getData());
            mAdapter.notifyDataSetChanged();
            // Logs the whole list, old items and appended ones, after a further page is added.
            for (int i = 0; i < mData.size(); i++) {
                Log.v("ssss",i+"  加载  "+mData.size()+"       "+mData.get(i).getId());
            }
        }
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mAdapter = new BelleAdapter(getContext(), mData);
        return mAdapter;

    }

    @Override
    public BasePresenter getPresenter() {
        mPresenter = new BellePresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);

    }
    /**
     * Runs on the main thread. It logs the current user's id, asks the presenter for page data
     * again and redraws the rows at once with the current data; the new data arrives later through
     * bindDataToView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BelleItemStateEvent Event) {
        Log.v("ssss","   监听 登录或退出 用户id   "+App.getAppInstance().getUserBean().getId());
        mPresenter.getPageData();
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register call in initView, so a rebuilt view does not
        // register twice.
        EventBus.getDefault().unregister(this);
    }
}
