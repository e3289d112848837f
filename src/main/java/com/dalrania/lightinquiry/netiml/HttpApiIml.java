package com.dalrania.lightinquiry.netiml;

import android.os.Build;

import com.dalrania.lightinquiry.bean.BelleBean;
import com.dalrania.lightinquiry.bean.BrandBean;
import com.dalrania.lightinquiry.bean.BrandDetailBean;
import com.dalrania.lightinquiry.bean.Browse;
import com.dalrania.lightinquiry.bean.EvaluationBean;
import com.dalrania.lightinquiry.bean.EvaluationDetailBean;
import com.dalrania.lightinquiry.bean.InformationBean;
import com.dalrania.lightinquiry.bean.InformationDetailBean;
import com.dalrania.lightinquiry.bean.NewsFlashInfoDetailBean;
import com.dalrania.lightinquiry.bean.UserCommentBean;
import com.dalrania.lightinquiry.bean.VideoBean;
import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.netbean.BrowaeNetBean;
import com.dalrania.lightinquiry.netbean.CalendarNetBean;
import com.dalrania.lightinquiry.netbean.ChargeBrandAndAreaBean;
import com.dalrania.lightinquiry.netbean.ChargingDataBean;
import com.dalrania.lightinquiry.netbean.CollectNetBean;
import com.dalrania.lightinquiry.netbean.GetGradeBean;
import com.dalrania.lightinquiry.netbean.GiftBean;
import com.dalrania.lightinquiry.netbean.MusicNetBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.RecomedBean;
import com.dalrania.lightinquiry.netbean.RegistBean;
import com.dalrania.lightinquiry.netbean.SearchBean;
import com.dalrania.lightinquiry.netbean.UpLoadBean;
import com.dalrania.lightinquiry.netbean.UserNetBean;
import com.dalrania.lightinquiry.netbean.VideoDetailsNetBean;
import okhttp3.MultipartBody;
import retrofit2.http.Part;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The calls of HttpApiInterFace that the screens make: each request runs on the io scheduler and
 * the subscriber is called back on the main thread. getInstance() makes the service on BASE_URL;
 * create() makes it again (on BASE_URL or on the URL given).
 */
public class HttpApiIml {

    /**
     * Base of these calls; a setting (the tests, the start runner) may point it at another server
     * before the first request.
     */
    public static String BASE_URL = AppConfig.NET_HOST + "api/CarApi/";

    static HttpApiIml iml;

    public HttpApiInterFace apiInterface;

    public static HttpApiIml getInstance() {
        if (iml == null) {
            synchronized (HttpApiIml.class) {
                if (iml == null) {
                    iml = new HttpApiIml();
                    iml.create();
                }
            }
        }
        return iml;
    }

    public HttpApiIml create() {
        return create(BASE_URL);
    }

    public HttpApiIml create(String baseUrl) {
        iml.apiInterface = RetrofitUtil.getInstance(baseUrl).create(HttpApiInterFace.class);
        return iml;
    }

    public void batchCollect(String img_id, String forum_id, String evaluation_id, String knowledge_id, String user_id, Subscriber<NetBean> subscriber) {
        apiInterface.batchFollow(img_id, forum_id, evaluation_id, knowledge_id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void bindPhone(String id, String mobile, String code, String password, Subscriber<NetBean> subscriber) {
        apiInterface.bindPhone(id, mobile, code, password).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void bindWechatPhone(String id, String mobile, String password, String code, Subscriber<NetBean> subscriber) {
        apiInterface.bindWechatPhone(id, mobile, code, password).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /** The user is in the Browse body as well; user_id is not sent on its own. */
    public void deleteBrowsw(String user_id, Browse browse, Subscriber<NetBean> subscriber) {
        apiInterface.deledeBrowse(browse).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void editSex(String id, int sex, Subscriber<NetBean> subscriber) {
        apiInterface.modifyUserSex(id, sex).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void feedback_submit(String content, String uid, String contact_way, Subscriber<NetBean> subscriber) {
        apiInterface.feedback_submit(content, uid, contact_way).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getBelleAddComment(int comment_id, int uid, String content, Subscriber<NetBean> subscriber) {
        apiInterface.getBelleAddComment(comment_id, uid, content).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getBelleList(String page, String limit, String user_id, Subscriber<BelleBean> subscriber) {
        apiInterface.getBelleList(page, limit, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getBelleUserComment(String page, String limit, int evaluation_eval_id, Subscriber<UserCommentBean> subscriber) {
        apiInterface.getBelleUserComment(page, limit, evaluation_eval_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getBrandDetailList(int index_column_id, int label_id, String page, String limit, Subscriber<BrandDetailBean> subscriber) {
        apiInterface.getBrandDetailList(index_column_id, label_id, page, limit).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getBrandList(String page, String limit, Subscriber<BrandBean> subscriber) {
        apiInterface.getBrandList(page, limit).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getBrowse(String user_id, int page, String limit, Subscriber<BrowaeNetBean> subscriber) {
        apiInterface.getBrowaeList(user_id, page, limit).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getBrowseRecordBelle(int user_id, int girl_img_id, String platform, String is_banner, String is_ad, String mobile_system, String mobile_model, Subscriber<NetBean> subscriber) {
        apiInterface.getBrowseRecordBelle(user_id, girl_img_id, platform, is_banner, is_ad, mobile_system, mobile_model).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getBrowseRecordEvaluation(int user_id, int evaluation_id, String platform, String is_banner, String is_ad, String mobile_system, String mobile_model, Subscriber<NetBean> subscriber) {
        apiInterface.getBrowseRecordEvaluation(user_id, evaluation_id, platform, is_banner, is_ad, mobile_system, mobile_model).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getBrowseRecordInformation(int user_id, int knowledge_id, String platform, String is_banner, String is_ad, String mobile_system, String mobile_model, Subscriber<NetBean> subscriber) {
        apiInterface.getBrowseRecordInformation(user_id, knowledge_id, platform, is_banner, is_ad, mobile_system, mobile_model).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getBrowseRecordNewsFlashInfo(int user_id, int news_flash_id, String platform, String is_banner, String is_ad, String mobile_system, String mobile_model, Subscriber<NetBean> subscriber) {
        apiInterface.getBrowseRecordNewsFlashInfo(user_id, news_flash_id, platform, is_banner, is_ad, mobile_system, mobile_model).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getBrowseRecordVideo(int user_id, int forum_id, String platform, String is_banner, String is_ad, String mobile_system, String mobile_model, Subscriber<NetBean> subscriber) {
        apiInterface.getBrowseRecordVideo(user_id, forum_id, platform, is_banner, is_ad, mobile_system, mobile_model).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getChargeBrandAndArea(Subscriber<ChargeBrandAndAreaBean> subscriber) {
        apiInterface.getChargeBrandAndArea().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getChargingDataNew(int page, String limit, int city_id, int area_id, int mid, double lng, double lat, Subscriber<ChargingDataBean> subscriber) {
        apiInterface.getChargingDataNew(page, limit, city_id, area_id, mid, lng, lat).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getCode(String mobile, String code_type, Subscriber<NetBean> subscriber) {
        apiInterface.getCode(mobile, code_type).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getCollectBelleImg(int img_id, int user_id, Subscriber<NetBean> subscriber) {
        apiInterface.getCollectBelleImg(img_id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getCollectEvaluation(int evaluation_id, int user_id, Subscriber<NetBean> subscriber) {
        apiInterface.getCollectEvaluation(evaluation_id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getCollectInformation(int know_id, int user_id, Subscriber<NetBean> subscriber) {
        apiInterface.getCollectInformation(know_id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getCollectNewsFlashInfo(int news_flash_id, int user_id, Subscriber<NetBean> subscriber) {
        apiInterface.getCollectNewsFlashInfo(news_flash_id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getCollectVideo(String forum_id, String user_id, Subscriber<NetBean> subscriber) {
        apiInterface.getCollectVideo(forum_id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getCollecteReviewdList(String user_id, int page, String limit, String column_id, Subscriber<EvaluationBean> subscriber) {
        apiInterface.getCollectedReviewList(user_id, page, limit, column_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getCollectedList(String user_id, int page, String limit, String column_id, Subscriber<CollectNetBean> subscriber) {
        apiInterface.getCollectedList(user_id, page, limit, column_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getEvaluationAddComment(int comment_id, int uid, String content, Subscriber<NetBean> subscriber) {
        apiInterface.getEvaluationAddComment(comment_id, uid, content).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getEvaluationDetailList(int id, int user_id, Subscriber<EvaluationDetailBean> subscriber) {
        apiInterface.getEvaluationDetailList(id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getEvaluationList(String page, String limit, Subscriber<EvaluationBean> subscriber) {
        apiInterface.getEvaluationList(page, limit).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getEvaluationUserComment(String page, String limit, int evaluation_eval_id, Subscriber<UserCommentBean> subscriber) {
        apiInterface.getEvaluationUserComment(page, limit, evaluation_eval_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getGiftActiveList(int page, String limit, Subscriber<GiftBean> subscriber) {
        apiInterface.getGiftActiveList(page, limit).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getGrade(String user_id, Subscriber<GetGradeBean> subscriber) {
        apiInterface.getGrade(user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getImgDig(int img_id, String user_id, int is_praise, Subscriber<NetBean> subscriber) {
        apiInterface.getImgDig(img_id, user_id, is_praise).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getInformationAddComment(int comment_id, int uid, String content, Subscriber<NetBean> subscriber) {
        apiInterface.getInformationAddComment(comment_id, uid, content).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getInformationDetailList(int id, int user_id, Subscriber<InformationDetailBean> subscriber) {
        apiInterface.getInformationDetailList(id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getInformationList(String page, String limit, String column_id, Subscriber<InformationBean> subscriber) {
        apiInterface.getInformationList(page, limit, column_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getInformationUserComment(String page, String limit, int knowledge_id, Subscriber<UserCommentBean> subscriber) {
        apiInterface.getInformationUserComment(page, limit, knowledge_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getMusicLits(int page, String limit, int order, Subscriber<MusicNetBean> subscriber) {
        apiInterface.getMusicList(page, limit, order).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getNewsFlashInfoAddComment(int comment_id, int uid, String content, Subscriber<NetBean> subscriber) {
        apiInterface.getNewsFlashInfoAddComment(comment_id, uid, content).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getNewsFlashInfoDetailList(int id, int user_id, Subscriber<NewsFlashInfoDetailBean> subscriber) {
        apiInterface.getNewsFlashInfoDetailList(id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getNewsFlashInfoUserComment(String page, String limit, int news_flash_id, Subscriber<UserCommentBean> subscriber) {
        apiInterface.getNewsFlashInfoUserComment(page, limit, news_flash_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getSearchList(int page, String limit, String keyword, Subscriber<SearchBean> subscriber) {
        apiInterface.getSearchList(page, limit, keyword).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getSignDays(String user_id, Subscriber<CalendarNetBean> subscriber) {
        apiInterface.getSignDays(user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getUnfollowBelleImg(int img_id, int user_id, Subscriber<NetBean> subscriber) {
        apiInterface.getUnfollowBelleImg(img_id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getUnfollowEvaluation(int evaluation_id, int user_id, Subscriber<NetBean> subscriber) {
        apiInterface.getUnfollowEvaluation(evaluation_id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getUnfollowInformation(int know_id, int user_id, Subscriber<NetBean> subscriber) {
        apiInterface.getUnfollowInformation(know_id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getUnfollowNewsFlashInfo(int news_flash_id, int user_id, Subscriber<NetBean> subscriber) {
        apiInterface.getUnfollowNewsFlashInfo(news_flash_id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getUnfollowVideo(String forum_id, String user_id, Subscriber<NetBean> subscriber) {
        apiInterface.getUnfollowVideo(forum_id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getVideoAddComment(int comment_id, int uid, String content, Subscriber<NetBean> subscriber) {
        apiInterface.getVideoAddComment(comment_id, uid, content).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getVideoDetails(String id, String user_id, Subscriber<VideoDetailsNetBean> subscriber) {
        apiInterface.getVideoDetails(id, user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getVideoList(String page, String limit, Subscriber<VideoBean> subscriber) {
        apiInterface.getVideoList(page, limit).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getVideoUserComment(String page, String limit, int forum_id, Subscriber<UserCommentBean> subscriber) {
        apiInterface.getVideoUserComment(page, limit, forum_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getdata(String page, Subscriber<RecomedBean> subscriber) {
        apiInterface.getHomePageData(page).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void login(String mobile, String password, int isPhoneLogin, Subscriber<UserNetBean> subscriber) {
        apiInterface.login(mobile, password, isPhoneLogin).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void modifyCity(String id, String city, Subscriber<NetBean> subscriber) {
        apiInterface.modifyUserCity(id, city).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void modifyInfo(String id, String photo, Subscriber<NetBean> subscriber) {
        apiInterface.modifyInfo(id, photo).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void modifyNick(String id, String username, Subscriber<NetBean> subscriber) {
        apiInterface.changeNickName(id, username).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void modifyUserPassword(String id, String mobile, String password, String code, Subscriber<NetBean> subscriber) {
        apiInterface.modifyUserPassword(id, mobile, password, code).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void setMobileRegister(String mobile, String password, String code, Subscriber<RegistBean> subscriber) {
        apiInterface.setMobileRegister(mobile, password, code, "android", Build.VERSION.RELEASE).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void setPwd(String mobile, String password, String code, Subscriber<NetBean> subscriber) {
        apiInterface.setPwd(mobile, password, code).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void sign_in(String user_id, Subscriber<NetBean> subscriber) {
        apiInterface.sign_in(user_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void uploadUserImage(MultipartBody.Part file, Subscriber<UpLoadBean> subscriber) {
        apiInterface.uploadFile(file).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void wxlogin(String open_id, String photo, String name, String sex, int isPhoneLogin, Subscriber<UserNetBean> subscriber) {
        apiInterface.wxlogin(open_id, photo, name, sex, isPhoneLogin).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
