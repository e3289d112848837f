package com.dalrania.lightinquiry.ui.widget.parallax;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Intro pages side by side: every page layout is inflated and attached at once (so the host can
 * find the views of the last page), and a horizontal drag slides the pages, each page's content
 * moving a little slower than the page itself. Without looping the drag stops at the first and the
 * last page.
 */
public class ParallaxContainer extends FrameLayout {

    /**
     * How much slower a page's content moves than the page: 0.5 means half the page's offset.
     */
    private static final float PARALLAX_FACTOR = 0.5f;

    private final List<View> mPages = new ArrayList<>();
    private boolean isLooping;
    private int mCurrent;
    private float mDownX;
    private boolean isDragging;
    private final int mTouchSlop;

    public ParallaxContainer(Context context) {
        this(context, null);
    }

    public ParallaxContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLooping(boolean looping) {
        isLooping = looping;
    }

    public void setupChildren(LayoutInflater inflater, int... childIds) {
        removeAllViews();
        mPages.clear();
        for (int id : childIds) {
            View page = inflater.inflate(id, this, false);
            mPages.add(page);
            addView(page);
        }
        mCurrent = 0;
        layoutPages(0);
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    /**
     * Places the pages for a drag of dx pixels from the current page.
     */
    private void layoutPages(float dx) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < mPages.size(); i++) {
            View page = mPages.get(i);
            float offset = (i - mCurrent) * width + dx;
            page.setTranslationX(offset);
            page.setVisibility(Math.abs(offset) < width ? VISIBLE : INVISIBLE);
            if (page instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) page;
                for (int c = 0; c < group.getChildCount(); c++) {
                    group.getChildAt(c).setTranslationX(-offset * PARALLAX_FACTOR);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPages(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    isDragging = true;
                }
                break;
        }
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                layoutPages(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag over a quarter of the width turns the page.
                if (Math.abs(dx) > getWidth() / 4f) {
                    int next = mCurrent + (dx < 0 ? 1 : -1);
                    if (isLooping) {
                        next = (next + mPages.size()) % mPages.size();
                    }
                    if (next >= 0 && next < mPages.size()) {
                        mCurrent = next;
                    }
                }
                isDragging = false;
                layoutPages(0);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
