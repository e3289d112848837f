/* Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout): a row of title tabs with a line
   under the selected one, tied to a ViewPager whose pages are the given fragments; a tab tap turns the
   pager and a page turn selects the tab. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Draws a fixed two-dp white line under the selected tab, which jumps when a page is selected, and
 * uses fixed text colors. FlycoTabLayout instead reads its indicator and text styling from the XML
 * attributes, which are ignored here, and slides the indicator as the page scrolls.
 */
public class SlidingTabLayout extends LinearLayout {
  private static final int SELECTED = Color.WHITE;
  private static final int UNSELECTED = 0xAAFFFFFF;

  public SlidingTabLayout(Context context) {
    this(context, null);
  }

  public SlidingTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  public void setViewPager(final ViewPager vp, final String[] titles, FragmentActivity fa,
      final ArrayList<Fragment> fragments) {
    vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
      @Override public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override public int getCount() {
        return fragments.size();
      }

      @Override public CharSequence getPageTitle(int position) {
        return titles[position];
      }
    });
    removeAllViews();
    for (int i = 0; i < titles.length; i++) {
      TextView tab = new TextView(getContext());
      tab.setText(titles[i]);
      tab.setGravity(Gravity.CENTER);
      final int position = i;
      tab.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          vp.setCurrentItem(position);
        }
      });
      addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
    vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        select(position);
      }
    });
    select(vp.getCurrentItem());
  }

  private void select(int position) {
    for (int i = 0; i < getChildCount(); i++) {
      TextView tab = (TextView) getChildAt(i);
      tab.setTextColor(i == position ? SELECTED : UNSELECTED);
      tab.setSelected(i == position);
    }
    invalidate();
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    for (int i = 0; i < getChildCount(); i++) {
      View tab = getChildAt(i);
      if (tab.isSelected()) {
        Paint paint = new Paint();
        paint.setColor(SELECTED);
        int line = (int) (2 * getResources().getDisplayMetrics().density);
        canvas.drawRect(tab.getLeft(), getHeight() - line, tab.getRight(), getHeight(), paint);
      }
    }
  }
}
