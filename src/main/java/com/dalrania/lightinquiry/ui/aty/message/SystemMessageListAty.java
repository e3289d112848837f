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
import com.dalrania.lightinquiry.net.request.SystemMessageDeleteRequest;
import com.dalrania.lightinquiry.net.request.SystemMessageRequest;
import com.dalrania.lightinquiry.ui.adapter.message.FreeMessageAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.emchat.adapter.MessageLongClinkAdapter;
import com.dalrania.lightinquiry.ui.utils.DividerItemDecoration;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * 系统消息
 */
@Deprecated
public class SystemMessageListAty extends BaseActivity {

    /**
     * Filled by the generated injector during setContentView, so it is usable only after that
     * call.
     */
    @InjectView(R.id.recycleView)
    SuperRecyclerView recyclerView;

    FreeMessageAdapter adapter;


    @Override
    protected String getToolbarTitle() {
        return "系统消息";
    }


    /**
     * One-based page number sent with each load: reset to 1 on refresh, raised by load-more, and
     * lowered again when a load-more fails.
     */
    int pageIndex = 1;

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
        recyclerView.setupMoreListener(this::onLoadMore, 1);
        recyclerView.setAdapter(adapter);

        // The first load goes through the refresh path, so the page starts at 1 and the adapter's
        // data is replaced.
        loadMessages(true);//初始加载

    }

    final void onItemClick(View item, int pos) {
        FreeAskMessage freeAskMessage = adapter.getItem(pos);//获取消息
    }

    /**
     * Builds a menu with the single delete entry for the pressed message and always returns true.
     */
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
        loadMessages(true);
    }

    /**
     * 加载更多
     */
    private void onLoadMore(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // The page is raised before the request. If page 3 fails, onLoadResponse drops it back to
        // 2, so the next scroll retries page 3.
        pageIndex++;//递增index
        loadMessages(false);
    }

    private void showLongClickMenu(MessageLongClinkAdapter adapter, final FreeAskMessage t) {
        // The lambda captures the pressed message, so the menu choice acts on that message and not
        // on whatever is selected later.
        final DialogPlus dialog = new DialogPlus.Builder(mContext)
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
     * 菜单点击
     */
    final void onMenuItemClick(FreeAskMessage t, final DialogPlus dialog, Object item, View view, int position) {
        // Passes the base helper a dismiss action and a delete action for the captured message,
        // together with mClass.
        doSomethingAfterLogin(mContext, () -> dismissDialog(dialog), () -> deleteMessage(t, dialog), mClass);
    }


    private static void dismissDialog(DialogPlus dialog) {
        dialog.dismiss();
    }

    /**
     * 删除消息
     */
    private void deleteMessage(FreeAskMessage t, final DialogPlus dialog) {
        // The request is keyed by the message id. Its callback carries the dialog so the response
        // handler can close it.
        SystemMessageDeleteRequest request = new SystemMessageDeleteRequest(mContext);
        request.setLog(true);
        request.setParameter(new SystemMessageDeleteRequest.Req(t.id));
        request.setCallbacks((err, res) -> onDeleteResponse(dialog, err, res));
    }


    /**
     * 消息删除响应处理
     */
    private void onDeleteResponse(final DialogPlus dialog, VolleyError err, SystemMessageDeleteRequest.Res res) {
        // Code 200 reloads from page 1 and shows the server message. Any other code only shows the
        // message. A null response shows nothing. In every case the dialog is closed if it is
        // still showing.
        if (res != null) {
            if (200 == res.code) {
                loadMessages(true);//刷新消息列表
                Toast.makeText(mContext, "删除" + res.message, Toast.LENGTH_SHORT).show();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Returning here skips the second dismiss check below, which is there for the
                // failure paths.
                return;
            } else {
                Toast.makeText(mContext, "删除" + res.message, Toast.LENGTH_SHORT).show();
            }

        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 加载消息
     */
    private void loadMessages(final boolean refresh) {
        if (refresh)
            pageIndex = 1;
        SystemMessageRequest.Req param = new SystemMessageRequest.Req(getAccount().accountId, pageIndex);
        // At 20 per page, page n holds items 20(n-1)+1 to 20n; page 3, for example, covers items
        // 41 to 60.
        param.numPerPage = 20;
        // The refresh flag travels in the callback, so each response knows whether to replace or
        // append even if a later load has changed pageIndex.
        new SystemMessageRequest().bind(this).setParam(param).setCallBack((err, res) -> onLoadResponse(refresh, err, res));
    }


    private void onLoadResponse(boolean refresh, VolleyError err, SystemMessageRequest.Res res) {
        // A response counts as success only when it is present with code 200. res.data and its
        // pageData are then read without null checks.
        if (res != null && res.code == 200) {

            List<FreeAskMessage> messages = new ArrayList<>();//自定义的message

            L("pageCount:" + res.data.pageData.size());
            for (SystemMessageRequest.Res.DataEntity.PageDataEntity message : res.data.pageData) {
                FreeAskMessage freeMessage = new FreeAskMessage();
                freeMessage.id = message.msgID;
                freeMessage.content = message.content;
                freeMessage.mTime = message.createTime;
                freeMessage.mTitle = "系统消息";
                // Every entry gets the same fixed title and type 0, and only id, content and time
                // come from the server.
                freeMessage.type = 0;
                messages.add(freeMessage);
            }

            if (refresh)//刷新则重置
                adapter.reSetDatas(messages);
            else
                adapter.addDatas(messages);

            // An empty page puts the list into its exception state, whether it came from a refresh
            // or from a load-more.
            if (messages.size() == 0)
                recyclerView.setExceptionStatus();
        } else {
            // Only a failed load-more rolls the page back, because a refresh already set it to 1.
            if (!refresh)
                pageIndex--;
            recyclerView.setExceptionStatus();
        }
    }

}
