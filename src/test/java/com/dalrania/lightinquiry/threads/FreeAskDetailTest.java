/*
 * Drives the question detail screen against a seeded server. open() creates an asker and an
 * answerer, logs the asker in with a given score, and stores a question with two images and one
 * answer. It then waits until the answer row is laid out and the screen's validScore field equals
 * that score. Each test taps or touches views, then checks toasts, started activities and rows
 * written to Server.get().store. field() reads private fields of FreeAskDetailAty by reflection
 * and popup() casts one to PopupWindow, so renaming those fields breaks these tests at run time
 * rather than at compile time.
 */
package com.dalrania.lightinquiry.threads;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.widget.polloption.PollOptionView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The question detail: the question and its answers, asking on under an answer, collect and report, raising the reward. */
public class FreeAskDetailTest extends ThreadsBase {

    /**
     * Set by open(), or in the poll test by hand, before any test reads them; JUnit builds a new
     * instance for each test method, so nothing carries over between tests.
     */
    String me, expert;
    int q;

    FreeAskDetailAty open(int score) throws Exception {
        me = user("提问者");
        expert = user("王工");
        login(me, score);
        q = question(me, "刹车异响怎么办");
        // Two names joined by the separator give the question two images, which
        // showsTheAnswerAndAsksOnUnderIt later counts as 2 items in the image strip.
        Server.get().store.byId("question", q).put("questionImage", "q1.png&_&q2.png");
        answer(q, expert, "检查刹车片磨损");
        FreeAskDetailAty aty = openDetail(q);
        View list = aty.findViewById(R.id.recycleView);
        waitFor(() -> { layout(aty); return findText(list, "检查刹车片磨损") != null; });
        waitFor(() -> field(aty, "validScore").equals(score));   // the user's score has arrived
        return aty;
    }

    static PopupWindow popup(FreeAskDetailAty aty, String field) {
        return (PopupWindow) field(aty, field);
    }

    /**
     * getDeclaredField looks only at FreeAskDetailAty itself, not its superclasses, so a field
     * moved to a parent class fails here with IllegalStateException wrapping NoSuchFieldException.
     */
    static Object field(FreeAskDetailAty aty, String field) {
        try {
            java.lang.reflect.Field f = FreeAskDetailAty.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(aty);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void showsTheAnswerAndAsksOnUnderIt() throws Exception {
        FreeAskDetailAty aty = open(0);
        settle();   // the list's later answers rebind its rows
        View list = aty.findViewById(R.id.recycleView);
        layout(aty);
        assertNotNull(findText(list, "王工"));
        // The question text is rendered after two ideographic spaces (U+3000), so the search text
        // must include them; the row that holds that text also holds the image strip.
        RecyclerView images = listRow(findText(list, "\u3000\u3000刹车异响怎么办")).findViewById(R.id.imgContainRv);
        assertEquals(View.VISIBLE, images.getVisibility());
        assertEquals(2, images.getAdapter().getItemCount());
        View root = aty.getWindow().getDecorView();
        touch(root, images.getChildAt(0));   // a question image opens the viewer
        assertEquals(com.dalrania.lightinquiry.ui.aty.advisory.ImgDetailAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        // The reply area opens both from the question's own add-to-question entry and, further
        // down, from the answer's ask-on entry.
        touch(root, findText(list, "补充问题"));
        assertEquals(View.VISIBLE, aty.findViewById(R.id.replyContain).getVisibility());

        // The screen is laid out again so the answer row is in place before it is touched.
        layout(aty);
        touch(root, findText(list, "追问"));
        assertEquals(View.VISIBLE, aty.findViewById(R.id.replyContain).getVisibility());
        // An empty reply is refused with a toast; the text is set only after this check.
        tap(aty.findViewById(R.id.replyBtn));
        waitForToast("请输入内容");
        ((EditText) aty.findViewById(R.id.replyText)).setText("换了刹车片还响");
        tap(aty.findViewById(R.id.replyBtn));
        waitForToast("提交成功");

        // The ask-on is stored as an answer row on the same question whose answerUserID is the
        // expert who was asked, not the asker; String.valueOf lets ids stored as numbers or
        // strings compare equal.
        Map<String, Object> asked = Server.get().store.one("answer", "answerContent", "换了刹车片还响");
        assertEquals(String.valueOf(q), String.valueOf(asked.get("questionID")));
        assertEquals(expert, String.valueOf(asked.get("answerUserID")));
        assertEquals(View.GONE, aty.findViewById(R.id.replyContain).getVisibility());
    }

    /** A poll option as the server keeps it (vote/addVoteQuestion). */
    static Map<String, Object> option(int id, int index, String text) {
        Map<String, Object> o = new HashMap<>();
        o.put("optionID", id);
        o.put("optionIndex", index);
        o.put("optionContent", text);
        return o;
    }

    @Test
    public void pollDetailListsItsOptionsAndCountsAVote() throws Exception {
        me = user("投票者");
        login(me, 0);
        Map<String, Object> v = add("vote", "userID", me, "voteTitle", "周末去哪玩", "options", Arrays.asList(option(901, 0, "古镇"), option(902, 1, "海边")));
        // voteID is copied from the generated id so lookups by voteID find the vote, the same way
        // question() copies questionID.
        v.put("voteID", v.get("id"));
        android.app.Activity host = host();
        // The start helper only issues an intent from host; that intent is then used to build the
        // detail screen through Robolectric.
        FreeAskDetailAty.startAtyNoMoreList(host, Integer.parseInt(String.valueOf(v.get("id"))), "我", 0);
        FreeAskDetailAty aty = Robolectric.buildActivity(FreeAskDetailAty.class, nextStarted(host)).setup().get();
        View list = aty.findViewById(R.id.recycleView);
        waitFor(() -> { layout(aty); return findText(list, "海边") != null; });
        // createTime is read as epoch milliseconds and formatted in the JVM's default time zone,
        // so the screen must use the same pattern and zone for this text to be found.
        assertNotNull(findText(list, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((Long) v.get("createTime")))));   // when it was asked
        View option = findText(list, "古镇");
        while (!(option instanceof PollOptionView)) option = (View) option.getParent();
        tap(option);
        // With one ballot out of one, the chosen option shows 100.0%.
        waitFor(() -> { layout(aty); return findText(list, "100.0%") != null; });
        assertEquals(me, String.valueOf(Server.get().store.one("ballot", "voteID", v.get("id")).get("userID")));
        // vote_count_line holds the total number of ballots, which is 1 after this single tap.
        assertEquals("1", ((TextView) list.findViewById(R.id.vote_count_line)).getText().toString());
    }

    @Test
    public void collectsAndReportsFromTheMenu() throws Exception {
        FreeAskDetailAty aty = open(0);
        // R.id.button opens the overflow menu held in popupWindowMenu, so the menu must be opened
        // again before each entry is chosen.
        tap(aty.findViewById(R.id.button));
        tap(popup(aty, "popupWindowMenu").getContentView().findViewById(R.id.menu_collect));
        waitForToast("收藏成功");
        // The collect row is looked up by both the user's id and the question's id.
        assertNotNull(Server.get().store.one("collect", "userID", me, "questionID", q));

        tap(aty.findViewById(R.id.button));
        tap(popup(aty, "popupWindowMenu").getContentView().findViewById(R.id.menu_report));
        waitForToast("举报成功");
        assertNotNull(Server.get().store.one("report", "userID", me, "questionID", q));
    }

    @Test
    public void raisesTheRewardOnlyWithEnoughScore() throws Exception {
        // A score of 30 permits the 20 reward but, as asserted below, not the 50 one.
        FreeAskDetailAty aty = open(30);
        View list = aty.findViewById(R.id.recycleView);
        // The reward button sits in the list's head row, so it is searched for under the list.
        tap(list.findViewById(R.id.btn));
        View scores = popup(aty, "popupWindowUpScore").getContentView();
        assertEquals("30", String.valueOf(((android.widget.TextView) scores.findViewById(R.id.validScore)).getText()));
        // 50 is more than the 30 available, so that choice is disabled.
        assertEquals(false, scores.findViewById(R.id.score50).isEnabled());
        tap(scores.findViewById(R.id.ok));
        // Confirming with nothing chosen only shows a toast; a value must be tapped first.
        waitForToast("请选择悬赏值");
        tap(scores.findViewById(R.id.score20));
        tap(scores.findViewById(R.id.ok));
        waitForToast("悬赏成功，正在为你推送！");
        // awardScore goes from the 0 set by question() to the chosen 20.
        assertEquals("20", String.valueOf(Server.get().store.byId("question", q).get("awardScore")));

        // the list reloads and the question's head shows the new reward
        waitFor(() -> { layout(aty); return findText(list, "20") != null; });
        assertEquals(View.VISIBLE, findText(list, "20").getVisibility());
    }

    @Test
    public void tooLittleScoreOpensNoRewardDialog() throws Exception {
        // A score of 3 is too low for the reward dialog, so the tap only shows a toast.
        FreeAskDetailAty aty = open(3);
        tap(aty.findViewById(R.id.recycleView).findViewById(R.id.btn));
        waitForToast("当前积分不足");
        // popupWindowUpScore stays null, which shows the dialog was never built rather than built
        // and hidden.
        assertEquals(null, popup(aty, "popupWindowUpScore"));
    }
}
