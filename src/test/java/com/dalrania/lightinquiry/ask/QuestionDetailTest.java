/*
 * Looks up an article already in the test server's store by its title, starts QuestionDetail
 * through its startAty with a MaintenanceSearchGuide carrying that article's knowledgeID, and
 * waits for the toolbar to show the title. It then reads the url last loaded into the WebView held
 * inside the mWebview widget and fetches that url to confirm the served page contains the
 * article's content.
 */
package com.dalrania.lightinquiry.ask;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.MaintenanceSearchGuide;
import com.dalrania.lightinquiry.ui.aty.advisory.QuestionDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A common-problem detail: the screen loads the article by id and shows its title and its page. */
public class QuestionDetailTest extends AskBase {

    @Test
    public void showsTheArticleTitle() throws Exception {
        // Nothing is seeded here; the article with this title must already be in the store.
        Map<String, Object> article = Server.get().store.one("article", "knowledgeTitle", "机油多久更换一次");
        Activity host = Robolectric.setupActivity(Activity.class);
        QuestionDetail.startAty(host, new MaintenanceSearchGuide(null, "机油", "2024", String.valueOf(article.get("knowledgeID"))));
        // The screen is built from the intent startAty queued on the host.
        QuestionDetail aty = Robolectric.buildActivity(QuestionDetail.class, shadowOf(host).getNextStartedActivity()).setup().get();

        Toolbar toolbar = (Toolbar) aty.findViewById(R.id.toolbar);
        waitFor(() -> "机油多久更换一次".equals(String.valueOf(toolbar.getTitle())));
        assertEquals("机油多久更换一次", String.valueOf(toolbar.getTitle()));
        // the page it loads is the article's, served by the server
        String url = shadowOf((WebView) ReflectionHelpers.getField(aty.findViewById(R.id.mWebview), "mWebView")).getLastLoadedUrl();
        // The \A delimiter makes Scanner return the whole stream as one token, so the entire page
        // body is read from the test server and searched for the content.
        assertTrue(new java.util.Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains(String.valueOf(article.get("knowledgeContent"))));
    }
}
