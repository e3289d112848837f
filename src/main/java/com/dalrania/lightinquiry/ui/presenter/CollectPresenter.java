/*
 * Manages a user's collected items for one column: paged listing, collecting, uncollecting, batch
 * collecting and liking. `getCollectedList` records which page it asked for, so each reply is
 * bound or appended by that page rather than by whatever the counter holds when the reply arrives.
 * The single-item calls build their listener with a null view and report results by toast.
 * `cancleCollected` and `batchCollect` also pass the reply to `bindDataToView`.
 */
package com.dalrania.lightinquiry.ui.presenter;

import com.dalrania.lightinquiry.netbean.CollectNetBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

public class CollectPresenter extends BasePresenterIml<NetBean> {

    /**
     * Next page to request. A refresh resets it to 1, and load-more raises it before the call.
     */
    private int page = 1;
    private String pageSize = "20";

    /**
     * Column id fixed at construction and sent as a string with every list request.
     */
    private int coloum_id;

    public CollectPresenter(BaseView baseView, int couloum_id) {

        super(baseView);
        this.coloum_id = couloum_id;

    }

    @Override
    public void showErrorStateView() {

    }

    @Override
    protected void requestNetData() {
        page = 1;
        getCollectedList();
    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        getCollectedList();
    }

    public void getCollectedList() {
        // Captured so the callback sees the page this call asked for, even if another refresh or
        // load-more changes the field first.
        final int requestPage = page;
        HttpApiIml.getInstance().getCollectedList(String.valueOf(App.getAppInstance().getUserBean().getId()), page, pageSize, String.valueOf(coloum_id), new NetSubscriber<>(new SubscriberListener<CollectNetBean>(baseView) {

            @Override
            public void onNext(CollectNetBean o) {
                if (requestPage == 1) {
                    bindDataToView(o);


                } else {
                    bindMoreDataToView(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Steps back only if no newer call moved the counter. A failed page 3 with the
                // counter still at 3 returns it to 2, but if a refresh has already set it to 1 it
                // stays at 1.
                if (requestPage > 1 && page == requestPage)
                    page--;
                // The content state is shown even on failure, so the existing list stays visible
                // alongside a toast about the network.
                showSuccessView();
                ToastUtils.showMsg("网络错误，请稍候重试");


            }
        }));
    }

    public void cancleCollected(int id) {
        // Any reply is bound to the view first. A code of 200 then shows an uncollected toast, and
        // any other code shows a network-check toast.
        HttpApiIml.getInstance().create().getUnfollowBelleImg(id, Integer.valueOf(App.getAppInstance().getUserBean().getId()), new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
                bindDataToView(netBean);
                if (netBean.getCode().equals("200")) {

                    ToastUtils.showMsg("取消收藏");
                } else {
                    ToastUtils.showMsg("请检查网络");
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
     * 批量收藏总接口
     *
     * @param image_id
     * @param video_id
     * @param comment_id
     * @param knowledge_id
     */
    public void batchCollect(String image_id, String video_id, String comment_id, String knowledge_id) {

        // All four id strings and the user id go in one request. The reply goes to
        // `bindDataToView`, and errors call the empty `showErrorStateView` override.
        HttpApiIml.getInstance().create().batchCollect(image_id, video_id, comment_id, knowledge_id, App.getAppInstance().getUserBean().getId(), new NetSubscriber<>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {
                bindDataToView(netBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorStateView();
            }
        }));
    }


    /**
     * 收藏方法
     *
     * @param id
     */
    public void collected(int id) {

        HttpApiIml.getInstance().create().getCollectBelleImg(id, Integer.valueOf(App.getAppInstance().getUserBean().getId()), new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {


                if (netBean.getCode().equals("200")) {

                    ToastUtils.showMsg("收藏成功");
                } else {
                    ToastUtils.showMsg("请检查网络");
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
     * 点赞
     *
     * @param id
     */
    public void praise(int id, int ispraise) {

        // `ispraise` is sent as given, and the server's info message is shown whatever the result
        // code.
        HttpApiIml.getInstance().create().getImgDig(id, App.getAppInstance().getUserBean().getId(), ispraise, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {

                ToastUtils.showMsg(netBean.getInfo());

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorStateView();
            }
        }));

    }


}
