/*
 * Serves a detail page for one content item chosen by a numeric type and id. It loads the item's
 * details, posts comments on it and records the visit in the user's browse history. The
 * constructor fixes type, id, the banner flag and the device description. Each public method then
 * branches on type and sends the matching HttpApiIml request, and does nothing for types without a
 * branch. The base lifecycle hooks are empty, so the screen must call getData, setAddComment and
 * getBrowseRecord itself, and all three read the shared userId.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.dalrania.lightinquiry.bean.EvaluationDetailBean;
import com.dalrania.lightinquiry.bean.InformationDetailBean;
import com.dalrania.lightinquiry.bean.NewsFlashInfoDetailBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.activity.GetCommentActivity;
import com.dalrania.lightinquiry.ui.activity.WebViewNewActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

public class WebViewNewPresenter extends BasePresenterIml<NetBean> {
    /**
     * Content id sent with every request. It is the first argument of the detail and comment
     * calls, but the second of the browse record calls, after userId.
     */
    private int id;
    /**
     * This is computed when the presenter is created and again before each comment is posted. An
     * empty user id becomes 0, and a non-numeric one makes Integer.valueOf throw.
     */
    private int userId = TextUtils.isEmpty(App.getAppInstance().getUserBean().getId())  ? 0 :Integer.valueOf(App.getAppInstance().getUserBean().getId());
    /**
     * Device details sent only with browse records. For example, mobile_system becomes
     * "Android_13" when the release is "13".
     */
    private String mobile_system,mobile_model;
    /**
     * Selects the endpoint. Types 1 to 3 have detail, comment and browse calls, 4 and 5 only
     * comment calls, and any other value sends nothing.
     */
    private int type;
    /**
     * Passed through unchanged, and only to the browse record calls.
     */
    private String isBanner;

    public WebViewNewPresenter(BaseView baseView, int type , int id, String is_banner) {
        super(baseView);
        this.type = type;
        this.id = id;
        this.isBanner = is_banner;
        mobile_system = "Android_" + Build.VERSION.RELEASE;
        mobile_model = Build.MODEL;

    }

    /**
     * Left empty, so base calls here do not change the view; the callbacks in getData show the
     * content state themselves.
     */
    @Override
    public void showErrorStateView() {
    }

    @Override
    protected void requestNetData() {
    }

    @Override
    protected void loadChildMoreNetData() {

    }

    /**
     * 获取数据
     */
    public void getData(){

        Log.v("ssss","网络 id" + id+"  type"+type);
        // Detail replies are bound through the base presenter. Both success and failure call
        // showSuccessView on the view cast to WebViewNewActivity, so loading ends either way, but
        // only if the presenter was built with that activity.
        if(type==1){    //快讯
            HttpApiIml.getInstance().create().getNewsFlashInfoDetailList(id, userId, new NetSubscriber<>(new SubscriberListener<NewsFlashInfoDetailBean>(baseView) {
                @Override
                public void onNext(NewsFlashInfoDetailBean netBean) {
                    bindDataToView(netBean);
                    ((WebViewNewActivity)baseView).showSuccessView();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ((WebViewNewActivity)baseView).showSuccessView();
                }
            }));
        }else if(type==2){      //资讯
            HttpApiIml.getInstance().create().getInformationDetailList(id, userId, new NetSubscriber<>(new SubscriberListener<InformationDetailBean>(baseView) {
                @Override
                public void onNext(InformationDetailBean netBean) {
                    bindDataToView(netBean);
                    ((WebViewNewActivity)baseView).showSuccessView();
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ((WebViewNewActivity)baseView).showSuccessView();
                }
            }));
        }else if(type==3){      //测评
            HttpApiIml.getInstance().create().getEvaluationDetailList(id, userId, new NetSubscriber<>(new SubscriberListener<EvaluationDetailBean>(baseView) {
                @Override
                public void onNext(EvaluationDetailBean netBean) {
                    bindDataToView(netBean);
                    ((WebViewNewActivity)baseView).showSuccessView();
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ((WebViewNewActivity)baseView).showSuccessView();
                }
            }));
        }
    }

    /**
     * 发布评论
     */
    public void setAddComment(String content){
        userId = TextUtils.isEmpty(App.getAppInstance().getUserBean().getId())  ? 0 :Integer.valueOf(App.getAppInstance().getUserBean().getId());

        // A reply's code tells success from refusal. On failure baseView is cast to
        // GetCommentActivity, which throws ClassCastException for any other view.
        if(type==1){    //快讯
            // Each branch sends id, the freshly read userId and the content text as given; empty
            // content is not checked here.
            HttpApiIml.getInstance().create().getNewsFlashInfoAddComment( id,userId,content, new NetSubscriber<>(new SubscriberListener<NetBean>(baseView) {
                @Override
                public void onNext(NetBean netBean) {
                    // Only a code equal to the string "200" counts as success. Any other code in a
                    // normal reply toasts failure without reaching onError.
                    ToastUtils.showMsg(netBean.getCode().equals("200") ? "发布成功" : "发布失败");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showMsg("发布失败");
                    ((GetCommentActivity)baseView).showSuccessView();
                }
            }));
        }else if(type==2){      //资讯
            HttpApiIml.getInstance().create().getInformationAddComment(id, userId, content,new NetSubscriber<>(new SubscriberListener<NetBean>(baseView) {
                @Override
                public void onNext(NetBean netBean) {
                    ToastUtils.showMsg(netBean.getCode().equals("200") ? "发布成功" : "发布失败");
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showMsg("发布失败");
                    ((GetCommentActivity)baseView).showSuccessView();

                }
            }));
        }else if(type==3){      //测评
            HttpApiIml.getInstance().create().getEvaluationAddComment(id, userId,content , new NetSubscriber<>(new SubscriberListener<NetBean>(baseView) {
                @Override
                public void onNext(NetBean netBean) {
                    ToastUtils.showMsg(netBean.getCode().equals("200") ? "发布成功" : "发布失败");
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showMsg("发布失败");
                    ((GetCommentActivity)baseView).showSuccessView();
                }
            }));
        }else if(type==4){
            HttpApiIml.getInstance().create().getVideoAddComment(id, userId,content, new NetSubscriber<>(new SubscriberListener<NetBean>(baseView) {
                @Override
                public void onNext(NetBean netBean) {
                    ToastUtils.showMsg(netBean.getCode().equals("200") ? "发布成功" : "发布失败");
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showMsg("发布失败");
                    ((GetCommentActivity)baseView).showSuccessView();
                }

            }));
        }else if(type==5){
            HttpApiIml.getInstance().create().getBelleAddComment(id, userId,content,new NetSubscriber<>(new SubscriberListener<NetBean>(baseView) {
                @Override
                public void onNext(NetBean netBean) {
                    ToastUtils.showMsg(netBean.getCode().equals("200") ? "发布成功" : "发布失败");
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showMsg("发布失败");
                    ((GetCommentActivity)baseView).showSuccessView();
                }
            }));
        }
    }

    /**
     * 添加到足迹
     */
    public void getBrowseRecord( ){
        // Fire-and-forget: the listener has no view and an empty onNext, so the reply is ignored.
        // userId reflects a login made after construction only once setAddComment has run.
        if(type==1){
            // The constant "1" and "0" arguments are the same for all three types; only the
            // endpoint differs.
            HttpApiIml.getInstance().create().getBrowseRecordNewsFlashInfo(userId, id, "1",isBanner,"0",mobile_system,mobile_model, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                @Override
                public void onNext(NetBean netBean) {

                }
            }));
        }else if(type==2){
            HttpApiIml.getInstance().create().getBrowseRecordInformation(userId, id, "1",isBanner, "0",mobile_system,mobile_model, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                @Override
                public void onNext(NetBean netBean) {

                }
            }));
        }else if(type==3){
            HttpApiIml.getInstance().create().getBrowseRecordEvaluation(userId, id, "1",isBanner,"0",mobile_system, mobile_model,new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                @Override
                public void onNext(NetBean netBean) {

                }
            }));
        }
    }

}
