/*
 * Exercises older activities one at a time under Robolectric: the income and shop pages, the prize
 * list with its call dialog, the first score mall, the recharge form's amount cap, and the first
 * maintenance guide with its search and light tab. Tests that need server data log in and seed
 * records with add. They poll with waitFor until the asynchronous data is shown, then click and
 * check texts, toasts, dialogs or the Intent started.
 */
package com.dalrania.lightinquiry.tools;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.IncomeAty;
import com.dalrania.lightinquiry.frame.ui.activity.ShopWaitAty;
import com.dalrania.lightinquiry.ui.aty.advisory.MaintenanceGuideAty;
import com.dalrania.lightinquiry.ui.aty.home.SpoilAty;
import com.dalrania.lightinquiry.ui.aty.my.ScoreMallAty;
import com.dalrania.lightinquiry.ui.aty.my.ScoreMallPrizeDetailAty;
import com.dalrania.lightinquiry.ui.aty.my.ScoreRechargeAty;
import com.dalrania.lightinquiry.ui.frg.advisory.IndicateLightFrg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pages the menus open directly (my income, the shop notice) and the older pages: my prizes, the first score mall, recharge, the first maintenance guide. */
public class OldPagesTest extends ToolsBase {

    @Test
    public void incomeAndShopPages() {
        IncomeAty income = Robolectric.buildActivity(IncomeAty.class).setup().get();
        assertEquals("我的收入", ((TextView) income.findViewById(R.id.title_name)).getText().toString());
        income.findViewById(R.id.all_deposit).performClick();
        // With no login beforehand, the all_deposit button fills the amount field with 100.
        assertEquals("100", ((EditText) income.findViewById(R.id.number)).getText().toString());

        ShopWaitAty shop = Robolectric.buildActivity(ShopWaitAty.class).setup().get();
        assertEquals("车乎商城", ((TextView) shop.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void myPrizesListCodeAndTapGivesTheServiceLine() throws InterruptedException {
        String uid = login("中奖用户");
        // Both userID and gratisCode carry the logged-in id, so the code shown belongs to this
        // user alone.
        add("flow", "flowID", "旧奖-" + uid, "userID", uid, "peName", "保养代金券", "peDesc", "满300减50",
                "validEndTime", "2027-01-31", "gratisCode", "SP" + uid, "hrefUrl", "http://127.0.0.1:1/prize", "isExchange", 0);
        SpoilAty aty = Robolectric.buildActivity(SpoilAty.class).setup().get();
        waitFor(() -> shown(aty, "优惠码 : SP" + uid) != null);
        assertNotNull(shown(aty, "有效期 : 2027-01-31"));

        ((View) shown(aty, "保养代金券").getParent()).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_content).performClick();
        Intent dial = startedBy(aty);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void myPrizesOpenBeforeAnyLogin() {
        // The page is built with no login at all, yet it must still open and its back button must
        // finish it.
        SpoilAty aty = Robolectric.buildActivity(SpoilAty.class).setup().get();
        tap(aty, R.id.mBack);
        assertTrue(aty.isFinishing());
    }

    @Test
    public void firstScoreMallShowsPointsAndOpensAPrize() throws InterruptedException {
        String uid = login("老商城用户");
        add("score", "userID", uid, "score", 30, "scoreFlowSource", "签到");
        Map<String, Object> prize = add("prize", "group", "旧版商城专区", "peName", "香薰挂件", "peScore", 15, "peType", 1, "peCount", 3);
        // peID is copied from the store's own id. The Intent check below compares the priceId
        // extra against this value.
        prize.put("peID", prize.get("id"));
        ScoreMallAty mall = Robolectric.buildActivity(ScoreMallAty.class).setup().get();
        TextView score = mall.findViewById(R.id.score);
        // Both the score and the prize row are awaited, since either may be bound later than the
        // other.
        waitFor(() -> "30".equals(score.getText().toString()) && shown(mall, "香薰挂件") != null);
        assertEquals("30", score.getText().toString());

        // The click goes to the list row that holds the prize name, which opens the detail screen.
        listRow(shown(mall, "香薰挂件")).performClick();
        Intent detail = startedBy(mall);
        assertEquals(ScoreMallPrizeDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals(((Number) prize.get("id")).intValue(), detail.getIntExtra("priceId", 0));
    }

    @Test
    public void scoreRechargeShowsPointsAndCapsTheAmount() {
        ScoreRechargeAty aty = Robolectric.buildActivity(ScoreRechargeAty.class).setup().get();
        EditText amount = aty.findViewById(R.id.editetext);
        TextView points = aty.findViewById(R.id.tv_score_value);
        amount.setText("25");
        // The points shown are the amount times ten, so 25 gives 250.
        assertEquals("250 积分", points.getText().toString());
        amount.setText("10000");
        // An amount above 9999 is cut back to 9999 in the field itself, and the points follow it:
        // 9999 × 10 = 99990.
        assertEquals("9999", amount.getText().toString());
        assertEquals("99990 积分", points.getText().toString());
    }

    @Test
    public void scoreRechargeCapsAPastedLongAmountAndCanBeCleared() {
        ScoreRechargeAty aty = Robolectric.buildActivity(ScoreRechargeAty.class).setup().get();
        EditText amount = aty.findViewById(R.id.editetext);
        TextView points = aty.findViewById(R.id.tv_score_value);
        amount.setText("12");
        // The result, 12345678901234, has 14 digits and is far past Integer.MAX_VALUE of
        // 2147483647. It still ends at the 9999 cap rather than failing to parse.
        amount.append("345678901234");   // pasted after the second digit: more than an int holds
        assertEquals("9999", amount.getText().toString());
        assertEquals("99990 积分", points.getText().toString());
        amount.setText("");
        assertEquals("", amount.getText().toString());
        // An empty field stays empty rather than being reset to a number, and the points text
        // keeps only the unit with its leading space.
        assertEquals(" 积分", points.getText().toString());
    }

    @Test
    public void oldMaintenanceGuideFindsAProblemAndShowsTheLights() throws InterruptedException {
        MaintenanceGuideAty aty = Robolectric.buildActivity(MaintenanceGuideAty.class).setup().get();
        EditText search = aty.findViewById(R.id.mEditetext);
        ListView found = aty.findViewById(R.id.mSearchRecycler);
        // the questions are read in on a thread: type again until they are there
        waitFor(() -> {
            search.setText("zhangsan");
            return found.getAdapter() != null && found.getAdapter().getCount() == 1;
        });
        // The Latin search text zhangsan matches the entry 张三, which is the adapter's single item.
        assertEquals("张三", found.getAdapter().getItem(0));
        found.performItemClick(found, 0, 0);
        // Picking the result toasts its text with two leading spaces and empties the search box.
        assertEquals("  张三", ShadowToast.getTextOfLatestToast());
        assertEquals("", search.getText().toString());

        aty.findViewById(R.id.rb3).performClick();
        // Idling the main looper runs the queued tab change and fragment work before the
        // fragment's grid is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        GridView lights = null;
        for (Fragment f : aty.getSupportFragmentManager().getFragments())
            if (f instanceof IndicateLightFrg) lights = f.getView().findViewById(R.id.recycleView);
        // If no IndicateLightFrg is attached, lights stays null and this line fails. Otherwise its
        // grid lists 24 lights and the rb3 tab is pager page 2.
        assertEquals(24, lights.getAdapter().getCount());
        assertEquals(2, ((ViewPager) aty.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
