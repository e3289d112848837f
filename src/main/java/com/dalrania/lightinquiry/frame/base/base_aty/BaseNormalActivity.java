/*
 * Single-page screen on top of BaseFrameActivity. Its fixed layout contains a SpringView and an
 * inner container, into which the layout from getChildView is inflated. Pulling down reloads
 * through initData, and pulling up does nothing. The success and error callbacks end the pull and
 * re-enable the SpringView.
 */
package com.dalrania.lightinquiry.frame.base.base_aty;

import android.support.annotation.LayoutRes;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalrania.lightinquiry.R;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseNormalActivity<T> extends BaseFrameActivity<T> {

    private RelativeLayout contanier_normal;
    private SpringView spring_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_normal_layout;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        contanier_normal = (RelativeLayout) findViewById(R.id.contanier_normal);
        spring_view = (SpringView) findViewById(R.id.spring_view);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // This runs inside the base initView after the fixed layout is in the frame's container,
        // so contanier_normal can be found. The child layout fills it at full size.
        contanier_normal.addView(View.inflate(this, getChildView(), null), layoutParams);
    }

    protected abstract @LayoutRes
    int getChildView();

    @Override
    public void showSuccessView() {
        super.showSuccessView();
        closeRefreshView();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        closeRefreshView();
    }


    /**
     * 关闭刷新UI
     */
    public void closeRefreshView() {
        // Re-enabling is needed only when onRefresh disabled the view, but the pull animation is
        // finished in either case.
        if (!spring_view.isEnable()) {
            spring_view.setEnable(true);
        }
        spring_view.onFinishFreshAndLoad();

    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        spring_view.setHeader(new DefaultHeader(this));

        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                Log.e(TAG, "onRefresh: ");
                // The view stays disabled until a success or error callback re-enables it, so
                // another pull cannot start a second reload.
                spring_view.setEnable(false);
                closeProgressView();
                initData();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }


    private void closeProgressView() {
        loadingView.hideLoading();
        contanier.setVisibility(View.VISIBLE);
    }



}
