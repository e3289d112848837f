/* Stand-in for SpringView (com.liaoinstan.springview pull-to-refresh container): a layout around one
   content view with a header above and a footer below it. Pulling the content down past its top (or up
   past its end) reveals the header (footer); released past the header's (footer's) height it calls
   OnFreshListener.onRefresh (onLoadmore) and stays open until onFinishFreshAndLoad(). */
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SpringView extends ViewGroup {

  /** How the header moves: over the content, or following it (both slide with it here). */
  public enum Type {
    OVERLAP, FOLLOW
  }

  public interface OnFreshListener {
    void onRefresh();

    void onLoadmore();
  }

  /** A header or footer: builds its view and follows the drag. */
  public interface DragHander {
    View getView(LayoutInflater inflater, ViewGroup viewGroup);

    void onPreDrag(View rootView);

    void onDropAnim(View rootView, int dy);

    void onLimitDes(View rootView, boolean upORdown);

    void onStartAnim();

    void onFinishAnim();
  }

  private final FrameLayout headerLay;
  private final FrameLayout footerLay;
  private final int touchSlop;
  private DragHander header;
  private DragHander footer;
  private OnFreshListener listener;
  private Type type = Type.OVERLAP;
  private boolean enable = true;

  private float downY;
  private float lastY;
  private boolean dragging;
  private boolean pullingDown;
  private boolean pastLimit;
  /** 1 while refreshing, 2 while loading more, 0 otherwise. */
  private int busy;
  private ValueAnimator back;

  public SpringView(Context context) {
    this(context, null);
  }

  public SpringView(Context context, AttributeSet attrs) {
    super(context, attrs);
    headerLay = new FrameLayout(context);
    footerLay = new FrameLayout(context);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    addHolders();
  }

  private void addHolders() {
    if (headerLay.getParent() == null) {
      addView(headerLay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      addView(footerLay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
  }

  private View content() {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child != headerLay && child != footerLay) {
        return child;
      }
    }
    return null;
  }

  public void setHeader(DragHander header) {
    this.header = header;
    setHolderView(headerLay, header);
  }

  public void setFooter(DragHander footer) {
    this.footer = footer;
    setHolderView(footerLay, footer);
  }

  private void setHolderView(FrameLayout holder, DragHander hander) {
    addHolders();
    holder.removeAllViews();
    if (hander != null) {
      View view = hander.getView(LayoutInflater.from(getContext()), holder);
      if (view != holder && view.getParent() == null) {
        holder.addView(view);
      }
    }
    requestLayout();
  }

  public void setListener(OnFreshListener listener) {
    this.listener = listener;
  }

  /**
   * The type is only stored in this stub. In SpringView, an OVERLAP header stays fixed behind the
   * content while the content slides away from it, and a FOLLOW header moves along with the
   * content.
   */
  public void setType(Type type) {
    this.type = type;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  public boolean isEnable() {
    return enable;
  }

  /** Ends a refresh or load: stops the animation and slides the header/footer away. */
  public void onFinishFreshAndLoad() {
    if (busy == 1 && header != null) {
      header.onFinishAnim();
    } else if (busy == 2 && footer != null) {
      footer.onFinishAnim();
    }
    busy = 0;
    animateTo(0);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child == headerLay || child == footerLay) {
        child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      } else {
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
      }
    }
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int width = r - l;
    int height = b - t;
    View content = content();
    if (content != null) {
      content.layout(0, 0, width, height);
    }
    headerLay.layout(0, -headerLay.getMeasuredHeight(), width, 0);
    footerLay.layout(0, height, width, height + footerLay.getMeasuredHeight());
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = lastY = ev.getY();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dy = ev.getY() - downY;
        if (enable && busy == 0 && Math.abs(dy) > touchSlop && canPull(dy > 0)) {
          dragging = true;
          pullingDown = dy > 0;
          lastY = ev.getY();
          DragHander hander = dy > 0 ? header : footer;
          hander.onPreDrag(dy > 0 ? headerLay : footerLay);
        }
        break;
      default:
        break;
    }
    return dragging;
  }

  private boolean canPull(boolean down) {
    View content = content();
    if (down) {
      return header != null && (content == null || !content.canScrollVertically(-1));
    }
    return footer != null && (content == null || !content.canScrollVertically(1));
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    if (!dragging) {
      return super.onTouchEvent(ev);
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        // The pull moves half as far as the finger.
        int scroll = getScrollY() - (int) ((ev.getY() - lastY) / 2);
        lastY = ev.getY();
        scroll = pullingDown ? Math.min(scroll, 0) : Math.max(scroll, 0);
        scrollTo(0, scroll);
        DragHander hander = pullingDown ? header : footer;
        if (hander != null) {
          View holder = pullingDown ? headerLay : footerLay;
          hander.onDropAnim(holder, Math.abs(scroll));
          boolean past = Math.abs(scroll) >= holder.getHeight();
          if (past != pastLimit) {
            pastLimit = past;
            hander.onLimitDes(holder, !past);
          }
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        release();
        return true;
      default:
        return true;
    }
  }

  private void release() {
    int scroll = getScrollY();
    boolean past = pastLimit;
    pastLimit = false;
    if (scroll < 0 && past && header != null) {
      busy = 1;
      animateTo(-headerLay.getHeight());
      header.onStartAnim();
      if (listener != null) {
        listener.onRefresh();
      }
    } else if (scroll > 0 && past && footer != null) {
      busy = 2;
      animateTo(footerLay.getHeight());
      footer.onStartAnim();
      if (listener != null) {
        listener.onLoadmore();
      }
    } else {
      animateTo(0);
    }
  }

  private void animateTo(int target) {
    if (back != null) {
      back.cancel();
    }
    back = ValueAnimator.ofInt(getScrollY(), target);
    back.setDuration(200);
    back.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        scrollTo(0, (Integer) animation.getAnimatedValue());
      }
    });
    back.start();
  }
}
