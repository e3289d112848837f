/*
 * Binds the city selection screen's views onto the target activity's fields and attaches its click
 * handlers; reset clears the same fields. inject first runs the parent binding. It then finds each
 * view by id with findRequiredView and casts it into its field with castView. For the city list,
 * the search list and the local layout it also attaches a listener built from this injector and
 * the target.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.dalrania.lightinquiry.ui.widget.slidebar.Sidebar;

public class CitySelectAty$$ViewInjector<T extends CitySelectAty> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binding runs first, so the views of the base activity are bound before these.
        super.inject(finder, target, source);

        View view;
        // The found view is kept in view so that one lookup serves both the field and its
        // listener. The quoted description is what the Finder reports if the required view is
        // absent.
        view = finder.findRequiredView(source, R.id.slideList, "field 'mCityList' and method 'onSlideListItemClick'");
        target.cityList = finder.castView(view, R.id.slideList, "field 'mCityList'");
        ((AdapterView<?>) view).setOnItemClickListener(new DiscountChromeClient(this, target));
        // Views that need no listener are found and cast in a single expression.
        target.sidebar = finder.castView(finder.findRequiredView(source, R.id.sidebar, "field 'mSlidebar'"), R.id.sidebar, "field 'mSlidebar'");
        target.cityEdit = finder.castView(finder.findRequiredView(source, R.id.editetext, "field 'mCityEdit'"), R.id.editetext, "field 'mCityEdit'");
        target.cityLayout = finder.castView(finder.findRequiredView(source, R.id.cityLayout, "field 'cityLayout'"), R.id.cityLayout, "field 'cityLayout'");
        view = finder.findRequiredView(source, R.id.searchList, "field 'mSearchList' and method 'onSearchListItemClick'");
        target.searchList = finder.castView(view, R.id.searchList, "field 'mSearchList'");
        ((AdapterView<?>) view).setOnItemClickListener(new SearchItemClickListener(this, target));
        target.normalLayout = finder.castView(finder.findRequiredView(source, R.id.normalLayout, "field 'mNormalLayout'"), R.id.normalLayout, "field 'mNormalLayout'");
        view = finder.findRequiredView(source, R.id.localLayout, "field 'mLocalLayout' and method 'onclick'");
        target.localLayout = finder.castView(view, R.id.localLayout, "field 'mLocalLayout'");
        // The local layout gets a plain click listener rather than an item-click listener, because
        // it is not an AdapterView.
        view.setOnClickListener(new LocalClickListener(this, target));
        target.localCity = finder.castView(finder.findRequiredView(source, R.id.localCity, "field 'mLocalCity'"), R.id.localCity, "field 'mLocalCity'");
    }

    @Override
    public void reset(T target) {
        // The parent is reset first, then every field bound in inject is nulled, so the activity
        // holds no views after unbinding.
        super.reset(target);

        target.cityList = null;
        target.sidebar = null;
        target.cityEdit = null;
        target.cityLayout = null;
        target.searchList = null;
        target.normalLayout = null;
        target.localLayout = null;
        target.localCity = null;
    }
}
