/*
 * Pages through months with only three MonthContentView pages, reused in turn: list index 0 holds
 * the current month, 1 the next and 2 the previous. The pager starts at Integer.MAX_VALUE / 2,
 * which divides by 3, so that page maps to index 0 and one step right or left lands on index 1 or
 * 2. On each page selection, the page on the far side of the new one is refilled with the month
 * beyond it. The title listener then receives the new month's year and month. Selected days are
 * pushed to all three pages.
 */
package com.dalrania.lightinquiry.ui.widget.Calender.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.ui.widget.Calender.datatime.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthView extends ViewPager {
    List<MonthContentView> monthViewList = new ArrayList<>();

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        MonthContentView monthContentView1 = new MonthContentView(context, attrs, Calendar.getInstance());
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.MONTH, 1);
        MonthContentView monthContentView2 = new MonthContentView(context, attrs, calendar1);
        calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.MONTH, -1);
        MonthContentView monthContentView3 = new MonthContentView(context, attrs, calendar1);

        monthViewList.add(monthContentView1);
        monthViewList.add(monthContentView2);
        monthViewList.add(monthContentView3);

        MonthPagerAdapter<MonthContentView> monthPagerAdapter = new MonthPagerAdapter<>(monthViewList);
        this.setAdapter(monthPagerAdapter);
        // This is set before the page-change listener is added, so the initial selection sends no
        // title.
        this.setCurrentItem(Integer.MAX_VALUE / 2);
        monthPagerAdapter.setOnViewUpdateListener(new MonthPagerAdapter.onViewUpdateListener() {
            @Override
            public void onViewUpdateListener(ViewGroup container, int position) {
                for (int i = 0; i < container.getChildCount(); i++) {
                    Log.d("calendar_dev", "view =" + container.getChildAt(i).toString());
                }

            }
        });
        this.addOnPageChangeListener(new OnPageChangeListener() {
            // Starts equal to the initial item so the direction of the first swipe is detected
            // correctly.
            int positionOld = Integer.MAX_VALUE / 2;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("calendar_dev", "positionOffset=" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Moving left: (position + 2) % 3 is the page one step further left, refilled with
                // the month before the selected one.
                if (positionOld > position) {
                    //左滑事件
                    MonthContentView leftview = monthViewList.get((position + 2) % 3);
                    MonthContentView selectedView = monthViewList.get(position % 3);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(selectedView.getCalender().getTime());
                    calendar.add(Calendar.MONTH, -1);
                    leftview.setCalenderDayListView(calendar);
                } else if (positionOld < position) {
                    //右滑事件
                    MonthContentView rightview = monthViewList.get((position - 2) % 3);
                    MonthContentView selectedView = monthViewList.get(position % 3);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(selectedView.getCalender().getTime());
                    calendar.add(Calendar.MONTH, 1);
                    rightview.setCalenderDayListView(calendar);
                }
                if(mOnTitleChangeLisenter!=null){
                        MonthContentView currentmContentView = monthViewList.get(position % 3);
                        Calendar current = currentmContentView.getCalender();
                        // Here the month is 1-based without a leading zero, so the third month is
                        // sent as the year, a dash and 3.
                        mOnTitleChangeLisenter.textChange(current.get(Calendar.YEAR)+"-"+(current.get(Calendar.MONTH)+1));
                }
                positionOld = position;

                Log.d("calendar_dev", "position =" + position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public CalendarDay getMonth() {

        return null;
    }

    /**
     * Each of the three pages gets the same list, since any of them can come into view.
     */
    public void setSelectDay(List<Calendar> calenders) {
        for (MonthContentView m : monthViewList) {
            m.setSelectDay(calenders);
        }
    }

    public interface OnTitleChangeLisenter {
        void textChange(String month);
    }

    public OnTitleChangeLisenter mOnTitleChangeLisenter;

    public void setmOnTitleChangeLisenter(OnTitleChangeLisenter mOnTitleChangeLisenter) {
        this.mOnTitleChangeLisenter = mOnTitleChangeLisenter;
    }
}
