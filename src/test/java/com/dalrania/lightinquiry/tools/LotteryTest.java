/*
 * Covers the lottery page and the prize list. The draw test calls the WebView chrome client's
 * onJsAlert directly with a pipe-separated message, follows the result dialog's button into a
 * sign-in, and checks the stored sign-in and score against the sign-in dialog. The prize test
 * seeds one flow row and opens its claim dialog by touch. With the call permission granted, it
 * checks that the guide's call button starts an ACTION_CALL intent.
 */
package com.dalrania.lightinquiry.tools;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.home.LotteryAty;
import com.dalrania.lightinquiry.ui.aty.home.MyLotteryAty;
import com.dalrania.lightinquiry.ui.utils.LotteryGuideDialog;
import com.dalrania.lightinquiry.ui.utils.SignInDialog;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lottery: the page's draw result (a JS alert) opens the result dialog, "sign to draw again" signs in; my prizes and how to claim them. */
public class LotteryTest extends ToolsBase {

    /** The JsResult the WebView hands to onJsAlert (its receiver is a hidden interface). */
    static JsResult jsResult() throws Exception {
        // JsResult's constructor takes this nested interface, so the interface is loaded by name.
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        // The proxy answers every call with null, so confirming or cancelling this result does
        // nothing.
        Object r = Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[]{receiver}, (p, m, a) -> null);
        Constructor<JsResult> c = JsResult.class.getDeclaredConstructor(receiver);
        c.setAccessible(true);
        // setAccessible is needed because this constructor is not public.
        return c.newInstance(r);
    }

    @Test
    public void drawThenSignInForAnotherDraw() throws Exception {
        String uid = login("抽奖用户");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryAty.class).putExtra("needSign", true);
        LotteryAty aty = Robolectric.buildActivity(LotteryAty.class, intent).setup().get();
        WebView web = aty.findViewById(R.id.mWebview);
        // The message has four fields split on '|'. The third field becomes the dialog content and
        // the fourth becomes the next button's text, as asserted below.
        shadowOf(web).getWebChromeClient().onJsAlert(web, web.getUrl(), "车乎|http://img/p.png|很遗憾没有抽中|签到再抽一次", jsResult());

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("很遗憾没有抽中", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
        Button next = result.findViewById(R.id.btn_next);
        assertEquals("签到再抽一次", next.getText().toString());
        next.performClick();
        // Signing in finishes asynchronously; the sign-in dialog replacing the result dialog marks
        // its end.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        // Exactly one signin row, so the tap signed in once.
        assertEquals(1, Server.get().store.where("signin", "userID", uid).size());
        String got = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
        // The sign-in dialog shows the score the server stored for the sign-in.
        assertEquals(String.valueOf(Server.get().store.one("score", "userID", uid, "scoreFlowSource", "签到").get("score")), got);

        // The mSign view starts MyLotteryAty.
        aty.findViewById(R.id.mSign).performClick();
        assertEquals(MyLotteryAty.class.getName(), startedBy(aty).getComponent().getClassName());
    }

    @Test
    public void myPrizesAndHowToClaim() throws InterruptedException {
        String uid = login("中奖用户");
        // Only the prize name is asserted; the other fields just fill the row.
        add("flow", "userID", uid, "peName", "洗车券", "peDesc", "WASH-2026", "peType", 1, "validEndTime", "2026-12-31");
        MyLotteryAty aty = Robolectric.buildActivity(MyLotteryAty.class).setup().get();
        RecyclerView rv = ((SuperRecyclerView) aty.findViewById(R.id.recycleView)).getRecyclerView();
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("洗车券", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        touch(aty.getWindow().getDecorView(), find(aty, "洗车券"));   // a prize row tells how to claim it
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);

        // CALL_PHONE is granted before the guide opens so the call button's intent can be checked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        touch(aty.getWindow().getDecorView(), find(aty, "奖品领取方式"));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof LotteryGuideDialog);
        guide.findViewById(R.id.btn_call).performClick();
        Intent call = startedBy(aty);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call targets a tel: URI with the guide's fixed number.
        assertEquals("tel:4000000000", call.getDataString());
    }
}
