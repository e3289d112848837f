/*
 * Drives the maintenance guide screen under Robolectric across its three tabs, which open picks
 * with the "index" extra. Each test seeds article records, or reads lamp records, in the server
 * store. It then builds the activity and polls with waitFor until the rows are bound. Last, it
 * types into the search field or clicks a row, and checks the rows, the store or the Intent the
 * screen started. The paging test deletes the articles it added in a finally block, so the first
 * page seen by the other tests stays as it was.
 */
package com.dalrania.lightinquiry.tools;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.advisory.QuestionDetail;
import com.dalrania.lightinquiry.ui.aty.home.IndicatorLightAty;
import com.dalrania.lightinquiry.ui.aty.home.MaintenanceGuideAty;
import com.dalrania.lightinquiry.bean.normalBean.IndicatorLight;
import com.dalrania.lightinquiry.ui.frg.home.CommonProblemFrg;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Maintenance guide: the guide list (open one, local search), and the indicator-light tab with a light's detail. */
public class MaintenanceGuideTest extends ToolsBase {

    /**
     * In these tests index 0 shows the guide list, 1 the common-problem fragment and 2 the
     * indicator-light grid. setup() takes the activity through create, start and resume, so its
     * views can be looked up as soon as this returns.
     */
    static MaintenanceGuideAty open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenanceGuideAty.class).putExtra("index", index);
        return Robolectric.buildActivity(MaintenanceGuideAty.class, intent).setup().get();
    }

    @Test
    public void guideListOpensAndFilters() throws InterruptedException {
        // Type 12 marks a guide. Together with the one guide already present, this makes the two
        // rows waited for below.
        add("article", "knowledgeID", "k2", "knowledgeType", 12, "knowledgeTitle", "轮胎气压怎么看");

        MaintenanceGuideAty aty = open(0);
        RecyclerView rv = ((SuperRecyclerView) aty.findViewById(R.id.recycleView)).getRecyclerView();
        waitFor(() -> rv.getChildCount() == 2);
        EditText search = aty.findViewById(R.id.mEditetext);
        search.setText("轮胎");
        waitFor(() -> rv.getChildCount() == 1);
        // Row 0 is the only match left after the search, so its title and date can be read from
        // the first child.
        assertEquals("轮胎气压怎么看", ((TextView) rv.getChildAt(0).findViewById(R.id.mTontent)).getText().toString());
        assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.mTime)).getText().toString().startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));   // added today
        layout(aty);
        // touch sends the tap through the decor view at the title's position. The screen is laid
        // out just before this so the row has real coordinates.
        touch(aty.getWindow().getDecorView(), rv.getChildAt(0).findViewById(R.id.mTontent));
        assertEquals(QuestionDetail.class.getName(), startedBy(aty).getComponent().getClassName());

        search.setText("没有这篇");
        // This is read at once, with no wait, so the search over the loaded rows takes effect on
        // the main thread as the text changes.
        assertEquals("搜索无结果", ((TextView) aty.findViewById(R.id.textImage)).getText().toString());
    }

    @Test
    public void commonProblemsLoadedWhileSearchingMatchTheSearch() throws InterruptedException {
        // 25 common problems in all, 20 a page: page 1 holds 9 雨刷 rows, page 2 holds 3 雨刷 and 2 轮胎 rows
        for (int i = 1; i <= 24; i++) add("article", "knowledgeType", 11, "knowledgeTitle", (i % 2 == 0 ? "雨刷" : "轮胎") + "常见问题" + i);
        MaintenanceGuideAty aty = open(1);
        View page = null;
        for (Fragment f : aty.getSupportFragmentManager().getFragments())
            if (f instanceof CommonProblemFrg) page = f.getView();
        RecyclerView rv = ((SuperRecyclerView) page.findViewById(R.id.recycleView)).getRecyclerView();
        // The search is typed only after the full first page of 20 is bound, so the count of 9
        // below comes from that page alone.
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        ((EditText) page.findViewById(R.id.mEditetext)).setText("雨刷");
        // The 9 雨刷 rows of the loaded page stay and the other 11 drop out without any request
        // being made.
        assertEquals(9, rv.getAdapter().getItemCount());
        rv.scrollToPosition(8);   // the list's end asks for the next page
        layout(aty);
        waitFor(() -> rv.getAdapter().getItemCount() > 9);
        // 12 is the 9 rows from page one plus the 3 雨刷 rows of page two. A count of 14 would mean
        // the page-two 轮胎 rows slipped past the search.
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void searchKeepsOnlyMatchesWhenTheNextPageLoads() throws InterruptedException {
        add("article", "knowledgeID", "b1", "knowledgeType", 12, "knowledgeTitle", "刹车片多久换一次");
        for (int i = 1; i <= 19; i++)   // 21 guides or more: the second page of 20 holds the last
            add("article", "knowledgeID", "w" + i, "knowledgeType", 12, "knowledgeTitle", "雨刮更换第" + i + "篇");
        try {
            MaintenanceGuideAty aty = open(0);
            RecyclerView rv = ((SuperRecyclerView) aty.findViewById(R.id.recycleView)).getRecyclerView();
            // Waiting for 20 bound items puts the search after the first page, so page two is the
            // only data that arrives later.
            waitFor(() -> rv.getAdapter().getItemCount() == 20);
            ((EditText) aty.findViewById(R.id.mEditetext)).setText("刹车");
            layout(aty);   // the one match ends the list, so the next page is asked for
            settle();
            layout(aty);
            // After page two arrives the list still holds the single 刹车 match. Any 雨刮 guide from
            // that page showing up here would raise the count.
            assertEquals(1, rv.getAdapter().getItemCount());
            assertEquals("刹车片多久换一次", ((TextView) rv.getChildAt(0).findViewById(R.id.mTontent)).getText().toString());
        } finally {
            Server.get().store.remove("article", r -> String.valueOf(r.get("knowledgeTitle")).matches("刹车片多久换一次|雨刮更换第\\d+篇"));   // the other tests' first page as it was
        }
    }

    @Test
    public void indicatorLightTabOpensLightDetail() throws InterruptedException {
        MaintenanceGuideAty aty = open(2);
        GridView grid = aty.findViewById(R.id.agv);
        waitFor(() -> grid.getAdapter() != null);
        // The grid adapter's items are the IndicatorLight beans themselves, so the first light's
        // describe field is the name to look up.
        IndicatorLight first = (IndicatorLight) grid.getAdapter().getItem(0);
        // The expected detail text is taken from the lamp record whose name equals that describe,
        // so the check compares against the record's own content.
        String content = String.valueOf(Server.get().store.one("lamp", "name", first.describe).get("content"));
        // getView with a null convertView builds a fresh row for item 0 with its click handler
        // bound, so the click works without the grid laying out its rows.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.main_contain).performClick();
        Intent detail = started();
        assertEquals(IndicatorLightAty.class.getName(), detail.getComponent().getClassName());

        // The detail activity is built from the very Intent the click started, so it gets whatever
        // extras the grid put in.
        IndicatorLightAty light = Robolectric.buildActivity(IndicatorLightAty.class, detail).setup().get();
        TextView shown = light.findViewById(R.id.mContent);
        waitFor(() -> shown.getText().toString().equals(content));
        assertEquals(first.describe, ((TextView) light.findViewById(R.id.mText)).getText().toString());
    }
}
