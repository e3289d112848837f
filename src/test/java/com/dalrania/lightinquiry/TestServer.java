package com.dalrania.lightinquiry;

import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.QuestionRequest;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.presenter.PersonalPresenter;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

import server.Server;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/** Starts the replacement server (stubs/server) in this JVM and points the app's base URLs at it. */
public final class TestServer {

    private TestServer() {
    }

    /** Returns the running server; its base URL is {@code Server.get().base}. */
    public static Server start() {
        String base = Server.start();
        Config.HOST = base + "web-user-api/";
        Config.H5HOST = base + "res/";
        Config.IMAGE_HOST = base + "res/";
        RetrofitUtil.BASE_URL = base;
        HttpApiIml.BASE_URL = base + "api/CarApi/";
        PersonalPresenter.UPLOAD_URL = base + "api/CarApi/";
        QuestionRequest.HOST = base;
        AppConfig.SOCKET_NET_HOST = "ws://127.0.0.1:" + Server.startLive(0);
        HttpApiIml.getInstance().create();
        forgetScreensOfEarlierTests();
        return Server.get();
    }

    /** Screens of earlier tests are never destroyed, so they stay on the Otto bus and EventBus: drop them. */
    private static void forgetScreensOfEarlierTests() {
        for (Object bus : new Object[]{BusProvider.getInstance(), EventBus.getDefault()}) {
            for (Class<?> c = bus.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Map.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                        try {
                            f.setAccessible(true);
                            ((Map<?, ?>) f.get(bus)).clear();
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }
}
