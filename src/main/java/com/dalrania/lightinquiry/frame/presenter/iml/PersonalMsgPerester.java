/*
 * Message-center presenter for two list kinds, chosen by msgType. Type 1 loads the notice list
 * with notic_lists, and type 2 loads the news list with news_lists, both with "1" as the second
 * argument. It also offers mark-all-read, delete-all and single delete for the user in
 * MainActivity.userbean. Read-all and delete-all bind the reply to the view, while a single delete
 * calls deleteSuccess on the view cast to NormalActivity.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.PersonalMsgBean;
import com.dalrania.lightinquiry.frame.net.bean.SystemMsgBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.NormalActivity;
import com.dalrania.lightinquiry.utils.async.Log;

public class PersonalMsgPerester extends BasePresenterIml<NetBean> {
    /**
     * Static, so all instances share one type. getData uses each presenter's own type, so a
     * second presenter does not change which list an earlier one fetches.
     */
    public static int type;
    /**
     * Fixed for the life of this presenter; getData switches on it.
     */
    private final int ownType;
    public PersonalMsgPerester(BaseView baseView,int msgType) {
        super(baseView);
        type = msgType;
        // Sets ownType after the shared static field, keeping the type this instance was built
        // with.
        ownType = msgType;
    }

    @Override
    protected void requestNetData() {
           getData();
    }

    @Override
    protected void loadChildMoreNetData() {

    }
    /**
     * This parameter hides the static type field; the server gets the argument, not either field.
     */
    public void message_allread(String type){
        Net.getUserApiIml().message_allread(MainActivity.userbean.getId(), type, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView){
            @Override
            public void onNext(NetBean netBean) {
                PersonalMsgPerester.this.baseView.bindDataToView(netBean);
            }
        }));
    }
    public void message_alldel(String type){
        // Same pattern as message_allread, but deletes every message of the given type.
        Net.getUserApiIml().message_alldel(MainActivity.userbean.getId(), type, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView){
            @Override
            public void onNext(NetBean netBean) {
                PersonalMsgPerester.this.baseView.bindDataToView(netBean);
            }
        }));
    }
    /**
     * The view must be a NormalActivity, or the cast in onNext throws ClassCastException; the
     * server reply is not bound.
     */
    public void message_del(String type,String id){
        Net.getUserApiIml().message_del(MainActivity.userbean.getId(), type, id, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView){
            @Override
            public void onNext(NetBean netBean) {
                ((NormalActivity) PersonalMsgPerester.this.baseView).deleteSuccess();
            }
        }));
    }
    public void getData(){
        // A type other than 1 or 2 sends no request and leaves the view unchanged.
        switch (ownType){
            case 1:
                Net.getUserApiIml().notic_lists(MainActivity.userbean.getId(), "1", new NetSubscriber<PersonalMsgBean>(new SubscriberListener<PersonalMsgBean>(baseView){
                    @Override
                    public void onNext(PersonalMsgBean personalMsgBean) {
                        Log.e("csq","填充数据");
                        PersonalMsgPerester.this.baseView.bindDataToView(personalMsgBean);
                    }

                }));
                break;
            case 2:
                // Same user id and "1" argument as case 1, but a different endpoint and a
                // SystemMsgBean result.
                Net.getUserApiIml().news_lists(MainActivity.userbean.getId(),"1",new NetSubscriber<SystemMsgBean>(new SubscriberListener<SystemMsgBean>(baseView){
                    @Override
                    public void onNext(SystemMsgBean systemMsgBean) {
                        PersonalMsgPerester.this.baseView.bindDataToView(systemMsgBean);
                    }
                }));
                break;
        }
    }
}
