/* Stand-in for SpringView's container.DefaultFooter: the stock footer, a line of text
   ("上拉加载更多" / "松开加载更多") with a spinner shown while it works, built in code. */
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

public class DefaultFooter implements SpringView.DragHander {
  private final Context context;
  private TextView text;
  private ProgressBar progress;

  public DefaultFooter(Context context) {
    this.context = context;
  }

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
    text.setText("上拉加载更多");
    text.setPadding(padding / 2, 0, 0, 0);
    row.addView(text);
    return row;
  }

  @Override public void onPreDrag(View rootView) {
    text.setText("上拉加载更多");
  }

  @Override public void onDropAnim(View rootView, int dy) {
  }

  @Override public void onLimitDes(View rootView, boolean upORdown) {
    text.setText(upORdown ? "上拉加载更多" : "松开加载更多");
  }

  @Override public void onStartAnim() {
    text.setText("正在加载...");
    progress.setVisibility(View.VISIBLE);
  }

  @Override public void onFinishAnim() {
    text.setText("上拉加载更多");
    progress.setVisibility(View.GONE);
  }
}
