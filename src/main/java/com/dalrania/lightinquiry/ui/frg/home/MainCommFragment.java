/*
 * Shows one home-page tab as a paged, pull-to-refresh list of questions, with an optional banner
 * header and a "load more" footer. setTableBean picks the tab kind and must run before the views
 * are built. The first setup shows rows cached in Hawk under the tab name and then requests page
 * 1. httpRequest sends each request to one of three fetch paths; each parses its response and
 * hands the rows to updateListView after a delay that keeps updates at least 600 ms after the
 * request. The isLoadding, isRefresh and isLoadMore flags, shared by all paths, decide whether
 * rows replace or extend the adapter.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.banner.BannerBean;
import com.dalrania.lightinquiry.bean.main.TabCommFragmentBean;
import com.dalrania.lightinquiry.bean.main.TableBean;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.rxBean.HomeObject_;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.main.MainHotQuestionRequest;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.response.main.HotQuestionResponse;
import com.dalrania.lightinquiry.net.retrofit.response.main.MyCarResponse;
import com.dalrania.lightinquiry.net.retrofit.response.main.TabComResponse;
import com.dalrania.lightinquiry.net.retrofit.response.main.VoteTabResponse;
import com.dalrania.lightinquiry.ui.aty.car.BrandSelectAty;
import com.dalrania.lightinquiry.ui.aty.car.MyCarCenter;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.BannerRefreshEvent;
import com.dalrania.lightinquiry.ui.event.LogoutEvent;
import com.dalrania.lightinquiry.ui.event.MainLoadingEvent;
import com.dalrania.lightinquiry.ui.event.RefreshDefaultCarEvent;
import com.dalrania.lightinquiry.ui.event.RefreshHomeFrgAskEvent;
import com.dalrania.lightinquiry.ui.event.RefreshMainPageItemEvent;
import com.dalrania.lightinquiry.ui.event.ShowTipEvent;
import com.dalrania.lightinquiry.ui.frg.adapter.MainCommFragAdapter;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.view.AnimListView;
import com.dalrania.lightinquiry.ui.view.listview.PullToRefreshListView;
import com.dalrania.lightinquiry.ui.widget.banner.BannerWidget;
import com.dalrania.lightinquiry.ui.widget.banner.FooterView;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.async.Log;
import com.dalrania.lightinquiry.utils.listviewanimations.appearance.ViewAnimator;
import com.dalrania.lightinquiry.utils.listviewanimations.appearance.simple.TopInAnimationAdapter;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * 主页各个TableItemFragment
 */
public class MainCommFragment extends BaseFragment implements PullToRefreshListView.OnRefreshListener {
    private static final String TAG = MainCommFragment.class.getSimpleName();
    /**
     * Tab kinds chosen by setTableBean and switched on by httpRequest, initLayout, updateListView
     * and refreshDefaultCar.
     */
    public static final int TYPE_HOT = 100;
    public static final int TYPE_MY_CAR = 101;
    public static final int TYPE_COMM = 111;
    private int type = TYPE_COMM;
    /**
     * Page size sent with every request.
     */
    private static final int NUM_PER_PAGE = 10;
    /**
     * Timings given to the list's ViewAnimator when the adapter is first built in updateListView.
     */
    private static final int DEFAULT_ANIMATION_DURATION_MILLIS = 500;
    private static final int DEFAULT_ANIMATION_DELAY_MILLIS = 300;
    private static final int INITIAL_DELAY_MILLIS = 150;
    /*当前页*/
    private int mCurPageNumber = 1;
    /**
     * Read only in initData, so the first setup requests fresh data once and never again from
     * there.
     */
    private boolean isNeedUpdateInResume = true;
    /*当前最后的页数*/
    int mCurFragPageEnd = 100;
    /**
     * Guards initViews and initLayout so views and the add-car layout are set up only once,
     * however often initData runs.
     */
    private boolean hadInitView = false;
    private boolean hadInitLayout = false;

    /**
     * Cached rows are shown at most once, on the first initData.
     */
    private boolean hadInitDataFromCache = false;
    /**
     * Stays true until the first initData finishes; onRealResume uses it to skip the login-change
     * request before setup.
     */
    private boolean isFirstInitData = true;
    TableBean mTableBean;
    private FooterView mFooterView;
    private BannerWidget mHeaderView;
    private TextView mAddCarTV;
    private AnimListView mListView;
    private boolean isShowHeaderView = false;
    private boolean isNeedListAnim = false;
    /**
     * Count of data rows up to the last visible one, refreshed on every scroll and compared with
     * the adapter count to detect the list end.
     */
    private int lastItem;

    /**
     * Login state seen at the previous onRealResume, used to spot a login or logout in between.
     */
    private boolean isLogin = false;

    /**
     * Uses "0" as the user ID when no account is stored, so the common-tab request always has an
     * ID parameter.
     */
    private static String getUserID() {
        Account account = Hawk.get(Config.Account);
        return account == null ? "0" : account.accountId;
    }

    /**
     * Built lazily by the first updateListView that gets a non-null list; until then there is no
     * adapter, scroll listener or refresh listener.
     */
    private TopInAnimationAdapter mAdapter;

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Resets the header and animation flags and then derives them from the bean's type string: "1"
     * is the hot tab with banner and row animation, "2" is the my-car tab, and anything else, as
     * well as a null bean, leaves the type unchanged or common.
     */
    public void setTableBean(TableBean mTableBean) {
        this.mTableBean = mTableBean;
        isShowHeaderView = false;
        isNeedListAnim = false;
        // With a null bean the type is left as it was, and httpRequest will not send anything
        // later.
        if (mTableBean != null)
            if ("1".equals(mTableBean.getType())) {
                setType(TYPE_HOT);
                isShowHeaderView = true;
                isNeedListAnim = true;
            } else if ("2".equals(mTableBean.getType())) {
                setType(TYPE_MY_CAR);
            } else {
                setType(TYPE_COMM);
            }
    }

    public void updateData() {
        refreshData();
    }

    /**
     * Restarts at page 1 and marks the result as a replacement for the whole list; it does nothing
     * while a request is still loading or waiting for its delayed update.
     */
    public void refreshData() {
        if (!isLoadding) {
            mCurPageNumber = 1;
            isRefresh = true;
            isLoadMore = false;
            httpRequest();
            Log.d(TAG, "refreshData......");
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    protected void onRealPause() {
    }

    /**
     * Scrolls back to the first row; the page check always passes because the page number starts
     * at 1 and only grows.
     */
    public void toTop() {
        if (mListView != null && mCurPageNumber >= 1) {
            mListView.setSelection(0);
        }
    }

    /**
     * Runs when the scroll listener sees the last data row while idle, and fetches the next page
     * into the existing rows.
     */
    private void addMoreData() {
        // isLoadding keeps a scroll-triggered load from starting while another request is running
        // or its rows wait for the delayed update.
        if (!isLoadding) {
            // The page number is incremented before the bound check. With pageNumEnd 3 on page 3
            // it becomes 4, which is over the end, so the footer is hidden and nothing is
            // requested.
            mCurPageNumber++;
            if (mCurPageNumber > mCurFragPageEnd) {
                if (mFooterView != null) {
                    mFooterView.setText("查看更多");
                    mFooterView.setVisibility(View.GONE);
                }
            } else {
                isRefresh = false;
                isLoadMore = true;
                httpRequest();
                if (mFooterView != null) {
                    mFooterView.setText("加载中...");
                    mFooterView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * True from httpRequest until updateListView runs or a fetch path finishes without rows;
     * refreshData and addMoreData do nothing while it is set.
     */
    boolean isLoadding;
    /**
     * isRefresh and isLoadMore tell updateListView whether to replace the rows or append them, and
     * only refresh results are written to the cache.
     */
    boolean isRefresh;
    /**
     * Start time of the current request, used by the response handlers to compute the delay before
     * they show rows.
     */
    long httpRequestTime;
    private boolean isLoadMore;

    /**
     * Marks loading, stamps the start time and sends the request for the tab type; with no table
     * bean it neither sends nor sets isLoadding.
     */
    private void httpRequest() {
        if (mTableBean != null) {
            isLoadding = true;
            httpRequestTime = System.currentTimeMillis();
            switch (type) {
                case TYPE_HOT:
                    /*热点精华*/
                    getHotTabHttpData();
                    break;
                case TYPE_MY_CAR:
                    /*我的车款*/
                    getMyCarTabHttpData();
                    break;
                default:
                    /*其他车友所聊的话题等*/
                    getCommTabHttpData();
                    break;
            }
        }
    }

    /**
     * Main-looper handler, so the delayed list updates run on the UI thread whatever thread the
     * response came on.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Minimum time in milliseconds between a request and the row update it produces.
     */
    private static final long MIN_UPDATE_TIME_SPLIT = 600l;

    /**
     * Fetches the my-car tab for the stored account. With no account or an empty ID it shows the
     * add-car prompt and clears the loading state without a request.
     */
    private void getMyCarTabHttpData() {
        if (getAccount() != null) {
            String userId = getAccount().accountId;
            if (TextUtils.isEmpty(userId)) {
                /*用户ID为空，显示为未添加车款...*/
                showAddCarLayout();
                isLoadding = false;
                dismissLoadding();
            } else {
                // Retrofit request for page mCurPageNumber of the tab type for this user; the
                // results come back through the subscriber below.
                ApiUtils.getObservableNoFilter(ApiUtils.createApi().getMainTableMyCarQuestion(NUM_PER_PAGE, mCurPageNumber, mTableBean.getType(), userId)).subscribe(new CommonApiUtils.SubscriberWrapper<MyCarResponse>() {
                    @Override
                    public void onNexts(MyCarResponse myCarResponse) {
                        // isLoadding stays true after a good response so that no other load can
                        // start before the delayed updateListView clears it; any other code clears
                        // it at once.
                        isLoadding = myCarResponse.code == 200 && myCarResponse.data.question != null;
                        dismissLoadding();
                        if (myCarResponse.code == 200) {
                            if (myCarResponse.data.question != null) {
                                // Saves the server's last page so that addMoreData and
                                // updateListView can stop paging.
                                mCurFragPageEnd = myCarResponse.data.question.pageNumEnd;
                                final List<TabCommFragmentBean> fbList = new ArrayList<>();
                                int index = 0;
                                for (MyCarResponse.DataEntity.QuestionEntity.PageDataEntity item : myCarResponse.data.question.pageData) {
                                    TabCommFragmentBean frfItem = new TabCommFragmentBean(item.createTime, item.questionImage, item.answerCount, item.answerContent, item.nickName, item.questionID, item.questionContent, item.headImgUrl, item.applaudCount, item.avatarUrl, item.car, item.gender, item.isCollect, item.show);
                                    if (index == 0 && isRefresh) {
                                        /*刷新时第一项显示用户的默认车款*/
                                        frfItem.carName = myCarResponse.data.car;
                                    }
                                    /*保存问题的收藏状态*/
                                    saveQuestionType(frfItem.getQuestionID(), frfItem.isCollect() ? MainCommFragAdapter.COLLECT : MainCommFragAdapter.CANCEL_COLLECT);
                                    fbList.add(frfItem);
                                    index++;
                                }
                                // Keeps the user's car visible when the server returns a car but
                                // no questions, so the list is not empty; this applies on
                                // load-more pages too.
                                if (fbList.size() == 0 && !TextUtils.isEmpty(myCarResponse.data.car)) {
                                    /*没有话题时，添加一个只带车款的空项..*/
                                    TabCommFragmentBean tabCommFragmentBean = new TabCommFragmentBean();
                                    tabCommFragmentBean.carName = myCarResponse.data.car;
                                    fbList.add(tabCommFragmentBean);
                                }
                                // Delay that pads the update to 600 ms after the request. A
                                // response after 250 ms waits 350 ms more; one after 800 ms is
                                // posted with no delay.
                                long timeSplit = System.currentTimeMillis() - httpRequestTime;
                                long timeDelayed = 0;
                                if (timeSplit < MIN_UPDATE_TIME_SPLIT) {
                                    timeDelayed = MIN_UPDATE_TIME_SPLIT - timeSplit;
                                }
                                mHandler.postDelayed(() -> onMyCarListReady(fbList), timeDelayed);
                            }
                        } else if (myCarResponse.code == 410) {
                            // Code 410 shows the add-car prompt and clears this tab's cached rows,
                            // so a later start shows no old questions.
                            showAddCarLayout();
                            Hawk.put(mTableBean.getName(), null);
                        }
                    }

                    // Runs on the main looper after the delay and always treats the rows as
                    // network data, so a refresh also rewrites the cache.
                    void onMyCarListReady(List<TabCommFragmentBean> fbList) {
                        updateListView(fbList, true);
                    }

                    // On a network error only the loading state and the pull-to-refresh header are
                    // reset; the rows already shown stay.
                    @Override
                    public void onRetrofitError(RetrofitError e) {
                        isLoadding = false;
                        dismissLoadding();
                    }
                });
            }
        } else {
            showAddCarLayout();
            isLoadding = false;
            dismissLoadding();
        }
    }

    /**
     * Stores a question's collect state in Hawk under its question ID, as
     * MainCommFragAdapter.COLLECT or CANCEL_COLLECT.
     */
    final void saveQuestionType(String questionID, int type) {
        Hawk.put(questionID, type);
    }

    /**
     * Builds the hot-tab request with page size, tab type and page number, and sends its result to
     * onHotTabResponse.
     */
    private void getHotTabHttpData() {
        MainHotQuestionRequest mainHotQuestionRequest = new MainHotQuestionRequest(NUM_PER_PAGE, mTableBean.getType(), mCurPageNumber);
        mainHotQuestionRequest.setParameter(new MainHotQuestionRequest.HotReq()).setLog(true);
        mainHotQuestionRequest.setCallbacks((error, result) -> onHotTabResponse(error, result));
    }

    /**
     * Parses the raw result string and, on code 200, records the last page and posts the rows
     * after the padding delay; the error argument is not read.
     */
    final void onHotTabResponse(VolleyError error, String result) {
        dismissLoadding();
        final HotQuestionResponse mainHotQuestionResponse = new HotQuestionResponse(result);
        // As on the my-car path, a good response keeps isLoadding set until the delayed update
        // runs.
        isLoadding = mainHotQuestionResponse.code == 200;
        if (mainHotQuestionResponse.code == 200) {
            mCurFragPageEnd = mainHotQuestionResponse.data.pageNumEnd;

            // Same padding as the other paths: total time from request to update is at least
            // MIN_UPDATE_TIME_SPLIT.
            long timeSplit = System.currentTimeMillis() - httpRequestTime;
            long timeDelayed = 0;
            if (timeSplit < MIN_UPDATE_TIME_SPLIT) {
                timeDelayed = MIN_UPDATE_TIME_SPLIT - timeSplit;
            }
            mHandler.postDelayed(() -> onHotQuestionDelayed(mainHotQuestionResponse), timeDelayed);
        }
    }

    final void onHotQuestionDelayed(HotQuestionResponse mainHotQuestionResponse) {
        updateListView(mainHotQuestionResponse.data.pageData.list, true);
    }

    /**
     * A common tab whose name contains "话题" uses the same request type as the hot tab but parses a
     * VoteTabResponse; every other tab uses the Retrofit tab-question call with getUserID.
     */
    private void getCommTabHttpData() {
        if (!TextUtils.isEmpty(mTableBean.getName()) && mTableBean.getName().contains("话题")) {
            MainHotQuestionRequest mainHotQuestionRequest = new MainHotQuestionRequest(NUM_PER_PAGE, mTableBean.getType(), mCurPageNumber);
            mainHotQuestionRequest.setParameter(new MainHotQuestionRequest.HotReq()).setLog(true);
            mainHotQuestionRequest.setCallbacks((error, result) -> onCommTabResponse(error, result));
        } else {
            ApiUtils.getObservableNoFilter(ApiUtils.createApi().getMainTableTabQuestion(NUM_PER_PAGE, mCurPageNumber, mTableBean.getType(), getUserID())).subscribe(new CommonApiUtils.SubscriberWrapper<TabComResponse>() {
                @Override
                public void onNexts(TabComResponse tabComResponse) {
                    // Loading stays set only when the response has code 200 and a page list, which
                    // is also the only case that produces rows.
                    isLoadding = tabComResponse.code == 200 && tabComResponse.data.question.pageData != null;
                    dismissLoadding();
                    if (tabComResponse.code == 200 && tabComResponse.data.question.pageData != null) {
                        mCurFragPageEnd = tabComResponse.data.question.pageNumEnd;
                        final List<TabCommFragmentBean> fbList = new ArrayList<>();
                        // Unlike the my-car path, no row gets the default car name and an empty
                        // page gives an empty list.
                        for (MyCarResponse.DataEntity.QuestionEntity.PageDataEntity item : tabComResponse.data.question.pageData) {
                            TabCommFragmentBean frfItem = new TabCommFragmentBean(item.createTime, item.questionImage, item.answerCount, item.answerContent, item.nickName, item.questionID, item.questionContent, item.headImgUrl, item.applaudCount, item.avatarUrl, item.car, item.gender, item.isCollect, item.show);
                            fbList.add(frfItem);
                            saveQuestionType(frfItem.getQuestionID(), frfItem.isCollect() ? MainCommFragAdapter.COLLECT : MainCommFragAdapter.CANCEL_COLLECT);
                        }

                        // Padding delay, computed as on the other fetch paths.
                        long timeSplit = System.currentTimeMillis() - httpRequestTime;
                        long timeDelayed = 0;
                        if (timeSplit < MIN_UPDATE_TIME_SPLIT) {
                            timeDelayed = MIN_UPDATE_TIME_SPLIT - timeSplit;
                        }
                        mHandler.postDelayed(() -> onTabListReady(fbList), timeDelayed);
                    }
                }

                // Delayed on the main looper and passed as network data, so a page-1 refresh
                // replaces the cache for this tab name.
                void onTabListReady(List<TabCommFragmentBean> fbList) {
                    updateListView(fbList, true);
                }

                @Override
                public void onRetrofitError(RetrofitError e) {
                    // Clears the refresh header and the loading flag so the next refresh or scroll
                    // can send again.
                    dismissLoadding();
                    isLoadding = false;
                }
            });
        }
    }

    final void onCommTabResponse(VolleyError error, String result) {
        dismissLoadding();
        // The topic response is parsed from the raw string, whatever the error argument holds.
        final VoteTabResponse mainHotQuestionResponse = new VoteTabResponse(result);
        isLoadding = mainHotQuestionResponse.code == 200;
        if (mainHotQuestionResponse.code == 200) {
            mCurFragPageEnd = mainHotQuestionResponse.data.pageNumEnd;

            long timeSplit = System.currentTimeMillis() - httpRequestTime;
            long timeDelayed = 0;
            if (timeSplit < MIN_UPDATE_TIME_SPLIT) {
                timeDelayed = MIN_UPDATE_TIME_SPLIT - timeSplit;
            }
            mHandler.postDelayed(() -> onVoteTabDelayed(mainHotQuestionResponse), timeDelayed);
        }
    }

    /**
     * Shows the parsed topic rows as network data once the padding delay has passed.
     */
    final void onVoteTabDelayed(VoteTabResponse mainHotQuestionResponse) {
        updateListView(mainHotQuestionResponse.data.pageData.list, true);
    }

    /**
     * Tells the listener the tab is gone so it can pair this with the onShow sent from onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach...title = " + (mTableBean == null ? "null" : mTableBean.getName()));
        if (mOnShowListener != null) {
            mOnShowListener.onHide();
        }
    }

    /**
     * Calls showLoadding, which does nothing, then tells the listener the tab is shown.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach...title = " + (mTableBean == null ? "null" : mTableBean.getName()));
        showLoadding();
        if (mOnShowListener != null) {
            mOnShowListener.onShow();
        }
    }

    private void showLoadding() {
    }

    /**
     * Called whenever a response or a skip path ends: it posts MainLoadingEvent on the bus and
     * closes the pull-to-refresh header.
     */
    final void dismissLoadding() {
        BusProvider.getInstance().post(new MainLoadingEvent());
        refreshComplete();
    }

    /**
     * Posts ShowTipEvent only for a refresh started by a pull, which onRefresh flags, and clears
     * the flag so the tip shows once for each pull.
     */
    private void refreshComplete() {
        mListView.onRefreshComplete();
        if (needShowTipAnim) {
            BusProvider.getInstance().post(new ShowTipEvent());
            needShowTipAnim = false;
        }
    }

    /**
     * Applies a page of rows: it clears loading, hides the footer on the last page, caches network
     * page-1 results, builds the adapter and listeners on first use, and then replaces or appends
     * rows. A null list, or no table bean, only hides the footer.
     */
    final void updateListView(List<TabCommFragmentBean> fbList, boolean isFromNet) {
        isLoadding = false;
        if (fbList != null && mTableBean != null) {

            // Hides the footer once the current page reaches the last page. With pageNumEnd 2 this
            // happens when page 2 arrives.
            if (mCurFragPageEnd <= mCurPageNumber) {
                if (mFooterView != null) {
                    mFooterView.setText("查看更多");
                    mFooterView.setVisibility(View.GONE);
                }
            }
            // Only network results for a refresh are cached, so the cache under the tab name holds
            // the newest first page and never load-more rows.
            if (isFromNet && isRefresh) {
                /*保存列表数据*/
                Hawk.put(mTableBean.getName(), fbList);
            }
            Log.d(TAG, "updateListView...title = " + (mTableBean == null ? "null" : mTableBean.getName()) + ", fbList.size = " + fbList.size() + ", isRefresh = " + isRefresh);
            // The adapter is wrapped in a TopInAnimationAdapter so rows can slide in; it is built
            // once and reused for every later page.
            if (mAdapter == null) {
                mAdapter = new TopInAnimationAdapter(new MainCommFragAdapter(getActivity()));
                mAdapter.setAbsListView(mListView);
                ViewAnimator viewAnimator = mAdapter.getViewAnimator();
                if (viewAnimator != null) {
                    viewAnimator.setAnimationDurationMillis(DEFAULT_ANIMATION_DURATION_MILLIS);
                    viewAnimator.setAnimationDelayMillis(DEFAULT_ANIMATION_DELAY_MILLIS);
                    viewAnimator.setInitialDelayMillis(INITIAL_DELAY_MILLIS);
                }
                mListView.setAdapter(mAdapter);
                // Pull-to-refresh and scroll paging are enabled only here, so they start working
                // after the first non-null list arrives.
                mListView.setOnRefreshListener(MainCommFragment.this);
                mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        ViewAnimator viewAnimator1 = mAdapter.getViewAnimator();
                        if (viewAnimator1 != null) {
                            viewAnimator1.disableAnimations();
                        }
                        // Loads more only when the scroll stops with the last data row visible.
                        // For example, 10 rows and lastItem 10 fetch the next page.
                        if (lastItem == mAdapter.getDecoratedBaseAdapter().getCount() && scrollState == SCROLL_STATE_IDLE) {
                            addMoreData();
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Removes header and footer views from the visible range. For first 5,
                        // visible 7, one banner header and one footer, lastItem is 10.
                        lastItem = firstVisibleItem + visibleItemCount - mListView.getHeaderViewsCount() - mListView.getFooterViewsCount();
                    }
                });
            }
            ViewAnimator viewAnimator = mAdapter.getViewAnimator();
            if (viewAnimator != null) {
                // Row animation runs only for tabs that set isNeedListAnim, which is the hot tab,
                // and any scroll state change turns it off again.
                if (isNeedListAnim) {
                    viewAnimator.enableAnimations();
                } else {
                    viewAnimator.disableAnimations();
                }
            }
            if (mAdapter.getDecoratedBaseAdapter() instanceof MainCommFragAdapter) {
                // With neither flag set the rows are ignored; refreshData, initCacheData and
                // addMoreData each set one of them before loading.
                if (isRefresh) {
                    ((MainCommFragAdapter) mAdapter.getDecoratedBaseAdapter()).update(fbList);
                } else if (isLoadMore) {
                    ((MainCommFragAdapter) mAdapter.getDecoratedBaseAdapter()).addMore(fbList);
                }
            }
            // Any row, including the car-only row, swaps the add-car prompt back to the list on
            // the my-car tab.
            if (type == TYPE_MY_CAR && fbList.size() > 0) {
                hideAddCarLayout();
            }
            if (mFooterView != null) {
                mFooterView.setText("查看更多");
            }
        } else {
            // Nothing to show: the footer is hidden so no "load more" text stays on screen.
            if (mFooterView != null) {
                mFooterView.setText("查看更多");
                mFooterView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated...title = " + (mTableBean == null ? "null" : mTableBean.getName()));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume...title = " + (mTableBean == null ? "null" : mTableBean.getName()));
        // Closes any refresh header left open when the fragment comes back.
        checkListViewHeadState();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_main_comment;
    }

    /**
     * Builds views and layout once, then on the first call shows cached rows and starts the first
     * network refresh; later calls only repeat the guarded setup.
     */
    @Override
    protected void initData(View view) {
        Log.d(TAG, "initData...title = " + (mTableBean == null ? "null" : mTableBean.getName()) + ", isVisible() = " + isVisible());
        initViews(view);
        initLayout();
        // The cache must load before updateData so that network rows replace the cached ones and
        // not the other way round.
        if (isFirstInitData) {
            initCacheData();
            if (isNeedUpdateInResume) {
                updateData();
                isNeedUpdateInResume = false;
            }
            isFirstInitData = false;
        }
    }

    /**
     * Reacts to login changes between resumes: a change after the first setup re-sends the current
     * request, and a tab of type "2" is refreshed whenever the previous state was logged in.
     */
    @Override
    protected void onRealResume() {
        super.onRealResume();
        Log.d(TAG, "onRealResume...title = " + (mTableBean == null ? "null" : mTableBean.getName()) + ", isFirstInitData = " + isFirstInitData);
        // Compares the previous and current login states, so logging in and logging out both
        // trigger one request.
        if (isLogin != getAccount().loginState) {
            if (!isFirstInitData) {
                Log.d(TAG, "onRealResume...title = " + (mTableBean == null ? "null" : mTableBean.getName()) + ", login state had changed");
                httpRequest();
            }
        }
        // Uses the state from the previous resume, because isLogin is updated only at the end of
        // this method.
        if (isLogin) {
            if (mTableBean != null && "2".equals(mTableBean.getType())) {
                /*已经登陆成功，需要刷新数据*/
                refreshData();
            }
        }
        isLogin = getAccount().loginState;
    }

    /**
     * Shows the rows cached under the tab name, marked as a refresh so they replace the list; a
     * missing cache leaves the adapter unbuilt until network data arrives.
     */
    private void initCacheData() {
        if (!hadInitDataFromCache) {
            isRefresh = true;
            List<TabCommFragmentBean> fbList = Hawk.get(mTableBean.getName());
            updateListView(fbList, false);
            hadInitDataFromCache = true;
        }
    }

    /**
     * On the my-car tab the add-car prompt shows first; updateListView hides it once any row
     * arrives.
     */
    private void initLayout() {
        if (!hadInitLayout) {
            hadInitLayout = true;
            switch (type) {
                case TYPE_MY_CAR:
                    /*我的车款*/
                    showAddCarLayout();
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged...title = " + (mTableBean == null ? "null" : mTableBean.getName()) + "hidden = " + hidden);
    }

    /**
     * Only closes the pull-to-refresh header; it does not change the rows.
     */
    private void checkListViewHeadState() {
        if (mListView != null) {

            mListView.onRefreshComplete();
        }
    }

    /**
     * Finds the list, creates the banner header for the hot tab and the fixed 40 dp footer, and
     * connects the add-car button; a null view or a second call does nothing.
     */
    private void initViews(View view) {
        if (view != null && !hadInitView) {
            mListView = (AnimListView) view.findViewById(R.id.anim_listview);
            if (isShowHeaderView) {
                mHeaderView = new BannerWidget(mContext);
                // The banner starts hidden and detached; updateBanner adds it as a list header
                // only when the cached home data holds banners.
                mHeaderView.setVisibility(View.GONE);
                HomeObject_ homeObjects = Hawk.get(Config.homeDataList_);
                List<BannerBean> bannerList = null;
                if (homeObjects != null) {
                    bannerList = homeObjects.bannerList;
                }
                updateBanner(bannerList);
            } else {
                mHeaderView = null;
            }

            mFooterView = new FooterView(mContext);
            mFooterView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 40.0f)));
            mFooterView.setText("查看更多");
            mFooterView.setGravity(Gravity.CENTER);
            // The footer is added once here and only shown or hidden afterwards, so onScroll
            // always subtracts one footer.
            mListView.addFooterView(mFooterView);
            mAddCarTV = (TextView) view.findViewById(R.id.no_car_add_car_tv);
            mAddCarTV.setOnClickListener(v -> onAddCarClick(v));
            hadInitView = true;
        }
    }

    /**
     * Opens the garage when a default car is stored in Hawk, otherwise the brand picker for adding
     * a car.
     */
    final void onAddCarClick(View v) {
        if (Hawk.get(Config.defaultCarForNew) != null) {
            /*我的车库*/
            MyCarCenter.startAty(getActivity(), MyCarCenter.class);
        } else {
            /*添加车型*/
            BrandSelectAty.addCar(getActivity());
        }
    }

    /**
     * Shows the banner header for a non-empty list and removes it for a null or empty one. The
     * visibility check keeps it from being added or removed twice. initBanner gets the list in
     * both cases.
     */
    public void updateBanner(List<BannerBean> bannerList) {
        if (mHeaderView != null) {
            if (bannerList == null || bannerList.size() == 0) {
                /*无轮播数据，隐藏轮播*/
                if (mHeaderView.getVisibility() != View.GONE) {
                    mHeaderView.setVisibility(View.GONE);
                    mListView.removeHeaderView(mHeaderView);
                }
            } else {
                /*显示轮播*/
                if (mHeaderView.getVisibility() != View.VISIBLE) {
                    mHeaderView.setVisibility(View.VISIBLE);
                    mListView.addHeaderView(mHeaderView);
                }
            }
            mHeaderView.initBanner(bannerList);
        }
    }

    /**
     * pauseBanner and resumeBanner do nothing on tabs without a banner.
     */
    public void pauseBanner() {
        if (mHeaderView != null) {
            mHeaderView.pause();
        }
    }

    public void resumeBanner() {
        if (mHeaderView != null) {
            mHeaderView.resume();
        }
    }

    /**
     * Swaps the list for the add-car prompt; hideAddCarLayout below does the reverse, and both
     * accept null views before initViews.
     */
    public void showAddCarLayout() {
        if (mListView != null) {
            if (mListView.getVisibility() != View.GONE) {
                mListView.setVisibility(View.GONE);
            }
        }
        if (mAddCarTV != null) {
            if (mAddCarTV.getVisibility() != View.VISIBLE) {
                mAddCarTV.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideAddCarLayout() {
        if (mListView != null) {
            if (mListView.getVisibility() != View.VISIBLE) {
                mListView.setVisibility(View.VISIBLE);
            }
        }
        if (mAddCarTV != null) {
            if (mAddCarTV.getVisibility() != View.GONE) {
                mAddCarTV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives callers the list view, which is null until initViews has run.
     */
    public ListView getListView() {
        return mListView;
    }

    private OnShowListener mOnShowListener;

    public void setOnShowListener(OnShowListener listener) {
        this.mOnShowListener = listener;
    }

    /**
     * Set by a pull-to-refresh and cleared when its refresh completes, so only pulled refreshes
     * show the tip.
     */
    private boolean needShowTipAnim = false;

    /**
     * Bus request from elsewhere to reload this tab from page 1.
     */
    @Subscribe
    public void requestData(RefreshHomeFrgAskEvent event) {
        updateData();
    }

    /**
     * A changed default car reloads only the my-car tab.
     */
    @Subscribe
    public void refreshDefaultCar(RefreshDefaultCarEvent event) {
        if (type == TYPE_MY_CAR) {
            updateData();
        }
    }

    /**
     * Logout reloads every tab, so user-specific rows are replaced.
     */
    @Subscribe
    public void refreshDefaultCar(LogoutEvent event) {
        updateData();
    }

    /**
     * Updates one row in place from the question ID, position and add flag carried by the event;
     * nothing happens before the adapter exists.
     */
    @Subscribe
    public void refreshItemClick(RefreshMainPageItemEvent event) {
        if (mAdapter != null && mAdapter.getDecoratedBaseAdapter() instanceof MainCommFragAdapter) {
            if (event != null) {
                ((MainCommFragAdapter) mAdapter.getDecoratedBaseAdapter()).updateItem(event.questionID, event.position, event.add);
            }
        }
    }

    /**
     * Called by the list on a pull: it flags the tip, reloads page 1 and, on the banner tab, asks
     * for fresh banners over the bus.
     */
    @Override
    public void onRefresh() {
        needShowTipAnim = true;
        refreshData();
        if (isShowHeaderView) {
            refreshHeaderView();
        }
    }

    public boolean isShowHeaderView() {
        return isShowHeaderView;
    }

    private void refreshHeaderView() {
        BusProvider.getInstance().post(new BannerRefreshEvent());
    }

    /**
     * Notified from onAttach and onDetach.
     */
    public interface OnShowListener {
        void onShow();

        void onHide();
    }

}
