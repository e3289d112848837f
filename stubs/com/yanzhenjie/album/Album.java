/* Stand-in for Album 1.x (com.yanzhenjie.album): album(activity)...start(code) opens the image picker
   screen (the MultiImageSelectorActivity stand-in) for up to selectCount images; camera(activity)
   .imagePath(path).start(code) takes one photo with the camera into that path (or a new file in the app's
   picture folder); parseResult(data) gives the chosen or taken file paths. */
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public final class Album {
  /** The file the last camera call writes to; read back by parseResult. */
  private static String pendingCameraPath;

  private Album() {
  }

  public static AlbumWrapper album(Activity activity) {
    return new AlbumWrapper(activity);
  }

  public static CameraWrapper camera(Activity activity) {
    return new CameraWrapper(activity);
  }

  /** The picked images' paths, or the photo just taken; empty when there is none. */
  public static ArrayList<String> parseResult(Intent data) {
    ArrayList<String> picked = data == null ? null
        : data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
    if (picked != null) {
      return picked;
    }
    ArrayList<String> taken = new ArrayList<>();
    if (pendingCameraPath != null && new File(pendingCameraPath).exists()) {
      taken.add(pendingCameraPath);
    }
    pendingCameraPath = null;
    return taken;
  }

  /** Common settings of the picker; camera(boolean) returns it, to be cast back to AlbumWrapper. */
  public abstract static class BasicWrapper<T extends BasicWrapper<T>> {
    final Activity activity;
    String title;

    BasicWrapper(Activity activity) {
      this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public T title(String title) {
      this.title = title;
      return (T) this;
    }
  }

  /** Starts the camera for one photo. */
  public static class CameraWrapper {
    private final Activity activity;
    private String imagePath;

    CameraWrapper(Activity activity) {
      this.activity = activity;
    }

    public CameraWrapper imagePath(String imagePath) {
      this.imagePath = imagePath;
      return this;
    }

    public void start(int requestCode) {
      File file;
      if (TextUtils.isEmpty(imagePath)) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        file = new File(dir != null ? dir : activity.getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
      } else {
        file = new File(imagePath);
      }
      pendingCameraPath = file.getAbsolutePath();
      Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
      activity.startActivityForResult(capture, requestCode);
    }
  }
}
