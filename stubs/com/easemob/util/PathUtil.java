// Stand-in for the Easemob IM SDK 2.x (a chat service that can't be had): the folders for chat images and voice recordings, on external storage.
package com.easemob.util;

import android.os.Environment;

import java.io.File;

public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVoicePath() {
        return dir("voice");
    }

    private static File dir(String name) {
        File d = new File(new File(Environment.getExternalStorageDirectory(), "easemob"), name);
        d.mkdirs();
        return d;
    }
}
