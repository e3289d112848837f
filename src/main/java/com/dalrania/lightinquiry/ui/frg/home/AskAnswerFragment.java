/*
 * Builds the question-and-answer home tab. initData binds the title bar, tabs and pager, shows the
 * boards cached in Hawk at once, then requests the board list, the banner, the head's login state
 * and the unread count. Boards and banner share one HomeObject_, and each reply writes the whole
 * object back to Hawk, so one update keeps the other's last value. initTables makes one
 * MainCommFragment per board and leaves the pager alone when names and types are unchanged. The
 * host calls change and updateSkin, and a BannerRefreshEvent triggers a new banner request.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.banner.BannerBean;
import com.dalrania.lightinquiry.bean.main.TableBean;
import com.dalrania.lightinquiry.bean.rxBean.HomeObject_;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.response.HomeListSliderResponse;
import com.dalrania.lightinquiry.net.retrofit.response.main.MainTableResponse;
import com.dalrania.lightinquiry.net.retrofit.response.main.UnReadMsgResponse;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.BannerRefreshEvent;
import com.dalrania.lightinquiry.ui.view.skin.CarSkin;
import com.dalrania.lightinquiry.ui.widget.user.MainHeadView;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit.RetrofitError;

/**
 * 首页问答（扫码）tab：标题栏（头像打开侧拉菜单、未读消息数）、版块 tab 和每个版块的 MainCommFragment 列表。
 * The boards come from getMainTable and the hot board's banner from getHomeSliderList; both are
 * kept in Hawk under Config.homeDataList_, where MainCommFragment reads the banner.
 */
public class AskAnswerFragment extends BaseFragment {

    /**
     * Read only when the pager adapter is first made, which happens in initData. It must therefore
     * be set before this fragment's view is created; null falls back to the child fragment
     * manager.
     */
    private FragmentManager mFragmentManager;
    private MainHeadView mHeadView;
    private TextView mUnReadTV;
    private View mTitleBg;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Kept parallel to mFragments: index i holds the board of page i, whose name is the tab title.
     */
    private final List<TableBean> mTables = new ArrayList<>();
    private final List<MainCommFragment> mFragments = new ArrayList<>();
    /**
     * Made once. While it is null, sameTables answers false, so the first board list always builds
     * pages.
     */
    private PagerAdapter mPagerAdapter;
    /**
     * Never null after initData; both the board and banner requests store into it.
     */
    private HomeObject_ mHomeObject;

    /**
     * The manager that holds the board fragments; the host passes its own before adding this one.
     */
    public void setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_ask_answer;
    }

    @Override
    protected void initData(View view) {
        mTitleBg = view.findViewById(R.id.ask_title_bg);
        mHeadView = (MainHeadView) view.findViewById(R.id.ask_my_iv);
        mUnReadTV = (TextView) view.findViewById(R.id.ask_unread_tv);
        mTabLayout = (TabLayout) view.findViewById(R.id.ask_tab_layout);
        mViewPager = (ViewPager) view.findViewById(R.id.ask_view_pager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mHeadView.setOnClickListener(v -> {
            // The head opens the side menu only when the host is MainActivity; anywhere else the
            // click does nothing.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setMenuState(true);
            }
        });

        // The cached boards are shown at once; the network reply replaces them if they changed.
        mHomeObject = Hawk.get(Config.homeDataList_);
        if (mHomeObject == null) {
            mHomeObject = new HomeObject_();
        }
        // Needs mViewPager already bound, since initTables returns at once while it is null. Null
        // cached tables build nothing until the reply arrives.
        initTables(mHomeObject.tables);
        requestTables();
        requestBanner();
        initUserHead();
        updateUnReadMsg();
    }

    private void requestTables() {
        ApiUtils.getObservableNoFilter(ApiUtils.createApi().getMainTable()).subscribe(new CommonApiUtils.SubscriberWrapper<MainTableResponse>() {
            @Override
            public void onNexts(MainTableResponse response) {
                // Any other code, or a reply without a table list, leaves the cached boards in
                // place.
                if (response != null && response.code == 200 && response.data != null && response.data.table != null) {
                    // Sorting a copy keeps the reply's own list in its original order.
                    List<MainTableResponse.DataEntity.TableEntity> entities = new ArrayList<>(response.data.table);
                    // sort is text, so it is compared as a number.
                    Collections.sort(entities, new Comparator<MainTableResponse.DataEntity.TableEntity>() {
                        @Override
                        public int compare(MainTableResponse.DataEntity.TableEntity l, MainTableResponse.DataEntity.TableEntity r) {
                            // Sorts ascending by numeric sort. "10", "2" and an unparseable "x"
                            // come out as x (0), 2, 10, where text order would put "10" before
                            // "2".
                            return toInt(l.sort) - toInt(r.sort);
                        }
                    });
                    List<TableBean> tables = new ArrayList<>();
                    for (MainTableResponse.DataEntity.TableEntity entity : entities) {
                        tables.add(new TableBean(entity.name, entity.type));
                    }
                    // Saved before rebuilding, so the next start shows these boards straight from
                    // the cache.
                    mHomeObject.tables = tables;
                    Hawk.put(Config.homeDataList_, mHomeObject);
                    initTables(tables);
                }
            }

            @Override
            public void onRetrofitError(RetrofitError e) {
            }
        });
    }

    /**
     * Any parse failure, including a null string, counts as 0.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Builds one MainCommFragment per board. The same boards in the same order keep the pages.
     */
    private void initTables(List<TableBean> tables) {
        // Pages are rebuilt only when the board list really differs. A reply equal to the cache
        // leaves the pager untouched.
        if (tables == null || mViewPager == null || sameTables(tables)) {
            return;
        }
        mTables.clear();
        mTables.addAll(tables);
        // Every page becomes a new fragment, even for boards that stayed; the old ones drop out
        // through getItemPosition.
        mFragments.clear();
        for (TableBean table : tables) {
            MainCommFragment fragment = new MainCommFragment();
            fragment.setTableBean(table);
            mFragments.add(fragment);
        }
        if (mPagerAdapter == null) {
            // The state adapter removes pages far from the current one and keeps their saved
            // state.
            mPagerAdapter = new FragmentStatePagerAdapter(mFragmentManager != null ? mFragmentManager : getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return mFragments.get(position);
                }

                @Override
                public int getCount() {
                    return mFragments.size();
                }

                @Override
                public int getItemPosition(Object object) {
                    // Pages no longer in mFragments answer POSITION_NONE, so notifyDataSetChanged
                    // makes the pager drop them and ask getItem for the new ones.
                    return mFragments.contains(object) ? mFragments.indexOf(object) : POSITION_NONE;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return mTables.get(position).getName();
                }
            };
            mViewPager.setAdapter(mPagerAdapter);
            // Tabs are built from the adapter's page titles.
            mTabLayout.setupWithViewPager(mViewPager);
        } else {
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    private boolean sameTables(List<TableBean> tables) {
        // A different count means a different list; three cached boards against four from the
        // server causes a rebuild.
        if (mPagerAdapter == null || tables.size() != mTables.size()) {
            return false;
        }
        for (int i = 0; i < tables.size(); i++) {
            // Each position must match in both name and type, so the same boards in another order
            // count as different.
            if (!TextUtils.equals(tables.get(i).getName(), mTables.get(i).getName())
                    || !TextUtils.equals(tables.get(i).getType(), mTables.get(i).getType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The hot board pulls its banner again after a pull-to-refresh.
     */
    @Subscribe
    public void refreshBanner(BannerRefreshEvent e) {
        requestBanner();
    }

    private void requestBanner() {
        ApiUtils.getObservableNoFilter(ApiUtils.createApi().getHomeSliderList()).subscribe(new CommonApiUtils.SubscriberWrapper<HomeListSliderResponse>() {
            @Override
            public void onNexts(HomeListSliderResponse response) {
                // A 200 reply with no data still stores and pushes an empty list, which clears the
                // banners; any other code keeps the old ones.
                if (response != null && response.code == 200) {
                    List<BannerBean> banners = new ArrayList<>();
                    if (response.data != null) {
                        for (HomeListSliderResponse.DataEntity dataEntity : response.data) {
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.imgGoUrl = dataEntity.posterGotoUrl;
                            bannerBean.imgDescription = dataEntity.posterDesc;
                            bannerBean.imgUrl = dataEntity.posterImage;
                            bannerBean.imgTitle = dataEntity.posterName;
                            bannerBean.posterSharedLink = dataEntity.posterSharedLink;
                            bannerBean.posterSubheading = dataEntity.posterSubheading;
                            bannerBean.imgId = dataEntity.posterID;
                            bannerBean.isNeedStatisticClick = dataEntity.posterClickCountFlag == 1;
                            bannerBean.selectType = dataEntity.selectType;
                            banners.add(bannerBean);
                        }
                    }
                    // Written to Hawk so MainCommFragment can read the banner from there.
                    mHomeObject.bannerList = banners;
                    Hawk.put(Config.homeDataList_, mHomeObject);
                    // Only pages already built get the new banner directly.
                    for (MainCommFragment fragment : mFragments) {
                        fragment.updateBanner(banners);
                    }
                }
            }

            @Override
            public void onRetrofitError(RetrofitError e) {
            }
        });
    }

    public void initUserHead() {
        if (mHeadView != null && mContext != null) {
            // A null account and a logged-out account both show the logged-out head.
            if (getAccount() != null && getAccount().loginState) {
                mHeadView.login();
            } else {
                mHeadView.logout();
            }
        }
    }

    /**
     * Shows the count of unread messages beside the head; nothing while logged out.
     */
    public void updateUnReadMsg() {
        // If called before initData has bound the views, it does nothing.
        if (mUnReadTV == null) {
            return;
        }
        if (getAccount() == null || !getAccount().loginState) {
            mUnReadTV.setVisibility(View.GONE);
            return;
        }
        ApiUtils.getObservableNoFilter(ApiUtils.createApi().getMeMessageNoReadCount(getAccount().accountId)).subscribe(new CommonApiUtils.SubscriberWrapper<UnReadMsgResponse>() {
            @Override
            public void onNexts(UnReadMsgResponse response) {
                // A count of zero, a failed reply or missing data hides the badge.
                if (response != null && response.code == 200 && response.data != null && response.data.allNoReadCount > 0) {
                    // Capped at two digits: 7 shows as "7", 150 as "99+".
                    mUnReadTV.setText(response.data.allNoReadCount > 99 ? "99+" : String.valueOf(response.data.allNoReadCount));
                    mUnReadTV.setVisibility(View.VISIBLE);
                } else {
                    mUnReadTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRetrofitError(RetrofitError e) {
            }
        });
    }

    /**
     * The side menu opened or closed: the banner stops while the menu covers the list.
     */
    public void change(boolean isOpen) {
        // Applied to every page, so none keeps its banner moving behind the open menu.
        for (MainCommFragment fragment : mFragments) {
            if (isOpen) {
                fragment.pauseBanner();
            } else {
                fragment.resumeBanner();
            }
        }
    }

    /**
     * A missing title or head-background file returns at once, as in FoundFragment.updateSkin.
     */
    public void updateSkin(CarSkin.AskSkin askSkin) {
        // Without a skin, or before the views are bound, nothing changes.
        if (askSkin != null && mTitleBg != null) {
            if (!TextUtils.isEmpty(askSkin.titleBg)) {
                // These returns also skip all later steps: a missing title file leaves the head
                // background and tab colors unchanged.
                if (!new File(askSkin.titleBg).exists()) {
                    return;
                }
                mTitleBg.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(askSkin.titleBg)));
            }
            if (!TextUtils.isEmpty(askSkin.titleHeadBg)) {
                if (!new File(askSkin.titleHeadBg).exists()) {
                    return;
                }
                mHeadView.updateHeadBg(askSkin.titleHeadBg);
            }
            // Both colors must be given, and a malformed color string makes Color.parseColor throw
            // IllegalArgumentException.
            if (!TextUtils.isEmpty(askSkin.tabTextNormalColor) && !TextUtils.isEmpty(askSkin.tabTextSelectedRectColor)) {
                // The selected color is used for both the selected tab text and the indicator.
                int selected = Color.parseColor(askSkin.tabTextSelectedRectColor);
                mTabLayout.setTabTextColors(Color.parseColor(askSkin.tabTextNormalColor), selected);
                mTabLayout.setSelectedTabIndicatorColor(selected);
            }
        }
    }
}
