/*
 * Robolectric tests that point each request layer's base URL at a JDK HttpServer on a free
 * loopback port, then send one request per layer and check both ends. On the server side they
 * check the method, path, form body and User-Agent it recorded; on the caller side, the bean or
 * error handed to the callback. The handler stores what it saw in volatile fields and answers with
 * the current reply and status, which a test may change before sending. done records the
 * callback's arguments and its thread, and await pumps the paused main looper until done has run.
 */
package com.dalrania.lightinquiry.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.ClearTokenRequest;
import com.dalrania.lightinquiry.net.request.QueryCarsRequest;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.bean.normalBean.SeriesSelectResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Scanner;

/** Each request stack against a local HTTP server: what arrives, and what reaches the caller on the main thread. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = App.class)
public class NetStacksTest {
    private HttpServer server;
    /**
     * Written by the server's handler thread and read by the test thread, hence volatile. reply
     * and status default to a 200 JSON answer, so a test sets them only to vary it.
     */
    private volatile String method, uri, body, agent, reply = "{\"code\":200,\"message\":\"好\"}";
    private volatile int status = 200;
    /**
     * Stays null until a callback fires, which is exactly what await polls for.
     */
    private Object[] result;
    private boolean onMain;

    @Before
    public void start() throws Exception {
        // Port 0 lets the OS choose a free port, read back below to build the base URLs; a backlog
        // of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            method = ex.getRequestMethod();
            uri = ex.getRequestURI().toString();
            agent = ex.getRequestHeaders().getFirst("User-Agent");
            InputStream in = ex.getRequestBody();
            // The \A delimiter makes next() return the whole stream as one token; an empty body
            // has no token, hence the hasNext check.
            Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
            body = s.hasNext() ? s.next() : "";
            byte[] out = reply.getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length must equal the bytes written next. It is the UTF-8 byte count, not the
            // character count, which matters because the replies hold multi-byte text.
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Each stack gets its own root on the same server: Config.HOST adds web-user-api/ and
        // HttpApiIml.BASE_URL adds api/CarApi/, so the expected paths below start with those
        // segments.
        Config.HOST = base + "web-user-api/";
        RetrofitUtil.BASE_URL = base;
        HttpApiIml.BASE_URL = base + "api/CarApi/";
    }

    @After
    public void stop() {
        // A delay of 0 closes the server at once, so the next test starts its own server on a
        // fresh port.
        server.stop(0);
    }

    private void done(Object error, Object res) {
        result = new Object[]{error, res};
        // Whether the callback ran on the main thread; await asserts that it did.
        onMain = Looper.myLooper() == Looper.getMainLooper();
    }

    private void await() throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 seconds, each idling the main looper so that posted
        // callbacks run. A callback never posted leaves result null and fails with "no answer".
        for (int i = 0; i < 200 && result == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", result);
        assertTrue(onMain);
    }

    @Test
    public void volleyPostsTheFormAndReturnsTheBean() throws Exception {
        new ClearTokenRequest().bind(RuntimeEnvironment.getApplication())
                .setParam(new ClearTokenRequest.Req("15", 2)).setCallBack((e, r) -> done(e, r));
        await();
        assertEquals("POST", method);
        // The double slash comes from HOST ending in a slash and the request path starting with
        // one; the URL is pinned exactly as sent.
        assertEquals("/web-user-api//user/userExitSign", uri);
        // body is passed as the message so a failure shows the actual form; only the presence of
        // each field is checked, not their order.
        assertTrue(body, body.contains("userID=15") && body.contains("exitSignType=2") && body.contains("code=0"));
        assertEquals("android", agent);
        assertEquals("好", ((ClearTokenRequest.Res) result[1]).message);
    }

    @Test
    public void queueGetKeepsTheUrlQueryAndHandsBackNothingOn300() throws Exception {
        // A 300 code is expected to reach the callback with both the error and the result null,
        // not as an error.
        reply = "{\"code\":300,\"message\":\"x\"}";
        new QueryCarsRequest(RuntimeEnvironment.getApplication(), "15").setCallbacks((e, r) -> done(e, r));
        await();
        assertEquals("GET", method);
        assertEquals("/web-user-api//carList/queryByIdBrand?userId=15", uri);
        assertNull(result[0]);
        assertNull(result[1]);
    }

    @Test
    public void queueServerErrorReachesTheCallback() throws Exception {
        // A 500 status is expected to arrive as a VolleyError in the error slot.
        status = 500;
        new QueryCarsRequest(RuntimeEnvironment.getApplication(), "15").setCallbacks((e, r) -> done(e, r));
        await();
        assertTrue(result[0] instanceof VolleyError);
    }

    @Test
    public void retrofit1GetsWithQuery() throws Exception {
        reply = "{\"code\":200,\"data\":[{\"stdID\":3,\"stdName\":\"A4\"}]}";
        ApiUtils.getObservable(ApiUtils.createApi().getCarSeriesFromBrand(7))
                .subscribe(r -> done(null, r), e -> done(e, null));
        await();
        // Only the path and query are checked here, not the method.
        assertEquals("/web-user-api/userCarStandardNew/toAddPage?parentID=7", uri);
        assertEquals("A4", ((SeriesSelectResponse) result[1]).data.get(0).stdName);
    }

    @Test
    public void frameLoginPostsAndReturnsTheUser() throws Exception {
        reply = "{\"code\":200,\"info\":\"ok\",\"data\":[{\"id\":9,\"username\":\"王\"}]}";
        // onError is routed into done as well, so a failure shows up in result[0] instead of as a
        // timeout in await.
        Net.getLoginApiIml().login(1, "13800000000", "pw", "r", new NetSubscriber<>(new SubscriberListener<LoginBean>(null) {
            @Override
            public void onNext(LoginBean bean) {
                done(null, bean);
            }

            @Override
            public void onError(Throwable e) {
                done(e, null);
            }
        }));
        await();
        assertEquals("POST", method);
        assertEquals("/api/CarApi/Login", uri);
        assertTrue(body, body.contains("mobile=13800000000") && body.contains("isPhoneLogin=1"));
        LoginBean bean = (LoginBean) result[1];
        // The numeric id 9 in the JSON is expected back as the string "9".
        assertEquals("9", bean.getData().get(0).getId());
        assertEquals("王", bean.getData().get(0).getUsername());
    }

    @Test
    public void siblingSignInPostsAndReadsTheCodeAsText() throws Exception {
        reply = "{\"code\":200,\"info\":\"签到成功\"}";
        // Only onNext is overridden, so a failed request leaves result null and ends in the "no
        // answer" timeout.
        HttpApiIml.getInstance().create().sign_in("15", new NetSubscriber<>(new SubscriberListener<com.dalrania.lightinquiry.netbean.NetBean>(null) {
            @Override
            public void onNext(com.dalrania.lightinquiry.netbean.NetBean bean) {
                done(null, bean);
            }
        }));
        await();
        // Method, path and whole body are compared as one string, so the body must be exactly
        // user_id=15 with no other fields.
        assertEquals("POST /api/CarApi/sign_in user_id=15", method + " " + uri + " " + body);
        // The numeric code 200 in the reply is expected to be read as the text "200".
        assertEquals("200", ((com.dalrania.lightinquiry.netbean.NetBean) result[1]).getCode());
        assertEquals("签到成功", ((com.dalrania.lightinquiry.netbean.NetBean) result[1]).getInfo());
    }
}
