/*
 * Shows the signed-in account's collected questions in a paged, pull-to-refresh list, and lets the
 * user open a question, remove one collection by long press, or remove all of them from the
 * toolbar menu. Loading starts in onCreateOptionsMenu: a cached list from Hawk is shown first,
 * then page 1 is requested from the server. Each load goes through getCollectionListData, which
 * shares the loadPage counter with the load-more listener and updates the list, the empty-state
 * views and the menu item when the response arrives. Every successful delete, and any
 * RefreshMyCollectionListEvent received, triggers a full reload from page 1.
 */
package com.dalrania.lightinquiry.ui.aty.menuLeft;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskMessage;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.AddCollectAskDetailRequest;
import com.dalrania.lightinquiry.net.request.CollecListAskDetailRequest;
import com.dalrania.lightinquiry.net.request.DeleteAllCollectionRequest;
import com.dalrania.lightinquiry.ui.adapter.message.FreeCollectionAdapter;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.emchat.adapter.MessageLongClinkAdapter;
import com.dalrania.lightinquiry.ui.event.RefreshMyCollectionListEvent;
import com.dalrania.lightinquiry.ui.frg.HasExpandDialogEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MyCollection extends BaseActivity {

    @InjectView(R.id.recycleView)
    SuperRecyclerView mRecycleView;
    @InjectView(R.id.textImage)
    TextView mTextImage;
    @InjectView(R.id.img)
    ImageView iv;

    /**
     * One-based page number of the last page requested; load-more raises it before requesting and
     * a failed load-more lowers it again.
     */
    int     loadPage = 1;
    Handler mHandler = new Handler();

    DialogPlus           dialogPlus;
    FreeCollectionAdapter mAdapter;
    /**
     * Kept from onCreateOptionsMenu so the load callback can show or hide the delete-all item once
     * the item count is known.
     */
    private Menu mMenu;

    /**
     * Stores the question type in Hawk under the question ID as key, so a later read with that ID
     * returns the type.
     */
    private void saveQuestionType(String questionID, int questionType) {
        Hawk.put(questionID, questionType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_message_collection);

        mAdapter = new FreeCollectionAdapter(mContext);
        // A tap opens the detail screen with the tapped item's question ID, nickname, list
        // position and type.
        mAdapter.setOnRVItemClickListener((v, position) -> {
            FreeAskMessage mesData = mAdapter.getItem(position);
            FreeAskDetailAty.startAty(mContext, mesData.questionId, mesData.nickName,  position, mesData.askType);
        });
        // Returning true consumes the long press; the removal request is sent only when the user
        // confirms in the dialog.
        mAdapter.setOnRVItemLongClickListener((v, pos) -> {
            final MaterialDialog materialDialog = new MaterialDialog(mContext);
            materialDialog.setCancelable(true).setCanceledOnTouchOutside(true).setMessage("删除此条收藏？").setTitle("消息提示")
                    .setNegativeButton("否", v1 -> materialDialog.dismiss())
                    .setPositiveButton("是", v1 -> {
                        AddCollectAskDetailRequest request = new AddCollectAskDetailRequest();
                        AddCollectAskDetailRequest.Req req = new AddCollectAskDetailRequest.Req();
                        // The ID is sent as a string built by concatenating with an empty string,
                        // and the type comes from the item's askType.
                        req.questionID = "" + mAdapter.getItem(pos).questionId;
                        req.questionType = mAdapter.getItem(pos).askType;
                        req.userID = getAccount().accountId;
                        request.setLog(true);
                        request.setParameter(req);
                        request.setCallbacks((e, o) -> {
                            AddCollectAskDetailRequest.Res res = o;
                            // On code 200 the whole list is reloaded from page 1 rather than
                            // removing just this row, so positions stay in step with the server;
                            // any other non-null response shows its message and leaves the dialog
                            // open.
                            if (res != null && res.code == 200) {
                                getCollectionListData(true);
                                materialDialog.dismiss();
                                saveQuestionType(req.questionID, req.questionType);
                            } else if(res != null){
                                Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    });
            materialDialog.show();
            return true;
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mRecycleView.setRefreshListener(() -> getCollectionListData(true));
        // Each time the list scrolls near its end the page is advanced before the request, so the
        // callback appends the next page.
        mRecycleView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            loadPage++;
            getCollectionListData(false);
            L("loadPageCount:" + loadPage);

        }, 1);
        mRecycleView.setAdapter(mAdapter);
    }

    /**
     * 长按列表
     */
    @Deprecated
    private void showLongClickDialog(MessageLongClinkAdapter adapter, FreeAskMessage message) {

        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.CENTER)
                .setAdapter(adapter)
                .setOnItemClickListener((dialogPlus1, o, view, position) -> {
                    doSomethingAfterLogin(mContext, () -> dialogPlus1.dismiss(), () -> {
                        AddCollectAskDetailRequest request = new AddCollectAskDetailRequest();
                        AddCollectAskDetailRequest.Req req = new AddCollectAskDetailRequest.Req();
                        req.questionID = "" + message.questionId;
                        req.questionType = message.askType;
                        req.userID = getAccount().accountId;
                        request.setLog(true);
                        request.setParameter(req);
                        request.setCallbacks((e, o1) -> {
                            AddCollectAskDetailRequest.Res res = o1;
                            if (res != null && res.code == 200) {
                                Toast.makeText(mContext, "取消收藏成功", Toast.LENGTH_SHORT).show();
                                getCollectionListData(true);
                                saveQuestionType(req.questionID, req.questionType);

                            } else if(res != null){
                                Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }, mClass);
                })
                .setOnDismissListener(null)
                .setOnCancelListener(null)
                .setExpanded(false)//设置为true大小填充满
                .setCancelable(true)
                .create();


        dialogPlus.show();
        BusProvider.getInstance().post(new HasExpandDialogEvent(dialogPlus));
    }


    /**
     * With isReload the page resets to 1 and the result replaces the adapter's data and the Hawk
     * cache; otherwise the result is appended. Example: after pages 1 and 2 are shown, a load-more
     * asks for page 3; if that response is missing or not 200, loadPage drops back to 2 so the
     * next scroll asks for page 3 again.
     */
    private void getCollectionListData(boolean isReload) {
        if (isReload) {
            loadPage = 1;
        }
        CollecListAskDetailRequest request = new CollecListAskDetailRequest();
        request.bind(this)
                .setParam(new CollecListAskDetailRequest.Req(getAccount().accountId, loadPage))
                .setCallBack((e, o) -> {
                    CollecListAskDetailRequest.Res res = o;
                    if (res != null && res.code == 200) {
                        // A 200 response with no data or no page list leaves the adapter
                        // unchanged, but the progress and empty-state updates below still run.
                        if (res.data != null && res.data.pageData != null) {
                            L("pageCount:FressAskListRequest：" + res.data.pageData.size());
                            List<FreeAskMessage> list = new ArrayList<>();
                            for (CollecListAskDetailRequest.Res.DataEntity.PageDataEntity entry : res.data.pageData) {
                                FreeAskMessage message = new FreeAskMessage();
                                message.questionId = entry.questionID;
                                message.userId = entry.userID;
                                message.mTime = entry.createTime;
                                message.content = entry.questionTitle;
                                message.askType = entry.collectType;
                                message.partakeCount = entry.partakeCount;
                                // A question status of 0 marks the item as unhandled; an empty
                                // nickname is shown with a fixed fallback label.
                                message.isUnHandle = (entry.questionStatus == 0);
                                message.nickName = TextUtils.isEmpty(entry.nickName) ? "网友" : entry.nickName;
                                list.add(message);
                            }
                            if (isReload) {
                                // Only the first page is cached, so getCache restores at most what
                                // page 1 returned.
                                Hawk.put(Config.myCollectionList, list);
                                mAdapter.reSetDatas(list);
                            } else {
                                mAdapter.addDatas(list);
                            }
                        }
                    } else if (!isReload) {
                        loadPage--;
                    }
                    // These steps run for every response, success or failure, so the spinners
                    // always stop and the views match the current item count.
                    mRecycleView.hideMoreProgress();
                    mRecycleView.setRefreshing(false);
                    setStatus(mAdapter.getItemCount() == 0);
                    if (mMenu != null) {
                        // The delete-all item is only visible while the list has at least one
                        // item.
                        mMenu.getItem(0).setVisible(!(mAdapter.getItemCount() == 0));
                    }


                });
    }

    /**
     * Passing true hides the list and shows the empty-state text; false does the reverse.
     */
    private void setStatus(boolean status) {
        mRecycleView.setVisibility(status ? View.GONE : View.VISIBLE);
        mTextImage.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the list from the cached first page before the network reply arrives; a missing or
     * empty cache leaves the adapter as it is.
     */
    public void getCache() {
        List<FreeAskMessage> list = Hawk.get(Config.myCollectionList);
        if (list != null && list.size() > 0) {
            mAdapter.reSetDatas(list);
        }
    }

    @Subscribe
    public void onRefresh(RefreshMyCollectionListEvent event) {
        getCollectionListData(true);
    }

    @Override
    protected String getToolbarTitle() {
        return "我的收藏";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is stored before the load starts so the load callback can reach its first item.
        mMenu = menu;
        getMenuInflater().inflate(R.menu.menu_collection, menu);
        getCache();
        getCollectionListData(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu) {
            // With no items the selection is consumed without showing the delete-all dialog.
            if (mAdapter.getItemCount() == 0) {
                return true;
            }
            final MaterialDialog materialDialog = new MaterialDialog(mContext);
            materialDialog.setCancelable(true).setCanceledOnTouchOutside(true).setMessage("删除全部收藏？").setTitle("消息提示")
                    .setNegativeButton("否", view -> materialDialog.dismiss())
                    .setPositiveButton("是", view -> {
                        DeleteAllCollectionRequest request = new DeleteAllCollectionRequest();
                        request.bind(this)
                                .setParam(new DeleteAllCollectionRequest.Req(getAccount().accountId))
                                .setLog(true)
                                .setToast(true)
                                .setCallBack((e, o) -> {
                                    DeleteAllCollectionRequest.Res res = o;
                                    // The dialog closes only on code 200, after a reload from page
                                    // 1; on any other result it stays open.
                                    if (res != null && res.code == 200) {
                                        getCollectionListData(true);
                                        materialDialog.dismiss();
                                    }
                                });
                    });
            materialDialog.show();
            return true;
        }

        // Returning false lets other menu items fall through to the default handling.
        return false;
    }
}
