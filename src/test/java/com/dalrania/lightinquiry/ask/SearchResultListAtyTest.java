/*
 * Every test goes through SearchQuestionAty: it types a term, taps search and builds
 * SearchResultListAty from the intent that started. Whether Hawk holds Config.defaultCarForNew
 * decides the result layout: without it a single list in nonDefaultCarShowRecycleView, with it a
 * ViewPager whose first tab is the car's brand and whose second holds all matches. Titles carry
 * srA, srB and srC suffixes so questions seeded by other tests do not match.
 */
package com.dalrania.lightinquiry.ask;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.aty.home.SearchQuestionAty;
import com.dalrania.lightinquiry.ui.aty.home.SearchResultListAty;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search results: one list without a default car; brand and all tabs with one; the empty state. */
public class SearchResultListAtyTest extends AskBase {

    private static SearchResultListAty search(String text) {
        SearchQuestionAty search = Robolectric.buildActivity(SearchQuestionAty.class).setup().get();
        type(search, R.id.et_search, text);
        tap(search.findViewById(R.id.btn_search));
        return Robolectric.buildActivity(SearchResultListAty.class, shadowOf(search).getNextStartedActivity()).setup().get();
    }

    /**
     * SuperRecyclerView wraps a RecyclerView; rows are counted on the inner one.
     */
    private static RecyclerView list(View root, int id) {
        return ((SuperRecyclerView) root.findViewById(id)).getRecyclerView();
    }

    @Test
    public void listsMatchingQuestions() throws Exception {
        String uid = login(0).accountId;
        // Removing the default car forces the single-list layout.
        Hawk.delete(Config.defaultCarForNew);
        // The id of the stored tag "故障" is attached, so the row's category reads "故障".
        Object tag = Server.get().store.one("tag", "tagName", "故障").get("tagID");
        add("question", "questionTitle", "雨刮器异响srA", "userID", uid, "tagID", tag);   // no car
        // This question does not match the search, so the list must hold exactly one row.
        add("question", "questionTitle", "轮胎气压srA", "userID", uid);
        SearchResultListAty aty = search("雨刮器异响srA");
        RecyclerView list = list(aty.getWindow().getDecorView(), R.id.nonDefaultCarShowRecycleView);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("雨刮器异响srA", ((TextView) row.findViewById(R.id.sr_content)).getText().toString());
        assertEquals("故障", ((TextView) row.findViewById(R.id.tvResultCategory)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.mBrand).getVisibility());
        // The ask time must start with a date in yyyy-MM-dd form followed by a space.
        assertTrue(((TextView) row.findViewById(R.id.tvAskTime)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d .*"));
        assertEquals(View.GONE, aty.findViewById(R.id.noresult).getVisibility());
    }

    @Test
    public void brandAndAllTabsWithADefaultCar() throws Exception {
        String uid = login(0).accountId;
        // Brand id 7123 with the name "雨刮牌" makes the first tab carry that name.
        Hawk.put(Config.defaultCarForNew, DefaultCarBean.createDefaultCarBean(1, 1, 7123, 0, 0, 0, 0, "雨刮牌", null, null, null, null, null));
        // Only this question carries the brand id, so the brand tab shows one row while the all
        // tab shows both "srB" questions.
        add("question", "questionTitle", "雨刮器异响srB", "userID", uid, "carBrandID", 7123);
        add("question", "questionTitle", "雨刮器更换srB", "userID", uid);
        ViewPager pager = (ViewPager) search("srB").findViewById(R.id.pager);
        // Both pages must be created and filled before counting, since each tab loads on its own.
        waitFor(() -> pager.getChildCount() == 2 && list(pager.getChildAt(0), R.id.recycleView).getChildCount() == 1
                && list(pager.getChildAt(1), R.id.recycleView).getChildCount() == 2);
        assertEquals("雨刮牌", pager.getAdapter().getPageTitle(0));
        assertEquals(1, list(pager.getChildAt(0), R.id.recycleView).getChildCount());
        assertEquals(2, list(pager.getChildAt(1), R.id.recycleView).getChildCount());
    }

    @Test
    public void showsTheEmptyStateWhenNothingMatches() throws Exception {
        login(0);
        Hawk.delete(Config.defaultCarForNew);
        // A term nothing matches, so the empty state replaces the list.
        SearchResultListAty aty = search("没有这个问题srC");
        waitFor(() -> aty.findViewById(R.id.noresult).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, aty.findViewById(R.id.nonDefaultCarShowRecycleView).getVisibility());
    }
}
