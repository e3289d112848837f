package com.dalrania.lightinquiry.p4;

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

/** The old free-ask thread: the asker asks the expert on, then adopts the expert's answer. */
public class FreeAskThreadTest extends P4Base {

    @Test
    public void askerAsksOnAndAdoptsTheExpertAnswer() throws Exception {
        String me = user("阿强"), expert = user("专家赵");
        login(me, 0);
        Map<String, Object> f = add("freeInquiry", "userId", me, "title", "水温高FT1", "content", "水温高FT1", "status", 0);
        int inquiry = Integer.parseInt(String.valueOf(f.get("id")));
        add("freeChat", "inquiryId", inquiry, "userId", Integer.parseInt(me), "expertId", expert, "expertNickName", "专家赵",
                "content", "检查节温器FT1", "itemType", 3);

        android.app.Activity host = host();
        FreeAskMessageItemDetailAty.startAty(host, inquiry, Integer.parseInt(me));
        FreeAskMessageItemDetailAty aty = Robolectric.buildActivity(FreeAskMessageItemDetailAty.class, nextStarted(host)).setup().get();
        View list = aty.findViewById(R.id.recycleView);
        waitFor(() -> { layout(aty); return findText(list, "检查节温器FT1") != null; });

        tap(listRow(findText(list, "检查节温器FT1")).findViewById(R.id.appendAsk));
        ((EditText) aty.findViewById(R.id.replyText)).setText("换了还是高FT1");
        tap(aty.findViewById(R.id.replyBtn));
        waitFor(() -> { layout(aty); return findText(list, "换了还是高FT1") != null; });
        Map<String, Object> asked = Server.get().store.one("freeChat", "content", "换了还是高FT1");
        assertEquals(expert, String.valueOf(asked.get("expertId")));
        assertNotNull(findText(list, "换了还是高FT1"));

        tap(listRow(findText(list, "检查节温器FT1")).findViewById(R.id.adopt));
        waitFor(() -> Integer.valueOf(1).equals(Server.get().store.byId("freeInquiry", inquiry).get("status")));
        assertEquals(1, Server.get().store.byId("freeInquiry", inquiry).get("status"));
        waitFor(() -> { layout(aty); return listRow(findText(list, "检查节温器FT1")).findViewById(R.id.adoptflag).getVisibility() == View.VISIBLE; });
        assertEquals(View.VISIBLE, listRow(findText(list, "检查节温器FT1")).findViewById(R.id.adoptflag).getVisibility());
    }
}
