package com.dalrania.lightinquiry.start;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.ui.aty.home.DetailWeatherAty;
import com.dalrania.lightinquiry.ui.aty.my.AgreementAty;
import com.dalrania.lightinquiry.ui.frg.home.FoundFragment;
import com.orhanobut.hawk.Hawk;

import java.util.Map;

import server.Server;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Jobs on the More ("found") tab of the frame home. */
public class FoundTabTest extends StartBase {

    private static MainActivity moreTab() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tab_more).performClick();
        idle(100);
        return home;
    }

    /** A view of the More tab (the Home tab's hidden page has views with the same ids). */
    static View view(MainActivity home, int id) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof FoundFragment) return f.getView().findViewById(id);
        return null;
    }

    private static Intent next(MainActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void thirdPartyTilesAndWeatherOpenTheirPages() {
        MainActivity home = moreTab();
        view(home, R.id.item1).performClick();
        Intent page = next(home);
        assertEquals(AgreementAty.class.getName(), page.getComponent().getClassName());
        assertEquals("违章查询", page.getStringExtra("title"));
        view(home, R.id.item4).performClick();
        assertEquals("油价查询", next(home).getStringExtra("title"));
        view(home, R.id.weatherImg).performClick();
        Intent weather = next(home);
        assertEquals(DetailWeatherAty.class.getName(), weather.getComponent().getClassName());
        assertEquals(FoundFragment.defaultCity, weather.getStringExtra("cityName"));
    }

    @Test
    public void signInFromTheSignCard() throws Exception {
        login("小周");
        MainActivity home = moreTab();
        TextView sign = (TextView) view(home, R.id.sign_btn);
        waitFor(() -> "去签到".equals(sign.getText().toString()) && sign.isEnabled());
        sign.performClick();
        waitFor(() -> "已签到".equals(sign.getText().toString()));
        assertEquals("已签到", sign.getText().toString());
        assertFalse(sign.isEnabled());
    }

    @Test
    public void miniPlayerPlaysPausesAndCloses() throws Exception {
        login("小钱");
        // The server's audios get files (the catalogue seed has none).
        for (Map<String, Object> audio : Server.get().store.all("knowledge"))
            audio.putIfAbsent("audio_url", Server.get().base + "files/audio" + audio.get("id") + ".mp3");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup audios = (ViewGroup) home.findViewById(R.id.konwledge_containre);
        waitFor(() -> audios.getChildCount() > 0);
        // Playing an audio on the Home tab makes it the current one.
        audios.getChildAt(0).performClick();
        home.findViewById(R.id.tab_more).performClick();
        idle(100);
        String url = Hawk.get("player_url");
        assertEquals(View.VISIBLE, view(home, R.id.rl_palyer_group).getVisibility());
        // The device reports the audio as playing, so a tap pauses; the next tap plays again.
        shadowOf(App.mAm).setIsMusicActive(true);
        view(home, R.id.iv_player).performClick();
        assertEquals(2, App.audioMap.get(url).getPlaystate());
        shadowOf(App.mAm).setIsMusicActive(false);
        view(home, R.id.iv_player).performClick();
        assertEquals(1, App.audioMap.get(url).getPlaystate());
        view(home, R.id.iv_close).performClick();
        assertEquals(View.GONE, view(home, R.id.rl_palyer_group).getVisibility());
    }
}
