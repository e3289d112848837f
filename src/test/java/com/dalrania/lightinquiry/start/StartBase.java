package com.dalrania.lightinquiry.start;

import com.dalrania.lightinquiry.AppTest;

/** The start (part P1): the replacement server and a logged-in user. */
public abstract class StartBase extends AppTest {

    /** A user on the server, logged in for both layers. */
    public static String login(String nick) {
        String id = user(nick, "13800000001");
        userMsg("id", id, "username", nick, "integral", 0);
        carLogin(id, nick, 0);
        return id;
    }
}
