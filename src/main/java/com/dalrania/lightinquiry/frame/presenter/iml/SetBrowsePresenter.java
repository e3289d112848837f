/*
 * Records that a user viewed one item by sending a browse record to the home API. browse_type
 * chooses which of four id fields carries the item id; the others are sent as empty strings.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

public class SetBrowsePresenter extends BasePresenterIml<NetBean> {

    private String user_id;
    private int browse_type;
    private int id;

    public SetBrowsePresenter(BaseView baseView, String user_id,int browse_type,int id) {
        super(baseView);
        this.user_id=user_id;
        this.browse_type=browse_type;
        this.id=id;
    }

    @Override
    protected void requestNetData() {
        // All four ids start empty so that exactly one is filled below, or none if browse_type is
        // outside 1 to 4.
        String live_id = "";
        String podcast_id = "";
        String knowledge_id = "";
        String forum_id = "";
        // The mapping is 1 podcast, 2 knowledge, 3 forum, 4 live. browse_type 3 with id 57 sends
        // forum_id "57" and the other three as "". A value such as 5 still sends the request, with
        // all four ids empty.
        switch (browse_type){
            case 1:
                podcast_id=id+"";
                break;
            case 2:
                knowledge_id=id+"";
                break;
            case 3:
                forum_id=id+"";
                break;
            case 4:
                live_id=id+"";
                break;
        }
        // browse_type itself is sent along with the chosen id.
        Net.getHomeApiIml().getBrowseRecord(user_id,browse_type,podcast_id,knowledge_id,forum_id,live_id, new NetSubscriber<>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {
                // The reply is passed on without a check of its code.
                SetBrowsePresenter.this.baseView.bindDataToView(netBean);
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {

    }
}
