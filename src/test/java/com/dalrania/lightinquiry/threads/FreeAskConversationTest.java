/*
 * Runs the thread between an asker and one answerer, from the question detail into the
 * conversation screen. Replies typed there are checked on the server as new answer records
 * addressed to the answerer. Adopting goes through the rating dialog; the stored adoption and the
 * rating texts then show in the thread. The second test opens a car user's answer through its tab
 * and sends a reply. It then records a voice reply whose upload is pointed at an unreachable
 * address, expecting the failure toast. Each step polls with waitFor because sends and loads are
 * asynchronous.
 */
package com.dalrania.lightinquiry.threads;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskConversationAty;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.utils.recorder.SoundManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The conversation with one answerer, opened from the question's detail: asking on, then adopting and rating the answer. */
public class FreeAskConversationTest extends ThreadsBase {

    @Test
    public void talksWithTheAnswererAndAdoptsTheAnswer() throws Exception {
        String me = user("提问者"), expert = user("李工");
        login(me, 0);
        int q = question(me, "发动机抖动");
        answer(q, expert, "先查火花塞");

        FreeAskDetailAty detail = openDetail(q);
        View list = detail.findViewById(R.id.recycleView);
        // itemLayout is the answer's row in the detail list, found only once the list has bound
        // it.
        waitFor(() -> { layout(detail); return list.findViewById(R.id.itemLayout) != null; });
        tap(list.findViewById(R.id.itemLayout));
        Intent talk = shadowOf(detail).getNextStartedActivity();
        assertEquals(FreeAskConversationAty.class.getName(), talk.getComponent().getClassName());

        FreeAskConversationAty aty = Robolectric.buildActivity(FreeAskConversationAty.class, talk).setup().get();
        View thread = aty.findViewById(R.id.recycleView);
        waitFor(() -> { layout(aty); return findText(thread, "先查火花塞") != null; });

        ((EditText) aty.findViewById(R.id.replyText)).setText("火花塞是新的");
        tap(aty.findViewById(R.id.replyBtn));
        // The reply is stored as an answer whose answerUserID is the expert, so it is addressed to
        // the answerer rather than to the asker.
        waitFor(() -> Server.get().store.one("answer", "answerContent", "火花塞是新的") != null);
        Map<String, Object> asked = Server.get().store.one("answer", "answerContent", "火花塞是新的");
        assertEquals(expert, String.valueOf(asked.get("answerUserID")));
        waitFor(() -> { layout(aty); return findText(thread, "火花塞是新的") != null; });
        assertNotNull(findText(thread, "火花塞是新的"));

        // the toolbar's 采纳 opens the rating dialog: a satisfaction level and one of its texts; submitting adopts this answerer's answer
        View adopt = aty.findViewById(R.id.tv);
        assertEquals(View.VISIBLE, adopt.getVisibility());
        // The label is not itself clickable; its parent takes the tap.
        tap((View) adopt.getParent());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first satisfaction level and then its first text are picked.
        tap(((ViewGroup) dialog.findViewById(R.id.id_flowlayout_satisfaction)).getChildAt(0));
        tap(((ViewGroup) dialog.findViewById(R.id.id_flowlayout)).getChildAt(0));
        tap(dialog.findViewById(R.id.btn_submit));
        // Submitting writes adoptUserID asynchronously, so the stored question is polled.
        waitFor(() -> Server.get().store.byId("question", q).get("adoptUserID") != null);
        assertEquals(expert, String.valueOf(Server.get().store.byId("question", q).get("adoptUserID")));
        // Once adopted, the adopt button hides.
        waitFor(() -> adopt.getVisibility() == View.GONE);
        assertEquals(View.GONE, adopt.getVisibility());
        // the thread shows the rating as stored: the level and the text chosen
        Map<String, Object> level = Server.get().store.all("assessLevel").get(0);
        // assessText is a list of maps; its first textDepict matches the first text picked in the
        // dialog.
        String text = String.valueOf(((Map<?, ?>) ((List<?>) level.get("assessText")).get(0)).get("textDepict"));
        waitFor(() -> { layout(aty); return findText(thread, String.valueOf(level.get("levelDepict"))) != null; });
        assertNotNull(findText(thread, String.valueOf(level.get("levelDepict"))));
        assertNotNull(findText(thread, text));
    }

    @Test
    public void talksWithACarUserWhoAnswered() throws Exception {
        String me = user("提问者"), other = user("车友乙");
        login(me, 0);
        int q = question(me, "空调不凉");
        answer(q, other, "加点冷媒");
        FreeAskDetailAty detail = openDetail(q);
        View list = detail.findViewById(R.id.recycleView);
        waitFor(() -> { layout(detail); return findText(list, "车友回答") != null; });
        // The tab switch is a real touch on its label, so the layout done while polling has placed
        // it.
        touch(detail.getWindow().getDecorView(), findText(list, "车友回答"));   // the tabs, by their labels
        waitFor(() -> { layout(detail); return findText(list, "加点冷媒") != null; });
        touch(detail.getWindow().getDecorView(), findText(list, "加点冷媒"));   // a finger on the answer opens its thread

        // the car user's thread (not a poll's): it shows the answer, and the asker's reply goes to that user
        FreeAskConversationAty aty = Robolectric.buildActivity(FreeAskConversationAty.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        View thread = aty.findViewById(R.id.recycleView);
        waitFor(() -> { layout(aty); return findText(thread, "加点冷媒") != null; });
        assertNotNull(findText(thread, "加点冷媒"));
        ((EditText) aty.findViewById(R.id.replyText)).setText("冷媒加过了");
        tap(aty.findViewById(R.id.replyBtn));
        waitFor(() -> Server.get().store.one("answer", "answerContent", "冷媒加过了") != null);
        // As with the expert, the reply's answerUserID is the car user who answered.
        assertEquals(other, String.valueOf(Server.get().store.one("answer", "answerContent", "冷媒加过了").get("answerUserID")));

        // a voice reply whose upload fails (the storage can't be reached) tells the user so
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // a phone with storage room
        // Equal block counts mean every block is free, so a space check before recording passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100);
        tap(aty.findViewById(R.id.input_voice_iv));
        layout(aty);
        View hold = aty.findViewById(R.id.sound_record_btn), root = aty.getWindow().getDecorView();
        int[] at = new int[2];
        hold.getLocationInWindow(at);
        float x = at[0] + hold.getWidth() / 2f, y = at[1] + hold.getHeight() / 2f;   // a finger held on the button
        // Both events share this downTime, making them one press-and-release gesture.
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The hold lasts 1100 ms, the same span given to the up event's time.
        Thread.sleep(1100);
        File recorded = SoundManager.getInstance(aty).getFile();   // what the microphone wrote
        // The folder is created and three bytes written so the file exists with content when the
        // upload starts.
        recorded.getParentFile().mkdirs();
        Files.write(recorded.toPath(), new byte[]{1, 2, 3});
        String storage = OSSFile.BASE_URL;
        // Port 1 on the loopback address makes the upload fail to connect; the finally block
        // restores the old value even when waiting for the toast throws, so later tests see the
        // real address.
        OSSFile.BASE_URL = "http://127.0.0.1:1/";
        try {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, x, y, 0));
            waitForToast("发送失败，请重试");
        } finally {
            OSSFile.BASE_URL = storage;
        }
        assertEquals("发送失败，请重试", ShadowToast.getTextOfLatestToast());
    }
}
