/*
 * Draws a filled circle with an optional white number centred inside it. init reads the count,
 * colour and text size from XML attributes and builds both paints.
 * invalidateTextPaintAndMeasurements caches the text width and height for the current count, and
 * onDraw uses those cached values to centre the number. So any change to the count must go through
 * setCount, which refreshes the cache before requesting a redraw.
 */
package com.dalrania.lightinquiry.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.dalrania.lightinquiry.R;

public class CircleView extends View {
	private int      mCount;//当前显示的数字

	private int      mColor              = 0xffff0000;//圆圈背景色

	private float    mTextSize           = 0;//数字大小

	private float    mTextWidth;//文字的宽
	private float    mTextHeight;//文字的高

	private TextPaint mTextPaint;//文本画笔
	private Paint mPaint;//圆形背景画笔

	public CircleView(Context context) {
		super(context);
		init(null, 0);
	}

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public CircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	private void init(AttributeSet attrs, int defStyle) {
		// Load attributes
		final TypedArray a = getContext().obtainStyledAttributes(
				attrs, R.styleable.CircleView, defStyle, 0);

		// Each read falls back to the field's initial value when the attribute is absent: count 0,
		// opaque red, and text size 0.
		mCount = a.getInteger(R.styleable.CircleView_count, 0);//设置默认数字

		mColor = a.getColor(R.styleable.CircleView_background_color, mColor);//设置圆圈的背景色

		mTextSize = a.getDimension(R.styleable.CircleView_mTextSize, mTextSize);//设置文本内容大小

		// Recycle only after every read above, because the TypedArray must not be used once it is
		// returned.
		a.recycle();


		// 数字画笔
		mTextPaint = new TextPaint();
		mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// The text size is later set in pixels from the dimension attribute; the density here only
		// tells the TextPaint the screen scale.
		mTextPaint.density = getContext().getResources().getDisplayMetrics().density;
		mTextPaint.setTextAlign(Paint.Align.LEFT);

		//初始化圆圈的画笔
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		invalidateTextPaintAndMeasurements();//设置画笔的大小和颜色
	}

	/**
	 * Called from init and setCount, so mTextWidth and mTextHeight reflect the current count
	 * and size.
	 */
	private void invalidateTextPaintAndMeasurements() {
		mTextPaint.setTextSize(mTextSize);
		mTextPaint.setColor(Color.WHITE);
        
		// The width of the decimal string is measured, so for example 12 is measured as the two
		// characters "12".
		char[] textArray = String.valueOf(mCount).toCharArray();//为了获取到数字的长度
		mTextWidth = mTextPaint.measureText(textArray, 0, textArray.length);
        
		Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics() ;
		// Both font-metric values lie below the baseline, and onDraw uses their sum to move the
		// baseline down for vertical centring.
		mTextHeight = fontMetrics.bottom + fontMetrics.descent;//确定文字的高度
       
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int paddingL = getPaddingLeft() ;//获取当前的左内边距
		int paddingT = getPaddingTop();//获取当前的顶部内边距
		int paddingR = getPaddingRight();//获取当前的右内边距
		int paddingB = getPaddingBottom();//获取当前的底部内边距

		int contentWidth = getWidth() - paddingL - paddingR;//获取图圈宽
		int contentHeight = getHeight() - paddingT - paddingB;//图圈的高度

		// The division is on ints before the value becomes a float, so a 101-pixel content width
		// gives a centre of 50, not 50.5.
		float centerX = contentWidth / 2;//x轴的中心点
		float centerY = contentHeight / 2;//y轴的中心点
		//----------画圆圈-------
		mPaint.setColor(mColor);//设置圆圈的背景色
		// The radius is half the shorter side, so the circle fits inside the padded area however
		// wide or tall the view is.
		canvas.drawCircle(paddingL + centerX, paddingT + centerY, Math.min(centerX,centerY), mPaint);

		//---------画文本----------
		//当count为0的时候，不绘制数字
		if(mCount > 0){
			//居中显示
			float paintX = paddingL + (contentWidth - mTextWidth)/2 ;

			//微调显示位置
			float paintY = paddingT + (contentHeight+mTextHeight)/2+3.5f;
			// Zero and negative counts skip this step and leave an empty circle. For example, with
			// a content width of 100 and a text width of 20, x is paddingL + 40; the baseline gets
			// a fixed extra 3.5 px.
			canvas.drawText(String.valueOf(mCount), paintX, paintY, mTextPaint);
		}

	}

	/**
	 * 设置当前的消息数量
	 * @param count
	 */
	public void setCount(int count){
		mCount = count;
		// The measurements must be recomputed before invalidate, or onDraw would centre the new
		// digits using the old width.
		invalidateTextPaintAndMeasurements();
		invalidate();
	}

	/**
	 * 设置显示的颜色
	 */
	public void setColor(int color){
		mColor = color;
		// Only a redraw is needed here, because the colour does not affect the cached text
		// measurements.
		invalidate();
	}

	/**
	 * 获取当前的消息数量
	 */
	public int getCount(){
		return mCount ;
	}
}
