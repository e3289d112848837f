/*
 * Walks the frame settings screen by pressing rows at their labels. The about page must show the
 * text from the server's config record and opens its feature page and its back row. Feedback is
 * refused when empty and stored once sent. Logout clears the frame login from Hawk.
 */
package com.dalrania.lightinquiry.account;

import android.app.Activity;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.AboutChehuAty;
import com.dalrania.lightinquiry.frame.ui.activity.FunctionIntroductionAty;
import com.dalrania.lightinquiry.frame.ui.activity.SettingAty;
import com.dalrania.lightinquiry.frame.ui.activity.SuggestAty;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Frame settings: about (and its feature pages), feedback, log out, each tapped on its row's label. */
public class FrameSettingAtyTest extends AccountBase {

    /** A finger on the row that shows this label. */
    private static void press(Activity a, String label) {
        // The touch goes through the decor view at the label's place, so whichever view on that
        // row handles presses receives it, even if the label itself has no listener.
        touch(a.getWindow().getDecorView(), find(a, label));
    }

    @Test
    public void aboutFeedbackAndLogout() throws Exception {
        // Only the login flag is set, because the logout step needs it true in order to show it
        // turning false.
        Hawk.put("isLogin", true);
        SettingAty aty = Robolectric.buildActivity(SettingAty.class).setup().get();

        press(aty, "关于车乎");
        AboutChehuAty about = next(AboutChehuAty.class);
        Object content = Server.get().store.one("config").get("content");      // the about text the server keeps
        // The about text arrives by request, so the test waits until the label holds the content
        // of the server's config record.
        waitFor(() -> content.equals(((TextView) about.findViewById(R.id.introduce_text1)).getText().toString()));
        assertEquals(content, ((TextView) about.findViewById(R.id.introduce_text1)).getText().toString());
        press(about, "功能介绍");
        next(FunctionIntroductionAty.class);
        // The back row finishes the about page, so the later presses act on the settings screen.
        press(about, "返回");
        assertTrue(about.isFinishing());

        press(aty, "意见反馈");
        SuggestAty suggest = next(SuggestAty.class);
        tap(suggest, R.id.btn_suggest);
        // An empty submission is refused and the screen stays open for the content typed next.
        waitForToast("内容为空");
        type(suggest, R.id.suggest_content, "希望增加夜间模式");
        tap(suggest, R.id.btn_suggest);
        waitFor(suggest::isFinishing);
        assertNotNull(Server.get().store.one("feedback", "content", "希望增加夜间模式"));

        press(aty, "退出登录");
        waitForToast("退出成功");
        // Logout sets isLogin to false and removes user_msg. The default true makes a missing key
        // fail the check.
        assertFalse(Hawk.get("isLogin", true));
        assertNull(Hawk.get("user_msg"));
    }
}
