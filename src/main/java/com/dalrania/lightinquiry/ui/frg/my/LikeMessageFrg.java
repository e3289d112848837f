/*
 * Shows a paged list of "like" messages loaded from the server, where each row links to a
 * question, a vote or a special topic. initData wires pull-to-refresh and load-more to getComments
 * and then loads page 1. getComments either replaces the rows or appends to them, depending on the
 * refresh flag. A long press opens a dialog with one delete entry; the delete goes through
 * doSomethingAfterLogin to deleteOne, which removes the row on success. The loadPage counter, the
 * adapter and mDialog are shared by these paths, and setStatus shows the list or the empty text
 * based on the row count after each load.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.os.Bundle;
import android.os.Handler;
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
import com.dalrania.lightinquiry.net.request.CickLikeMessageRequest;
import com.dalrania.lightinquiry.net.request.ClickLikeMessageCommentDeleteOneRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.emchat.adapter.MessageLongClinkAdapter;
import com.dalrania.lightinquiry.ui.frg.HasExpandDialogEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.utils.HowToGoWebView;
import com.dalrania.rvhelpperlib.adapter.OnRVItemClickListener;
import com.dalrania.rvhelpperlib.adapter.OnRVItemLongClickListener;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LikeMessageFrg extends BaseFragment {
    @InjectView(R.id.recycleView)
    SuperRecyclerView mRecycleView;
    @InjectView(R.id.textImage)
    TextView mTextImage;
    /**
     * position comes from the arguments and is sent back in ReadComment; loadPage is a 1-based
     * page number, set to 1 by a refresh and raised by load-more.
     */
    int position,loadPage=1;
    private RecyclerViewAdapter<CickLikeMessageRequest.Res.DataEntity.PageDataEntity> adapter;
    Handler mHandler=new Handler();
    DialogPlus dialogPlus;
    /**
     * Holds the most recent long-press dialog; deleteOne dismisses it, and it is always assigned
     * before a delete can start.
     */
    DialogPlus mDialog;
    @Override
    protected void onArguments(Bundle arg) {
        super.onArguments(arg);
        // Bundle.getInt yields 0 if the "position" key is absent.
        position=arg.getInt("position");
    }

    @Override
    protected int setLayout() {
        return R.layout.common_message_frg;
    }

    @Override
    protected void initData(View v) {
            mTextImage.setText("暂无点赞消息");
            mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,R.color.swiperefresh_color3, R.color.swiperefresh_color4);
            mRecycleView.setRefreshListener(() ->getComments(true) );
            // The page is raised before the request; if that request fails, getComments lowers it
            // again.
            mRecycleView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
                loadPage++;
                getComments(false);
            },1);
        adapter=new RecyclerViewAdapter<CickLikeMessageRequest.Res.DataEntity.PageDataEntity>(mRecycleView.getRecyclerView(), R.layout.item_click_like_msg_comment) {
            @Override
            protected void fillData(ViewHolderHelper viewHolderHelper, int position, CickLikeMessageRequest.Res.DataEntity.PageDataEntity model) {
                // TextUtils.isEmpty also covers a null URL, so such rows show the default
                // drawable.
                if (!TextUtils.isEmpty(model.avatarUrl)) {
                    Picasso.with(LikeMessageFrg.this.getActivity()).load(model.avatarUrl).into(viewHolderHelper.getIamgeView(R.id.mImage));
                } else {
                    Picasso.with(LikeMessageFrg.this.getActivity()).load(R.drawable.default_image).into(viewHolderHelper.getIamgeView(R.id.mImage));
                }
                viewHolderHelper.setText(R.id.tv_name,model.nickName);
                viewHolderHelper.setText(R.id.tv_result,model.answerContent);
                viewHolderHelper.setText(R.id.tv_content, model.questionContent);
                TextView type_tv=viewHolderHelper.getTextView(R.id.type);
                // Defaults for type 1 and unknown types. Each case sets both flags because rows
                // are recycled, so a row that last showed a vote or topic would otherwise keep its
                // look.
                String type="提问";type_tv.setSelected(false);type_tv.setEnabled(true);
                switch (model.questionType){
                    case 2:
                        type="投票";type_tv.setSelected(true);type_tv.setEnabled(true);
                        break;
                    case 3:
                        type="专题";type_tv.setEnabled(false);type_tv.setSelected(false);
                        break;
                    default:
                        break;
                }
                type_tv.setText(type);
                viewHolderHelper.setText(R.id.tv_time,model.createTime);
            }
        };
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                CickLikeMessageRequest.Res.DataEntity.PageDataEntity pageDataEntity = adapter.getItem(position);
                // Types 1 and 2 open the question detail, type 3 opens the topic page in a web
                // view, and any other type does nothing.
                switch (pageDataEntity.questionType){
                    case 1:
                    case 2:
                        FreeAskDetailAty.startAtyNoMoreList(mContext, pageDataEntity.questionID, pageDataEntity.nickName, pageDataEntity.questionType);
                        break;
                    case 3:
                        HowToGoWebView.readygoWebView(getActivity(), pageDataEntity.specialUrl, pageDataEntity.specialTitle, pageDataEntity.sharedLink,
                                pageDataEntity.specialTitle, pageDataEntity.shareTitle, null, null, pageDataEntity.selectType);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnRVItemLongClickListener(new OnRVItemLongClickListener() {
            @Override
            public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
                CickLikeMessageRequest.Res.DataEntity.PageDataEntity pageDataEntity = adapter.getItem(position);
                // The dialog's click handler compares the clicked item with this same label, so
                // the two strings must match.
                List<String> menus=new ArrayList<>();
                Collections.addAll(menus,"删除消息");
                // Declared after getItem, so that call still uses the list adapter; from here on
                // the name means the menu adapter.
                MessageLongClinkAdapter adapter=new MessageLongClinkAdapter(mContext,menus, R.layout.em_item_menu,true);
                return showLongClickDialog(adapter,pageDataEntity,position);
            }
        });
        mRecycleView.setAdapter(adapter);
        getComments(true);
    }
    /**
     * The delete runs only inside doSomethingAfterLogin, which gets a dismiss callback and the
     * After action. deleteOne finds the row again by entity, not by position.
     */
    private boolean showLongClickDialog(MessageLongClinkAdapter adapter,CickLikeMessageRequest.Res.DataEntity.PageDataEntity entity,int position){
        mDialog=DialogPlus.newDialog(mContext).setContentHolder(new ListHolder())
                .setGravity(Gravity.CENTER)
                .setAdapter(adapter)
                .setOnItemClickListener((dialog, item, view, itemPosition) -> {
                    doSomethingAfterLogin(mContext,()->dialog.dismiss(), new After() {
                        @Override
                        public void run() {
                            if ("删除消息".equals(item)){
                                deleteOne(entity,position);
                            }
                        }
                    }, mClass);
                })
                .setOnDismissListener(null)
                .setOnCancelListener(null)
                .setExpanded(false)
                .setCancelable(true)
                .create();
        mDialog.show();
        // Bus subscribers get a reference to the dialog that is now open.
        BusProvider.getInstance().post(new HasExpandDialogEvent(mDialog));
        // true marks the long click as consumed.
        return true;
    }

    public void getComments(boolean refresh) {
        if(refresh){
            // A refresh always restarts at page 1, even after earlier load-more calls.
            loadPage=1;
        }
        CickLikeMessageRequest request = new CickLikeMessageRequest();
        request.bind(this)
                .setParam(new CickLikeMessageRequest.Req(getAccount().accountId,loadPage))
                .setCallBack(new NetSetter.NetCallback<CickLikeMessageRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError e, CickLikeMessageRequest.Res res) {
                        // Success needs a non-null response with code 200; the code then reads
                        // res.data.pageData without null checks.
                        if (res != null && res.code == 200) {
                            List<CickLikeMessageRequest.Res.DataEntity.PageDataEntity> messages=res.data.pageData;
                            // Posted after every successful load, both refresh and load-more.
                            BusProvider.getInstance().post(new ReadComment(position));
                            if(refresh){
                                adapter.setDatas(messages);// refresh ui
                                // The same event is also posted after a successful delete.
                                BusProvider.getInstance().post(new Event(Event.MESSAGE_NOTIFY_ALL_MESSAGE));
                            }else{
                                // Load-more appends the page's rows after the existing ones.
                                adapter.addMoreDatas(messages);
                            }
                        } else if (!refresh) {
                            // A failed load-more undoes the increment, so the next scroll asks for
                            // the same page again. For example, loadPage goes from 2 to 3, the
                            // request fails, loadPage returns to 2, and the next load-more asks
                            // for 3 again. A failed refresh leaves it at 1.
                            loadPage--;
                        }
                        // Both indicators are cleared on success and on failure, so no spinner
                        // stays visible after an error.
                        mRecycleView.hideMoreProgress();
                        mRecycleView.setRefreshing(false);
                        // The check uses the adapter's row count after the update, so a failed
                        // refresh keeps any rows already shown visible.
                        setStatus(adapter.getItemCount()==0);
                    }
                });
    }
    /**
     * Exactly one of the list and the empty-state text is visible.
     */
    private void setStatus(boolean isShowTipImage) {
        mRecycleView.setVisibility(isShowTipImage ? View.GONE : View.VISIBLE);
        mTextImage.setVisibility(isShowTipImage ? View.VISIBLE : View.GONE);
    }
    /**
     * The server identifies the message by question id, question type and the current account id.
     */
    private void deleteOne(CickLikeMessageRequest.Res.DataEntity.PageDataEntity entity, int position){
        ClickLikeMessageCommentDeleteOneRequest request=new ClickLikeMessageCommentDeleteOneRequest();
        ClickLikeMessageCommentDeleteOneRequest.Req param=new ClickLikeMessageCommentDeleteOneRequest.Req();
        param.questionID=entity.questionID;param.questionType=entity.questionType;
        param.userID=getAccount().accountId;
        request.bind(this).setParam(param)
                .setCallBack(new NetSetter.NetCallback<ClickLikeMessageCommentDeleteOneRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError e, ClickLikeMessageCommentDeleteOneRequest.Res res) {
                        if (res != null && res.code == 200) {  // delete in ui
                            // Removes the row that holds the deleted item now, if it is still listed.
                            int row = adapter.getDatas().indexOf(entity);
                            if (row >= 0) adapter.removeItem(row);
                            // The dialog may already be closed, so it is dismissed only while it
                            // is still showing.
                            if(mDialog.isShowing()){
                                mDialog.dismiss();
                            }
                            BusProvider.getInstance().post(new Event(Event.MESSAGE_NOTIFY_ALL_MESSAGE));
                        } else if(res!=null && !TextUtils.isEmpty(res.message)){
                            Toast.makeText(getActivity(), ""+res.message,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Bus event that carries the fragment's argument position. It is posted after each successful
     * fetch.
     */
    public static class ReadComment{
        public int position;
        public ReadComment(int position) {
            this.position = position;
        }
    }
}
