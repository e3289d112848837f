/*
 * Splits the padded height into equal rows, one per entry of getLetters(), and draws each letter
 * centred in its row. A touch's Y position is mapped to a row with the same arithmetic, so drawing
 * and hit testing stay aligned. mChoose holds the touched row: onTouchEvent sets it and calls the
 * listener only when it changes, and onDraw paints that row blue. Release or cancel clears it.
 * setOnChangedListener must be called before the bar draws or takes touches.
 */
package com.dalrania.lightinquiry.ui.widget.indexView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表右侧的字母索引条（A-Z）：按下或滑过某个字母时回调 OnChangedListener.onChanged(字母)
 * 没有监听时不绘制也不接触摸，让同一位置下层的索引条（aty_brandselect 里 CarBrandAty 的 Sidebar）接手
 */
public class IndexView extends View {

    public interface OnChangedListener {
        void onChanged(String s);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChangedListener mListener;
    /**
     * -1 means no row is highlighted; it is the value before any touch and after every release.
     */
    private int mChoose = -1;

    public IndexView(Context context) {
        super(context);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 索引条上的字母，子类可换成自己的 */
    protected String[] getLetters() {
        return LETTERS;
    }

    public void setOnChangedListener(OnChangedListener listener) {
        mListener = listener;
        // Setting a listener also paints the background white; passing null stops drawing and
        // touch handling, but the white background stays.
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mListener == null) return;
        String[] letters = getLetters();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth();
        // Row height as a float: a padded height of 520 px with 26 letters gives 20 px rows.
        float itemHeight = (float) height / letters.length;
        // Text is 80% of the row height, capped at 12 sp: 20 px rows give 16 px, unless 12 sp is
        // smaller on this screen.
        mPaint.setTextSize(Math.min(itemHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < letters.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            float x = width / 2f - mPaint.measureText(letters[i]) / 2f;
            // ascent is negative, so subtracting half of descent + ascent moves the baseline down
            // until the glyph's centre sits on the row's middle.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
            canvas.drawText(letters[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) return false;
        String[] letters = getLetters();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Worked example with 520 px and 26 rows: a touch at y = 105 below the top padding gives
        // 105 / 520 * 26 = 5.25, truncated to 5, which is "F". The cast truncates toward zero, so
        // a touch less than one row above the padding still maps to 0. A zero or negative height
        // yields -1, which the range check below rejects.
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Sliding within one row, or beyond the last row, fires nothing, so the listener
                // hears each letter once per entry into it.
                if (index != mChoose && index >= 0 && index < letters.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onChanged(letters[index]);
                    }
                    invalidate();
                }
                // Returning true on DOWN makes the view receive the following MOVE and UP events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                return true;
        }
        // Other actions, such as extra pointers, fall back to View's default handling.
        return super.onTouchEvent(event);
    }
}
