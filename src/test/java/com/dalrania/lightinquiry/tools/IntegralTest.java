/*
 * Sets MainActivity.userbean from JSON with a total of 15, stores two score rows, and opens
 * IntegralAty with type 1 to check the total and the history list. It then opens IntegralAty with
 * no type, where a stored prize appears and the detail link starts IntegralDetails with skiptype
 * 2.
 */
package com.dalrania.lightinquiry.tools;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.ui.activity.IntegralAty;
import com.dalrania.lightinquiry.frame.ui.activity.IntegralDetails;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Points centre: type 1 shows my points with the history and rules tabs; otherwise the exchange page links to the points detail. */
public class IntegralTest extends ToolsBase {

    @Test
    public void pointsHistoryAndDetailLinks() throws InterruptedException {
        String uid = login("积分中心用户");
        // The bean's integral of 15 equals the 5 + 10 stored below, so the shown total agrees
        // whichever source the screen reads.
        MainActivity.userbean = new Gson().fromJson("{\"id\":\"" + uid + "\",\"integral\":\"15\"}", LoginBean.DataBean.class);
        add("score", "userID", uid, "score", 5, "scoreFlowSource", "签到", "day", "2026-12-16");
        add("score", "userID", uid, "score", 10, "scoreFlowSource", "评论", "day", "2026-12-17");

        Intent history = new Intent(RuntimeEnvironment.getApplication(), IntegralAty.class).putExtra("type", 1);
        IntegralAty aty = Robolectric.buildActivity(IntegralAty.class, history).setup().get();
        assertEquals("15", ((TextView) aty.findViewById(R.id.total_integral_num)).getText().toString());
        RecyclerView rows = aty.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() == 2);
        // Rows run newest first: the later day's row with 10 comes first and the earlier day's row
        // second.
        assertEquals("评论", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("10", ((TextView) rows.getChildAt(0).findViewById(R.id.integral)).getText().toString());
        assertEquals("2026-12-16", ((TextView) rows.getChildAt(1).findViewById(R.id.time)).getText().toString());

        add("prize", "group", "积分中心专区", "peName", "机油保养券", "peScore", 100, "peType", 1, "peCount", 5);
        IntegralAty exchange = Robolectric.buildActivity(IntegralAty.class).setup().get();
        waitFor(() -> find(exchange, "机油保养券") != null);
        assertTrue(find(exchange, "机油保养券").isShown());
        exchange.findViewById(R.id.integral_particular).performClick();
        Intent detail = startedBy(exchange);
        // A default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(2, detail.getIntExtra("skiptype", -1));
        IntegralDetails details = Robolectric.buildActivity(IntegralDetails.class, detail).setup().get();
        // The points detail screen is checked only by its title.
        assertEquals("积分明细", ((TextView) details.findViewById(R.id.title_name)).getText().toString());
    }
}
