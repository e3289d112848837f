/*
 * Lays out one month as a 7 by 7 grid: a header row of seven week-day views, then six rows of
 * seven day cells, 49 children added in that order. Every child is measured to the same cell size
 * and placed left to right, wrapping after each seventh child. setCalenderDayListView anchors the
 * grid on the first of a given month. It blanks the cells before that day's weekday and fills the
 * rest with successive days. The stored selection list is then reapplied so matching cells are
 * highlighted.
 */
package com.dalrania.lightinquiry.ui.widget.Calender.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.ui.widget.Calender.datatime.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 只展示一个月天的view
 */

public class MonthContentView extends ViewGroup implements View.OnClickListener {

    int DEFAULT_DAYS_IN_WEEK = 7;
    int DEFAULT_MAX_WEEKS = 6;

    /**
     * First day of the shown month; MonthView also reads it to work out the neighbouring months.
     */
    Calendar firstDayCalender;

    int childDayWidth;
    int childDayHeight;
    int childTitleWidth;
    int childTitleHeight;


    /**
     * Dates to highlight, kept so that each refill of the grid can reapply them.
     */
    List<Calendar> selectedCalenders = new ArrayList<>();
    List<WeekDayView> weekDayViewsList = new ArrayList<>();

    List<DayView> monthDayViews = new ArrayList<>();

    public MonthContentView(Context context) {
        super(context);
    }

    public MonthContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MonthContentView(Context context, AttributeSet attrs, Calendar calendar) {
        super(context, attrs);
        // Headers are added first so they take child indices 0 to 6, the top row in onLayout; i +
        // 1 gives week days 1 to 7.
        for (int i = 0; i < DEFAULT_DAYS_IN_WEEK; i++) {
            WeekDayView weekDayView = new WeekDayView(getContext(), i + 1);
            weekDayViewsList.add(weekDayView);
            this.addView(weekDayView);
        }

        for (int j = 0; j < DEFAULT_MAX_WEEKS; j++) {
            for (int i = 0; i < DEFAULT_DAYS_IN_WEEK; i++) {
                CalendarDay day = CalendarDay.from(firstDayCalender);
                DayView dayView = new DayView(getContext(), day);

                dayView.setOnClickListener(this);
                monthDayViews.add(dayView);
                this.addView(dayView);
            }
        }

        // The cells created above get their real dates here.
        setCalenderDayListView(calendar);
    }

    public Calendar getCalender() {
        return firstDayCalender;
    }


    private void setSelectView() {
        // This only ever turns highlighting on; setCalenderDayListView clears all cells before
        // calling it.
        for (Calendar select : selectedCalenders) {
            for (DayView diyView : monthDayViews) {
                if (diyView.getDate() != null) {
                    Calendar current = diyView.getDate().getCalendar();
                    if (select.get(Calendar.YEAR) == current.get(Calendar.YEAR)
                            && select.get(Calendar.MONTH) == current.get(Calendar.MONTH)
                            && select.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH)) {
                        diyView.setCustomBackground(true);
                    }
                }
            }
        }
    }

    public void setSelectDay(List<Calendar> list) {
        // A null list keeps the previous selection but still reapplies it.
        if (list != null) {
            selectedCalenders.clear();
            selectedCalenders.addAll(list);
        }
        setSelectView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        MeasureSpec.getMode(heightMeasureSpec);
        this.setMeasuredDimension(width, height);
        // Cell size is worked out only on the first measure and kept afterwards: a 700 by 560 area
        // gives 100 by 80 cells. Height is divided by 7 for the header row plus six weeks.
        if (childDayWidth == 0) {
            childDayWidth = width / 7;
            childDayHeight = height / 7;
            childTitleHeight = childDayHeight;
            childTitleWidth = childDayWidth;

        }
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = this.getChildAt(i);
            // Headers and day cells all get exactly the same size.
            int childDayWidth = MeasureSpec.makeMeasureSpec(this.childDayWidth, MeasureSpec.EXACTLY);
            int childDayHeight = MeasureSpec.makeMeasureSpec(this.childDayHeight, MeasureSpec.EXACTLY);
            childAt.measure(childDayWidth, childDayHeight);
        }
    }

    public Calendar getFirstDayCalender(Calendar calendar) {
        // The time of day stays at the current time; only year, month and day change. All three
        // fields are set before any read, so they resolve together and today's day of month cannot
        // roll the month over.
        Calendar firstDayCalendar = Calendar.getInstance();
        firstDayCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        firstDayCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        firstDayCalendar.set(Calendar.DAY_OF_MONTH, 1);
        return firstDayCalendar;
    }

    public void setCalenderDayListView(Calendar calendar) {
        this.firstDayCalender = getFirstDayCalender(calendar);
        //当月的第一天
        CalendarDay dayFirstDay = CalendarDay.from(firstDayCalender);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); if the first falls on a Wednesday (4),
        // cells 0 to 2 stay blank and cell 3 gets day 1.
        int weekday = dayFirstDay.getCalendar().get(Calendar.DAY_OF_WEEK);
        for (int i = 0; i < monthDayViews.size(); i++) {
            DayView dayView = monthDayViews.get(i);
            // Every cell is unhighlighted before refilling, so a selection from the previously
            // shown month does not stay on a reused cell.
            dayView.setCustomBackground(false);
            if (i < weekday - 1) {
                dayView.setDay(null);
                continue;
            } else {
                dayView.setDay(null);
            }
            // Cells after the leading blanks take successive nextDay() results while those are
            // non-null.
            if (dayFirstDay != null) {
                dayView.setDay(dayFirstDay);
                dayFirstDay = dayFirstDay.nextDay();
            }
        }
        setSelectView();
    }

    @Override
    public String toString() {
        // The zero-based month number, which MonthView's debug log prints for each page.
        return firstDayCalender.get(Calendar.MONTH) + "";
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = this.getChildCount();
        int currentL = 0;
        int currentT = 0;
        for (int i = 0; i < count; i++) {
            View childAt = this.getChildAt(i);
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            childAt.layout(currentL, currentT, currentL + measuredWidth, currentT + measuredHeight);
            currentL = currentL + measuredWidth;
            // After each seventh child the next row starts at the left; row 0 holds the headers
            // and rows 1 to 6 the weeks.
            if (i % 7 == 6) {
                currentL = 0;
                currentT = currentT + measuredHeight;
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

}
