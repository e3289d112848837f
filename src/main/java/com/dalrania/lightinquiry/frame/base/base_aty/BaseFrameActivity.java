/*
 * Base screen for activities driven by a presenter. onCreate applies the optional full-screen,
 * no-title window setup and calls initTitle. It then installs the shared frame layout, fetches the
 * presenter, inflates the subclass layout into the container and runs the child view and event
 * hooks before the first load. The BaseView callbacks switch between the LoadingView states and
 * the content. onDestroy releases the presenter and the register/login dialog.
 */
package com.dalrania.lightinquiry.frame.base.base_aty;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.base.LoadingView;
import com.dalrania.lightinquiry.frame.ui.activity.PhoneNumberLogin;
import com.dalrania.lightinquiry.ui.aty.my.RegisterAty;

public abstract class BaseFrameActivity<T> extends BBaseFrameActivity implements BaseView<T> {
    protected String TAG = getClass().getName();


    protected RelativeLayout contanier;
    protected RelativeLayout rlRoot;

    protected LoadingView loadingView;

    protected BasePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止显示Actionbar
        if (setNoTitle()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        //初始化标题
        initTitle();

        setContentView(R.layout.frame_base_activity_layout);

        // The presenter is fetched before the views are built, so subclass hooks can already use
        // it. It may be null, which initData handles.
        presenter = getPresenter();
        initView();
        initEvent();

        initData();
    }

    /**
     * 初始化Title
     * Title内部返回操作请在这里完成
     */
    public void initTitle() {

    }

    /**
     * 是否禁止显示默认标题栏(默认不禁止)
     *
     * @return
     */
    protected boolean setNoTitle() {
        return false;
    }


    private void initView() {
        rlRoot = ((RelativeLayout) findViewById(R.id.rl_root));
        contanier = ((RelativeLayout) findViewById(R.id.contanier));
        loadingView = (LoadingView) findViewById(R.id.loading);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The subclass layout fills the container at full size before initChildView runs, so that
        // hook can find its views.
        contanier.addView(View.inflate(this, getLayoutId(), null), layoutParams);
        initChildView();
    }


    private void initEvent() {
        initChildEvent();
    }

    /**
     * 第一次加载数据
     */
    protected void initData() {
        // With no presenter there is nothing to fetch, so the content is shown at once instead of
        // staying in the loading state.
        if(presenter != null) {
            presenter.initNetData();
        }else{
            showSuccessView();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter drops its view and the reference is cleared, so later null checks see
        // none. The dialog is dismissed so it does not outlive the activity.
        if (presenter != null) {
            presenter.destoryView();
            presenter = null;
        }
        if (switchDialog != null) {
            switchDialog.dismiss();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    /**
     * The cast is unchecked, so asking for the wrong view type fails where the result is assigned.
     */
    protected <T extends View> T getView(int viewId) {
        return (T) findViewById(viewId);
    }

    protected void initChildView() {
    }

    protected void initChildEvent() {
    }

    protected abstract BasePresenter getPresenter();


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
    }

    AlertDialog switchDialog;
    /**
     * The dialog is built and its three buttons are wired only on the first call. Later calls
     * re-show the same instance, because close only dismisses it. builder.show() comes before the
     * button lookups because the dialog's views exist only after it is shown.
     */
    public void switchDialog() {
        if(switchDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBackGroundDialog);
            builder.setView(R.layout.a_switch_dialog_layout);
            switchDialog = builder.show();
            Window window = switchDialog.getWindow();
            window.findViewById(R.id.button_register).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BaseFrameActivity.this, RegisterAty.class));
                }
            });
            window.findViewById(R.id.button_login).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BaseFrameActivity.this, PhoneNumberLogin.class));
                }
            });
            window.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchDialog.dismiss();
                }
            });

        }else{
            switchDialog.show();
        }
    }
}
