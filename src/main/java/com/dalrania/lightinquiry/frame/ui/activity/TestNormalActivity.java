package com.dalrania.lightinquiry.frame.ui.activity;

import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseNormalActivity;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.presenter.iml.TestPresenterIml;

public class TestNormalActivity extends BaseNormalActivity<GankIOBean> {

    private TextView textView;
    /**
     * Index into the results; bindDataToView advances it by one on each call.
     */
    int flag = 0;

    @Override
    protected BasePresenter getPresenter() {
        return new TestPresenterIml(this);
    }

    @Override
    protected int getChildView() {
        return R.layout.test_normal_activity_layout;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        textView = (TextView) findViewById(R.id.text);
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {
        textView.setTextSize(18);
        // Post-increment: the text shows the index that was used, and the next call reads the next
        // entry. flag must stay below the result count, so it wraps to the first entry after the last.
        if (flag >= gankIOBean.getResults().size()) flag = 0;
        textView.setText(gankIOBean.getResults().get(flag).getWho() + "  flag== " + flag++ +
                "      1997年，恢复高考制度的讯息传遍中国大江南北。这个喜讯给了很多读书人莫大的欢欣与鼓舞。" +
                "通过高考来改变自己的人生命运是绝大多数学子的梦想。" +
                "于是那些在文革中被耽搁的老三届、青年工农兵、应历届高中毕业生们都统统加入到高考的大军中。" +
                "他们不惜一切代价，把全身精力都投入到高考的战斗中去，有少数人幸运地渡过了这座独木桥，" +
                "绝大多数人留下的则是遗憾！\n\n");
    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }
}
