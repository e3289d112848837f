/*
 * Shows a paged list of common problems, filters it locally by the text in the search box, and
 * opens the free-ask screen from a floating entry. On start it shows the list cached through Hawk
 * under Config.commonProblemList, then requests page 1. A refresh replaces both the cache and the
 * master list mBeans, while a load-more appends filtered rows to the adapter only. Typing filters
 * mBeans into the adapter, and clearing the box brings mBeans back. Scroll events from the bus
 * slide the entry button down or back up.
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
import com.dalrania.lightinquiry.bean.normalBean.CommonProblemGuide;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.CommonProblemRequest;
import com.dalrania.lightinquiry.ui.adapter.home.CommonProblemAdapter;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty;
import com.dalrania.lightinquiry.ui.aty.home.ScrollListenerCommonWrapper;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.ResultlistScrollUpCommonEvent;
import com.dalrania.lightinquiry.ui.event.ResultlistScrollUpEvent;
import com.dalrania.lightinquiry.ui.utils.TextWatcher;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题Fragment
 */
public class CommonProblemFrg extends BaseRecycleViewFragment<CommonProblemAdapter> {
    /**
     * Tip texts given to setStatus: a search with no matches, an empty list, and no network.
     */
    public final static String SEARCH_NONE = "搜索无结果";
    public final static String EMPTY = "咦，这里是空的";
    public final static String NET_ERROR = "网络无连接";

    @InjectView(R.id.mEditetext)
    EditText mEditetext;//搜索框
    @InjectView(R.id.recycleView)
    SuperRecyclerView recycleView;
    @InjectView(R.id.entry_expert)
    FrameLayout entryExpert;
    @InjectView(R.id.textImage)
    TextView mTextImage;
    @InjectView(R.id.onKeyAsk)
    TextView onKeyAsk;
    /**
     * Master list that text filtering works from. It is set by the cache and by each refresh but
     * not by loaded pages, so a search covers only page 1 or the cached list.
     */
    private List<CommonProblemGuide> mBeans;
    /**
     * Page of the last request. It is reset to 1 on refresh, raised by onLoadMore, and lowered
     * back after a failed load-more.
     */
    private int loadPage = 1;

    @Nullable
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected CommonProblemAdapter getAdapter() {
        return new CommonProblemAdapter(mContext);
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
        loadPage += 1;
        getData(false);
    }

    @Override
    protected int setLayout() {
        return R.layout.frg_home_conmonproble;
    }

    @Override
    protected void initData(View view) {
        BaseActivity.setButtonTheme(onKeyAsk);
        //监听上拉、下拉事件
        recycleView.getRecyclerView().addOnScrollListener(new ScrollListenerCommonWrapper());
        // The cache is shown first so the list has rows while page 1 is being fetched;
        // getData(true) then replaces them.
        loadCache();
        getData(true);
        mEditetext.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A non-blank trimmed text filters mBeans. A blank one hides the keyboard,
                // restores the full mBeans list, and shows the empty or network tip if that list
                // has no rows.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    searchForReload(s.toString().trim());
                } else {
                    SystemTool.hideKeyboardSafe(mContext);
                    mAdapter.reSetDatas(mBeans);
                    setStatus(mAdapter.getItemCount() == 0, SystemTool.checkNet(mContext) ? EMPTY : NET_ERROR);
                }
            }
        });
    }

    /**
     * 按内容筛选缓存的问题并刷新列表
     */
    private void searchForReload(String text) {
        // With no master list nothing changes, so the adapter keeps what it showed. Matching is a
        // case-sensitive substring test on content: "oil" keeps "Engine oil" but not "OIL change".
        if (null != mBeans && mBeans.size() > 0) {
            List<CommonProblemGuide> datas = new ArrayList<CommonProblemGuide>();
            for (CommonProblemGuide selectBean : mBeans) {
                if (selectBean.content.contains(text)) {
                    // Skips a row equal to one already kept, so duplicates in mBeans appear once.
                    if (!datas.contains(selectBean)) {
                        datas.add(selectBean);
                    }
                }
            }
            mAdapter.reSetDatas(datas);
            setStatus(mAdapter.getItemCount() == 0, SEARCH_NONE);
        }
    }

    @OnClick(R.id.entry_expert)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.entry_expert:
                // Opening FreeAskAty is handed to doSomethingAfterLogin as a callback, together
                // with mClass, instead of being started directly.
                doSomethingAfterLogin(mContext, null, () -> FreeAskAty.startAty(mContext, FreeAskAty.class), mClass);
                break;
        }
    }

    /**
     * 根据列表滑动方向执行入口按钮的伸缩动画
     */
    @Subscribe
    public void onResultlistScrollUp(ResultlistScrollUpCommonEvent event) {
        // Scrolling up moves the entry down by its own height over 600 ms; any other state moves
        // it back to 0. The event's two flags record which animation ran.
        if (event.getState() == ResultlistScrollUpEvent.STATE_SCROLL_UP) {//上滑
            entryExpert.animate().translationY(entryExpert.getHeight()).setDuration(600).setInterpolator(new DecelerateInterpolator()).start();
            event.setIsUpAnimator(true);
            event.setIsDownAnimator(false);
        } else {//下滑
            entryExpert.animate().translationY(0).setDuration(600).setInterpolator(new DecelerateInterpolator()).start();
            event.setIsDownAnimator(true);
            event.setIsUpAnimator(false);
        }
    }

    /**
     * @param isRefreshing true为刷新，false为加载
     */
    private void getData(final boolean isRefreshing) {
        // A refresh always asks for page 1; a load-more uses the page that onLoadMore has already
        // raised.
        if (isRefreshing) {
            loadPage = 1;
        }

        CommonProblemRequest request = new CommonProblemRequest();

        request
                .bind(this)
                .setParam(new CommonProblemRequest.CommonProblemReq(loadPage))
                .setCallBack((volleyError, commonProblemRes) -> {
                    if (null != commonProblemRes && commonProblemRes.code == 200) {
                        List<CommonProblemGuide> beans = new ArrayList<CommonProblemGuide>();
                        // A loaded page keeps only the rows that match the search text in the box.
                        String text = mEditetext.getText().toString().trim();
                        for (CommonProblemRequest.CommonProblemRes.DataEntity.PageDataEntity entity : commonProblemRes.data.pageData) {
                            CommonProblemGuide guide = new CommonProblemGuide(entity.thumbnail, entity.knowledgeTitle,
                                    entity.createTime, entity.knowledgeID);
                            // Refreshed pages keep every row because they become mBeans and the
                            // cache; only appended pages are filtered. For example, with "brake"
                            // in the box, a loaded page of 20 rows where 3 have "brake" in their
                            // content adds just those 3.
                            if (isRefreshing || guide.content.contains(text)) {
                                beans.add(guide);
                            }
                        }

                        if (isRefreshing) {
                            // Page 1 is written to the cache unfiltered and becomes the master
                            // list, then the adapter is reset to all of its rows.
                            Hawk.put(Config.commonProblemList, beans);
                            mBeans = beans;
                            mAdapter.reSetDatas(beans);
                        } else {
                            mAdapter.addDatas(beans);
                        }
                    } else if (!isRefreshing) {
                        // A failed load-more undoes the increment so the same page is requested
                        // next time. A failed refresh changes nothing and keeps the rows already
                        // shown.
                        loadPage -= 1;
                    }
                    // Runs after every response. The tip appears only when the adapter has no
                    // rows, with EMPTY or NET_ERROR chosen by SystemTool.checkNet.
                    setStatus(mAdapter.getItemCount() == 0, SystemTool.checkNet(mContext) ? EMPTY : NET_ERROR);
                });
    }

    /**
     * 展示状态
     */
    private void setStatus(boolean isShowTipImage, String content) {
        recycleView.setVisibility(isShowTipImage ? View.GONE : View.VISIBLE);
        mTextImage.setVisibility(isShowTipImage ? View.VISIBLE : View.GONE);
        // The text is set only while the tip is visible, so a hidden tip keeps its last text.
        if (mTextImage.getVisibility() == View.VISIBLE) {
            mTextImage.setText(content);
        }
    }

    /**
     * 加载本地缓存的常见问题列表
     */
    private void loadCache() {
        // Reads the list saved by the last refresh. A null or empty cache leaves mBeans null and
        // the adapter untouched, so searchForReload does nothing until a refresh succeeds.
        ArrayList<CommonProblemGuide> beans = Hawk.get(Config.commonProblemList);
        if (null != beans && beans.size() > 0) {
            mBeans = beans;
            mAdapter.setSource(beans);
        }
    }

    @Override
    protected void onRealPause() {

    }

    @Override
    @Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
        // Passes the login status event to the base handler along with this fragment's mClass.
        super.onLoginStatusUpdateUse(e, mClass);
    }
}
