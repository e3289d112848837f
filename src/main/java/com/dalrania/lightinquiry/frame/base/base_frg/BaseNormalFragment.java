/*
 * Single-page fragment on top of BaseFrameFragment. The layout from getChildView is inflated into
 * an inner container of the fixed fragment_base_normal layout, which also holds a SpringView.
 * Pulling down reloads through initData, pulling up does nothing, and the success and error
 * callbacks end the pull.
 */
package com.dalrania.lightinquiry.frame.base.base_frg;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalrania.lightinquiry.R;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseNormalFragment<T> extends BaseFrameFragment<T> {
    private RelativeLayout contanier_normal;
    private SpringView spring_view;

    @Override
    protected void initChildView(View view) {
        contanier_normal = (RelativeLayout) view.findViewById(R.id.contanier_normal);
        spring_view = (SpringView) view.findViewById(R.id.spring_view);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // This is called from onViewCreated after the fixed layout is in the frame container, so
        // contanier_normal exists. The child layout fills it at full size.
        contanier_normal.addView(View.inflate(getContext(), getChildView(), null), layoutParams);
    }

    protected abstract int getChildView();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_normal;
    }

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
        // Only a pull started in onRefresh leaves the SpringView disabled, but the animation is
        // finished either way.
        if (!spring_view.isEnable()) {
            spring_view.setEnable(true);
        }
        spring_view.onFinishFreshAndLoad();

    }

    @Override
    protected void initChildEvent() {
        spring_view.setHeader(new DefaultHeader(getContext()));
        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                Log.e(TAG, "onRefresh: ");
                // The view stays disabled until a success or error callback, so a second pull
                // cannot overlap the reload.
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
