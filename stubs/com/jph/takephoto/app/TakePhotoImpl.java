/* Stand-in for TakePhoto's app.TakePhotoImpl (com.jph.takephoto): starts the camera (its preview image)
   or the gallery picker, then crops the picture to the centre region of the asked aspect, scales it to
   the asked size and saves it as JPEG into the output file, reporting success, failure or cancel. */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
  private static final int REQUEST_CAPTURE = 1021;
  private static final int REQUEST_GALLERY = 1022;
  private static final String KEY_OUT = "takephoto_out_uri";
  private static final String KEY_X = "takephoto_out_x";
  private static final String KEY_Y = "takephoto_out_y";

  private final Activity activity;
  private final TakeResultListener listener;
  private Uri outPutUri;
  private CropOptions cropOptions;

  public TakePhotoImpl(Activity activity, TakeResultListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  @Override public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
    this.outPutUri = outPutUri;
    this.cropOptions = options;
    // Only the camera's small preview bitmap, taken from the result's "data" extra, is used here,
    // since no output file is handed to the camera; TakePhoto passes the camera a file Uri and
    // works on the full-size picture.
    activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
  }

  @Override public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
    this.outPutUri = outPutUri;
    this.cropOptions = options;
    Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    activity.startActivityForResult(pick, REQUEST_GALLERY);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey(KEY_OUT)) {
      outPutUri = savedInstanceState.getParcelable(KEY_OUT);
      cropOptions = new CropOptions.Builder().setOutputX(savedInstanceState.getInt(KEY_X))
          .setOutputY(savedInstanceState.getInt(KEY_Y)).create();
    }
  }

  /**
   * Only the output Uri and output size survive recreation in this stub; TakePhoto saves its whole
   * crop options.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    if (outPutUri != null && cropOptions != null) {
      outState.putParcelable(KEY_OUT, outPutUri);
      outState.putInt(KEY_X, cropOptions.getOutputX());
      outState.putInt(KEY_Y, cropOptions.getOutputY());
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
      return;
    }
    if (resultCode != Activity.RESULT_OK) {
      listener.takeCancel();
      return;
    }
    TResult result = TResult.of(TImage.of(outPutUri.getPath()));
    try {
      Bitmap picture;
      if (requestCode == REQUEST_CAPTURE) {
        picture = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
      } else {
        picture = null;
        if (data != null && data.getData() != null) {
          try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            picture = BitmapFactory.decodeStream(in);
          }
        }
      }
      if (picture == null) {
        listener.takeFail(result, "没有获取到图片");
        return;
      }
      // The centre region is chosen automatically here, and withOwnCrop is ignored; TakePhoto
      // opens a crop screen, its own or another app's, where the user picks the region.
      save(crop(picture), new File(outPutUri.getPath()));
      listener.takeSuccess(result);
    } catch (Exception e) {
      listener.takeFail(result, "图片处理失败: " + e.getMessage());
    }
  }

  /** The centre region with the output's aspect, scaled to the output size. */
  private Bitmap crop(Bitmap picture) {
    int outX = cropOptions != null && cropOptions.getOutputX() > 0 ? cropOptions.getOutputX() : picture.getWidth();
    int outY = cropOptions != null && cropOptions.getOutputY() > 0 ? cropOptions.getOutputY() : picture.getHeight();
    int width = picture.getWidth();
    int height = picture.getHeight();
    if ((long) width * outY > (long) height * outX) {
      width = (int) ((long) height * outX / outY);
    } else {
      height = (int) ((long) width * outY / outX);
    }
    Bitmap region = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2,
        (picture.getHeight() - height) / 2, Math.max(1, width), Math.max(1, height));
    return Bitmap.createScaledBitmap(region, outX, outY, true);
  }

  private static void save(Bitmap bitmap, File file) throws java.io.IOException {
    File dir = file.getParentFile();
    if (dir != null && !dir.exists()) {
      dir.mkdirs();
    }
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
  }
}
