/*
 * Drives FreeAskAty_Three from a hand-built intent carrying a tag, the asked content and a
 * question id, then checks both the screen and the test server's store. The first test seeds three
 * experts and two questions, waits for the push text and the similar-questions panel, and taps a
 * similar row. The second passes an id this test never seeds and expects the failure panel. The
 * third switches the screen into its no-answer mode and raises the reward through a popup. Each
 * test logs in first; the first and third attach their question to that account's id.
 */
package com.dalrania.lightinquiry.ask;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty_Three;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The waiting screen after asking: experts pushed, similar questions; a failed push offers a retry. */
public class FreeAskAtyThreeTest extends AskBase {

    /**
     * setup() runs the activity through create, start and resume, so its views exist and its
     * loading has begun when this returns; the tag extra is fixed and only content and questionId
     * vary per test.
     */
    private static FreeAskAty_Three open(String content, int questionId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FreeAskAty_Three.class)
                .putExtra("tag", "故障").putExtra("content", content).putExtra("questionId", questionId);
        return Robolectric.buildActivity(FreeAskAty_Three.class, i).setup().get();
    }

    @Test
    public void pushesToExpertsAndListsSimilarQuestions() throws Exception {
        String uid = login(30).accountId;
        // Three expert records make the expected text "3位专家已推送" and a stored pushCount of 3.
        for (int i = 0; i < 3; i++) add("expert", "expertID", "e" + i);
        add("question", "questionTitle", "刹车异响怎么处理", "userID", "1");
        // The store hands back the id as some Number, so intValue converts whatever numeric type
        // it used.
        int id = ((Number) add("question", "questionTitle", "刹车异响", "userID", uid).get("id")).intValue();

        FreeAskAty_Three aty = open("刹车异响", id);
        assertEquals("刹车异响", ((TextView) aty.findViewById(R.id.appendContent)).getText().toString());
        TextView found = (TextView) aty.findViewById(R.id.tv_find_answer);
        // Both conditions are awaited together so neither the push count nor the similar-questions
        // layout is asserted before the background loading has shown it.
        waitFor(() -> "3位专家已推送".equals(found.getText().toString()) && aty.findViewById(R.id.moreLayout).getVisibility() == View.VISIBLE);
        assertEquals("3位专家已推送", found.getText().toString());
        // The server side must agree with the screen: pushCount equals the number of seeded
        // experts.
        assertEquals(3, ((Number) server.Server.get().store.byId("question", id).get("pushCount")).intValue());

        assertEquals(View.VISIBLE, aty.findViewById(R.id.moreLayout).getVisibility());
        assertEquals(2, ((RecyclerView) aty.findViewById(R.id.moreListRv)).getAdapter().getItemCount());
        // The screen finishes itself after pushing; its views stay usable, so the list is still
        // tapped afterwards.
        waitFor(aty::isFinishing);
        assertTrue(aty.isFinishing());

        // a similar question opens its detail (the last screen started)
        layout(aty);
        // The tap needs the layout pass above, since an unlaid RecyclerView has no child views to
        // tap.
        tap(((RecyclerView) aty.findViewById(R.id.moreListRv)).getChildAt(0));
        Intent last = null;
        // Drains every started intent and keeps only the last, because the screen may have started
        // others before the detail screen.
        for (Intent i; (i = shadowOf(aty).getNextStartedActivity()) != null; ) last = i;
        assertEquals(FreeAskDetailAty.class.getName(), last.getComponent().getClassName());
    }

    @Test
    public void aFailedPushShowsRetry() throws Exception {
        login(30);
        // 987654 is not seeded by this test, so the push request fails and ll_load_failed replaces
        // the loading view.
        FreeAskAty_Three aty = open("不存在的问题", 987654);
        Button btn = (Button) aty.findViewById(R.id.btn);
        waitFor(() -> aty.findViewById(R.id.ll_load_failed).getVisibility() == View.VISIBLE);
        assertEquals("重试", btn.getText().toString());
        assertEquals(View.GONE, aty.findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void raisingTheRewardStoresItAndSaysSo() throws Exception {
        String uid = login(30).accountId;
        // The question starts with awardScore 5; picking score10 in the popup adds 10, giving the
        // 15 checked at the end.
        int id = ((Number) add("question", "questionTitle", "追加悬赏的问题", "userID", uid, "awardScore", 5).get("id")).intValue();
        FreeAskAty_Three aty = open("追加悬赏的问题", id);
        // Waits until the first push is stored and pending work has run, so the mode switch below
        // happens after the screen's own push handling.
        waitFor(() -> server.Server.get().store.byId("question", id).get("pushCount") != null);
        settle();
        aty.switchMode(FreeAskAty_Three.SIGN_NO_ANSWER);   // the panel offering a higher reward
        tap(aty, R.id.btn);
        // The score picker is a PopupWindow, so it is reached through the application's latest
        // popup rather than the activity's view tree.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(pop.findViewById(R.id.score10));
        tap(pop.findViewById(R.id.ok));
        waitForToast("悬赏成功，正在为你推送！");
        assertEquals("悬赏成功，正在为你推送！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(15, ((Number) server.Server.get().store.byId("question", id).get("awardScore")).intValue());
    }
}
