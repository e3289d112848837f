/*
 * Fetches one page of system messages per call, turns each entry into a FreeAskMessage and hands
 * the list to whichever of the two view types is attached, replacing its data on refresh and
 * appending otherwise. The page counter is shared state: getSystemMessageData advances it before
 * sending, and onMessages steps it back when a load-more fails, so the next load asks for the same
 * page again. deleteSystemMessage sends one delete request and reports the outcome to the view as
 * text.
 */
package com.dalrania.lightinquiry.ui.presenter.message;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskMessage;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.SystemMessageDeleteRequest;
import com.dalrania.lightinquiry.net.request.SystemMessageRequest;
import com.dalrania.lightinquiry.ui.aty.message.SystemMessageListAty_mvp;
import com.dalrania.lightinquiry.ui.frg.message.SystemMessageFrg;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import nucleus.presenter.RxPresenter;

/**
 * Loads the system messages page by page for the list screen or the message tab page, and deletes
 * one. The view is either a SystemMessageListAty_mvp or a SystemMessageFrg.
 */
public class SystemMessageListPresenter extends RxPresenter<Object> {

    /**
     * Last page requested; starts at 1 and every refresh sets it back to 1.
     */
    private int page = 1;

    public void getSystemMessageData(boolean isRefresh) {
        // Example: after a refresh (page 1), two load-more calls request pages 2 and then 3.
        page = isRefresh ? 1 : page + 1;
        Account account = Hawk.get(Config.Account);
        // With no stored account the request is still sent, with an empty user id.
        String userId = account == null ? "" : account.accountId;
        new SystemMessageRequest().bind(App.getInstance())
                .setParam(new SystemMessageRequest.Req(userId, page))
                .setCallBack((error, res) -> onMessages(isRefresh, error, res));
    }

    private void onMessages(boolean isRefresh, VolleyError error, SystemMessageRequest.Res res) {
        Object view = getView();
        // The view may have detached while the request ran; the result is then dropped.
        if (view == null) {
            return;
        }
        // A null response or any code other than 200 counts as failure; only a load-more rolls the
        // counter back, e.g. a failed page 3 returns page to 2.
        if (res == null || res.code != 200) {
            if (!isRefresh) page--;
            if (view instanceof SystemMessageListAty_mvp) {
                ((SystemMessageListAty_mvp) view).onError(error);
            } else {
                ((SystemMessageFrg) view).onError(error);
            }
            return;
        }
        List<FreeAskMessage> datas = new ArrayList<>();
        for (SystemMessageRequest.Res.DataEntity.PageDataEntity entry : res.data.pageData) {
            FreeAskMessage message = new FreeAskMessage();
            message.id = entry.msgID;
            message.content = entry.content;
            message.mTime = entry.createTime;
            message.mTitle = "系统消息";
            // Every message gets the same fixed title and type 0.
            message.type = 0;
            // readStatus 1 marks the message unread; any other value reads as read.
            message.isUnRead = entry.readStatus == 1;
            datas.add(message);
        }
        if (view instanceof SystemMessageListAty_mvp) {
            if (isRefresh) ((SystemMessageListAty_mvp) view).resetDatas(datas);
            else ((SystemMessageListAty_mvp) view).addDatas(datas);
        } else {
            if (isRefresh) ((SystemMessageFrg) view).resetDatas(datas);
            else ((SystemMessageFrg) view).addDatas(datas);
        }
    }

    public void deleteSystemMessage(int id) {
        Object view = getView();
        if (view == null) {
            return;
        }
        SystemMessageDeleteRequest request = new SystemMessageDeleteRequest(App.getInstance());
        request.setParameter(new SystemMessageDeleteRequest.Req(id));
        // The view is checked again because it may have detached while the delete ran.
        request.setCallbacks((e, res) -> {
            Object v = getView();
            if (v == null) {
                return;
            }
            // The view always gets deleteSuccess, with the first text when the code is 200 and the
            // second for a null response or any other code.
            String msg = res != null && res.code == 200 ? "成功" : "失败";
            if (v instanceof SystemMessageListAty_mvp) {
                ((SystemMessageListAty_mvp) v).deleteSuccess(msg);
            } else {
                ((SystemMessageFrg) v).deleteSuccess(msg);
            }
        });
    }
}
