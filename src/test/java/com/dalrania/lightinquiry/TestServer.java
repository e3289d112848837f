package com.dalrania.lightinquiry;

import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.presenter.PersonalPresenter;

import server.Server;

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
        return Server.get();
    }
}
