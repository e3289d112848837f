/*
 * Holds decoded bitmaps in one process-wide LRU cache keyed by path, made lazily on first use.
 */
package com.dalrania.lightinquiry.ui.emchat.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Thumbnails already decoded, by path.
 */
public class ImageCache {
    private static ImageCache instance;

    /**
     * Capacity is an eighth of the heap limit in bytes, e.g. 32 MB for a 256 MB limit. A 300×400
     * bitmap with 1200 row bytes counts as 480,000.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getRowBytes() * value.getHeight();
        }
    };

    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public Bitmap get(String key) {
        // A null key returns null without reaching the cache.
        return key == null ? null : cache.get(key);
    }

    public Bitmap put(String key, Bitmap bitmap) {
        return cache.put(key, bitmap);
    }
}
