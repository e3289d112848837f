/*
 * Decodes a chat picture on a background thread. On the main thread it puts the bitmap into
 * ImageCache under the thumbnail path and sets it on the ImageView. The seven-argument execute
 * fixes the order of the untyped arguments, which doInBackground reads by index.
 */
package com.dalrania.lightinquiry.ui.emchat.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.dalrania.lightinquiry.ui.emchat.utils.ImageCache;
import com.easemob.chat.EMMessage;

import java.io.File;

/**
 * Decodes a chat picture off the main thread (the thumbnail, else the full-size file), caches it
 * by the thumbnail path and shows it.
 */
public class LoadImageTask extends AsyncTask<Object, Void, Bitmap> {
    private ImageView iv;
    private String thumbnailPath;

    @Override
    protected Bitmap doInBackground(Object... args) {
        // Only indexes 0, 1 and 4 are read. The fields carry the key and the view over to
        // onPostExecute.
        thumbnailPath = (String) args[0];
        String localFullSizePath = (String) args[1];
        iv = (ImageView) args[4];
        String path = thumbnailPath != null && new File(thumbnailPath).exists() ? thumbnailPath : localFullSizePath;
        // With no existing file there is no bitmap, and onPostExecute leaves the view untouched.
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 decodes a quarter of the width and height, so a 1200×1600 file
        // becomes 300×400.
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            ImageCache.getInstance().put(thumbnailPath, bitmap);
            iv.setImageBitmap(bitmap);
        }
    }

    public void execute(String thumbnailPath, String localFullSizePath, String remoteDir, EMMessage.ChatType chatType,
                        ImageView iv, Context context, EMMessage message) {
        super.execute(thumbnailPath, localFullSizePath, remoteDir, chatType, iv, context, message);
    }
}
