/* Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, 3.x Builder API): a bottom
   dialog with the caller's custom layout and one NumberPicker per shown field (year, month, day, hour,
   minute, second, each with its label), limited to the given date range; returnData() hands the picked
   Date to the OnTimeSelectListener. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

  public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
  }

  private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
      Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

  private final Builder builder;
  private final Dialog dialog;
  private final View root;
  private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

  TimePickerView(Builder builder) {
    this.builder = builder;
    Context context = builder.context;
    LinearLayout content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    content.setBackgroundColor(builder.bgColor);
    ViewGroup wheelsParent = content;
    // Without a custom layout this stub shows the wheels alone, with no confirm or cancel button,
    // unlike the library's default layout, whose buttons call returnData and close the picker.
    if (builder.layoutRes != 0) {
      View custom = LayoutInflater.from(context).inflate(builder.layoutRes, content, false);
      content.addView(custom);
      int holderId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
      View holder = holderId == 0 ? null : custom.findViewById(holderId);
      if (holder instanceof ViewGroup) {
        wheelsParent = (ViewGroup) holder;
      }
      if (builder.customListener != null) {
        builder.customListener.customLayout(custom);
      }
    }
    LinearLayout wheels = new LinearLayout(context);
    wheels.setGravity(Gravity.CENTER);
    Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
    for (int i = 0; i < FIELDS.length; i++) {
      NumberPicker picker = new NumberPicker(context);
      picker.setMinValue(FIELDS[i] == Calendar.YEAR ? yearMin() : FIELDS[i] == Calendar.MONTH ? 1
          : FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0);
      picker.setMaxValue(FIELDS[i] == Calendar.YEAR ? yearMax() : FIELDS[i] == Calendar.MONTH ? 12
          : FIELDS[i] == Calendar.DAY_OF_MONTH ? 31 : FIELDS[i] == Calendar.HOUR_OF_DAY ? 23 : 59);
      int value = date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
      picker.setValue(Math.max(picker.getMinValue(), Math.min(picker.getMaxValue(), value)));
      picker.setWrapSelectorWheel(builder.cyclic);
      picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
        @Override public void onValueChange(NumberPicker p, int oldVal, int newVal) {
          fitDays();
        }
      });
      pickers[i] = picker;
      if (builder.type == null || i >= builder.type.length || builder.type[i]) {
        wheels.addView(picker);
        if (builder.labels != null && i < builder.labels.length && builder.labels[i] != null) {
          TextView label = new TextView(context);
          label.setText(builder.labels[i]);
          wheels.addView(label);
        }
      }
    }
    fitDays();
    wheelsParent.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    root = content;

    // This stub always shows the picker in a Dialog at the bottom, whereas the library by default
    // adds its view to the activity's window and uses a dialog only when asked to.
    dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(content);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  private int yearMin() {
    return builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
  }

  private int yearMax() {
    return builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
  }

  /** Limits the day wheel to the days of the chosen month. */
  private void fitDays() {
    Calendar month = Calendar.getInstance();
    month.clear();
    month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
    pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
  }

  public void show() {
    dialog.show();
  }

  public void dismiss() {
    dialog.dismiss();
  }

  /** Hands the picked date, kept inside the range, to the listener. */
  public void returnData() {
    Calendar picked = Calendar.getInstance();
    picked.clear();
    picked.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(),
        pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
    // In this stub only the year wheel is bounded by the range, and a date outside it is moved to
    // the nearest bound here; the library instead narrows the month, day and time wheels at the
    // range ends.
    if (builder.startDate != null && picked.before(builder.startDate)) {
      picked.setTimeInMillis(builder.startDate.getTimeInMillis());
    }
    if (builder.endDate != null && picked.after(builder.endDate)) {
      picked.setTimeInMillis(builder.endDate.getTimeInMillis());
    }
    if (builder.listener != null) {
      builder.listener.onTimeSelect(picked.getTime(), root);
    }
  }

  public static class Builder {
    final Context context;
    final OnTimeSelectListener listener;
    Calendar date;
    Calendar startDate;
    Calendar endDate;
    int layoutRes;
    CustomListener customListener;
    boolean[] type;
    String[] labels;
    int bgColor = Color.WHITE;
    boolean centerLabel = true;
    int dividerColor;
    boolean cyclic;

    public Builder(Context context, OnTimeSelectListener listener) {
      this.context = context;
      this.listener = listener;
    }

    public Builder setDate(Calendar date) {
      this.date = date;
      return this;
    }

    public Builder setRangDate(Calendar startDate, Calendar endDate) {
      this.startDate = startDate;
      this.endDate = endDate;
      return this;
    }

    public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
      this.layoutRes = layoutRes;
      this.customListener = customListener;
      return this;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public Builder setType(boolean[] type) {
      this.type = type;
      return this;
    }

    public Builder setLabel(String year, String month, String day, String hours, String mins,
        String seconds) {
      this.labels = new String[] {year, month, day, hours, mins, seconds};
      return this;
    }

    public Builder setBgColor(int bgColor) {
      this.bgColor = bgColor;
      return this;
    }

    /** Labels are drawn beside each wheel here, whatever this says. */
    public Builder isCenterLabel(boolean centerLabel) {
      this.centerLabel = centerLabel;
      return this;
    }

    /** NumberPicker draws its own divider; the colour is kept only. */
    public Builder setDividerColor(int dividerColor) {
      this.dividerColor = dividerColor;
      return this;
    }

    public Builder isCyclic(boolean cyclic) {
      this.cyclic = cyclic;
      return this;
    }

    public TimePickerView build() {
      return new TimePickerView(this);
    }
  }
}
