/*
 * Singleton that decides whether a seasonal skin is shown and announces it with an "update_skin"
 * broadcast limited to this package. init() copies the assets "skin" tree to local storage on a
 * background thread, then asks the server for a display window; the window, the copy state and the
 * final skin path persist in Hawk. updateSkin and getCurSkin act only when isShowSkin is set and
 * the copy has finished, then compare the current time with the stored window. Inside the window
 * the skin is shown; before it, a one-shot Timer is scheduled once; any other case broadcasts an
 * empty path.
 */
package com.dalrania.lightinquiry.ui.view.manager;

import android.content.Context;
import android.content.Intent;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.response.skin.SkinResponse;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.view.skin.CarSkin;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import retrofit.RetrofitError;

/**
 * 管理皮肤
 */
public class SkinManager {
    private static final String TAG = SkinManager.class.getSimpleName();
    /**
     * Created by the first getInstance call; that caller's context is kept for the instance's
     * whole life.
     */
    private static SkinManager mInstance;
    private final Context mContext;
    private final boolean isLog = false;
    /**
     * Written on the copy thread and read by callers on other threads, so it is volatile.
     */
    private volatile String localFilePath;
    private boolean isShowSkin;

    /**
     * Only DONE is persisted; ING and ERROR live in memory, and the constructor restores the
     * persisted value.
     */
    private volatile int initState = INIT_STATE_NOT;

    private static final int INIT_STATE_NOT = 0;
    private static final int INIT_STATE_ING = 1;
    private static final int INIT_STATE_DONE = 2;
    private static final int INIT_STATE_ERROR = 3;

    /**
     * 是否已经开启了定时任务，避免重复开启
     */
    private boolean isHadStartTimer = false;

    private SkinManager(Context context) {
        this.mContext = context;

        // Writes a fixed default window when either key is missing, so the reads below always find
        // both.
        if (Hawk.get(Config.SkinBeginTime) == null || Hawk.get(Config.SkinEndTime) == null) {
            long beginTimestamp = 1451577600000L;
            long endTimestamp = 1456156800000L;

            Hawk.put(Config.SkinBeginTime, beginTimestamp);
            Hawk.put(Config.SkinEndTime, endTimestamp);
        }
        localFilePath = Hawk.get(Config.SkinLocalFilePath) != null ? (String) Hawk.get(Config.SkinLocalFilePath) : "";

        // True when both window keys are stored, which the block above arranges.
        isShowSkin = Hawk.get(Config.SkinBeginTime) != null && Hawk.get(Config.SkinEndTime) != null;

        initState = Hawk.get(Config.SkinInitState) != null ? (int) Hawk.get(Config.SkinInitState) : INIT_STATE_NOT;
    }

    /**
     * Locks on the TAG constant; contexts passed after the first call are ignored.
     */
    public static SkinManager getInstance(Context context) {
        synchronized (TAG) {
            if (mInstance == null) {
                mInstance = new SkinManager(context);
            }
            return mInstance;
        }
    }

    private void initSkin() {
        // Starts a copy only from NOT or ERROR, so a failed copy is retried; ING is set before the
        // thread starts, so repeated calls do not start a second copy.
        if (initState != INIT_STATE_ING && initState != INIT_STATE_DONE) {
            initState = INIT_STATE_ING;
            localFilePath = "/data/data/com.dalrania.lightinquiry/files/skin";
            new Thread(() -> {
                copySkinFiles();
            }).start();

        }
    }

    final void copySkinFiles() {
        copyFilesFromAssets(mContext, "skin",
                localFilePath);
        // Equivalent to checking for ING; an ERROR set during the copy keeps DONE from being
        // written.
        if (initState != INIT_STATE_ERROR && initState == INIT_STATE_ING) {
            initState = INIT_STATE_DONE;
            Hawk.put(Config.SkinInitState, initState);
        }
    }

    private void queryShowTime() {
        ApiUtils.getObservableNoFilter(ApiUtils.createApi().querySkinConfig())
                .subscribe(new CommonApiUtils.SubscriberWrapper<SkinResponse>() {

                    @Override
                    public void onNexts(SkinResponse skinResponse) {
                        if (skinResponse != null && skinResponse.code == 200 && skinResponse.data != null) {
                            long beginTimestamp = Long.valueOf(skinResponse.data.beginTime);
                            long endTimestamp = Long.valueOf(skinResponse.data.endTime);

                            // A window counts as valid only if both ends are nonzero and begin is
                            // earlier than end; an invalid window is still stored below.
                            if (beginTimestamp < endTimestamp && endTimestamp != 0 && beginTimestamp != 0) {

                                // 皮肤时间段有效，开始拷贝皮肤
                                initSkin();
                            }

                            Hawk.put(Config.SkinBeginTime, beginTimestamp);
                            Hawk.put(Config.SkinEndTime, endTimestamp);

                            // If the response arrives once MainActivity.isCreated is true, showing
                            // is switched off for this instance.
                            if (!(MainActivity.isCreated)) {
                                isShowSkin = true;
                            }else{
                                isShowSkin = false;
                            }
                        }
                    }

                    @Override
                    public void onRetrofitError(RetrofitError e) {
                    }
                });
    }

    private boolean isCopyFileDone() {
        // 文件拷贝完成
        return initState == INIT_STATE_DONE;
    }

    /**
     * 在已经获取到皮肤显示时间，并且已经完成文件的拷贝后 进行皮肤更新
     */
    public void updateSkin() {
        if (isShowSkin && isCopyFileDone()) {
            long curTimestamp = System.currentTimeMillis();

            long beginTimestamp = Hawk.get(Config.SkinBeginTime) == null ? (long) 0 : (long) Hawk.get(Config.SkinBeginTime);
            long endTimestamp = Hawk.get(Config.SkinEndTime) == null ? (long) 0 : (long) Hawk.get(Config.SkinEndTime);

            if (curTimestamp >= beginTimestamp && curTimestamp <= endTimestamp) {// 1. 在显示时间段内

                // The guard above already requires DONE, so this call does not start a new copy.
                initSkin();// 检测是否已经完成拷贝，没有拷贝的话完成皮肤的拷贝
                showSkin(mContext);

            } else if (curTimestamp < beginTimestamp && (!isHadStartTimer)) {// 2. 在显示时间之前
                //——>定时显示
                isHadStartTimer = true;
                // Delay in milliseconds until the window opens; the task runs once on the Timer's
                // own thread.
                long dexTime = beginTimestamp - curTimestamp;
                Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        showSkin(mContext);
                    }
                };
                timer.schedule(timerTask, dexTime);

            } else {// 3. 在显示结束
                // Reached after the window ends, and also when the window has not yet opened but a
                // timer was already started.
                deleteSkin(mContext);
            }
        }
    }

    public void init() {
        initSkin();

        // Starts the copy before the query, so the query's own initSkin call finds ING or DONE and
        // does nothing.
        queryShowTime();
    }

    /**
     * 发送广播，更新为当前皮肤
     *
     * @param context
     */
    private void showSkin(Context context) {
        Intent intent = new Intent();
        intent.setAction("update_skin");
        // The skin path is sent under a key equal to CarSkin's simple name.
        intent.putExtra(CarSkin.class.getSimpleName(), getSkin(context).file);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 发送广播，删除皮肤
     *
     * @param context
     */
    private void deleteSkin(Context context) {
        Intent intent = new Intent();
        intent.setAction("update_skin");
        // An empty path tells receivers to drop the skin.
        intent.putExtra(CarSkin.class.getSimpleName(), "");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 文件未拷贝完成时不显示皮肤
     */
    public void checkCopyFileState() {
        // Only clears isShowSkin and never sets it, so skins stay hidden on this instance until a
        // later response turns showing back on.
        if (!isCopyFileDone()) {
            isShowSkin = false;
        }
    }

    public CarSkin getCurSkin(Context context) {
        if (isShowSkin && isCopyFileDone()) {
            long curTimestamp = System.currentTimeMillis();

            long beginTimestamp = Hawk.get(Config.SkinBeginTime) == null ? (long) 0 : (long) Hawk.get(Config.SkinBeginTime);
            long endTimestamp = Hawk.get(Config.SkinEndTime) == null ? (long) 0 : (long) Hawk.get(Config.SkinEndTime);

            if (curTimestamp >= beginTimestamp && curTimestamp <= endTimestamp) {
                // A null context falls back to the one stored at creation.
                return getSkin(context == null ? mContext : context);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    private CarSkin getSkin(Context context) {
        return getNewYearSkin(context);
    }

    private CarSkin getNewYearSkin(Context context) {
        // Builds a new CarSkin each call from the current localFilePath, which changes while the
        // copy runs.
        return new CarSkin(localFilePath);
    }

    private void copyFilesFromAssets(Context context, String oldPath, String newPath) {
        try {
            // An asset file, like an empty or missing directory, lists no entries, so it takes the
            // file branch below.
            String fileNames[] = context.getAssets().list(oldPath);//获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {//如果是目录
                File file = new File(newPath);
                file.mkdirs();//创建目录
                // At each directory level holding exactly one entry, that name is appended to the
                // persisted skin path; for example, "skin" holding only "a" gives
                // ".../files/skin/a".
                if (fileNames.length == 1) {
                    localFilePath += File.separator + fileNames[0];
                    Hawk.put(Config.SkinLocalFilePath, localFilePath);
                }
                for (String fileName : fileNames) {
                    copyFilesFromAssets(context, oldPath + "/" + fileName, newPath + "/" + fileName);
                }
            } else {//如果是文件
                File file = new File(newPath);
                // Files already present are skipped, so a retry copies only what is missing.
                if (file.exists()) return;//如果文件存在，则说明已经被拷贝过了

                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = context.getAssets().open(oldPath);
                    fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    while (-1 != (byteCount = is.read(buffer))) {//循环从输入流读取 buffer字节
                        fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                    }
                    fos.flush();//刷新缓冲区
                } catch (Exception e) {
                    // Closes the stream and sets it to null so the finally block does not close it
                    // again.
                    if (fos != null) {
                        fos.close();
                        fos = null;
                    }
                    // Deletes the partial file so a later run does not skip it as already copied.
                    file.delete();
                    throw e;
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                }
            }
        } catch (Exception e) {
            // Each recursive call has its own catch, so a failed file marks ERROR while its
            // siblings are still copied.
            initState = INIT_STATE_ERROR;
        }
    }

    public void onDestory() {
        // The next getInstance then builds a new manager that reloads its state from Hawk.
        mInstance = null;
    }
}
