/*
 * Builds the main screen: a view pager of seven child fragments tied to a tab strip, plus header
 * buttons for search, a left menu, gifts and a tab picker. initView creates the pager adapter and
 * attaches the tab strip, and initListener keeps the selected page in indexPage. The picker is a
 * grid inflated from a ViewStub on the first "more" click and reused after that; it is given
 * indexPage each time it opens, and choosing an item moves the pager through onItemClick. The
 * fragment has no presenter, and bindDataToView does nothing.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.eventbus.ShowLeftMenuEventBus;
import com.dalrania.lightinquiry.ui.activity.GiftActivity;
import com.dalrania.lightinquiry.ui.activity.SearchResultActivity;
import com.dalrania.lightinquiry.ui.adapter.PopChangeAdapter;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.views.CusViewPage;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;

public class MainFragment extends BaseFragment<Object> implements VhOnItemOnClickListener {


    @Bind(R.id.stub)
    ViewStub mStub;
    @Bind(R.id.ly_left_menu)
    LinearLayout mLyLeftMenu;
    @Bind(R.id.ly_search)
    LinearLayout mLySearch;
    @Bind(R.id.ly_gift)
    LinearLayout mLyGift;
    @Bind(R.id.vp_content)
    CusViewPage mVpContent;
    @Bind(R.id.ly_more)
    LinearLayout mLyMore;
    @Bind(R.id.viewpagertab)
    SmartTabLayout mSmartTabLayout;
    /**
     * mLySelect, mRvPop and mTvClosePop stay null until the stub is inflated, and the click
     * handlers check for that.
     */
    private LinearLayout mLySelect;
    private RecyclerView mRvPop;
    private TextView mTvClosePop;
    PopChangeAdapter mpopAdapter;
    @Bind(R.id.ly_top)
    LinearLayout mLyTop;

    /**
     * Last position reported by onPageSelected; it is 0 until the first page change.
     */
    int indexPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // Pages are created from their classes through the child fragment manager. The order of
        // the add calls fixes each page's index, and onItemClick passes that index to
        // setCurrentItem.
        FragmentPagerItemAdapter adapter2 = new FragmentPagerItemAdapter(getChildFragmentManager(), FragmentPagerItems.with(getContext())
                .add("推荐", RecommentFragments.class)
                .add("资讯", InformationFragment.class)
                .add("视频", VideoSonFragemnt.class)
                .add("测评", EvaluationFragment.class)
                .add("品牌", BrandFragment.class)
                .add("音频", MusicFragment.class)
                .add("美女", BelleFragment.class)
                .create());

        mVpContent.setAdapter(adapter2);
        // The tab strip builds its tabs from the pager's adapter, so setAdapter has to run before
        // setViewPager.
        mSmartTabLayout.setViewPager(mVpContent);

    }

    @Override
    public void bindDataToView(Object object) {

    }

    @Override
    protected void initListener() {
        super.initListener();
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the position is kept; it is passed to the picker adapter's setPage the next
                // time the picker opens.
                indexPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.ly_search, R.id.ly_left_menu, R.id.ly_gift
            , R.id.ly_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_search:
                // Each header action hides the picker if it exists; before the first "more" click
                // it is still null.
                if (mLySelect != null)
                    mLySelect.setVisibility(View.GONE);
                jumpActivity(null, SearchResultActivity.class);
                break;
            case R.id.ly_left_menu:
                // The fragment only posts this event on the default bus; whichever subscriber
                // receives it opens the left menu.
                EventBus.getDefault().post(new ShowLeftMenuEventBus());
                if (mLySelect != null)
                    mLySelect.setVisibility(View.GONE);
                break;
            case R.id.ly_gift:
                if (mLySelect != null)
                    mLySelect.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.setClass(mContext, GiftActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ly_more:
                // The tab picker is inflated lazily on first use
                if (mRvPop == null) {
                    // A ViewStub can be inflated only once, and the mRvPop null check keeps this
                    // branch from running a second time.
                    mStub.inflate();
                    // These lookups work only after inflate, because the picker's views are not in
                    // the tree before it.
                    mLySelect = getView(R.id.select_window);
                    mRvPop = getView(R.id.rv_pop);
                    mpopAdapter = new PopChangeAdapter(getActivity(), this);
                    // The picker shows its entries in four columns.
                    mRvPop.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    mRvPop.setAdapter(mpopAdapter);
                    mpopAdapter.setPage(indexPage);
                    mTvClosePop = getView(R.id.tv_close_pop);
                    mTvClosePop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLySelect.setVisibility(View.GONE);
                        }
                    });

                } else {
                    // When the picker opens again, the existing adapter gets the current page and
                    // is told to redraw.
                    mpopAdapter.setPage(indexPage);
                    mpopAdapter.notifyDataSetChanged();
                }
                mLySelect.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemClick(View v, int... position) {
        if (mLySelect != null) {
            mLySelect.setVisibility(View.GONE);
        }
        // Only the first vararg value is read; a call with no positions would throw
        // ArrayIndexOutOfBoundsException.
        mVpContent.setCurrentItem(position[0]);
    }
}
