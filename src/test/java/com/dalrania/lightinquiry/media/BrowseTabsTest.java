/*
 * Drives MainActivity and the screens it opens under Robolectric, against the test server that
 * MediaBase starts. Each test seeds records with add, builds the activity, switches SmartTabLayout
 * tabs or ViewPager pages, then polls with shows, waitFor or rowsShow until the expected text
 * appears. Titles carry a suffix from System.nanoTime(), so a test's titles are unlikely to match
 * other stored records. Two tests point HttpApiIml.BASE_URL at a port where nothing answers so
 * that one load-more fails, then restore it and pull again to check which page arrives. Tests that
 * seed news remove it by title as well.
 */
package com.dalrania.lightinquiry.media;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.adapter.RecommentAdapter;
import com.dalrania.lightinquiry.ui.MainActivity;
import com.dalrania.lightinquiry.ui.activity.SearchResultActivity;
import com.dalrania.lightinquiry.ui.activity.VideoDetailsActivity;
import com.dalrania.lightinquiry.ui.adapter.EvaluationAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A guest browses the category tabs of the sibling shell (recommend, information, evaluations, belle pictures) and searches. */
public class BrowseTabsTest extends MediaBase {

    @Test
    public void guestBrowsesTheTabs() throws Exception {
        // nanoTime modulo 100000 keeps at most five digits: 123456789 gives 56789, which is
        // appended to every title this test seeds.
        String n = String.valueOf(System.nanoTime() % 100000);
        // One record per tab kind is seeded before the activity is built, so each tab's first load
        // already includes it. News keeps its pictures under img, and information keeps them under
        // all_img.
        add("news", "title", "快讯" + n, "speaker_name", "轻问", "knowledge_class", "行业", "create_time", "2026-12-01 08:00:00",
                "img", Arrays.asList("a.png"));
        add("information", "title", "资讯" + n, "source", "轻问", "knowledge_class", "新车", "create_time", "2026-12-01 08:00:00",
                "all_img", Arrays.asList("a.png"));
        // The list row shows the headline, but the details screen opened by the row tap below is
        // checked for the title field.
        add("evaluation", "headline", "测评" + n, "img_url", "a.png", "source", "轻问", "evaluation_type", 2, "title", "视频测评" + n);
        add("belle", "title", "美图" + n, "img_url", "a.png");

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recommend tab is the one shown at start, so the news title must appear without any
        // tab click.
        assertTrue(shows(a, "快讯" + n));
        SmartTabLayout tabs = a.findViewById(R.id.viewpagertab);
        // Tab positions used here: 1 lists information, 3 lists evaluations and 6 lists pictures.
        tabs.getTabAt(1).performClick();
        assertTrue(shows(a, "资讯" + n));
        tabs.getTabAt(3).performClick();
        assertTrue(shows(a, "测评" + n));
        AppTest.listRow(view(a.getWindow().getDecorView(), "测评" + n)).performClick();
        // next starts the activity that the row tap requested, with its intent. The video details
        // screen is then checked for the record's title.
        assertTrue(shows(next(VideoDetailsActivity.class), "视频测评" + n));
        tabs.getTabAt(6).performClick();
        assertTrue(shows(a, "美图" + n));

        // The record is added after the home has loaded. The search made later fetches it from the
        // server, so no refresh is needed.
        add("knowledge", "title", "搜索" + n + "自驾", "speaker_name", "轻问", "create_time", "2026-12-01 08:00:00", "all_img", Arrays.asList("a.png"));
        // The view holding the search label must sit directly inside ly_search, so the click below
        // reaches the area a user taps.
        assertEquals(a.findViewById(R.id.ly_search), AppTest.find(a.getWindow().getDecorView(), "搜索").getParent());
        a.findViewById(R.id.ly_search).performClick();
        SearchResultActivity s = next(SearchResultActivity.class);
        ((EditText) s.findViewById(R.id.et_search)).setText("搜索" + n);
        // The query is the title without its trailing part, so a match shows that search finds a
        // title from its beginning.
        s.findViewById(R.id.tv_search).performClick();
        assertTrue(shows(s, "搜索" + n + "自驾"));
    }

    @Test
    public void newsTabKeepsItsClassFilter() throws Exception {
        String n = String.valueOf(System.nanoTime() % 100000);
        // The two records differ only in knowledge_class_id, 1 against 2. After the rb_car click
        // only the first is expected to stay listed.
        add("information", "title", "汽车" + n, "knowledge_class_id", 1, "all_img", Arrays.asList("a.png"));
        add("information", "title", "政策" + n, "knowledge_class_id", 2, "all_img", Arrays.asList("a.png"));
        MainActivity a = BelleAndBrandTest.tab(1);
        assertTrue(shows(a, "汽车" + n) && shows(a, "政策" + n));
        a.findViewById(R.id.rb_car).performClick();
        // Filtering needs a new request, so the second title is awaited to disappear rather than
        // asserted absent at once.
        waitFor(() -> !find(a.getWindow().getDecorView(), "政策" + n));
        // a far page and back builds the page anew
        android.support.v4.view.ViewPager pages = a.findViewById(R.id.vp_content);
        // Passing false jumps without animation. settle lets the jump finish before the pager goes
        // back to page 1.
        pages.setCurrentItem(6, false);
        AppTest.settle();
        pages.setCurrentItem(1, false);
        assertTrue(shows(a, "汽车" + n));
        // The rebuilt page must still hide the class-2 record, which proves the chosen filter
        // outlives the page's views.
        assertFalse(find(a.getWindow().getDecorView(), "政策" + n));
    }

    @Test
    public void recommendListsAQuickNewsWithoutPictures() throws Exception {
        String title = "无图快讯" + System.nanoTime() % 100000;
        // The empty img list is the case under test: the row must still render with no picture.
        add("news", "title", title, "create_time", "2026-12-01 08:00:00", "img", Arrays.asList());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shows(a, title));
        srv.store.remove("news", r -> title.equals(r.get("title")));   // leaves the other tests' first page as it was
    }

    @Test
    public void recommendShowsItsSlidesAndAds() throws Exception {
        String n = String.valueOf(System.nanoTime() % 100000);
        // add returns the new record's id, and the slide links to this video through mid.
        int video = add("forum", "title", "轮播视频" + n, "source", "轻问", "video_time", 60);
        // The slide of type 2 points at the forum record through mid. Tapping it is expected to
        // open that video's details, as the end of the test checks.
        add("slide", "image", "s.png", "type", 2, "mid", video);
        add("ad", "headline", "广告" + n, "img_url", "ad.png", "link_url", "http://127.0.0.1:1/ad", "create_time", "2026-12-01 08:00:00");
        for (int i = 0; i < 6; i++) add("news", "title", "快讯" + i + n, "create_time", "2026-12-01 08:00:00", "img", Arrays.asList("a.png"));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shows(a, "广告" + n));
        com.youth.banner.Banner banner = a.findViewById(R.id.banner);
        // Before layout a view's height reads 0, so the activity is laid out before the banner is
        // measured.
        AppTest.layout(a);
        assertTrue(banner.getHeight() > 0);
        ((android.view.ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(shows(next(VideoDetailsActivity.class), "轮播视频" + n));
    }

    /** A load-more that fails (the network drops) and is pulled again brings the page that failed, not the one after it. */
    @Test
    public void evaluationsLoadTheFailedPageWhenPulledAgain() throws Exception {
        String n = String.valueOf(System.nanoTime() % 100000);
        // Thirty records make three pages of ten, with suffixes -0 to -29 in the order they were
        // added.
        for (int i = 0; i < 30; i++) add("evaluation", "headline", "翻页" + n + "-" + i, "img_url", "a.png", "source", "轻问", "evaluation_type", 1);
        MainActivity a = BelleAndBrandTest.tab(3);
        RecyclerView list = list(a.getWindow().getDecorView(), EvaluationAdapter.class);
        waitFor(() -> list.getAdapter().getItemCount() == 10);   // the newest first: -29 to -20
        // The real address is saved so the finally block restores it even if the pull throws.
        // Otherwise later tests would call the dead port.
        String server = HttpApiIml.BASE_URL;
        HttpApiIml.BASE_URL = "http://127.0.0.1:1/api/CarApi/";   // no server answers there
        try {
            pullUp(a, list);
            AppTest.settle();
        } finally {
            HttpApiIml.BASE_URL = server;
        }
        // The failed load must add no rows, so the count stays at ten.
        assertEquals(10, list.getAdapter().getItemCount());
        pullUp(a, list);
        // Twenty rows means exactly one page was added by the second pull.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Newest first, page two holds -19 down to -10. Its first row, -19, sits at position 10,
        // and scrolling there lays it out so shows can see it.
        list.scrollToPosition(10);
        assertTrue(shows(a, "翻页" + n + "-19"));
    }

    @Test
    public void recommendLoadsAgainThePageThatFailed() throws Exception {
        String n = String.valueOf(System.nanoTime() % 100000);
        for (int i = 0; i < 15; i++) add("news", "title", "分页快讯" + i + "-" + n, "create_time", "2026-12-01 08:00:00", "img", Arrays.asList("a.png"));
        try {
            // the list shows the quick news oldest first, ten a page
            String tenth = String.valueOf(srv.store.all("news").get(9).get("title")), eleventh = String.valueOf(srv.store.all("news").get(10).get("title"));
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The recommend list is created after the home's data arrives, so it is polled for
            // before it is read.
            waitFor(() -> list(a.getWindow().getDecorView(), RecommentAdapter.class) != null);
            RecyclerView list = list(a.getWindow().getDecorView(), RecommentAdapter.class);
            // rowsShow skips position 0, so the title must appear as a row and not in the header.
            waitFor(() -> rowsShow(list, tenth));
            // the network drops while the second page loads; back on line, the user pulls up again
            String base = HttpApiIml.BASE_URL;
            HttpApiIml.BASE_URL = "http://127.0.0.1:1/";
            pullUp(a, list);
            AppTest.settle();
            HttpApiIml.BASE_URL = base;
            // The address is back, so this pull must bring page two, whose first row is the
            // eleventh news.
            pullUp(a, list);
            waitFor(() -> rowsShow(list, eleventh));
            assertTrue(rowsShow(list, eleventh));
        } finally {
            srv.store.remove("news", r -> String.valueOf(r.get("title")).endsWith("-" + n));   // leaves the other tests' first page as it was
        }
    }

    /** Whether a row of the list (not its header, whose scrolling line shows the news by name) shows the text. */
    private static boolean rowsShow(RecyclerView list, String text) {
        // The list is measured 40000 pixels tall so it lays out many more rows than a screen
        // holds, letting a deep row be found without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 40000);
        // Adapter position 0 is the header and is skipped. A child that is not bound reports
        // NO_POSITION (-1), which also fails the check.
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAdapterPosition(list.getChildAt(i)) > 0 && has(list.getChildAt(i), text)) return true;
        return false;
    }

    /** Scrolls the list to its end, where a finger pulls it up. */
    private static void pullUp(Activity a, RecyclerView list) {
        AppTest.layout(a);
        // Scrolling to the last item leaves the list at its end, so the upward drag below triggers
        // load-more rather than a scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppTest.layout(a);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The touch starts 10 pixels above the list's bottom edge, in window coordinates.
        int y = at[1] + list.getHeight() - 10;
        // Eight events are sent: i=0 is DOWN, i=7 is UP, and 1 to 6 are MOVE, each 80 pixels
        // higher. The finger travels 560 pixels up from y.
        for (int i = 0; i <= 7; i++)
            a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : i == 7 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, y - 80 * i, 0));
        // Idling lets the release and the request it starts proceed before the caller checks the
        // list.
        AppTest.idle(300);
    }
}
