/*
 * Exercises the older sliding-menu home against the replacement server from StartBase. It covers
 * the scan tabs loaded from server records, the ask pop-up gated on login, switching tabs, and the
 * side menu both logged in and logged out. It also covers the exit dialog, temp-account creation
 * on reconnect, conflict logout, and the older pages hosted inside oldHost. Tests seed server data
 * first, open the activity, then poll with waitFor because loads are asynchronous. Intents are
 * read with getNextStartedActivity, which takes each started intent off the shadow's queue in
 * order.
 */
package com.dalrania.lightinquiry.start;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.status.NetStateReceiver;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty;
import com.dalrania.lightinquiry.ui.aty.advisory.PollQuestionAty;
import com.dalrania.lightinquiry.ui.aty.home.DetailWeatherAty;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.aty.my.DetailAty;
import com.dalrania.lightinquiry.ui.aty.my.AboutUsAty;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.aty.my.SetingAty;
import com.dalrania.lightinquiry.ui.frg.HomeFrg;
import com.dalrania.lightinquiry.ui.frg.old.HomeFrgOld;
import com.dalrania.lightinquiry.ui.manager.ContentManager;
import com.dalrania.lightinquiry.ui.view.ToolbarWrapper;
import com.dalrania.lightinquiry.ui.widget.main.MainMenuWidget;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs on the old sliding-menu home (ui/aty/MainActivity). */
public class OldHomeTest extends StartBase {

    /**
     * setup() runs the activity through create, start, resume and visible; the controller is
     * dropped, so callers get only the instance.
     */
    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void scanTabShowsTheServersBoards() throws Exception {
        // The question is stored before the home opens so the first load already contains it; its
        // server id is kept for comparison with the intent's int extra.
        String id = String.valueOf(add("question", "questionTitle", "旧首页热门问题", "questionContent", "旧首页热门问题", "userID", "1").get("id"));
        MainActivity home = open();
        TabLayout tabs = (TabLayout) home.findViewById(R.id.ask_tab_layout);
        // The tabs arrive from the server asynchronously, so their labels are read only after both
        // exist.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("热门", tabs.getTabAt(0).getText().toString());
        assertEquals("我的车", tabs.getTabAt(1).getText().toString());
        // A one-element array lets the lambda hand the found row out of waitFor, since a lambda
        // cannot assign a local.
        View[] row = new View[1];
        waitFor(() -> (row[0] = row(home.findViewById(R.id.ask_view_pager), "旧首页热门问题")) != null);
        // A finger on the question's title: the row's container takes the tap.
        home.addContentView(row[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The row taken from an adapter has no size or position until it is attached and laid out,
        // which the touch needs to hit its title.
        layout(home);
        touch(row[0], row[0].findViewById(R.id.question_content));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(FreeAskDetailAty.class.getName(), detail.getComponent().getClassName());
        // The -1 default makes a missing extra fail the comparison.
        assertEquals(Integer.parseInt(id), detail.getIntExtra("questionId", -1));
    }

    /** A row showing the text, as the adapter of a list under root binds it (rows below a tall header are not laid out). */
    private static View row(View root, String text) {
        // Each getView call binds a new row with no view to reuse, so the returned row is not one
        // of the list's own children and may sit beyond the laid-out area.
        if (root instanceof ListView) {
            ListAdapter rows = ((ListView) root).getAdapter();
            for (int i = 0; rows != null && i < rows.getCount(); i++) {
                View row = rows.getView(i, null, (ListView) root);
                if (find(row, text) != null) return row;
            }
        }
        // Otherwise the search goes depth first through every child, returning the first match; a
        // non-group view with no match gives null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View row = row(((ViewGroup) root).getChildAt(i), text);
            if (row != null) return row;
        }
        return null;
    }

    @Test
    public void askNeedsLoginThenOpensTheChosenForm() {
        MainActivity home = open();
        View pop = home.findViewById(R.id.ask_pop);
        // The ask icon only reveals the pop-up in the page; no activity starts until an option is
        // chosen.
        tap(home, R.id.tabbar_icon_ask_iv);
        assertTrue(pop.isShown());
        tap(find(pop, "免费提问"));
        Intent next = shadowOf(home).getNextStartedActivity();
        // Logged out, the option must lead somewhere other than the form; reading the intent here
        // also clears it so the next check sees only the later start.
        assertNotEquals(FreeAskAty.class.getName(), next.getComponent().getClassName());

        // The account is written after the home opened, so the same pop-up now leads to the form,
        // showing login state is read at tap time.
        login("小张");
        tap(find(pop, "免费提问"));
        assertEquals(FreeAskAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Choosing an option closes the pop-up, which is why the icon is tapped again before the
        // poll option.
        assertEquals(View.GONE, pop.getVisibility());
        tap(home, R.id.tabbar_icon_ask_iv);
        tap(find(pop, "投票提问"));
        assertEquals(PollQuestionAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheTabsSwitchesThem() {
        App.audioMap.clear();   // a fresh start: no audio is current
        MainActivity home = open();
        layout(home);   // the tabs stand side by side at the foot: the page gets most of the screen
        // A page container taller than 1000 px means the tab bar is not taking the screen height.
        assertTrue(home.findViewById(R.id.act_main_fragment_scan).getHeight() > 1000);
        // The touch reaches the tab only at its laid-out position, hence the layout pass before
        // it.
        touch(home.getWindow().getDecorView(), find(home, "发现"));
        assertTrue(((ViewGroup) home.findViewById(R.id.act_main_fragment_found)).getChildAt(0).isShown());
        // with nothing to play the found tab shows no player bar
        assertFalse(home.findViewById(R.id.act_main_fragment_found).findViewById(R.id.rl_palyer_group).isShown());
        // Switching hides the previously shown tab's page, checked through the container's first
        // child.
        assertFalse(((ViewGroup) home.findViewById(R.id.act_main_fragment_scan)).getChildAt(0).isShown());
        tap(home, R.id.tabbar_icon_scan_tv_iv);
        assertTrue(((ViewGroup) home.findViewById(R.id.act_main_fragment_scan)).getChildAt(0).isShown());
    }

    @Test
    public void sideMenuShowsUserAndOpensItems() {
        login("小赵");
        MainActivity home = open();
        home.setMenuState(true);
        MainMenuWidget menu = (MainMenuWidget) home.findViewById(R.id.main_menu_widget);
        assertTrue(menu.isOpen());
        assertEquals("小赵", ((TextView) menu.findViewById(R.id.menu_name_tv)).getText().toString());
        layout(home);
        View about = (View) find(menu, "关于车乎").getParent();      // the item that shows the label
        assertTrue(about.getHeight() > 0);
        about.performClick();
        assertEquals(AboutUsAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ((View) find(menu, "小赵").getParent()).performClick();
        assertEquals(DetailAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Back with the menu open closes the menu instead of raising the exit dialog checked in
        // backOnHomeAsksToExit.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(menu.isOpen());
    }

    @Test
    public void loggedOutMenuAsksToLogIn() throws Exception {
        MainActivity home = open();
        home.setMenuState(true);
        View sliding = home.findViewById(R.id.main_sliding_menu_qq);
        waitFor(() -> { sliding.computeScroll(); return sliding.getScrollX() == 0; });   // the menu slides in as frames are drawn
        layout(home);
        // The login prompt is hit through a real touch, so it must already be on screen after the
        // slide and layout.
        touch(home.getWindow().getDecorView(), find(home, "请登录"));
        assertEquals(LoginNormalAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a small phone (360x640) the menu scrolls down to its last item. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-mdpi")
    public void smallPhoneMenuScrollsToSettings() throws Exception {
        MainActivity home = open();
        home.setMenuState(true);
        View sliding = home.findViewById(R.id.main_sliding_menu_qq), decor = home.getWindow().getDecorView();
        waitFor(() -> { sliding.computeScroll(); return sliding.getScrollX() == 0; });
        ((View) home.findViewById(R.id.main_menu_widget).getParent()).scrollTo(0, 10000);   // a swipe up to the end
        // A touch only lands on a visible position, so the menu's scroll parent is first moved to
        // its end.
        touch(decor, find(decor, "设置"));
        assertEquals(SetingAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnHomeAsksToExit() {
        MainActivity home = open();
        // With the menu closed, back raises the exit dialog rather than finishing at once.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // right_btn carries the cancel label, so the exit choice is found by its text instead.
        assertEquals("取消", ((TextView) exit.findViewById(R.id.right_btn)).getText().toString());
        tap(find(exit.getWindow().getDecorView(), "退出"));
        // The exit broadcast is taken as the first one sent during this test.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Config.EXIT_APP_ACTION, sent.getAction());
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutAccountATempAccountIsCreatedOnReconnect() throws Exception {
        // The application-level receiver is removed before the home opens, so the broadcast below
        // reaches only receivers registered afterwards.
        NetStateReceiver.unRegisterNetworkStateReceiver(RuntimeEnvironment.getApplication());
        open();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The temp account is made asynchronously after the reconnect, so the stored account is
        // polled.
        waitFor(() -> ((Account) Hawk.get(Config.Account)).isCreateTempAccount);
        Account account = Hawk.get(Config.Account);
        assertTrue(account.isCreateTempAccount);
        // An id of "0" counts as no account, so a real id must have been assigned.
        assertNotEquals("0", account.accountId);
    }

    @Test
    public void conflictLogsOutWithADialog() throws Exception {
        login("小孙");
        // The CONFLICT extra opens the home on its forced-logout path; the dialog is up right
        // after setup, while the stored login state changes later.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.CONFLICT, true);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !((Account) Hawk.get(Config.Account)).loginState);
        assertFalse(((Account) Hawk.get(Config.Account)).loginState);
    }

    /** This screen with the old bottom-tab home's page container and top bar (TopManager's toolbar_home). */
    private static MainActivity oldHost() {
        // The old pages look up middle_content and toolbar_home, with a city text inside the bar,
        // by id, so views carrying those ids are added over the current content.
        MainActivity home = open();
        FrameLayout content = new FrameLayout(home);
        content.setId(R.id.middle_content);
        home.addContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ToolbarWrapper bar = new ToolbarWrapper(home);
        bar.setId(R.id.toolbar_home);
        TextView city = new TextView(home);
        city.setId(R.id.city);
        bar.addView(city);
        home.addContentView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return home;
    }

    /** † The old bottom-tab home (MainAty, now this screen) switched its pages in R.id.middle_content. */
    @Test
    public void oldBottomTabsShowTheirPages() throws Exception {
        Map<String, Object> ad = new HashMap<>();
        ad.put("advertisementName", "旧首页轮播");
        ad.put("advertisementImg", "ad-old-home.png");
        ad.put("advertisementUrl", "http://ads.example/old-home");
        ad.put("advertisementEnable", 1);
        // The ad goes straight into the server store; the generated id is the key the home page's
        // map uses.
        String adId = String.valueOf(Server.get().store.add("advertisement", ad).get("id"));
        // The id returned by login makes the system message belong to the logged-in user.
        add("message", "userID", login("旧首页用户"), "msgType", "system", "content", "旧首页系统消息", "createTime", "2026-12-02 09:00");
        MainActivity home = oldHost();
        // ContentManager is a single shared instance, so its four page fields are cleared before
        // init to force fresh fragments on this activity's fragment manager.
        ContentManager pages = ContentManager.getInstance();
        pages.setHomeFrg(null);
        pages.setMessageFrg(null);
        pages.setNourishFrg(null);
        pages.setMyFrg(null);
        pages.init(home.getSupportFragmentManager());

        pages.OnChangeUI(ContentManager.HOME);
        HomeFrg homeFrg = pages.getHomeFrg();
        // The carousel fills homeFrg.map, keyed by ad id, asynchronously.
        waitFor(() -> homeFrg.map.containsKey(adId));
        assertEquals("旧首页轮播", homeFrg.map.get(adId).title);
        homeFrg.getView().findViewById(R.id.weatherImg).performClick();
        Intent weather = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailWeatherAty.class.getName(), weather.getComponent().getClassName());
        assertEquals("深圳市", weather.getStringExtra("cityName"));

        pages.OnChangeUI(ContentManager.MESSAGE);
        idle(100);
        // Switching pages hides the previous fragment rather than removing it.
        assertTrue(homeFrg.isHidden());
        ViewPager messages = (ViewPager) pages.getMessageFrg().getView().findViewById(R.id.viewpager);
        assertEquals(3, messages.getAdapter().getCount());
        assertEquals("系统消息", messages.getAdapter().getPageTitle(2).toString());
        View tabs = pages.getMessageFrg().getView();
        layout(home);
        touch(tabs, find(tabs, "系统消息"));
        // Index 2 is the third tab, the one titled 系统消息.
        assertEquals(2, messages.getCurrentItem());
        waitFor(() -> find(tabs, "旧首页系统消息") != null);
        assertTrue(find(tabs, "旧首页系统消息").isShown());
        assertEquals(find(tabs, "我的提问").getTop(), find(tabs, "系统消息").getTop());     // the three tabs stand in one bar
        pages.OnChangeUI(ContentManager.NOURISH);
        idle(100);
        assertTrue(pages.getMessageFrg().isHidden());
        assertEquals(View.VISIBLE, pages.getNourishFrg().getView().findViewById(R.id.webView).getVisibility());
        pages.OnChangeUI(ContentManager.MY);
        idle(100);
        // The MY page's view is the menu widget itself, open once the page is shown.
        assertTrue(((MainMenuWidget) pages.getMyFrg().getView()).isOpen());
    }

    /**
     * Returns the first shown AlertDialog or null, skipping dialogs of other types.
     */
    private static AlertDialog alert() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) return (AlertDialog) d;
        return null;
    }

    /** † The older home page (HomeFrgOld): sign in once a day, then the server's refusal shows. */
    @Test
    public void olderHomePageSignsInOncePerDay() throws Exception {
        login("小郑");
        MainActivity home = oldHost();
        HomeFrgOld page = new HomeFrgOld();
        // commitNow attaches the fragment at once, so getView is ready on the next line.
        home.getSupportFragmentManager().beginTransaction().add(R.id.middle_content, page).commitNow();
        View sign = page.getView().findViewById(R.id.sign);
        sign.performClick();
        // The button stays disabled while the sign-in request is out and comes back only after the
        // result dialog is dismissed.
        assertFalse(sign.isEnabled());
        waitFor(() -> alert() != null);
        AlertDialog result = alert();
        assertEquals("获得5积分\n积分可以抵扣现金哦", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        assertTrue(((Account) Hawk.get(Config.Account)).accountscore > 0);
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The short idle lets the dismissal's callbacks run.
        idle(10);
        assertTrue(sign.isEnabled());
        // A second sign-in the same day is refused by the server: a toast, no dialog, and the
        // button stays enabled.
        sign.performClick();
        waitFor(() -> "今天已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());
        assertTrue(sign.isEnabled());
    }
}
