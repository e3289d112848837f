package com.dalrania.lightinquiry.start;

import com.dalrania.lightinquiry.AppTest;

import java.util.List;
import java.util.Map;

import server.Server;

/** The start: the replacement server and a logged-in user. */
public abstract class StartBase extends AppTest {

    /** A user on the server, logged in for both layers. */
    public static String login(String nick) {
        String id = user(nick, "13800000001");
        userMsg("id", id, "username", nick, "integral", 0);
        carLogin(id, nick, 0);
        return id;
    }

    /** A record put first in the server's list of this kind (answers that show only the first entry of the list). */
    public static Map<String, Object> first(String kind, Object... kv) {
        Map<String, Object> r = add(kind, kv);
        List<Map<String, Object>> all = Server.get().store.all(kind);
        all.remove(r);
        all.add(0, r);
        return r;
    }
}
