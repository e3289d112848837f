/*
 * Walks the two-page boke creation flow. The first page's checks run in a fixed order (type, then
 * title, then time), and each failure shows a toast. The second page refuses charged fees below
 * one yuan before anything is sent. The time picker is not driven, so the second page is started
 * through its static starter with a category id read from the server store. Results are checked in
 * the server's podcast records once that page finishes.
 */
package com.dalrania.lightinquiry.boke;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.BokeSetIndexActivity;
import com.dalrania.lightinquiry.frame.ui.activity.FoundBokeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Creating a boke: type, title and time on the first page, free or charged on the second. */
public class CreateBokeTest extends BokeBase {

    @Test
    public void speakerPicksATypeAndCreatesAChargedBoke() throws Exception {
        String me = login("主播庚", "13900000097");
        BokeSetIndexActivity first = Robolectric.buildActivity(BokeSetIndexActivity.class).setup().get();
        tap(first, R.id.btn_next);
        // With nothing filled in, the first check fires: the type is missing.
        assertEquals("主题类型未选择", ShadowToast.getTextOfLatestToast());

        tap(first, R.id.type);                       // loads the type list
        // The first tap only starts loading the types, so the tap is repeated on each poll until
        // the application reports an open popup window.
        waitFor(() -> { tap(first, R.id.type); return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null; });
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = pop.getContentView().findViewById(R.id.recycle_view);
        // The popup's list is measured and laid out by hand at 720 pixels wide and at most 600
        // high, so that its rows exist as children to click.
        types.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 720, 600);
        // Child 1 is the second row, which the next assertion expects to be 驾驶技巧 in the server's
        // type list.
        types.getChildAt(1).performClick();
        assertEquals("驾驶技巧", ((TextView) first.findViewById(R.id.type)).getText().toString());

        // With a type but no title the title check fires; once a title is typed the time check
        // fires, which confirms the checks run in order.
        tap(first, R.id.btn_next);
        assertEquals("请输入直播主题", ShadowToast.getTextOfLatestToast());
        type(first, R.id.boke_title, "雨天驾驶");
        tap(first, R.id.btn_next);
        assertEquals("请选择直播时间", ShadowToast.getTextOfLatestToast());

        // the second page, as BokeSetIndexActivity opens it once a future time is picked
        Map<String, Object> cate = Server.get().store.one("podcastCate", "title", "驾驶技巧");
        // The store keeps the category id as a generic Number, so intValue converts it to the int
        // the starter takes.
        FoundBokeActivity.startFoundBokeActivity(first, me, "雨天驾驶", ((Number) cate.get("id")).intValue(), "12-24 20:00");
        FoundBokeActivity second = next(FoundBokeActivity.class);
        tap(second, R.id.rb_charge);
        // 0.5 is below the one-yuan minimum, so the toast appears and the page stays open.
        type(second, R.id.edit_money, "0.5");
        tap(second, R.id.btn_next);
        assertEquals("收费直播费用最小不少于1元", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());

        type(second, R.id.edit_money, "19.9");
        tap(second, R.id.btn_next);
        // Creation goes through the server asynchronously, so the test waits for the page to
        // finish before reading the store.
        waitFor(second::isFinishing);
        assertTrue(second.isFinishing());
        Map<String, Object> boke = Server.get().store.one("podcast", "user_id", me, "name", "雨天驾驶");
        // The price is stored as the typed string 19.9, together with the category's title and the
        // picked start time.
        assertEquals("19.9", boke.get("price"));
        assertEquals("驾驶技巧", boke.get("cate_title"));
        assertEquals("12-24 20:00", boke.get("start_time"));
    }

    @Test
    public void aFeeOfOneYuanIsTakenAndAPointAloneIsRefused() throws Exception {
        String me = login("主播壬", "13900000090");
        // The intent carries the title, user, type id and start time extras, so the second page
        // opens without going through the first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoundBokeActivity.class).putExtra("title", "一元夜谈")
                .putExtra("user_id", me).putExtra("type_id", 1).putExtra("start_time", "12-26 20:00");
        FoundBokeActivity page = Robolectric.buildActivity(FoundBokeActivity.class, intent).setup().get();
        tap(page, R.id.rb_charge);
        type(page, R.id.edit_money, ".");
        tap(page, R.id.btn_next);
        assertEquals("收费直播费用最小不少于1元", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        type(page, R.id.edit_money, "1");
        tap(page, R.id.btn_next);
        waitFor(page::isFinishing);
        assertEquals("1", Server.get().store.one("podcast", "user_id", me, "name", "一元夜谈").get("price"));
    }

    @Test
    public void aChargedBokeCanBeMadeFreeAgain() throws Exception {
        String me = login("主播辛", "13900000096");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoundBokeActivity.class).putExtra("title", "免费夜谈")
                .putExtra("user_id", me).putExtra("type_id", 1).putExtra("start_time", "12-25 20:00");
        FoundBokeActivity page = Robolectric.buildActivity(FoundBokeActivity.class, intent).setup().get();
        tap(page, R.id.rb_charge);
        // Switching back to free hides the fee field, and the boke is stored with price "0".
        tap(page, R.id.rb_free);
        assertEquals(View.GONE, page.findViewById(R.id.edit_money).getVisibility());
        tap(page, R.id.btn_next);
        waitFor(page::isFinishing);
        assertEquals("0", Server.get().store.one("podcast", "user_id", me, "name", "免费夜谈").get("price"));
    }
}
