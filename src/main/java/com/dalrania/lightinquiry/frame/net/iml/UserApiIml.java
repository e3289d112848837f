package com.dalrania.lightinquiry.frame.net.iml;

import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.frame.net.UserApiInterface;
import com.dalrania.lightinquiry.frame.net.bean.AttentionPersionBean;
import com.dalrania.lightinquiry.frame.net.bean.AttentionXJBean;
import com.dalrania.lightinquiry.frame.net.bean.DetailSelectBean;
import com.dalrania.lightinquiry.frame.net.bean.GetGradeBean;
import com.dalrania.lightinquiry.frame.net.bean.HistoryBean;
import com.dalrania.lightinquiry.frame.net.bean.IntegralHisatoryBean;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.net.bean.PayBean;
import com.dalrania.lightinquiry.frame.net.bean.PersonalConfig;
import com.dalrania.lightinquiry.frame.net.bean.PersonalMsgBean;
import com.dalrania.lightinquiry.frame.net.bean.SelectisInterestedBean;
import com.dalrania.lightinquiry.frame.net.bean.SignDaysBean;
import com.dalrania.lightinquiry.frame.net.bean.SystemMsgBean;
import com.dalrania.lightinquiry.frame.net.bean.UploadImageBean;
import okhttp3.MultipartBody;
import retrofit2.http.Part;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The calls of UserApiInterface that the screens make, in the way of VedioApiIml: each request runs on the io
 * scheduler and the subscriber is called back on the main thread.
 */
public class UserApiIml {

    static UserApiIml iml;

    public UserApiInterface apiInterface;

    public static UserApiIml getInstance() {
        if (iml == null) {
            synchronized (UserApiIml.class) {
                if (iml == null) {
                    iml = new UserApiIml();
                }
            }
        }
        return iml;
    }

    public UserApiIml create() {
        iml.apiInterface = RetrofitUtil.getInstance().create(UserApiInterface.class);
        return iml;
    }

    public void bindWechatPhone(String id, String mobile, String password, String code, Subscriber<NetBean> subscriber) {
        apiInterface.bindWechatPhone(id, mobile, code, password).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void changeNickName(String userId, String userName, Subscriber<NetBean> subscriber) {
        apiInterface.changeNickName(userId, userName).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void checkIsInterest(String userId, int type, String id, Subscriber<SelectisInterestedBean> subscriber) {
        apiInterface.checkIsInterest(userId, type, id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void checkMessage(String phone, String code, Subscriber<NetBean> subscriber) {
        apiInterface.checkMessage(phone, code).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /** The callers pass only the id; the type is 0. */
    public void detail_select(int id, Subscriber<DetailSelectBean> subscriber) {
        apiInterface.detail_select(0, id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void feedback_submit(String content, Subscriber<NetBean> subscriber) {
        apiInterface.feedback_submit(content).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void followList(String user_id, int type, Subscriber<AttentionXJBean> subscriber) {
        apiInterface.followList(user_id, type).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void followListPersion(String user_id, int type, Subscriber<AttentionPersionBean> subscriber) {
        apiInterface.followListPersion(user_id, type).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void forgetPassword(String phone, String password, String code, Subscriber<NetBean> subscriber) {
        apiInterface.forgetPassword(phone, password, code).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getBrowse(String user_id, Subscriber<HistoryBean> subscriber) {
        apiInterface.getBrowse(user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getGrade(Subscriber<GetGradeBean> subscriber) {
        apiInterface.getGrade().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getIntegralMore(String user_id, Subscriber<IntegralHisatoryBean> subscriber) {
        apiInterface.getIntegralMore(user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getOrder(String lid, String uid, String live_name, String money, Subscriber<PayBean> subscriber) {
        apiInterface.getOrder(lid, uid, live_name, money).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getPersonal_Config(Subscriber<PersonalConfig> subscriber) {
        apiInterface.getPersonal_Config().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getSubIntegral(String user_id, String task_name, String integral, Subscriber<NetBean> subscriber) {
        apiInterface.getSubIntegral(user_id, task_name, integral).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getUserInfo(String userId, Subscriber<LoginBean> subscriber) {
        apiInterface.getUserInfo(userId).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getdeleteBrowse(String user_id, Subscriber<NetBean> subscriber) {
        apiInterface.getdeleteBrowse(user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void interesAdd(String user_id, int type, String id, Subscriber<NetBean> subscriber) {
        apiInterface.interesAdd(user_id, type, id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void interesDel(String user_id, int type, String id, Subscriber<NetBean> subscriber) {
        apiInterface.interesDel(user_id, type, id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void message_alldel(String user_id, String type, Subscriber<NetBean> subscriber) {
        apiInterface.message_alldel(user_id, type).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void message_allread(String user_id, String type, Subscriber<NetBean> subscriber) {
        apiInterface.message_allread(user_id, type).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void message_del(String user_id, String type, String id, Subscriber<NetBean> subscriber) {
        apiInterface.message_del(user_id, type, id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void message_read(String user_id, String type, String id, Subscriber<NetBean> subscriber) {
        apiInterface.message_read(user_id, type, id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void modifyAddress(String userId, String city, Subscriber<NetBean> subscriber) {
        apiInterface.modifyAddress(userId, city).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void modifyUserImage(String userId, String photo, Subscriber<NetBean> subscriber) {
        apiInterface.modifyUserImage(userId, photo).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void modifyUserPassword(String userId, String mobile, String psd, String code, Subscriber<NetBean> subscriber) {
        apiInterface.modifyUserPassword(userId, mobile, psd, code).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void modifyUserSex(String userId, int sex, Subscriber<NetBean> subscriber) {
        apiInterface.modifyUserSex(userId, sex).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void news_lists(String user_id, String page, Subscriber<SystemMsgBean> subscriber) {
        apiInterface.news_lists(user_id, page).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void notic_lists(String user_id, String page, Subscriber<PersonalMsgBean> subscriber) {
        apiInterface.notic_lists(user_id, page).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void openSpeaker(String user_id, String user_name, String idcard_num, Subscriber<NetBean> subscriber) {
        apiInterface.openSpeaker(user_id, user_name, idcard_num).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void sign_days(String user_id, Subscriber<SignDaysBean> subscriber) {
        apiInterface.sign_days(user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void sign_in(String user_id, String integral, String days, Subscriber<NetBean> subscriber) {
        apiInterface.sign_in(user_id, integral, days).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void un_bunding_phone(String id, String mobile, Subscriber<NetBean> subscriber) {
        apiInterface.unbunding(id, mobile).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void uploadFile(MultipartBody.Part file, Subscriber<UploadImageBean> subscriber) {
        apiInterface.uploadFile(file).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void uploadUserImage(MultipartBody.Part file, Subscriber<UploadImageBean> subscriber) {
        apiInterface.uploadUserImage(file).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
