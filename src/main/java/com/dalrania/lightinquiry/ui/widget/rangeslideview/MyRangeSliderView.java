/*
 * Draws a horizontal track with one labelled ring per day threshold, filled up to the current day.
 * setData copies the thresholds and the current day and then requests layout. onMeasure takes its
 * size only from setWidth and setHeight, and onLayout recomputes the ring centers and the end of
 * the fill. onDraw paints the empty track and rings and then, when the current day is non-zero,
 * the filled track and the reached rings.
 */
package com.dalrania.lightinquiry.ui.widget.rangeslideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class MyRangeSliderView extends View{

    private static final float DEFAULT_BAR_HEIGHT_PERCENT = 0.1f;
    private static final float DEFAULT_SLOT_RADIUS_PERCENT = 0.125f;
    private static final float DEFAULT_SLIDER_RADIUS_PERCENT = 0.25f;
    private static final int DEFAULT_HEIGHT_IN_DP = 50;
    private static final int DEFAULT_PAINT_STROKE_WIDTH = 5;
    private static final int DEFAULT_RANGE_COUNT = 5;

    private static final int DEFAULT_FILLED_COLOR = Color.parseColor("#009fd3");
    private static final int DEFAULT_EMPTY_COLOR = Color.parseColor("#dddddd");
    private static final int DEFAULT_EMPTY_TEXT_COLOR = Color.parseColor("#000000");

    protected float radius;
    protected float slotRadius;
    private float[] slotPositions;
    private int barHeight;
    private float selectedSlotX;
    private float selectedSlotY;

    private int filledColor = DEFAULT_FILLED_COLOR;
    private int emptyColor = DEFAULT_EMPTY_COLOR;

    private float barHeightPercent = DEFAULT_BAR_HEIGHT_PERCENT;
    private int rangeCount = DEFAULT_RANGE_COUNT;

    protected Paint paint;
    protected Paint textPaint;
    protected Paint ripplePaint;

    private float rippleRadius = 0;

    private float slotRadiusPercent = DEFAULT_SLOT_RADIUS_PERCENT;
    private float sliderRadiusPercent = DEFAULT_SLIDER_RADIUS_PERCENT;
    private float currentSlidingX;
    private float beginSlidingX;
    private float currentSlidingY;
    /**
     * Thresholds taken from DayData.daytimeNum in list order; the fill math divides by the
     * difference between neighbours, so neighbouring values must differ.
     */
    private int[] tabs;
    private int currentDay;
    private int layoutHeight;
    private int layoutWidth;
    private int currentIndex;
    Context context;
    /**
     * pading (14 dp) is where the track starts and stops; ends (25 dp) is added to it to place the
     * first ring. Both are set in preComputeDrawingPosition.
     */
    int pading;
    int ends;
    /**
     * Label size, 9 dp in pixels, also used to shift labels so they sit roughly centered on a
     * ring.
     */
    int textSize;
    int myradius;

    public MyRangeSliderView(Context context) {
        this(context, null);
    }

    public MyRangeSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MyRangeSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        slotPositions = new float[rangeCount];

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(DEFAULT_PAINT_STROKE_WIDTH);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ripplePaint.setStrokeWidth(2);
            ripplePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        slotPositions = new float[5];
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textSize = dpToPx(context,9);
        textPaint.setTextSize(textSize);

        currentIndex = 0;
    }
    public void setHeight( int height){
        layoutHeight = height;
    }

    public void setWidth( int width){
        layoutWidth = width;
    }

    public void setData(List<OngoingSignProgress.DayData> dayData,int currentDay){
            rangeCount = dayData.size();
            slotPositions = new float[dayData.size()];
            tabs = new int[dayData.size()];
            for (int i = 0; i < dayData.size(); i ++){
                tabs[i] = dayData.get(i).daytimeNum;
            }
        this.currentDay = currentDay;
            requestLayout();
            invalidate();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measure specs are ignored, so until setWidth and setHeight are called the view
            // measures 0 by 0.
            int measuredWidth = layoutWidth;
            int measuredHeight = layoutHeight;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
            // Positions depend on height, width and currentDay, so they are recomputed on every
            // layout, which setData requests.
            updateRadius(getHeight());
            preComputeDrawingPosition();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabs == null || slotPositions == null || slotPositions.length == 0) {
            return;
        }

        // vertical center
        int slotHeight = getHeight();
        int length = getWidth();
        int slotWidth = length / rangeCount;
        int left = getPaddingLeft() + (slotWidth >> 1);
        int mid = getPaddingTop() + (slotHeight >> 1);
            drawBar(canvas,pading,length-pading,emptyColor);
            drawEmptySlots(canvas);
            // A current day of 0 leaves only the empty track and rings.
            if (currentDay != 0) {
                drawBar(canvas, pading, (int) currentSlidingX, filledColor);
                drawFilledSlots(canvas);
            }
    }

    /**
     * Paints a bar 12 dp tall between left and right at the vertical center, with round 6 dp caps
     * drawn as circles at both ends.
     */
    private void drawBar(Canvas canvas, int left, int right, int color) {
        paint.setColor(color);
        int mid = getHeight();
        int height = dpToPx(context, 6);
        mid = getPaddingTop() + (mid >> 1);
        canvas.drawRect(left, mid-height, right, mid+height, paint);
        canvas.drawCircle(left,mid,height,paint);
        canvas.drawCircle(right,mid,height,paint);
    }
    /**
     * Repaints each ring whose center is at or left of the fill end in the filled color, with a
     * white inner disk of 80 percent radius and the label on top.
     */
    private void drawFilledSlots(Canvas canvas) {
        int height = getHeight();
        int mid = getPaddingTop() + (height >> 1);
        for (int index = 0; index < rangeCount; index++) {
            if(slotPositions[index] <= currentSlidingX){
                paint.setColor(filledColor);
                canvas.drawCircle(slotPositions[index] , mid, slotRadius, paint);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(slotPositions[index] , mid, slotRadius * 8 / 10, paint);
                String text = tabs[index] + "天";
                textPaint.setColor(filledColor);
                // The label is the threshold plus a one-character suffix. One digit gives length
                // 2, shifted left by two thirds of textSize; two digits give length 3, shifted by
                // (3-1)*textSize/2 = textSize. Longer labels are not drawn, and the baseline sits
                // a third of textSize below center.
                if(text.length()==3){
                    canvas.drawText(text,slotPositions[index]-(text.length()-1)*textSize/2,textSize/3+mid,textPaint);
                }else if(text.length()==2){
                    canvas.drawText(text,slotPositions[index]-textSize*2/3,textSize/3+mid,textPaint);
                }
            }

        }
    }
    /**
     * Draws every ring in the empty color with a white inner disk and a label; the filled pass
     * then paints over the rings already reached.
     */
    private void drawEmptySlots(Canvas canvas) {
        int height = getHeight();
        int mid = getPaddingTop() + (height >> 1);
        for (int index = 0; index < rangeCount; index++) {
                paint.setColor(emptyColor);
                canvas.drawCircle(slotPositions[index] , mid,  slotRadius, paint);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(slotPositions[index] , mid, slotRadius * 8 / 10, paint);
                String text = tabs[index] + "天";
                if(text.length()==3){
                    canvas.drawText(text,slotPositions[index]-(text.length()-1)*textSize/2,textSize/3+mid,textPaint);
                }else if(text.length()==2){
                    canvas.drawText(text,slotPositions[index]-textSize*2/3,textSize/3+mid,textPaint);
                }
        }
    }

    /**
     * onLayout calls preComputeDrawingPosition right after this, which sets slotRadius to 14 dp,
     * so that is the value that gets drawn.
     */
    private void updateRadius(int slotHeight) {
        barHeight = (int) (slotHeight * barHeightPercent);
        radius = slotHeight * sliderRadiusPercent;
                slotRadius = slotHeight * slotRadiusPercent;

    }

    /**
     * Places rings left to right. The first center is pading + ends + slotRadius, and each later
     * one is 2*slotRadius + 98 dp further. In dp that gives 53, then 179, then 305.
     */
    private void preComputeDrawingPosition() {
        int slotHeight = getHeight();
        int rangeSliderWidth = dpToPx(context,98);
        ends = dpToPx(context,25);
        pading = dpToPx(context,14);
        slotRadius = dpToPx(context,14);
        beginSlidingX = pading + ends;
        currentSlidingY = getPaddingTop() + (slotHeight >> 1);
        selectedSlotY = currentSlidingY;
        int position = (int) beginSlidingX;

        for (int index = 0; index < rangeCount; index++) {
            position = (int) (position+slotRadius);
            slotPositions[index] = position;
            position = (int) (position+slotRadius);

            // The fill moves to the last threshold the current day has reached, plus a share of
            // the 98 dp gap. With thresholds 3 and 7 and day 5 it lands at ring0 + 2*98/4 = 49 dp,
            // halfway. Reaching the last threshold puts it pading past that ring.
            if (currentDay >0&&currentDay>=tabs[index])
            if (tabs.length - 1 == index){
                currentSlidingX = slotPositions[index] + pading;
            }else {
                currentSlidingX = slotPositions[index] + (currentDay - tabs[index])*rangeSliderWidth / (tabs[index+1] - tabs[index]);
            }
            position += rangeSliderWidth;
        }
        // A day equal to the last threshold overrides this, running the fill to the track's right
        // end.
        if (tabs != null && currentDay == tabs[tabs.length-1]){
            currentSlidingX = getWidth() - pading;
        }
    }
    /**
     * Truncates toward zero, so 9 dp at density 1.5 gives 13 pixels.
     */
    static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
