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
        a.findViewById(R.id.ly_search).performClick();
        SearchResultActivity s = next(SearchResultActivity.class);
        ((EditText) s.findViewById(R.id.et_search)).setText("搜索" + n);
        s.findViewById(R.id.tv_search).performClick();
        assertTrue(shows(s, "搜索" + n + "自驾"));
    }
}
