/*
 * The wheel's state is positon plus totalScrollY. The selected index is positon +
 * round(totalScrollY / itemHeight), wrapped when isLoop is set and clamped when it is not. A
 * GestureDetector feeds drags into totalScrollY and starts a LoopTimerTask on a fling. Release
 * with no timer running starts smoothScroll, which moves totalScrollY to the nearest row multiple
 * in steps every 10 ms. Those steps run on a Timer thread and post WHAT_INVALIDATE_LOOP_VIEW and
 * WHAT_ITEM_SELECTED through handler. A new touch, a new fling or detaching cancels the running
 * timer. Subclasses receive the result in onItemSelect.
 */
package com.dalrania.lightinquiry.ui.widget.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 滚轮选择器：竖直滚动的文字列表，中间一行是选中项。拖动时跟手，松手或惯性滚动停下后对齐到最近的一项，
 * 再回调选中位置（onItemSelect）。isLoop 为 true 时首尾相接循环滚动。
 * 惯性滚动由 LoopTimerTask 在 Timer 中推进，通过 MessageHandler 回到主线程
 */
public class LoopView extends View {

    /** 一屏显示的行数（奇数，中间一行为选中项） */
    private static final int ITEMS_VISIBLE = 7;

    /** 选项文字 */
    ArrayList<String> arrayList = new ArrayList<>();
    /** 行高倍数：行高 = lineSpacingMultiplier * textHeight */
    float lineSpacingMultiplier = 2.0F;
    /** 文字高度（像素） */
    int textHeight;
    /** 滚动为 0 时选中的位置 */
    protected int positon;
    /** 累计滚动距离（像素），向上滚为正 */
    protected int totalScrollY;
    /**
     * When true, indexes wrap modulo the item count in drawing and selection. When false,
     * clampScroll stops a drag at the first and last item.
     */
    protected boolean isLoop = true;
    /**
     * Timer threads do not touch the view; they send message codes through this handler instead.
     */
    final MessageHandler handler;

    private final Paint mPaintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintLine = new Paint();
    private final Rect mTextBounds = new Rect();
    private final GestureDetector mGestureDetector;
    /**
     * Null when no fling or snap is running; onTouchEvent checks it to decide whether to start
     * snapping after a release.
     */
    private Timer mTimer;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new MessageHandler(this);
        mPaintOuter.setColor(Color.parseColor("#AFAFAF"));
        mPaintCenter.setColor(Color.parseColor("#313131"));
        mPaintLine.setColor(Color.parseColor("#D5D5D5"));
        // Must run before measuring: it sets textHeight, and itemHeight(), onMeasure and onDraw
        // all derive from that.
        setTextSize(16);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops any fling or snap, so the wheel stops under the finger.
                cancelTimer();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which advances to later items.
                // The cast drops the fraction on every event: 10 + 3.7 becomes 13.
                totalScrollY = (int) (totalScrollY + distanceY);
                clampScroll();
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelTimer();
                mTimer = new Timer();
                // The task runs every 10 ms starting now. Because mTimer is now non-null, the
                // release check in onTouchEvent does not start smoothScroll.
                mTimer.schedule(new LoopTimerTask(LoopView.this, velocityY, mTimer), 0L, 10L);
                return true;
            }
        });
    }

    /** 文字大小（sp） */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        mPaintOuter.setTextSize(px);
        mPaintCenter.setTextSize(px);
        // Row height comes from the fixed sample text, not from the items, so every list gets the
        // same row height: textHeight 30 gives itemHeight 60.
        mPaintCenter.getTextBounds("星期", 0, 2, mTextBounds);
        textHeight = mTextBounds.height();
        requestLayout();
        invalidate();
    }

    protected void setArrayList(List<String> items) {
        arrayList = new ArrayList<>(items);
        // A new list starts with positon in the centre row.
        totalScrollY = 0;
        invalidate();
    }

    protected float itemHeight() {
        return lineSpacingMultiplier * textHeight;
    }

    /** 选中位置改变并对齐后的回调（主线程），子类重写 */
    protected void onItemSelect(int index) {
    }

    /** 回调当前选中位置 */
    final void notifyItemSelected() {
        // An empty list reports nothing.
        if (!arrayList.isEmpty()) {
            onItemSelect(getSelectItem(this));
        }
    }

    /** 当前选中的位置 */
    static int getSelectItem(LoopView loopView) {
        int size = loopView.arrayList.size();
        if (size == 0) {
            return 0;
        }
        // With positon 2, totalScrollY 130 and itemHeight 60: round(2.17) = 2, giving index 4.
        // When looping with 5 items, -1 % 5 is -1, and the next line turns it into 4.
        int index = loopView.positon + Math.round(loopView.totalScrollY / loopView.itemHeight());
        if (loopView.isLoop) {
            index %= size;
            return index < 0 ? index + size : index;
        }
        // Without looping, the index is clamped to the range 0 through size - 1.
        return Math.max(0, Math.min(size - 1, index));
    }

    /** 平滑对齐到最近的一项，对齐后回调选中位置 */
    static void smoothScroll(final LoopView loopView) {
        loopView.cancelTimer();
        final float itemHeight = loopView.itemHeight();
        // Row height is zero until text has been measured; returning here avoids dividing by zero.
        if (itemHeight <= 0) {
            return;
        }
        // Nearest row multiple: 130 with 60 px rows rounds to 2 rows, giving 120.
        final int target = (int) (Math.round(loopView.totalScrollY / itemHeight) * itemHeight);
        // Already aligned, so the selection is reported at once without starting a timer.
        if (target == loopView.totalScrollY) {
            loopView.handler.sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED);
            return;
        }
        final Timer timer = new Timer();
        // Stored so that a new touch, a fling or detaching can cancel it.
        loopView.mTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                int diff = target - loopView.totalScrollY;
                if (diff == 0) {
                    timer.cancel();
                    loopView.handler.sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED);
                    return;
                }
                // The step is a quarter of the remaining distance, at least 1 px, and never
                // overshoots. A gap of 40 moves 10, then 7, then 5, easing in and finishing with 1
                // px steps.
                int step = Math.max(1, Math.abs(diff) / 4);
                loopView.totalScrollY += diff > 0 ? Math.min(step, diff) : Math.max(-step, diff);
                // The redraw goes through the handler because this code runs on the Timer thread.
                loopView.handler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
            }
        }, 0L, 10L);
    }

    private void clampScroll() {
        if (isLoop || arrayList.isEmpty()) {
            return;
        }
        // Scroll range that keeps item 0 and the last item reachable: with positon 0, 10 items and
        // 60 px rows it is 0 to 540.
        int top = (int) (-positon * itemHeight());
        int bottom = (int) ((arrayList.size() - 1 - positon) * itemHeight());
        totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for seven rows plus padding; resolveSize lets the parent's height spec cap or
        // override that.
        int height = (int) (itemHeight() * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = arrayList.size();
        float itemHeight = itemHeight();
        if (size == 0 || itemHeight <= 0) {
            return;
        }
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // floor keeps the partial offset non-negative for upward scrolls too: -30 / 60 gives first
        // -1 and offset 30.
        int first = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - first * itemHeight;
        // Draws nine rows, one beyond each edge of the seven visible rows, so partly scrolled-in
        // rows still appear.
        for (int i = -ITEMS_VISIBLE / 2 - 1; i <= ITEMS_VISIBLE / 2 + 1; i++) {
            int index = positon + first + i;
            if (isLoop) {
                index %= size;
                if (index < 0) {
                    index += size;
                }
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            String text = arrayList.get(index);
            // Only the row whose centre lies within half a row of the middle gets the dark centre
            // paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? mPaintCenter : mPaintOuter;
            // The baseline is put half a text height below the row centre, which centres the
            // measured text vertically.
            canvas.drawText(text, centerX - paint.measureText(text) / 2, y + textHeight / 2f, paint);
        }
        // Two divider lines bound the middle row, half a row above and half a row below the
        // centre.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mPaintLine);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mPaintLine);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // GestureDetector handles the UP first, so a fling has already set mTimer; snapping starts
        // only after a plain drag or tap.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mTimer == null) {
            smoothScroll(this);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any running timer so it stops posting messages once the view is detached.
        cancelTimer();
    }
}
