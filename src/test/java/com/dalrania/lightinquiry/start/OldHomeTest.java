package com.dalrania.lightinquiry.start;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.status.NetStateReceiver;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty;
import com.dalrania.lightinquiry.ui.aty.advisory.PollQuestionAty;
import com.dalrania.lightinquiry.ui.aty.my.AboutUsAty;
import com.dalrania.lightinquiry.ui.widget.main.MainMenuWidget;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs on the old sliding-menu home (ui/aty/MainActivity). */
public class OldHomeTest extends StartBase {

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void scanTabShowsTheServersBoards() throws Exception {
        MainActivity home = open();
        TabLayout tabs = (TabLayout) home.findViewById(R.id.ask_tab_layout);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("热门", tabs.getTabAt(0).getText().toString());
        assertEquals("我的车", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void askNeedsLoginThenOpensTheChosenForm() {
        MainActivity home = open();
        home.onClickAskTab(null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ask_pop).getVisibility());
        home.normalQuestion(null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotEquals(FreeAskAty.class.getName(), next.getComponent().getClassName());

        login("小张");
        home.normalQuestion(null);
        assertEquals(FreeAskAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, home.findViewById(R.id.ask_pop).getVisibility());
        home.pollQuestion(null);
        assertEquals(PollQuestionAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sideMenuShowsUserAndOpensItems() {
        login("小赵");
        MainActivity home = open();
        home.setMenuState(true);
        MainMenuWidget menu = (MainMenuWidget) home.findViewById(R.id.main_menu_widget);
        assertTrue(menu.isOpen());
        assertEquals("小赵", ((TextView) menu.findViewById(R.id.menu_name_tv)).getText().toString());
        menu.findViewById(R.id.item_about).performClick();
        assertEquals(AboutUsAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(menu.isOpen());
    }

    @Test
    public void backOnHomeAsksToExit() {
        MainActivity home = open();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.left_btn).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Config.EXIT_APP_ACTION, sent.getAction());
    }

    @Test
    public void withoutAccountATempAccountIsCreatedOnReconnect() throws Exception {
        NetStateReceiver.unRegisterNetworkStateReceiver(RuntimeEnvironment.getApplication());
        open();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> ((Account) Hawk.get(Config.Account)).isCreateTempAccount);
        Account account = Hawk.get(Config.Account);
        assertTrue(account.isCreateTempAccount);
        assertNotEquals("0", account.accountId);
    }

    @Test
    public void conflictLogsOutWithADialog() throws Exception {
        login("小孙");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.CONFLICT, true);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !((Account) Hawk.get(Config.Account)).loginState);
        assertFalse(((Account) Hawk.get(Config.Account)).loginState);
    }
}
