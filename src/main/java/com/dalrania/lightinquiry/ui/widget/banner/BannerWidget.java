/*
 * Shows a list of BannerBean items as an auto-cycling slider with a row of dots below it. init
 * inflates the layout and configures the slider, and initBanner rebuilds both the slides and the
 * dots from a list. The page-change callback keeps the selected dot in step with the current
 * slide. pause and resume stop and restart the automatic cycling, and both rely on init having set
 * up the slider.
 */
package com.dalrania.lightinquiry.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.banner.BannerBean;
import com.dalrania.lightinquiry.ui.widget.BaseWidget;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.List;

public class BannerWidget extends BaseWidget implements ViewPagerEx.OnPageChangeListener {

    private SliderLayout mSliderLayout;
    private LinearLayout mBannerDotLL;

    public BannerWidget(Context context) {
        super(context);
    }

    public BannerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context) {
        View.inflate(context, R.layout.main_banner_layout, this);
        mSliderLayout = (SliderLayout) findViewById(R.id.banner_view_pager);
        mBannerDotLL = (LinearLayout) findViewById(R.id.add_dot_ll);
        // Width is the full screen width and height is that width times 0.3462963. For example, a
        // 1080 px wide screen gives 1080 × 0.3462963 ≈ 374 px after the int cast.
        setLayoutParams(new AbsListView.LayoutParams(DensityUtils.getScreenW(context), (int) (DensityUtils.getScreenW(context) * 0.3462963f)));
        PagerIndicator pagerIndicator = new PagerIndicator(getContext());
        pagerIndicator.setIndicatorStyleResource(R.mipmap.dot_selected, R.mipmap.dot_normal);
        mSliderLayout.setCustomIndicator(pagerIndicator);
        // Each slide stays 6000 ms before the slider advances on its own.
        mSliderLayout.setDuration(6000);
        mSliderLayout.addOnPageChangeListener(this);
    }

    public void initBanner(List<BannerBean> bannerList) {
        // Does nothing before init has run. A null list counts as empty, which clears all slides
        // and dots.
        if (mSliderLayout == null) return;
        int count = bannerList == null ? 0 : bannerList.size();
        // Slides are rebuilt under the Fade transformer. When there is more than one slide, Fade
        // is swapped for Default one second later.
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Fade);
        mSliderLayout.removeAllSliders();
        mBannerDotLL.removeAllViews();
        for (int i = 0; i < count; i++) {
            BannerBean bb = bannerList.get(i);
            BannerSliderView textSliderView = new BannerSliderView(getContext(), bb);
            mSliderLayout.addSlider(textSliderView);
            ImageView bottomDotIv = new ImageView(getContext());
            bottomDotIv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bottomDotIv.setImageResource(R.drawable.banner_dot_selector);
            // There is one dot per banner, and only the first is selected, to match the starting
            // slide.
            bottomDotIv.setSelected(i == 0);
            mBannerDotLL.addView(bottomDotIv);
        }
        if (count > 1) {
            postDelayed(() -> {
                if (mSliderLayout != null)
                    mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            }, 1000);
        }
    }

    public void pause() {
        mSliderLayout.stopAutoCycle();
    }

    public void resume() {
        mSliderLayout.startAutoCycle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        int count = mBannerDotLL.getChildCount();

        for (int i = 0; i < count; i++) {
            // position can exceed the dot count, so it is reduced modulo count: with 3 dots,
            // position 7 selects dot 1. With no dots the loop body never runs, so no division by
            // zero happens.
            mBannerDotLL.getChildAt(i).setSelected(i == position % count);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
