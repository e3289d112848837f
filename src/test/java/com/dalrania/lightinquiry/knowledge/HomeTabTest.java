package com.dalrania.lightinquiry.knowledge;

import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.SearchAty;
import com.dalrania.lightinquiry.frame.ui.activity.VedioActivity;
import com.dalrania.lightinquiry.frame.ui.activity.WebViewActivity;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** The Home tab: news ticker, knowledge audio, XJ videos from the server; taps open search, a video and a banner's page. */
public class HomeTabTest extends KnowledgeBase {

    @Test
    public void homeShowsServerContentAndOpensScreens() throws Exception {
        login("小李");
        // its own items (the newest come first), not the seed, which other tests may have changed
        String video = String.valueOf(content("forum", "title", "冬季预热要多久", "name", "周工").get("id"));
        content("knowledge", "title", "机油多久换一次", "speaker_name", "吴工", "playtime", "180");
        content("news", "title", "多地试点新能源车免费停车", "knowledge_class", "快讯");
        add("banner", "position", "0", "type", "1", "link", "http://127.0.0.1:1/spring", "description", "春季保养季");   // a web page banner of the home
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the ticker shows the newest headline first and rolls on every 3 s
        waitFor(() -> find(home, "多地试点新能源车免费停车") != null);
        assertNotNull(find(home, "多地试点新能源车免费停车"));
        waitFor(() -> find(home, "冬季预热要多久") != null && find(home, "机油多久换一次") != null);
        assertNotNull(find(home, "冬季预热要多久"));
        assertNotNull(find(home, "机油多久换一次"));

        ((ViewGroup) home.findViewById(R.id.h_container)).getChildAt(0).performClick();
        assertEquals(video, nextIntent(VedioActivity.class).getStringExtra("pid"));
        tap(home, R.id.search2);
        nextIntent(SearchAty.class);
        MZBannerView banner = home.findViewById(R.id.home_banner);
        waitFor(() -> banner.mViewPager.getChildCount() > 0);
        banner.mViewPager.getChildAt(0).performClick();
        assertEquals("http://127.0.0.1:1/spring", nextIntent(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void tickerRollsOnAfterAnotherTab() throws Exception {
        login("小韩");
        content("news", "title", "高速免费通行时段公布", "knowledge_class", "快讯");
        content("news", "title", "新车检验周期调整", "knowledge_class", "快讯");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextSwitcher ticker = home.findViewById(R.id.scro_textview);
        waitFor(() -> find(home, "新车检验周期调整") != null);
        // away to the Boke tab and back: the headlines go on rolling every 3 s
        tap(home, R.id.tab_boke);
        tap(home, R.id.tab_home);
        idle(100);
        String shown = ((TextView) ticker.getCurrentView()).getText().toString();
        idle(3100);
        assertNotEquals(shown, ((TextView) ticker.getCurrentView()).getText().toString());
    }
}
