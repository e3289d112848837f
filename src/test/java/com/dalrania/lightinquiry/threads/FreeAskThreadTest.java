/*
 * Opens FreeAskMessageItemDetailAty as the asker on two kinds of seeded data: a freeInquiry with a
 * freeChat reply, and a question with an answer. Both tests ask a follow-up and then adopt the
 * answer through buttons in the answer's row. Each step waits on the server store or on the
 * re-laid-out list before asserting. The first test checks freeInquiry.status and freeChat rows;
 * the second checks question.questionStatus, adoptUserID and answer rows.
 */
package com.dalrania.lightinquiry.threads;

import android.view.View;
import android.widget.EditText;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskMessageItemDetailAty;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The old free-ask thread: the asker asks the expert on, then adopts the expert's answer. */
public class FreeAskThreadTest extends ThreadsBase {

    @Test
    public void askerAsksOnAndAdoptsTheExpertAnswer() throws Exception {
        String me = user("阿强"), expert = user("专家赵");
        login(me, 0);
        // status 0 is the open state that adoption later changes to 1.
        Map<String, Object> f = add("freeInquiry", "userId", me, "title", "水温高FT1", "content", "水温高FT1", "status", 0);
        int inquiry = Integer.parseInt(String.valueOf(f.get("id")));
        // userId is stored here as an int, while expertId stays the string returned by user().
        add("freeChat", "inquiryId", inquiry, "userId", Integer.parseInt(me), "expertId", expert, "expertNickName", "专家赵",
                "content", "检查节温器FT1", "itemType", 3);

        android.app.Activity host = host();
        FreeAskMessageItemDetailAty.startAty(host, inquiry, Integer.parseInt(me));
        FreeAskMessageItemDetailAty aty = Robolectric.buildActivity(FreeAskMessageItemDetailAty.class, nextStarted(host)).setup().get();
        View list = aty.findViewById(R.id.recycleView);
        waitFor(() -> { layout(aty); return findText(list, "检查节温器FT1") != null; });

        // The ask-on button is taken from the expert answer's own row, so the follow-up is
        // addressed to that expert.
        tap(listRow(findText(list, "检查节温器FT1")).findViewById(R.id.appendAsk));
        ((EditText) aty.findViewById(R.id.replyText)).setText("换了还是高FT1");
        tap(aty.findViewById(R.id.replyBtn));
        waitFor(() -> { layout(aty); return findText(list, "换了还是高FT1") != null; });
        // The new chat row carries the expert's id, which shows the follow-up went to the
        // answerer.
        Map<String, Object> asked = Server.get().store.one("freeChat", "content", "换了还是高FT1");
        assertEquals(expert, String.valueOf(asked.get("expertId")));
        assertNotNull(findText(list, "换了还是高FT1"));

        tap(listRow(findText(list, "检查节温器FT1")).findViewById(R.id.adopt));
        // The wait compares boxed values, so a missing status keeps the loop waiting instead of
        // throwing.
        waitFor(() -> Integer.valueOf(1).equals(Server.get().store.byId("freeInquiry", inquiry).get("status")));
        assertEquals(1, Server.get().store.byId("freeInquiry", inquiry).get("status"));
        // The adopt flag appears only after the list reloads, so layout runs inside each poll of
        // the wait.
        waitFor(() -> { layout(aty); return listRow(findText(list, "检查节温器FT1")).findViewById(R.id.adoptflag).getVisibility() == View.VISIBLE; });
        assertEquals(View.VISIBLE, listRow(findText(list, "检查节温器FT1")).findViewById(R.id.adoptflag).getVisibility());
    }

    /** The old message list opens my own question here: by finger the asker replies to the answer, then adopts it. */
    @Test
    public void myQuestionFromTheMessageListIsAnsweredOnAndAdopted() throws Exception {
        String me = user("阿亮"), expert = user("专家钱");
        login(me, 0);
        int q = question(me, "空调不制冷FT2");
        answer(q, expert, "加氟FT2");

        android.app.Activity host = host();
        FreeAskMessageItemDetailAty.startAty(host, q, Integer.parseInt(me));
        FreeAskMessageItemDetailAty aty = Robolectric.buildActivity(FreeAskMessageItemDetailAty.class, nextStarted(host)).setup().get();
        View root = aty.getWindow().getDecorView(), list = aty.findViewById(R.id.recycleView);
        waitFor(() -> { layout(aty); return findText(list, "加氟FT2") != null; });
        // Unlike the first test's taps, these touches are dispatched through the window's decor
        // view.
        touch(root, findText(listRow(findText(list, "加氟FT2")), "追问"));
        layout(aty);
        // isShown also needs every parent to be visible, a stronger check than the visibility flag
        // alone.
        assertTrue(aty.findViewById(R.id.replyContain).isShown());
        ((EditText) aty.findViewById(R.id.replyText)).setText("加了还是不冷FT2");
        touch(root, aty.findViewById(R.id.replyBtn));
        waitFor(() -> { layout(aty); return findText(list, "加了还是不冷FT2") != null; });
        // The follow-up is stored as an answer row by the expert, the same as on the detail
        // screen.
        assertEquals(expert, String.valueOf(Server.get().store.one("answer", "answerContent", "加了还是不冷FT2").get("answerUserID")));

        touch(root, findText(listRow(findText(list, "加氟FT2")), "采纳"));
        // Adoption sets questionStatus to 1 and records the expert as adoptUserID.
        waitFor(() -> Integer.valueOf(1).equals(Server.get().store.byId("question", q).get("questionStatus")));
        assertEquals(expert, Server.get().store.byId("question", q).get("adoptUserID"));
    }
}
