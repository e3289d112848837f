/*
 * Draws one day cell of the month grid as a checked text view showing the day's formatted label.
 * setDay stores the date, sets the label and flags whether the date matches the device's current
 * day. setCustomBackground marks the cell as selected and switches the text colour. Before the
 * text, onDraw paints a filled circle in the selection colour for a selected cell, or, for today,
 * the same circle with a smaller white circle over it, leaving a ring. The view's own state-list
 * background is built separately, from the selection colour or a custom drawable.
 */
package com.dalrania.lightinquiry.ui.widget.Calender.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.Calender.datatime.CalendarDay;
import com.dalrania.lightinquiry.ui.widget.Calender.format.DayFormatter;

import java.util.Calendar;

/**
 * Display one day of a {@linkplain MonthContentView}
 */
@SuppressLint("ViewConstructor")
class DayView extends CheckedTextView {

    private CalendarDay date;
    /**
     * customBackground is built from this once in the constructor, so later changes through
     * setSelectionColor reach only the state-list background, not the circle drawn in onDraw.
     */
    private int selectionColor = getResources().getColor(R.color.A1);
    private int textColor = Color.BLACK;
    private Drawable customBackground = null;
    private Drawable currentDayBackground = null;
    private DayFormatter formatter = DayFormatter.DEFAULT;
    private Drawable selectionDrawable;
    //标记是否为选中日期
    boolean hasBackground = false;
    boolean isToday;

    private boolean isInRange = true;
    private boolean isInMonth = true;
    private boolean isDecoratedDisabled = false;

    /**
     * Reused on every draw so onDraw allocates no rectangles.
     */
    private final Rect tempRect = new Rect();
    private final Rect tempSelectRect = new Rect();
    //选中背景与格子边缘的间距
    private final int margin;
    //今天的白色背景与格子边缘的间距
    private final int marginSelected;
    /**
     * The system's short animation duration, used as the exit fade of the state-list background.
     */
    private final int fadeTime;

    public DayView(Context context, CalendarDay day) {
        super(context);
        margin = 15;
        marginSelected = 19;
        fadeTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        setGravity(Gravity.CENTER);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        }

        customBackground = generateCustomBackground(selectionColor);
        setDay(day);

        currentDayBackground = generateCustomBackground(Color.WHITE);
    }

    /**
     * Sets the day this view represents
     *
     * @param date day that is represented by this view
     */
    public void setDay(CalendarDay date) {
        this.date = date;
        setText(getLabel());

        // Compared field by field against the current system time, so the time of day is ignored;
        // a null date or null calendar leaves isToday false.
        Calendar calendar = Calendar.getInstance();
        if (date != null && date.getCalendar() != null &&
                date.getCalendar().get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && date.getCalendar().get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && date.getCalendar().get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
            isToday = true;
        } else isToday = false;
    }

    /**
     * @param formatter new formatter to use in {@linkplain #getLabel()}
     */
    public void setDayFormatter(DayFormatter formatter) {
        // A null formatter falls back to the default rather than being stored.
        this.formatter = formatter == null ? DayFormatter.DEFAULT : formatter;

        CharSequence currentLabel = getText();
        Object[] spans = null;
        // Spans on the old label are carried over, each applied across the whole new label
        // whatever range it covered before.
        if (currentLabel instanceof Spanned) {
            spans = ((Spanned) currentLabel).getSpans(0, currentLabel.length(), Object.class);
        }
        SpannableString newLabel = new SpannableString(getLabel());
        if (spans != null) {
            for (Object span : spans) {
                newLabel.setSpan(span, 0, newLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(newLabel);
    }

    @NonNull
    public String getLabel() {
        // The empty label for a null date is what keeps the blank leading cells of the month grid
        // empty.
        return date != null ? formatter.format(date) : "";
    }

    /**
     * Set the new color for selected dates
     *
     * @param color new color
     */
    public void setSelectionColor(int color) {
        this.selectionColor = color;
        regenerateBackground();
    }

    /**
     * Set a drawable to be used a the background for the view. Keep in mind
     * that there's a state attached to this drawable, and it must be
     * provided in your custom drawable.
     *
     * @param drawable custom selection drawable
     */
    public void setSelectionDrawable(Drawable drawable) {
        if (drawable == null) {
            this.selectionDrawable = null;
        } else {
            // A new instance from the drawable's constant state, so the pressed and checked states
            // of this view change only its own instance.
            this.selectionDrawable = drawable.getConstantState().newDrawable(getResources());
        }
        regenerateBackground();
    }

    public void setCustomBackground(boolean hasBackground) {
        this.hasBackground = hasBackground;
        // Selected cells get white text over the filled circle; every other cell, today included,
        // gets gray text.
        if (hasBackground) {
            setTextColor(Color.WHITE);
        } else setTextColor(Color.GRAY);
        invalidate();
    }

    /**
     * @return the date this view represents
     */
    public CalendarDay getDate() {
        return date;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        if (hasBackground) {
            canvas.getClipBounds(tempRect);
            int width = tempRect.width();
            int height = tempRect.height();
            // Makes the drawn area square: a 100 by 80 clip gives 10, so left and right are inset
            // by 15 and top and bottom by 15 - 10 = 5, leaving 70 by 70. An 80 by 100 clip gives
            // -10, so top and bottom are inset by 25, leaving 50 by 50. Margins are raw pixels,
            // not dp.
            int leftAndRight = (width - height) / 2;
            tempRect.left += margin;
            tempRect.right -= margin;
            tempRect.top += margin - leftAndRight;
            tempRect.bottom -= margin - leftAndRight;

            customBackground.setBounds(tempRect);
            customBackground.setState(getDrawableState());
            customBackground.draw(canvas);
        } else if (isToday) {
            canvas.getClipBounds(tempRect);
            int width = tempRect.width();
            int height = tempRect.height();
            int bottomMargin = (width - height)/ 2;
            tempRect.left += margin;
            tempRect.right -= margin;
            tempRect.top += margin - bottomMargin;
            tempRect.bottom -= margin - bottomMargin;

            customBackground.setBounds(tempRect);
            customBackground.setState(getDrawableState());
            customBackground.draw(canvas);

            //今天显示一个白色背景
            canvas.getClipBounds(tempSelectRect);
            tempSelectRect.left += marginSelected;
            tempSelectRect.right -= marginSelected;
            tempSelectRect.top += marginSelected - bottomMargin;
            tempSelectRect.bottom -= marginSelected - bottomMargin;
            currentDayBackground.setBounds(tempSelectRect);
            currentDayBackground.setState(getDrawableState());
            currentDayBackground.draw(canvas);
        }

        // The text is drawn last so it sits on top of the circles.
        super.onDraw(canvas);
    }

    private void regenerateBackground() {
        if (selectionDrawable != null) {
            setBackgroundDrawable(selectionDrawable);
        } else {
            setBackgroundDrawable(generateBackground(selectionColor, fadeTime));
        }
    }

    private static Drawable generateCustomBackground(int color) {
        return generateCircleDrawable(color);
    }

    private static Drawable generateBackground(int color, int fadeTime) {
        // A state list uses the first entry that matches, in the order added, so checked is tested
        // before pressed and the empty default set, a transparent circle, must come last.
        StateListDrawable drawable = new StateListDrawable();
        drawable.setExitFadeDuration(fadeTime);
        drawable.addState(new int[]{android.R.attr.state_checked}, generateCircleDrawable(color));
        // RippleDrawable exists only from API 21; older versions show a plain circle while
        // pressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, generateRippleDrawable(color));
        } else {
            drawable.addState(new int[]{android.R.attr.state_pressed}, generateCircleDrawable(color));
        }
        drawable.addState(new int[]{}, generateCircleDrawable(Color.TRANSPARENT));
        return drawable;
    }

    private static Drawable generateCircleDrawable(final int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.setPadding(20,0,20,0);
        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // A gradient from and to the same point, with one colour at both ends, paints a
                // uniform fill, so the oval is solid in that colour.
                return new LinearGradient(0, 0, 0, 0, color, color, Shader.TileMode.REPEAT);
            }
        });
        return drawable;
    }

    @TargetApi(21)
    private static Drawable generateRippleDrawable(final int color) {
        ColorStateList list = ColorStateList.valueOf(color);
        // The white circle serves only as a mask that clips the ripple to an oval; its colour is
        // not drawn.
        Drawable mask = generateCircleDrawable(Color.WHITE);
        return new RippleDrawable(list, null, mask);
    }
}
