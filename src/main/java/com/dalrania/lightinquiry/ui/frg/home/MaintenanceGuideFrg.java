/*
 * Lists maintenance guide articles in a pull-to-refresh, paged recycler and filters them locally
 * by the text in a search box. On start it shows the list cached in Hawk, then requests page one.
 * A refresh replaces both the cache and mBeans, the base list used for search, while load-more
 * appends later pages. Typing filters mBeans into the adapter, and setStatus swaps the list for a
 * tip text whenever the adapter is empty. Scroll events slide the expert entry out of view and
 * back, and tapping it opens the ask screen through the login check.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.MaintenanceGuide;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.MaintenanceRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.home.MaintenanceGuideAdapter;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty;
import com.dalrania.lightinquiry.ui.aty.home.ScrollListenerMainWrapper;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.ResultlistScrollUpEvent;
import com.dalrania.lightinquiry.ui.event.ResultlistScrollUpMainEvent;
import com.dalrania.lightinquiry.ui.utils.TextWatcher;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceGuideFrg extends BaseRecycleViewFragment<MaintenanceGuideAdapter> {

    @InjectView(R.id.mEditetext)
    EditText mEditetext;

    @InjectView(R.id.recycleView)
    SuperRecyclerView recycleView;

    @InjectView(R.id.entry_expert)
    FrameLayout entryExpert;

    @InjectView(R.id.textImage)
    TextView mTextImage;

    /**
     * Tip texts for setStatus: EMPTY when nothing is loaded, SEARCH_NONE when a search matches
     * nothing, NET_ERROR when the list is empty and checkNet finds no network.
     */
    public final static String EMPTY = "咦，这里是空的";
    public final static String SEARCH_NONE = "搜索无结果";
    public final static String NET_ERROR = "网络无连接";

    @InjectView(R.id.onKeyAsk)
    TextView onKeyAsk;

    @Override
    @Nullable
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected MaintenanceGuideAdapter getAdapter() {
        return new MaintenanceGuideAdapter(mContext);
    }

    @Override
    protected int getRefreshConfig() {
        return 2;
    }

    @Override
    protected void onRefreshing() {
        getData(true);

    }

    @Override
    protected void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The page is advanced before the request is sent and stepped back if the request fails,
        // so a failed page is requested again by the next load-more.
        loadPage += 1;
        getData(false);
    }

    @Override
    protected void onRealPause() {
    }

    /**
     * Number of the last requested page. Each refresh resets it to 1, and each load-more moves it
     * one page ahead.
     */
    private int loadPage = 1;

    @Override
    protected int setLayout() {
        return R.layout.frg_home_maintenance;
    }

    @Override
    protected void initData(View view) {
        BaseActivity.setButtonTheme(onKeyAsk);
        recycleView.getRecyclerView().addOnScrollListener(new ScrollListenerMainWrapper());
        // The cached list is shown before the request, so the screen is filled while page one
        // loads. getData(true) then replaces it.
        loadCache();
        getData(true);
        mEditetext.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text decides what happens. Any non-blank text filters the list.
                // Blank text hides the keyboard and puts the full mBeans list back.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    searchForReload(s.toString().trim());
                } else {
                    SystemTool.hideKeyboardSafe(mContext);
                    mAdapter.reSetDatas(mBeans);
                    setStatus(mAdapter.getItemCount() == 0, !SystemTool.checkNet(mContext) ? NET_ERROR : EMPTY);
                }
            }
        });
    }

    private void searchForReload(String keyword) {
        // When mBeans is null or empty, nothing happens and the list on screen stays as it is.
        if (mBeans != null && mBeans.size() > 0) {
            List<MaintenanceGuide> searchResultBeans = new ArrayList<>();
            for (MaintenanceGuide selectBean : mBeans) {
                // Only mBeans is searched, and it holds the cache or the first page, never rows
                // appended by load-more. Matching is a case-sensitive substring test, so keyword
                // "oil" matches "Change oil" but not "OIL". The contains check keeps an equal bean
                // from being listed twice.
                if (selectBean.content.contains(keyword) && !searchResultBeans.contains(selectBean)) {
                    searchResultBeans.add(selectBean);
                }
            }
            mAdapter.reSetDatas(searchResultBeans);
            setStatus(mAdapter.getItemCount() == 0, SEARCH_NONE);
        }
    }

    @OnClick({R.id.entry_expert})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.entry_expert:
                // Opening FreeAskAty is wrapped in an After and handed to doSomethingAfterLogin
                // together with this fragment's mClass.
                doSomethingAfterLogin(mContext, null, new After() {
                    @Override
                    public void run() {
                        FreeAskAty.startAty(mContext, FreeAskAty.class);
                    }
                }, mClass);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent event) {
        // Otto delivers login status changes here. They are passed on to the base handler along
        // with mClass.
        super.onLoginStatusUpdateUse(event, mClass);
    }

    @Subscribe
    public void onResultlistScrollUp(ResultlistScrollUpMainEvent event) {
        // On the scroll-up state, the entry slides down by its own height over 600 ms, out of
        // view. Any other state slides it back to 0. The event's up and down flags are set to
        // record which animation was started.
        if (event.getState() == ResultlistScrollUpEvent.STATE_SCROLL_UP) {
            entryExpert.animate().translationY(entryExpert.getHeight())
                    .setDuration(600).setInterpolator(new DecelerateInterpolator()).start();
            event.setIsUpAnimator(true);
            event.setIsDownAnimator(false);
        } else {
            entryExpert.animate().translationY(0f)
                    .setDuration(600).setInterpolator(new DecelerateInterpolator()).start();
            event.setIsDownAnimator(true);
            event.setIsUpAnimator(false);
        }
    }

    /**
     * Unfiltered list from the last successful refresh or from the cache. It is the source for
     * search and for restoring the list when the box is cleared.
     */
    public List<MaintenanceGuide> mBeans;

    private void getData(final boolean refresh) {
        if (refresh) {
            // A refresh always starts again from page 1, dropping any load-more progress.
            loadPage = 1;
        }
        MaintenanceRequest request = new MaintenanceRequest();
        request.bind(this).setParam(new MaintenanceRequest.MaintenanceReq(loadPage)).setCallBack(new NetSetter.NetCallback<MaintenanceRequest.MaintenanceRes>() {
            @Override
            public void onCompleted(VolleyError error, MaintenanceRequest.MaintenanceRes response) {
                if (response != null) {
                    if (response.code == 200) {
                        List<MaintenanceGuide> beans = new ArrayList<MaintenanceGuide>();
                        // A later page keeps only the rows that match the search text in the box.
                        String keyword = mEditetext != null ? mEditetext.getText().toString().trim() : "";
                        for (MaintenanceRequest.MaintenanceRes.DataEntity.PageDataEntity data : response.data.pageData) {
                            MaintenanceGuide bean = new MaintenanceGuide(data.thumbnail, data.knowledgeTitle, data.createTime, data.knowledgeID);
                            // A refresh keeps every row because that list becomes mBeans, the
                            // unfiltered base. Only appended pages are filtered.
                            if (refresh || TextUtils.isEmpty(keyword) || bean.content.contains(keyword)) {
                                beans.add(bean);
                            }
                        }
                        if (refresh) {
                            // The refreshed page is written to Hawk under Config.guideList, which
                            // loadCache reads on the next start.
                            Hawk.put(Config.guideList, beans);
                            mBeans = beans;
                            mAdapter.reSetDatas(beans);
                        } else {
                            mAdapter.addDatas(beans);
                        }
                    }

                }
                // For example, load-more raises loadPage from 2 to 3. If page 3 comes back null or
                // not 200, it drops back to 2. A refresh needs no step back because it always uses
                // page 1.
                if (!refresh && (response == null || response.code != 200)) {
                    loadPage -= 1;
                }
                // Runs for every response, whether it succeeded or failed. NET_ERROR is chosen
                // over EMPTY only when checkNet reports no network.
                setStatus(mAdapter.getItemCount() == 0, !SystemTool.checkNet(mContext) ? NET_ERROR : EMPTY);
            }
        });
    }

    private void setStatus(boolean isShowTipImage, String text) {
        // These views are null after the injector's reset, so a callback that arrives late changes
        // nothing.
        if (recycleView != null && mTextImage != null) {
            recycleView.setVisibility(isShowTipImage ? View.GONE : View.VISIBLE);
            mTextImage.setVisibility(isShowTipImage ? View.VISIBLE : View.GONE);
            // The text is set only while the tip is visible, so a hidden tip keeps its old text.
            if (mTextImage.getVisibility() == View.VISIBLE) {
                mTextImage.setText(text);
            }
        }
    }

    private void loadCache() {
        // The cast expects an ArrayList, which is what getData stores. An empty cached list is
        // ignored, so mBeans and the adapter keep their state.
        ArrayList<MaintenanceGuide> cacheLists = (ArrayList<MaintenanceGuide>) Hawk.get(Config.guideList);
        if (cacheLists != null && cacheLists.size() > 0) {
            mBeans = cacheLists;
            mAdapter.reSetDatas(cacheLists);
        }
    }

}
