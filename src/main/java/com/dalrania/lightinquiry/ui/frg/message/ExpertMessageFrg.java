/*
 * Lists the user's chat conversations from the Easemob chat manager, newest first, and lets the
 * user open or delete them. initWidget loads and sorts the conversations and builds the adapter,
 * initData then fills it, and a RefreshExpertListEvent reloads and replaces the list. A tap or a
 * menu choice first goes through doSomethingAfterLogin and then sends a ValidateAskRequest, whose
 * reply decides which inquiry screen opens or whether the deletion goes ahead. The conversations
 * field is shared by these paths, and adapter positions are used as indexes into it.
 */
package com.dalrania.lightinquiry.ui.frg.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.ValidateAskRequest;
import com.dalrania.lightinquiry.ui.adapter.message.ExpertMessageAdapter;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.advisory.InquiryAty_em;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.emchat.adapter.MessageLongClinkAdapter;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.RefreshExpertListEvent;
import com.dalrania.lightinquiry.ui.event.UpdateMessageLabelEvent;
import com.dalrania.lightinquiry.ui.frg.HasExpandDialogEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.DividerItemDecoration;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class ExpertMessageFrg extends BaseFragment {

    /**
     * Both views are null until the ViewInjector runs and are null again after its reset.
     */
    @InjectView(R.id.recycleView)
    RecyclerView recyclerView;
    @InjectView(R.id.textImage)
    TextView emptyText;

    /**
     * Created only in initWidget, so initData and refreshHistroyList need initWidget to have run
     * first.
     */
    ExpertMessageAdapter adapter;
    List<EMConversation> conversations; //会话列表
    /**
     * Holds the most recently shown long-press menu; each long press replaces it.
     */
    DialogPlus dialog;

    @Override
    protected int setLayout() {
        return R.layout.frg_message_expert;
    }

    @Override
    protected void initWidget() {

        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Loaded before the adapter exists; the adapter receives this list later, in initData.
        conversations = loadConversations();
        setEmptyState(conversations.size() == 0);
        adapter = new ExpertMessageAdapter(mContext);
        adapter.setOnRVItemClickListener(this::onItemClick);
        adapter.setOnRVItemLongClickListener(this::onItemLongClick);
        recyclerView.setAdapter(adapter);
    }


    final void onItemClick(View view, int position) {
        // The runnable passed to doSomethingAfterLogin does the validation, and the second
        // argument is null here, while the delete path passes dialog::show.
        doSomethingAfterLogin(mContext, null, () -> {
            validateConversation(position);
        }, mClass);
    }

    private void validateConversation(int position) {
        // Checks the chat SDK's own login state; if it is not logged in, a toast asks the user to
        // log in again and no request is sent.
        if (HXSDKHelper.getInstance().isLogined()) {
            // The user name is read now, before the request, so the callback opens the row that
            // was tapped even if conversations is replaced in the meantime.
            String userName = conversations.get(position).getUserName();
            // Integer.valueOf throws NumberFormatException if accountId is not a decimal integer.
            new ValidateAskRequest(mContext, Integer.valueOf(getAccount().accountId)).setCallbacks((error, res) -> {
                openInquiry(userName, error, res);
            });
        } else {
            Toast.makeText(mContext, "请尝试重新登录", Toast.LENGTH_SHORT).show();
        }
    }

    private void openInquiry(String userName, VolleyError error, ValidateAskRequest.Res res) {
        // Only a code 200 reply has an effect: null data calls startAtyForQueryNoProcessing, and
        // non-null data calls startAtyForQueryProcessing with res.data.id. A null reply, any other
        // code or a VolleyError does nothing.
        if (res != null) {
            if (res.code == 200) {
                if (res.data == null) {
                    InquiryAty_em.startAtyForQueryNoProcessing(mContext, userName);
                } else {
                    InquiryAty_em.startAtyForQueryProcessing(mContext, userName, res.data.id);
                }
            }
        }
    }

    private boolean onItemLongClick(View view, int position) {
        ArrayList<String> items = new ArrayList<>();
        // Menu order matters: position 0 is 删除会话 and position 1 is 删除会话和消息, which
        // onDeleteValidated reads as position == 1.
        Collections.addAll(items, "删除会话", "删除会话和消息");
        MessageLongClinkAdapter messageLongClinkAdapter = new MessageLongClinkAdapter(mContext, items, R.layout.em_item_menu, true);
        showMenuDialog(messageLongClinkAdapter, conversations.get(position));
        return true;
    }

    /**
     * Exactly one of the list and the empty-state text is visible at a time.
     */
    private void setEmptyState(boolean empty) {
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    @Override
    public void onLoginStatusUpdateShow(LoginStatusEvent event) {
        super.onLoginStatusUpdateUse(event, mClass);
    }


    private void showMenuDialog(MessageLongClinkAdapter messageLongClinkAdapter, EMConversation group) {
        dialog = new DialogPlus.Builder(mContext)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.CENTER)
                .setAdapter(messageLongClinkAdapter)
                .setOnItemClickListener((dialog1, item, view, position) -> {
                    // group is the long-pressed conversation, while position here is the chosen
                    // menu entry, not a list position.
                    onMenuItemClick(group, dialog1, item, view, position);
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

    private void onMenuItemClick(EMConversation group, DialogPlus dialog, Object item, View view, int position) {
        // dialog::show goes to doSomethingAfterLogin as the second argument, where onItemClick
        // passes null.
        doSomethingAfterLogin(mContext, dialog::show, () -> {
            validateDelete(position, group, dialog);
        }, mClass);
    }

    /**
     * Deletion is gated by the same ValidateAskRequest used for opening a conversation.
     */
    private void validateDelete(int position, EMConversation group, DialogPlus dialog) {
        new ValidateAskRequest(mContext, Integer.valueOf(getAccount().accountId)).setCallbacks((error, res) -> {
            onDeleteValidated(position, group, dialog, error, res);
        });
    }

    private void onDeleteValidated(int position, EMConversation group, DialogPlus dialog, VolleyError error, ValidateAskRequest.Res res) {
        // Only a 200 reply with null data deletes. A 200 reply with data shows a toast, closes the
        // menu and asks MainActivity to refresh without deleting, and any other reply leaves the
        // dialog open.
        if (res != null) {
            if (res.code == 200) {
                if (res.data == null) {
                    // The third argument is true only for the second menu entry; for example,
                    // choosing 删除会话 (position 0) passes false.
                    EMChatManager.getInstance().deleteConversation(group.getUserName(), group.isGroup(), position == 1);
                    dialog.dismiss();
                    // The list itself is not reloaded here; refreshHistroyList does that when a
                    // RefreshExpertListEvent arrives.
                    BusProvider.getInstance().post(new UpdateMessageLabelEvent());
                } else {
                    Toast.makeText(mContext, "有未结束的专家在线订单", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    ((MainActivity) mActivity).notifyHistoryChatListAndBottomLabel(null);
                }
            }
        }
    }

    @Subscribe
    public void refreshHistroyList(RefreshExpertListEvent event) {
        // Replaces the whole list instead of patching it, so adapter positions stay aligned with
        // conversations.
        conversations = loadConversations();
        setEmptyState(conversations.size() == 0);
        adapter.reSetDatas(conversations);
    }

    @Override
    protected void initData(View root) {
        // Needs initWidget to have set both adapter and conversations.
        adapter.addDatas(conversations);
    }

    private List<EMConversation> loadConversations() {
        // 获取所有会话
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();

        // 过滤掉messages size为0的conversation
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // Holding the Hashtable's own lock blocks its synchronized methods, so other threads
        // cannot modify it during the loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    // getLastMessage is reached only for conversations with at least one message,
                    // and its msgTime becomes the sort key.
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the stack trace is printed and the list keeps whatever order it has
        // at that point.
        try {
            sortByTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> convs = new ArrayList<>();
        // Drops the timestamps and keeps the sorted order.
        for (Pair<Long, EMConversation> sortItem : sortList) {
            convs.add(sortItem.second);
        }
        return convs;
    }

    // 按最后一条消息时间倒序排列
    private void sortByTime(List<Pair<Long, EMConversation>> sortList) {
        // Keys are compared by value with equals, since == on boxed Long values compares identity.
        // Example: with con1 = 100 and con2 = 200 the result is 1, so 200 sorts first.
        Collections.sort(sortList, (con1, con2) -> {
            if (con1.first.equals(con2.first)) {
                return 0;
            } else if (con2.first > con1.first) {
                return 1;
            } else {
                return -1;
            }
        });
    }
}
