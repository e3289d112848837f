/*
 * Requests Android runtime permissions for an Activity and reports a single outcome to a callback
 * that is kept between calls. requestPermission stores the callback, then either reports success
 * at once or asks the system for the permissions under a fixed request code. The later result must
 * be passed to onRequestPermissionsResult, which uses the stored callback to report failure if any
 * permission was denied or no results came back.
 */
package com.dalrania.lightinquiry.ui.utils.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for runtime permissions and tells the callback whether all of them were granted. The
 * screen forwards its onRequestPermissionsResult here.
 */
public class PermissionUtil {

    private static final int REQUEST_CODE = 0x1f;

    /**
     * Set by requestPermission and used by onRequestPermissionsResult. Each new request replaces
     * the previous callback.
     */
    private OnCheckPermissionCallback mCallback;

    public interface OnCheckPermissionCallback {
        void requestPermissionSuccess();

        void requestPermissionFailed();
    }

    public void requestPermission(Activity activity, String[] permissions, OnCheckPermissionCallback callback) {
        mCallback = callback;
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for the whole array, not just the missing permission, so the later
                // grantResults cover every requested permission.
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        callback.requestPermissionSuccess();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results carrying another request code are ignored, as are results that arrive before any
        // requestPermission call.
        if (requestCode != REQUEST_CODE || mCallback == null) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                mCallback.requestPermissionFailed();
                return;
            }
        }
        // The system can return empty results, for example when the request is cancelled, so an
        // empty array counts as failure.
        if (grantResults.length > 0) {
            mCallback.requestPermissionSuccess();
        } else {
            mCallback.requestPermissionFailed();
        }
    }
}
