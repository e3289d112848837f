/*
 * Search-result screen for a question text. startAty stores the text in a static field and starts
 * the activity, and onCreate reads the default car from Hawk storage to choose a layout: a two-tab
 * pager (the car's brand and "全部") or a single NonDefaultCarSearchFrg in a frame container. Otto
 * bus events drive later changes. A brand pick retitles the tabs and posts a refresh with the
 * brand id and text, adding a car rebuilds the layout, scroll events slide the expert entry out or
 * back, and two FinishOnClickEvents move the pager to a stored index.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.adapter.advisory.SearchResultPageAdapter;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty;
import com.dalrania.lightinquiry.ui.aty.car.BrandSelectAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.AddCarForSearchEvent;
import com.dalrania.lightinquiry.ui.event.BackToMainEvent;
import com.dalrania.lightinquiry.ui.event.FinishOnClickEvent;
import com.dalrania.lightinquiry.ui.event.FreeaskCloseEvent;
import com.dalrania.lightinquiry.ui.event.OnClickAllTabEvent;
import com.dalrania.lightinquiry.ui.event.OnQueryListFrgsRefrshEvent;
import com.dalrania.lightinquiry.ui.event.QueryListBrandSelectEvent;
import com.dalrania.lightinquiry.ui.event.ResultlistScrollUpEvent;
import com.dalrania.lightinquiry.ui.frg.home.AllSearchResultFrg;
import com.dalrania.lightinquiry.ui.frg.home.BrandSearchResultFrg;
import com.dalrania.lightinquiry.ui.frg.home.NonDefaultCarSearchFrg;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.widget.PagerSlidingTabStrip;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

public class SearchResultListAty extends BaseActivity implements View.OnClickListener{

    @InjectView(R.id.resultPager)
    LinearLayout resultPager;
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.mTitleTab)
    PagerSlidingTabStrip mTitleTab;
    @InjectView(R.id.frg_container)
    FrameLayout mFrgContainer;
    @InjectView(R.id.fl_entry_expert)
    FrameLayout mEntryExpert;
    @InjectView(R.id.ic_search)
    ImageView mSearch;
    @InjectView(R.id.title_rl_)
    RelativeLayout title_rl_;
    @InjectView(R.id.oneAskBtn)
    TextView oneAskBtn;

    private NonDefaultCarSearchFrg fragment;
    /**
     * Static, so startAty must set it before the intent is sent, and every instance reads the
     * value from the latest call.
     */
    private static String mSearchSh;
    SearchResultPageAdapter adapter;

    /**
     * Keyed by tab position: 0 is the brand tab and 1 is "全部"; fragmentsTitle uses the same keys.
     */
    private SparseArray<BaseFragment> fragments = new SparseArray<BaseFragment>();
    private SparseArray<String> fragmentsTitle = new SparseArray<String>();

    /**
     * One Bundle is reused as the arguments for every fragment built here, holding "content" and,
     * in the pager case, "carBrandId".
     */
    private Bundle bundle = new Bundle();
    private DefaultCarBean carInfo;
    private boolean isHasDefaultCar = false;// 有默认车辆

    public static void startAty(Context ctx, String searchText) {
        mSearchSh = searchText;
        Intent intent = new Intent(ctx, SearchResultListAty.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanGestureBack(false);

        setContentView(R.layout.aty_search_result_list);
        // isShowDefaultCarTab also loads carInfo, which initDefalutCarLayout reads, so this must
        // run before showResultLayout.
        isHasDefaultCar = isShowDefaultCarTab();
        showResultLayout();

        // Reselecting tab 0, the brand tab, opens the brand picker; reselecting tab 1 does
        // nothing.
        mTitleTab.setOnTabReselectedListener(new PagerSlidingTabStrip.OnTabReselectedListener() {
            @Override
            public void onTabReselected(int position) {
                if (position == 0) {
                    BrandSelectAty.getCar(mContext);
                }
            }
        });

        handlerSpecial();
        setButtonTheme(oneAskBtn);
    }

    @Subscribe
    public void onReceiverCarBrandSelect(QueryListBrandSelectEvent e) {
        // Titles are rebuilt with the same keys 0 and 1, then pushed to both the adapter and the
        // tab strip, since each keeps its own copy. adapter is created only in
        // initDefalutCarLayout, so this relies on the pager layout having been built.
        fragmentsTitle.clear();
        fragmentsTitle.put(0,e.BrandName);
        fragmentsTitle.put(1,"全部");

        adapter.setmFrgTitles(fragmentsTitle);
        mTitleTab.setTabTitle(new String[]{e.BrandName, "全部"});

        // The fragments refresh from this event using the chosen brand id and the original search
        // text.
        BusProvider.getInstance().post(new OnQueryListFrgsRefrshEvent(e.BrandId, mSearchSh));
    }

    @Override
    protected void getToolbar(Toolbar toolbar) {
        super.getToolbar(toolbar);
        // Navigation-up closes the screen and posts BackToMainEvent, matching onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                BusProvider.getInstance().post(new BackToMainEvent());
            }
        });
    }

    @Override
    protected String getToolbarTitle() {
        return "车问答";
    }

    private void initDefalutCarLayout() {

        BrandSearchResultFrg brandSearchResultFrg = new BrandSearchResultFrg();
        AllSearchResultFrg allSearchResultFrg = new AllSearchResultFrg();
        bundle.putString("content", mSearchSh);
        // carInfo must be non-null here; showResultLayout calls this only when a default car was
        // found.
        bundle.putInt("carBrandId", carInfo.carBrandID);

        brandSearchResultFrg.setArguments(bundle);
        allSearchResultFrg.setArguments(bundle);

        fragments.put(0,brandSearchResultFrg);
        fragments.put(1,allSearchResultFrg);

        fragmentsTitle.put(0, carInfo.carBrandName);
        fragmentsTitle.put(1, "全部");

        // With two pages, a limit of 1 keeps the other page alive, so switching tabs does not
        // rebuild it.
        pager.setOffscreenPageLimit(1);
        adapter = new SearchResultPageAdapter(getSupportFragmentManager(), fragments, fragmentsTitle);
        pager.setAdapter(adapter);
        mTitleTab.setViewPager(pager);
    }

    @Subscribe
    public void AfteraddCarForSearch(AddCarForSearchEvent event) {
        // Re-reads the stored default car after one is added; if it is now present, the pager is
        // built and shown.
        carInfo = Hawk.get(Config.defaultCarForNew);
        isHasDefaultCar = carInfo != null;
        showResultLayout();
    }

    private void showResultLayout() {
        if (isHasDefaultCar) {
            resultPager.setVisibility(View.VISIBLE);
            mFrgContainer.setVisibility(View.GONE);
            initDefalutCarLayout();
        } else {
            bundle.putString("content", mSearchSh);
            mFrgContainer.setVisibility(View.VISIBLE);
            fragment = new NonDefaultCarSearchFrg();
            fragment.setArguments(bundle);
            // commitAllowingStateLoss lets the add go through even after the activity's state was
            // saved, e.g. when an event arrives while paused, at the cost of that change not being
            // restored.
            getSupportFragmentManager().beginTransaction().add(R.id.frg_container,fragment).commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.ic_search, R.id.fl_entry_expert})
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.ic_search:
                finish();
                break;
            case R.id.fl_entry_expert:
                // The expert entry does not open FreeAskAty directly: it hands an After callback
                // that starts FreeAskAty to doSomethingAfterLogin with the current class.
                doSomethingAfterLogin(mContext, null, new After() {
                    @Override
                    public void run() {
                        FreeAskAty.startAty(mContext, FreeAskAty.class);
                    }
                }, mClass);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Any view using the activity itself as its listener just closes the screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts after super so the main screen is told once the back press has been handled.
        BusProvider.getInstance().post(new BackToMainEvent());
    }

    @Subscribe
    public void onResultlistScrollUp(ResultlistScrollUpEvent event) {
        // Scrolling up slides the expert entry down by its own height (e.g. 120 px height gives
        // translationY 120), moving it out of view over 600 ms; any other state slides it back to
        // 0. Each branch sets one animator flag on the event to true and the other to false,
        // recording which animation ran.
        if (event.getState() == ResultlistScrollUpEvent.STATE_SCROLL_UP) { // 隐藏咨询入口
            mEntryExpert.animate().translationY(mEntryExpert.getHeight())
                    .setDuration(600)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
            event.setIsUpAnimator(true);
            event.setIsDownAnimator(false);
        } else { // 显示咨询入口
            mEntryExpert.animate().translationY(0)
                    .setDuration(600)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
            event.setIsDownAnimator(true);
            event.setIsUpAnimator(false);
        }
    }

    /**
     * @return 是否显示精确匹配tab
     */
    private boolean isShowDefaultCarTab() {
        // Side effect: stores the default car in carInfo as well as reporting whether one exists.
        this.carInfo = Hawk.get(Config.defaultCarForNew);
        return carInfo != null;
    }

    @Subscribe
    public void onClose(FreeaskCloseEvent e) {
        // The isFinishing check keeps a second close event from calling finish again.
        if (!isFinishing()) {
            finish();
        }
    }

    boolean leftTabClick, rightTabClick;

    @Subscribe
    public void onClickAllTab(OnClickAllTabEvent e) {
        // Only remembers the target tab; the jump waits for the FinishOnClickEvents.
        shouldJumpIndex = e.index;
    }

    private int shouldJumpIndex;
    private int shouldFinishJump;

    // 两个tab响应后跳转
    @Subscribe
    public void finishClickAllTab(FinishOnClickEvent e) {
        // Counts finished tab responses and jumps only when the count reaches exactly 2. The
        // counter is not reset here, so a third or later event leaves the page unchanged.
        shouldFinishJump++;
        if (shouldFinishJump == 2) {
            pager.setCurrentItem(shouldJumpIndex);
        }
    }


    protected void handlerSpecial() {
        if (title_rl_ != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) title_rl_.getLayoutParams();
            // Adds the status bar height to the existing top margin (e.g. 0 + 48 px gives 48), so
            // repeated calls would push the title bar down again each time.
            lp.topMargin += getStatusBarHeight();

            title_rl_.setLayoutParams(lp);
        }
    }

}
