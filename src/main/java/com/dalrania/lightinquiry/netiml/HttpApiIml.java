/*
 * Process-wide wrapper around one HttpApiInterFace service: getInstance() builds the single
 * instance once, and create() swaps the service inside that same instance for one built on another
 * base URL. Every request method only forwards its arguments to the matching interface call and
 * passes the result, with the caller's subscriber, to RetrofitUtil.subscribe. No request state is
 * kept between calls. The only shared state is the static instance and its apiInterface field, so
 * create() changes the target of later calls for every caller holding this instance. getInstance()
 * must have run before create(), because create() writes through the static field.
 */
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

    /**
     * Volatile so a thread that reads a non-null value in the unlocked check also sees the
     * apiInterface set before the publish.
     */
    static volatile HttpApiIml iml;

    /**
     * Public and replaced by create(); calls made after a swap go to the new service.
     */
    public HttpApiInterFace apiInterface;

    public static HttpApiIml getInstance() {
        // The outer check skips the lock once the instance exists; the inner check is needed
        // because two threads can both pass the outer one before either takes the lock.
        if (iml == null) {
            synchronized (HttpApiIml.class) {
                if (iml == null) {
                    // Built in a local and stored in iml only after apiInterface is set, so no
                    // thread can get an instance whose service is still null.
                    HttpApiIml instance = new HttpApiIml();
                    instance.apiInterface = RetrofitUtil.getInstance(BASE_URL).create(HttpApiInterFace.class);
                    iml = instance;
                }
            }
        }
        // BASE_URL is read only on the first build; a later change to it takes effect only through
        // create().
        return iml;
    }

    public HttpApiIml create() {
        // Uses the current value of BASE_URL, so assigning BASE_URL and then calling this points
        // the shared instance at the new host.
        return create(BASE_URL);
    }

    public HttpApiIml create(String baseUrl) {
        // Replaces the service on the shared instance rather than making a new one; a request
        // already handed to subscribe keeps the service it was created from.
        iml.apiInterface = RetrofitUtil.getInstance(baseUrl).create(HttpApiInterFace.class);
        return iml;
    }

    /**
     * All five ids are Strings and go to batchFollow in the same order.
     */
    public void batchCollect(String img_id, String forum_id, String evaluation_id, String knowledge_id, String user_id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.batchFollow(img_id, forum_id, evaluation_id, knowledge_id, user_id), subscriber);
    }

    public void bindPhone(String id, String mobile, String code, String password, Subscriber<NetBean> subscriber) {
        // Forwards id, mobile, code, password in that order.
        RetrofitUtil.subscribe(apiInterface.bindPhone(id, mobile, code, password), subscriber);
    }

    public void bindWechatPhone(String id, String mobile, String password, String code, Subscriber<NetBean> subscriber) {
        // Parameters arrive as password then code but are forwarded as code then password, the
        // same order bindPhone forwards, so callers must pass the password third and the code
        // fourth.
        RetrofitUtil.subscribe(apiInterface.bindWechatPhone(id, mobile, code, password), subscriber);
    }

    /** The user is in the Browse body as well; user_id is not sent on its own. */
    public void deleteBrowsw(String user_id, Browse browse, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.deledeBrowse(browse), subscriber);
    }

    /**
     * The sex value goes to modifyUserSex as an int, unchanged.
     */
    public void editSex(String id, int sex, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.modifyUserSex(id, sex), subscriber);
    }

    public void feedback_submit(String content, String uid, String contact_way, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.feedback_submit(content, uid, contact_way), subscriber);
    }

    /**
     * The five add-comment methods share one shape: comment_id and uid as ints plus the comment
     * text. Only the interface call differs.
     */
    public void getBelleAddComment(int comment_id, int uid, String content, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getBelleAddComment(comment_id, uid, content), subscriber);
    }

    /**
     * Paging values are forwarded untouched: page is a String in some list calls and an int in
     * others, while limit is a String in every call that has one.
     */
    public void getBelleList(String page, String limit, String user_id, Subscriber<BelleBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getBelleList(page, limit, user_id), subscriber);
    }

    /**
     * The five user-comment list methods take page and limit as Strings plus the int id of the
     * item whose comments are listed.
     */
    public void getBelleUserComment(String page, String limit, int evaluation_eval_id, Subscriber<UserCommentBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getBelleUserComment(page, limit, evaluation_eval_id), subscriber);
    }

    /**
     * Takes two int filters before the paging pair, unlike the other list calls, which put paging
     * first.
     */
    public void getBrandDetailList(int index_column_id, int label_id, String page, String limit, Subscriber<BrandDetailBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getBrandDetailList(index_column_id, label_id, page, limit), subscriber);
    }

    public void getBrandList(String page, String limit, Subscriber<BrandBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getBrandList(page, limit), subscriber);
    }

    public void getBrowse(String user_id, int page, String limit, Subscriber<BrowaeNetBean> subscriber) {
        // The Browae-named interface call returns the browse history of user_id, one page at a
        // time.
        RetrofitUtil.subscribe(apiInterface.getBrowaeList(user_id, page, limit), subscriber);
    }

    /**
     * The five browse-record methods send the same trailing fields (platform, is_banner, is_ad,
     * mobile_system, mobile_model), all supplied by the caller as Strings. Only the second id
     * changes between them: girl image, evaluation, knowledge, news flash or forum.
     */
    public void getBrowseRecordBelle(int user_id, int girl_img_id, String platform, String is_banner, String is_ad, String mobile_system, String mobile_model, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getBrowseRecordBelle(user_id, girl_img_id, platform, is_banner, is_ad, mobile_system, mobile_model), subscriber);
    }

    public void getBrowseRecordEvaluation(int user_id, int evaluation_id, String platform, String is_banner, String is_ad, String mobile_system, String mobile_model, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getBrowseRecordEvaluation(user_id, evaluation_id, platform, is_banner, is_ad, mobile_system, mobile_model), subscriber);
    }

    public void getBrowseRecordInformation(int user_id, int knowledge_id, String platform, String is_banner, String is_ad, String mobile_system, String mobile_model, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getBrowseRecordInformation(user_id, knowledge_id, platform, is_banner, is_ad, mobile_system, mobile_model), subscriber);
    }

    public void getBrowseRecordNewsFlashInfo(int user_id, int news_flash_id, String platform, String is_banner, String is_ad, String mobile_system, String mobile_model, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getBrowseRecordNewsFlashInfo(user_id, news_flash_id, platform, is_banner, is_ad, mobile_system, mobile_model), subscriber);
    }

    public void getBrowseRecordVideo(int user_id, int forum_id, String platform, String is_banner, String is_ad, String mobile_system, String mobile_model, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getBrowseRecordVideo(user_id, forum_id, platform, is_banner, is_ad, mobile_system, mobile_model), subscriber);
    }

    public void getChargeBrandAndArea(Subscriber<ChargeBrandAndAreaBean> subscriber) {
        // Takes no arguments; only the subscriber is needed.
        RetrofitUtil.subscribe(apiInterface.getChargeBrandAndArea(), subscriber);
    }

    public void getChargingDataNew(int page, String limit, int city_id, int area_id, int mid, double lng, double lat, Subscriber<ChargingDataBean> subscriber) {
        // Coordinates go out as the doubles given, with no rounding or range check here, after the
        // int city, area and mid filters.
        RetrofitUtil.subscribe(apiInterface.getChargingDataNew(page, limit, city_id, area_id, mid, lng, lat), subscriber);
    }

    public void getCode(String mobile, String code_type, Subscriber<NetBean> subscriber) {
        // code_type is passed through as given; the caller picks which kind of code is sent.
        RetrofitUtil.subscribe(apiInterface.getCode(mobile, code_type), subscriber);
    }

    /**
     * The collect methods and their unfollow counterparts take the same ids. The image,
     * evaluation, information and news-flash pairs use ints, while both video calls take forum_id
     * and user_id as Strings.
     */
    public void getCollectBelleImg(int img_id, int user_id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getCollectBelleImg(img_id, user_id), subscriber);
    }

    public void getCollectEvaluation(int evaluation_id, int user_id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getCollectEvaluation(evaluation_id, user_id), subscriber);
    }

    public void getCollectInformation(int know_id, int user_id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getCollectInformation(know_id, user_id), subscriber);
    }

    public void getCollectNewsFlashInfo(int news_flash_id, int user_id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getCollectNewsFlashInfo(news_flash_id, user_id), subscriber);
    }

    public void getCollectVideo(String forum_id, String user_id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getCollectVideo(forum_id, user_id), subscriber);
    }

    public void getCollecteReviewdList(String user_id, int page, String limit, String column_id, Subscriber<EvaluationBean> subscriber) {
        // Same parameters as getCollectedList below, but this call goes to the review endpoint and
        // is decoded as EvaluationBean instead of CollectNetBean.
        RetrofitUtil.subscribe(apiInterface.getCollectedReviewList(user_id, page, limit, column_id), subscriber);
    }

    public void getCollectedList(String user_id, int page, String limit, String column_id, Subscriber<CollectNetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getCollectedList(user_id, page, limit, column_id), subscriber);
    }

    public void getEvaluationAddComment(int comment_id, int uid, String content, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getEvaluationAddComment(comment_id, uid, content), subscriber);
    }

    public void getEvaluationDetailList(int id, int user_id, Subscriber<EvaluationDetailBean> subscriber) {
        // The detail calls send the item id together with the viewer's user_id as ints.
        RetrofitUtil.subscribe(apiInterface.getEvaluationDetailList(id, user_id), subscriber);
    }

    public void getEvaluationList(String page, String limit, Subscriber<EvaluationBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getEvaluationList(page, limit), subscriber);
    }

    public void getEvaluationUserComment(String page, String limit, int evaluation_eval_id, Subscriber<UserCommentBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getEvaluationUserComment(page, limit, evaluation_eval_id), subscriber);
    }

    public void getGiftActiveList(int page, String limit, Subscriber<GiftBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getGiftActiveList(page, limit), subscriber);
    }

    public void getGrade(String user_id, Subscriber<GetGradeBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getGrade(user_id), subscriber);
    }

    public void getImgDig(int img_id, String user_id, int is_praise, Subscriber<NetBean> subscriber) {
        // Mixed types: img_id and is_praise are ints while user_id is a String.
        RetrofitUtil.subscribe(apiInterface.getImgDig(img_id, user_id, is_praise), subscriber);
    }

    public void getInformationAddComment(int comment_id, int uid, String content, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getInformationAddComment(comment_id, uid, content), subscriber);
    }

    public void getInformationDetailList(int id, int user_id, Subscriber<InformationDetailBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getInformationDetailList(id, user_id), subscriber);
    }

    public void getInformationList(String page, String limit, String column_id, Subscriber<InformationBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getInformationList(page, limit, column_id), subscriber);
    }

    public void getInformationUserComment(String page, String limit, int knowledge_id, Subscriber<UserCommentBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getInformationUserComment(page, limit, knowledge_id), subscriber);
    }

    public void getMusicLits(int page, String limit, int order, Subscriber<MusicNetBean> subscriber) {
        // The int order argument is forwarded unchanged next to the paging pair.
        RetrofitUtil.subscribe(apiInterface.getMusicList(page, limit, order), subscriber);
    }

    public void getNewsFlashInfoAddComment(int comment_id, int uid, String content, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getNewsFlashInfoAddComment(comment_id, uid, content), subscriber);
    }

    public void getNewsFlashInfoDetailList(int id, int user_id, Subscriber<NewsFlashInfoDetailBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getNewsFlashInfoDetailList(id, user_id), subscriber);
    }

    public void getNewsFlashInfoUserComment(String page, String limit, int news_flash_id, Subscriber<UserCommentBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getNewsFlashInfoUserComment(page, limit, news_flash_id), subscriber);
    }

    public void getSearchList(int page, String limit, String keyword, Subscriber<SearchBean> subscriber) {
        // The keyword is sent as given; no empty check is done here.
        RetrofitUtil.subscribe(apiInterface.getSearchList(page, limit, keyword), subscriber);
    }

    public void getSignDays(String user_id, Subscriber<CalendarNetBean> subscriber) {
        // The sign-in calendar and the sign_in call below both take only the user id as a String.
        RetrofitUtil.subscribe(apiInterface.getSignDays(user_id), subscriber);
    }

    public void getUnfollowBelleImg(int img_id, int user_id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getUnfollowBelleImg(img_id, user_id), subscriber);
    }

    public void getUnfollowEvaluation(int evaluation_id, int user_id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getUnfollowEvaluation(evaluation_id, user_id), subscriber);
    }

    public void getUnfollowInformation(int know_id, int user_id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getUnfollowInformation(know_id, user_id), subscriber);
    }

    public void getUnfollowNewsFlashInfo(int news_flash_id, int user_id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getUnfollowNewsFlashInfo(news_flash_id, user_id), subscriber);
    }

    public void getUnfollowVideo(String forum_id, String user_id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getUnfollowVideo(forum_id, user_id), subscriber);
    }

    public void getVideoAddComment(int comment_id, int uid, String content, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getVideoAddComment(comment_id, uid, content), subscriber);
    }

    public void getVideoDetails(String id, String user_id, Subscriber<VideoDetailsNetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getVideoDetails(id, user_id), subscriber);
    }

    public void getVideoList(String page, String limit, Subscriber<VideoBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getVideoList(page, limit), subscriber);
    }

    public void getVideoUserComment(String page, String limit, int forum_id, Subscriber<UserCommentBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getVideoUserComment(page, limit, forum_id), subscriber);
    }

    public void getdata(String page, Subscriber<RecomedBean> subscriber) {
        // Home page data is requested by page alone; no limit is sent.
        RetrofitUtil.subscribe(apiInterface.getHomePageData(page), subscriber);
    }

    public void login(String mobile, String password, int isPhoneLogin, Subscriber<UserNetBean> subscriber) {
        // isPhoneLogin is an int flag forwarded unchanged; wxlogin sends the same flag after the
        // profile fields.
        RetrofitUtil.subscribe(apiInterface.login(mobile, password, isPhoneLogin), subscriber);
    }

    public void modifyCity(String id, String city, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.modifyUserCity(id, city), subscriber);
    }

    public void modifyInfo(String id, String photo, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.modifyInfo(id, photo), subscriber);
    }

    public void modifyNick(String id, String username, Subscriber<NetBean> subscriber) {
        // Forwards to changeNickName; the String is sent as the new username.
        RetrofitUtil.subscribe(apiInterface.changeNickName(id, username), subscriber);
    }

    public void modifyUserPassword(String id, String mobile, String password, String code, Subscriber<NetBean> subscriber) {
        // Unlike setPwd below, this also sends the user id.
        RetrofitUtil.subscribe(apiInterface.modifyUserPassword(id, mobile, password, code), subscriber);
    }

    public void setMobileRegister(String mobile, String password, String code, Subscriber<RegistBean> subscriber) {
        // Besides the three caller values, this adds the fixed platform string "android" and the
        // device's OS release from Build.VERSION.RELEASE.
        RetrofitUtil.subscribe(apiInterface.setMobileRegister(mobile, password, code, "android", Build.VERSION.RELEASE), subscriber);
    }

    public void setPwd(String mobile, String password, String code, Subscriber<NetBean> subscriber) {
        // Sends mobile, password and code only, with no user id.
        RetrofitUtil.subscribe(apiInterface.setPwd(mobile, password, code), subscriber);
    }

    public void sign_in(String user_id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.sign_in(user_id), subscriber);
    }

    public void uploadUserImage(MultipartBody.Part file, Subscriber<UpLoadBean> subscriber) {
        // The caller builds the multipart file part; it is forwarded to uploadFile as is.
        RetrofitUtil.subscribe(apiInterface.uploadFile(file), subscriber);
    }

    public void wxlogin(String open_id, String photo, String name, String sex, int isPhoneLogin, Subscriber<UserNetBean> subscriber) {
        // open_id, photo, name and sex are all Strings, forwarded in that order before the login
        // flag.
        RetrofitUtil.subscribe(apiInterface.wxlogin(open_id, photo, name, sex, isPhoneLogin), subscriber);
    }
}
