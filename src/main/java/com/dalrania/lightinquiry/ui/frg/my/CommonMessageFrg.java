/*
 * Shows a paged list of comment messages for the logged-in account and lets the user open or
 * delete entries. Pages come from SystemMessageCommentRequest. Pull-to-refresh resets to page 1
 * and replaces the list, while reaching the end of the list appends the next page. Each successful
 * load posts a ReadComment event with this fragment's position to the BusProvider bus. A long
 * press opens a one-entry DialogPlus menu, and its delete entry runs after a login check, sends
 * CommentMessageCommentDeleteOneRequest and removes the row on success.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Event;
import com.dalrania.lightinquiry.net.request.CommentMessageCommentDeleteOneRequest;
import com.dalrania.lightinquiry.net.request.SystemMessageCommentRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.emchat.adapter.MessageLongClinkAdapter;
import com.dalrania.lightinquiry.ui.frg.HasExpandDialogEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.utils.login.Before;
import com.dalrania.lightinquiry.utils.HowToGoWebView;
import com.dalrania.rvhelpperlib.adapter.OnRVItemClickListener;
import com.dalrania.rvhelpperlib.adapter.OnRVItemLongClickListener;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonMessageFrg extends BaseFragment {

    /**
     * Read from the "position" argument and sent back in every ReadComment event. Bundle.getInt
     * yields 0 when the key is missing.
     */
    int position;

    @InjectView(R.id.recycleView)
    SuperRecyclerView mRecycleView;
    @InjectView(R.id.textImage)
    TextView mTextImage;

    private RecyclerViewAdapter<SystemMessageCommentRequest.Res.DataEntity.PageDataEntity> adapter;
    /**
     * 1-based page sent with each request. A refresh resets it to 1, onMoreAsked increments it
     * before requesting, and a failed append decrements it again.
     */
    int loadPage = 1;
    DialogPlus dialogPlus;
    /**
     * Holds the most recent long-press dialog. It is replaced on every long press, and deleteOne's
     * callback dismisses it if it is still showing.
     */
    DialogPlus mDialog;
    Handler mHandler = new Handler();

    @Override
    protected void onArguments(Bundle arguments) {
        super.onArguments(arguments);
        position = arguments.getInt("position");
    }

    @Override
    protected int setLayout() {
        return R.layout.common_message_frg;
    }

    @Override
    protected void initData(View view) {
        // Listeners and the adapter are wired before the first getComments(true) call, because the
        // callback uses adapter and mRecycleView.
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getComments(true);
            }
        });
        // The trailing 1 is the number of remaining items at which SuperRecyclerView asks for
        // more, so the request starts when the user is one item from the end.
        mRecycleView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // The page is raised before the request so that it asks for the next page. For
                // example, after page 1 loads, scrolling down requests page 2; if that fails,
                // loadPage drops back to 1.
                loadPage++;
                getComments(false);
                L("loadPageCount:" + loadPage);
            }
        }, 1);

        adapter = new RecyclerViewAdapter<SystemMessageCommentRequest.Res.DataEntity.PageDataEntity>(mRecycleView.getRecyclerView(), R.layout.item_system_msg_comment) {
            @Override
            protected void fillData(ViewHolderHelper viewHolderHelper, int position, SystemMessageCommentRequest.Res.DataEntity.PageDataEntity model) {
                // An empty or null headUrl loads default_image instead, so a recycled row never
                // keeps a previous user's avatar.
                if (!TextUtils.isEmpty(model.headUrl))
                    Picasso.with(getActivity()).load(model.headUrl).into(viewHolderHelper.getIamgeView(R.id.mImage));
                else
                    Picasso.with(getActivity()).load(R.drawable.default_image).into(viewHolderHelper.getIamgeView(R.id.mImage));
                viewHolderHelper.setText(R.id.tv_name, model.nickname);
                viewHolderHelper.setText(R.id.tv_result, model.map.commentContent);
                // The reply block is hidden when model.map.commentContent is empty. Because map is
                // dereferenced here, each item needs a non-null map.
                viewHolderHelper.setVisibility(R.id.ll_result, TextUtils.isEmpty(model.map.commentContent) ? View.GONE : View.VISIBLE);
                viewHolderHelper.setText(R.id.tv_content, model.commentContent);
                TextView type_tv = viewHolderHelper.getTextView(R.id.type);
                // The label and both view states are reset on every bind because rows are
                // recycled. For types 4, 5 or any other value, the row keeps this default label,
                // not selected and enabled. For example, a row reused after a type 3 item becomes
                // enabled again.
                String type = "提问";
                type_tv.setSelected(false);
                type_tv.setEnabled(true);
                switch (model.questionType) {//1表示提问,2表示投票,3表示专题
                    case 1:
                        type = "提问";
                        break;
                    case 2:
                        type = "投票";
                        type_tv.setSelected(true);
                        type_tv.setEnabled(true);
                        break;
                    case 3:
                        type = "专题";
                        type_tv.setEnabled(false);
                        type_tv.setSelected(false);
                        break;
                    case 4:
                    case 5:
                        break;
                }
                type_tv.setText(type);
                viewHolderHelper.setText(R.id.tv_time, model.timeDifference);
            }
        };
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Routes by questionType. Types 1 and 2 open the detail screen with specialID,
                // type 3 opens the web view with the topic URL and share fields, and 4, 5 or any
                // other type does nothing.
                SystemMessageCommentRequest.Res.DataEntity.PageDataEntity pageDataEntity = adapter.getItem(position);
                switch (pageDataEntity.questionType) {
                    case 1:
                    case 2:
                        FreeAskDetailAty.startAtyNoMoreList(mContext, pageDataEntity.specialID, pageDataEntity.nickname, pageDataEntity.questionType);
                        break;
                    case 3:
                        HowToGoWebView.readygoWebView(getActivity(), pageDataEntity.specialUrl, pageDataEntity.specialTitle, pageDataEntity.sharedLink, pageDataEntity.specialTitle, pageDataEntity.shareTitle, null, null, pageDataEntity.selectType);
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                }

            }
        });
        adapter.setOnRVItemLongClickListener(new OnRVItemLongClickListener() {
            @Override
            public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
                // The local adapter below shadows the list adapter field, so from that line on
                // adapter means the one-entry menu adapter. showLongClickDialog returns true,
                // which marks the long click as consumed.
                final SystemMessageCommentRequest.Res.DataEntity.PageDataEntity pageDataEntity = adapter.getItem(position);
                List<String> menus = new ArrayList<String>();
                Collections.addAll(menus, new String[]{"删除消息"});
                MessageLongClinkAdapter adapter = new MessageLongClinkAdapter(mContext, menus,R.layout.em_item_menu, true);
                return showLongClickDialog(adapter,pageDataEntity,position);
            }
        });
        mRecycleView.setAdapter(adapter);
        getComments(true);
    }

    /**
     * When refresh is true, the page resets to 1 and the result replaces the data; otherwise the
     * result is appended. The progress indicators and the empty state are updated whether or not
     * the call succeeds.
     */
    public void getComments(final boolean refresh) {
        if (refresh) {
            loadPage = 1;
        }

        SystemMessageCommentRequest request = new SystemMessageCommentRequest();
        request.bind(this).setParam(new SystemMessageCommentRequest.Req(getAccount().accountId, loadPage)).setCallBack(new NetSetter.NetCallback<SystemMessageCommentRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, SystemMessageCommentRequest.Res res) {
                // Only a non-null response with code 200 changes the list. A network error or any
                // other code leaves the current data as it is.
                if (res != null && res.code == 200) {
                    List<SystemMessageCommentRequest.Res.DataEntity.PageDataEntity> messages = res.data.pageData;
                    // 通知父视图已读
                    BusProvider.getInstance().post(new ReadComment(position));
                    if (refresh) {
                        adapter.setDatas(messages);
                        BusProvider.getInstance().post(new Event(Event.MESSAGE_NOTIFY_ALL_MESSAGE));
                    } else {
                        adapter.addMoreDatas(messages);
                    }
                } else if (!refresh) {
                    // Undoes the increment from onMoreAsked so the next scroll retries the same
                    // page. A failed refresh leaves loadPage at 1.
                    loadPage--;
                }
                mRecycleView.hideMoreProgress();
                mRecycleView.setRefreshing(false);
                // Uses the adapter count after the update. A refresh that fails on an empty list
                // therefore shows the tip text instead of the list.
                setStatus(adapter.getItemCount() == 0);
            }
        });
    }

    /**
     * Shows either the list or the mTextImage tip, never both.
     */
    private void setStatus(boolean isShowTipImage) {
        mRecycleView.setVisibility(isShowTipImage ? View.GONE : View.VISIBLE);
        mTextImage.setVisibility(isShowTipImage ? View.VISIBLE : View.GONE);
    }


    /**
     * Builds the delete request from the item's specialID as the question ID, its commentID and
     * questionType, and the current account ID.
     */
    private void deleteOne(final SystemMessageCommentRequest.Res.DataEntity.PageDataEntity entity, final int position) {
        CommentMessageCommentDeleteOneRequest request = new CommentMessageCommentDeleteOneRequest();
        CommentMessageCommentDeleteOneRequest.Req param = new CommentMessageCommentDeleteOneRequest.Req();
        param.questionID = entity.specialID;
        param.commentID = entity.commentID;
        param.questionType = entity.questionType;
        param.userID = getAccount().accountId;

        request.bind(this).setParam(param).setCallBack(new NetSetter.NetCallback<CommentMessageCommentDeleteOneRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, CommentMessageCommentDeleteOneRequest.Res res) {
                if (res != null && res.code == 200) {
                    // Removes the row that holds the deleted item now, if it is still listed.
                    int row = adapter.getDatas().indexOf(entity);
                    if (row >= 0) adapter.removeItem(row);
                    // Closes the long-press dialog if it is still open, then posts the same notify
                    // Event that a refresh posts.
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    BusProvider.getInstance().post(new Event(Event.MESSAGE_NOTIFY_ALL_MESSAGE));
                } else if (res != null && !TextUtils.isEmpty(res.message)) {
                    Toast.makeText(getActivity(), "" + res.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private boolean showLongClickDialog(MessageLongClinkAdapter adapter, final SystemMessageCommentRequest.Res.DataEntity.PageDataEntity entity, final int position) {
        // Builds a centered, cancelable list dialog that is not expanded and whose rows come from
        // the menu adapter. A click goes through doSomethingAfterLogin: Before dismisses the
        // dialog, and After performs the chosen action.
        mDialog = DialogPlus.newDialog(mContext)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.CENTER)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(final DialogPlus dialogPlus, final Object o, View view, final int i) {
                        doSomethingAfterLogin(mContext, new Before() {
                            @Override
                            public void run() {
                                dialogPlus.dismiss();
                            }
                        }, new After() {
                            @Override
                            public void run() {
                                // Compares the clicked row object with the menu label, so the menu
                                // string and this literal must stay identical for deletion to run.
                                if ("删除消息".equals(o)) {
                                    deleteOne(entity,position);
                                }
                            }
                        }, mClass);
                    }
                })
                .setOnDismissListener(null)
                .setOnCancelListener(null)
                .setExpanded(false)
                .setCancelable(true)
                .create();

        mDialog.show();
        // Publishes the shown dialog on the bus wrapped in HasExpandDialogEvent.
        BusProvider.getInstance().post(new HasExpandDialogEvent(mDialog));
        return true;
    }

    /**
     * Bus event that carries the position argument of the fragment that has just loaded comments
     * successfully.
     */
    public static class ReadComment {
        public ReadComment(int position) {
            this.position = position;
        }

        public int position;
    }
}
