/*
 * Seeds a hot search word and a question, opens SearchQuestionAty, and checks the hot words cached
 * in Hawk, live suggestions for a typed prefix, and that both a hot-word tap and the search button
 * start SearchResultListAty. It finishes by reading the local history straight from
 * SearchRecordService to check ordering and duplicates.
 */
package com.dalrania.lightinquiry.ask;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.db.database.SearchRecordService;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.aty.home.SearchQuestionAty;
import com.dalrania.lightinquiry.ui.aty.home.SearchResultListAty;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Searching: hot words from the server, live suggestions while typing, history kept in the local database. */
public class SearchQuestionAtyTest extends AskBase {

    @Test
    public void suggestsWhileTypingAndKeepsTheHistory() throws Exception {
        login(0);
        add("search", "questionContent", "机油型号", "hits", 9);
        add("question", "questionTitle", "机油型号怎么选", "userID", "1");
        SearchQuestionAty aty = Robolectric.buildActivity(SearchQuestionAty.class).setup().get();
        // Hot words arrive asynchronously and are cached under Config.myWordList; waiting on that
        // key means the load has finished.
        waitFor(() -> Hawk.get(Config.myWordList) != null);
        assertEquals("机油型号", ((List<?>) Hawk.get(Config.myWordList)).get(0));
        tap(find(aty, "机油型号"));   // a hot word searches it
        assertEquals(SearchResultListAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());

        type(aty, R.id.et_search, "机油");
        RecyclerView snaps = (RecyclerView) aty.findViewById(R.id.snapRv);
        // The suggestion list must hold the seeded term plus the typed text itself, two rows.
        waitFor(() -> snaps.getAdapter().getItemCount() == 2);   // "机油型号" and the new "机油"
        assertEquals("搜索", ((TextView) aty.findViewById(R.id.btn_search)).getText().toString());

        tap(aty.findViewById(R.id.btn_search));
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(SearchResultListAty.class.getName(), next.getComponent().getClassName());

        // The same term searched twice is kept once, newest first.
        type(aty, R.id.et_search, "刹车");
        tap(aty.findViewById(R.id.btn_search));
        type(aty, R.id.et_search, "机油");
        tap(aty.findViewById(R.id.btn_search));
        // Searches of "机油", "刹车", "机油" leave "机油" once, at the front; "机油型号" from the earlier
        // hot-word tap is the oldest entry.
        assertEquals(Arrays.asList("机油", "刹车", "机油型号"), new SearchRecordService(aty).searchAll());
    }
}
