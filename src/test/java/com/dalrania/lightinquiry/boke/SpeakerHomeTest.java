/*
 * Drives a speaker's own home page from start to finish in Robolectric. A logged-in user seeds two
 * posts and opens UserBokeDetailActivity with their own id. One post is deleted through the row's
 * popup menu, then the home is renamed through the settings and title-edit screens. Each step
 * checks both the screen and the server store, so the deletion is proved by the record vanishing
 * and the rename by the live record's title. The steps share one session and must run in this
 * order, since each later screen is built from an intent the one before it started.
 */
package com.dalrania.lightinquiry.boke;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.SetBokeIndexActivity;
import com.dalrania.lightinquiry.frame.ui.activity.SettingBokeDecActivity;
import com.dalrania.lightinquiry.frame.ui.activity.UserBokeDetailActivity;
import com.dalrania.lightinquiry.frame.ui.widget.UserBokeItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The speaker's home: header and own bokes; a post is deleted; the home's title is renamed. */
public class SpeakerHomeTest extends BokeBase {

    @Test
    public void speakerDeletesAPostAndRenamesHisHome() throws Exception {
        String me = login("主播子", "13900000101");
        // Keeps the id of the post that is later deleted, so the store can be checked for that
        // exact record; the second post gives the home more than one row.
        String old = podcast(me, "保养误区", "0.00");
        podcast(me, "空调异味", "0.00");
        // as BokeFragment's "right_text" opens it for a speaker
        UserBokeDetailActivity home = Robolectric.buildActivity(UserBokeDetailActivity.class, new Intent().putExtra("id", me)).setup().get();
        // The header shows the speaker's name, so all three texts appearing means both the post
        // list and the header have loaded before any touch.
        waitFor(() -> shows(home, "保养误区") && shows(home, "空调异味") && shows(home, "主播子"));
        touch(home.getWindow().getDecorView(), home.findViewById(R.id.touch_linear));   // the header's pull-to-stretch strip

        // Climbs from the title's TextView through its parents to the enclosing UserBokeItemView,
        // the row whose behaviour control opens the menu.
        View row = textView(home, "保养误区");
        while (!(row instanceof UserBokeItemView)) row = (View) row.getParent();
        assertNull(row.findViewById(R.id.expand_view));     // no header look-alikes (an empty tappable strip) in a post row
        ((UserBokeItemView) row).item_behavior.performClick();
        // The menu is a PopupWindow rather than a dialog, so it is fetched from the application
        // shadow's latest popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.delete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // byId returning null confirms the deletion reached the store, not just the list.
        assertNull(Server.get().store.byId("podcast", old));
        assertFalse(shows(home, "保养误区"));

        tap(home, R.id.setting);
        SetBokeIndexActivity settings = next(SetBokeIndexActivity.class);
        assertNull(find(settings, "相册"));                  // the picture choices are the popup's, not the page's
        touch(settings.getWindow().getDecorView(), find(settings, "播客主页头像"));
        assertNotNull(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "相册"));
        tap(settings, R.id.boke_index_name);
        // The name row starts the title editor for a result, so the intent is taken from the
        // started-for-result record and the editor is built from it here.
        Intent edit = shadowOf(settings).getNextStartedActivityForResult().intent;
        SettingBokeDecActivity title = Robolectric.buildActivity(SettingBokeDecActivity.class, edit).setup().get();
        type(title, R.id.edit, "子哥说车");
        tap(title, R.id.right_text);
        // Saving finishes the editor; the store is read only after that, so the title write has
        // already happened.
        waitFor(title::isFinishing);
        assertEquals("子哥说车", Server.get().store.one("live", "user_id", me).get("title"));
    }
}
