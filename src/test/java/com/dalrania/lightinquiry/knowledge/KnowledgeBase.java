package com.dalrania.lightinquiry.knowledge;

import com.dalrania.lightinquiry.AppTest;

import java.util.Map;

/** Knowledge home, audio, XJ video, search, history, downloads: a logged-in frame user, content on the server. */
public abstract class KnowledgeBase extends AppTest {

    /** A user on the server, logged in as the frame layer only keeps it (AppTest.frameLogin), unlike AppTest.login. */
    public static String login(String nick) {
        return frameLogin(nick, "13800000008");
    }

    /** A content item ("knowledge", "forum", "news", ...) kept on the server. */
    static Map<String, Object> content(String kind, String... kv) {
        return add(kind, (Object[]) kv);
    }
}
