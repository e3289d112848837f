/* Stand-in for TakePhoto's app.TakePhoto (com.jph.takephoto): takes a photo with the camera or picks
   one from the gallery, crops it to the given size into the given file and reports the result to its
   TakeResultListener. TakePhotoImpl does the work. */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {
  void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

  void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

  void onCreate(Bundle savedInstanceState);

  void onSaveInstanceState(Bundle outState);

  void onActivityResult(int requestCode, int resultCode, Intent data);

  interface TakeResultListener {
    void takeSuccess(TResult result);

    void takeFail(TResult result, String msg);

    void takeCancel();
  }
}
