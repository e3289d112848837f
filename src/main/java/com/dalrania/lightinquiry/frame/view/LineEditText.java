/*
 * An EditText that draws a row of short underlines under each line, one per character slot, like a
 * fixed-length code entry. init measures a digit and a space at the current text size, and onDraw
 * uses those widths to place strLength underlines per line. It covers at least enough rows to fill
 * the view's height, then draws the text on top.
 */
package com.dalrania.lightinquiry.frame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dalrania.lightinquiry.utils.DensityUtils;

public class LineEditText extends EditText {
    
    private Context context;
    
    private Paint linePaint;
    
    private float strWidth;
    private float textWidth;
    /**
     * Number of underline slots per line; it is public, so callers can change it before the next
     * draw.
     */
    public int strLength = 5;
    
    String TAG = "zgr";
    
    public LineEditText(Context context) {
        super(context);
        init(context);
    }
    
    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        
    }
    
    public LineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        
    }
    
    private void init(Context context) {
        this.context = context;
        linePaint = new Paint();
        linePaint.setStrokeWidth(DensityUtils.dip2px(context, 2));
        linePaint.setColor(Color.BLACK);
        Paint paint = new Paint();
        int textSize = DensityUtils.dip2px(context, DensityUtils.px2dip(context, getTextSize()));
        paint.setTextSize(textSize);
        // Each slot is one digit wide, and slots are separated by the width of one space.
        strWidth = paint.measureText(" ");
        paint.setTextSize(textSize);
        textWidth = paint.measureText("5");
        
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        int count = getLineCount();
        
        final int height = getHeight();
        int single_line_height = getLineHeight();
        // Enough rows to fill the view plus one. For example, a height of 300 and a line height of
        // 60 give 6 rows, even if the text has fewer lines.
        final int visible_count = height / single_line_height + 1;
        if (count < visible_count) {
            count = visible_count;
        }
        
        // Starts at the top padding, and each row adds one line height first, so each underline
        // sits at the bottom of its row.
        int baseline = getCompoundPaddingTop();
        
        // 每行下方为每个字符位置画一条下划线
        for (int i = 0; i < count ; i++) {
            baseline += single_line_height;
            for (int z = 0; z < strLength; z++) {
                // Slot z spans z digit widths plus z spaces and is widened by 3 dp on each side.
                // With a 20 px digit and an 8 px space, slot 2 runs from 56 px minus 3 dp to 76 px
                // plus 3 dp.
                float drawStartX = (z * textWidth) + (z * strWidth)-DensityUtils.dip2px(context,3);
                float drawEndX = ((z + 1) * textWidth) + (z * strWidth);
                canvas.drawLine(drawStartX, baseline,
                        drawEndX+DensityUtils.dip2px(context,3), baseline, linePaint);
            }
            canvas.save();
        }
        // The underlines are drawn before super.onDraw, so the text renders over them.
        super.onDraw(canvas);
    }
}
