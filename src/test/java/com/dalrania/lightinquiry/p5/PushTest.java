package com.dalrania.lightinquiry.p5;

import android.content.Intent;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.global.XinGeReceiver;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.message.SystemMessageDetailAty;
import com.tencent.android.tpush.XGPushClickedResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tapping an XG push notification, and the system message it opens. */
public class PushTest extends P5Base {

    private static void tap(String customContent) {
        new XinGeReceiver().onNotifactionClickedResult(RuntimeEnvironment.getApplication(),
                new XGPushClickedResult(0, customContent));
    }

    @Test
    public void systemMessagePushOpensTheMessageAndBackGoesHome() throws InterruptedException {
        String uid = login("推送用户");
        Map<String, Object> m = add("message", "userID", uid, "msgType", "system",
                "msgContent", "您的车辆认证已通过", "createTime", "2026-12-01 10:00", "readStatus", 0);
        tap("{\"type\":8,\"messageID\":" + m.get("id") + "}");

        Intent intent = started();
        assertEquals(SystemMessageDetailAty.class.getName(), intent.getComponent().getClassName());
        SystemMessageDetailAty aty = Robolectric.buildActivity(SystemMessageDetailAty.class, intent).setup().get();
        waitFor(() -> "您的车辆认证已通过".contentEquals(((TextView) aty.findViewById(R.id.appendContent)).getText()));
        assertEquals("您的车辆认证已通过", ((TextView) aty.findViewById(R.id.appendContent)).getText().toString());
        assertEquals("2026-12-01 10:00", ((TextView) aty.findViewById(R.id.time)).getText().toString());
        assertEquals(1, m.get("readStatus"));

        aty.onBackPressed();
        assertTrue(aty.isFinishing());
        assertEquals(MainActivity.class.getName(), startedBy(aty).getComponent().getClassName());
    }

    @Test
    public void systemMessagePushWithoutAccountOpensHome() {
        tap("{\"type\":8,\"messageID\":3}");
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void otherActionTypesAndEmptyContentAreIgnored() {
        login("推送用户");
        new XinGeReceiver().onNotifactionClickedResult(RuntimeEnvironment.getApplication(),
                new XGPushClickedResult(2, "{\"type\":8,\"messageID\":3}"));
        tap("");
        assertEquals(null, started());
    }

    @Test
    public void detailWithoutIdShowsRequestError() {
        Robolectric.buildActivity(SystemMessageDetailAty.class, new Intent()).setup();
        assertEquals("请求错误", ShadowToast.getTextOfLatestToast());
    }
}
