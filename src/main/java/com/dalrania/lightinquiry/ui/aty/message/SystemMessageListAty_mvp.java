/*
 * Shows the system message list like a plain activity, but loading and deleting are delegated to
 * SystemMessageListPresenter. The activity exposes resetDatas, addDatas, onError, deleteSuccess
 * and dismisDialog as public callbacks that update the adapter, the list state and the menu
 * dialog. onCreate wires the list and listeners without requesting data. Refresh asks the
 * presenter for fresh data, and load-more first raises the public loadPage. A long press opens a
 * delete dialog, which is kept in a field so later callbacks can close it.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskMessage;
import com.dalrania.lightinquiry.ui.adapter.message.FreeMessageAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.emchat.adapter.MessageLongClinkAdapter;
import com.dalrania.lightinquiry.ui.presenter.message.SystemMessageListPresenter;
import com.dalrania.lightinquiry.ui.utils.DividerItemDecoration;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/***
 * 系统消息
 */
@Deprecated
@RequiresPresenter(SystemMessageListPresenter.class)
public class SystemMessageListAty_mvp extends BaseActivity<SystemMessageListPresenter> {

    @InjectView(R.id.recycleView)
    SuperRecyclerView recyclerView;


    FreeMessageAdapter adapter;


    @Override
    protected String getToolbarTitle() {
        return "系统消息";
    }


    /**
     * Public page counter starting at 1. This class only increments it, on load-more, and never
     * resets it or rolls it back.
     */
    public int loadPage = 1;


    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_systemmessagelist);

        adapter = new FreeMessageAdapter(mContext);

        adapter.setOnRVItemClickListener(this::onItemClick);
        adapter.setOnRVItemLongClickListener(this::onItemLongClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        recyclerView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        recyclerView.setRefreshListener(this::refresh);
        // Load-more raises loadPage before asking the presenter for more data.
        recyclerView.setupMoreListener(this::onLoadMore, 1);
        recyclerView.setAdapter(adapter);

    }

    final void onItemClick(View item, int pos) {
        FreeAskMessage freeAskMessage = adapter.getItem(pos);//获取消息
    }

    private boolean onItemLongClick(View item, int position) {
        ArrayList<String> items = new ArrayList<>();
        Collections.addAll(items, "删除消息");
        MessageLongClinkAdapter menuAdapter = new MessageLongClinkAdapter(mContext, items, R.layout.em_item_menu, true);
        FreeAskMessage freeAskMessage = adapter.getItem(position);
        showLongClickMenu(menuAdapter, freeAskMessage);
        return true;
    }

    /**
     * 刷新
     */
    final void refresh() {
        ((SystemMessageListPresenter) getPresenter()).getSystemMessageData(true);
    }

    /**
     * 加载更多
     */
    private void onLoadMore(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        loadPage++;//递增index
        ((SystemMessageListPresenter) getPresenter()).getSystemMessageData(false);
    }


    /**
     * Holds the most recently shown menu dialog. It stays null until the first long press, so
     * dismisDialog and deleteSuccess need a dialog to have been created first.
     */
    DialogPlus dialog;

    private void showLongClickMenu(MessageLongClinkAdapter adapter, final FreeAskMessage t) {
        // Each long press replaces the stored reference, so only the latest dialog can be closed
        // through the field.
        dialog = new DialogPlus.Builder(mContext)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.CENTER)
                .setAdapter(adapter)
                .setOnItemClickListener((plus, item, view, position) -> onMenuItemClick(t, plus, item, view, position))
                .setOnDismissListener(null)
                .setOnCancelListener(null)
                .setExpanded(false)
                .setCancelable(true)
                .create();
        dialog.show();
    }


    /**
     * 删除消息
     */
    private void deleteMessage(FreeAskMessage t) {
        ((SystemMessageListPresenter) getPresenter()).deleteSystemMessage(t.id);
    }


    /**
     * 菜单点击
     */
    final void onMenuItemClick(FreeAskMessage t, final DialogPlus dialog, Object item, View view, int position) {
        // The lambda's dialog parameter is the one clicked, not the field, so dismissing here
        // targets that exact dialog.
        doSomethingAfterLogin(mContext, dialog::dismiss, () -> deleteMessage(t), mClass);
    }


    /**
     * 重置信息
     */
    public void resetDatas(List<FreeAskMessage> datas) {
        // Replaces all adapter items, which is the path for refresh results.
        adapter.reSetDatas(datas);
    }

    /**
     * 加入信息
     */
    public void addDatas(List<FreeAskMessage> datas) {
        adapter.addDatas(datas);
    }

    /**
     * 加载失败
     */
    public void onError(VolleyError volleyError) {
        // The view can already be cleared by the injector's reset when a late error arrives, so
        // the null check avoids touching a released view.
        if (recyclerView != null) {
            recyclerView.setExceptionStatus();
        }
    }

    /**
     * 删除消息
     */
    public void deleteSuccess(String msg) {
        ((SystemMessageListPresenter) getPresenter()).getSystemMessageData(true);
        // Page one is requested before the toast, so the list refreshes after any deletion and the
        // server's message is appended to the fixed prefix.
        Toast.makeText(mContext, "删除" + msg, Toast.LENGTH_SHORT).show();
        dismisDialog();
    }

    public void dismisDialog() {
        // The isShowing check lets the dialog be closed safely even after the user has already
        // dismissed it.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
