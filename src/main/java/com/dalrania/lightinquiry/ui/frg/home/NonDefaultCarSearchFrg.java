/*
 * Searches questions by the "content" argument and shows the results in a paged SuperRecyclerView,
 * 20 per page. Each page is appended to the adapter, and scrolling to the end raises pageNum and
 * requests the next page. A failed or empty page lowers pageNum again, and on page 1 it swaps the
 * list for a no-result image. A banner asks the user to add a default car while Hawk holds none.
 * Otto events update that banner, and tapping a result opens its question detail.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.QuestionSearchRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.adapter.home.SearchResultAdapter;
import com.dalrania.lightinquiry.ui.aty.car.BrandSelectAty;
import com.dalrania.lightinquiry.ui.aty.home.ScrollListenerWrapper;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.AddCarForSearchEvent;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.utils.recyclerView.OnRVItemClickListener;
import com.dalrania.lightinquiry.utils.recyclerViewUtils.DividerItemDecoration;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

public class NonDefaultCarSearchFrg extends BaseFragment implements OnMoreListener,
        OnRVItemClickListener {

    @InjectView(R.id.iv_close_tips)
    ImageView ivCloseTips;
    @InjectView(R.id.nonDefaultCarShowRecycleView)
    SuperRecyclerView mSuperRecyclerView;

    @InjectView(R.id.no_default_car_tips)
    View mNoDefaultCar;

    @InjectView(R.id.noresult)
    ImageView mNoResult;

    private SearchResultAdapter mAdapter;

    private String mContent;


    /**
     * 1-based number of the page most recently requested; searchRequest always sends this value.
     */
    private int pageNum = 1;

    private boolean flag;

    @Override
    protected int setLayout() {
        return R.layout.layout_non_defalut_car_frg;
    }

    @Override
    protected void initData(View view) {
        // Banner visibility depends only on whether a default car is stored under
        // Config.defaultCarForNew.
        isHasDefaultCar();
        // Search text sent with every page request for the life of the fragment.
        mContent = getArguments().getString("content");

        mAdapter = new SearchResultAdapter(getActivity(), R.layout.item_search_result);
        mSuperRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSuperRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mSuperRecyclerView.setOnMoreListener(this);
        mSuperRecyclerView.getRecyclerView().addOnScrollListener(new ScrollListenerWrapper());
        mSuperRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
        // Sends the first search only while the adapter is empty, so results already loaded are
        // not fetched twice.
        if (mAdapter.getItemCount() == 0) {
            searchRequest();
        }
    }

    private void searchRequest() {

        // Page size is fixed at 20; the current account id goes with each request.
        QuestionSearchRequest request = new QuestionSearchRequest(getActivity(), mContent, pageNum, 20,
                getAccount().accountId);
        request.setLog(true);
        request.setCallbacks(new NetHelper.NetCallback<QuestionSearchRequest.ResponseBean>() {
            @Override
            public void onCompleted(VolleyError e, QuestionSearchRequest.ResponseBean response) {
                // Success needs code 200 and a non-empty pageData; results are appended, so each
                // page extends the list.
                if (response != null &&
                        response.code == 200 &&
                        response.data.pageData != null &&
                        response.data.pageData.size() > 0) {
                    mAdapter.addDatas(response.data.pageData);
                } else {
                    // The views may already be nulled by the injector's reset when a late response
                    // arrives, hence the null check.
                    if (mSuperRecyclerView != null) {
                        mSuperRecyclerView.setExceptionStatus();
                        // An empty or failed first page hides the list and shows the no-result
                        // image; failures on later pages keep the rows already shown.
                        if (pageNum == 1) {
                            mSuperRecyclerView.setVisibility(View.GONE);
                            mNoResult.setVisibility(View.VISIBLE);
                        }
                    }
                    // Rolls back the increment from onMoreAsked, e.g. a failed page 3 sets pageNum
                    // back to 2, so the next load-more asks for page 3 again.
                    if (pageNum > 1) pageNum--;
                }

            }
        });
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }


    @Subscribe
    public void AfteraddCarForSearch(AddCarForSearchEvent e) {
        // Re-reads the stored default car after one is added, so the banner hides once a car
        // exists.
        isHasDefaultCar();

    }

    private void isHasDefaultCar() {
        DefaultCarBean carInfo = Hawk.get(Config.defaultCarForNew);
        if (carInfo != null) {
            mNoDefaultCar.setVisibility(View.GONE);

        } else {
            mNoDefaultCar.setVisibility(View.VISIBLE);

        }
    }

    @OnClick({R.id.no_default_car_tips, R.id.iv_close_tips})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.no_default_car_tips:
                // The banner opens car brand selection; the close icon only hides the banner until
                // isHasDefaultCar runs again.
                BrandSelectAty.addCar(mContext);
                break;
            case R.id.iv_close_tips:
                mNoDefaultCar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 用户登录时的通知
     */
    @Subscribe
    @Override
    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
        // Passes the login event with mClass to the base class's handling.
        super.onLoginStatusUpdateUse(e, mClass);
    }

    /*******************************上拉/下拉刷新************************************/
    public void refreshRequest() {
        // Repeats the current pageNum without resetting it or clearing the adapter, so the results
        // are added onto the rows already shown.
        searchRequest();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // The page is raised before the request and lowered again if that request fails or
        // brings an empty page.
        pageNum++;
        searchRequest();

    }


    @Override
    public void onRVItemClick(View v, int position) {
        QuestionSearchRequest.ResponseBean.DataEntity.PageDataEntity pageDataEntity =
                mAdapter.getItem(position);
        // Opens the detail screen with the clicked row's questionID and nickName.
        FreeAskDetailAty.startAty(mContext, pageDataEntity.questionID, pageDataEntity.nickName);
    }
}
