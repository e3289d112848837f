package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.KnowledgeIndexBean;

public class BatchAtyPresenterIml extends BasePresenterIml<NetBean> {
    public BatchAtyPresenterIml(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        /*获取知识城市数据接口*/
        Net.getAudioApiIml().getHomeAudioList(0, 0, 1, new NetSubscriber<KnowledgeIndexBean>(new SubscriberListener<KnowledgeIndexBean>(baseView) {
            @Override
            public void onNext(KnowledgeIndexBean knowledgeIndexBean) {
                baseView.bindDataToView(knowledgeIndexBean);
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {
    }



    /**
     * Next page for load more. It starts at 2 and is set back to 2 when a refresh returns data.
     */
    int current_pager=2;
    public void onLoadMoreData() {
        Net.getAudioApiIml().getHomeAudioList(0, 1, current_pager, new NetSubscriber<KnowledgeIndexBean>(new SubscriberListener<KnowledgeIndexBean>(baseView) {
            @Override
            public void onNext(KnowledgeIndexBean knowledgeIndexBean) {
                baseView.bindMoreDataToView(knowledgeIndexBean);
                // The counter advances only when getData() is non-null. Starting at 2, the first
                // load more asks for page 2 and, if it gets data, moves to 3. A null payload
                // retries the same page.
                if (knowledgeIndexBean.getData() != null) {
                    current_pager++;
                }
            }
        }));
    }

    public onRefreshDataListner listner;

    /**
     * Refresh results go to listner, not baseView, so setListener must be called first or onNext
     * throws NullPointerException.
     */
    public void onRefreshData() {
        Net.getAudioApiIml().getHomeAudioList(0, 0, 1, new NetSubscriber<KnowledgeIndexBean>(new SubscriberListener<KnowledgeIndexBean>(baseView) {
            @Override
            public void onNext(KnowledgeIndexBean knowledgeIndexBean) {
                listner.onRefreshDataMethod(knowledgeIndexBean);
                if (knowledgeIndexBean.getData() != null) {
                    current_pager = 2;
                }
            }
        }));
    }

    public void setListener(onRefreshDataListner l) {
        this.listner = l;
    }


    /**
     * Receives the result of onRefreshData.
     */
    public interface onRefreshDataListner {
        void onRefreshDataMethod(KnowledgeIndexBean bean);
    }
}
