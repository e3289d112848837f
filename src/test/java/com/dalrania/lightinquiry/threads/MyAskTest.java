/*
 * Seeds questions from two users and answers the user's own question through the server's HTTP
 * endpoint. It then checks that MyAsk lists only that question, still unsolved and with a full
 * timestamp, and that tapping it starts FreeAskDetailAty with its questionId.
 */
package com.dalrania.lightinquiry.threads;

import android.content.Intent;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.menuLeft.MyAsk;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My questions: the list holds only the user's own questions, and a tap opens that question's detail. */
public class MyAskTest extends ThreadsBase {

    @Test
    public void listsMyQuestionsAndOpensOne() throws Exception {
        String me = user("我"), other = user("别人");
        login(me, 0);
        int mine = question(me, "空调不制冷");
        question(other, "别人的问题");
        // answered (as another user's app answers), not adopted: still unsolved
        new java.net.URL(server.Server.get().base + "web-user-api/userAnswer/carFriendAnswerQuestion?answerUserID=" + other
                + "&questionID=" + mine + "&answerContent=x").openStream().close();

        android.app.Activity host = host();
        MyAsk.startAty(host);
        MyAsk aty = Robolectric.buildActivity(MyAsk.class, nextStarted(host)).setup().get();
        View list = aty.findViewById(R.id.recycleView);
        waitFor(() -> { layout(aty); return findText(list, "\u3000\u3000空调不制冷") != null; });
        // The other user's question is stored on the server, yet must not appear in this list.
        assertNull(findText(list, "\u3000\u3000别人的问题"));
        // An answer that has not been adopted leaves the question marked unsolved.
        assertEquals("未解决", String.valueOf(((android.widget.TextView) list.findViewById(R.id.unhandle)).getText()));
        // The time must be a four-digit year followed by two-digit month, day, hour, minute and
        // second fields.
        assertTrue(String.valueOf(((android.widget.TextView) list.findViewById(R.id.time)).getText()).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // list() unwraps the SuperRecyclerView so the first bound row, the user's only question,
        // can be tapped.
        tap(list(aty, R.id.recycleView).getChildAt(0));
        Intent detail = shadowOf(aty).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(FreeAskDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals(mine, detail.getIntExtra("questionId", 0));
    }
}
