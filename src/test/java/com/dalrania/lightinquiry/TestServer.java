package com.dalrania.lightinquiry;

import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.QuestionRequest;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.presenter.PersonalPresenter;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.liulishuo.filedownloader.FileDownloadMessageStation;
import com.liulishuo.filedownloader.services.FileDownloadService;

import android.app.Application;
import android.content.Intent;

import server.Server;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Starts the replacement server (stubs/server) in this JVM and points the app's base URLs at it. */
public final class TestServer {

    /** FileDownloader's download service, made once: like the service's own process, it outlives the app's screens. */
    private static FileDownloadService downloadService;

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
        forgetDownloadMessagesOfEarlierTests();
        actAsDevice();
        return Server.get();
    }

    /**
     * What a device gives the app and Robolectric doesn't by itself: the app's raw sounds can be played
     * ({@code MediaPlayer.create(context, R.raw.x)}), and binding FileDownloader's service gives that service's own binder.
     */
    private static void actAsDevice() {
        Application app = RuntimeEnvironment.getApplication();
        for (Field f : R.raw.class.getFields()) {
            try {
                DataSource sound = DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + f.getInt(null));
                ShadowMediaPlayer.addMediaInfo(sound, new ShadowMediaPlayer.MediaInfo());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        Intent download = new Intent(app, FileDownloadService.SeparateProcessService.class);
        if (downloadService == null) downloadService = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, download).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(download, download.getComponent(), downloadService.onBind(download));
    }

    /**
     * FileDownloader hands its messages to the main thread in batches and takes the next batch only when the last one
     * was handed over; a batch an earlier test left on its main looper is dropped with that looper and would hold back
     * every later download's messages: let it go.
     */
    private static void forgetDownloadMessagesOfEarlierTests() {
        Object station = ReflectionHelpers.callStaticMethod(FileDownloadMessageStation.class, "getImpl");
        synchronized (ReflectionHelpers.getField(station, "queueLock")) {
            ((List<?>) ReflectionHelpers.getField(station, "disposingList")).clear();
        }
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
