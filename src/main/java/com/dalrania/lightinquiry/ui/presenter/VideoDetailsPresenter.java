/*
 * Backs the video detail screen with network calls: fetching the video, paging its comments,
 * posting a comment and toggling whether the current user has collected it. Each public method
 * sends one HttpApiIml request with the current user's id from App. Replies reach the view through
 * the base bindDataToView or by casting baseView to VideoDetailsActivity, so the presenter must be
 * built with that activity. The page field is the only state shared between calls.
 */
package com.dalrania.lightinquiry.ui.presenter;

import com.dalrania.lightinquiry.bean.UserCommentBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.VideoDetailsNetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.activity.VideoDetailsActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

/**
 * @描述 视频详情页提供网络服务
 */

public class VideoDetailsPresenter extends BasePresenterIml<NetBean> {

    private String pageSize = "20";
    /**
     * Last comment page asked for. It starts at 0, so a load-more before any refresh requests page
     * 1.
     */
    private int page;

    public VideoDetailsPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        // The initial load sends no request and only shows the content state; data arrives when
        // the screen calls the public methods below.
        showSuccessView();
    }

    @Override
    protected void loadChildMoreNetData() {
    }

    /**
     * 获取视屏的详细信息
     */
    public void getVideoDetails(String id) {
        HttpApiIml.getInstance().getVideoDetails(id, App.getAppInstance().getUserBean().getId(), new NetSubscriber<>(new SubscriberListener<VideoDetailsNetBean>(baseView) {
            @Override
            public void onNext(VideoDetailsNetBean videoDetailsNetBean) {
                bindDataToView(videoDetailsNetBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorStateView();
            }
        }));
    }

    /**
     * 获取评论列表
     */
    public void getCommentList(boolean isLoadMore, String id) {
        // The page is advanced before the request, so it already holds the new value while the
        // reply is pending.
        if (isLoadMore)
            page++;
        else
            page = 1;
        final int requestPage = page;
        // The id must be numeric, otherwise Integer.valueOf throws NumberFormatException before
        // anything is sent.
        HttpApiIml.getInstance().getVideoUserComment(requestPage + "", pageSize, Integer.valueOf(id), new NetSubscriber<>(new SubscriberListener<UserCommentBean>(baseView) {
            @Override
            public void onNext(UserCommentBean userCommentBean) {
                // The page requested by this call decides whether the comments replace the list
                // or are appended, even if another call changes the page field meanwhile.
                if (requestPage == 1) {
                    ((VideoDetailsActivity) baseView).setComment(userCommentBean);
                } else {
                    ((VideoDetailsActivity) baseView).addComment(userCommentBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back only if no later call has moved page since. For example, 2 to 3 fails
                // and page returns to 2, but a refresh that set page to 1 in the meantime is kept.
                if (isLoadMore && page == requestPage)
                    page--;
                showErrorStateView();
            }
        }));
    }

    /**
     * 发布评论
     */
    public void releaseComment(int id, String content) {
        // The user id String is parsed here, so an empty or non-numeric id throws before the
        // comment is sent.
        HttpApiIml.getInstance().getVideoAddComment(id, Integer.valueOf(App.getAppInstance().getUserBean().getId()), content, new NetSubscriber<>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {
                showSuccessView();
                ((VideoDetailsActivity) baseView).commentSuccess(netBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorStateView();
            }
        }));
    }


    /**
     * 收藏或取消收藏视屏
     */
    public void collectStatue(boolean isCollect, String id) {
        // isCollect is the current state. False sends the collect request and true sends the
        // unfollow request, and either way the server's info text is toasted.
        if (!isCollect) {
            HttpApiIml.getInstance().getCollectVideo(id, App.getAppInstance().getUserBean().getId(), new NetSubscriber<>(new SubscriberListener<NetBean>(baseView) {
                @Override
                public void onNext(NetBean netBean) {
                    ToastUtils.showMsg(netBean.getInfo());
                }

                @Override
                public void onError(Throwable e) {
                    showErrorStateView();
                }
            }));
        } else {
            HttpApiIml.getInstance().getUnfollowVideo(id, App.getAppInstance().getUserBean().getId(), new NetSubscriber<>(new SubscriberListener<NetBean>(baseView) {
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
}
