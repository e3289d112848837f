package com.dalrania.lightinquiry.p10b;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.TestServer;
import com.dalrania.lightinquiry.ui.activity.GiftActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import server.Server;

import static com.dalrania.lightinquiry.p10b.RegisterLoginTest.waitFor;
import static org.junit.Assert.assertEquals;

/** P10b services: the gift activities list from the server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiftAndSettingTest {

    @Test
    public void showsTheGiftActivities() throws Exception {
        Server srv = TestServer.start();
        Map<String, Object> gift = new HashMap<>();
        gift.put("title", "春季换胎送好礼");
        srv.store.add("active", gift);
        GiftActivity a = Robolectric.buildActivity(GiftActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycle_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("春季换胎送好礼", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
