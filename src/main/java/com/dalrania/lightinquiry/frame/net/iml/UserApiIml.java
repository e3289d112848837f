/*
 * Wraps UserApiInterface for the account and personal screens: profile edits, password and phone
 * binding, follows and interests, messages, browse history, points, sign-in, orders, feedback and
 * file uploads. getInstance() hands out one shared instance, and create() must set its
 * apiInterface before any request. Each method passes the interface's observable and the caller's
 * subscriber to RetrofitUtil.subscribe. Most methods keep their parameter order. bindWechatPhone
 * swaps password and code, detail_select adds a fixed 0, and un_bunding_phone goes to an interface
 * method of another name.
 */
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
        // Sets the shared instance's interface; a second call replaces it for every holder.
        iml.apiInterface = RetrofitUtil.getInstance().create(UserApiInterface.class);
        return iml;
    }

    public void bindWechatPhone(String id, String mobile, String password, String code, Subscriber<NetBean> subscriber) {
        // code is sent before password, the reverse of this method's parameters. Both are strings,
        // so the compiler cannot catch a caller that mixes them up.
        RetrofitUtil.subscribe(apiInterface.bindWechatPhone(id, mobile, code, password), subscriber);
    }

    public void changeNickName(String userId, String userName, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.changeNickName(userId, userName), subscriber);
    }

    public void checkIsInterest(String userId, int type, String id, Subscriber<SelectisInterestedBean> subscriber) {
        // checkIsInterest, interesAdd and interesDel all take the user id, an int type and a
        // String id in that order. The same triple checks, adds and removes an interest.
        RetrofitUtil.subscribe(apiInterface.checkIsInterest(userId, type, id), subscriber);
    }

    public void checkMessage(String phone, String code, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.checkMessage(phone, code), subscriber);
    }

    /** The callers pass only the id; the type is 0. */
    public void detail_select(int id, Subscriber<DetailSelectBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.detail_select(0, id), subscriber);
    }

    public void feedback_submit(String content, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.feedback_submit(content), subscriber);
    }

    public void followList(String user_id, int type, Subscriber<AttentionXJBean> subscriber) {
        // followList and followListPersion send the same user_id and type but deliver different
        // beans: AttentionXJBean here and AttentionPersionBean below.
        RetrofitUtil.subscribe(apiInterface.followList(user_id, type), subscriber);
    }

    public void followListPersion(String user_id, int type, Subscriber<AttentionPersionBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.followListPersion(user_id, type), subscriber);
    }

    public void forgetPassword(String phone, String password, String code, Subscriber<NetBean> subscriber) {
        // phone, password and code go in this order, unlike bindWechatPhone, which puts code
        // before password.
        RetrofitUtil.subscribe(apiInterface.forgetPassword(phone, password, code), subscriber);
    }

    public void getBrowse(String user_id, Subscriber<HistoryBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getBrowse(user_id), subscriber);
    }

    public void getGrade(Subscriber<GetGradeBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getGrade(), subscriber);
    }

    public void getIntegralMore(String user_id, Subscriber<IntegralHisatoryBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getIntegralMore(user_id), subscriber);
    }

    public void getOrder(String lid, String uid, String live_name, String money, Subscriber<PayBean> subscriber) {
        // lid, uid, live_name and money pass in order; money is a string here, not a number.
        RetrofitUtil.subscribe(apiInterface.getOrder(lid, uid, live_name, money), subscriber);
    }

    public void getPersonal_Config(Subscriber<PersonalConfig> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getPersonal_Config(), subscriber);
    }

    public void getSubIntegral(String user_id, String task_name, String integral, Subscriber<NetBean> subscriber) {
        // integral is passed as a string, as it is in sign_in below together with days.
        RetrofitUtil.subscribe(apiInterface.getSubIntegral(user_id, task_name, integral), subscriber);
    }

    public void getUserInfo(String userId, Subscriber<LoginBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getUserInfo(userId), subscriber);
    }

    public void getdeleteBrowse(String user_id, Subscriber<NetBean> subscriber) {
        // Takes only user_id, like getBrowse above; no single record id is sent.
        RetrofitUtil.subscribe(apiInterface.getdeleteBrowse(user_id), subscriber);
    }

    public void interesAdd(String user_id, int type, String id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.interesAdd(user_id, type, id), subscriber);
    }

    public void interesDel(String user_id, int type, String id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.interesDel(user_id, type, id), subscriber);
    }

    public void message_alldel(String user_id, String type, Subscriber<NetBean> subscriber) {
        // message_alldel and message_allread send only user_id and type. message_del and
        // message_read below add an id after these two.
        RetrofitUtil.subscribe(apiInterface.message_alldel(user_id, type), subscriber);
    }

    public void message_allread(String user_id, String type, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.message_allread(user_id, type), subscriber);
    }

    public void message_del(String user_id, String type, String id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.message_del(user_id, type, id), subscriber);
    }

    public void message_read(String user_id, String type, String id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.message_read(user_id, type, id), subscriber);
    }

    public void modifyAddress(String userId, String city, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.modifyAddress(userId, city), subscriber);
    }

    public void modifyUserImage(String userId, String photo, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.modifyUserImage(userId, photo), subscriber);
    }

    public void modifyUserPassword(String userId, String mobile, String psd, String code, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.modifyUserPassword(userId, mobile, psd, code), subscriber);
    }

    public void modifyUserSex(String userId, int sex, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.modifyUserSex(userId, sex), subscriber);
    }

    public void news_lists(String user_id, String page, Subscriber<SystemMsgBean> subscriber) {
        // news_lists delivers a SystemMsgBean and notic_lists a PersonalMsgBean. Both take user_id
        // and a page given as a string.
        RetrofitUtil.subscribe(apiInterface.news_lists(user_id, page), subscriber);
    }

    public void notic_lists(String user_id, String page, Subscriber<PersonalMsgBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.notic_lists(user_id, page), subscriber);
    }

    public void openSpeaker(String user_id, String user_name, String idcard_num, Subscriber<NetBean> subscriber) {
        // user_name and idcard_num go with user_id in the caller's order.
        RetrofitUtil.subscribe(apiInterface.openSpeaker(user_id, user_name, idcard_num), subscriber);
    }

    public void sign_days(String user_id, Subscriber<SignDaysBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.sign_days(user_id), subscriber);
    }

    public void sign_in(String user_id, String integral, String days, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.sign_in(user_id, integral, days), subscriber);
    }

    public void un_bunding_phone(String id, String mobile, Subscriber<NetBean> subscriber) {
        // Goes through the interface method named unbunding, with id and mobile in order.
        RetrofitUtil.subscribe(apiInterface.unbunding(id, mobile), subscriber);
    }

    public void uploadFile(MultipartBody.Part file, Subscriber<UploadImageBean> subscriber) {
        // uploadFile and uploadUserImage take the same multipart part and deliver an
        // UploadImageBean. They differ only in the interface method they call, and the caller
        // builds the part.
        RetrofitUtil.subscribe(apiInterface.uploadFile(file), subscriber);
    }

    public void uploadUserImage(MultipartBody.Part file, Subscriber<UploadImageBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.uploadUserImage(file), subscriber);
    }
}
