/* Stand-in for MZBannerView (com.zhouwei.mzbanner): a banner carousel, a ViewPager whose pages are built
   by the MZViewHolders from the given MZHolderCreator, with a row of page dots, turning to the next
   page every delayed-time ms between start() and pause() while on screen, and reporting page taps. */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MZBannerView, which loops endlessly and times each turn with its own scroller whose
 * length setDuration sets, this stub ignores setDuration. From the last page it scrolls back
 * across every page to the first. Autoplay runs only between start() and pause(), and re-arms on
 * reattach while playing. Pages are a copy taken in setPages, so later changes to the caller's
 * list show nothing until setPages runs again.
 */
public class MZBannerView<T> extends FrameLayout {

  public interface BannerPageClickListener {
    void onPageClick(View view, int position);
  }

  public final BannerViewPager mViewPager;
  private final LinearLayout indicator;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final List<T> pages = new ArrayList<>();
  private BannerPageClickListener clickListener;
  private int delayedTime = 3000;
  private boolean playing;

  private final Runnable turn = new Runnable() {
    @Override public void run() {
      if (playing && pages.size() > 1 && isAttachedToWindow()) {
        mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % pages.size(), true);
        handler.postDelayed(this, delayedTime);
      }
    }
  };

  public MZBannerView(Context context) {
    this(context, null);
  }

  public MZBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mViewPager = new BannerViewPager(context);
    addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    indicator = new LinearLayout(context);
    indicator.setGravity(Gravity.CENTER);
    addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM));
    mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        markDot(position);
      }
    });
  }

  /** Replaces the pages: one page per item, built by a holder from the creator. */
  public void setPages(List<T> data, final MZHolderCreator creator) {
    pages.clear();
    pages.addAll(data);
    final List<T> items = new ArrayList<>(data);
    mViewPager.setAdapter(new PagerAdapter() {
      @Override public int getCount() {
        return items.size();
      }

      @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @SuppressWarnings("unchecked")
      @Override public Object instantiateItem(ViewGroup container, final int position) {
        MZViewHolder<T> holder = creator.createViewHolder();
        View view = holder.createView(container.getContext());
        holder.onBind(container.getContext(), position, items.get(position));
        view.setOnClickListener(new OnClickListener() {
          @Override public void onClick(View v) {
            if (clickListener != null) {
              clickListener.onPageClick(v, position);
            }
          }
        });
        container.addView(view);
        return view;
      }

      @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }
    });
    indicator.removeAllViews();
    int size = (int) (6 * getResources().getDisplayMetrics().density);
    for (int i = 0; i < items.size(); i++) {
      View dot = new View(getContext());
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
      params.setMargins(size / 2, size, size / 2, size);
      indicator.addView(dot, params);
    }
    markDot(0);
  }

  private void markDot(int selected) {
    for (int i = 0; i < indicator.getChildCount(); i++) {
      GradientDrawable circle = new GradientDrawable();
      circle.setShape(GradientDrawable.OVAL);
      circle.setColor(i == selected ? Color.WHITE : 0x88FFFFFF);
      indicator.getChildAt(i).setBackground(circle);
    }
  }

  public void setBannerPageClickListener(BannerPageClickListener listener) {
    clickListener = listener;
  }

  /** Time between two page turns while playing. */
  public void setDelayedTime(int delayedTime) {
    this.delayedTime = delayedTime;
  }

  /** Length of the page-turn animation; the ViewPager's own smooth scroll is used here. */
  public void setDuration(int duration) {
  }

  public void setIndicatorVisible(boolean visible) {
    indicator.setVisibility(visible ? VISIBLE : GONE);
  }

  public void start() {
    playing = true;
    handler.removeCallbacks(turn);
    handler.postDelayed(turn, delayedTime);
  }

  public void pause() {
    playing = false;
    handler.removeCallbacks(turn);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (playing) {
      handler.removeCallbacks(turn);
      handler.postDelayed(turn, delayedTime);
    }
  }

  @Override protected void onDetachedFromWindow() {
    handler.removeCallbacks(turn);
    super.onDetachedFromWindow();
  }
}
