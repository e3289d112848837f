/*
 * Shows the account's comment messages as a paged, pull-to-refresh list and lets the user open
 * one, delete one or clear them all. `onCreate` wires the `SuperRecyclerView` so that a refresh
 * calls `getComments(true)` and load-more raises `loadPage` before calling `getComments(false)`.
 * Each successful reply either replaces or appends the adapter's data, and then the screen
 * switches between the list and the empty-state text. Click and long-click events arrive through
 * Otto `@Subscribe` methods, and the toolbar delete icon opens a confirm dialog that clears
 * everything. `loadPage` is the paging state shared by all of these requests.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.net.request.SystemMessageCommentDeleteAllRequest;
import com.dalrania.lightinquiry.net.request.SystemMessageCommentDeleteOneRequest;
import com.dalrania.lightinquiry.net.request.SystemMessageCommentRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.message.SystemMessageCommentAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.emchat.adapter.MessageLongClinkAdapter;
import com.dalrania.lightinquiry.ui.frg.HasExpandDialogEvent;
import com.dalrania.lightinquiry.ui.holder.message.SystemMsgCommHolder;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;
import com.dalrania.lightinquiry.utils.HowToGoWebView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SystemMessageCommentAty extends BaseActivity {


    @InjectView(R.id.recycleView)
    SuperRecyclerView mRecycleView;

    /**
     * This is the 1-based page sent with every request. A refresh resets it to 1, load-more raises
     * it before requesting, and a failed load-more lowers it again, so a failed request for page 3
     * leaves it at 2.
     */
    int loadPage = 1;//当前请求页数
    @InjectView(R.id.textImage)
    TextView mTextImage;
    SystemMessageCommentAdapter mAdapter;
    Handler mHandler = new Handler();

    @Override
    protected String getToolbarTitle() {
        return "评论消息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_system_message_comment);
        mAdapter = new SystemMessageCommentAdapter(mContext);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mRecycleView.setRefreshListener(() -> getComments(true));
        // The trailing 1 is the threshold handed to `SuperRecyclerView` for firing this listener.
        mRecycleView.setupMoreListener((numberOfItems, numberBeforeMore, currentItemPos) -> {
            loadPage++;
            getComments(false);
            L("loadPageCount:" + loadPage);

        }, 1);
        mRecycleView.setAdapter(mAdapter);
        // The first load passes false with `loadPage` still at 1, so page 1 is appended to the
        // empty adapter instead of replacing its data.
        getComments(false);
    }

    private void getComments(boolean isRefresh) {
        // A refresh restarts paging so that the replaced list holds page 1 and the next load-more
        // asks for page 2.
        if (isRefresh)
            loadPage = 1;
        SystemMessageCommentRequest request = new SystemMessageCommentRequest();
        request.bind(this).setParam(new SystemMessageCommentRequest.Req(getAccount().accountId, loadPage)).setCallBack(new NetSetter.NetCallback<SystemMessageCommentRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, SystemMessageCommentRequest.Res res) {
                // Success is judged only by a non-null `res` with code 200; the `VolleyError`
                // argument is never read.
                if (res != null && res.code == 200) {
                    List<SystemMessageCommentRequest.Res.DataEntity.PageDataEntity> list = res.data.pageData;
                    // Each successful load, load-more pages included, posts the launching intent's
                    // "position" extra, which defaults to 0 when it is absent.
                    BusProvider.getInstance().post(new ReadComment(getIntent().getIntExtra("position", 0)));
                    if (isRefresh) {
                        mAdapter.reSetDatas(list);
                    } else {
                        mAdapter.addDatas(list);
                    }
                } else if (!isRefresh && loadPage > 1) {
                    loadPage--;
                }

                // Both spinners stop whatever the outcome, and the visibility is then chosen from
                // the adapter count, so an empty first page shows the tip text.
                mRecycleView.hideMoreProgress();
                mRecycleView.setRefreshing(false);
                setStatus(mAdapter.getItemCount() == 0);
            }
        });
    }

    private void setStatus(boolean isShowTipImage) {
        // Exactly one of the list and the tip text is visible at a time.
        mRecycleView.setVisibility(isShowTipImage ? View.GONE : View.VISIBLE);
        mTextImage.setVisibility(isShowTipImage ? View.VISIBLE : View.GONE);
    }

    DialogPlus mDialog;

    /**
     * 删除一条消息
     *
     * @param entity   这是一个实体对象
     */
    private void deleteOne(SystemMessageCommentRequest.Res.DataEntity.PageDataEntity entity, int position) {
        // The server receives only `entity.commentID`. `position` is the adapter index captured at
        // long-click time and is removed only on code 200. A non-200 reply toasts `res.message`,
        // which the `+ ""` turns into "null" when it is absent, and a null reply does nothing.
        SystemMessageCommentDeleteOneRequest request = new SystemMessageCommentDeleteOneRequest();
        request.bind(this).setParam(new SystemMessageCommentDeleteOneRequest.Req(entity.commentID)).setCallBack(new NetSetter.NetCallback<SystemMessageCommentDeleteOneRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, SystemMessageCommentDeleteOneRequest.Res res) {
                if (res != null && res.code == 200) {
                    mAdapter.deleteItem(position);
                } else if (res != null) {
                    Toast.makeText(SystemMessageCommentAty.this, res.message + "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void deleteAll() {
        // This asks the server to clear every comment for the current account and empties the
        // adapter on code 200; any other non-null reply is toasted.
        SystemMessageCommentDeleteAllRequest request = new SystemMessageCommentDeleteAllRequest();
        request.bind(this).setParam(new SystemMessageCommentDeleteAllRequest.Req(getAccount().accountId)).setCallBack(new NetSetter.NetCallback<SystemMessageCommentDeleteAllRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, SystemMessageCommentDeleteAllRequest.Res res) {
                if (res != null && res.code == 200) {
                    mAdapter.removeAll();
                } else if (res != null) {
                    Toast.makeText(SystemMessageCommentAty.this, res.message + "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    DialogPlus dialogPlus;

    @Subscribe
    public void onClick(SystemMsgCommHolder.MyOnClick onClick) {
        SystemMessageCommentRequest.Res.DataEntity.PageDataEntity entity = onClick.entity;
        // `specialTitle` fills two of the argument positions; the last two nulls and `selectType`
        // go straight through.
        HowToGoWebView.readygoWebView(this, entity.specialUrl, entity.specialTitle, entity.sharedLink, entity.specialTitle, entity.shareTitle, null, null, entity.selectType);
    }


    @Subscribe
    public void OnLongClick(SystemMsgCommHolder.MyOnLongClick onLongClick) {
        final List<String> menuItems = new ArrayList<>();
        // This text is also the value that `showLongClickDialog` compares the clicked item
        // against, so the two literals must match.
        Collections.addAll(menuItems, "删除消息");
        MessageLongClinkAdapter adapter = new MessageLongClinkAdapter(mContext, menuItems, R.layout.em_item_menu, true);
        showLongClickDialog(adapter, onLongClick.entity, onLongClick.position);
    }

    /**
     * 为评论消息弹出长按菜单
     */
    private void showLongClickDialog(MessageLongClinkAdapter adapter, SystemMessageCommentRequest.Res.DataEntity.PageDataEntity entity, int position) {
        // Every item click is routed through `doSomethingAfterLogin`, with a callback that
        // dismisses the dialog and an `After` that deletes only when the clicked item equals the
        // delete text. The clicked row `position2` is ignored; `entity` and `position` come from
        // the long-click event.
        mDialog = DialogPlus.newDialog(mContext)
                .setContentHolder(new ListHolder()).setGravity(Gravity.CENTER)
                .setAdapter(adapter).setOnItemClickListener((dialog2, o, view2, position2) -> doSomethingAfterLogin(mContext, () -> dialog2.dismiss(), new After() {
                    @Override
                    public void run() {
                        if (("删除消息").equals(o))
                            deleteOne(entity, position);
                    }
                }, mClass)).setOnDismissListener(null).setOnCancelListener(null).setExpanded(false)
                .setCancelable(true).create();
        mDialog.show();
        // The shown dialog is posted on the bus as a `HasExpandDialogEvent`.
        BusProvider.getInstance().post(new HasExpandDialogEvent(mDialog));
    }


    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        // The icon resource is the only visual; the listener builds a fresh confirm dialog on each
        // tap.
        return OnToolBarRightObject.getInstance(null, R.mipmap.navigationbar_del_nor, false, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MaterialDialog materialDialog = new MaterialDialog(mContext);
                // The confirm dialog closes only on code 200. On a non-200 reply it stays open
                // with a toast of its message, if any, and on a null response nothing happens.
                materialDialog.setCancelable(true).setCanceledOnTouchOutside(true).setMessage("当前页的消息将被全部清空").setTitle("消息提示").setNegativeButton("否", v1 -> materialDialog.dismiss()).setPositiveButton("是", v1 -> {
                    // The positive button sends its own delete-all request instead of calling
                    // `deleteAll`, so that it can also update the visibility and close the dialog.
                    SystemMessageCommentDeleteAllRequest request = new SystemMessageCommentDeleteAllRequest();
                    request.bind(SystemMessageCommentAty.this).setParam(new SystemMessageCommentDeleteAllRequest.Req(getAccount().accountId)).setCallBack(new NetSetter.NetCallback<SystemMessageCommentDeleteAllRequest.Res>() {
                        @Override
                        public void onCompleted(VolleyError error, SystemMessageCommentDeleteAllRequest.Res res) {
                            if (res != null && res.code == 200) {
                                mAdapter.removeAll();
                                // The adapter is empty at this point, so the tip text is shown
                                // right away without waiting for a reload.
                                setStatus(true);
                                materialDialog.dismiss();
                            } else if (res != null && res.message != null) {
                                Toast.makeText(SystemMessageCommentAty.this, res.message + "", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                });
                materialDialog.show();
            }
        });
    }


    /**
     * This is the bus event posted after each successful load; it carries the launching intent's
     * "position" extra.
     */
    public static class ReadComment {
        public int position;

        public ReadComment(int position) {
            this.position = position;
        }
    }
}
