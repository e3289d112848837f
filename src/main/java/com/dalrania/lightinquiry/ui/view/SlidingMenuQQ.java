/*
 * Slide-out menu built on a horizontal scroll view: the single child must be a LinearLayout whose
 * first child is the menu, sized to the screen width minus a right padding, and whose second is
 * the content, sized to the full screen width. Scroll offset 0 shows the whole menu, and offset
 * mMenuWidth hides it; every changed layout jumps back to the hidden offset. A drag may begin only
 * in a left edge strip or while the menu is open, and on release it snaps open or shut. Each
 * scroll step rescales, fades and shifts the menu and shrinks the content, and an optional
 * listener hears open and close.
 */
package com.dalrania.lightinquiry.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.nineoldandroids.view.ViewHelper;

/**
 * 仿QQ5.0+的滑动菜单
 */
public class SlidingMenuQQ extends HorizontalScrollView {

    /**
     * 屏幕宽度
     */
    private int mScreenWidth;
    /**
     * Used only to bound the vertical band in which a tap on the content strip closes an open
     * menu.
     */
    private int mScreenHeight;
    /**
     * menu距离屏幕右侧的宽度
     */
    private int mMenuRightPadding;

    /**
     * menu的宽度
     */
    private int mMenuWidth;
    /**
     * Snap threshold for a released drag; for example, a 720 px screen with a 100 px right padding
     * gives a 620 px menu and a threshold of 310.
     */
    private int mHalfMenuWidth;


    /**
     * Set after the first changed layout, so later measure passes keep the widths already assigned
     * instead of reading the children again.
     */
    private boolean once;

    /**
     * 是否开启滑动
     */
    private boolean enableScroll = true;

    /**
     * When false, onScrollChanged does not let the scroll through and forces the menu shut
     * instead; ACTION_DOWN sets it to isOpen, and moves and open/close calls set it to true.
     */
    private boolean isCanLayoutChanged = true;
    /**
     * Marks an ACTION_DOWN on the content strip while the menu is open; ACTION_UP in onTouchEvent
     * then closes the menu, and any move clears the mark.
     */
    private boolean isCanClose = false;
    /**
     * Time of the last move intercepted while the menu was closed; an ACTION_DOWN less than 450 ms
     * later snaps the menu shut without animation.
     */
    private long lastMoveTimeSubView;

    /**
     * 菜单是否已经打开
     */
    private boolean isOpen;
    /**
     * Content scale when the menu is fully open; the constructor changes it for screens close to
     * 720 px wide.
     */
    private float defaultScale = 0.69f;

    /**
     * Width in pixels of the left strip where a drag may begin; the default is 100.
     */
    public void setTouchWidth(int touchWidth) {
        mTouchWidth = touchWidth;
    }

    private int mTouchWidth = 100;

    public SlidingMenuQQ(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenuQQ(Context context) {
        this(context, null);
    }

    /**
     * 读取自定义属性
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public SlidingMenuQQ(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        /**
         * 获取屏幕宽高
         */
        mScreenWidth = DensityUtils.getScreenW(context);
        mScreenHeight = DensityUtils.getScreenH(context);

        // Matches widths from 717 to 723 px.
        if (Math.abs(mScreenWidth - 720) <= 3) {//当屏幕宽度约为720
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {//ROM低于4.4
                defaultScale = 0.76F;
            } else
                defaultScale = 0.7F;
        }
        /**
         * 获取我们定义的属性
         */
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SlidingMenuQQ, defStyleAttr, 0);

        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.SlidingMenuQQ_slm_menuRightPadding:
                    // 默认为50
                    mMenuRightPadding = typedArray
                            .getDimensionPixelSize(
                                    attr,
                                    (int) TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP, 50f,
                                            getResources().getDisplayMetrics()));
                    break;
            }
        }
        // Returns the array to the framework pool, so it must not be read after this.
        typedArray.recycle();
    }

    /**
     * 设置menu和content的宽度
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /** 显示的设置一个宽度 */
        if (!once) {
            // Casts without checks, so a layout without a LinearLayout holding two ViewGroups
            // fails here.
            LinearLayout wrapper = (LinearLayout) getChildAt(0);
            mMenu = (ViewGroup) wrapper.getChildAt(0);
            mContent = (ViewGroup) wrapper.getChildAt(1);

            // The widths are set before super.onMeasure so that measurement already uses them; a
            // 720 px screen with a padding of 100 gives a menu of 620 and a content width of 720.
            mMenuWidth = mScreenWidth - mMenuRightPadding;
            mHalfMenuWidth = mMenuWidth / 2;
            mMenu.getLayoutParams().width = mMenuWidth;
            mContent.getLayoutParams().width = mScreenWidth;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 通过设置偏移量，将menu隐藏
     *
     * @param changed
     * @param l
     * @param t
     * @param r
     * @param b
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Scrolling to mMenuWidth puts the content at the left edge and the menu off-screen, so
        // any resize also closes the menu without telling the listener.
        if (changed) {
            // 隐藏menu
            this.scrollTo(mMenuWidth, 0);
            once = true;
        }
    }

    /**
     * ACTION_DOWN 时 若菜单已打开且点击的是右侧content区域，则拦截事件，抬起时关闭menu。
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean isInterceptTouchEvent = false;
        int action = ev.getAction();
        switch (action) {
            // 根据边缘滑动区域打开drawer
            case MotionEvent.ACTION_DOWN:
                isCanClose = false;
                // With the default width of 100, a touch at x = 80 counts as an edge start, and
                // one at x = 150 does not.
                isEdgeStart = ev.getX() < mTouchWidth;
                enableScroll = isEdgeStart || isOpen;
                /**
                 * 表示每次MOVE的过程中，决定了滑动的距离后，是否进行View的整体滑动
                 */
                isCanLayoutChanged = isOpen;

                // A new touch arriving soon after a drag on a closed menu jumps it back to closed
                // before anything else is decided.
                if (System.currentTimeMillis() - lastMoveTimeSubView < 450) {
                    closeMenuForce();
                }
                if (isEdgeStart || isOpen) {
                    // 菜单打开时点击右侧content区域，拦截事件以关闭菜单
                    if (isOpen && ((mScreenWidth - ev.getX()) <= 100)
                            && ev.getY() >= mScreenHeight * 0.1f && ev.getY() <= mScreenHeight * 0.9f) {
                        isCanClose = true;
                        isInterceptTouchEvent = true;

                        // Returns true without asking the scroll view, so the tap never reaches
                        // the content's children.
                        break;
                    }
                } else {
                    // Neither an edge start nor an open menu, so the children get the whole
                    // gesture.
                    return false;
                }
                // Lets HorizontalScrollView decide, and it intercepts only once the finger has
                // moved past the touch slop.
                return isInterceptTouchEvent = super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:

                isCanClose = false;
                isCanLayoutChanged = true;
                if (!isOpen()) {
                    lastMoveTimeSubView = System.currentTimeMillis();
                }
                // 继续执行UP/CANCEL的判断
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Move falls through to here as well, so a gesture that started away from the edge
                // on a closed menu is never taken from the children.
                if (!isEdgeStart && !isOpen) {
                    return false;
                }
            default:
                isInterceptTouchEvent = super.onInterceptTouchEvent(ev);
                break;
        }
        return isInterceptTouchEvent;
    }


    /**
     * 是否从边缘区域开始侧滑
     */
    boolean isEdgeStart = false;

    /**
     * 不允许滑动时直接消费事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling disabled, every event is consumed and nothing scrolls.
        if (enableScroll) {
            switch (ev.getAction()) {
                // 根据边缘滑动区域打开drawer
                case MotionEvent.ACTION_DOWN:
                    isEdgeStart = ev.getX() < mTouchWidth;
                    /*不是边缘开始且不是已经打开状态时不可以滑动*/
                    enableScroll = isEdgeStart || isOpen;
                    return super.onTouchEvent(ev);
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Returning true without calling super means HorizontalScrollView never starts
                    // a fling, so the snap alone sets the final position.
                    if (isEdgeStart || isOpen) {
                        int scrollX = getScrollX();

                        /** 滑动超过一半的距离则关闭，否则打开 */
                        if (scrollX > mHalfMenuWidth) {
                            // isOpen is set first so that closeMenu's guard lets it run; with a
                            // 310 threshold, a release at 400 closes and one at 200 opens, while 0
                            // needs nothing.
                            isOpen = true;
                            closeMenu();
                        } else if (scrollX > 0) {
                            isOpen = false;
                            openMenu();
                        }
                        // Closes after a tap on the content strip; if the snap above already
                        // closed the menu, this call returns at its guard.
                        if (isCanClose) {
                            closeMenu();
                        }
                        isCanClose = false;
                        return true;
                    } else {
                        return super.onTouchEvent(ev);
                    }
                default:
                    break;
                // Drags that began away from the edge on a closed menu are swallowed, so the view
                // stays where it is.
                case MotionEvent.ACTION_MOVE:
                    isCanClose = false;
                    isCanLayoutChanged = true;
                    if (isEdgeStart || isOpen) {
                        return super.onTouchEvent(ev);
                    } else {
                        return true;
                    }
            }
            return super.onTouchEvent(ev);
        }
        return true;
    }

    /**
     * 打开菜单
     */
    public void openMenu() {
        // Returns early when the menu is already open, so the listener is not told twice.
        if (isOpen)
            return;

        // Both flags must be true before the scroll begins, or onScrollChanged would force the
        // menu shut mid-animation.
        isCanLayoutChanged = true;
        enableScroll = true;

        this.smoothScrollTo(0, 0);

        if (mListener != null) {
            mListener.change(true);
        }
        // isOpen is updated after the listener runs, so isOpen() called inside change() still
        // reports the old state.
        isOpen = true;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        if (!isOpen)
            return;
        isCanLayoutChanged = true;
        enableScroll = true;

        // Slides to the hidden offset; the flags above keep onScrollChanged from cutting the
        // animation short.
        this.smoothScrollTo(mMenuWidth, 0);

        if (mListener != null) {
            mListener.change(false);
        }
        isOpen = false;
    }

    /**
     * Jumps to closed without animation and without the isOpen guard, so the listener hears false
     * even if the menu was already shut.
     */
    public void closeMenuForce() {
        this.scrollTo(mMenuWidth, 0);
        if (mListener != null)
            mListener.change(false);
        isOpen = false;
    }

    /**
     * 切换菜单
     */
    public void toggle() {
        if (isOpen) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    /**
     * 滚动发生时 SlidingMenuQQ侧滑打开过程中视图变化
     *
     * @param l
     * @param t
     * @param oldl
     * @param oldt
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // When scrolling is disabled or layout changes are blocked, the scroll is undone by
        // forcing the menu shut, and the transforms below are computed as fully closed.
        if (enableScroll && isCanLayoutChanged) {
            super.onScrollChanged(l, t, oldl, oldt);

        } else {
            closeMenuForce();
            l = mMenuWidth;
        }

        // Ratio of the scroll to the menu width; for example, l = 310 on a 620 px menu gives 0.5.
        float scale = l * 1.0f / mMenuWidth;// 1-->0

        // 调整缩放
        float leftScale = 1.0f - 0.3f * scale; // 0.7-1

        float rightScale = defaultScale + (1 - defaultScale) * scale; // defaultScale-1

        ViewHelper.setScaleX(mMenu, leftScale);
        ViewHelper.setScaleY(mMenu, leftScale);
        ViewHelper.setAlpha(mMenu, 0.6f + 0.4f * (1 - scale));// 0.6-1

        // 调整SlideMenu的平移
        ViewHelper.setTranslationX(mMenu, mMenuWidth * scale * 0.7f);

        // 调整Content的缩放
        ViewHelper.setPivotX(mContent, 0);
        ViewHelper.setPivotY(mContent, mContent.getHeight() / 2);
        ViewHelper.setScaleX(mContent, rightScale);
        ViewHelper.setScaleY(mContent, rightScale);

    }


    /**
     * Both are assigned on the first measure and transformed on every scroll change.
     */
    private ViewGroup mMenu;
    private ViewGroup mContent;

    /**
     * 事件的监听
     *
     * @param listener
     */
    public void setStateChangeListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    /**
     * Optional; each notifying call checks it for null first.
     */
    private OnStateChangedListener mListener;

    public interface OnStateChangedListener {
        void change(boolean isOpen);
    }

}
