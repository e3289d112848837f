/*
 * Shows a video list: a SpringView wraps a RecyclerView whose VedioItemAdapter is filled by
 * VedioFragmentPresenterIml. Pulling down or up disables the spring, hides the base loading view
 * and asks the presenter to refresh or load more. Results come back through bindDataToView
 * (setDatas), bindMoreDataToView (addDatas), or the success and error views. Each of these
 * re-enables the spring and ends its animation. bindHeadData passes header items to the adapter
 * separately.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseFrameFragment;
import com.dalrania.lightinquiry.frame.net.bean.HomeXJListBean;
import com.dalrania.lightinquiry.frame.presenter.iml.VedioFragmentPresenterIml;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.adapter.VedioItemAdapter;
import com.dalrania.lightinquiry.frame.view.HeadView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class VedioFragment extends BaseFrameFragment<HomeXJListBean> {

    private RecyclerView vedio_rv;
    private HeadView headView;
    private MainActivity activity;
    private ImageView slider_menu;
    private SpringView vedio_spring;
    private VedioItemAdapter adapter;
    private List<HomeXJListBean.DataBeanX.DataBean> datas;
    private VedioFragmentPresenterIml presenterIml;

    @Override
    protected void initChildEvent() {

    }

    @Override
    protected BasePresenter getPresenter() {
        // Kept in a typed field so the pull listeners can call refreshNetData and loadMoreNetData.
        // getPresenter must therefore run before the first pull.
        presenterIml=new VedioFragmentPresenterIml(this);
        return presenterIml;
    }

    @Override
    protected void initChildView(View view) {

        datas=new ArrayList<>();
        // The cast throws ClassCastException if any other activity hosts this fragment.
        activity=(MainActivity)getActivity();
        headView=(HeadView) view.findViewById(R.id.head_view);
        // Hides both back controls on the header.
        headView.back_image.setVisibility(View.GONE);
        headView.back.setVisibility(View.GONE);

        vedio_rv=(RecyclerView)view.findViewById(R.id.vedio_rv);


        vedio_spring=(SpringView)view.findViewById(R.id.vedio_spring);
        vedio_spring.setType(SpringView.Type.FOLLOW);
        vedio_spring.setHeader(new DefaultHeader(getContext()));
        vedio_spring.setFooter(new DefaultFooter(getContext()));

        vedio_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts on the empty datas list; content later arrives through setDatas and
        // addDatas.
        adapter=new VedioItemAdapter(getContext(),datas);
        vedio_rv.setAdapter(adapter);

        vedio_spring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Disabling the spring blocks a second pull while a request is pending.
                // closeRefreshView turns it back on.
                vedio_spring.setEnable(false);
                // Hides the base class's loading view during a request started by a pull.
                closeProgressView();
                presenterIml.refreshNetData();
            }

            @Override
            public void onLoadmore() {
                vedio_spring.setEnable(false);
                closeProgressView();
                presenterIml.loadMoreNetData();
            }
        });
    }

    private void closeProgressView() {
        loadingView.hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_vedio_frg;
    }

    @Override
    public void bindDataToView(HomeXJListBean bean) {

        // Ends the refresh animation before the new items go to setDatas.
        closeRefreshView();

        adapter.setDatas(bean.getData().getData());
    }

    /**
     * Re-enables pulling and finishes whichever refresh or load-more is running. The data, success
     * and error paths all call it.
     */
    private void closeRefreshView() {
        vedio_spring.setEnable(true);
        vedio_spring.onFinishFreshAndLoad();
    }

    /**
     * Also ends a pending pull when the success view is shown.
     */
    @Override
    public void showSuccessView() {
        super.showSuccessView();
        closeRefreshView();
    }
    /**
     * On failure the spring is released too; otherwise pulling would stay disabled after an error.
     */
    @Override
    public void showErrorView() {
        super.showErrorView();
        closeRefreshView();
    }

    @Override
    public void bindMoreDataToView(HomeXJListBean bean) {
        closeRefreshView();
        adapter.addDatas(bean.getData().getData());
    }

    /**
     * Passes header items to the adapter without touching the spring state.
     */
    public void bindHeadData(HomeXJListBean homeXJListBean) {
        adapter.setHeadDatas(homeXJListBean.getData().getData());
    }
}
