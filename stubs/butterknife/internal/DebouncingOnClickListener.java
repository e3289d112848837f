/* Stand-in for ButterKnife's internal.DebouncingOnClickListener (ButterKnife 6/7 API): a click listener
   that passes a click to doClick and drops further clicks on any such listener until the main thread
   has run its queue once more, so a quick double tap is one click. */
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
  private static boolean enabled = true;

  private static final Runnable ENABLE_AGAIN = new Runnable() {
    @Override public void run() {
      enabled = true;
    }
  };

  private static Handler handler;

  @Override public final void onClick(View v) {
    if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
      handler = new Handler(Looper.getMainLooper());
      enabled = true;
    }
    // A main queue that was emptied without running (a test host resetting its looper) took the
    // re-enable with it: clicks are let through again.
    if (!enabled && !handler.hasCallbacks(ENABLE_AGAIN)) {
      enabled = true;
    }
    if (enabled) {
      enabled = false;
      handler.post(ENABLE_AGAIN);
      doClick(v);
    }
  }

  public abstract void doClick(View v);
}
