package com.dalrania.lightinquiry.p9;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.AttentionActivity;
import com.dalrania.lightinquiry.frame.ui.fragment.AttentionBokeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My follows: the boke page lists the followed bokes; deleting a row unfollows it. */
public class FollowsTest extends P9Base {

    @Test
    public void followedBokeIsListedAndCanBeUnfollowed() throws Exception {
        String me = login("车友壬", "13900000099");
        String id = podcast(user("主播癸", "13900000100"), "冬季电瓶保养", "0.00");
        Map<String, Object> follow = new HashMap<>();     // as api/CarApi/follow keeps a boke follow (type 4)
        follow.put("user_id", me);
        follow.put("type", "4");
        follow.put("id", id);
        Server.get().store.add("follow", follow);

        // as MainActivity's "bought content" row starts it: AttentionActivity.startAttentionActivity(this, 2)
        AttentionActivity a = org.robolectric.Robolectric.buildActivity(AttentionActivity.class,
                new android.content.Intent().putExtra("type", 2)).setup().get();
        assertEquals(2, ((ViewPager) a.findViewById(R.id.attention_vp)).getCurrentItem());
        assertTrue(a.findViewById(R.id.tab_boke).isSelected());
        waitFor(() -> shows(a, "冬季电瓶保养"));
        assertTrue(shows(a, "冬季电瓶保养"));

        AttentionBokeFragment boke = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof AttentionBokeFragment) boke = (AttentionBokeFragment) f;
        boke.setPosition(0);                                // the row's swipe "删除" item
        waitFor(() -> Server.get().store.one("follow", "user_id", me, "id", id) == null);
        assertNull(Server.get().store.one("follow", "user_id", me, "id", id));
    }
}
