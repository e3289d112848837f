/*
 * Guide page whose init inflates the act_login_guide_page_2 layout into itself.
 */
package com.dalrania.lightinquiry.ui.widget.loginGuide;

import android.content.Context;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.BaseWidget;

/**
 * 登录引导的最后一页：第三方登录入口（点击由 LoginGuideAty 的 onClickWXLogin / onClickQQLogin / onClickSinaLogin 处理）
 */
public class Page2 extends BaseWidget {

    public Page2(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        // With this as the root, the layout's views are attached as children of the widget.
        inflate(context, R.layout.act_login_guide_page_2, this);
    }
}
