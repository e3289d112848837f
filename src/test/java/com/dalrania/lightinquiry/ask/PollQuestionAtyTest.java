/*
 * Fills PollQuestionAty's title, option rows and valid-time picker, submits, and reads the stored
 * vote from the test server by user id. Option rows live in poll_options_layout; two exist when
 * the screen opens and poll_option_add appends another. The tests cover a full three-option post,
 * picking two images and deleting one before upload, the validation toasts in the order the screen
 * checks them, and voice input appended to the title.
 */
package com.dalrania.lightinquiry.ask;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.adapter.advisory.AskAdapter;
import com.dalrania.lightinquiry.ui.aty.advisory.PollQuestionAty;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.widget.baidusound.BaiduSoundAtyNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Creating a poll: title, options, duration; the title, duration and option checks. */
public class PollQuestionAtyTest extends AskBase {

    private static PollQuestionAty open() {
        return Robolectric.buildActivity(PollQuestionAty.class).setup().get();
    }

    /**
     * Row i must already exist; getChildAt returns null for an index past the last row.
     */
    private static void option(PollQuestionAty aty, int i, String text) {
        LinearLayout options = (LinearLayout) aty.findViewById(R.id.poll_options_layout);
        ((EditText) options.getChildAt(i).findViewById(R.id.poll_option_input)).setText(text);
    }

    @Test
    public void postsAPollWithThreeOptions() throws Exception {
        String uid = login(0).accountId;
        PollQuestionAty aty = open();
        type(aty, R.id.mDesc, "周末自驾去哪里玩好");
        // The third row is added before index 2 is filled.
        tap(aty.findViewById(R.id.poll_option_add));
        option(aty, 0, "海边");
        option(aty, 1, "山里");
        option(aty, 2, "古镇");
        tap(aty.findViewById(R.id.poll_limit_data));
        // loop_done accepts the picker's default choice, shown as "15天" and stored as validTime
        // "15".
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.loop_done));
        assertEquals("15天", ((TextView) aty.findViewById(R.id.poll_limit_data)).getText().toString());

        submit(aty);
        waitFor(aty::isFinishing);
        Map<String, Object> vote = Server.get().store.one("vote", "userID", uid);
        assertEquals("周末自驾去哪里玩好", vote.get("voteTitle"));
        assertEquals("15", vote.get("validTime"));
        // Options are stored as a list of maps in the order they were entered, so index 2 is the
        // third option.
        assertEquals("古镇", ((Map<?, ?>) ((List<?>) vote.get("options")).get(2)).get("optionContent"));
        // After posting, the screen opens the new poll's detail.
        assertEquals(FreeAskDetailAty.class.getName(), nextStarted(aty).getComponent().getClassName());
    }

    @Test
    public void uploadsOnlyTheImagesLeftAfterADelete() throws Exception {
        String uid = login(0).accountId;
        PollQuestionAty aty = open();
        type(aty, R.id.mDesc, "哪款行车记录仪好用");
        option(aty, 0, "前后双录");
        option(aty, 1, "单镜头");
        tap(aty.findViewById(R.id.poll_limit_data));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.loop_done));
        ArrayList<String> picked = new ArrayList<>();
        for (String name : new String[]{"front.jpg", "back.jpg"}) {
            File f = new File(aty.getCacheDir(), name);
            // Three bytes give each picked path a real file on disk for the upload.
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            picked.add(f.getPath());
        }
        tap(find(aty, "图片"));
        // The picker started by the "图片" tap is answered directly with the two paths under
        // select_result, as a successful pick would return them.
        shadowOf(aty).receiveResult(shadowOf(aty).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        RecyclerView images = (RecyclerView) aty.findViewById(R.id.mRecycleView);
        layout(aty);
        // The order of the two images is not assumed; the url at row 0 is read before that row is
        // deleted.
        String deleted = ((AskAdapter) images.getAdapter()).getImg(0).url;
        tap(images.getChildAt(0).findViewById(R.id.delete));

        submit(aty);
        waitFor(aty::isFinishing);
        // kept is whichever of the two files was not deleted.
        String kept = deleted.endsWith("front.jpg") ? "back.jpg" : "front.jpg";
        // voteImg holds only the remaining image's server path, built as "qa/q/img", the user id,
        // "/" and the file name; user 5 keeping back.jpg gives "qa/q/img5/back.jpg".
        assertEquals("qa/q/img" + uid + "/" + kept, Server.get().store.one("vote", "userID", uid).get("voteImg"));
    }

    @Test
    public void checksTheTitleAndTheOptions() throws Exception {
        login(0);
        PollQuestionAty aty = open();
        type(aty, R.id.mDesc, "去哪");
        submit(aty);
        // A short title is rejected first, before any other field is looked at.
        assertEquals("亲，多写点吧，用户更能理解您的意图", ShadowToast.getTextOfLatestToast());

        type(aty, R.id.mDesc, "周末自驾去哪里玩好");
        submit(aty);
        // With an acceptable title the missing valid time is reported next, so option checks come
        // after it.
        assertEquals("有效时间不能为空", ShadowToast.getTextOfLatestToast());
        option(aty, 0, "海边");
        tap(aty.findViewById(R.id.poll_option_add));   // a third option can be deleted by its label
        LinearLayout options = (LinearLayout) aty.findViewById(R.id.poll_options_layout);
        layout(aty);
        // Touching the third row's "删除" label removes that row, bringing the count back from 3 to
        // 2.
        touch(aty.getWindow().getDecorView(), find(options.getChildAt(2), "删除"));
        assertEquals(2, options.getChildCount());
        tap(aty.findViewById(R.id.poll_limit_data));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.loop_done));
        submit(aty);
        // Only one option is filled, so the at-least-two message appears and the screen stays
        // open.
        assertEquals("投票选项至少要两项", ShadowToast.getTextOfLatestToast());
        assertFalse(aty.isFinishing());
    }

    @Test
    public void speaksTheTitleFromTheImageBar() throws Exception {
        login(0);
        PollQuestionAty aty = open();
        type(aty, R.id.mDesc, "周末自驾");
        // Focusing the title brings up the bottom_image bar, where the voice button sits.
        aty.findViewById(R.id.mDesc).requestFocus();
        assertEquals(android.view.View.VISIBLE, aty.findViewById(R.id.bottom_image).getVisibility());
        tap(find(aty, "语音"));
        android.content.Intent voice = nextStarted(aty);
        assertEquals(BaiduSoundAtyNew.class.getName(), voice.getComponent().getClassName());
        // The voice screen's answer uses result code 2 and a "Result" extra; its text is appended
        // to the existing title, so "周末自驾" plus "去哪里玩" gives "周末自驾去哪里玩".
        shadowOf(aty).receiveResult(voice, 2, new android.content.Intent().putExtra("Result", "去哪里玩"));
        assertEquals("周末自驾去哪里玩", ((EditText) aty.findViewById(R.id.mDesc)).getText().toString());
    }
}
