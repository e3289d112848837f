/*
 * Robolectric tests that feed XinGeReceiver click results built from hand-written JSON and check
 * which screen the started intent names. A type 8 payload is expected to open
 * SystemMessageDetailAty when an account is stored and MainActivity when none is. A type 1 payload
 * is expected to open LoginNormalAty before login and FreeAskDetailAty after it. Action type 2, or
 * empty content, must start nothing. The detail tests build the started intent into a real
 * activity and wait for its server-backed text, using the MessagesBase helpers for the account,
 * the stored rows and the captured intents.
 */
package com.dalrania.lightinquiry.messages;

import android.content.Intent;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.global.XinGeReceiver;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.aty.message.SystemMessageDetailAty;
import com.orhanobut.hawk.Hawk;
import com.tencent.android.tpush.XGPushClickedResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tapping an XG push notification, and the system message it opens. */
public class PushTest extends MessagesBase {

    /**
     * Simulates a tap with action type 0, which the tests below show is handled, unlike 2.
     * customContent goes through exactly as written, so a misspelled key reaches the receiver
     * unchanged.
     */
    private static void tap(String customContent) {
        new XinGeReceiver().onNotifactionClickedResult(RuntimeEnvironment.getApplication(),
                new XGPushClickedResult(0, customContent));
    }

    @Test
    public void systemMessagePushOpensTheMessageAndBackGoesHome() throws InterruptedException {
        String uid = login("推送用户");
        Map<String, Object> m = add("message", "userID", uid, "msgType", "system",
                "msgContent", "您的车辆认证已通过", "readStatus", 0);
        // The id is spliced in unquoted, so it arrives as a JSON number: with id 7 the payload
        // reads {"type":8,"messageID":7}.
        tap("{\"type\":8,\"messageID\":" + m.get("id") + "}");

        Intent intent = started();
        assertEquals(SystemMessageDetailAty.class.getName(), intent.getComponent().getClassName());
        SystemMessageDetailAty aty = Robolectric.buildActivity(SystemMessageDetailAty.class, intent).setup().get();
        // The content arrives after setup, so the test polls until the TextView matches; asserting
        // at once could see the empty layout.
        waitFor(() -> "您的车辆认证已通过".contentEquals(((TextView) aty.findViewById(R.id.appendContent)).getText()));
        assertEquals("您的车辆认证已通过", ((TextView) aty.findViewById(R.id.appendContent)).getText().toString());
        // createTime is epoch milliseconds from the stored row, expected in yyyy-MM-dd HH:mm:ss in
        // the default time zone; in UTC, 0 ms gives 1970-01-01 00:00:00.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((Long) m.get("createTime"))), ((TextView) aty.findViewById(R.id.time)).getText().toString());
        // The map returned by add is read again here, so opening the detail is expected to have
        // moved readStatus from the seeded 0 to 1.
        assertEquals(1, m.get("readStatus"));

        MainActivity.isCreated = false; // no home screen open (another test's may be left over)
        // back ends in finish() on a device; Robolectric's back marks the screen finished without calling it
        aty.finish();
        assertTrue(aty.isFinishing());
        // With no home marked as created, finishing the detail is expected to start MainActivity,
        // read from the intents this activity started.
        assertEquals(MainActivity.class.getName(), startedBy(aty).getComponent().getClassName());
    }

    @Test
    public void systemMessagePushWithoutAccountOpensHome() {
        // Without a stored account, the same type 8 payload must fall back to the home screen
        // instead of the detail.
        Hawk.delete(Config.Account);
        tap("{\"type\":8,\"messageID\":3}");
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void questionPushOpensTheQuestionOnlyAfterLogin() {
        Hawk.delete(Config.Account);
        tap("{\"type\":1,\"questionID\":5,\"caption\":\"问题\"}");
        assertEquals("com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty", started().getComponent().getClassName());

        // The same payload is tapped again after login, so the different target comes only from
        // the stored account.
        login("推送用户");
        tap("{\"type\":1,\"questionID\":5,\"caption\":\"问题\"}");
        assertEquals(FreeAskDetailAty.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void otherActionTypesAndEmptyContentAreIgnored() {
        login("推送用户");
        // A valid payload under action type 2, then action 0 with empty content; the single null
        // check afterwards expects no started intent from either tap.
        new XinGeReceiver().onNotifactionClickedResult(RuntimeEnvironment.getApplication(),
                new XGPushClickedResult(2, "{\"type\":8,\"messageID\":3}"));
        tap("");
        assertEquals(null, started());
    }

    @Test
    public void detailWithoutIdShowsRequestError() {
        // An Intent with no extras stands for a detail opened without a message id; the screen
        // must report it with a toast instead of loading.
        Robolectric.buildActivity(SystemMessageDetailAty.class, new Intent()).setup();
        assertEquals("请求错误", ShadowToast.getTextOfLatestToast());
    }
}
