package com.dalrania.lightinquiry.p10a;

import android.widget.EditText;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.MainActivity;
import com.dalrania.lightinquiry.ui.activity.SearchResultActivity;
import com.dalrania.lightinquiry.ui.activity.VideoDetailsActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** P10a: a guest browses the category tabs of the sibling shell (recommend, information, evaluations, belle pictures) and searches. */
public class BrowseTabsTest extends P10aBase {

    @Test
    public void guestBrowsesTheTabs() throws Exception {
        String n = String.valueOf(System.nanoTime() % 100000);
        add("news", "title", "快讯" + n, "speaker_name", "轻问", "knowledge_class", "行业", "create_time", "2026-12-01 08:00:00",
                "img", Arrays.asList("a.png"));
        add("information", "title", "资讯" + n, "source", "轻问", "knowledge_class", "新车", "create_time", "2026-12-01 08:00:00",
                "all_img", Arrays.asList("a.png"));
        add("evaluation", "headline", "测评" + n, "img_url", "a.png", "source", "轻问", "evaluation_type", 2, "title", "视频测评" + n);
        add("belle", "title", "美图" + n, "img_url", "a.png");

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shows(a, "快讯" + n));
        SmartTabLayout tabs = a.findViewById(R.id.viewpagertab);
        tabs.getTabAt(1).performClick();
        assertTrue(shows(a, "资讯" + n));
        tabs.getTabAt(3).performClick();
        assertTrue(shows(a, "测评" + n));
        AppTest.listRow(view(a.getWindow().getDecorView(), "测评" + n)).performClick();
        assertTrue(shows(next(VideoDetailsActivity.class), "视频测评" + n));
        tabs.getTabAt(6).performClick();
        assertTrue(shows(a, "美图" + n));

        add("knowledge", "title", "搜索" + n + "自驾", "speaker_name", "轻问", "create_time", "2026-12-01 08:00:00", "all_img", Arrays.asList("a.png"));
        assertEquals(a.findViewById(R.id.ly_search), AppTest.find(a.getWindow().getDecorView(), "搜索").getParent());
        a.findViewById(R.id.ly_search).performClick();
        SearchResultActivity s = next(SearchResultActivity.class);
        ((EditText) s.findViewById(R.id.et_search)).setText("搜索" + n);
        s.findViewById(R.id.tv_search).performClick();
        assertTrue(shows(s, "搜索" + n + "自驾"));
    }

    @Test
    public void newsTabKeepsItsClassFilter() throws Exception {
        String n = String.valueOf(System.nanoTime() % 100000);
        add("information", "title", "汽车" + n, "knowledge_class_id", 1, "all_img", Arrays.asList("a.png"));
        add("information", "title", "政策" + n, "knowledge_class_id", 2, "all_img", Arrays.asList("a.png"));
        MainActivity a = BelleAndBrandTest.tab(1);
        assertTrue(shows(a, "汽车" + n) && shows(a, "政策" + n));
        a.findViewById(R.id.rb_car).performClick();
        waitFor(() -> !find(a.getWindow().getDecorView(), "政策" + n));
        // a far page and back builds the page anew
        android.support.v4.view.ViewPager pages = a.findViewById(R.id.vp_content);
        pages.setCurrentItem(6, false);
        AppTest.settle();
        pages.setCurrentItem(1, false);
        assertTrue(shows(a, "汽车" + n));
        assertFalse(find(a.getWindow().getDecorView(), "政策" + n));
    }

    @Test
    public void recommendListsAQuickNewsWithoutPictures() throws Exception {
        String title = "无图快讯" + System.nanoTime() % 100000;
        add("news", "title", title, "create_time", "2026-12-01 08:00:00", "img", Arrays.asList());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shows(a, title));
        srv.store.remove("news", r -> title.equals(r.get("title")));   // leaves the other tests' first page as it was
    }

    @Test
    public void recommendShowsItsSlidesAndAds() throws Exception {
        String n = String.valueOf(System.nanoTime() % 100000);
        int video = add("forum", "title", "轮播视频" + n, "source", "轻问", "video_time", 60);
        add("slide", "image", "s.png", "type", 2, "mid", video);
        add("ad", "headline", "广告" + n, "img_url", "ad.png", "link_url", "http://127.0.0.1:1/ad", "create_time", "2026-12-01 08:00:00");
        for (int i = 0; i < 6; i++) add("news", "title", "快讯" + i + n, "create_time", "2026-12-01 08:00:00", "img", Arrays.asList("a.png"));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shows(a, "广告" + n));
        com.youth.banner.Banner banner = a.findViewById(R.id.banner);
        AppTest.layout(a);
        assertTrue(banner.getHeight() > 0);
        ((android.view.ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(shows(next(VideoDetailsActivity.class), "轮播视频" + n));
    }
}
