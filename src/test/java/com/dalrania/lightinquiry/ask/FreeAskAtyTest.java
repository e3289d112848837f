/*
 * Tests asking a free question on FreeAskAty against the test server. open() waits until the three
 * question tags have loaded, and chooseTag() opens the tag grid and taps a tag by its text. The
 * tests then type the question and press the toolbar's send button. The question row is found
 * through the questionId extra of the screen started next, and the row's title, user and image are
 * checked. The last test runs the local and server checks in turn: text too short, no tag, then a
 * sensitive word, with no question stored and no screen started.
 */
package com.dalrania.lightinquiry.ask;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty_Three;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Asking a free question: text, a tag, submit; the server keeps it and the waiting screen opens. */
public class FreeAskAtyTest extends AskBase {

    /**
     * The tags come from the server, so the screen is usable only once the adapter holds all
     * three.
     */
    private FreeAskAty open() throws InterruptedException {
        FreeAskAty aty = Robolectric.buildActivity(FreeAskAty.class).setup().get();
        RecyclerView tags = (RecyclerView) aty.findViewById(R.id.mTagRecycle);
        waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 3);
        return aty;
    }

    /** Taps the tag chip, then the named tag in the grid that opens. */
    private void chooseTag(FreeAskAty aty, String name) throws InterruptedException {
        tap(aty.findViewById(R.id.tag));
        RecyclerView tags = (RecyclerView) aty.findViewById(R.id.mTagRecycle);
        // The grid shows its rows only after the chip is tapped, so this waits until all three are
        // laid out.
        waitFor(() -> tags.getChildCount() == 3);
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Each grid row wraps its label, so the first TextView inside the row is its text.
            TextView t = findText(tags.getChildAt(i));
            // Every row is checked; a name that is not in the grid taps nothing, and the test goes
            // on without a tag.
            if (name.equals(t.getText().toString())) tap(t);
        }
    }

    /**
     * Depth-first search for the first TextView. Any view on the way that is not a TextView must
     * be a ViewGroup, or the cast throws; it returns null when the group holds no text.
     */
    private static TextView findText(View v) {
        if (v instanceof TextView) return (TextView) v;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) { TextView t = findText(g.getChildAt(i)); if (t != null) return t; }
        return null;
    }

    @Test
    public void asksAQuestionAndOpensTheWaitingScreen() throws Exception {
        // A score of 50 is set for the user who asks; the id is kept to check the question's
        // owner.
        String uid = login(50).accountId;
        FreeAskAty aty = open();
        type(aty, R.id.mDesc, "发动机冷车启动抖动怎么办");
        chooseTag(aty, "故障");
        assertEquals("故障", ((TextView) aty.findViewById(R.id.tag)).getText().toString());
        submit(aty);

        Intent next = nextStarted(aty);
        assertEquals(FreeAskAty_Three.class.getName(), next.getComponent().getClassName());
        assertEquals("发动机冷车启动抖动怎么办", next.getStringExtra("content"));
        assertEquals("故障", next.getStringExtra("tag"));
        // The questionId extra of the waiting screen leads to the stored row; 0 is used when the
        // extra is missing.
        Map<String, Object> q = Server.get().store.byId("question", next.getIntExtra("questionId", 0));
        assertEquals("发动机冷车启动抖动怎么办", q.get("questionTitle"));
        assertEquals(uid, q.get("userID"));
    }

    @Test
    public void sendsNoImageOnceTheUserDeletedIt() throws Exception {
        login(50);
        FreeAskAty aty = open();
        type(aty, R.id.mDesc, "轮胎鼓包还能开吗");
        chooseTag(aty, "故障");
        // Tapping the photo button starts the image picker, whose intent is answered below.
        tap(aty.findViewById(R.id.photo));
        File photo = new File(aty.getCacheDir(), "tyre.jpg");
        // Three arbitrary bytes are enough, since the test only needs a file to upload.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        org.robolectric.Shadows.shadowOf(aty).receiveResult(org.robolectric.Shadows.shadowOf(aty).getNextStartedActivity(),
                Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // "加载中..." until the upload answers
        RecyclerView images = (RecyclerView) aty.findViewById(R.id.mRecycleView);
        // A layout pass gives the image list its child rows, so the delete button of the first one
        // can be tapped.
        layout(aty);
        tap(images.getChildAt(0).findViewById(R.id.delete));
        submit(aty);

        Intent next = nextStarted(aty);
        Map<String, Object> q = Server.get().store.byId("question", next.getIntExtra("questionId", 0));
        assertEquals("轮胎鼓包还能开吗", q.get("questionTitle"));
        // With the only image deleted before sending, the stored question has no image.
        assertNull(q.get("questionImage"));
    }

    @Test
    public void checksTheTextTheTagAndSensitiveWordsBeforeSending() throws Exception {
        login(0);
        FreeAskAty aty = open();
        // Two characters are too short, so the screen asks for more text and sends nothing.
        type(aty, R.id.mDesc, "抖动");
        submit(aty);
        waitForToast("亲，多写点吧，专家回复的将更专业");

        type(aty, R.id.mDesc, "发动机冷车启动抖动");
        submit(aty);
        // Longer text passes the length check, but no tag has been chosen yet.
        waitForToast("请选择问题标签");

        chooseTag(aty, "保养");
        type(aty, R.id.mDesc, "哪里可以代开发票保养");
        submit(aty);
        // With text and tag both valid, this text contains a sensitive word, so the question is
        // refused with this toast.
        waitForToast("内容含有敏感词");
        assertNull(Server.get().store.one("question", "questionTitle", "哪里可以代开发票保养"));
        // Nothing is stored and no waiting screen is started when sending is refused.
        assertNull(org.robolectric.Shadows.shadowOf(aty).getNextStartedActivity());
    }
}
