/*
 * Wraps platform calls that screens often need: hiding and showing the soft keyboard, checking
 * connectivity, reading the app's own version, and starting the camera, an image picker or a
 * head-design screen for a result. The launcher methods only start the activity with the caller's
 * request code. The caller reads the reply in its own onActivityResult, under the extra keys noted
 * on each method. getPackageInfo is shared by both version getters.
 */
package com.dalrania.lightinquiry.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 系统相关工具类：软键盘、网络、版本号、相机/相册
 */
public class SystemTool {

    /** 隐藏 activity 当前焦点控件弹出的软键盘 */
    public static void hideKeyBoard(Activity activity) {
        // The keyboard is tied to the focused view's window, so with nothing focused there is no
        // token to hide and the call does nothing.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** 同 hideKeyBoard，context 不是 Activity 时什么也不做 */
    public static void hideKeyboardSafe(Context context) {
        // Contexts such as an Application have no focused view, so they are skipped instead of
        // cast.
        if (context instanceof Activity) {
            hideKeyBoard((Activity) context);
        }
    }

    /** 让输入框获得焦点，光标移到末尾，并弹出软键盘 */
    public static void getEditFocus(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Selecting at the text length puts the cursor after the last character.
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request, and the system may decline to show the keyboard.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** 是否有可用的网络连接 */
    public static boolean checkNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for no extra sections. A missing package gives null, which both getters
            // turn into a default.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 应用的版本名，取不到时为空串 */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** 应用的版本号，取不到时为 0 */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** 打开系统相机拍照，照片写到 path */
    public static void GoSystemCamera(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full-size photo to path, so the result intent may carry no data
        // and the caller reads the file instead.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        activity.startActivityForResult(intent, requestCode);
    }

    /** 打开相册选一张图片，结果在 "select_result" 中；selectPath 是已选的图片 */
    public static void GoSystemAlbum(Activity activity, ArrayList<String> selectPath, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // The camera is hidden and the count set to 1, so multi mode is limited to picking one
        // image.
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        if (selectPath != null) {
            intent.putStringArrayListExtra("default_list", selectPath);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** 打开设计头像页面，结果在 "DesignHeadUrl" 中 */
    public static void goDesignHead(Activity activity, int requestCode) {
        // 按类名打开 ui.aty.car.DesignHeadAty
        Intent intent = new Intent();
        // The target is named by a string, so renaming or removing that class fails only at
        // runtime, with ActivityNotFoundException.
        intent.setClassName(activity, "com.dalrania.lightinquiry.ui.aty.car.DesignHeadAty");
        activity.startActivityForResult(intent, requestCode);
    }
}
