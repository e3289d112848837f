/*
 * Opens a special's web page with its bottom comment bar. The test fires the WebView client and JS
 * bridge calls by hand, since Robolectric loads no page. After the bridge names special 7, the
 * test writes and sends a comment, then likes the special, checking the counts, the toast and the
 * store each time. Last, it reads the comments back through the bridge, both on the special's host
 * and after a page elsewhere starts.
 */
package com.dalrania.lightinquiry.tools;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.aty.home.SpoilWebviewAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A special page with its comment bar: the page names its special through the JS bridge, then a comment and a like. */
public class SpecialPageTest extends ToolsBase {

    @Test
    public void commentAndLikeASpecial() throws Exception {
        String uid = login("评论用户");
        add("special", "specialID", "7", "specialName", "冬季养车", "subheading", "防冻液", "sharedLink", "http://share/7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpoilWebviewAty.class)
                .putExtra("url", Config.H5HOST + "special/7.html").putExtra("title", "冬季养车").putExtra("showBottom", true);
        SpoilWebviewAty aty = Robolectric.buildActivity(SpoilWebviewAty.class, intent).setup().get();

        WebView web = aty.findViewById(R.id.mWebview);
        // Robolectric's WebView loads nothing, so the client's onPageFinished is called by hand.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());   // the page loaded: the comment bar shows
        Object js = shadowOf(web).getJavascriptInterface("demo");
        // Reflection calls the method on the bridge object as it was registered. setAccessible
        // lets the call through even if that class is not public.
        java.lang.reflect.Method named = js.getClass().getMethod("retrunSpecialID", String.class);
        named.setAccessible(true);
        // Passing "7" names the special seeded above, after which the comment count is fetched.
        named.invoke(js, "7");
        TextView comments = aty.findViewById(R.id.tv_discuss_num);
        waitFor(() -> comments.getText().toString().equals("0"));

        // touch taps at the on-screen position of the view showing 写评论, through the decor view.
        touch(aty.getWindow().getDecorView(), find(aty, "写评论"));
        assertFalse(aty.findViewById(R.id.btn_show_comment_detail).isShown());   // the comment box replaced the bar
        ((EditText) aty.findViewById(R.id.et_comment)).setText("防冻液要选对型号");
        touch(aty.getWindow().getDecorView(), find(aty, "发送"));
        waitFor(() -> comments.getText().toString().equals("1"));
        // The toast uses a custom view, so its text is read from that TextView rather than through
        // getTextOfLatestToast.
        assertEquals("感谢你的评论+5积分", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("防冻液要选对型号", Server.get().store.one("specialComment", "specialID", "7").get("commentContent"));

        touch(aty.getWindow().getDecorView(), find(aty, "赞"));
        TextView likes = aty.findViewById(R.id.tv_zan_num);
        waitFor(() -> likes.getText().toString().equals("1"));
        // Exactly one applaud record exists for the user after a single tap.
        assertEquals(1, Server.get().store.where("specialApplaud", "userID", uid).size());

        java.lang.reflect.Method comment = js.getClass().getMethod("obtainCommentData");
        comment.setAccessible(true);
        assertTrue(((String) comment.invoke(js)).contains("防冻液要选对型号"));   // the special's page reads the comment just sent
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://elsewhere.example/page.html", null);   // a link led off the special's host
        // Once a page outside the special's host has started, the bridge returns null instead of
        // the comments.
        assertNull(comment.invoke(js));
    }
}
