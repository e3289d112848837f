/*
 * Binds the expert-chat screen's pager and popup backdrop into an InquiryAty_em after the
 * BaseActivity injector runs; reset nulls both fields after the base reset.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class InquiryAty_em$$ViewInjector<T extends InquiryAty_em>
        extends BaseActivity$$ViewInjector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so the inflated
        // layout must contain both mPager and popbg.
        view = finder.findRequiredView(source, R.id.mPager, "field 'mPager'");
        target.pager = finder.castView(view, R.id.mPager, "field 'mPager'");
        view = finder.findRequiredView(source, R.id.popbg, "field 'mPopBg'");
        target.popBg = finder.castView(view, R.id.popbg, "field 'mPopBg'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.pager = null;
        target.popBg = null;
    }
}
