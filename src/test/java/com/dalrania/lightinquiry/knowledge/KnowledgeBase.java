package com.dalrania.lightinquiry.knowledge;

import com.dalrania.lightinquiry.AppTest;

import org.junit.After;
import org.junit.Before;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import server.Server;

/** Knowledge home, audio, XJ video, search, history, downloads: a logged-in frame user, content on the server. */
public abstract class KnowledgeBase extends AppTest {

    /** The ids of the news kept on the server when the test started. */
    private Set<Object> newsBefore;

    @Before
    public void noteTheNews() {
        newsBefore = Server.get().store.all("news").stream().map(n -> n.get("id")).collect(Collectors.toSet());
    }

    /** Drops the news the test added: the sibling shell lists the quick news oldest first, and its tests look for theirs on the first page. */
    @After
    public void dropTheTestsNews() {
        Server.get().store.remove("news", n -> !newsBefore.contains(n.get("id")));
    }

    /** A user on the server, logged in as the frame layer only keeps it (AppTest.frameLogin), unlike AppTest.login. */
    public static String login(String nick) {
        return frameLogin(nick, "13800000008");
    }

    /** A content item ("knowledge", "forum", "news", ...) kept on the server. */
    static Map<String, Object> content(String kind, String... kv) {
        return add(kind, (Object[]) kv);
    }
}
