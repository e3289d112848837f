package com.dalrania.lightinquiry.p5;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.message.MessageAty;
import com.dalrania.lightinquiry.ui.aty.message.SystemMessageDetailAty;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old message centre (nothing present reaches it; NotifyFrg would start it with the tab title). */
public class OldMessageCentreTest extends P5Base {

    @Test
    public void systemTabListsMessagesAndOpensOne() throws InterruptedException {
        String uid = login("老消息用户");
        Map<String, Object> m = add("message", "userID", uid, "msgType", "system", "content", "积分已到账",
                "msgContent", "积分已到账", "createTime", "2026-12-02 09:00", "readStatus", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageAty.class).putExtra("title", "系统消息");
        MessageAty aty = Robolectric.buildActivity(MessageAty.class, intent).setup().get();
        waitFor(() -> shows(aty, "积分已到账"));
        assertTrue(shows(aty, "积分已到账"));

        RecyclerView rv = ((SuperRecyclerView) aty.findViewById(R.id.recycleView)).getRecyclerView();
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(aty).getNextStartedActivity();
        assertEquals(SystemMessageDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals(Integer.parseInt(String.valueOf(m.get("id"))), detail.getIntExtra("id", -1));
    }
}
