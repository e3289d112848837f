/*
 * Opens legacy screens through their own static startAty helpers: each helper runs against a plain
 * host activity, the intent it started is captured, and the real screen is built from that intent.
 * Tests seed server records with distinctive titles and wait until find locates that text before
 * checking anything. Covered are the hot and my-car question lists with their detail navigation,
 * loading a second page exactly once, the recent free-ask list and its detail title, the tag step,
 * and the article list hosted in a QuestionFrg.
 */
package com.dalrania.lightinquiry.ask;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Home;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty_Second;
import com.dalrania.lightinquiry.ui.aty.advisory.QuestionAty;
import com.dalrania.lightinquiry.ui.aty.home.MoreDataListAty;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.aty.home.RecentlyAty;
import com.dalrania.lightinquiry.ui.aty.home.RecentlyDetailAty;
import com.dalrania.lightinquiry.ui.frg.advisory.QuestionFrg;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The older screens nothing reaches now, started by intent as their own code builds it; each lists from the server. */
public class OldFlowsTest extends AskBase {

    /**
     * starter must start one activity from host; the first queued intent on host's shadow is
     * taken, so a starter that starts nothing leaves no intent to build from.
     */
    private static <T extends Activity> T open(Class<T> cls, Runnable starter, Activity host) {
        starter.run();
        return Robolectric.buildActivity(cls, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void moreQuestionsListHotAndMyCarQuestions() throws Exception {
        login(0);
        add("question", "questionTitle", "旧流程热门问题甲", "userID", "1");
        // One host serves both loop turns; each open call consumes the intent its starter has just
        // queued.
        Activity host = Robolectric.setupActivity(Activity.class);
        // The HOT and MY list types must both show the seeded question, so the same checks run
        // once per type.
        for (int type : new int[]{MoreDataListAty.HOT, MoreDataListAty.MY}) {
            MoreDataListAty aty = open(MoreDataListAty.class, () -> MoreDataListAty.startAty(host, type), host);
            waitFor(() -> find(aty, "旧流程热门问题甲") != null);
            // touch sends a real touch event on the decor view at the found text, so the row's own
            // touch handling opens the question.
            touch(aty.getWindow().getDecorView(), find(aty, "旧流程热门问题甲"));   // a finger on the question opens it
            // The detail intent is read from the list screen's shadow, since that screen starts
            // it.
            assertEquals(FreeAskDetailAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aSecondVisitLoadsTheNextPageOnce() throws Exception {
        login(0);
        // 21 questions make more than one page certain, given that the first load is expected to
        // stop at 20 rows.
        for (int i = 0; i < 21; i++) add("question", "questionTitle", "热门翻页" + i, "userID", "1");
        // Other tests' questions also sit in the store, so two pages hold the smaller of 40 and
        // the stored total; 25 stored gives 25, 60 stored gives 40.
        int twoPages = Math.min(40, server.Server.get().store.all("question").size());   // other tests' questions too
        Activity host = Robolectric.setupActivity(Activity.class);
        // A second visit must reach the same total, so a page appended twice or a stale page count
        // would show up as a wrong number.
        for (int visit = 0; visit < 2; visit++) {   // then again, once the first visit has loaded both pages
            MoreDataListAty aty = open(MoreDataListAty.class, () -> MoreDataListAty.startAty(host, MoreDataListAty.HOT), host);
            android.support.v7.widget.RecyclerView rv = ((com.malinskiy.superrecyclerview.SuperRecyclerView) aty.findViewById(R.id.recycleView)).getRecyclerView();
            waitFor(() -> rv.getAdapter().getItemCount() == 20);
            // Scrolling to the last row of the first page and laying out is what makes the list
            // ask for the next page.
            rv.scrollToPosition(19);   // the list's end asks for the next page
            layout(aty);
            waitFor(() -> rv.getAdapter().getItemCount() > 20);
            // Lets any further load finish before counting, so an extra page append would be
            // included in the compared count.
            settle();
            assertEquals(twoPages, rv.getAdapter().getItemCount());
        }
    }

    @Test
    public void recentQuestionsListFreeAsksAndOpenTheirDetail() throws Exception {
        String uid = login(0).accountId;
        // createTime is given in milliseconds; the record belongs to the logged-in user so the
        // recent list shows it.
        add("freeInquiry", "userId", uid, "title", "旧流程最近问答乙", "status", 0, "createTime", 1500000000000L);
        RecentlyAty aty = Robolectric.setupActivity(RecentlyAty.class);
        waitFor(() -> find(aty, "旧流程最近问答乙") != null);
        assertNotNull(find(aty, "旧流程最近问答乙"));

        Activity host = Robolectric.setupActivity(Activity.class);
        // The Home bean carries the question title and the user id; only the detail screen's
        // toolbar title is checked.
        Home home = new Home("7", uid, null, "车友P3", new ArrayList<>(), "旧流程最近问答乙", false, "");
        RecentlyDetailAty detail = open(RecentlyDetailAty.class, () -> RecentlyDetailAty.startAty(host, home), host);
        assertEquals("免费提问", String.valueOf(((Toolbar) detail.findViewById(R.id.toolbar)).getTitle()));
    }

    @Test
    public void tagStepListsTheServerTags() throws Exception {
        login(0);
        add("tag", "tagName", "旧流程标签丙");
        Activity host = Robolectric.setupActivity(Activity.class);
        FreeAskAty_Second aty = open(FreeAskAty_Second.class, () -> FreeAskAty_Second.startAty(host, "", "刹车异响", "0"), host);
        waitFor(() -> find(aty, "旧流程标签丙") != null);
        assertNotNull(find(aty, "旧流程标签丙"));
    }

    @Test
    public void advisoryQuestionListAndTopicPage() throws Exception {
        add("article", "knowledgeType", "3", "title", "旧流程百科丁", "content", "旧流程百科内容丁");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment synchronously, so its loading has begun before waitFor
        // starts polling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new QuestionFrg()).commitNow();
        waitFor(() -> find(host, "旧流程百科内容丁") != null);
        assertNotNull(find(host, "旧流程百科内容丁"));

        Activity start = Robolectric.setupActivity(Activity.class);
        QuestionAty aty = open(QuestionAty.class, () -> QuestionAty.startAty(start), start);
        assertEquals("专题知识介绍", String.valueOf(((Toolbar) aty.findViewById(R.id.toolbar)).getTitle()));
    }

    @Test
    public void advisoryQuestionListReadsMillisecondTimes() throws Exception {
        // modifyTime is a millisecond value; the list must still show the article with such a
        // time, which the test proves by finding its content.
        add("article", "knowledgeType", "3", "title", "旧流程百科戊", "content", "旧流程百科内容戊", "modifyTime", 1500000000000L);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new QuestionFrg()).commitNow();
        waitFor(() -> find(host, "旧流程百科内容戊") != null);
        assertNotNull(find(host, "旧流程百科内容戊"));
    }
}
