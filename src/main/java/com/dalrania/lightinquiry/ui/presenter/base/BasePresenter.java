/*
 * Runs a stored Runnable once on the next view attachment and then clears it, so work can wait
 * until a view exists.
 */
package com.dalrania.lightinquiry.ui.presenter.base;

import nucleus.presenter.Presenter;

public class BasePresenter<ViewType> extends Presenter<ViewType> {

    public  Runnable resumeRunnable;

    @Override
    protected void onTakeView(ViewType view) {
        super.onTakeView(view);
        if (resumeRunnable != null) {
            resumeRunnable.run();
            resumeRunnable = null;
        }
    }
}
