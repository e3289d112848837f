/*
 * Shows the message history of one boke as a refreshable list. getInstances stores type, boke_id
 * and boke_user_id as arguments. getPresenter reads them back and builds the presenter, and
 * getChildAdapter passes type and boke_user_id to the adapter. Data is fetched in initData and
 * again on every onResume. Results replace the list or are appended to it, and the adapter is then
 * told to redraw.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseListFragment;
import com.dalrania.lightinquiry.frame.net.bean.SocketMsgDiscussBean;
import com.dalrania.lightinquiry.frame.presenter.iml.ProcastHistoryPresenterIml;
import com.dalrania.lightinquiry.frame.ui.adapter.HistoryMsgAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryListFragment extends BaseListFragment<SocketMsgDiscussBean> {
    /**
     * This is the list passed to the adapter. The bind methods change it in place and then notify
     * the adapter.
     */
    List<SocketMsgDiscussBean.DataBeanX.DataBean> list = new ArrayList<>();
    private HistoryMsgAdapter adapter;
    private ProcastHistoryPresenterIml presenterIml;

    private int type;
    private String boke_id;

    private String boke_user_id;

    /**
     * The values go into an arguments Bundle, which Android keeps when it recreates the fragment.
     * The key parameter is stored under type.
     */
    public static HistoryListFragment getInstances(String bokeid, int key,String boke_user_id) {
        HistoryListFragment fragment = new HistoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", key);
        bundle.putString("boke_id", bokeid);
        bundle.putString("boke_user_id", boke_user_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter getPresenter() {
        // When an argument is missing, type defaults to 0 and both ids default to "1". type and
        // boke_user_id are also read by getChildAdapter, so the adapter gets them only if this
        // method has already run.
        type = getArguments().getInt("type", 0);
        boke_id = getArguments().getString("boke_id", "1");
        boke_user_id=getArguments().getString("boke_user_id","1");
        // The presenter takes type as a String, so the int is turned into text by concatenation.
        presenterIml = new ProcastHistoryPresenterIml(this, boke_id, type + "");
        return presenterIml;
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 重新刷新数据
         */
        if (presenterIml != null) {
            // A refresh on every resume shows fresh messages after the user returns from another
            // screen. The null check covers a resume before getPresenter has run.
            presenterIml.refreshNetData();
        }

    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        adapter = new HistoryMsgAdapter(getActivity(), list, type,boke_user_id);
        return adapter;
    }

    @Override
    protected void initChildView(View view) {
        super.initChildView(view);
    }

    @Override
    public void setPosition(int position) {

    }

    @Override
    public void bindDataToView(SocketMsgDiscussBean socketMsgDiscussBean) {
        // Clearing first makes this a replacement rather than an append; bindMoreDataToView below
        // skips the clear.
        list.clear();
        list.addAll(socketMsgDiscussBean.getData().getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindMoreDataToView(SocketMsgDiscussBean socketMsgDiscussBean) {
        list.addAll(socketMsgDiscussBean.getData().getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
        if (presenterIml != null) {
            // This is the first load, started when the base class initialises data.
            presenterIml.refreshNetData();
        }
    }

}
