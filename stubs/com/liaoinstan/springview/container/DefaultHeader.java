/* Stand-in for SpringView's container.DefaultHeader: the stock header, a line of text
   ("下拉刷新" / "松开刷新") with a spinner shown while it works, built in code. */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

public class DefaultHeader implements SpringView.DragHander {
  private final Context context;
  private final String idle, release, working;
  private TextView text;
  private ProgressBar progress;

  public DefaultHeader(Context context) {
    this(context, "下拉刷新", "松开刷新", "正在刷新...");
  }

  DefaultHeader(Context context, String idle, String release, String working) {
    this.context = context;
    this.idle = idle;
    this.release = release;
    this.working = working;
  }

  /**
   * The row holds only a spinner and a line of text; SpringView's own DefaultHeader also shows an
   * arrow that turns at the limit and the time of the last refresh.
   */
  @Override public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
    LinearLayout row = new LinearLayout(context);
    row.setGravity(Gravity.CENTER);
    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
        context.getResources().getDisplayMetrics());
    row.setPadding(0, padding, 0, padding);
    progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
    progress.setVisibility(View.GONE);
    row.addView(progress);
    text = new TextView(context);
    text.setText(idle);
    text.setPadding(padding / 2, 0, 0, 0);
    row.addView(text);
    return row;
  }

  @Override public void onPreDrag(View rootView) {
    text.setText(idle);
  }

  @Override public void onDropAnim(View rootView, int dy) {
  }

  @Override public void onLimitDes(View rootView, boolean upORdown) {
    text.setText(upORdown ? idle : release);
  }

  @Override public void onStartAnim() {
    text.setText(working);
    progress.setVisibility(View.VISIBLE);
  }

  @Override public void onFinishAnim() {
    text.setText(idle);
    progress.setVisibility(View.GONE);
  }
}
