package com.dalrania.lightinquiry.boke;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.AttentionActivity;
import com.dalrania.lightinquiry.frame.ui.activity.UserBokeDetailActivity;
import com.dalrania.lightinquiry.frame.ui.fragment.AttentionBokeFragment;
import com.dalrania.lightinquiry.frame.ui.fragment.AttentionPersionFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My follows: the boke and persons pages list what is followed; a person opens his home; deleting a row unfollows it. */
public class FollowsTest extends BokeBase {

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

    @Test
    public void followedSpeakerIsListedOpensAndCanBeUnfollowed() throws Exception {
        String me = login("车友亥", "13900000112");
        String speaker = user("主播酉", "13900000113");
        add("follow", "user_id", me, "type", "3", "id", speaker);   // as the speaker home's "+关注" keeps it

        // as MainActivity's "my follows" row starts it, on the persons page
        AttentionActivity a = org.robolectric.Robolectric.buildActivity(AttentionActivity.class,
                new android.content.Intent().putExtra("type", 0)).setup().get();
        waitFor(() -> shows(a, "主播酉"));
        assertTrue(shows(a, "1人关注"));
        AttentionPersionFragment persons = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof AttentionPersionFragment) persons = (AttentionPersionFragment) f;
        android.view.View row = textView(a, "主播酉");
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
        android.content.Intent home = nextIntent(UserBokeDetailActivity.class);
        assertEquals(speaker, home.getStringExtra("id"));
        // a visitor's view of his home: no 新建播客
        UserBokeDetailActivity visit = org.robolectric.Robolectric.buildActivity(UserBokeDetailActivity.class, home).setup().get();
        assertFalse(find(visit, "新建播客").isShown());
        assertTrue(find(persons.getView(), "没有更多了").isShown());   // the list's end line
        persons.setPosition(0);                             // the row's swipe "删除" item
        waitFor(() -> Server.get().store.one("follow", "user_id", me, "id", speaker) == null);
        assertNull(Server.get().store.one("follow", "user_id", me, "id", speaker));
    }

    @Test
    public void followsWithNoStoredUserAskToLogIn() throws Exception {
        // as after registering: "isLogin" is set, but no user is stored under "user_msg"
        Hawk.put("isLogin", true);
        Hawk.delete("user_msg");
        AttentionActivity a = org.robolectric.Robolectric.buildActivity(AttentionActivity.class,
                new android.content.Intent().putExtra("type", 0)).setup().get();
        waitForToast("请登录");
        assertEquals("请登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.tab_persion).isSelected());
    }
}
