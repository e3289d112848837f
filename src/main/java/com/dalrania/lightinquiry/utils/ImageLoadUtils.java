/*
 * Loads images into an ImageView through Glide. Each call builds a request from a url or resource
 * and uses placeholder for both the loading and error images. Requests can optionally be resized,
 * center-cropped, made round or blurred. The shorter overloads take the context from the view and
 * delegate to the fuller ones. BlurTransform shrinks the image by SAMPLE and runs two
 * horizontal-then-vertical box blurs of RADIUS on the small copy.
 */
package com.dalrania.lightinquiry.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalrania.lightinquiry.frame.imageutils.GlideCircleTransform;

/**
 * 图片加载工具类（Glide）；placeholder 同时用作占位图和出错图，为 0 时不显示
 */
public class ImageLoadUtils {

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, int resId, int placeholder) {
        Glide.with(context).load(resId).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        loadImage(imageView.getContext(), imageView, url, placeholder);
    }

    /** 按 width × height 加载；任一为 0 时按原图大小 */
    public static void loadImage(ImageView imageView, String url, int placeholder, int width, int height) {
        // Both sizes must be positive to resize; a zero or negative value falls back to the plain
        // load without override.
        if (width > 0 && height > 0) {
            Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).override(width, height).into(imageView);
        } else {
            loadImage(imageView, url, placeholder);
        }
    }

    public static void loadImageCenterCrop(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).centerCrop().into(imageView);
    }

    public static void loadImageCenterCrop(ImageView imageView, String url, int placeholder) {
        loadImageCenterCrop(imageView.getContext(), imageView, url, placeholder);
    }

    public static void loadCircleImage(ImageView imageView, String url, int placeholder) {
        Context context = imageView.getContext();
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).transform(new GlideCircleTransform(context)).into(imageView);
    }

    /** 加载模糊处理后的图片（用作背景） */
    public static void loadBlurImage(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).transform(new BlurTransform(context)).into(imageView);
    }

    /** 先缩小再做两遍盒式模糊 */
    private static class BlurTransform extends BitmapTransformation {
        /**
         * SAMPLE divides each side before blurring. RADIUS is how many pixels on each side of a
         * pixel join its average, so a full window spans 13 pixels.
         */
        private static final int SAMPLE = 4;
        private static final int RADIUS = 6;

        BlurTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Each side is floored at one pixel so tiny images still give a valid bitmap: 400×300
            // becomes 100×75, and a 3×2 image becomes 1×1.
            int w = Math.max(1, toTransform.getWidth() / SAMPLE);
            int h = Math.max(1, toTransform.getHeight() / SAMPLE);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            int[] pixels = new int[w * h];
            small.getPixels(pixels, 0, w, 0, 0, w, h);
            int[] tmp = new int[w * h];
            // Each pass blurs rows from pixels into tmp, then columns from tmp back into pixels,
            // so the finished result always ends up in pixels.
            for (int pass = 0; pass < 2; pass++) {
                boxBlur(pixels, tmp, w, h, true);
                boxBlur(tmp, pixels, w, h, false);
            }
            // The result keeps the reduced size rather than outWidth×outHeight.
            Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, w, 0, 0, w, h);
            return result;
        }

        private static void boxBlur(int[] in, int[] out, int w, int h, boolean horizontal) {
            int lines = horizontal ? h : w;
            int len = horizontal ? w : h;
            for (int line = 0; line < lines; line++) {
                for (int i = 0; i < len; i++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    // The window is clipped at the edges and n counts only the pixels inside it,
                    // so the first pixel of a line averages 7 pixels, not 13.
                    for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                        int c = horizontal ? in[line * w + k] : in[k * w + line];
                        // Alpha and each colour channel are summed separately. The >>> shift keeps
                        // alpha non-negative, and integer division truncates each average.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                    int idx = horizontal ? line * w + i : i * w + line;
                    out[idx] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                }
            }
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, so all BlurTransform instances share cached
            // results, and changing the blur needs a new id.
            return "ImageLoadUtils.BlurTransform";
        }
    }
}
