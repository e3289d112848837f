/*
 * Robolectric tests for the FoundFragment shown under the frame MainActivity's more tab. Each test
 * opens the tab, clicks or touches a view, and checks the intent the home started next, or the
 * text and state the view shows once server data arrives. view() looks ids up only inside the
 * FoundFragment's view. collect and findType walk a view tree for widgets of one class, and
 * scrolledDown lays the tab out and scrolls it so touched views are on screen. Rows are seeded
 * through the StartBase helpers and the Server store before the home is built.
 */
package com.dalrania.lightinquiry.start;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.IntegralAty;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.ui.aty.car.CarAssessmentAty;
import com.dalrania.lightinquiry.ui.aty.home.DetailWeatherAty;
import com.dalrania.lightinquiry.ui.aty.home.SpoilWebviewAty;
import com.dalrania.lightinquiry.ui.aty.home.ViolationReuglationAty;
import com.dalrania.lightinquiry.ui.aty.my.AgreementAty;
import com.dalrania.lightinquiry.ui.aty.my.FuelCardAty;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.aty.my.TravelAty;
import com.dalrania.lightinquiry.ui.frg.home.FoundFragment;
import com.dalrania.lightinquiry.ui.widget.found.ActivityAreaWidget;
import com.dalrania.lightinquiry.ui.widget.found.DrivingCarItemWidget;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.Map;

import server.Server;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs on the More ("found") tab of the frame home. */
public class FoundTabTest extends StartBase {

    /**
     * Builds a fresh frame home and switches to the more tab, idling so the switch settles before
     * the caller looks anything up.
     */
    private static MainActivity moreTab() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tab_more).performClick();
        idle(100);
        return home;
    }

    /** A view of the More tab (the Home tab's hidden page has views with the same ids). */
    static View view(MainActivity home, int id) {
        // Returns the match from the first FoundFragment found. If no such fragment is attached it
        // returns null, and the caller's click then fails with a NullPointerException.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof FoundFragment) return f.getView().findViewById(id);
        return null;
    }

    private static Intent next(MainActivity home) {
        // Each call takes the next started intent off Robolectric's queue, so clicks are checked
        // in the order they were made; null means nothing new was started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void thirdPartyTilesAndWeatherOpenTheirPages() {
        MainActivity home = moreTab();
        view(home, R.id.item1).performClick();
        Intent page = next(home);
        assertEquals(AgreementAty.class.getName(), page.getComponent().getClassName());
        // item1 is checked for both screen and title; item4 only for its title.
        assertEquals("违章查询", page.getStringExtra("title"));
        view(home, R.id.item4).performClick();
        assertEquals("油价查询", next(home).getStringExtra("title"));
        view(home, R.id.weatherImg).performClick();
        Intent weather = next(home);
        assertEquals(DetailWeatherAty.class.getName(), weather.getComponent().getClassName());
        // The city extra must equal FoundFragment.defaultCity.
        assertEquals(FoundFragment.defaultCity, weather.getStringExtra("cityName"));
    }

    @Test
    public void adAndActivityAreaOpenTheirTargets() throws Exception {
        login("小吴");
        // Each seeded goto URL already carries a query string, which the assertions below depend
        // on.
        first("poster", "posterName", "发现广告", "posterImage", "ad.png", "posterGotoUrl", "http://ads.example/found?a=1", "selectType", 2);
        first("foundPoster", "posterName", "发现活动", "posterImage", "act.png", "posterGotoUrl", "http://ads.example/act?b=2", "selectType", 2);
        MainActivity home = moreTab();
        ViewGroup area = (ViewGroup) view(home, R.id.activity_area_FIW);
        View[] tile = new View[1];
        // The tiles exist only after the data arrives, so the test polls for the first
        // ActivityAreaWidget; the one-element array lets the lambda hand it out.
        waitFor(() -> (tile[0] = findType(area, ActivityAreaWidget.class)) != null);
        tile[0].performClick();
        Intent act = next(home);
        assertEquals(SpoilWebviewAty.class.getName(), act.getComponent().getClassName());
        assertEquals("发现活动", act.getStringExtra("title"));
        // The user id follows an & because the target already has a query; only the prefix is
        // checked, since the id varies.
        assertTrue(act.getStringExtra("url").startsWith("http://ads.example/act?b=2&userID="));
        Intent[] ad = new Intent[1];
        // The ad's click is not expected to start a page until its data arrives, so the click is
        // retried inside the poll until next() returns an intent.
        waitFor(() -> { view(home, R.id.found_ad_iv).performClick(); return (ad[0] = next(home)) != null; });
        assertEquals("发现广告", ad[0].getStringExtra("title"));
        assertTrue(ad[0].getStringExtra("url").startsWith("http://ads.example/found?a=1&userID="));
    }

    @Test
    public void drivingLifeTilesOpenTheirScreens() {
        // The frame home starts with a logged-out account of the old layer, so certification asks for a login first.
        MainActivity home = moreTab();
        List<View> tiles = new ArrayList<>();
        collect(view(home, R.id.driving_car_FIW), DrivingCarItemWidget.class, tiles);
        // Screens are listed in the order the tiles appear in the tree, and the tile count must
        // match before any touch.
        Class<?>[] screens = {ViolationReuglationAty.class, FuelCardAty.class, IntegralAty.class, CarAssessmentAty.class, TravelAty.class, LoginNormalAty.class};
        assertEquals(screens.length, tiles.size());
        // Views need real bounds before a touch at their position can hit them.
        layout(home);
        for (int i = 0; i < screens.length; i++) {
            touch(home.getWindow().getDecorView(), tiles.get(i));   // a finger on the tile, as laid out
            Intent screen = next(home);
            // The tile's own text is the failure message, so a mismatch names the tile that went
            // wrong.
            assertEquals(((DrivingCarItemWidget) tiles.get(i)).getText().toString(), screens[i].getName(), screen.getComponent().getClassName());
        }
    }

    /** The More tab laid out and scrolled to its end, where the player bar and the sign card are. */
    private static void scrolledDown(MainActivity home) {
        // Scrolls the ancestor two levels above the sign card with an offset of 100000 to ask for
        // the end, relying on the scrolling view to clamp it to its content.
        layout(home);
        ((View) view(home, R.id.sign_item_layout).getParent().getParent()).scrollTo(0, 100000);
    }

    private static void collect(View v, Class<?> type, List<View> into) {
        // Depth first, parent before children, so matches come out in tree order; a matching view
        // is still searched inside.
        if (type.isInstance(v)) into.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, into);
    }

    private static View findType(View v, Class<?> type) {
        List<View> found = new ArrayList<>();
        collect(v, type, found);
        // The first match in tree order, or null when there is none; the waitFor loops treat null
        // as "not built yet".
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void signInFromTheSignCard() throws Exception {
        String id = login("小周");
        // Signed in on the two days before today.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // i = 1 and i = 2 subtract 86400000 ms each, formatted as yyyy-MM-dd in the default time
        // zone: a two-day streak ending yesterday.
        for (int i = 1; i <= 2; i++) add("signin", "userID", id, "day", day.format(new Date(System.currentTimeMillis() - i * 86400000L)));
        MainActivity home = moreTab();
        TextView sign = (TextView) view(home, R.id.sign_btn);
        TextView days = (TextView) view(home, R.id.sign_continue_days_tv);
        // Waits for the loaded state: the button enabled and showing the not-yet-signed text.
        waitFor(() -> "去签到".equals(sign.getText().toString()) && sign.isEnabled());
        assertEquals("已经连续签到2天", days.getText().toString());
        scrolledDown(home);
        touch(home.getWindow().getDecorView(), days);   // a finger on the card's streak line
        // Signing in is expected to change the label, disable the button and lift the streak from
        // 2 to 3 days.
        waitFor(() -> "已签到".equals(sign.getText().toString()));
        assertEquals("已签到", sign.getText().toString());
        assertFalse(sign.isEnabled());
        assertEquals("已经连续签到3天", days.getText().toString());
        long points = 0;
        // Sums every score row for this user; the sign-in must have granted 10 points in total.
        for (Map<String, Object> r : Server.get().store.where("score", "userID", id)) points += ((Number) r.get("score")).longValue();
        assertEquals(10, points);
    }

    @Test
    public void miniPlayerPlaysPausesAndCloses() throws Exception {
        login("小钱");
        // The server's audios get files (the catalogue seed has none).
        for (Map<String, Object> audio : Server.get().store.all("knowledge"))
            audio.putIfAbsent("audio_url", Server.get().base + "files/audio" + audio.get("id") + ".mp3");
        // Built directly, not through moreTab, because the audio list is on the Home tab.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup audios = (ViewGroup) home.findViewById(R.id.konwledge_containre);
        // Waits for the list to fill from the server before the first item is clicked.
        waitFor(() -> audios.getChildCount() > 0);
        // Playing an audio on the Home tab makes it the current one.
        audios.getChildAt(0).performClick();
        // On the Home tab a finger on the bar's title pauses it: the bar takes the tap.
        shadowOf(App.mAm).setIsMusicActive(true);
        layout(home);
        touch(home.getWindow().getDecorView(), home.findViewById(R.id.tv_voice_title));
        // In these checks 2 follows a pausing tap and 1 a playing one; the entry is keyed by the
        // URL stored under player_url.
        assertEquals(2, App.audioMap.get(Hawk.get("player_url")).getPlaystate());
        home.findViewById(R.id.tab_more).performClick();
        idle(100);
        // The URL is kept before leaving the Home tab, so the later checks read the same audio
        // entry.
        String url = Hawk.get("player_url");
        // The more tab's player bar must be visible for the audio started on Home.
        assertEquals(View.VISIBLE, view(home, R.id.rl_palyer_group).getVisibility());
        // The device reports the audio as paused, so a tap (a finger on the bar's title) plays; the next tap pauses again.
        shadowOf(App.mAm).setIsMusicActive(false);
        scrolledDown(home);
        touch(home.getWindow().getDecorView(), view(home, R.id.tv_voice_title));
        assertEquals(1, App.audioMap.get(url).getPlaystate());
        shadowOf(App.mAm).setIsMusicActive(true);
        // With music reported active again, the play button is expected to pause.
        view(home, R.id.iv_player).performClick();
        assertEquals(2, App.audioMap.get(url).getPlaystate());
        // Close must hide the whole player group, not just the bar's controls.
        view(home, R.id.iv_close).performClick();
        assertEquals(View.GONE, view(home, R.id.rl_palyer_group).getVisibility());
    }
}
