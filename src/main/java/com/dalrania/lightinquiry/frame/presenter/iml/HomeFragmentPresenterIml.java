/*
 * Drives the home screen. Each load or refresh starts five requests: a banner advertisement list,
 * a home audio list, a news index, the news-flash text, and the list from getHomeXJ. Every success
 * callback binds its own bean type to the same view, so the view must tell the types apart. Every
 * failure switches the view to its empty state, even when other requests succeeded. getNewsFlash
 * can also be called alone; its touchType goes back to the view with the result.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.AudioBean;
import com.dalrania.lightinquiry.frame.net.bean.BannerBean;
import com.dalrania.lightinquiry.frame.net.bean.HomeXJListBean;
import com.dalrania.lightinquiry.frame.net.bean.NewsFlashBean;
import com.dalrania.lightinquiry.frame.net.bean.NewsFlashTextBean;
import com.dalrania.lightinquiry.frame.ui.fragment.HomeFragment;

public class HomeFragmentPresenterIml extends BasePresenterIml<NetBean> {


    public HomeFragmentPresenterIml(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        // The first load and a later refresh take the same path.
        refreshNetData();
    }


    public void refreshNetData() {
        // Only this request gives baseView to its listener; the other four pass null.
        Net.getHomeApiIml().getAdvertisement("0", new NetSubscriber<BannerBean>(new SubscriberListener<BannerBean>(baseView) {
            @Override
            public void onNext(BannerBean bannerBean) {
                HomeFragmentPresenterIml.this.baseView.bindDataToView(bannerBean);
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A single failed request is enough to show the empty view, whatever the other
                // four returned.
                HomeFragmentPresenterIml.this.baseView.showNullView();
            }
        }));
        Net.getHomeApiIml().getHomeAudioList(new NetSubscriber<AudioBean>(new SubscriberListener<AudioBean>(null) {
            @Override
            public void onNext(AudioBean audioBean) {
                HomeFragmentPresenterIml.this.baseView.bindDataToView(audioBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                HomeFragmentPresenterIml.this.baseView.showNullView();
            }
        }));
        Net.getHomeApiIml().getInformationIndex(1, 0, new NetSubscriber<NewsFlashBean>(new SubscriberListener<NewsFlashBean>(null) {

            @Override
            public void onNext(NewsFlashBean newsFlashBean) {
                HomeFragmentPresenterIml.this.baseView.bindDataToView(newsFlashBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                HomeFragmentPresenterIml.this.baseView.showNullView();
            }
        }));

        // Passes 1 as touchType so the view knows this news-flash result came from a full refresh.
        getNewsFlash(1);
        Net.getHomeApiIml().getHomeXJ(1, "1", "1", new NetSubscriber<HomeXJListBean>(new SubscriberListener<HomeXJListBean>(null) {
            @Override
            public void onNext(HomeXJListBean listBean) {
                HomeFragmentPresenterIml.this.baseView.bindDataToView(listBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                HomeFragmentPresenterIml.this.baseView.showNullView();
            }
        }));
    }

    /**
     * touchType is not sent to the server; the request always uses 1 and 1, and touchType is only
     * handed back to the view. The view must be a HomeFragment, or the cast throws
     * ClassCastException.
     */
    public void getNewsFlash(final int touchType) {
        Net.getHomeApiIml().getindexInformation(1,1, new NetSubscriber<NewsFlashTextBean>(new SubscriberListener<NewsFlashTextBean>(null) {
            @Override
            public void onNext(NewsFlashTextBean newsFlashTextBean) {
                ((HomeFragment) HomeFragmentPresenterIml.this.baseView).bindNewsDatasToView(newsFlashTextBean, touchType);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                HomeFragmentPresenterIml.this.baseView.showNullView();
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {

    }

}
