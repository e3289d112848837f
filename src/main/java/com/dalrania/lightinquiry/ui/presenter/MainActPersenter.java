/*
 * Serves the main activity with two one-off requests: a WeChat-style login and a fetch of the
 * current user's grade. It does no paging and no refresh, so the lifecycle hooks are left empty.
 * After a successful login it stores the user and asks MainActivity to redraw the user info. The
 * grade request binds its data only when there is data to show.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.util.Log;

import com.dalrania.lightinquiry.globle.AppConfig;
import com.dalrania.lightinquiry.netbean.GetGradeBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.UserNetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.MainActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

public class MainActPersenter extends BasePresenterIml<NetBean> {
    public MainActPersenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {

    }

    @Override
    protected void loadChildMoreNetData() {

    }

    @Override
    public void showErrorStateView() {

    }

    public void wxlogin(String open_id, String photo, String name, String sex, int type) {
        HttpApiIml.getInstance().wxlogin(open_id, photo, name, sex, type, new NetSubscriber<>(new SubscriberListener<UserNetBean>(baseView) {
            @Override
            public void onNext(UserNetBean userNetBean) {
                ToastUtils.showMsg(userNetBean.getInfo());
                // Any code other than "200" leaves the stored user and the view unchanged, apart
                // from the toast.
                if(userNetBean.getCode().equals("200")){
                    bindDataToView(userNetBean);
                    // The user is written to Hawk first and read back into App's mUserBean before
                    // updateInfo runs, so the activity shows the new user.
                    Hawk.put(AppConfig.USER_INFO, userNetBean.getData());
                    App.getAppInstance().mUserBean= Hawk.get(AppConfig.USER_INFO,null);
                    ((MainActivity)MainActPersenter.this.baseView).updateInfo();

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.v("ssss","ssssssssss微信登录"+e);
            }
        }));
    }
    /**
     * Requires a logged-in user, since it reads the id from App's user bean before the request is
     * sent.
     */
    public void getSource(){
        HttpApiIml.getInstance().getGrade(App.getAppInstance().getUserBean().getId(), new NetSubscriber<>(new SubscriberListener<GetGradeBean>(null) {
            @Override
            public void onNext(GetGradeBean getGradeBean) {
                MainActPersenter.this.showSuccessView();
                // Binds only when the nested grade list is non-empty. The success view is shown
                // either way, so an empty grade list leaves the view's old content in place.
                if (getGradeBean != null && getGradeBean.getData() != null && getGradeBean.getData().getData().size() > 0)
                    bindDataToView(getGradeBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MainActPersenter.this.showErrorStateView();
            }
        }));
    }
}
