package com.dalrania.lightinquiry.global;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.frame.eventbus.DownloadObj;
import com.dalrania.lightinquiry.frame.utils.audio.Download2Task;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: sets up Hawk and the downloader, and holds the audio state shared by the
 * players and lists (audio entries by url, the play list, the current index).
 */
public class App extends Application {

    private static App instance;

    public static Context mAppContext;
    public static AudioManager mAm;

    //音频url对应的播放/下载状态
    public static Map<String, DownloadObj> audioMap = new HashMap<>();
    //当前播放列表
    public static List<Download2Task> urlList = new ArrayList<>();
    //当前播放的位置
    public static int medioUrlIndex;
    //正在下载的音频,key为"主讲人_标题"
    public static Map<String, Object> downMap = new HashMap<>();

    //上传图片/语音的OSS
    public static OSSService ossService;
    public static String bucketName = "chehu";

    public boolean isLogin;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mAppContext = getApplicationContext();
        mAm = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // No encryption: the default one needs a native library.
        Hawk.init(this).setEncryption(new NoEncryption()).build();
        FileDownloader.setup(this);
        ossService = OSSServiceProvider.getService();
        Account account = Hawk.get(Config.Account);
        isLogin = account != null && account.loginState;
    }

    /**
     * The chat user name of the signed-in account, or null.
     */
    public String getUserName() {
        Account account = Hawk.get(Config.Account);
        return account == null ? null : account.easemobId;
    }
}
