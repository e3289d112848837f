/*
 * Builds a vertical calendar widget: a title bar inflated from a layout, holding a year-month
 * label and left and right arrow images, stacked above a MonthView pager that fills the remaining
 * space. The arrows move the pager one page back or forward. The pager reports each newly selected
 * month through its title listener, which rewrites the label. The label is first set from the
 * current date, because the pager picks its first page before any listener is attached. Selected
 * dates are passed straight through to the pager.
 */
package com.dalrania.lightinquiry.ui.widget.Calender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.Calender.view.MonthView;

import java.util.Calendar;
import java.util.List;

public class LaysCalenderView extends LinearLayout{
	


	RelativeLayout titleView;
	MonthView monthView;
	TextView title;
	Button left;
	ImageView iv_right,iv_left;

	public LaysCalenderView(Context context) {
		this(context, null);
	}

	public LaysCalenderView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		titleView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.calender_title_bar, null);
		title = (TextView) titleView.findViewById(R.id.tv_title);
		iv_right = (ImageView) titleView.findViewById(R.id.iv_calender_right);
		iv_left = (ImageView)titleView.findViewById(R.id.iv_calender_left);
		
		// Height of 30 dp converted to pixels; the inflate call passes no parent, so the title
		// bar's own root layout parameters are not applied and these are given explicitly.
		LinearLayout.LayoutParams layoutTitle=new LayoutParams(LayoutParams.MATCH_PARENT,dpToPx(context, 30));
		addView(titleView,layoutTitle);

		monthView = new MonthView(context, attrs);
		LinearLayout.LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		addView(monthView,layoutParams);
		
		
		iv_right.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Changing the item runs the pager's page-selected handling, which refills the
				// page beyond the new one and updates the title.
				monthView.setCurrentItem(monthView.getCurrentItem()+1);
			}
		});
		iv_left.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				monthView.setCurrentItem(monthView.getCurrentItem()-1);
			}
		});
		
		Calendar c = Calendar.getInstance();
		
		int month = c.get(Calendar.MONTH)+1;
		// Calendar.MONTH is zero-based, hence the +1; months below 10 get a leading zero, so month
		// 3 shows as 03.
		title.setText(c.get(Calendar.YEAR)+"-"+(month>9?(month+""):("0"+month)));
		
		monthView.setmOnTitleChangeLisenter(new MonthView.OnTitleChangeLisenter() {
			
			@Override
			public void textChange(String text) {
				title.setText(text);
			}
		});
	}
	
	public void setSelectDay(List<Calendar> calendars){
		monthView.setSelectDay(calendars);
	}
	
	/**
	 * Truncates toward zero: 30 dp at density 1.5 gives 45 px, and at density 2.75 gives 82 px
	 * (82.5 cut down).
	 */
	static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density);
	}
	
}
