/*
 * Fragment counterpart of BaseFrameActivity, spread over the fragment lifecycle. onCreateView
 * inflates the shared frame layout. onViewCreated fetches the presenter, binds the frame views,
 * inflates the subclass layout into the container and calls initChildView. onActivityCreated runs
 * initChildEvent and then the first load. The BaseView callbacks switch the LoadingView and
 * container, and onDestroy detaches the presenter.
 */
package com.dalrania.lightinquiry.frame.base.base_frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.base.LoadingView;
import com.dalrania.lightinquiry.global.App;

public abstract class BaseFrameFragment <T> extends Fragment  implements BaseView<T> {
    protected String TAG = getClass().getName();

    protected View view;

    protected RelativeLayout contanier;
    protected RelativeLayout rlRoot;
    protected LoadingView loadingView;
    protected ImageView mIvNoNet;

    protected BasePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getContext(), R.layout.frame_base_activity_layout, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = getPresenter();
        contanier = (RelativeLayout) view.findViewById(R.id.contanier);
        rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        loadingView = (LoadingView) view.findViewById(R.id.loading);
        mIvNoNet = (ImageView) view.findViewById(R.id.iv_no_net);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The subclass layout fills the container at full size before initChildView runs, so its
        // views can be found through the view argument.
        contanier.addView(View.inflate(getContext(), getLayoutId(), null), layoutParams);
        initChildView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Events and the first load wait until here, after onViewCreated has fetched the presenter
        // and bound loadingView and contanier, which initData and its callbacks use.
        initChildEvent();

        initData();
    }

    /**
     * 第一次加载数据
     */
    protected void initData() {
        // A fragment without a presenter shows its content straight away instead of staying in the
        // loading state.
        if (presenter != null) {
            presenter.initNetData();
        } else {
            showSuccessView();
        }
    }


    protected abstract int getLayoutId();

    protected abstract void initChildView(View view);

    protected abstract void initChildEvent();

    protected abstract BasePresenter getPresenter();

    @Override
    public void onDestroy() {
        // The presenter drops its view and is cleared, so later null checks in initData or
        // load-more treat this fragment as having none.
        if (presenter != null) {
            presenter.destoryView();
            presenter = null;
        }
        super.onDestroy();
    }


    @Override
    public void showLoadingView() {
        loadingView.showLoading();
    }

    @Override
    public void hideLoadingView() {
        loadingView.hideLoading();
    }

    @Override
    public void showErrorView() {
        loadingView.showError();
    }

    @Override
    public void showSuccessView() {
        loadingView.hideLoading();
        contanier.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNullView() {
        loadingView.hideLoading();
        // Unlike BaseFrameActivity, an empty result here also raises a short toast through
        // App.mAppContext. The container's visibility is left unchanged.
        Toast.makeText(App.mAppContext, "数据为空", Toast.LENGTH_SHORT).show();
    }
}
