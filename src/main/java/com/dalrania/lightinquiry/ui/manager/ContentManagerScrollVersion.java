/*
 * Singleton that hosts the main pages in one InterceptViewpager. init injects the pager, fills the
 * page-to-fragment map and sets a ContentPagerAdapter built from this manager and the
 * FragmentManager. Selected pages are reported to BottomManagerGradualVersion.setTabIndex.
 * OnChangeUI jumps to a page without a smooth scroll, and a ContentPagerScrollEvent sets the
 * pager's no-scroll flag.
 */
package com.dalrania.lightinquiry.ui.manager;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnPageChange;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.ContentPagerScrollEvent;
import com.dalrania.lightinquiry.ui.frg.HomeFrg;
import com.dalrania.lightinquiry.ui.frg.MessageFrg;
import com.dalrania.lightinquiry.ui.frg.MyFrg;
import com.dalrania.lightinquiry.ui.view.InterceptViewpager;
import com.squareup.otto.Subscribe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: 底部Tab进行跳转时使用同一个FrameLayout。
 * 需要配合自定义ViewPager 的 {@link InterceptViewpager}使用
 */
public class ContentManagerScrollVersion {
    public int UI_Current = -1;

    public static final int HOME = 0;
    public static final int MESSAGE = 1;
    public static final int MY = 3;
    public static final int NOURISH = 2;

    @IntDef({HOME, MESSAGE, NOURISH, MY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UIType {
    }

    /**
     * Package-private map from page index to fragment, filled in init.
     */
    SparseArray<BaseFragment> fragments = new SparseArray<>();


    private FragmentManager fragmentManager;

    private Context context;
    private FrameLayout container;

    private static ContentManagerScrollVersion instance = new ContentManagerScrollVersion();

    private ContentManagerScrollVersion() {
    }

    public static ContentManagerScrollVersion getInstance() {
        return instance;
    }

    @InjectView(R.id.pager)
    public InterceptViewpager mPager;

    /**
     * inject must come first, because mPager is used a few lines below. Calling init again
     * replaces each map entry with a new fragment and sets a new adapter.
     */
    public void init(@NonNull FrameLayout content, @NonNull FragmentManager fragmentManager) {
        ButterKnife.inject(this, content);
        this.container = content;
        this.context = content.getContext();
        this.fragmentManager = fragmentManager;
        // Three entries are stored, keyed HOME, MESSAGE and NOURISH. The NOURISH slot holds a
        // MyFrg, and MY has no entry.
        fragments.put(HOME, new HomeFrg());
        fragments.put(MESSAGE, new MessageFrg());
        fragments.put(NOURISH, new MyFrg());
        // Keeps two pages on each side of the current one alive, so with three pages none is
        // destroyed.
        mPager.setOffscreenPageLimit(2);
        // The pager starts with the no-scroll flag set, and setPagerScroll can change it later.
        mPager.setNoScroll(true);
        mPager.setAdapter(new ContentPagerAdapter(this, fragmentManager));
    }


    /**
     * Reached through the listener installed by the ViewInjector for R.id.pager.
     */
    @OnPageChange(callback = OnPageChange.Callback.PAGE_SELECTED, value = R.id.pager)
    public void onPagerChange(int position) {
        BottomManagerGradualVersion.getInstance().setTabIndex(position);
    }


    /**
     * IntRange is a lint check only. The null check makes calls before init do nothing.
     */
    public void OnChangeUI(@IntRange(from = 0, to = 3) int value) {
        if (mPager != null)
            mPager.setCurrentItem(value, false);
    }

    /**
     * Returns mPager, which is null before init has injected it.
     */
    public InterceptViewpager getPager() {
        return null != mPager ? mPager : null;
    }


    /**
     * Applies the event's isNoScroll flag, but only once the pager exists.
     */
    @Subscribe
    public void setPagerScroll(ContentPagerScrollEvent contentPagerScrollEvent) {
        if (null != mPager) {
            mPager.setNoScroll(contentPagerScrollEvent.isNoScroll);
        }
    }
}
