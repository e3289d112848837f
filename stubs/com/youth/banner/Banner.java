/* Stand-in for youth Banner 1.x (com.youth.banner.Banner): an image carousel, a ViewPager with one
   ImageView per image filled by the given ImageLoader, turning to the next page every few seconds
   while it is on screen and reporting taps to the OnBannerListener. */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike youth Banner, which loops endlessly by padding its page list and draws page indicators,
 * this stub shows no indicator, and from the last of several images it scrolls back across every
 * page to the first. A single image never turns, and images set after start() appear only after
 * start() is called again.
 */
public class Banner extends FrameLayout {
  private static final long DELAY_MS = 2000;

  private final ViewPager pager;
  private final List<Object> images = new ArrayList<>();
  private ImageLoader imageLoader;
  private OnBannerListener listener;
  private boolean started;
  private final Handler handler = new Handler(Looper.getMainLooper());

  private final Runnable turn = new Runnable() {
    @Override public void run() {
      int count = images.size();
      if (count > 1 && isAttachedToWindow()) {
        pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
        handler.postDelayed(this, DELAY_MS);
      }
    }
  };

  public Banner(Context context) {
    this(context, null);
  }

  public Banner(Context context, AttributeSet attrs) {
    super(context, attrs);
    pager = new ViewPager(context);
    addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public Banner setImages(List<?> imageUrls) {
    images.clear();
    if (imageUrls != null) {
      images.addAll(imageUrls);
    }
    return this;
  }

  public Banner setImageLoader(ImageLoader imageLoader) {
    this.imageLoader = imageLoader;
    return this;
  }

  public Banner setOnBannerListener(OnBannerListener listener) {
    this.listener = listener;
    return this;
  }

  /** Builds the pages from the images set and starts turning them. */
  public Banner start() {
    pager.setAdapter(new Pages(new ArrayList<>(images)));
    started = true;
    handler.removeCallbacks(turn);
    handler.postDelayed(turn, DELAY_MS);
    return this;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (started) {
      handler.removeCallbacks(turn);
      handler.postDelayed(turn, DELAY_MS);
    }
  }

  @Override protected void onDetachedFromWindow() {
    handler.removeCallbacks(turn);
    super.onDetachedFromWindow();
  }

  private class Pages extends PagerAdapter {
    private final List<Object> items;

    Pages(List<Object> items) {
      this.items = items;
    }

    @Override public int getCount() {
      return items.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override public Object instantiateItem(ViewGroup container, final int position) {
      ImageView image = new ImageView(container.getContext());
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      if (imageLoader != null) {
        imageLoader.displayImage(container.getContext(), items.get(position), image);
      }
      image.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          if (listener != null) {
            listener.OnBannerClick(position);
          }
        }
      });
      container.addView(image, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      return image;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }
  }
}
