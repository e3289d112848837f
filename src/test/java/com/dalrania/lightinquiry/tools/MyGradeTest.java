/*
 * Checks the growth-level screen for a user holding 150 points. The test logs in and sets
 * MainActivity.userbean to a bean built from JSON that carries the login id and integral 150. It
 * then builds MyGradeAty and waits for the five level rows before checking which row carries the
 * head marker.
 */
package com.dalrania.lightinquiry.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** My level: the points, the five levels, and the marker on the level the points reach. */
public class MyGradeTest extends ToolsBase {

    @Test
    public void levelsAndMyLevel() throws InterruptedException {
        login("等级用户");
        Gson gson = new Gson();
        // Gson builds the bean from a small JSON string, so only id and integral are set. The
        // points shown on screen come from this static bean.
        MainActivity.userbean = gson.fromJson("{\"id\":\"" + ((LoginBean.DataBean) Hawk.get("user_msg")).getId() + "\",\"integral\":\"150\"}", LoginBean.DataBean.class);

        com.dalrania.lightinquiry.ui.aty.home.MyGradeAty aty = Robolectric.buildActivity(com.dalrania.lightinquiry.ui.aty.home.MyGradeAty.class).setup().get();
        assertEquals("150", ((TextView) aty.findViewById(R.id.tv_my_grown)).getText().toString());
        RecyclerView levels = aty.findViewById(R.id.rv_lv);
        // The level rows load asynchronously. The name check on row 1 waits until the level data
        // is bound, not just the empty rows.
        waitFor(() -> levels.getChildCount() == 5 && ((TextView) levels.getChildAt(1).findViewById(R.id.tv_name)).getText().toString().equals("驾轻就熟"));
        assertEquals("LV2", ((TextView) levels.getChildAt(1).findViewById(R.id.tv_level)).getText().toString());
        // Row 1, LV2, is the level that 150 points reach here, so only its fl_head is visible.
        assertEquals(View.VISIBLE, levels.getChildAt(1).findViewById(R.id.fl_head).getVisibility());
        assertEquals(View.GONE, levels.getChildAt(2).findViewById(R.id.fl_head).getVisibility());
        assertFalse(levels.getChildAt(2).findViewById(R.id.iv_head).isShown());   // the marker stands on my level only
    }
}
