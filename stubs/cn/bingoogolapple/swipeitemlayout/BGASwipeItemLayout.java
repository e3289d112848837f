/* Stand-in for BGASwipeItemLayout (cn.bingoogolapple.swipeitemlayout): a list row that swipes open. Its
   first child is the action view, kept at the right edge; its second child is the row's content, which
   a swipe to the left slides aside to show the actions. Tells its delegate when it opens or closes. */
package cn.bingoogolapple.swipeitemlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Slides the second child over the first by translationX and snaps it open or shut at half the
 * action width; unlike the library, which reads swipe-direction and bottom-mode XML attributes, it
 * ignores its attributes and opens only by a swipe to the left.
 */
public class BGASwipeItemLayout extends FrameLayout {

  public interface BGASwipeItemLayoutDelegate {
    void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

    void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);
  }

  private final int touchSlop;
  private BGASwipeItemLayoutDelegate delegate;
  private boolean opened;
  private boolean dragging;
  private float downX;
  private float downY;
  private float startOffset;

  public BGASwipeItemLayout(Context context) {
    this(context, null);
  }

  public BGASwipeItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
    this.delegate = delegate;
  }

  public boolean isOpened() {
    return opened;
  }

  public boolean isClosed() {
    return !opened;
  }

  public void closeWithAnim() {
    settle(false);
  }

  private View actions() {
    return getChildCount() > 1 ? getChildAt(0) : null;
  }

  private View content() {
    return getChildCount() > 1 ? getChildAt(1) : null;
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    View actions = actions();
    if (actions != null) {
      int width = right - left;
      actions.layout(width - actions.getMeasuredWidth(), actions.getTop(), width, actions.getBottom());
    }
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    View content = content();
    if (content == null) {
      return false;
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = ev.getY();
        startOffset = content.getTranslationX();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dx = ev.getX() - downX;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
          dragging = true;
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        break;
      default:
        break;
    }
    return dragging;
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    View content = content();
    View actions = actions();
    if (content == null || actions == null) {
      return super.onTouchEvent(ev);
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        return true;
      case MotionEvent.ACTION_MOVE:
        float offset = startOffset + ev.getX() - downX;
        content.setTranslationX(Math.max(-actions.getWidth(), Math.min(0, offset)));
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        settle(-content.getTranslationX() > actions.getWidth() / 2f);
        return true;
      default:
        return true;
    }
  }

  private void settle(boolean open) {
    View content = content();
    View actions = actions();
    if (content != null && actions != null) {
      content.animate().translationX(open ? -actions.getWidth() : 0).setDuration(200).start();
    }
    if (open != opened) {
      opened = open;
      if (delegate != null) {
        if (open) {
          delegate.onBGASwipeItemLayoutOpened(this);
        } else {
          delegate.onBGASwipeItemLayoutClosed(this);
        }
      }
    }
  }
}
