/* Stand-in for TakePhoto's permission.PermissionManager (com.jph.takephoto): checks the runtime
   permission a pick call needs (the camera for a capture; a gallery pick needs none), asks for it when
   missing, and on the answer runs the held-back call or reports the refusal. */
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.Method;

public class PermissionManager {
  private static final int REQUEST_CODE = 2000;

  public enum TPermissionType {
    GRANTED, DENIED, WAIT, NOT_NEED
  }

  public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
    // In this stub a capture checks only the camera and a gallery pick needs no permission,
    // whereas TakePhoto also asks for storage permission for both.
    if (!method.getName().startsWith("onPickFromCapture")) {
      return TPermissionType.NOT_NEED;
    }
    Activity activity = contextWrap.getActivity();
    if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      return TPermissionType.GRANTED;
    }
    activity.requestPermissions(new String[] {Manifest.permission.CAMERA}, REQUEST_CODE);
    return TPermissionType.WAIT;
  }

  public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    if (requestCode != REQUEST_CODE) {
      return TPermissionType.NOT_NEED;
    }
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        return TPermissionType.DENIED;
      }
    }
    return grantResults.length > 0 ? TPermissionType.GRANTED : TPermissionType.DENIED;
  }

  public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
      TakePhoto.TakeResultListener listener) {
    if (type == TPermissionType.GRANTED && invokeParam != null) {
      try {
        invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
      } catch (ReflectiveOperationException e) {
        listener.takeFail(null, String.valueOf(e.getMessage()));
      }
    } else if (type == TPermissionType.DENIED) {
      listener.takeFail(null, "没有相机权限");
    }
  }
}
