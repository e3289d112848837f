/*
 * Sends the signed-in user's profile edits, avatar upload, verification-code and phone-binding
 * requests, each tagged with the id read from App's user bean at the moment of the call. Every
 * request hands its reply to an anonymous SubscriberListener bound to baseView. Most success
 * callbacks toast the server's info text and, only for code "200", push the new value into the
 * screen by casting baseView to the activity that owns that edit. A presenter must therefore be
 * built with the activity type its called methods cast to, or the cast throws ClassCastException.
 * Failures run the listener's own onError first, then the error state view.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.util.Log;

import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.UpLoadBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.activity.ModifyNickActivity;
import com.dalrania.lightinquiry.ui.activity.ModifyPwdActivity;
import com.dalrania.lightinquiry.ui.activity.PersonalActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

import okhttp3.MultipartBody;

/**
 * 用户信息
 */
public class PersonalPresenter extends BasePresenterIml<NetBean> {

    public PersonalPresenter(BaseView mView) {
        super(mView);
    }

    /**
     * Opening this screen needs no data, so the first load switches straight to the content view.
     */
    @Override
    protected void requestNetData() {
        showSuccessView();
    }

    /**
     * Profile editing has no paging, so load-more does nothing.
     */
    @Override
    protected void loadChildMoreNetData() {

    }

    /**
     * 编辑
     * @param sex
     */
    public void editSex(final int sex){
        // sex is final so the callback can echo the submitted value. The activity is updated only
        // after a "200" reply, so a rejected edit leaves the old value on screen.
        HttpApiIml.getInstance().editSex(App.getAppInstance().getUserBean().getId(),sex, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {
                showSuccessView();
                ToastUtils.showMsg(netBean.getInfo());
                // Any other code still toasts the server's info but leaves the screen unchanged.
                if(netBean.getCode().equals("200")){
                    ((PersonalActivity) baseView).setSex(sex);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorStateView();
            }
        }));

    }
    /**
     * Same flow as editSex, but the cast targets ModifyNickActivity, so call this only on a
     * presenter built with that activity.
     */
    public void modifyNiCK(final String nick){
        HttpApiIml.getInstance().modifyNick(App.getAppInstance().getUserBean().getId(), nick, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {
                showSuccessView();
                ToastUtils.showMsg(netBean.getInfo());
                if(netBean.getCode().equals("200")){
                    ((ModifyNickActivity) baseView).setBickName(nick);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorStateView();
            }
        }));

    }public void modifypwd(final String pwd,String code){
        // The mobile number comes from the stored user bean, not from the caller. Only pwd is
        // echoed back to ModifyPwdActivity on success.
        HttpApiIml.getInstance().modifyUserPassword(App.getAppInstance().getUserBean().getId(),App.getAppInstance().getUserBean().getMobile(), pwd, code, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {
                showSuccessView();
                ToastUtils.showMsg(netBean.getInfo());
                if(netBean.getCode().equals("200")){
                    ((ModifyPwdActivity) baseView).setPwd(pwd);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorStateView();
            }
        }));

    }
    /**
     * Uses create() without a URL, unlike upload, which passes UPLOAD_URL. The same photo string
     * goes to setPic on success.
     */
    public void modifyInfo(final String photo){
        // Like the other edits, setPic runs only for code 200.
        HttpApiIml.getInstance().create().modifyInfo(App.getAppInstance().getUserBean().getId(), photo, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {
                showSuccessView();
                ToastUtils.showMsg(netBean.getInfo());
                if(netBean.getCode().equals("200")){
                    ((PersonalActivity) baseView).setPic(photo);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorStateView();
            }
        }));
    }
    //上传头像的服务器地址(测试时指向本机)
    public static String UPLOAD_URL = "http://www.server.example";

    /**
     * Sends the multipart image to the host in UPLOAD_URL, a public mutable static, so changing it
     * affects every later upload from any instance. The whole UpLoadBean goes to showPic with no
     * code check and no showSuccessView call, so judging the result is left to the activity.
     */
    public void upload(MultipartBody.Part photo) {
        HttpApiIml.getInstance().create(UPLOAD_URL).uploadUserImage(photo, new NetSubscriber<UpLoadBean>(new SubscriberListener<UpLoadBean>(baseView) {
            @Override
            public void onNext(UpLoadBean netBean) {

                ((PersonalActivity) baseView).showPic(netBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.v("Ssssssss", "ssssssssssssssssssssssssss" + e);
                showErrorStateView();
            }
        }));
    }
    /**
     * Unlike the other edits, no view value is updated. The toast shows the server's info whatever
     * the code.
     */
    public void modifyCity(String city){

        HttpApiIml.getInstance().create().modifyCity(App.getAppInstance().getUserBean().getId(), city, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {
                showSuccessView();
                ToastUtils.showMsg(netBean.getInfo());


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorStateView();
            }
        }));
    }
    /**
     * The reply only produces a toast and changes no loading state. Failures go to
     * baseView.showErro rather than the error state view used by the edit calls.
     */
    public void getCode(String mobile, String type){
        HttpApiIml.getInstance().getCode(mobile, type, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {
                ToastUtils.showMsg(netBean.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                baseView.showErro();
            }
        }));
    }
    /**
     * Binds mobile, password and code to the current user id. A successful reply causes no view
     * change or toast; a failure shows the error state view.
     */
    public void bindPhone(String mobile,String password,String code){
        HttpApiIml.getInstance().bindPhone(App.getAppInstance().getUserBean().getId(), mobile,password, code, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorStateView();
            }
        }));
    }

}
