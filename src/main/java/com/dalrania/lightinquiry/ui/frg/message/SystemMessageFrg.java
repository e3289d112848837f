/*
 * Shows the current account's system messages as a paged list with pull-to-refresh, load-more,
 * tap-to-open detail and long-press delete. getSystemMessageData requests page loadPage, and
 * handleMessageResponse turns the reply into FreeAskMessage rows that either replace or extend the
 * adapter contents, then switches between the list and the empty view. loadPage is the shared
 * state: refresh resets it to 1, load-more raises it, and a failed load-more lowers it again.
 * Deletion is handed to the presenter; deleteSuccess and dismisDialog close the dialog that
 * showDeleteDialog keeps in a field.
 */
package com.dalrania.lightinquiry.ui.frg.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskMessage;
import com.dalrania.lightinquiry.net.request.SystemMessageRequest;
import com.dalrania.lightinquiry.ui.adapter.message.SystemMessageAdapter;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.message.SystemMessageDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.emchat.adapter.MessageLongClinkAdapter;
import com.dalrania.lightinquiry.ui.event.RefreshSystemListEvent;
import com.dalrania.lightinquiry.ui.frg.HasExpandDialogEvent;
import com.dalrania.lightinquiry.ui.presenter.message.SystemMessageListPresenter;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(value = SystemMessageListPresenter.class)
public class SystemMessageFrg extends BaseFragment<SystemMessageListPresenter> {


    /**
     * Request code used when a tapped row opens the detail screen.
     */
    public static final int REFRESH = 10010;

    @InjectView(R.id.recycleView)
    SuperRecyclerView recyclerView;
    SystemMessageAdapter adapter;
    @InjectView(R.id.textImage)
    TextView textImage;

    DialogPlus dialog;
    /**
     * 1-based index of the last page requested; after two load-mores it is 3, and a failure on
     * page 3 drops it back to 2 so the next scroll asks for page 3 again.
     */
    public int loadPage = 1;

    @Override
    protected int setLayout() {
        return R.layout.frg_message_system;
    }

    @Override
    protected void initData(View view) {
    }

    @Override
    protected void initWidget() {
        adapter = new SystemMessageAdapter(mContext);
        adapter.setOnRVItemClickListener(this::onItemClick);
        adapter.setOnRVItemLongClickListener(this::onItemLongClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // Pull-to-refresh does not reload this list itself; it asks MainActivity to refresh. The cast
        // only holds while the host activity is a MainActivity.
        recyclerView.setRefreshListener(this::refreshMainHistory);
        recyclerView.setupMoreListener(this::onLoadMore, 1);
        recyclerView.setAdapter(adapter);

    }


    final void onItemClick(View view, int position) {

        FreeAskMessage message = adapter.getItem(position);

        Intent intent = new Intent(mContext, SystemMessageDetailAty.class);
        intent.putExtra("id", message.id);
        startActivityForResult(intent, REFRESH);

    }

    /**
     * Builds a one-entry menu holding the delete action and shows it for the pressed row;
     * returning true reports the long press as handled.
     */
    private boolean onItemLongClick(View view, int position) {

        List<String> dataList = new ArrayList<>();
        Collections.addAll(dataList, "删除消息");
        MessageLongClinkAdapter messageLongClinkAdapter = new MessageLongClinkAdapter(mContext, dataList, R.layout.em_item_menu, true);
        showDeleteDialog(messageLongClinkAdapter, adapter.getItem(position));
        return true;
    }

    final void refreshMainHistory() {
        MainActivity aty = (MainActivity) mActivity;
        aty.notifyHistoryChatListAndBottomLabel(null);
    }

    /**
     * The three scroll arguments are ignored; loadPage is advanced before the request is built, so
     * the request asks for the next page.
     */
    private void onLoadMore(int i, int i2, int i3) {
        loadPage = loadPage + 1;
        getSystemMessageData(false);
    }

    private void showDeleteDialog(MessageLongClinkAdapter adapter, FreeAskMessage message) {
        dialog = new DialogPlus.Builder(mContext)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.CENTER)
                .setAdapter(adapter)
                .setOnItemClickListener((dialogPlus, item, view, position) -> onDialogItemClick(message, dialogPlus, item, view, position))
                .setOnDismissListener(null)
                .setOnCancelListener(null)
                .setExpanded(false)
                .setCancelable(true)
                .create();
        dialog.show();
        // Kept in the dialog field so dismisDialog can close it after a delete; the open dialog is
        // also posted on the event bus.
        BusProvider.getInstance().post(new HasExpandDialogEvent(dialog));
    }


    final void onDialogItemClick(final FreeAskMessage message, final DialogPlus dialogPlus, Object o, View view, int pos) {
        // Which menu entry was chosen is ignored, since the menu holds only the delete entry; the
        // dismiss and delete actions go to doSomethingAfterLogin together with mClass.
        doSomethingAfterLogin(mContext, dialogPlus::dismiss, () -> deleteMessage(message), mClass);
    }


    private void deleteMessage(FreeAskMessage message) {
        ((SystemMessageListPresenter) getPresenter()).deleteSystemMessage(message.id);
    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        // Loads page 1 only while the list is empty, so returning to a filled list keeps its rows
        // instead of fetching again.
        if (adapter != null && adapter.getItemCount() == 0) {
            getSystemMessageData(true);
        }
    }

    public void resetDatas(List<FreeAskMessage> datas) {
        adapter.reSetDatas(datas);
    }

    public void addDatas(List<FreeAskMessage> datas) {
        adapter.addDatas(datas);
    }

    public void onError(VolleyError error) {
        recyclerView.setExceptionStatus();
    }

    /**
     * Refreshes the host MainActivity's chat history and bottom label, toasts the given text after
     * a fixed prefix, then closes the delete dialog; like refreshMainHistory it needs a
     * MainActivity host.
     */
    public void deleteSuccess(String message) {
        MainActivity aty = (MainActivity) mActivity;
        aty.notifyHistoryChatListAndBottomLabel(null);
        Toast.makeText(mContext, "删除" + message, Toast.LENGTH_SHORT).show();
        dismisDialog();
    }

    /**
     * Expects showDeleteDialog to have run first, because dialog is read without a null check.
     */
    public void dismisDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Subscribe
    public void onRefreshList(RefreshSystemListEvent event) {
        getSystemMessageData(true);
    }


    /**
     * The callback captures isRefresh, so each reply knows whether to replace or append even if
     * loadPage changed in the meantime.
     */
    public void getSystemMessageData(boolean isRefresh) {

        if (isRefresh) {
            loadPage = 1;
        }
        SystemMessageRequest request = new SystemMessageRequest();
        request.bind(this).setParam(new SystemMessageRequest.Req(getAccount().accountId, loadPage))
                .setCallBack((error, res) -> handleMessageResponse(isRefresh, error, res));
    }


    /**
     * Shows exactly one of the list and the empty-state view.
     */
    private void updateVisibility(boolean empty) {
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        textImage.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void handleMessageResponse(boolean isRefresh, VolleyError error, SystemMessageRequest.Res res) {
        if (res != null && res.code == 200) {
            List<FreeAskMessage> datas = new ArrayList<FreeAskMessage>();
            // A 200 reply is read as carrying data.pageData; each entry becomes a row with the
            // same fixed title, type 0, and isUnRead true only when readStatus is 1.
            for (SystemMessageRequest.Res.DataEntity.PageDataEntity message : res.data.pageData) {
                FreeAskMessage freeAskMessage = new FreeAskMessage();
                freeAskMessage.id = message.msgID;
                freeAskMessage.content = message.content;
                freeAskMessage.mTime = message.createTime;
                freeAskMessage.mTitle = "系统消息";
                freeAskMessage.type = 0;
                freeAskMessage.isUnRead = message.readStatus == 1;
                datas.add(freeAskMessage);
            }

            if (isRefresh) {
                resetDatas(datas);
            } else {
                addDatas(datas);
            }
            // Visibility follows the whole adapter, not this page: an empty second page leaves the
            // first page's rows visible.
            updateVisibility(adapter.getItemCount() == 0);
            // An empty page puts the list into the same exception status as a failed request.
            if (datas.size() == 0) {
                onError(null);
            }
        } else {
            // Only a failed load-more rolls the page number back; a refresh is already on page 1.
            if (!isRefresh)
                loadPage--;
            onError(error);
        }
    }

}
