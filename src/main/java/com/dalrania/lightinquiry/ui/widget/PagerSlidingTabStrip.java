/*
 * A horizontal tab bar bound to a ViewPager. setViewPager registers a page-change listener and
 * builds one equal-width tab per adapter page inside an inner LinearLayout. Scroll callbacks store
 * the current page and fraction, and onDraw interpolates an underline between that tab and the
 * next. Page selection runs updateSelection, which flags the chosen tab and either recolours it or
 * notifies a CustomTabProvider adapter. notifyDataSetChanged reads mPager, so setViewPager has to
 * be called first.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：每页一个标签（平分宽度），选中页的标签下画指示线；点击标签切换页面，点击已选中的标签回调
 * OnTabReselectedListener。适配器实现 CustomTabProvider 时用它提供的标签 View，否则用显示页标题的 TextView
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The PagerAdapter itself implements this to supply its own tab views. The strip then leaves
     * selection styling to tabSelected and tabUnselected instead of recolouring text.
     */
    public interface CustomTabProvider {
        View getCustomTabView(ViewGroup parent, int position);

        void tabSelected(View tab);

        void tabUnselected(View tab);
    }

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    /**
     * Text colours for unselected and selected default TextView tabs; the selected colour also
     * paints the indicator.
     */
    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#00A0E9");

    /**
     * The only child of this scroll view; its children are the tabs, in page order.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indicator thickness of 2dp converted to pixels and truncated, for example 6 px at density
     * 3.0.
     */
    private final int mIndicatorHeight;
    private ViewPager mPager;
    /**
     * The page at the left of the current scroll, and next to it the fraction (0 to 1) moved
     * toward the following page, both as reported by onPageScrolled and read by onDraw.
     */
    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    private OnTabReselectedListener mTabReselectedListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the container to the strip's width so the weighted tabs share
        // it. willNotDraw must be false because a ViewGroup otherwise skips onDraw, which is where
        // the indicator is drawn.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mIndicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        mTabReselectedListener = listener;
    }

    /**
     * Throws IllegalStateException when the pager has no adapter. Each call adds another
     * page-change listener to the given pager.
     */
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs repeatedly during a swipe; redrawing here makes the indicator slide
                // smoothly between tabs.
                mCurrentPosition = position;
                mCurrentPositionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    /** 按页重建全部标签 */
    public void notifyDataSetChanged() {
        // Rebuilds from scratch: old tabs and their click listeners are dropped, so the tab count
        // matches adapter.getCount() after every call.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            if (adapter instanceof CustomTabProvider) {
                tab = ((CustomTabProvider) adapter).getCustomTabView(this, i);
            } else {
                TextView text = new TextView(getContext());
                text.setGravity(Gravity.CENTER);
                text.setSingleLine();
                text.setText(adapter.getPageTitle(i));
                tab = text;
            }
            // Copied to a final local so that each click listener keeps its own index.
            final int position = i;
            tab.setFocusable(true);
            tab.setOnClickListener(v -> {
                // Clicking another tab switches the page, and onPageSelected then updates the
                // styling. Clicking the current tab only fires the reselect callback, if one is
                // set.
                if (mPager.getCurrentItem() != position) {
                    mPager.setCurrentItem(position);
                } else if (mTabReselectedListener != null) {
                    mTabReselectedListener.onTabReselected(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share; for example, 3 tabs on a 1080
            // px strip get 360 px each.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Syncs the indicator and styling to the pager's current page, because no page-change
        // event fires for a selection that already exists.
        mCurrentPosition = mPager.getCurrentItem();
        updateSelection(mCurrentPosition);
    }

    /** 依次设置各标签的文字（标签是 TextView 时） */
    public void setTabTitle(String[] titles) {
        // Stops at the shorter of titles and tabs. Tabs that are not TextViews (custom tabs) are
        // skipped and keep their content.
        for (int i = 0; i < titles.length && i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setText(titles[i]);
            }
        }
    }

    /**
     * Marks only the tab at position as selected. A custom provider gets tabSelected or
     * tabUnselected for every tab; default tabs get the matching colour.
     */
    private void updateSelection(int position) {
        PagerAdapter adapter = mPager.getAdapter();
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            if (adapter instanceof CustomTabProvider) {
                if (i == position) {
                    ((CustomTabProvider) adapter).tabSelected(tab);
                } else {
                    ((CustomTabProvider) adapter).tabUnselected(tab);
                }
            } else if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == position ? SELECTED_COLOR : TEXT_COLOR);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTabsContainer.getChildCount() == 0) {
            return;
        }
        // Clamps the index so that a position past the last tab still picks a valid child.
        View current = mTabsContainer.getChildAt(Math.min(mCurrentPosition, mTabsContainer.getChildCount() - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // During a swipe, both edges move linearly toward the next tab. For example, offset 0.25
        // from a tab at 0–360 toward one at 360–720 gives left 90 and right 450.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabsContainer.getChildCount() - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            left = mCurrentPositionOffset * next.getLeft() + (1f - mCurrentPositionOffset) * left;
            right = mCurrentPositionOffset * next.getRight() + (1f - mCurrentPositionOffset) * right;
        }
        int height = getHeight();
        // The indicator sits on the strip's bottom edge and spans the interpolated tab width.
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
    }
}
