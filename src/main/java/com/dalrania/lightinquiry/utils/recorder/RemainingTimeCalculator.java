/*
 * Estimates how many seconds of recording still fit. It takes the free bytes on external storage,
 * optionally caps them by the room left under a per-file byte limit, and divides by the byte rate.
 * setBitRate must be called first; until then timeRemaining returns 0.
 */
package com.dalrania.lightinquiry.utils.recorder;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 估算剩余可录音时长：按码率与存储剩余空间（及文件大小上限）计算。
 */
public class RemainingTimeCalculator {

    private int mBytesPerSecond;
    private File mFileLimit;
    private long mMaxBytes;

    public void reset() {
        mFileLimit = null;
        mMaxBytes = 0;
    }

    /**
     * @param bitRate 比特/秒
     */
    public void setBitRate(int bitRate) {
        // Converts bits to bytes: 128000 bit/s becomes 16000 bytes per second.
        mBytesPerSecond = bitRate / 8;
    }

    public void setFileSizeLimit(File file, long maxBytes) {
        mFileLimit = file;
        mMaxBytes = maxBytes;
    }

    public boolean diskSpaceAvailable() {
        try {
            StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            // 保留一个块，不能写满
            return fs.getAvailableBlocksLong() > 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 剩余可录秒数
     */
    public long timeRemaining() {
        long bytes;
        try {
            StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            bytes = fs.getAvailableBlocksLong() * fs.getBlockSizeLong();
        } catch (Exception e) {
            bytes = 0;
        }
        if (mFileLimit != null) {
            // Caps by the room left under the file limit: with a 1,000,000-byte limit and a
            // 400,000-byte file, at most 600,000 bytes count, however much disk is free.
            bytes = Math.min(bytes, mMaxBytes - mFileLimit.length());
        }
        // Clamped at 0 because a file already past its limit makes the byte count negative. For
        // example, 600000 / 16000 gives 37 seconds.
        return mBytesPerSecond == 0 ? 0 : Math.max(0, bytes / mBytesPerSecond);
    }
}
