/*
 * Checks the points-record list for one user who has a +10 sign-in and a -4 exchange in the same
 * month. The first row holds the totals and each later row shows one record. The text helper reads
 * a TextView by id from a bound row.
 */
package com.dalrania.lightinquiry.tools;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.home.ScoreRecordAty;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Points record: the totals row, then each month's earned and spent points. */
public class ScoreRecordTest extends ToolsBase {

    /**
     * It reads from a bound child, so it only works for rows on screen. It throws a
     * NullPointerException if that row has no view with the id.
     */
    static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void totalsAndMonthlyRecords() throws InterruptedException {
        String uid = login("积分用户");
        add("score", "userID", uid, "score", 10, "scoreFlowSource", "签到", "scoreFlowType", 1, "months", "2026-12", "day", "2026-12-01");
        Object spent = add("score", "userID", uid, "score", -4, "scoreFlowSource", "兑换洗车券", "scoreFlowType", 2, "months", "2026-12", "day", "2026-12-02").get("createTime");

        ScoreRecordAty aty = Robolectric.buildActivity(ScoreRecordAty.class).setup().get();
        RecyclerView rv = ((SuperRecyclerView) aty.findViewById(R.id.recycleView)).getRecyclerView();
        // Current points are 10 - 4 = 6. Waiting on this also waits for all three rows: the totals
        // and the two records.
        waitFor(() -> rv.getChildCount() == 3 && text(rv, 0, R.id.tv_current_score).equals("6"));
        assertEquals("10", text(rv, 0, R.id.tv_obtain_score));
        // Spent points are shown as 4, without the minus sign the record carries.
        assertEquals("4", text(rv, 0, R.id.tv_consume_score));
        assertEquals("兑换洗车券", text(rv, 1, R.id.item_name));
        assertEquals("-4", text(rv, 1, R.id.item_content));
        // The time shown is the record's createTime in milliseconds, formatted to the second, not
        // its day field.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((Long) spent)), text(rv, 1, R.id.item_time));
        assertEquals("签到", text(rv, 2, R.id.item_name));
        // Earned points get a plus sign, while spent points keep their minus.
        assertEquals("+10", text(rv, 2, R.id.item_content));
        assertFalse(rv.getChildAt(1).findViewById(R.id.tv_current_score).isShown());   // the totals head the list only
        assertFalse(rv.getChildAt(0).findViewById(R.id.item_name).isShown());
        layout(aty);
        assertFalse(aty.findViewById(R.id.item_char).isShown());   // at the top the month bar hides with its month
    }
}
