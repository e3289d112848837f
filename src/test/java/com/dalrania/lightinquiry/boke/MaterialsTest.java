/*
 * Checks that a speaker can send a picture from a boke's materials into its live room. A matter
 * record listing one picture URL is seeded in the server store, and the room is opened as the
 * speaker. The materials screen is then built directly with the speaker and boke ids. Clicking the
 * picture sends it, and the result is read from the server's stored messages.
 */
package com.dalrania.lightinquiry.boke;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.BokeBroadcastingActivity;
import com.dalrania.lightinquiry.frame.ui.activity.MaterialAdminActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Materials of the live room: a picture picked from the boke's materials is sent to the room as an image. */
public class MaterialsTest extends BokeBase {

    @Test
    public void speakerSendsAPictureFromTheMaterials() throws Exception {
        String me = login("主播巳", "13900000106");
        String id = podcast(me, "底盘异响", "0.00");
        // Only this URL string is compared later, against the sent message's content.
        String url = Server.get().base + "files/chassis.png";
        Map<String, Object> pic = new HashMap<>();
        pic.put("url", url);
        // Each matter entry pairs a url with a sort position.
        pic.put("sort", 0);
        List<Object> matter = new ArrayList<>();
        matter.add(pic);
        Map<String, Object> m = new HashMap<>();          // as api/CarApi/matter_upload keeps them
        m.put("podcast_id", id);
        m.put("user_id", me);
        m.put("matter", matter);
        Server.get().store.add("matter", m);

        ActivityController<BokeBroadcastingActivity> opened = Robolectric.buildActivity(BokeBroadcastingActivity.class,
                new Intent().putExtra("id", id).putExtra("title", "底盘异响").putExtra("speak_id", me)
                        .putExtra("startTime", "").putExtra("userPic", "")).setup();
        BokeBroadcastingActivity room = opened.get();
        TextView people = room.findViewById(R.id.tv_discuss);
        // The room stays open while the materials screen is used and is destroyed only at the end.
        waitFor(() -> "1人次".equals(people.getText().toString()));

        // the room's picture menu opens the materials with the speaker and the boke
        MaterialAdminActivity materials = Robolectric.buildActivity(MaterialAdminActivity.class,
                new Intent().putExtra("user_id", me).putExtra("boke_id", id)).setup().get();
        RecyclerView grid = materials.findViewById(R.id.recycle_list);
        // The grid is polled until at least one picture row exists.
        waitFor(() -> { textView(materials, ""); return grid.getChildCount() > 0; });
        tap(materials, R.id.tv_edit);                      // the label is the mode: "编辑" enters editing
        assertEquals("提交", ((TextView) materials.findViewById(R.id.tv_edit)).getText().toString());
        assertFalse(materials.findViewById(R.id.tv_up_pic).isShown());   // editing hides the bottom bar's 上传图片
        // A second tap leaves editing, so the picture click below sends the picture instead of
        // editing it.
        tap(materials, R.id.tv_edit);
        // Clicking the first picture sends it and closes the materials screen.
        grid.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        waitFor(() -> !Server.get().store.where("podcastMsg", "podcast_id", id).isEmpty());

        // The screen finishes by itself once the picture is sent.
        assertTrue(materials.isFinishing());
        Map<String, Object> sent = Server.get().store.one("podcastMsg", "podcast_id", id);
        assertEquals(url, sent.get("msg_content"));
        // The sent picture is stored as msg_type 3, with its URL as the content.
        assertEquals("3", sent.get("msg_type"));
        opened.destroy();
    }
}
