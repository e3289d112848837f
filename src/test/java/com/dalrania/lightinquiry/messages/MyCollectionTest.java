/*
 * Seeds one question and a collect row pointing at it for the logged-in user, then drives the
 * collection screen. The list must show the question, and a row tap must start the question
 * detail. The clear item of the hand-built options menu, once its dialog is confirmed, must empty
 * the user's collect rows and swap the list for the empty image.
 */
package com.dalrania.lightinquiry.messages;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.menuLeft.MyCollection;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My collection: the collected questions, opening one, clearing all. */
public class MyCollectionTest extends MessagesBase {

    @Test
    public void seeOpenAndClearCollection() throws InterruptedException {
        String uid = login("收藏用户");
        // add returns the stored row; its generated id is what links the collect row below to this
        // question.
        Map<String, Object> q = add("question", "userID", uid, "questionTitle", "发动机异响怎么办", "questionStatus", 0);
        add("collect", "userID", uid, "questionID", q.get("id"), "collectType", 1);

        MyCollection aty = Robolectric.buildActivity(MyCollection.class).setup().get();
        // The screen loads from onCreateOptionsMenu; the shared BaseActivity does not make its toolbar
        // the action bar, so the test builds the options menu as the window would.
        Menu menu = new MenuBuilder(aty);
        aty.onCreateOptionsMenu(menu);
        RecyclerView rv = ((SuperRecyclerView) aty.findViewById(R.id.recycleView)).getRecyclerView();
        waitFor(() -> rv.getChildCount() == 1);
        assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.appendContent)).getText().toString().contains("发动机异响怎么办"));

        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(aty).getNextStartedActivity();
        assertEquals(FreeAskDetailAty.class.getName(), detail.getComponent().getClassName());

        // The clear item is taken from the hand-built menu, since that is the menu
        // onCreateOptionsMenu filled.
        aty.onOptionsItemSelected(menu.findItem(R.id.menu));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The empty image turning visible marks the clear request as answered; only then are the
        // store and the list's visibility checked.
        waitFor(() -> aty.findViewById(R.id.textImage).getVisibility() == View.VISIBLE);
        assertTrue(Server.get().store.where("collect", "userID", uid).isEmpty());
        assertEquals(View.GONE, aty.findViewById(R.id.recycleView).getVisibility());
    }
}
