/*
 * Opens WebViewNewActivity either directly, with the id and type extras that open builds, or by
 * tapping a row on the home's information tab. Each test then checks collecting, commenting or the
 * comment count against records in the test server's store. Signed-in tests call logIn first and
 * compare the uid it returns with the stored record. Guest tests expect the action to request
 * LoginActivity instead. The comment box is read through popup, which takes the newest window, so
 * it must be read right after the click that opens it.
 */
package com.dalrania.lightinquiry.media;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.MainActivity;
import com.dalrania.lightinquiry.ui.activity.GetCommentActivity;
import com.dalrania.lightinquiry.ui.activity.LoginActivity;
import com.dalrania.lightinquiry.ui.activity.WebViewNewActivity;
import com.dalrania.lightinquiry.ui.presenter.WebViewNewPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Read an evaluation, collect it, comment on it and see the comment in the comment list; an article from the news tab shows its collection and comments; a guest is sent to log in. */
public class ReadArticleTest extends MediaBase {

    /**
     * The intent is built directly, so no list row tap is needed. Type 3 matches the presenter
     * that collectAndComment creates.
     */
    static WebViewNewActivity open(int id) {
        // as EvaluationAdapter opens an evaluation: id and type 3
        return Robolectric.buildActivity(WebViewNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewNewActivity.class)
                .putExtra("id", id).putExtra("type", 3)).setup().get();
    }

    @Test
    public void collectAndComment() throws Exception {
        String uid = logIn("小吴");
        int id = add("evaluation", "title", "途观L测评", "img_url", "a.png");
        WebViewNewActivity a = open(id);
        a.findViewById(R.id.iv_collected).performClick();
        // Collecting goes through the server, so the selected state is awaited rather than
        // asserted at once.
        waitFor(() -> a.findViewById(R.id.iv_collected).isSelected());
        assertTrue(a.findViewById(R.id.iv_collected).isSelected());
        // The follow record stores the article id as a string, hence String.valueOf.
        assertNotNull(srv.store.one("follow", "user_id", uid, "id", String.valueOf(id)));

        assertEquals(a.findViewById(R.id.ly_edit_comment), AppTest.find(a.getWindow().getDecorView(), "写评论").getParent());
        a.findViewById(R.id.ly_edit_comment).performClick();
        // popup returns the window added last, which is the comment box the click just opened.
        View pop = popup();
        ((EditText) pop.findViewById(R.id.et_comment)).setText("空间很大" + id);
        pop.findViewById(R.id.tv_release).performClick();
        // Comment records are keyed by target, which holds the article id as a string.
        waitFor(() -> srv.store.one("comment", "target", String.valueOf(id)) != null);
        assertEquals("空间很大" + id, srv.store.one("comment", "target", String.valueOf(id)).get("content"));
        // A second presenter for the same article sends the comment directly, bypassing the popup,
        // and the failure toast is what gets checked.
        new WebViewNewPresenter(a, 3, id, "0").setAddComment("");   // the server turns an empty comment down
        waitFor(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布失败", ShadowToast.getTextOfLatestToast());

        // The message icon opens the comment list, which must include the comment just posted.
        a.findViewById(R.id.iv_msg).performClick();
        assertTrue(shows(next(GetCommentActivity.class), "空间很大" + id));
    }

    @Test
    public void anArticleFromTheNewsTabShowsItsCollectionAndComments() throws Exception {
        String uid = logIn("小冯");
        String title = "新车资讯" + System.nanoTime() % 100000;
        int id = add("information", "title", title, "source", "轻问", "all_img", Arrays.asList("a.png"));
        // The follow's id is set to the article's id, the same key that collectAndComment finds on
        // a stored follow.
        AppTest.add("follow", "user_id", uid, "type", "information").put("id", id);
        AppTest.add("comment", "target", String.valueOf(id), "content", "写得好");
        MainActivity m = BelleAndBrandTest.tab(1);
        assertTrue(shows(m, title));
        AppTest.listRow(view(m.getWindow().getDecorView(), title)).performClick();
        WebViewNewActivity a = next(WebViewNewActivity.class);
        TextView num = a.findViewById(R.id.tv_comment_num);
        // The count arrives from the server after the screen opens, so it is polled. One comment
        // was seeded.
        waitFor(() -> "1".contentEquals(num.getText()));
        assertEquals("1", num.getText().toString());
        // The seeded follow should make the collect icon selected when the article opens.
        assertTrue(a.findViewById(R.id.iv_collected).isSelected());
    }

    @Test
    public void guestIsAskedToLogIn() throws Exception {
        WebViewNewActivity a = open(add("evaluation", "title", "途岳测评", "img_url", "a.png"));
        a.findViewById(R.id.iv_collected).performClick();
        // No assertion follows: next(LoginActivity.class) is the check that the tap asked for the
        // login screen.
        next(LoginActivity.class);
    }

    @Test
    public void aGuestWhoLogsInCommentsAsThatUser() throws Exception {
        int id = add("evaluation", "title", "逍客测评", "img_url", "a.png");
        WebViewNewActivity a = open(id);
        a.findViewById(R.id.ly_edit_comment).performClick();
        next(LoginActivity.class);
        // Logging in on the same open activity, then tapping again, checks that the comment uses
        // the user signed in now.
        String uid = logIn("小钱");
        a.findViewById(R.id.ly_edit_comment).performClick();
        View pop = popup();
        ((EditText) pop.findViewById(R.id.et_comment)).setText("油耗低" + id);
        pop.findViewById(R.id.tv_release).performClick();
        waitFor(() -> srv.store.one("comment", "target", String.valueOf(id)) != null);
        // The stored comment's uid must be the one logIn returned.
        assertEquals(uid, srv.store.one("comment", "target", String.valueOf(id)).get("uid"));
    }

    @Test
    public void anArticleWithoutPicturesIsListedAndOpens() throws Exception {
        String uid = logIn("小陈");
        String title = "无图资讯" + System.nanoTime() % 100000;
        // The empty all_img list is the case under test: the row must still be listed and open.
        int id = add("information", "title", title, "source", "轻问", "all_img", Arrays.asList());
        AppTest.add("follow", "user_id", uid, "type", "information").put("id", id);
        MainActivity m = BelleAndBrandTest.tab(1);
        assertTrue(shows(m, title));
        AppTest.listRow(view(m.getWindow().getDecorView(), title)).performClick();
        WebViewNewActivity a = next(WebViewNewActivity.class);
        // The selected state follows the server's answer, so it is awaited.
        waitFor(() -> a.findViewById(R.id.iv_collected).isSelected());
        assertTrue(a.findViewById(R.id.iv_collected).isSelected());
        srv.store.remove("information", r -> title.equals(r.get("title")));   // leaves the other tests' first page as it was
    }
}
