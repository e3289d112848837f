/*
 * Drives the old message centre, MessageAty, which takes its tab from a title extra, and the
 * NotifyFrg rows that start it. Each test seeds message or specialComment rows for the logged-in
 * user, builds the screen from an intent with a title, and waits for the rows. It then opens a
 * system message's detail, marks one read from a long-press menu raised on the bus, or deletes one
 * row from the long-press dialog and clears the tab through the toolbar's confirm dialog. Checks
 * read both the screen and the server store.
 */
package com.dalrania.lightinquiry.messages;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskMessage;
import com.dalrania.lightinquiry.ui.aty.message.MessageAty;
import com.dalrania.lightinquiry.ui.aty.message.SystemMessageDetailAty;
import com.dalrania.lightinquiry.ui.holder.menuleft.MySystemMessageHolder;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.IntSupplier;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old message centre (nothing present reaches it; NotifyFrg would start it with the tab title). */
public class OldMessageCentreTest extends MessagesBase {

    @Test
    public void systemTabListsMessagesAndOpensOne() throws InterruptedException {
        String uid = login("老消息用户");
        // readStatus 1 seeds the message as already read, the value the mark-read test below
        // expects after its action.
        Map<String, Object> m = add("message", "userID", uid, "msgType", "system", "content", "积分已到账",
                "msgContent", "积分已到账", "readStatus", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageAty.class).putExtra("title", "系统消息");
        MessageAty aty = Robolectric.buildActivity(MessageAty.class, intent).setup().get();
        waitFor(() -> shows(aty, "积分已到账"));
        assertTrue(shows(aty, "积分已到账"));
        assertTrue(shows(aty, new SimpleDateFormat("yyyy-MM-dd").format(new Date())));   // sent today

        RecyclerView rv = ((SuperRecyclerView) aty.findViewById(R.id.recycleView)).getRecyclerView();
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(aty).getNextStartedActivity();
        assertEquals(SystemMessageDetailAty.class.getName(), detail.getComponent().getClassName());
        // The stored id goes through its string form so an int or a string id compares; the
        // default -1 makes a missing extra fail.
        assertEquals(Integer.parseInt(String.valueOf(m.get("id"))), detail.getIntExtra("id", -1));
    }

    @Test
    public void systemTabMarksAMessageReadFromItsLongPressMenu() throws InterruptedException {
        String uid = login("标记已读用户");
        // readStatus 0 makes the row come back unread, which isUnRead checks below.
        Map<String, Object> m = add("message", "userID", uid, "msgType", "system", "content", "保养到期", "readStatus", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageAty.class).putExtra("title", "系统消息");
        MessageAty aty = Robolectric.buildActivity(MessageAty.class, intent).setup().get();
        waitFor(() -> shows(aty, "保养到期"));
        RecyclerView rv = ((SuperRecyclerView) aty.findViewById(R.id.recycleView)).getRecyclerView();
        // The adapter's first item is the model behind the only row, and its isUnRead flag is
        // watched after the menu action.
        FreeAskMessage row = ((RecyclerViewAdapter<FreeAskMessage>) rv.getAdapter()).getItem(0);
        assertTrue(row.isUnRead);
        // The long press is raised by posting the holder's LongClick event on the bus with the row
        // model and position 0, not by pressing the view.
        BusProvider.getInstance().post(new MySystemMessageHolder.LongClick(row, 0));
        // The long-press menu shows as a dialog whose content's first child is a ListView, and
        // position 0 is its first entry.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ListView) content.getChildAt(0)).performItemClick(null, 0, 0);   // 标记已读, the first row's one entry
        // Both the stored readStatus and the in-memory row must flip, so the wait covers the
        // server call and the list update.
        waitFor(() -> Integer.valueOf(1).equals(m.get("readStatus")) && !row.isUnRead);
        assertEquals(1, m.get("readStatus"));
        assertFalse(row.isUnRead);
    }

    @Test
    public void notifyRowsOpenTheirTab() {
        login("通知用户");
        // A bare FragmentActivity hosts NotifyFrg; commitNow attaches it at once so its rows can
        // be touched.
        android.support.v4.app.FragmentActivity host = Robolectric.setupActivity(android.support.v4.app.FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.dalrania.lightinquiry.ui.frg.my.NotifyFrg()).commitNow();
        touch(host.getWindow().getDecorView(), find(host, "赞我的"));
        Intent tab = shadowOf(host).getNextStartedActivity();
        assertEquals(MessageAty.class.getName(), tab.getComponent().getClassName());
        // The tab title travels as the title extra, the same extra the other tests pass by hand.
        assertEquals("赞我的", tab.getStringExtra("title"));
    }

    @Test
    public void commentTabDeletesOneAndClearsAll() throws InterruptedException {
        String uid = login("评论消息用户");
        for (String text : new String[]{"这车真省电", "续航不错"}) {
            Map<String, Object> c = add("specialComment", "replyUserID", uid, "specialID", 987654, "nickname", "车友",
                    "commentContent", text, "questionType", 4);
            // commentID is set to the generated id in the returned row map.
            c.put("commentID", c.get("id"));
        }
        // The supplier counts the user's stored comment rows; the helper expects 1 after the
        // delete and 0 after the clear.
        deleteOneThenClear("评论消息", "这车真省电", "续航不错", () -> Server.get().store.where("specialComment", "replyUserID", uid).size());
    }

    @Test
    public void likeTabDeletesOneAndClearsAll() throws InterruptedException {
        String uid = login("点赞消息用户");
        add("message", "userID", uid, "msgType", "applaudMe", "questionID", 881, "nickName", "甲", "questionContent", "胎压报警", "questionType", 4);
        add("message", "userID", uid, "msgType", "applaudMe", "questionID", 882, "nickName", "乙", "questionContent", "雨刮异响", "questionType", 4);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        MessageAty likes = Robolectric.buildActivity(MessageAty.class, new Intent(RuntimeEnvironment.getApplication(), MessageAty.class).putExtra("title", "赞我的")).setup().get();
        // The date is checked on its own screen before the helper opens the tab again.
        waitFor(() -> shows(likes, today));
        assertTrue(shows(likes, today));   // applauded today
        // The supplier counts only applaudMe messages, the two seeded above.
        deleteOneThenClear("赞我的", "胎压报警", "雨刮异响", () -> Server.get().store.where("message", "userID", uid, "msgType", "applaudMe").size());
    }

    /** Opens the tab, deletes its first row from the long-press menu, then clears the tab from the toolbar. */
    private static void deleteOneThenClear(String title, String first, String second, IntSupplier stored) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageAty.class).putExtra("title", title);
        MessageAty aty = Robolectric.buildActivity(MessageAty.class, intent).setup().get();
        // Both seeded texts must be shown before any action.
        waitFor(() -> shows(aty, first) && shows(aty, second));
        assertTrue(shows(aty, first) && shows(aty, second));

        RecyclerView rv = ((SuperRecyclerView) aty.findViewById(R.id.recycleView)).getRecyclerView();
        // Which text row 0 holds is not fixed, so gone is the one it shows and kept is the other;
        // if row 0 shows second, gone is second and kept is first.
        String gone = shows(rv.getChildAt(0), first) ? first : second, kept = gone.equals(first) ? second : first;
        // A real long press on the row opens the dialog, whose first entry deletes it.
        rv.getChildAt(0).performLongClick();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ListView) content.getChildAt(0)).performItemClick(null, 0, 0);
        waitFor(() -> !shows(aty, gone));
        // After one delete the supplier must count 1 of the 2 seeded rows.
        assertEquals(1, stored.getAsInt());
        assertTrue(shows(aty, kept));

        ((View) aty.findViewById(R.id.toolbar).findViewById(R.id.iv).getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The clear is confirmed in a dialog and answered asynchronously, so the wait covers both
        // the store and the screen.
        waitFor(() -> stored.getAsInt() == 0 && !shows(aty, kept));
        assertEquals(0, stored.getAsInt());
        // With nothing left, the tab shows its empty-state image.
        assertEquals(View.VISIBLE, aty.findViewById(R.id.textImage).getVisibility());
    }
}
