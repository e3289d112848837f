/*
 * Shows a paged list of questions, either the hot ones or the ones for the user's stored default
 * car, chosen by the int extra "type". onCreate wires pull-to-refresh and load-more to
 * requestData, which dispatches on type to one of two request methods sharing currentPage and
 * pageTotal. Each good response is mapped into MoreQuestionBean items that replace the adapter's
 * data on refresh or are appended on load-more, while a failed response or a page past pageTotal
 * goes to stopLoading. Tapping an item opens its detail screen, and the menu opens search.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;
import com.dalrania.lightinquiry.bean.normalBean.MoreQuestionBean;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.MoreHotRequest;
import com.dalrania.lightinquiry.net.request.MoreMyCarRequest;
import com.dalrania.lightinquiry.ui.adapter.home.MoreQuestionAdapter;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.hawk.Hawk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 更多问答页
 */
public class MoreDataListAty extends BaseActivity {

    @InjectView(R.id.recycleView)
    SuperRecyclerView mRecycleView;

    MoreQuestionAdapter adapter;

    /**
     * type picks the data source; currentPage is the last page asked for and pageTotal the page
     * count from the latest good response, 0 until one arrives.
     */
    int type = HOT;
    int currentPage = 1;
    int pageTotal = 0;

    /**
     * Only these two values pass the Type check below; MY, and any value other than HOT, makes
     * requestData use the default-car list.
     */
    @Type
    public static final int HOT = 1;
    public static final int MY = 0;

    /**
     * @param ctx
     * @param type hot 热门  my 相关
     */
    public static void startAty(Context ctx, @Type int type) {
        final Intent starter = new Intent(ctx, MoreDataListAty.class);
        starter.putExtra("type", type);
        ctx.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_more_detail_list);
        // A missing Intent or extra falls back to HOT.
        type = getIntent() != null ? getIntent().getIntExtra("type", HOT) : HOT;

        //刷新控件
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        adapter = new MoreQuestionAdapter();
        mRecycleView.setAdapter(adapter);
        // Pull-to-refresh reloads from page 1; the more listener, set up with 1 as its threshold,
        // asks for the next page.
        mRecycleView.setRefreshListener(() -> requestData(true));
        mRecycleView.setLoadingMore(true);
        mRecycleView.setupMoreListener((int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) -> requestData(false), 1);

        // questionID must parse as a decimal int, since Integer.valueOf throws otherwise; userID
        // is not used here.
        adapter.setOnCallBack((String questionID, String userID, String nickName) -> {
            FreeAskDetailAty.startAty(mContext, Integer.valueOf(questionID), nickName);
        });

        // The first load is a refresh, so it asks for page 1 even though pageTotal is still 0.
        requestData(true);
        DefaultCarBean defaultCarBean = Hawk.get(Config.defaultCarForNew);
        // For MY the title is the stored default car's brand name, or a fixed fallback when no car
        // is stored.
        mToolbar.setTitle(type == HOT ? "热门问题" : defaultCarBean != null ? defaultCarBean.carBrandName : "相关问题");

    }

    private void requestData(boolean refresh) {
        if (type == HOT) requestHotDataList(refresh);
        else requestMyCarDataList(refresh);
    }

    private void requestMyCarDataList(boolean refresh) {
        // A refresh resets to page 1; a load-more moves on first and is rolled back in stopLoading
        // if not sent. With pageTotal 3 and currentPage 3, load-more makes it 4, 4 > 3, so
        // stopLoading brings it back to 3.
        currentPage = refresh ? 1 : currentPage + 1;
        if (refresh || currentPage <= pageTotal) {
            DefaultCarBean defaultCarBean = Hawk.get(Config.defaultCarForNew);
            // Without a stored default car the brand id sent is "0".
            String carBrandId = defaultCarBean != null ? defaultCarBean.carBrandID + "" : "0";
            MoreMyCarRequest moreMyCarRequest = new MoreMyCarRequest(currentPage, carBrandId);
            // Only a refresh shows the cached page first: a load-more appends, so a cached copy
            // would stand in the list twice.
            moreMyCarRequest.setLog(true).setCacheForPrevious(refresh);
            moreMyCarRequest.setCallbacks((VolleyError error, Object response) -> {// Res 相关问题返回体
                MoreMyCarRequest.Res res = (MoreMyCarRequest.Res) response;
                // Only code 200 counts as success; a null response or any other code goes to
                // stopLoading, and the error argument is not read.
                if (res != null && res.code == 200) {
                    // pageTotal is taken from every good response, so later load-more checks use
                    // the newest count.
                    pageTotal = res.data.pageTotal;
                    List<MoreQuestionBean> moreQuestionBeans = new ArrayList<>();
                    for (MoreMyCarRequest.Res.DataEntity.PageDataEntity pageDataEntity : res.data.pageData) {
                        MoreQuestionBean bean = new MoreQuestionBean();
                        bean.carBrandName = pageDataEntity.stdName;
                        bean.tag = pageDataEntity.tagID;
                        bean.content = pageDataEntity.questionTitle;
                        bean.commonCount = pageDataEntity.msgCount;
                        bean.time = pageDataEntity.createTime;
                        bean.nickName = pageDataEntity.nickName;
                        // questionStatus 1 means an adopted answer and gender 1 means male; any
                        // other value maps to false.
                        bean.isHasAdopt = pageDataEntity.questionStatus == 1;
                        bean.male = pageDataEntity.gender == 1;
                        bean.id = pageDataEntity.questionID;
                        bean.headUrl = pageDataEntity.avatarUrl;
                        moreQuestionBeans.add(bean);
                    }
                    // Refresh replaces the list; load-more appends to it.
                    if (refresh)
                        adapter.setDatas(moreQuestionBeans);
                    else
                        adapter.addDatas(moreQuestionBeans);
                } else {
                    stopLoading(refresh);
                }
            });
        } else {
            stopLoading(refresh);
        }
    }

    /**
     * After a failed load, or a load more past the last page: the load more gives its page back
     * and every progress stops.
     */
    private void stopLoading(boolean refresh) {
        if (!refresh) currentPage--;
        mRecycleView.setRefreshing(false);
        mRecycleView.hideMoreProgress();
        mRecycleView.setLoadingMore(false);
    }

    /**
     * 热门问题表单
     */
    private void requestHotDataList(boolean refresh) {
        // Same paging and cache rule as the default-car list, but the request carries only the
        // page.
        currentPage = refresh ? 1 : currentPage + 1;
        if (refresh || currentPage <= pageTotal) {
            MoreHotRequest moreHotRequest = new MoreHotRequest(currentPage);
            moreHotRequest.setLog(true).setCacheForPrevious(refresh);
            moreHotRequest.setCallbacks((VolleyError error, Object response) -> {// Res 热门问题返回体
                MoreHotRequest.Res res = (MoreHotRequest.Res) response;
                if (res != null && res.code == 200) {
                    pageTotal = res.data.pageTotal;
                    List<MoreQuestionBean> moreQuestionBeans = new ArrayList<>();
                    for (MoreHotRequest.Res.DataEntity.PageDataEntity pageDataEntity : res.data.pageData) {
                        MoreQuestionBean bean = new MoreQuestionBean();
                        bean.carBrandName = pageDataEntity.stdName;
                        bean.tag = pageDataEntity.tagID;
                        bean.content = pageDataEntity.questionTitle;
                        bean.commonCount = pageDataEntity.msgCount;
                        bean.time = pageDataEntity.createTime;
                        bean.nickName = pageDataEntity.nickName;
                        bean.isHasAdopt = pageDataEntity.questionStatus == 1;
                        bean.male = pageDataEntity.gender == 1;
                        bean.id = pageDataEntity.questionID;
                        // Unlike the default-car list, each hot item's userID is set to the
                        // signed-in account's id rather than taken from the response.
                        bean.userID = getAccount().accountId;
                        bean.headUrl = pageDataEntity.avatarUrl;
                        moreQuestionBeans.add(bean);
                    }
                    if (refresh)
                        adapter.setDatas(moreQuestionBeans);
                    else
                        adapter.addDatas(moreQuestionBeans);
                } else {
                    stopLoading(refresh);
                }
            });
        } else {
            stopLoading(refresh);
        }

    }


    /**
     * SOURCE retention keeps Type for lint checks only; it is absent at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HOT, MY})
    public @interface Type {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates menu_hot; returning true shows it.
        getMenuInflater().inflate(R.menu.menu_hot, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item, whichever it is, opens the question search screen and is reported
        // handled.
        SearchQuestionAty.startAty(mContext);
        return true;
    }
}
