/*
 * Exercises the search screen against forum items stored on the server. A keyword is typed into
 * the box and submitted through the IME search action. The screen must then list the matching
 * title with its join count, leave out the forum that does not match, and show the "more" entry
 * that is hidden before any search. The "more" screen holds exactly one item, whose row opens the
 * video screen with the forum id as its pid extra. A later search with no match clears the earlier
 * results and hides the entry again.
 */
package com.dalrania.lightinquiry.knowledge;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.SearchAty;
import com.dalrania.lightinquiry.frame.ui.activity.SearchMoreAty;
import com.dalrania.lightinquiry.frame.ui.activity.VedioActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search: the forum section shows once a typed keyword finds XJ videos on the server; "more" lists them all; a result opens the video. */
public class SearchTest extends KnowledgeBase {

    @Test
    public void searchFindsVideosAndOpensOne() throws Exception {
        login("小吴");
        // pid is the id of the only forum whose title holds the keyword; its join_num of 3 is what
        // the join-count text is expected to show.
        String pid = String.valueOf(content("forum", "title", "高速爆胎怎么办", "join_num", "3").get("id"));
        // A second forum without the keyword, so the search can be seen to filter.
        content("forum", "title", "城市拥堵省油法");

        SearchAty search = Robolectric.buildActivity(SearchAty.class, new Intent(RuntimeEnvironment.getApplication(), SearchAty.class)).setup().get();
        EditText box = (EditText) search.findViewById(R.id.et_search);
        assertFalse(search.findViewById(R.id.xiaojiangmore).isShown());
        box.setText("爆胎");
        // The search is submitted through the editor action, as the keyboard's search key would
        // submit it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(search, "高速爆胎怎么办") != null);
        assertNotNull(find(search, "3人参加"));
        assertNull(find(search, "城市拥堵省油法"));
        assertTrue(search.findViewById(R.id.xiaojiangmore).isShown());

        tap(search, R.id.xiaojiangmore);
        SearchMoreAty more = next(SearchMoreAty.class);
        RecyclerView list = (RecyclerView) more.findViewById(R.id.searchmore_recycler);
        waitFor(() -> find(more, "高速爆胎怎么办") != null);
        // One item, because only one of the two stored forums matches the keyword.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals(pid, nextIntent(VedioActivity.class).getStringExtra("pid"));
    }

    @Test
    public void aSearchWithoutResultsClearsTheLastResults() throws Exception {
        login("小郑");
        content("forum", "title", "冰雪路面防滑", "join_num", "2");

        SearchAty search = Robolectric.buildActivity(SearchAty.class, new Intent(RuntimeEnvironment.getApplication(), SearchAty.class)).setup().get();
        EditText box = (EditText) search.findViewById(R.id.et_search);
        box.setText("冰雪");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(search, "冰雪路面防滑") != null);
        // A keyword that neither this test's forum nor the one before it contains.
        box.setText("沙漠");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(search, "冰雪路面防滑") == null);
        assertNull(find(search, "冰雪路面防滑"));
        assertFalse(search.findViewById(R.id.xiaojiangmore).isShown());
    }
}
