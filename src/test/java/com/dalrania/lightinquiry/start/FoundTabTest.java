package com.dalrania.lightinquiry.start;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.ui.aty.home.DetailWeatherAty;
import com.dalrania.lightinquiry.ui.aty.my.AgreementAty;
import com.dalrania.lightinquiry.ui.frg.home.FoundFragment;
import com.orhanobut.hawk.Hawk;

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

    private static Intent next(MainActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void thirdPartyTilesAndWeatherOpenTheirPages() {
        MainActivity home = moreTab();
        home.findViewById(R.id.item1).performClick();
        Intent page = next(home);
        assertEquals(AgreementAty.class.getName(), page.getComponent().getClassName());
        assertEquals("违章查询", page.getStringExtra("title"));
        home.findViewById(R.id.item4).performClick();
        assertEquals("油价查询", next(home).getStringExtra("title"));
        home.findViewById(R.id.weatherImg).performClick();
        Intent weather = next(home);
        assertEquals(DetailWeatherAty.class.getName(), weather.getComponent().getClassName());
        assertEquals(FoundFragment.defaultCity, weather.getStringExtra("cityName"));
    }

    @Test
    public void signInFromTheSignCard() throws Exception {
        login("小周");
        MainActivity home = moreTab();
        TextView sign = (TextView) home.findViewById(R.id.sign_btn);
        waitFor(() -> "去签到".equals(sign.getText().toString()) && sign.isEnabled());
        sign.performClick();
        waitFor(() -> "已签到".equals(sign.getText().toString()));
        assertEquals("已签到", sign.getText().toString());
        assertFalse(sign.isEnabled());
    }

    @Test
    public void miniPlayerPlaysPausesAndCloses() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> Hawk.get("player_url") != null);
        home.findViewById(R.id.tab_more).performClick();
        idle(100);
        String url = Hawk.get("player_url");
        home.findViewById(R.id.iv_player).performClick();
        assertEquals(1, App.audioMap.get(url).getPlaystate());
        // The device now reports the music as playing, so the next tap pauses.
        shadowOf(App.mAm).setIsMusicActive(true);
        home.findViewById(R.id.iv_player).performClick();
        assertEquals(2, App.audioMap.get(url).getPlaystate());
        home.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.rl_palyer_group).getVisibility());
    }
}
