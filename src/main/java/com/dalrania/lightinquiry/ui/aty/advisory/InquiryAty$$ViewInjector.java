/*
 * Binds the inquiry screen's views into an InquiryAty and detaches them again. inject first runs
 * the BaseActivity injector so the base class's views are handled. It then looks up each required
 * view by id and casts it into the matching target field. It also attaches listeners that forward
 * pager page selection to onPagerChange and clicks on the text and photo buttons to onClick. reset
 * clears the same fields after the base reset.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class InquiryAty$$ViewInjector<T extends InquiryAty>
        extends BaseActivity$$ViewInjector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.mTileTab, "field 'mHeadSelect'");
        target.tabLayout = finder.castView(view, R.id.mTileTab, "field 'mHeadSelect'");
        view = finder.findRequiredView(source, R.id.mInputLeftTab, "field 'mInputTab'");
        target.inputTab = finder.castView(view, R.id.mInputLeftTab, "field 'mInputTab'");
        // The quoted description names the field and method for the error raised when the view is
        // absent. The same view object is then reused to attach the page-change listener below.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mInquiryPager' and method 'onPagerChange'");
        target.inquiryPager = finder.castView(view, R.id.viewpager, "field 'mInquiryPager'");
        ((ViewPager) view).setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                target.onPagerChange(position);
            }
        });
        view = finder.findRequiredView(source, R.id.mainContain, "field 'mMainContain'");
        target.mainContain = finder.castView(view, R.id.mainContain, "field 'mMainContain'");
        view = finder.findRequiredView(source, R.id.text, "field 'mText' and method 'onClick'");
        target.textBtn = finder.castView(view, R.id.text, "field 'mText'");
        // The debouncing listener drops rapid repeat clicks before onClick runs.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.photo, "field 'mPic' and method 'onClick'");
        target.picBtn = finder.castView(view, R.id.photo, "field 'mPic'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.popbg, "field 'mPopBg'");
        target.popBg = finder.castView(view, R.id.popbg, "field 'mPopBg'");
    }

    /**
     * Nulls every injected field so the activity keeps no view references after reset.
     */
    @Override
    public void reset(T target) {
        super.reset(target);
        target.tabLayout = null;
        target.inputTab = null;
        target.inquiryPager = null;
        target.mainContain = null;
        target.textBtn = null;
        target.picBtn = null;
        target.popBg = null;
    }
}
