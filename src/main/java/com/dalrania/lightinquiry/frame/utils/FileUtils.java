/*
 * Static helpers for app storage. They choose a cache or files directory with a fallback to
 * internal storage, check files by path, sum directory sizes recursively, empty cache directories,
 * and format byte counts, timestamps and durations as text. getDirSize and getTotalCacheSize pass
 * the recursive getFolderSize into byte2FitMemorySize. clearAllCache runs deleteDir on the same
 * two directories that getTotalCacheSize measures. External storage is used only when its state is
 * MEDIA_MOUNTED.
 */
package com.dalrania.lightinquiry.frame.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件、缓存目录与大小显示工具（com.dalrania.lightinquiry.utils.FileUtils 也指向这里）
 */
public class FileUtils {

    /**
     * 应用的外部存储目录：type 为空时是外部缓存目录，否则是 type 类型（如 Environment.DIRECTORY_MUSIC）的外部文件目录；
     * 外部存储不可用时放在内部存储下。目录不存在时创建
     */
    public static File getExternalCacheDirectory(Context context, String type) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = TextUtils.isEmpty(type) ? context.getExternalCacheDir() : context.getExternalFilesDir(type);
        }
        // Also taken when storage is mounted but the Context returns null for the external
        // directory.
        if (dir == null) {
            dir = TextUtils.isEmpty(type) ? context.getCacheDir() : new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getFileByPath(String filePath) {
        // A null or empty path gives null, which isFileExists and getFolderSize treat as absent.
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    public static boolean isFileExists(String filePath) {
        File file = getFileByPath(filePath);
        return file != null && file.exists();
    }

    /** 文件长度（字节），文件不存在时为 -1 */
    public static long getFileLength(File file) {
        if (file == null || !file.isFile()) {
            return -1;
        }
        return file.length();
    }

    /** 字节数转成合适的单位，例如 1536 为 1.50KB */
    public static String byte2FitMemorySize(long byteNum) {
        if (byteNum < 0) {
            return "shouldn't be less than zero!";
        } else if (byteNum < 1024) {
            // Locale.getDefault() lets the device choose the decimal separator, so some locales
            // show 1,50KB.
            return String.format(Locale.getDefault(), "%.2fB", (double) byteNum);
        } else if (byteNum < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", (double) byteNum / 1024);
        } else if (byteNum < 1024 * 1024 * 1024) {
            // The bounds are exclusive: 1048576 bytes is the first value shown in MB, as 1.00MB.
            return String.format(Locale.getDefault(), "%.2fMB", (double) byteNum / (1024 * 1024));
        } else {
            return String.format(Locale.getDefault(), "%.2fGB", (double) byteNum / (1024 * 1024 * 1024));
        }
    }

    /** 毫秒时间转成 yyyy-MM-dd HH:mm:ss */
    public static String millis2String(long millis) {
        // A new formatter is built on each call, so no instance is shared between calls; the
        // device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /** 秒数转成播放时长：不足一小时为 mm:ss，否则为 HH:mm:ss */
    public static String getTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Example: 3725 seconds gives h = 1, m = 2, s = 5 and "01:02:05", while 125 seconds gives
        // "02:05". Minutes stay below 60 because whole hours are split off first.
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    /** 同 getTime(long)，秒数是字符串；不是数字时原样返回 */
    public static String getTime(String seconds) {
        try {
            return getTime(Long.parseLong(seconds.trim()));
        } catch (Exception e) {
            return seconds;
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        // listFiles returns null when a directory cannot be listed, and that directory then counts
        // as 0 bytes.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /** 目录的大小（含子目录），按 byte2FitMemorySize 显示 */
    public static String getDirSize(String dirPath) {
        return byte2FitMemorySize(getFolderSize(getFileByPath(dirPath)));
    }

    /** 内部缓存和外部缓存目录的总大小 */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return byte2FitMemorySize(cacheSize);
    }

    /** 清空内部缓存和外部缓存目录 */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** 删除目录下的全部内容（目录本身保留） */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDir(f);
                }
                // Subdirectories are emptied before their own delete, because File.delete fails on
                // a non-empty directory. The top directory itself is kept.
                f.delete();
            }
        }
    }
}
