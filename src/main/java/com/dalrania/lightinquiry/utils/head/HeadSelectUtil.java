/*
 * Lets the user pick a square head image from the camera, the gallery or a designer screen, show
 * it in an ImageView and later get a path or URL for it. A bottom popup starts each pick and
 * resets the stored selection. Camera and gallery images go through the system crop activity into
 * a new local JPEG, while designer results arrive as a URL. The host activity must forward its
 * activity results to onResult and its permission results to onRequestPermissionsResult, because
 * the request codes are handled only here. getBitmapUrl then reports nothing, the URL, or a
 * converted copy of the local file, depending on what the last pick stored.
 */
package com.dalrania.lightinquiry.utils.head;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.utils.BitmapHelper;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class HeadSelectUtil {

    /**
     * Used for inflating layouts, starting activities for results and as the context for Picasso
     * and permission checks.
     */
    private Activity mActivity;
    private ImageView mHeadImageIV;
    /**
     * Holds the crop output file path after a camera or gallery pick, or the image URL after a
     * designer pick; getBitmapUrl branches on which of these it is.
     */
    private String lastBitmapUri;


    /**
     * These request codes let onRequestPermissionsResult and onResult tell the results of this
     * class's own requests apart.
     */
    private static final int REQUEST_CODE_CHECK_PERMISSION = 10;
    private static final int REQUEST_CODE_SELECT_CAMERA = 1324;
    private static final int REQUEST_CODE_SELECT_GALLERY = 1325;
    private static final int REQUEST_CODE_SELECT_CUT = 1326;
    private static final int REQUEST_CODE_SELECT_DESIGN = 1327;
    /**
     * Passed to the album as the previous selection and replaced by the album's result list.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Becomes true only after a crop or designer result is handled; while false, getBitmapUrl
     * reports null.
     */
    private boolean hadSelectNewBitmap;

    OnImageGetPathListener listener;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showSelectDialog(View v,final View popbg) {
        init();
        View popuView = LayoutInflater.from(mActivity).inflate(R.layout.photo_select_popuwindow_new, null);
        final PopupWindow popupWindow = new PopupWindow(popuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set, even one wrapping no bitmap, so that touches outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mActivity.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        if (popbg != null){
            // The dim background fades back to transparent over 300 ms whenever the popup closes,
            // whether by a button or an outside touch.
            popupWindow.setOnDismissListener(() -> popbg.animate().alpha(0).setInterpolator(new AccelerateInterpolator()).setDuration(300).start());
        }
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // The background fades in only when the popup really appeared.
        if(popupWindow.isShowing() && popbg != null){
            popbg.animate().alpha(1).setInterpolator(new DecelerateInterpolator()).setDuration(300).start();
        }

        List<View> views = new ArrayList<>();
        views.add( ButterKnife.findById(popuView,R.id.take));
        views.add( ButterKnife.findById(popuView,R.id.select));
        views.add( ButterKnife.findById(popuView,R.id.cancel));
        views.add( ButterKnife.findById(popuView,R.id.designer_product));
        // ButterKnife passes each view with its list index, so the index order of the views list
        // decides each button's action; cancel at index 2 matches no case and only dismisses.
        ButterKnife.apply(views,(view, index) -> view.setOnClickListener(v1 -> {
            switch (index){
                case 0:
                    String[] permission = {
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    // The camera opens at once when every permission is already held, otherwise
                    // only after the host forwards a fully granted permission result.
                    checkPermission(mActivity,permission,() -> {
                        // init has just cleared this path, so it is rebuilt for each dialog.
                        if (tempHeadLocalPath == null){
                            tempHeadLocalPath = getTempLocalPath();
                        }
                        SystemTool.GoSystemCamera(mActivity, tempHeadLocalPath,REQUEST_CODE_SELECT_CAMERA);
                    });

                    break;
                case 1:
                    SystemTool.GoSystemAlbum(mActivity, mSelectPath, REQUEST_CODE_SELECT_GALLERY);
                    break;
                case 3:
                    SystemTool.goDesignHead(mActivity, REQUEST_CODE_SELECT_DESIGN);
                    break;
            }
            // Every button, cancel included, closes the popup, which also starts the fade-out set
            // above.
            if (popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        }));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showSelectPicDialog(View v,final View popbg) {
        init();
        View popuView = LayoutInflater.from(mActivity).inflate(R.layout.source_material_selscr_pop, null);
        final PopupWindow popupWindow = new PopupWindow(popuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mActivity.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        if (popbg != null){
            popupWindow.setOnDismissListener(() -> popbg.animate().alpha(0).setInterpolator(new AccelerateInterpolator()).setDuration(300).start());
        }
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        if(popupWindow.isShowing() && popbg != null){
            popbg.animate().alpha(1).setInterpolator(new DecelerateInterpolator()).setDuration(300).start();
        }

        List<View> views = new ArrayList<>();
        views.add( ButterKnife.findById(popuView,R.id.tv_sm_admin));
        views.add( ButterKnife.findById(popuView,R.id.select));
        views.add( ButterKnife.findById(popuView,R.id.cancel));
        views.add( ButterKnife.findById(popuView,R.id.designer_product));
        ButterKnife.apply(views,(view, index) -> view.setOnClickListener(v1 -> {
            switch (index){
                case 0:
                    // Nothing happens for this button when no callback was set with
                    // setSelectCallBack.
                    if(mOnItemSelectListsner != null)mOnItemSelectListsner.onItemSelect(views.get(index));
                    break;
                case 1:
                    SystemTool.GoSystemAlbum(mActivity, mSelectPath, REQUEST_CODE_SELECT_GALLERY);
                    break;
                case 3:
                    SystemTool.goDesignHead(mActivity, REQUEST_CODE_SELECT_DESIGN);
                    break;
            }
            if (popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        }));
    }
    /**
     * 申请对应权限返回
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Other request codes are ignored; on any denial the stored callback is not run and
        // nothing else happens.
        switch (requestCode) {
            case REQUEST_CODE_CHECK_PERMISSION :
                if (mCheckPermissionCallback != null && verifyPermissions(grantResults)) {
                    mCheckPermissionCallback.result();
                }
                break;
        }
    }

    /**
     * 判断是否获得权限
     */
    private boolean verifyPermissions(int... grantResults) {

        // An empty array, as from an interrupted request, counts as denied. A single denial returns false.
        boolean permissionsGranted = false;
        if (grantResults.length == 0) {
            return permissionsGranted;
        }

        for (int result : grantResults) {

            if (result != PackageManager.PERMISSION_GRANTED) {

                return permissionsGranted;
            }
        }
        permissionsGranted = true;
        return permissionsGranted;
    }

    /**
     * 批量检查权限
     *
     * @param context
     * @param permission 需要的权限
     */
    private void checkPermission(Activity context, String[] permission, OnCheckPermissionCallback callback) {
        // The callback is kept because a permission result arrives later through
        // onRequestPermissionsResult; a later call replaces it.
        mCheckPermissionCallback = callback;
        // Below Android 6.0 permissions are granted at install time, so the callback runs
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionNeedApply = new ArrayList<>();
            for (String item : permission) {
                int res = ContextCompat.checkSelfPermission(context, item);
                if (res != PackageManager.PERMISSION_GRANTED) {
                    permissionNeedApply.add(item);
                }
            }
            if (permissionNeedApply.size() > 0) {
                // The list is copied into an array because requestPermissions takes a String
                // array.
                String[] lastPermission = new String[permissionNeedApply.size()];
                int i = 0;
                for (String item : permissionNeedApply) {
                    lastPermission[i++] = item;
                }
                ActivityCompat.requestPermissions(context, lastPermission, REQUEST_CODE_CHECK_PERMISSION);
            } else {
                callback.result();
            }

        } else {
            callback.result();
        }
    }

    /**
     * 检查单个权限
     *
     * @param context
     * @param permission 需要的权限
     */
    private void checkPermission(Activity context, String permission, OnCheckPermissionCallback callback) {
        // Same flow as the array version, for one permission.
        mCheckPermissionCallback = callback;
        int permissionState;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionState = ContextCompat.checkSelfPermission(context, permission);

            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, new String[]{permission}, REQUEST_CODE_CHECK_PERMISSION);
            } else {
                callback.result();
            }
        } else {
            callback.result();
        }
    }

    private OnCheckPermissionCallback mCheckPermissionCallback;

    /**
     * Clearing these makes a new pick start with no stored image, no temp path and a fresh crop
     * output name.
     */
    private void init() {
        lastBitmapUri = null;
        tempHeadLocalPath = null;
        mSelectPath = null;
        hadSelectNewBitmap = false;
    }

    public HeadSelectUtil(Activity activity, ImageView headView) {
        mActivity = activity;
        mHeadImageIV = headView;
    }

    public void setImageView(ImageView imageView){
        this.mHeadImageIV = imageView;
    }

    /**
     * Declared with a retry counter; neither is read by the methods in this class.
     */
    private static final int MAX_RETRY_COUNT = 3;
    private int retryUploadCount;

    public interface OnCheckPermissionCallback {
        void result();
    }

    private String tempHeadLocalPath;

    /**
     * Must receive the host activity's onActivityResult calls, since camera, gallery, designer and
     * crop results all return there.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored and leave the stored selection as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_CAMERA:
                    // The camera wrote its photo to the temp path chosen before launch, so that
                    // file becomes the crop input.
                    String path = tempHeadLocalPath;
                    final Uri uri = Uri.fromFile(new File(path));
                    startPhotoZoom(uri);
                    break;
                case REQUEST_CODE_SELECT_GALLERY:
                    mSelectPath = data
                            .getStringArrayListExtra("select_result");
                    // Only the first selected path is cropped; the album's result list must hold
                    // at least one entry.
                    String selectPath = mSelectPath.get(0);
                    final Uri selectUri = Uri.fromFile(new File(selectPath));
                    startPhotoZoom(selectUri);
                    break;
                case REQUEST_CODE_SELECT_DESIGN:
                    if(data == null)break;
                    String designHead = data.getStringExtra("DesignHeadUrl");
                    // A missing or empty URL leaves the current selection unchanged.
                    if(designHead == null || TextUtils.isEmpty(designHead))break;
                    Picasso.with(mActivity).load(designHead).into(mHeadImageIV);
                    // Storing the URL makes getBitmapUrl return it without converting any file.
                    lastBitmapUri = designHead;
                    hadSelectNewBitmap = true;
                    break;
                case REQUEST_CODE_SELECT_CUT:
                    if (mHeadImageIV != null) {
                        // The crop activity wrote its output to lastBitmapUri; if that file cannot
                        // be loaded, the default head icon is shown.
                        Picasso.with(mActivity).load(new File(lastBitmapUri)).error(R.mipmap.ic_head).into(mHeadImageIV);
                    }
                    // The camera's temp photo is no longer needed once cropped; for a gallery pick
                    // this path is null after init, so nothing is deleted.
                    if (!TextUtils.isEmpty(tempHeadLocalPath)) {
                        File tempFile = new File(tempHeadLocalPath);
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                    }
                    // The listener receives the local cropped file path, not an uploaded URL.
                    if(listener != null)listener.onImageGetPath(lastBitmapUri);
                    hadSelectNewBitmap = true;
                    break;
            }
        }
    }

    /**
     * 获取用户头像本地路径
     *
     * @return
     */
    private String getUserHeadLocalPath() {
        // nanoTime makes each crop a new file, e.g. <storage>/dalraniaHead123456789.jpg.
        return getSdcardPath() + "/dalraniaHead" + System.nanoTime() + ".jpg";
    }

    /**
     * Uses the external storage root when it is mounted, otherwise the app's cache directory.
     */
    private String getSdcardPath() {
        String path;

        boolean externalStorageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (externalStorageAvailable) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            path = mActivity.getCacheDir().getAbsolutePath();
        }
        return path;
    }

    /**
     * 获得临时存放头像的路径
     *
     * @return
     */
    private String getTempLocalPath() {
        // The fixed name means each camera shot overwrites the same temp file.
        return getSdcardPath() + "/dalraniaHead.jpg";
    }

    /**
     * startActivityForResult  裁剪图片后返回
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        // One output name is kept per pick; init clears it, so each new pick gets a new nanoTime
        // file.
        if (TextUtils.isEmpty(lastBitmapUri)) {
            lastBitmapUri = getUserHeadLocalPath();
        }

        // The crop activity saves its result to this file, which the REQUEST_CODE_SELECT_CUT
        // branch of onResult then loads.
        Uri newuri = Uri.fromFile(new File(lastBitmapUri));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("crop", "true");
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("output", newuri);
        intent.putExtra("outputFormat", "JPEG");
        mActivity.startActivityForResult(intent, REQUEST_CODE_SELECT_CUT);
    }

    /**
     * Clears the selection and the ImageView reference; the activity and listeners are kept.
     */
    public void onDestroy() {
        lastBitmapUri = null;
        tempHeadLocalPath = null;
        mHeadImageIV = null;
        mSelectPath = null;
        hadSelectNewBitmap = false;
    }

    private OnUploadListener uploadListener;

    /**
     * Three outcomes: null when nothing new was picked this session, the URL itself for a designer
     * pick, or an asynchronous conversion of the local cropped file.
     */
    public void getBitmapUrl(OnUploadListener listener) {
        if (!hadSelectNewBitmap) {
            listener.result(null);
        }else if (lastBitmapUri.startsWith("http:") || lastBitmapUri.startsWith("https:")){
            listener.result(lastBitmapUri);
        }else {
            getBitmapUrl(lastBitmapUri,listener);
        }
    }

    /**
     * Converts the selected file to a new file named by the current nanoTime, for example
     * 123456789; an empty result path is filtered out, so no listener is called then.
     */
    private void getBitmapUrl(String selectPath, OnUploadListener listener){
        uploadListener = listener;
        ApiUtils.getObservableNoFilter(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String targetPath = BitmapHelper.Bitmap2NewFile(mActivity,selectPath, System.nanoTime()+"");
                subscriber.onNext(targetPath);
            }
        })).filter(s -> !TextUtils.isEmpty(s)).subscribe(s1 -> imgUpload(s1));
    }

    private OnItemSelectListsner mOnItemSelectListsner;

    public void setSelectCallBack(OnItemSelectListsner mOnItemSelect) {
       this. mOnItemSelectListsner = mOnItemSelect;
    }

    public void setOnImageGetPathListener(OnImageGetPathListener listener) {
        this.listener = listener;
    }


    public interface OnImageGetPathListener{
        void onImageGetPath(String path);
    }
    public interface OnUploadListener {
        void result(String uri);
    }

    public interface OnItemSelectListsner {
         void onItemSelect(View view) ;
    }
    /**
     * Sends the converted path to the same OnImageGetPathListener used after a crop, or, when the
     * caller set none, to its upload listener.
     */
    private void imgUpload(String targetPath) {
        // Because the image path listener takes priority, a caller that set one gets the converted
        // path there instead of through its upload listener.
        if(listener != null)listener.onImageGetPath(targetPath);
        else if(uploadListener != null)uploadListener.result(targetPath);
    }


}
