/*
 * Adapts a BannerBean to the slider library's page type. When the slider asks for a page view, the
 * bean builds it from a context.
 */
package com.dalrania.lightinquiry.ui.widget.banner;

import android.content.Context;
import android.view.View;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.dalrania.lightinquiry.bean.banner.BannerBean;

public class BannerSliderView extends BaseSliderView {

    BannerBean bannerBean;

    protected BannerSliderView(Context context) {
        super(context);
    }

    protected BannerSliderView(Context context, BannerBean bannerBean) {
        super(context);
        this.bannerBean = bannerBean;
    }

    @Override
    public View getView() {
        return getView(getContext());
    }

    /**
     * Returns null when no bean was given, as happens with the context-only constructor.
     */
    public View getView(Context context) {
        return bannerBean == null ? null : bannerBean.getView(context);
    }
}
