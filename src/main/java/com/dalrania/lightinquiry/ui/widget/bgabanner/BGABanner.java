/*
 * A RelativeLayout hosting a ViewPager whose adapter pages through the mViews list. setViews
 * replaces the list, forces every page to be rebuilt, jumps to page 0 and restarts auto-play.
 * Auto-play advances one page every 3 seconds with wrap-around while more than one view exists and
 * the banner is attached. Reflection swaps the ViewPager's internal scroller for one with a
 * settable duration, and an optional cube transformer rotates pages about their shared edge.
 */
package com.dalrania.lightinquiry.ui.widget.bgabanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：setViews 给出各页的 View，多于一页时每 3 秒自动翻到下一页（最后一页之后回到第一页）；
 * setTransitionEffect 设置翻页效果，setPageChangeDuration 设置翻页动画时长（毫秒）
 */
public class BGABanner extends RelativeLayout {

    public enum TransitionEffect {
        Default, Cube
    }

    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final List<View> mViews = new ArrayList<>();
    private final PageScroller mScroller;
    /**
     * Reposts itself after each advance, so one post keeps the loop running until removeCallbacks.
     * With 3 views the order is 0→1→2→0. It stops rescheduling once the list has one view or none.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size(), true);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mViews.get(position);
                // A view can have only one parent, so it is detached first in case it is still
                // attached elsewhere.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and re-create every page, so
                // setViews shows the new list instead of cached pages.
                return POSITION_NONE;
            }
        });
        mScroller = new PageScroller(context);
        // Replaces ViewPager's private mScroller field so that page scrolls, both swipe settling
        // and setCurrentItem, use PageScroller's duration. This depends on a field of that name
        // existing in the ViewPager class in use.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mViewPager, mScroller);
        } catch (Exception e) {
            // 取不到时使用 ViewPager 默认的翻页时长
        }
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTransitionEffect(TransitionEffect effect) {
        if (effect == TransitionEffect.Cube) {
            // For each page in view, rotation runs up to 90 degrees about the edge it shares with
            // its neighbour; for example, position -0.5 pivots on its right edge and turns -45
            // degrees. Pages fully off screen are reset to no rotation.
            mViewPager.setPageTransformer(true, (page, position) -> {
                if (position <= -1 || position >= 1) {
                    page.setRotationY(0);
                } else {
                    page.setPivotX(position < 0 ? page.getWidth() : 0);
                    page.setPivotY(page.getHeight() * 0.5f);
                    page.setRotationY(90 * position);
                }
            });
        } else {
            mViewPager.setPageTransformer(false, null);
        }
    }

    public void setPageChangeDuration(int duration) {
        // Takes effect on the next page scroll; if the reflection swap failed, the value is stored
        // but ViewPager never reads it.
        mScroller.mDuration = duration;
    }

    public void setViews(List<View> views) {
        mViews.clear();
        if (views != null) {
            mViews.addAll(views);
        }
        mViewPager.getAdapter().notifyDataSetChanged();
        // Jumps without animation, so resetting to the first page plays no transition.
        mViewPager.setCurrentItem(0, false);
        restartAutoPlay();
    }

    private void restartAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        // Removing first means a reset never leaves two loops running. Scheduling happens only
        // while attached, and onAttachedToWindow calls this again, so views set before attachment
        // still start auto-play.
        if (mViews.size() > 1 && isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop so that no pending advance runs after the banner leaves the window.
        removeCallbacks(mAutoPlayTask);
    }

    /** 翻页动画时长可设的 Scroller */
    private static class PageScroller extends Scroller {
        int mDuration = 800;

        PageScroller(Context context) {
            super(context, (Interpolator) null);
        }

        /**
         * Ignores the duration ViewPager passes in and always uses mDuration, which is 800 ms
         * unless setPageChangeDuration changed it.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }
}
