/*
 * Shrinks an image file into JPEG bytes and returns them as a cache file or as a Base64 string.
 * Both public methods go through compress, which calls decode and then encodes at QUALITY. When no
 * options are given, decode picks a power-of-two sample size from the image bounds. Any failure
 * ends as an empty string rather than an exception.
 */
package com.dalrania.lightinquiry.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩：按最长边不超过 MAX_SIDE 采样，再按 JPEG 质量 QUALITY 压缩
 */
public class BitmapHelper {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * With null options, decode reads only the bounds first, then doubles sample until the longest
     * side divided by it is at most MAX_SIDE. For a 4000×3000 image this gives 4000, then 2000,
     * then 1000, so sample is 4 and about 1000×750 is decoded. Options passed in by the caller are
     * used unchanged.
     */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        if (options == null) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    private static byte[] compress(String path, BitmapFactory.Options options) {
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        // The bitmap is not used after encoding, so its pixel memory is freed at once.
        bitmap.recycle();
        return out.toByteArray();
    }

    /**
     * 把 srcPath 的图片压缩后存到缓存目录下的 name.jpg
     *
     * @return 新文件的路径；失败时为空串
     */
    public static String Bitmap2NewFile(Context context, String srcPath, String name) {
        byte[] data = compress(srcPath, null);
        if (data == null) {
            return "";
        }
        // An existing file with the same name in the cache directory is overwritten.
        File file = new File(context.getCacheDir(), name + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 把 path 的图片压缩后转成 Base64 字符串
     *
     * @param options 解码参数；null 时按最长边 MAX_SIDE 采样
     * @return Base64 字符串；失败时为空串
     */
    public static String Bitmap2String(Context context, String path, BitmapFactory.Options options) {
        byte[] data = compress(path, options);
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
