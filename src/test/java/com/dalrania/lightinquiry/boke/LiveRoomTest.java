/*
 * Tests the live room, whose messages, praises and withdrawals travel over a websocket to the test
 * server and return as frames that update the list. A speaker's own message is followed through
 * send, praise and withdraw, and each step is confirmed both on screen and in the server store. A
 * second socket plays another room member whose frames must change this client's rows. Other tests
 * cover the speaker's question tab and a listener's refused sends, with the socket address pointed
 * at a closed port for the latter.
 */
package com.dalrania.lightinquiry.boke;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.ui.activity.BokeBroadcastingActivity;
import com.dalrania.lightinquiry.frame.ui.adapter.LookBokeDetailActivity;
import com.dalrania.lightinquiry.frame.ui.fragment.HistoryListFragment;
import com.dalrania.lightinquiry.frame.ui.widget.MessageAuthorTextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The live room: messages, praise and withdraw go over the websocket to the replacement server and back into the list; the speaker's question tab. */
public class LiveRoomTest extends BokeBase {

    @Test
    public void speakerEntersHisRoomAndSendsAText() throws Exception {
        String uid = login("主播甲", "13900000091");
        String id = podcast(uid, "新能源车保养", "0.00");

        // the owner's detail page offers "enter" (tv_go_boke), which opens the room
        LookBokeDetailActivity detail = org.robolectric.Robolectric.buildActivity(LookBokeDetailActivity.class,
                new android.content.Intent().putExtra("id", id).putExtra("user_id", uid)).setup().get();
        waitFor(() -> shows(detail, "新能源车保养"));
        // The owner's enter button starts the room; its intent is captured so the room is built
        // with the extras the detail page supplies.
        tap(detail, R.id.tv_go_boke);
        ActivityController<BokeBroadcastingActivity> opened = org.robolectric.Robolectric.buildActivity(BokeBroadcastingActivity.class,
                nextIntent(BokeBroadcastingActivity.class)).setup();
        BokeBroadcastingActivity room = opened.get();

        TextView people = room.findViewById(R.id.tv_discuss);
        // Sending starts only after the visitor count reads 1人次, once the room reports its one
        // visitor.
        waitFor(() -> "1人次".equals(people.getText().toString()));
        type(room, R.id.message, "大家好，今天聊电池");
        // Tapping money_icon sends the typed text.
        tap(room, R.id.money_icon);
        waitFor(() -> shows(room, "大家好，今天聊电池"));

        assertTrue(shows(room, "大家好，今天聊电池"));
        // The server keeps exactly one record for this boke: a speaker message with msg_type 1.
        // The input box is empty afterwards.
        List<Map<String, Object>> kept = Server.get().store.where("podcastMsg", "podcast_id", id);
        assertEquals(1, kept.size());
        assertEquals("1", kept.get(0).get("is_speaker"));
        assertEquals("1", kept.get(0).get("msg_type"));
        assertEquals("", ((TextView) room.findViewById(R.id.message)).getText().toString());

        // praise: the server counts it and echoes an "up" frame that bumps the row's count
        View row = textView(room, "大家好，今天聊电池");
        while (!(row instanceof MessageAuthorTextView)) row = (View) row.getParent();
        // The praise and revoke buttons sit inside the message's MessageAuthorTextView row, which
        // is found by climbing the parents from the message text.
        row.findViewById(R.id.tv_prise).performClick();
        waitFor(() -> shows(room, "1"));
        assertTrue(shows(room, "1"));
        // One up record is kept, keyed by the message's mid.
        assertEquals(1, Server.get().store.where("up", "message_id", kept.get(0).get("mid")).size());

        // withdraw within 180 s of sending: confirm, server time, "withdraw" frame, row removed
        textView(room, "大家好，今天聊电池");
        // The same row view found before praising is reused.
        row.findViewById(R.id.tv_revoke).performClick();
        // Revoking first asks for confirmation in a dialog, and tv_confirn is that dialog's
        // confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirn).performClick();
        waitFor(() -> !shows(room, "大家好，今天聊电池"));
        assertFalse(shows(room, "大家好，今天聊电池"));
        // The withdraw also deletes the stored message, so none is left for this boke.
        assertTrue(Server.get().store.where("podcastMsg", "podcast_id", id).isEmpty());

        // a second message comes back over the same socket too
        type(room, R.id.message, "电池要常充常放吗");
        tap(room, R.id.money_icon);
        waitFor(() -> shows(room, "电池要常充常放吗"));
        assertTrue(shows(room, "电池要常充常放吗"));
        opened.destroy();
    }

    @Test
    public void anotherUsersPraiseBumpsThePraisedRow() throws Exception {
        login("听众丁", "13900000094");
        String id = podcast(user("主播戊", "13900000095"), "变速箱保养", "0.00");
        // Both messages are seeded directly into the store with zero praises, so the room loads
        // them as history.
        Map<String, Object> first = add("podcastMsg", "podcast_id", id, "username", "主播戊", "msg_content", "先说油品", "msg_type", "1", "is_speaker", "1", "up_num", 0);
        Map<String, Object> second = add("podcastMsg", "podcast_id", id, "username", "主播戊", "msg_content", "再说周期", "msg_type", "1", "is_speaker", "1", "up_num", 0);
        // Each message's mid is set to the string form of its store id, which is the key the up
        // and withdraw frames name.
        first.put("mid", String.valueOf(first.get("id")));
        second.put("mid", String.valueOf(second.get("id")));
        // speak_id 999 is not the logged-in user, so this client enters the room as a listener.
        ActivityController<BokeBroadcastingActivity> opened = org.robolectric.Robolectric.buildActivity(BokeBroadcastingActivity.class,
                new android.content.Intent().putExtra("id", id).putExtra("title", "变速箱保养").putExtra("speak_id", "999")
                        .putExtra("startTime", "").putExtra("userPic", "")).setup();
        BokeBroadcastingActivity room = opened.get();
        waitFor(() -> shows(room, "再说周期"));
        // someone else in the room praises the second message; this client tapped nothing
        okhttp3.WebSocket other = new okhttp3.OkHttpClient().newWebSocket(new okhttp3.Request.Builder().url(AppConfig.SOCKET_NET_HOST).build(), new okhttp3.WebSocketListener() { });
        // The up frame names the boke and the second message's mid, so only that row should
        // change.
        other.send("{\"type\":\"up\",\"podcast_id\":\"" + id + "\",\"mid\":\"" + second.get("mid") + "\"}");
        waitFor(() -> "1".equals(praises(room, "再说周期")));
        assertEquals("1", praises(room, "再说周期"));
        // The first row keeps 0, so the count is applied to the right message rather than to every
        // row.
        assertEquals("0", praises(room, "先说油品"));
        // and the speaker's withdraw of the first message takes that row away here
        other.send("{\"type\":\"withdraw\",\"podcast_id\":\"" + id + "\",\"mid\":\"" + first.get("mid") + "\"}");
        waitFor(() -> !shows(room, "先说油品"));
        assertFalse(shows(room, "先说油品"));
        assertTrue(shows(room, "再说周期"));
        // cancel closes the second socket at once, before the room itself is destroyed.
        other.cancel();
        opened.destroy();
    }

    /** The praise count shown on the room's row of this message. */
    private static String praises(BokeBroadcastingActivity room, String text) {
        // Climbs from the matched text view through its parents to the enclosing
        // MessageAuthorTextView, then reads tv_prise inside that row, so each message's own count
        // is returned.
        View row = textView(room, text);
        while (!(row instanceof MessageAuthorTextView)) row = (View) row.getParent();
        return ((TextView) row.findViewById(R.id.tv_prise)).getText().toString();
    }

    @Test
    public void speakersQuestionTabListsOnlyQuestions() throws Exception {
        String me = login("主播问", "13900000111");
        String id = podcast(me, "刹车问答", "0.00");
        // Two listener messages are seeded, a greeting with msg_type 1 and a question with
        // msg_type 4.
        add("podcastMsg", "podcast_id", id, "user_id", "7", "username", "听众", "msg_content", "大家晚上好", "msg_type", "1");
        add("podcastMsg", "podcast_id", id, "user_id", "7", "username", "听众", "msg_content", "刹车变软怎么办", "msg_type", "4");
        ActivityController<BokeBroadcastingActivity> opened = org.robolectric.Robolectric.buildActivity(BokeBroadcastingActivity.class,
                new android.content.Intent().putExtra("id", id).putExtra("title", "刹车问答").putExtra("speak_id", me)
                        .putExtra("startTime", "").putExtra("userPic", "")).setup();
        BokeBroadcastingActivity room = opened.get();
        // the speaker's tools (图片, 语音...) come up in place of the text box with 更多
        assertFalse(find(room, "语音").isShown());
        // The speaker's more button is opened with a touch event on the decor view rather than a
        // click.
        touch(room.getWindow().getDecorView(), room.findViewById(R.id.iv_more));
        assertTrue(find(room, "语音").isShown());
        assertFalse(room.findViewById(R.id.message).isShown());
        // the discussion panel, with its 问题 and 讨论 tabs, opens on the count of people
        assertFalse(find(room, "讨论").isShown());
        // Tapping the visitor count opens the discussion panel with its tabs.
        tap(room, R.id.tv_discuss);
        assertTrue(find(room, "讨论").isShown());
        waitFor(() -> shows(room, "刹车变软怎么办"));
        View questions = null;
        for (android.support.v4.app.Fragment f : room.getSupportFragmentManager().getFragments())
            if (f instanceof HistoryListFragment && f.getArguments().getInt("type") == 4) questions = f.getView();
        assertNotNull(find(questions, "刹车变软怎么办"));
        assertEquals(1, ((android.support.v7.widget.RecyclerView) questions.findViewById(R.id.recycle_list)).getAdapter().getItemCount());   // the greeting is no question
        opened.destroy();
    }

    @Test
    public void blankOrUnconnectedSendsAreRefused() throws Exception {
        // Binding port 0 takes a free port; closing it right after leaves an address where nothing
        // listens, so the room's socket cannot connect.
        ServerSocket closed = new ServerSocket(0);
        AppConfig.SOCKET_NET_HOST = "ws://127.0.0.1:" + closed.getLocalPort();
        closed.close();
        String uid = login("听众乙", "13900000092");
        String id = podcast(user("主播丙", "13900000093"), "二手车估价", "0.00");
        ActivityController<BokeBroadcastingActivity> opened = org.robolectric.Robolectric.buildActivity(BokeBroadcastingActivity.class,
                new android.content.Intent().putExtra("id", id).putExtra("title", "二手车估价").putExtra("speak_id", "999")
                        .putExtra("startTime", "").putExtra("userPic", "")).setup();
        BokeBroadcastingActivity room = opened.get();
        // a listener gets the question checkbox, not the speaker's "more" button
        assertEquals(View.VISIBLE, room.findViewById(R.id.checkBox).getVisibility());

        // Text made only of spaces counts as blank, so the send is refused with a toast.
        type(room, R.id.message, "   ");
        tap(room, R.id.money_icon);
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());

        type(room, R.id.message, "能听到吗");
        tap(room, R.id.money_icon);
        // The disconnected warning is read from the toast's own TextView.
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("链接已断开！", ((TextView) toast.getView()).getText().toString());
        // With the socket down, nothing reaches the store.
        assertTrue(Server.get().store.where("podcastMsg", "podcast_id", id).isEmpty());
        opened.destroy();
    }
}
