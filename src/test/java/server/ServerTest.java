/*
 * Starts the server once for the class and drives it over HTTP with the JDK URL connection,
 * reading each reply as a JSON object with an integer code. Every request carries code=0 plus the
 * given name/value pairs: as a query string for GET, or a form body otherwise. register goes
 * through the visitor account, the text message and registration, reading the sent code straight
 * from the server instance. The tests build on it for login, daily sign-in and a question being
 * answered and adopted, each with its own phone numbers because the server is shared.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/** The replacement server over HTTP: accounts, daily sign-in, a question answered and adopted. */
public class ServerTest {
    private static String api;

    @BeforeClass
    public static void start() {
        // The value Server.start returns is used as the URL prefix for every call.
        api = Server.start() + "web-user-api/";
    }

    private static JsonObject call(String method, String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder("code=0");
        // Pairs are read two at a time and only values are encoded, e.g. ("userPhone",
        // "13800000001") appends &userPhone=13800000001. An odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        boolean get = method.equals("GET");
        HttpURLConnection c = (HttpURLConnection) new URL(api + path + (get ? "?" + form : "")).openConnection();
        c.setRequestMethod(method);
        if (!get) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Every reply must declare a UTF-8 charset, which the Chinese titles and answers depend
        // on.
        assertTrue(c.getContentType().contains("charset=utf-8"));
        // getInputStream throws on an HTTP error status, so the 400 and 403 outcomes checked below
        // must arrive in the JSON code field of a successful response.
        InputStream in = c.getInputStream();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // The bytes are collected first and decoded as UTF-8 as a whole, so multi-byte characters
        // are never split.
        for (int b; (b = in.read()) >= 0; ) o.write(b);
        return new JsonParser().parse(o.toString("UTF-8")).getAsJsonObject();
    }

    private static int code(JsonObject o) { return o.get("code").getAsInt(); }

    /** Registers a fresh phone number with password hash pw; returns the user id. */
    private static String register(String phone, String pw) throws Exception {
        String visitor = call("POST", "user/visitorAccount").get("data").getAsString();
        assertEquals(200, code(call("GET", "user/getRegisterShortMessage", "userPhone", phone)));
        String sms = Server.get().smsCode(phone);
        assertNotNull(sms);
        // The sent code with an x in front must be refused with 400 before the real code is
        // accepted.
        assertEquals(400, code(call("POST", "user/userRegister", "userId", visitor, "userPhone", phone, "password", pw, "authCode", "x" + sms)));
        assertEquals(200, code(call("POST", "user/userRegister", "userId", visitor, "userPhone", phone, "password", pw, "authCode", sms)));
        return visitor;
    }

    @Test
    public void registerThenLogIn() throws Exception {
        String id = register("13800000001", "e14fcd72fc01736928c70c08a0328de5");
        // The leading and doubled slashes in this path must still reach the login handler.
        JsonObject in = call("GET", "/user//login", "userPhone", "13800000001", "password", "e14fcd72fc01736928c70c08a0328de5");
        assertEquals(200, code(in));
        assertEquals(id, in.getAsJsonObject("data").get("userId").getAsString());
        assertEquals(400, code(call("GET", "user/login", "userPhone", "13800000001", "password", "wrong")));
        assertEquals(200, code(call("POST", "Login", "mobile", "13800000001", "password", "123456")));   // the frame sends it as typed
        assertEquals(400, code(call("GET", "user/login", "userPhone", "13800000009", "password", "e14fcd72fc01736928c70c08a0328de5")));
    }

    @Test
    public void signInCountsOncePerDay() throws Exception {
        String id = register("13800000002", "pw");
        // The signature is built with the server's own Accounts.sha256 over the same userID and
        // key text, so both sides hash identical input.
        String sig = Accounts.sha256("userID=" + id + "|secretKey=YOUR_SECRET_KEY");
        long before = call("GET", "userInfo/getUserScore", "userID", id).get("data").getAsLong();
        assertEquals(403, code(call("POST", "signIn/userSignIn", "userID", id, "signature", "bad")));
        assertEquals(200, code(call("POST", "signIn/userSignIn", "userID", id, "signature", sig)));
        // A second sign-in on the same day must not succeed; its exact code is left open.
        assertTrue(code(call("POST", "signIn/userSignIn", "userID", id, "signature", sig)) != 200);
        JsonObject info = call("GET", "signIn/getUserSignInfo", "userID", id).getAsJsonObject("data");
        assertEquals(1, info.get("keepDays").getAsInt());
        // keepDays 1 pairs with SIGN_SCORES[0]: the single sign-in adds exactly that entry to the
        // score.
        assertEquals(before + Accounts.SIGN_SCORES[0], call("GET", "userInfo/getUserScore", "userID", id).get("data").getAsLong());
    }

    @Test
    public void questionPostedIsListedAnsweredAndAdopted() throws Exception {
        String asker = register("13800000003", "pw"), helper = register("13800000004", "pw");
        String qid = call("POST", "question/addQuestion_1_4_3", "userId", asker, "questionTitle", "刹车异响怎么办", "awardScore", "10").get("data").getAsString();
        JsonObject list = call("GET", "question/getMoreHotQuestion", "pageNum", "1", "numPerPage", "20").getAsJsonObject("data");
        assertEquals(qid, list.getAsJsonArray("pageData").get(0).getAsJsonObject().get("questionID").getAsString());
        assertEquals(200, code(call("POST", "userAnswer/carFriendAnswerQuestion", "answerUserID", helper, "questionID", qid, "answerContent", "检查刹车片")));
        long before = call("GET", "userInfo/getUserScore", "userID", helper).get("data").getAsLong();
        // Adoption is refused with 403 when the requesting userID is not the asker.
        assertEquals(403, code(call("POST", "question/adoptQuestionAndAssess", "userID", helper, "expertID", helper, "questionID", qid)));
        assertEquals(200, code(call("POST", "question/adoptQuestionAndAssess", "userID", asker, "expertID", helper, "questionID", qid, "levelID", "1")));
        // The helper gains exactly the awardScore of 10 that was set when the question was posted.
        assertEquals(before + 10, call("GET", "userInfo/getUserScore", "userID", helper).get("data").getAsLong());
        JsonObject d = call("GET", "question/getQuestionDetailById_1_4_3", "questionID", qid, "expertID", helper).getAsJsonObject("data");
        // The first entry of details is the helper's answer, which is now flagged isAdopt 1.
        assertEquals(1, d.getAsJsonObject("interlocutionList").getAsJsonArray("details").get(0).getAsJsonObject().get("isAdopt").getAsInt());
    }
}
