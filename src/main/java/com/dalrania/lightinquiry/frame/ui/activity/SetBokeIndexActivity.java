/*
 * Lets the user edit a podcast homepage whose details arrive in the Intent as a BokeDetailBean
 * under "boke_msg". Name and introduction edits open SettingBokeDecActivity with
 * startActivityForResult, and the "msg" extra it returns updates the matching row. The avatar
 * flows through several steps. A bottom popup starts either the album picker (request 999) or the
 * camera (request 333). onActivityResult passes that result to albumResult, which opens the Durban
 * cropper with request 200. The cropped path goes to uploadUserImage. When the upload yields a
 * URL, updateLiveIcon saves it for this podcast and the icon is reloaded. The progress dialog
 * stays up from the start of the upload until success, failure or the icon update response.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.imageutils.GlideCircleTransform;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.BokeDetailBean;
import com.dalrania.lightinquiry.frame.net.bean.UploadImageBean;
import com.dalrania.lightinquiry.frame.ui.widget.FoundBokeEditView;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.head.HeadSelectUtil;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumWrapper;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * 个人信息中的 编辑播主主页
 */
public class SetBokeIndexActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "bokeIndex";
    /**
     * Request codes and result codes come in pairs. onActivityResult updates a row only when both
     * values of a pair match.
     */
    public static final int BOKE_INDEX_NAME_REQUEST = 0x19;
    public static final int BOKE_INDEX_NAME_RESULT = 0x1A;
    public static final int BOKE_INTRODUCTION_REQUEST = 0x1B;
    public static final int BOKE_INTRODUCTION_RESULT = 0x1C;
    public RelativeLayout headLayout;
    public FoundBokeEditView boke_index_name;
    public FoundBokeEditView boke_register;
    public FoundBokeEditView boke_introdution;
    public TextView popbg;
    public ImageView userImage;
    private HeadSelectUtil mHeadSelectUtil;
    private BokeDetailBean detailBean;
    /**
     * Declared as AlertDialog, but initDialog stores a ProgressDialog here. initDialog runs inside
     * initChildView and then again in onCreate, so the dialog in use is the second one created.
     */
    AlertDialog mProgressDialog;
    /**
     * Set by the upload's onNext when error is 0. uploadUserImage clears it to null first, so
     * onCompleted only continues when this upload returned a URL.
     */
    private String imageUrl;
    /**
     * Last image path taken from a picker or cropper result. It keeps its old value when a result
     * holds no paths.
     */
    String imageUrl2 = "";
    private boolean isFromClick = true;
    private String bokeID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_set_boke_index_activity);
        initChildView();
        initChildEvent();
        this.initDialog();

    }

    protected void initChildView() {
        // The Intent must carry "boke_msg". The podcast id is turned into a string once here and
        // passed to both edit screens.
        detailBean = (BokeDetailBean) getIntent().getSerializableExtra("boke_msg");
        bokeID = "" + detailBean.getData().getId();
        headLayout =(RelativeLayout) findViewById(R.id.image);
        boke_index_name = (FoundBokeEditView) findViewById(R.id.boke_index_name);
        boke_register = (FoundBokeEditView) findViewById(R.id.boke_register);
        boke_introdution = (FoundBokeEditView) findViewById(R.id.boke_introdution);
        popbg =  (TextView) findViewById(R.id.popbg);
        userImage = (ImageView) findViewById(R.id.user_image);
        // Loads the current icon as a circle at 36dp square, the same size used after a successful
        // upload.
        Glide.with(this)
                .load(detailBean.getData().getIcon())
                .transform(new GlideCircleTransform(this))
                .override(DensityUtils.dip2px(this, 36), DensityUtils.dip2px(this, 36))
                .into(userImage);
        boke_index_name.setTitle("播客主页名称");
        boke_index_name.setMessage(detailBean.getData().getTitle());
        boke_register.setTitle("播客认证");
        // The certification row gets a fixed label here rather than a value from detailBean.
        boke_register.setMessage("未认证");
        boke_introdution.setTitle("播客主页简介");
        boke_introdution.setMessage(detailBean.getData().getText());

        this.initDialog();
    }

    protected void initChildEvent() {
        boke_introdution.setOnClickListener(this);
        boke_register.setOnClickListener(this);
        boke_index_name.setOnClickListener(this);
        headLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
                // R.id.image is headLayout, so tapping the avatar area opens the photo source
                // popup.
                case R.id.image :
                    showSelectDialog();
                    break;
            case R.id.boke_index_name:
                this.startEditActivity(BOKE_INDEX_NAME_REQUEST, bokeID);
                break;
            case R.id.boke_register:
                startActivity(new Intent(SetBokeIndexActivity.this, RegesiterBokeActivity.class));
                break;
            case R.id.boke_introdution:
                this.startEditActivity(BOKE_INTRODUCTION_REQUEST, bokeID);
                break;
        }
    }

    public void showSelectDialog() {
        View popuView = LayoutInflater.from(this).inflate(R.layout.photo_select_popuwindow_new, null);
        PopupWindow popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, even one with no bitmap, is set together with outside-touchable
        // so that taps outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // popbg dims the screen behind the popup. It fades to alpha 1 when the popup shows and
        // back to 0 on dismiss. Both steps are skipped if the view is absent.
        if (popbg != null) {
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popbg.animate().alpha(0f).setInterpolator(new AccelerateInterpolator()).setDuration(300).start();
                }
            });
        }
        popupWindow.showAtLocation((View) findViewById(R.id.master), Gravity.BOTTOM, 0, 0);

        if (popupWindow.isShowing() && popbg != null) {
            popbg.animate().alpha(1).setInterpolator(new DecelerateInterpolator()).setDuration(300).start();
        }
        final ArrayList<String> checkResult = new ArrayList<>();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album branch allows one image with no camera and uses request 999; the
                // camera branch uses request 333. Both results come back through albumResult.
                // Every button, cancel included, dismisses the popup afterwards.
                switch (v.getId()) {
                    case R.id.select:
                        ((AlbumWrapper) Album.album(SetBokeIndexActivity.this)
                                .title("Album")
                                .selectCount(1)
                                .columnCount(3)
                                .camera(false))
                                .checkedList(new ArrayList<String>())
                                .start(999);
                        break;
                    case R.id.take:
                        Album.camera(SetBokeIndexActivity.this)
                                .imagePath(new String())
                                .start(333);
                        break;
                    case R.id.cancel:
                        break;
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        };

        popupWindow.getContentView().findViewById(R.id.take).setOnClickListener(listener);
        popupWindow.getContentView().findViewById(R.id.select).setOnClickListener(listener);
        popupWindow.getContentView().findViewById(R.id.cancel).setOnClickListener(listener);
    }

    /**
     * The request code is sent as "type" so the edit screen knows which field it is editing. The
     * same code is used for the result, and onActivityResult matches on it.
     */
    private void startEditActivity(int requestCode, String boke_id) {
        Intent intent = new Intent(SetBokeIndexActivity.this, SettingBokeDecActivity.class);
        intent.putExtra("type", requestCode);
        intent.putExtra("id", boke_id);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent skips every branch, so cancelled picks or edits that return no Intent
        // change nothing.
        if (data != null ) {
            // Picker results go to the cropper. The cropper then reports back with request 200,
            // which is handled below.
            if (requestCode==999||requestCode==300||requestCode==333) {
                albumResult(resultCode,data);
            }
            if (requestCode == 200) {
                if (resultCode == RESULT_OK) {
                    ArrayList<String> output = Durban.parseResult(data);

                    // The loop leaves the last returned path in imageUrl2. With the cropper given
                    // one image, that is the single cropped file.
                    for( int i=0;i<output.size();i++){
                        imageUrl2 = output.get(i);
                    }
                    if (!TextUtils.isEmpty(imageUrl2))
                        uploadUserImage(imageUrl2);
                }
            }

            if (requestCode == BOKE_INDEX_NAME_REQUEST && resultCode == BOKE_INDEX_NAME_RESULT) {
                if (!TextUtils.isEmpty(data.getStringExtra("msg")))
                    boke_index_name.setMessage(data.getStringExtra("msg"));
            } else if (requestCode == BOKE_INTRODUCTION_REQUEST && resultCode == BOKE_INTRODUCTION_RESULT) {
                if (!TextUtils.isEmpty(data.getStringExtra("msg")))
                    boke_introdution.setMessage(data.getStringExtra("msg"));
            }

            // Other OK results are passed to mHeadSelectUtil only when it has been set.
            if (resultCode == RESULT_OK && mHeadSelectUtil != null) {
                mHeadSelectUtil.onResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Takes the last path from an Album result and uploads it directly, without going through the
     * cropper.
     */
    private void getResultForCamera(Intent data) {
        ArrayList<String> img = Album.parseResult(data);
        for( int i=0;i<img.size();i++){
            imageUrl2 = img.get(i);
        }
        if (!TextUtils.isEmpty(imageUrl2)) {
            uploadUserImage(imageUrl2);
        }
    }
    /**
     * A non-OK result does nothing. On OK, the chosen images are cropped to a 1:1 square at most
     * 500x500, saved as JPEG at quality 90 under the external storage folder, and returned with
     * request 200.
     */
    private void albumResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) { // 判断是否成功。
            ArrayList<String> imageList = Album.parseResult(data);// 用户选择结束的图片集合。
            final String dirCache = Environment.getExternalStorageDirectory().getAbsolutePath() + "/chehu/image/";
            Durban.with(this)
                    .title("车乎")
                    .inputImagePaths(imageList)
                    .outputDirectory(dirCache)
                    .maxWidthHeight(500, 500)
                    .aspectRatio(1, 1)
                    .compressFormat(Durban.COMPRESS_JPEG)
                    .compressQuality(90)
                    .gesture(Durban.GESTURE_SCALE)
                    .requestCode(200)
                    .start();
        }
    }

    public void initDialog() {
        mProgressDialog = new ProgressDialog(this);
        // The back key can cancel the dialog, but a tap outside it cannot.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage("图片正在上传请稍后");
    }

    private void uploadUserImage(String path) {
        Log.e(TAG, "uploadUserImage: path == " + path);
        File file = new File(path);
        // The file is sent as the multipart field "file" under a name built from the current time
        // in milliseconds plus ".jpg".
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", System.currentTimeMillis() + ".jpg", requestFile);
        imageUrl = null;
        mProgressDialog.show();
        // error 1 shows the server message and closes the dialog. error 0 only stores the URL, and
        // the icon update waits for onCompleted. Any other error value runs neither branch.
        Net.getUserApiIml().uploadUserImage(body, new Subscriber<UploadImageBean>() {
            @Override
            public void onCompleted() {
                if (imageUrl !=null)
                {
                    // Saves the uploaded URL as this podcast's icon, using the same id that
                    // detailBean supplied in initChildView.
                    Net.getBokeApiIml().updateLiveIcon("" + detailBean
                            .getData().getId(), imageUrl, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                        @Override
                        public void onNext(NetBean netBean) {
                            Toast.makeText(SetBokeIndexActivity.this, netBean.info, Toast.LENGTH_SHORT).show();
                            mProgressDialog.dismiss();
                            // The server's info text is always shown and the dialog closed. The
                            // avatar is reloaded from the new URL only when code is 200.
                            if (netBean.code == 200) {
                                Glide.with(SetBokeIndexActivity.this).load(imageUrl).override(
                                        DensityUtils.dip2px(SetBokeIndexActivity.this, 36),
                                        DensityUtils.dip2px(SetBokeIndexActivity.this, 36)).transform(new GlideCircleTransform(SetBokeIndexActivity.this)).into(userImage);
                            }
                        }
                    }));
                }

            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
                Log.e(TAG, "uploadUserImage: onError", e);
                Toast.makeText(SetBokeIndexActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                if (uploadImageBean.error == 1) {
                    mProgressDialog.dismiss();
                    Toast.makeText(SetBokeIndexActivity.this, uploadImageBean.message, Toast.LENGTH_SHORT).show();
                } else if (uploadImageBean.error == 0) {
                    imageUrl = uploadImageBean.url;
                }
            }
        });
    }



}
