/*
 * Shows a MainMenuWidget as the whole page. It is put in its open state with fresh data whenever
 * the page really resumes, and set back to closed when it really pauses.
 */
package com.dalrania.lightinquiry.ui.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.widget.main.MainMenuWidget;

/**
 * 旧版底部 tab 首页的“我的”页：用户信息和个人入口（我的车、我的提问、收藏、系统消息、关于、反馈、分享），
 * which the later home moved into the side menu; this page shows that same menu, always open.
 */
public class MyFrg extends BaseFragment {

    private MainMenuWidget mMenuWidget;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mMenuWidget = new MainMenuWidget(getActivity());
        // mRootView is set as well, so BaseFragment's root field refers to the widget.
        mRootView = mMenuWidget;
        return mMenuWidget;
    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        mMenuWidget.setOpenState();
        // Menu data is reloaded on every resume, after the widget has been set open.
        mMenuWidget.initMenuData(false);
    }

    @Override
    protected void onRealPause() {
        super.onRealPause();
        mMenuWidget.setCloseState();
    }
}
