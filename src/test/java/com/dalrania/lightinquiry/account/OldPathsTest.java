/*
 * Exercises the remaining account screens of the car app end to end against the test server. The
 * Register_Second tests fill each field in turn: nickname, a sex chosen in a popup, a city
 * returned as an activity result, a car posted on the BusProvider bus, and a head from the
 * designer list or from a cropped gallery photo. Only then do they submit and check the server's
 * user row. Each result is answered by handing the intent that startedBy takes from the screen
 * back through receiveResult, so the taps and answers must stay in the order shown. Other tests
 * cover SMS-code login, three WebView pages and choosing a designer head from the profile.
 */
package com.dalrania.lightinquiry.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.aty.car.BrandSelectAty;
import com.dalrania.lightinquiry.ui.aty.car.DesignHeadAty;
import com.dalrania.lightinquiry.ui.aty.my.BusinessAty;
import com.dalrania.lightinquiry.ui.aty.my.DetailAty;
import com.dalrania.lightinquiry.ui.aty.my.HelpAty;
import com.dalrania.lightinquiry.ui.aty.my.LoginCodeAty;
import com.dalrania.lightinquiry.ui.aty.my.RegistLotteryAty;
import com.dalrania.lightinquiry.ui.aty.my.Register_Second;
import com.dalrania.lightinquiry.ui.aty.my.ServiceAty;
import com.dalrania.lightinquiry.ui.event.RegisterCarSelectEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old screens of the part: Register_Second, LoginCodeAty, the help/service/business pages, designer heads. */
public class OldPathsTest extends AccountBase {

    /**
     * Returns the content view of the last PopupWindow Robolectric recorded for the application,
     * so it must be called right after the tap that opens the popup wanted.
     */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Depth-first search for the first WebView at or under v. It returns null when there is none,
     * and lets the test reach the WebView whether the id names the WebView itself or a group
     * holding it.
     */
    static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        // The instanceof check in the loop condition ends the loop at once for a plain view, so
        // the ViewGroup casts only run on groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void registersThroughTheOldSecondStep() throws Exception {
        String phone = "13911120001";
        // A visitor row is added and logged in as the car-app account, so registration starts from
        // a visitor, as it would in the app.
        carLogin(String.valueOf(add("user", "visitor", 1, "nick", "游客").get("id")), "游客", 0);
        // Calling the SMS endpoint directly makes the server issue a registration code for this
        // phone, standing in for the first registration step.
        new URL(Server.start() + "user/getRegisterShortMessage?userPhone=" + phone).openStream().close();
        // This prize row decides what RegistLotteryAty shows after registration; with winningType
        // 0 it is the coupon title asserted further down.
        add("registerPrize", "winningType", 0, "winningText", "注册送50元油卡券");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Register_Second.class)
                .putExtra("phonenumber", phone).putExtra("password", "abc123").putExtra("goRegister", false);
        Register_Second aty = Robolectric.buildActivity(Register_Second.class, intent).setup().get();

        type(aty, R.id.nickName, "新车友");
        // With only the nickname filled the complete button is still off; it is on only after the
        // sex, city, car and head steps below.
        assertFalse(aty.findViewById(R.id.completeClick).isEnabled());
        tap(aty, R.id.sexClick);
        // Choosing male here is what the server stores as sex "1".
        popup().findViewById(R.id.male).performClick();
        tap(aty, R.id.cityClick);
        // Hands the city picker's intent back as RESULT_OK with a city extra, the way the picker
        // would answer.
        shadowOf(aty).receiveResult(startedBy(aty), Activity.RESULT_OK, new Intent().putExtra("city", "杭州"));
        tap(aty, R.id.carSelectClick);
        assertEquals(BrandSelectAty.class.getName(), startedBy(aty).getComponent().getClassName());
        // The car choice arrives as a bus event, not an activity result; the third number, 3, is
        // what the server later keeps as carBrandID.
        BusProvider.getInstance().post(new RegisterCarSelectEvent(
                DefaultCarBean.createDefaultCarBean(0, 0, 3, 0, 0, 7, 0, "大众", "上汽大众", "", "朗逸", "", "")));
        tap(aty, R.id.civIcon);
        popup().findViewById(R.id.designer_product).performClick();
        // The designer-head result carries the picture's URL under DesignHeadUrl, which the server
        // later stores as the avatar.
        shadowOf(aty).receiveResult(startedBy(aty), Activity.RESULT_OK, new Intent().putExtra("DesignHeadUrl", "http://img.test/h1.png"));

        assertTrue(aty.findViewById(R.id.completeClick).isEnabled());
        tap(aty, R.id.completeClick);
        waitFor(aty::isFinishing);
        RegistLotteryAty lottery = next(RegistLotteryAty.class);
        assertEquals("你获得一张 50 元优惠券", ((TextView) lottery.findViewById(R.id.title_dialog)).getText().toString());
        assertFalse(lottery.findViewById(R.id.btn_call).isShown());   // a coupon shows 知道了, not the prize's buttons
        Map<String, Object> u = user(phone);
        assertEquals("新车友", u.get("nick"));
        assertEquals("1", u.get("sex"));
        assertEquals("3", u.get("carBrandID"));
        assertEquals("http://img.test/h1.png", u.get("avatar"));
    }

    @Test
    public void registersWithAHeadFromTheGallery() throws Exception {
        String phone = "13911120005";
        carLogin(String.valueOf(add("user", "visitor", 1, "nick", "游客").get("id")), "游客", 0);
        new URL(Server.start() + "user/getRegisterShortMessage?userPhone=" + phone).openStream().close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Register_Second.class)
                .putExtra("phonenumber", phone).putExtra("password", "abc123").putExtra("goRegister", false);
        Register_Second aty = Robolectric.buildActivity(Register_Second.class, intent).setup().get();
        type(aty, R.id.nickName, "相册车友");
        tap(aty, R.id.sexClick);
        popup().findViewById(R.id.female).performClick();
        tap(aty, R.id.cityClick);
        shadowOf(aty).receiveResult(startedBy(aty), Activity.RESULT_OK, new Intent().putExtra("city", "杭州"));
        tap(aty, R.id.carSelectClick);
        // Takes the car picker's intent off the started list, so the next startedBy calls return
        // the gallery and crop intents.
        startedBy(aty);
        BusProvider.getInstance().post(new RegisterCarSelectEvent(
                DefaultCarBean.createDefaultCarBean(0, 0, 3, 0, 0, 7, 0, "大众", "上汽大众", "", "朗逸", "", "")));

        // a photo from the gallery, cropped: the crop writes its picture where it is asked to
        tap(aty, R.id.civIcon);
        popup().findViewById(R.id.select).performClick();
        // A 40x40 bitmap saved as JPEG at quality 90 gives the test a small picture file to use as
        // the picked photo.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        File picked = new File(aty.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> selected = new ArrayList<>();
        selected.add(picked.getAbsolutePath());
        // The gallery answers with the chosen paths in a select_result string list, here a single
        // path.
        shadowOf(aty).receiveResult(startedBy(aty), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", selected));
        // After the gallery result the screen starts a crop; its output extra is the Uri where the
        // cropped picture is expected.
        Intent crop = startedBy(aty);
        // Writing the bitmap to that Uri's path does what the crop app would do, so the screen
        // finds a file when the crop result comes back.
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra("output")).getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent can be empty because the picture is already at the requested output
        // path.
        shadowOf(aty).receiveResult(crop, Activity.RESULT_OK, new Intent());

        tap(aty, R.id.completeClick);
        waitFor(aty::isFinishing);
        assertTrue(aty.isFinishing());
        assertEquals("相册车友", user(phone).get("nick"));
    }

    @Test
    public void logsInWithTheOldSmsCodeScreen() throws Exception {
        String phone = "13911120002";
        // A registered, non-visitor user with easemob credentials, which the code login returns as
        // the account.
        Map<String, Object> u = add("user", "phone", phone, "nick", "老车友", "visitor", 0, "easemobId", "em2", "easemobPwd", "pw2");
        // Deleting the stored Account makes the login screen start with no local account.
        Hawk.delete(Config.Account);
        LoginCodeAty aty = Robolectric.buildActivity(LoginCodeAty.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginCodeAty.class)).setup().get();
        type(aty, R.id.phoneNumber, phone);
        tap(aty, R.id.getCode);
        // The toast is matched by prefix, and String.valueOf turns a missing toast into "null" so
        // the wait does not throw.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码发送"));
        Button getCode = aty.findViewById(R.id.getCode);
        assertTrue(getCode.getText().toString().matches("\\d+ 秒"));   // the server sent the code: the countdown runs
        assertFalse(getCode.isEnabled());
        type(aty, R.id.codeNumber, sms(phone));
        tap(aty, R.id.button);
        waitFor(aty::isFinishing);
        // A successful code login must store a logged-in Account whose id and nickname come from
        // the server's row.
        Account account = Hawk.get(Config.Account);
        assertTrue(account.loginState);
        assertEquals(String.valueOf(u.get("id")), account.accountId);
        assertEquals("老车友", account.accountNickName);
    }

    @Test
    public void showsHelpServiceAndBusinessPages() throws Exception {
        // the help text the server keeps, on the page it serves
        HelpAty help = Robolectric.buildActivity(HelpAty.class).setup().get();
        // The id may name a wrapper rather than the WebView, so web() searches inside it.
        WebView page = web(help.findViewById(R.id.webView));
        // The help page loads its URL only after its own request finishes, so the test polls until
        // a URL was loaded.
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The \A delimiter makes Scanner return the whole stream as one token, which reads the
        // full HTML page.
        String html = new java.util.Scanner(new URL(shadowOf(page).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        // The page must contain the title of the help row the server keeps.
        assertTrue(html.contains(String.valueOf(Server.get().store.one("help").get("title"))));
        ServiceAty service = Robolectric.buildActivity(ServiceAty.class).setup().get();
        assertEquals("http://dev.carservice.example/customerService", shadowOf((WebView) service.findViewById(R.id.mWebview)).getLastLoadedUrl());
        BusinessAty business = Robolectric.buildActivity(BusinessAty.class).setup().get();
        assertEquals("http://dev.example/cooperation", shadowOf((WebView) business.findViewById(R.id.mWebview)).getLastLoadedUrl());
    }

    @Test
    public void picksADesignerHead() throws Exception {
        Map<String, Object> user = serverUser("13911120004", "x");
        loggedIn(user);
        // Both login stores are filled, the car-app Account and the frame user, because the
        // profile screen and the head update read from them.
        frameLoggedIn(user, null);
        String head = Server.get().base + "files/head/1.png";      // the first of the heads the server keeps
        // The controller is kept so the profile can be paused and resumed after the head is
        // chosen.
        ActivityController<DetailAty> detail = Robolectric.buildActivity(DetailAty.class).setup();
        DetailAty aty = detail.get();
        tap(aty, R.id.headLayout);
        popup().findViewById(R.id.designer_product).performClick();
        Intent asked = startedBy(aty);
        DesignHeadAty design = Robolectric.buildActivity(DesignHeadAty.class, asked).setup().get();
        // The designer heads arrive from the server, so the test waits for the section title
        // before using the grid.
        waitFor(() -> find(design, "设计师头像") != null);
        ViewGroup grid = ((View) find(design, "设计师头像").getParent()).findViewById(R.id.rv);
        // A layout pass is needed before the grid has child views to click.
        layout(design);
        grid.getChildAt(0).performClick();
        ((View) find(design, "保存").getParent()).performClick();
        assertTrue(design.isFinishing());

        // The design screen's result intent is handed back to the profile as its answer to the
        // intent it started.
        shadowOf(aty).receiveResult(asked, Activity.RESULT_OK, shadowOf(design).getResultIntent());
        detail.pause().resume();
        // The avatar update is sent in the background, so the test polls until both the server map
        // and the stored Account carry the head URL.
        waitFor(() -> head.equals(user.get("avatar")) && head.equals(((Account) Hawk.get(Config.Account)).accountHeadUrl));
        assertEquals(head, user.get("avatar"));
        assertEquals(head, ((Account) Hawk.get(Config.Account)).accountHeadUrl);
    }
}
