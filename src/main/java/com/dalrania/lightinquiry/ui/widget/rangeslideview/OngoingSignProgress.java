/*
 * Stacks a row of score tabs above a MyRangeSliderView and gives the slider the same total width
 * as the row. init reads the screen width and fixed dp sizes, then adds the empty row and the
 * slider. setData, given a non-empty list, rebuilds the tabs and passes the list, the size and the
 * current day to the slider. The context must be an Activity, because init casts it to read the
 * display metrics.
 */
package com.dalrania.lightinquiry.ui.widget.rangeslideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

import java.util.ArrayList;
import java.util.List;

public class OngoingSignProgress extends LinearLayout{

    int tabwidth;
    int tabEndsWidth;
    int tabSpaceWidth;
    LinearLayout linearLayout;
    MyRangeSliderView myRangeSliderView;
    Context context;
    int screenWidth;
    List<DayData> datas  = new ArrayList<>();
    RangeSliderView rangeSliderView;
    public OngoingSignProgress(Context context){
        this(context,null);
    }
    public OngoingSignProgress(Context context, AttributeSet attrs){
        this(context, attrs, -1);
    }
    public OngoingSignProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyle){
        this.context = context;
        setOrientation(VERTICAL);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Tab width 51 dp plus a 74 dp gap gives a tab step of 125 dp; the first tab center is 28
        // + 25.5 = 53.5 dp.
        tabwidth = dpToPx(context,51);
        tabEndsWidth = dpToPx(context,28);
        tabSpaceWidth = dpToPx(context,74);

        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(HORIZONTAL);
        LayoutParams parms = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(parms);
        addView(linearLayout,parms);

        LayoutParams parms1 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

        myRangeSliderView = new MyRangeSliderView(context);
        addView(myRangeSliderView,parms1);

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setData(List<DayData> data ,int currentDay){
        // A null or empty list is ignored, leaving the previous tabs and slider unchanged.
        if (data != null && data.size()!=0){
            this.datas = data;
               if(this.linearLayout != null){
                   linearLayout.removeAllViews();
                   addTabView();
                   setSliderView(currentDay);
               }

            this.requestLayout();
        }
    }

    public void addTabView(){
        for (int index = 0; index < datas.size(); index++) {
            final int i = index;
            DayData data = datas.get(i);
            TextView tabView = new TextView(context);
            // Text size is set in sp from the tab width in pixels, divided more on wider screens:
            // a 102-pixel tab gets 10 sp up to 720 pixels, 7 sp up to 1080 and 5 sp above that.
            if (screenWidth <= 720) {
                tabView.setTextSize(tabwidth/10);
            }else if(screenWidth > 720 && screenWidth<=1080){
                tabView.setTextSize(tabwidth/14);
            }else if(screenWidth > 1080){
                tabView.setTextSize(tabwidth/20);
            }
            tabView.setText(data.scrore);
            tabView.setGravity(Gravity.CENTER_HORIZONTAL);
            tabView.setTextColor(Color.parseColor("#009fd3"));
            tabView.setBackgroundResource(R.mipmap.signin_tab_frame);
            tabView.setPadding(0, dpToPx(context,2.9f),0,0);
            LayoutParams lp = new LayoutParams(tabwidth, LayoutParams.WRAP_CONTENT);

            // Every tab gets 28 dp at the outer ends and a 74 dp gap before it, except the first;
            // a single tab gets 28 dp on both sides.
            if (i == 0&&i==datas.size()-1) {
                lp.setMargins(tabEndsWidth, 0, tabEndsWidth, 0);
            }else if (i==datas.size()-1){
                lp.setMargins(tabSpaceWidth, 0, tabEndsWidth, 0);
            }else if (i==0){
                lp.setMargins(tabEndsWidth, 0, 0, 0);
            }else {
                lp.setMargins(tabSpaceWidth, 0, 0, 0);
            }

            linearLayout.addView(tabView, lp);
        }
    }

    public void setSliderView(int currentDay){
        myRangeSliderView.setHeight(dpToPx(context,45));
        // Width is n tabs, two end margins and n-1 gaps, the same sum as the row: for 3 days, 153
        // + 56 + 148 = 357 dp.
        myRangeSliderView.setWidth(tabwidth*datas.size()+tabEndsWidth*2+tabSpaceWidth*(datas.size()-1));
        myRangeSliderView.setData(datas,currentDay);
    }

    static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * One threshold: daytimeNum is the day count under a ring, and scrore is the text shown on its
     * tab.
     */
    public static class DayData{
        public int daytimeNum;
        public String scrore;
        public DayData(int daytimeNum, String scrore){
            this.daytimeNum = daytimeNum;
            this.scrore = scrore;
        }
    }
}
