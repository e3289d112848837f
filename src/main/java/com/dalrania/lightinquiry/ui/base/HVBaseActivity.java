package com.dalrania.lightinquiry.ui.base;

/**
 * Base of the screens that turn between portrait (H) and landscape (V) themselves, such as the
 * video player; the screen handles onConfigurationChanged (declare configChanges="orientation|
 * screenSize" for it). Its presenter is made before initView, which already asks it for data.
 */
public class HVBaseActivity<T> extends BaseActivity<T> {

    @Override
    protected void initView() {
        presenter = getPresenter();
        super.initView();
    }

    @Override
    protected void initPresenter() {
        if (presenter != null) {
            presenter.initNetData();
        } else {
            showSuccessView();
        }
    }
}
