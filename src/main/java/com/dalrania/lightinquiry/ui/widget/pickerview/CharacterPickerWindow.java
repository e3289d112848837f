/*
 * The window builds its view in code: a confirm button above a row of three equal-width wheels,
 * 200 dp tall. selected[] holds each wheel's position. A wheel callback goes through select(),
 * which refills every wheel below it through fill(). fill picks a wheel's list by indexing the
 * nested option lists with the positions above it, so wheels must always be filled from top to
 * bottom. setPicker stores the lists and resets every wheel to 0. Confirm closes the window and
 * reports the three stored positions.
 */
package com.dalrania.lightinquiry.ui.widget.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dalrania.lightinquiry.ui.view.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom pop-up with three linked wheels (province, city, district) and a confirm button. Turning
 * the first wheel refills the second, the second refills the third; confirm hands the three chosen
 * positions to the listener and closes the window.
 */
public class CharacterPickerWindow extends PopupWindow {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final LoopView[] wheels = new LoopView[3];
    /**
     * fill() reads selected[0] and selected[1] to pick the city and district lists, so they must
     * be current before a lower wheel is filled.
     */
    private final int[] selected = new int[3];
    private List<String> options1 = new ArrayList<>();
    private List<List<String>> options2 = new ArrayList<>();
    private List<List<List<String>>> options3 = new ArrayList<>();
    private OnOptionsSelectListener listener;

    public CharacterPickerWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        Button sure = new Button(context);
        sure.setText("确定");
        // Gravity.END in the layout params pushes the confirm button to the right end of the
        // vertical root.
        root.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        LinearLayout row = new LinearLayout(context);
        // 200 dp in pixels: density 3 gives 600 px per wheel.
        int height = (int) (200 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            // Copy of the loop index, because the lambda can only capture an effectively final
            // local.
            final int wheel = i;
            wheels[i] = new LoopView(context);
            wheels[i].setNotLoop();
            wheels[i].setListener(index -> select(wheel, index));
            // Zero width with weight 1 splits the row's width equally among the three wheels.
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(row);
        sure.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onOptionsSelect(selected[0], selected[1], selected[2]);
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // A focusable window with outside touch enabled and a background set can be closed by a
        // touch outside it or by the back key.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /** Sets the three levels of names; options2.get(i) belongs to options1 i, options3.get(i).get(j) to its city j. */
    public void setPicker(List<String> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels[0].setItems(options1);
        // A new data set always starts at the first province, city and district.
        setSelectOptions(0, 0, 0);
    }

    /** Chooses the given positions, e.g. the user's current province and city. */
    public void setSelectOptions(int option1, int option2, int option3) {
        // Set first, because fill(1, ...) reads selected[0] to choose the province's city list.
        selected[0] = option1;
        wheels[0].setInitPosition(option1);
        fill(1, option2);
        // Runs after fill(1, ...), which has just stored selected[1], the value fill(2, ...) needs
        // for the district list.
        fill(2, option3);
    }

    private void select(int wheel, int index) {
        // Changing the province resets city and district to 0. Changing the city resets only the
        // district. The district wheel refills nothing.
        selected[wheel] = index;
        if (wheel == 0) {
            fill(1, 0);
            fill(2, 0);
        } else if (wheel == 1) {
            fill(2, 0);
        }
    }

    private void fill(int wheel, int position) {
        List<String> items = new ArrayList<>();
        // Bounds checks turn an out-of-range upper position into an empty wheel rather than an
        // exception: with 3 provinces and selected[0] = 5, the city wheel is empty.
        if (wheel == 1 && selected[0] < options2.size()) {
            items = options2.get(selected[0]);
        } else if (wheel == 2 && selected[0] < options3.size() && selected[1] < options3.get(selected[0]).size()) {
            items = options3.get(selected[0]).get(selected[1]);
        }
        // Stored even when the list is empty, so confirm can report a position with no item;
        // OptionsWindowHelper maps such positions to "".
        selected[wheel] = position;
        wheels[wheel].setItems(items);
        wheels[wheel].setInitPosition(position);
    }
}
