/*
 * Uploads recorded voice files to an OSS bucket under a per-question key, and downloads remote
 * voice files into the local sample directory. Uploads use the OSS SDK's background upload and
 * forward its success, progress and failure callbacks to an optional UploadListener. Downloads
 * first map the server path to a local file through SoundManager and skip files that already
 * exist. The rest are fetched on a small shared thread pool through OkHttpUtils with a file
 * callback.
 */
package com.dalrania.lightinquiry.utils.recorder;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.utils.async.Log;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * 提问/回答 音频文件上传/下载
 */
public class VoiceFileUtil {

    /**
     * 文件上传回调接口
     */
    public interface UploadListener {
        void onSuccess(String url);

        void onProgress(String objectKey, int byteCount, int totalSize);

        void onFailure(String error);
    }

    /**
     * Created by the first download that needs it and reused afterwards, with three worker
     * threads.
     */
    private static ExecutorService mExecutorService;
    /**
     * 文件下载回调接口
     */
    public interface DownloadListener {
        void onSuccess(String objectKey);

        void onProgress(String objectKey, int byteCount, int totalSize);

        void onFailure(String error);
    }

    /**
     * 以异步方式上传
     */
    public static void uploadVoiceFile(final File file, String id, final UploadListener listener) {

        // A null file is ignored and the listener is not called.
        if (file != null) {
            String fileKey = file.getName();
            OSSBucket bucket = App.ossService.getOssBucket(App.bucketName);
            OSSFile bigFile = App.ossService.getOssFile(bucket, "qa/" + id + "/" +
                    fileKey);
            try {
                String targetPath = file.getAbsolutePath();
                // Setting the upload path can throw FileNotFoundException for a missing file,
                // which the catch below reports through onFailure.
                bigFile.setUploadFilePath(targetPath, "application/octet-stream");
                bigFile.uploadInBackground(new SaveCallback() {
                    @Override
                    public void onSuccess(String key) {
                        if (Config.isLog)
                            Log.i("SKY__", "onSuccess(), key = " + key);
                        if (listener != null)
                            listener.onSuccess(key);
                    }

                    @Override
                    public void onProgress(String key, int byteCount, int totalSize) {
                        if (listener != null)
                            listener.onProgress(key, byteCount, totalSize);
                        // The ratio is computed in double, so 512 of 2048 bytes logs "0.25", and a
                        // zero total logs Infinity or NaN instead of throwing.
                        Logger.d(key
                                + " current:"
                                + byteCount
                                + " total:"
                                + totalSize
                                + " percent:"
                                + String.format("%.2f", (double) byteCount * 1.0
                                / totalSize));
                    }

                    @Override
                    public void onFailure(String key, OSSException ossException) {
                        if (listener != null)
                            listener.onFailure(ossException.toString());
                        Logger.e("[onFailure] - upload "
                                + key + " failed!\n" + ossException.toString());
                    }
                });
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (listener != null)
                    listener.onFailure(e.toString());
            }
        }
    }


    public static void downloadFile(String httpPath) {
        if (TextUtils.isEmpty(httpPath)) {
            return;
        }
        final String localFilePath = SoundManager.getInstance(App.mAppContext).getFileAbsolutePath(httpPath);
        final File f = new File(localFilePath);
        // A file already on disk is reused; only missing files are fetched.
        if (!f.exists()) {
            if (mExecutorService==null){
                mExecutorService = Executors.newFixedThreadPool(3);
            }
            mExecutorService.submit(() -> {
                        // Full URLs are fetched as given; relative paths are joined to
                        // Config.H5HOST with a slash, e.g. "qa/12/a.amr" becomes H5HOST +
                        // "/qa/12/a.amr".
                        if (httpPath.startsWith("http")){
                            downloadFile(httpPath, localFilePath, f);
                        }else{
                            downloadFile(Config.H5HOST+"/"+httpPath, localFilePath, f);
                        }
                    }
            );
        }
    }

    /**
     * Saves the response under the target file's directory and name. On error any partly written
     * file is deleted, so the next downloadFile call sees it as missing and tries again.
     */
    public static void downloadFile(String url,String localFilePath, File f){
        OkHttpUtils //
                .get()//
                .url(url)//
                .build()//
                .execute(new FileCallBack(f.getParentFile().getAbsolutePath(), f.getName())//
                {

                    @Override
                    public void inProgress(float progress, long total) {
                        System.out.println();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        System.out.println();
                        if (f.exists())
                            f.delete();
                    }

                    @Override
                    public void onResponse(File response) {
                        System.out.println();
                    }
                });

    }
}
