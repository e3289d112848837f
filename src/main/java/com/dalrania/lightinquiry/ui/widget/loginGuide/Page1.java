/*
 * A guide page with a pager of three tip texts and three stacked icons. As the pages are swiped,
 * the icons crossfade. init builds the pager first, then collects the icons into an array in page
 * order. onPageScrolled indexes that array by page position, and onPageSelected reports the new
 * position to an optional listener.
 */
package com.dalrania.lightinquiry.ui.widget.loginGuide;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.banner.BannerAdapter;
import com.dalrania.lightinquiry.ui.view.InterceptViewpager;
import com.dalrania.lightinquiry.ui.widget.BaseWidget;

public class Page1 extends BaseWidget implements ViewPager.OnPageChangeListener {
    /**
     * max is always 3 here, the number of tip pages.
     */
    public interface OnChangeListener {
        void onPageSelected(int current, int max);
    }

    private OnChangeListener mListener;

    @InjectView(R.id.login_guide_tip_icon_iv_1)
    ImageView loginGuideTipIconIv1;
    @InjectView(R.id.login_guide_tip_icon_iv_2)
    ImageView loginGuideTipIconIv2;
    @InjectView(R.id.login_guide_tip_icon_iv_3)
    ImageView loginGuideTipIconIv3;
    @InjectView(R.id.login_guide_sub_tip)
    InterceptViewpager loginGuideSubTip;

    public Page1(Context context) {
        super(context);
    }

    public Page1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Page1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context) {
        // The layout is inflated into this widget and then bound. Binding must come before
        // initViews, which uses loginGuideSubTip.
        inflate(context, R.layout.act_login_guide_page_1, this);
        ButterKnife.inject(Page1.this);
        initViews();
        // The array order must match the page order, because onPageScrolled picks icons by
        // position modulo 3.
        imageViews = new ImageView[3];
        imageViews[0] = loginGuideTipIconIv1;
        imageViews[1] = loginGuideTipIconIv2;
        imageViews[2] = loginGuideTipIconIv3;

        // Only the first icon is visible at the start, matching page 0.
        loginGuideTipIconIv1.setAlpha(1f);
        loginGuideTipIconIv2.setAlpha(0f);
        loginGuideTipIconIv3.setAlpha(0f);
    }

    private void initViews() {
        BannerAdapter page1Adapter = new BannerAdapter();
        int[] resId = {R.string.login_guide_tip_1, R.string.login_guide_tip_2, R.string.login_guide_tip_3};
        int i = 0;
        for (int item : resId) {
            Page1Item page1item = new Page1Item(getContext());
            page1item.setText(item);
            // Each item is added along with flags telling whether it is the first page and whether
            // it is the last.
            page1Adapter.addView(page1item, i == 0, i == resId.length - 1);
            i++;
        }
        loginGuideSubTip.setAdapter(page1Adapter);
        loginGuideSubTip.addOnPageChangeListener(this);
    }

    /**
     * At position 0 with an offset of 0.3, icon 0 gets alpha 0.4 and the other two get 0. At an
     * offset of 0.75, icon 0 gets 0 and icon 1 gets 0.5. Both icons are hidden at the midpoint.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset < 0.5f) {
            imageViews[position % imageViews.length].setAlpha(1 - positionOffset * 2);
            imageViews[(position + 1) % imageViews.length].setAlpha(0f);
            imageViews[(position + 2) % imageViews.length].setAlpha(0f);
        } else {
            imageViews[position % imageViews.length].setAlpha(0f);
            // The fade-in value is capped at 1.
            imageViews[(position + 1) % imageViews.length].setAlpha((positionOffset - 0.5f) * 2 > 1 ? 1 : (positionOffset - 0.5f) * 2);
            imageViews[(position + 2) % imageViews.length].setAlpha(0f);
        }
    }

    ImageView[] imageViews;

    @Override
    public void onPageSelected(int position) {
        // The listener is optional, so the page change is reported only when one is set.
        if (mListener != null) mListener.onPageSelected(position, 3);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setListener(OnChangeListener listener) {
        this.mListener = listener;
    }
}
