/*
 * Walks the notice screens for one user against four seeded notices: two of type 1, one read and
 * one unread, and two of type 2, likewise. The home screen's badge must read 1, and its first
 * button opens the type-1 list. There, opening the unread notice flips its stored read_status, the
 * title menu's mark-all-read must leave the type-2 unread notice alone, and clear removes the
 * type-1 rows. The second button opens the type-2 list, where swiping a row open and tapping its
 * delete item leaves only the other row.
 */
package com.dalrania.lightinquiry.messages;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.MessageInfoActivity;
import com.dalrania.lightinquiry.frame.ui.activity.NormalActivity;
import com.dalrania.lightinquiry.ui.aty.menuLeft.SystemMessageAty;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My messages: unread counts, the notice list, reading one, marking all read and clearing; the news list, deleting one. */
public class MyMessagesTest extends MessagesBase {

    /**
     * The application shadow keeps the most recently shown PopupWindow, so each call right after a
     * title tap returns that tap's popup.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void readNoticesMarkAllReadAndClear() throws InterruptedException {
        String uid = login("消息用户");
        // The static MainActivity.userbean is filled from the stored user_msg entry before any
        // screen is built.
        MainActivity.userbean = Hawk.get("user_msg");
        add("notice", "user_id", uid, "type", 1, "title", "旧通知", "content", "已读过", "read_status", 1, "createTime", 1600000000);
        // This row's map is kept so its read_status can be watched after the notice is opened.
        Map<String, Object> unread = add("notice", "user_id", uid, "type", 1, "title", "课程更新", "content", "新课上线啦",
                "read_status", 0, "createTime", 1700000000);
        add("notice", "user_id", uid, "type", 2, "title", "系统", "content", "维护公告", "read_status", 0, "createTime", 1700000000);
        add("notice", "user_id", uid, "type", 2, "title", "版本更新", "content", "新版本发布", "read_status", 1, "createTime", 1700000000);

        SystemMessageAty home = Robolectric.buildActivity(SystemMessageAty.class).setup().get();
        TextView personal = home.findViewById(R.id.msg_tips);
        waitFor(() -> "1".contentEquals(personal.getText()));
        assertEquals(View.VISIBLE, personal.getVisibility());

        home.findViewById(R.id.btn1).performClick();
        Intent toList = startedBy(home);
        assertEquals(NormalActivity.class.getName(), toList.getComponent().getClassName());
        NormalActivity list = Robolectric.buildActivity(NormalActivity.class, toList).setup().get();
        assertEquals("课程通知", ((TextView) list.findViewById(R.id.title_name)).getText().toString());
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Two type-1 rows are awaited; the first must be the unread notice, whose createTime is
        // the larger.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        assertEquals("课程更新", ((TextView) rv.getChildAt(0).findViewById(R.id.title)).getText().toString());

        rv.getChildAt(0).findViewById(R.id.rl_root).performClick();
        Intent toInfo = startedBy(list);
        assertEquals(MessageInfoActivity.class.getName(), toInfo.getComponent().getClassName());
        MessageInfoActivity info = Robolectric.buildActivity(MessageInfoActivity.class, toInfo).setup().get();
        assertEquals("新课上线啦", ((TextView) info.findViewById(R.id.tv_mseeage)).getText().toString());
        // Opening the notice is expected to mark it read on the server, and the seeded map itself
        // is watched for read_status 1.
        waitFor(() -> Integer.valueOf(1).equals(unread.get("read_status")));
        assertEquals(1, unread.get("read_status"));

        list.findViewById(R.id.normal_title_right).performClick();
        popup().getContentView().findViewById(R.id.pop_allread).performClick();
        // The type-1 unread notice was already read above, so a count still at one shows
        // mark-all-read left the type-2 unread notice alone.
        waitFor(() -> Server.get().store.where("notice", "user_id", uid, "read_status", 0).size() == 1);
        assertEquals(1, Server.get().store.where("notice", "user_id", uid, "read_status", 0).size());

        list.findViewById(R.id.normal_title_right).performClick();
        popup().getContentView().findViewById(R.id.pop_clear).performClick();
        waitFor(() -> Server.get().store.where("notice", "user_id", uid, "type", 1).isEmpty());
        // Clear removes both type-1 notices, leaving the user's two type-2 rows, so the total is
        // 2.
        assertEquals(2, Server.get().store.where("notice", "user_id", uid).size());

        home.findViewById(R.id.btn2).performClick();
        NormalActivity news = Robolectric.buildActivity(NormalActivity.class, startedBy(home)).setup().get();
        RecyclerView nrv = news.findViewById(R.id.recyclerview);
        waitFor(() -> nrv.getAdapter() != null && nrv.getChildCount() == 2);
        String gone = ((TextView) nrv.getChildAt(0).findViewById(R.id.title)).getText().toString();
        // Both type-2 notices share a createTime, so the test does not fix their order; the kept
        // title is whichever one row 0 does not show.
        String kept = gone.equals("系统") ? "版本更新" : "系统";
        ViewGroup row = (ViewGroup) nrv.getChildAt(0);
        row.scrollTo(10000, 0);   // swiped open: the delete item shows
        // The delete item sits in a SwipeMenuView child of the row, and that menu's first child is
        // clicked.
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof SwipeMenuView && ((ViewGroup) row.getChildAt(i)).getChildCount() > 0)
                ((ViewGroup) row.getChildAt(i)).getChildAt(0).performClick();
        waitFor(() -> nrv.getChildCount() == 1);
        assertEquals(kept, ((TextView) nrv.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // store.one must find the kept notice, since the type-1 rows are gone and the other type-2
        // row was deleted.
        assertEquals(kept, Server.get().store.one("notice", "user_id", uid).get("title"));
    }
}
