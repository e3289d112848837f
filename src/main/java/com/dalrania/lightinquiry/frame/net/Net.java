/*
 * Static access point with no state of its own. Each getter takes its Iml class's instance through
 * getInstance and returns the result of that instance's create(). Callers therefore reach every
 * API module through this one class and call create() again on each use.
 */
package com.dalrania.lightinquiry.frame.net;

import com.dalrania.lightinquiry.frame.net.iml.AudioApiIml;
import com.dalrania.lightinquiry.frame.net.iml.BokeApiIml;
import com.dalrania.lightinquiry.frame.net.iml.HomeApiIml;
import com.dalrania.lightinquiry.frame.net.iml.IntegralApiIml;
import com.dalrania.lightinquiry.frame.net.iml.LoginApiIml;
import com.dalrania.lightinquiry.frame.net.iml.UserApiIml;
import com.dalrania.lightinquiry.frame.net.iml.VedioApiIml;
import com.dalrania.lightinquiry.frame.presenter.iml.BokeDetailApiIml;

/**
 * The entry to the frame API: each getter hands out its ApiIml, its service made on the current
 * base URL (RetrofitUtil.BASE_URL; the points mall: Config.HOST).
 */
public class Net {

    public static UserApiIml getUserApiIml() {
        return UserApiIml.getInstance().create();
    }

    public static AudioApiIml getAudioApiIml() {
        return AudioApiIml.getInstance().create();
    }

    public static HomeApiIml getHomeApiIml() {
        return HomeApiIml.getInstance().create();
    }

    public static BokeApiIml getBokeApiIml() {
        return BokeApiIml.getInstance().create();
    }

    public static LoginApiIml getLoginApiIml() {
        return LoginApiIml.getInstance().create();
    }

    /**
     * The getter is named getIntegralIml, without Api, unlike its neighbours.
     */
    public static IntegralApiIml getIntegralIml() {
        return IntegralApiIml.getInstance().create();
    }

    public static BokeDetailApiIml getBokeDetailApiIml() {
        // This one comes from the presenter.iml package, and its accessor is spelled getInstace.
        return BokeDetailApiIml.getInstace().create();
    }

    public static VedioApiIml getVedioApiIml() {
        return VedioApiIml.getInstance().create();
    }
}
