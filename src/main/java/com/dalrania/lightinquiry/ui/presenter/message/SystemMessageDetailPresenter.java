/*
 * Fetches one message's detail by id, shows its content and time on the attached activity, and
 * then posts on the shared bus that the message at a given list position was read.
 */
package com.dalrania.lightinquiry.ui.presenter.message;

import com.dalrania.lightinquiry.net.request.SystemMessageDetailRequest;
import com.dalrania.lightinquiry.ui.aty.message.SystemMessageDetailAty;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

import nucleus.presenter.RxPresenter;

public class SystemMessageDetailPresenter extends RxPresenter<SystemMessageDetailAty> {

    @Override
    protected void onTakeView(SystemMessageDetailAty view) {
        super.onTakeView(view);
    }

    public void requestMessageDetailById(int id, int position) {
        SystemMessageDetailRequest request = new SystemMessageDetailRequest(id);
        request.setLog(true);
        request.setCallbacks((e, object) -> {
            SystemMessageDetailRequest.Res res = object;
            if (null != res) {
                // Nothing happens unless the code is 200 and a view is attached, so the read event
                // is posted only after the detail has been displayed.
                if (res.code == 200 && null != getView()) {
                    getView().setContent(res.data.msgContent);
                    getView().setTime(res.data.createTime);
                    BusProvider.getInstance().post(new ReadMessageEvent(position));
                }
            }
        });

    }

    /**
     * This is the payload carrying the list position passed to requestMessageDetailById.
     */
    public static class ReadMessageEvent {
        public int position;

        public ReadMessageEvent(int position) {
            this.position = position;
        }
    }
}
