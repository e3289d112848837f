/*
 * Shows the current account's free-ask questions as a paged, pull-to-refresh list.
 * FreeAskListRequest fetches one page at a time: onRealResume loads page 1 when the list is empty,
 * a RefreshFreeAskListEvent reloads page 1, and the more-listener increments page and appends the
 * next one. Each load goes through doSomethingAfterLogin before fetchList, and onListLoaded maps
 * server entries into FreeAskMessage rows. A long press on a type 1 row offers deletion through
 * FreeAskDeleteRequest, after which MainActivity is asked to refresh. The page field is shared by
 * these paths, which reset it, advance it and step it back.
 */
package com.dalrania.lightinquiry.ui.frg.message;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskMessage;
import com.dalrania.lightinquiry.net.request.FreeAskDeleteRequest;
import com.dalrania.lightinquiry.net.request.FreeAskListRequest;
import com.dalrania.lightinquiry.ui.adapter.message.FreeMessageAdapter;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskMessageItemDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.emchat.adapter.MessageLongClinkAdapter;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.RefreshFreeAskListEvent;
import com.dalrania.lightinquiry.ui.frg.HasExpandDialogEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 免费问答消息界面
 */
public class FreeAskMessageFrg extends BaseFragment {
    @InjectView(R.id.recycleView)
    SuperRecyclerView recyclerView;
    @InjectView(R.id.textImage)
    TextView emptyText;

    FreeMessageAdapter adapter;
    DialogPlus dialog;
    /**
     * The 1-based number of the last page requested. It is reset to 1 for a fresh load,
     * incremented before each load-more and decremented when that load fails.
     */
    int page = 1;
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLog(true);
    }

    @Override
    protected int setLayout() {
        return R.layout.frg_message_freeask;
    }

    @Override
    protected void initData(View root) {

    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        // adapter is null until initWidget runs, and the empty check keeps a resume from reloading
        // a list that already has rows.
        if (adapter != null && adapter.getItemCount() == 0) {
            requireLoginThenLoad(true);
        }
    }

    @Override
    protected void initWidget() {
        adapter = new FreeMessageAdapter(mContext);
        adapter.setOnRVItemClickListener(this::onItemClick);
        adapter.setOnRVItemLongClickListener(this::onItemLongClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // Pull-to-refresh goes through MainActivity rather than calling fetchList here.
        recyclerView.setRefreshListener(() -> notifyChatList());
        recyclerView.setupMoreListener((numberOfItems, numberBeforeMore, currentItemPos) -> {
            onMoreLoaded(numberOfItems, numberBeforeMore, currentItemPos);
        }, 1);

        recyclerView.setAdapter(adapter);
    }

    final void onItemClick(View view, int position) {
        // Opens the detail screen with the row's questionId and the parsed account id;
        // Integer.valueOf throws if accountId is not numeric.
        FreeAskMessage message = adapter.getItem(position);
        FreeAskMessageItemDetailAty.startAty(mContext, message.questionId, Integer.valueOf(getAccount().accountId));
    }

    private boolean onItemLongClick(View view, int position) {
        // Every row built by onListLoaded has type 1, so each gets the delete menu; true is
        // returned even when no menu is shown.
        if (adapter.getItem(position).type == 1) {
            ArrayList<String> items = new ArrayList<>();
            Collections.addAll(items, "删除消息");
            MessageLongClinkAdapter messageLongClinkAdapter = new MessageLongClinkAdapter(mContext, items, R.layout.em_item_menu, true);
            showMenuDialog(messageLongClinkAdapter,adapter.getItem(position));
        }
        return true;
    }

    /**
     * The cast requires this fragment to be hosted by MainActivity.
     */
    final void notifyChatList() {
        ((MainActivity) mActivity).notifyHistoryChatListAndBottomLabel(null);
    }


    private void onMoreLoaded(int numberBeforeMore, int currentItemPos, int resCount) {
        // page is advanced before the request, and onListLoaded steps it back if the load fails.
        // Example: page 2 becomes 3, and a failed reply restores 2.
        page++;
        requireLoginThenLoad(false);
        L("loadPageCount:" + page);
    }


    private void showMenuDialog(MessageLongClinkAdapter messageLongClinkAdapter, FreeAskMessage item) {
        dialog = new DialogPlus.Builder(mContext)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.CENTER)
                .setAdapter(messageLongClinkAdapter)
                .setOnItemClickListener((dialog1, itemData, view, position) -> {
                    // item is the long-pressed row, and position is the menu entry; the menu has
                    // only one entry.
                    onMenuItemClick(item, dialog1, itemData, view, position);
                })
                .setOnDismissListener(
                        null)
                .setOnCancelListener(
                        null)
                .setExpanded(false)
                .setCancelable(true)
                .create();
        dialog.show();
        BusProvider.getInstance().post(new HasExpandDialogEvent(dialog));
    }

    final void onMenuItemClick(FreeAskMessage item,DialogPlus dialog, Object itemData, View view, int position) {
        // dialog::show is passed to doSomethingAfterLogin along with the delete runnable.
        doSomethingAfterLogin(mContext, dialog::show, () -> {
            deleteMessage(item, dialog);
        }, mClass);
    }

    private void deleteMessage(FreeAskMessage item, DialogPlus dialog) {
        FreeAskDeleteRequest request = new FreeAskDeleteRequest(mContext);
        request.setLog(true);
        // The server identifies the question only by its questionId.
        request.setParameter(new FreeAskDeleteRequest.Req(item.questionId));
        request.setCallbacks((error, delete_res) -> {
            onDeleteResult(dialog, error, delete_res);
        });
    }

    /**
     * Shows the server message on either outcome. On code 200 the dialog closes and MainActivity
     * refreshes the list; otherwise the dialog only closes. isShowing keeps an already closed
     * dialog from being dismissed again.
     */
    private void onDeleteResult(DialogPlus dialog, VolleyError error, FreeAskDeleteRequest.Res delete_res) {
        if (delete_res != null) {
            if (200 == delete_res.code) {
                Toast.makeText(mContext, "删除" + delete_res.message, Toast.LENGTH_SHORT).show();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                ((MainActivity) mActivity).notifyHistoryChatListAndBottomLabel(null);
                return;
            } else {
                Toast.makeText(mContext, "删除" + delete_res.message, Toast.LENGTH_SHORT).show();
            }
        }
        // Reached on a non-200 code and also when delete_res is null, in which case no toast is
        // shown.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void requireLoginThenLoad(boolean next) {
        // next is true for a fresh load from page 1 that replaces the rows, and false for
        // appending the current page.
        doSomethingAfterLogin(mContext, null, () -> {
            fetchList(next);
        }, mClass);
    }

    private void fetchList(boolean next) {
        // Resetting here means every fresh load starts at page 1, whichever caller started it.
        if (next) {
            page = 1;
        }
        FreeAskListRequest request = new FreeAskListRequest();
        request.setLog(true);
        request.setParameter(new FreeAskListRequest.Req(getAccount().accountId, page));
        // next is captured so the callback knows whether to replace the rows or append to them.
        request.setCallbacks((error, res) -> onListLoaded(next, error, res));
    }

    private void onListLoaded(boolean next, VolleyError error, FreeAskListRequest.Res res) {
        // A null response or code other than 200 leaves the data as is, steps a failed load-more
        // page back and sets exception status.
        if (res != null && res.code == 200) {
            L("pageCount:FressAskListRequest：" + res.data.pageData.size());

            List<FreeAskMessage> messages = new ArrayList<>();
            for (FreeAskListRequest.Res.DataEntity.PageDataEntity entity : res.data.pageData) {
                FreeAskMessage message = new FreeAskMessage();
                message.questionId = entity.questionID;
                // userId, nickName and headUrl come from the logged-in account, not from the
                // entry, so they are the same for every row.
                message.userId = Integer.valueOf(getAccount().accountId);
                message.mTime = entity.createTime;
                message.content = entity.questionTitle;
                // type 1 is what makes a row deletable in onItemLongClick.
                message.type = 1;
                message.askType = entity.collectType;
                message.nickName = getNickName();
                message.headUrl = getAccount().accountHeadUrl;
                message.tag = extractTagName(entity.freeInquiryTagList);

                // Unread when noReadCount is above 0; unhandled when questionStatus is 0.
                message.isUnRead = entity.noReadCount > 0;
                message.isUnHandle = entity.questionStatus == 0;

                messages.add(message);
            }
            // A fresh load replaces the rows even when the page is empty, which clears the list; a
            // load-more appends only a non-empty page.
            if (next) {
                adapter.reSetDatas(messages);
            } else if (messages.size() != 0) {
                adapter.addDatas(messages);
            }
            // The empty state depends on the total row count, so an empty load-more page keeps
            // earlier rows visible.
            setEmptyState(adapter.getItemCount() == 0);
            // An empty page also sets the exception status; for example, page 1 with zero entries
            // shows the empty text and sets it.
            if (messages.size() == 0 && recyclerView != null) {
                recyclerView.setExceptionStatus();
            }
        } else {
            // Only a failed load-more steps page back, because a fresh load has already reset it
            // to 1.
            if (!next)
                page--;
            recyclerView.setExceptionStatus();
        }
    }

    private void setEmptyState(boolean empty) {
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    // 取最后一个标签名
    private String extractTagName(List<FreeAskListRequest.Res.DataEntity.PageDataEntity.FreeInquiryTagListEntity> tagList) {
        String tagName = "";
        // A null or empty tag list yields the empty string.
        if (tagList != null && tagList.size() > 0) {
            for (FreeAskListRequest.Res.DataEntity.PageDataEntity.FreeInquiryTagListEntity tagEntity : tagList) {
                tagName = tagEntity.tagName;
            }
        }
        return tagName;
    }

    private String getNickName() {
        // A null account gives an empty string. Otherwise the nickname is used, falling back to
        // the phone number when the nickname is null or empty.
        return getAccount() != null ? TextUtils.isEmpty(getAccount().accountNickName) ? getAccount().accountPhone : getAccount().accountNickName : "";
    }

    @Subscribe
    public void onRefresh(RefreshFreeAskListEvent event) {
        // Reloads from page 1 and replaces all rows.
        requireLoginThenLoad(true);
    }

    @Subscribe
    @Override
    public void onLoginStatusUpdateShow(LoginStatusEvent event) {
        super.onLoginStatusUpdateUse(event, mClass);
    }
}
