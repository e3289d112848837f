/*
 * Exercises the owner's edit path from end to end. The detail page, opened with the owner's own
 * id, shows the owner buttons and leads to the edit screen. The new name is typed on a separate
 * text screen whose result is fed back with receiveResult, and the cover is chosen by returning a
 * file path as the picker's result. Saving is verified only in the server store, through the new
 * name and a photo address under the server's files path.
 */
package com.dalrania.lightinquiry.boke;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.BokeEditActivity;
import com.dalrania.lightinquiry.frame.ui.activity.SettingBokeDecActivity;
import com.dalrania.lightinquiry.frame.ui.adapter.LookBokeDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing a boke: the owner's detail page offers edit; a new name is typed on the text screen, a new cover picked, and saved. */
public class EditBokeTest extends BokeBase {

    @Test
    public void ownerRenamesHisBoke() throws Exception {
        String me = login("主播丑", "13900000102");
        String id = podcast(me, "保险理赔流程", "5.00");
        LookBokeDetailActivity detail = Robolectric.buildActivity(LookBokeDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("user_id", me)).setup().get();
        // Because the signed-in user owns this boke, the owner's button row is visible and the
        // listener's enter button is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ly_button).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_new_boke).getVisibility());
        waitFor(() -> shows(detail, "保险理赔流程"));
        tap(detail, R.id.tv_edit);
        BokeEditActivity edit = next(BokeEditActivity.class);

        tap(edit, R.id.main_name);
        // Robolectric does not start the requested activity, so the intent is captured and the
        // text screen is built from it by hand.
        ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
        SettingBokeDecActivity text = Robolectric.buildActivity(SettingBokeDecActivity.class, asked.intent).setup().get();
        type(text, R.id.edit, "车险理赔全流程");
        tap(find(text, "保存"));
        // Returning the text screen's result code and intent to the edit screen plays the return
        // that the platform would otherwise deliver.
        shadowOf(edit).receiveResult(asked.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());

        // a new cover: picked, uploaded, and saved as the uploaded picture's address
        tap(edit, R.id.rl_image);
        File cover = new File(edit.getCacheDir(), "cover.jpg");
        // The bytes are arbitrary; the test needs only a file that exists at the returned path.
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        // The picked path is returned under select_result, as a one-element list.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(cover.getPath()))));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // "图片正在上传请稍后" until the upload answers

        tap(find(edit, "保存"));
        // Saving goes over the network, so the store is polled until the name changes before the
        // assertions run.
        waitFor(() -> "车险理赔全流程".equals(Server.get().store.byId("podcast", id).get("name")));
        assertEquals("车险理赔全流程", Server.get().store.byId("podcast", id).get("name"));
        assertTrue(((String) Server.get().store.byId("podcast", id).get("photo")).startsWith(Server.get().base + "files/"));
    }
}
