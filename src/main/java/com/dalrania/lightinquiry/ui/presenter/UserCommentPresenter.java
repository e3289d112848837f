/*
 * Lists and posts user comments for one item, picked by id, across five endpoint families chosen
 * by type 1 to 5. Listing pages through limit-sized chunks: refresh resets page to 1, load-more
 * increments it, page 1 replaces the list and later pages append. Every callback casts baseView to
 * GetCommentActivity, so the presenter works only with that activity. Failures still end in the
 * success view, and the error state view is overridden to do nothing.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.dalrania.lightinquiry.bean.UserCommentBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.activity.GetCommentActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

/**
 *
 *评论界面
 */
public class UserCommentPresenter extends BasePresenterIml {


    /**
     * Page size sent as a string with every list request. It stays "10" because nothing reassigns
     * it.
     */
    private String limit = "10";
    /**
     * Selects the endpoint family in both getPageData and setAddComment. A value outside 1 to 5
     * matches no branch, so neither method sends anything.
     */
    private int type;
    /**
     * Id of the item whose comments are listed and to which new comments are posted. It is sent
     * unchanged to every endpoint.
     */
    private int id;
    /**
     * Read when the presenter is built, after super(mView), and again before each comment is
     * posted. A null or empty id gives 0. A non-numeric id throws NumberFormatException.
     */
    private int userId = TextUtils.isEmpty(App.getAppInstance().getUserBean().getId())?0:Integer.valueOf(App.getAppInstance().getUserBean().getId());

    /**
     * id and type are not reassigned anywhere in this class, so one presenter serves one item and
     * one endpoint family for its whole life.
     */
    public UserCommentPresenter(BaseView mView, int id, int type) {
        super(mView);
        this.id = id;
        this.type = type;
    }

    /**
     * Empty, so showErrorStateView changes nothing here. Failures fall back to the success view
     * instead.
     */
    @Override
    public void showErrorStateView() {

    }

    /**
     * Refresh: page returns to 1, so the reply replaces the list.
     */
    @Override
    protected void requestNetData() {
        page = 1;
        getPageData();
    }

    /**
     * Load-more: page moves forward before the request is sent, and onError moves it back.
     */
    @Override
    protected void loadChildMoreNetData() {
        page = page + 1;
        getPageData();
    }


    /**
     * Current page. It starts at 0 until the first refresh sets it to 1, and the callbacks read it
     * when the reply arrives rather than capturing it at send time.
     */
    private int page;

    /**
     * The five branches differ only in the endpoint called. Each sends page as a string, limit and
     * id, and each handles the reply the same way: page 1 binds a fresh list and any other page
     * appends. Because the callbacks read the live page field, a reply that arrives after page has
     * moved is placed according to the newer value.
     */
    private void getPageData() {
        if(type==1){
            HttpApiIml.getInstance().create().getNewsFlashInfoUserComment(String.valueOf(page), limit, id, new NetSubscriber<UserCommentBean>(new SubscriberListener<UserCommentBean>(baseView) {
                @Override
                public void onNext(UserCommentBean netBean) {
                    Log.v("ssss","sssssssss成功");
                    ((GetCommentActivity)baseView).showSuccessView();
                    if(page == 1){
                        bindDataToView(netBean);
                    }else {
                        bindMoreDataToView(netBean);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failure still shows the success view so the current list stays. A failed
                    // load-more rolls page back, so the next one asks for the same page again.
                    super.onError(e);
                    Log.v("sss","sssssssssssss失败"+e);
                    if(page > 1){
                        page--;
                    }
                    ((GetCommentActivity)baseView).showSuccessView();
                }
            }));
        }else if(type==2){
            // type 2 uses the same paging and failure fallback as type 1; only the endpoint
            // differs.
            HttpApiIml.getInstance().create().getInformationUserComment(String.valueOf(page), limit, id, new NetSubscriber<UserCommentBean>(new SubscriberListener<UserCommentBean>(baseView) {
                @Override
                public void onNext(UserCommentBean netBean) {
                    Log.v("ssss","sssssssss成功");
                    ((GetCommentActivity)baseView).showSuccessView();
                    if(page == 1){
                        bindDataToView(netBean);
                    }else {
                        bindMoreDataToView(netBean);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Log.v("sss","sssssssssssss失败"+e);
                    // Example: a load-more from page 2 to 3 fails, page goes back to 2, and the
                    // next load-more requests 3 again. A failed page 1 stays at 1.
                    if(page > 1){
                        page--;
                    }
                    ((GetCommentActivity)baseView).showSuccessView();
                }
            }));
        }else if(type==3){
            // type 3 uses the same paging and failure fallback, through the evaluation comment
            // endpoint.
            HttpApiIml.getInstance().create().getEvaluationUserComment(String.valueOf(page), limit, id, new NetSubscriber<UserCommentBean>(new SubscriberListener<UserCommentBean>(baseView) {
                @Override
                public void onNext(UserCommentBean netBean) {
                    Log.v("ssss","sssssssss成功");
                    ((GetCommentActivity)baseView).showSuccessView();
                    if(page == 1){
                        bindDataToView(netBean);
                    }else {
                        bindMoreDataToView(netBean);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Log.v("sss","sssssssssssss失败"+e);
                    if(page > 1){
                        page--;
                    }
                    ((GetCommentActivity)baseView).showSuccessView();
                }
            }));
        }else if(type==4){
            // type 4 uses the same paging and failure fallback, through the video comment
            // endpoint.
            HttpApiIml.getInstance().create().getVideoUserComment(String.valueOf(page), limit, id, new NetSubscriber<UserCommentBean>(new SubscriberListener<UserCommentBean>(baseView) {
                @Override
                public void onNext(UserCommentBean netBean) {
                    Log.v("ssss","sssssssss成功");
                    ((GetCommentActivity)baseView).showSuccessView();
                    if(page == 1){
                        bindDataToView(netBean);
                    }else {
                        bindMoreDataToView(netBean);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Log.v("sss","sssssssssssss失败"+e);
                    if(page > 1){
                        page--;
                    }
                    ((GetCommentActivity)baseView).showSuccessView();
                }
            }));
        }else if(type==5){
            // type 5 uses the same paging and failure fallback, through getBelleUserComment.
            HttpApiIml.getInstance().create().getBelleUserComment(String.valueOf(page), limit, id, new NetSubscriber<UserCommentBean>(new SubscriberListener<UserCommentBean>(baseView) {
                @Override
                public void onNext(UserCommentBean netBean) {
                    Log.v("ssss","sssssssss成功");
                    ((GetCommentActivity)baseView).showSuccessView();
                    if(page == 1){
                        bindDataToView(netBean);
                    }else {
                        bindMoreDataToView(netBean);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Log.v("sss","sssssssssssss失败"+e);
                    if(page > 1){
                        page--;
                    }
                    ((GetCommentActivity)baseView).showSuccessView();
                }
            }));
        }
    }
    /**
     * Posts the comment under id with the userId of the current login. The list is not reloaded,
     * so the new comment appears only after the next refresh.
     */
    public void setAddComment(String content){
        userId = TextUtils.isEmpty(App.getAppInstance().getUserBean().getId())?0:Integer.valueOf(App.getAppInstance().getUserBean().getId());
        // Each branch calls the add endpoint matching type with id, userId and content. Any reply
        // whose code is not "200" is reported as a failed post.
        if(type==1){
            HttpApiIml.getInstance().create().getNewsFlashInfoAddComment(id, userId,content, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
                @Override
                public void onNext(NetBean netBean) {
                 // The toast text depends only on the code; the server's info is not shown, unlike
                 // the other presenters here.
                 ToastUtils.showMsg(netBean.getCode().equals("200") ? "发布成功" : "发布失败");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // After the failure toast the success view is shown, the same fallback the
                    // list requests use.
                    ToastUtils.showMsg("发布失败");
                    ((GetCommentActivity)baseView).showSuccessView();
                }
            }));
        }else if(type==2){
            // type 2 posts through getInformationAddComment, with the same toast and failure
            // handling as type 1.
            HttpApiIml.getInstance().create().getInformationAddComment(id, userId,content, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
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
        }else if(type==3){
            // type 3 posts through getEvaluationAddComment, with the same toast and failure
            // handling.
            HttpApiIml.getInstance().create().getEvaluationAddComment(id, userId,content, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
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
            // type 4 posts through getVideoAddComment, with the same toast and failure handling.
            HttpApiIml.getInstance().create().getVideoAddComment(id, userId,content, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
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
            // type 5 posts through getBelleAddComment, with the same toast and failure handling.
            HttpApiIml.getInstance().create().getBelleAddComment(id, userId,content, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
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
}
