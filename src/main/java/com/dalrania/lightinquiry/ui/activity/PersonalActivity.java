/*
 * Shows and edits the signed-in user's profile, which is held in App's user bean: photo, nickname,
 * sex, phone, password state and city. onResume redraws every label from that bean, so values
 * written to the bean elsewhere appear when the screen returns. Row taps in onViewClicked open
 * other screens, open a city picker for a result, or toggle one of two bottom-sheet dialogs whose
 * buttons are handled in onClick. A photo goes from TakePhoto (camera or album with crop) to
 * takeSuccess, then upload, then the presenter. showPic then displays the returned URL and sends
 * it on through modifyInfo. setSex and setPic write values back into the bean.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.UpLoadBean;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.PersonalPresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.views.CusImageView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zaaach.citypicker.CityPickerActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as click listener for the dialog buttons, as TakePhoto's result listener, and as the
 * InvokeListener that checks permissions before each TakePhoto call.
 */
public class PersonalActivity extends BaseActivity<NetBean> implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {

    @Bind(R.id.ly_title)
    TitleLayout mLyTitle;
    @Bind(R.id.tv_nick)
    TextView mTvNick;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_edit_pwd)
    TextView mTvEditPwd;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.iv_pic)
    CusImageView mIvPic;
    /**
     * The camera sheet and its three buttons are built on the first showCameraDialog call and
     * reused afterwards.
     */
    private BottomSheetDialog mCameraSheetDialog;
    private TextView mTvTakeCamera;
    private TextView mTvTakeAlbum;
    private TextView mTvCameraCancle;
    private TakePhoto takePhoto;
    /**
     * Set only when invoke reports that a permission must still be granted.
     * onRequestPermissionsResult hands it back to PermissionManager so the pending pick can go on.
     */
    private InvokeParam invokeParam;
    /**
     * Assigned as a side effect of getPresenter, and null until that runs.
     */
    private PersonalPresenter mPresenter;
    private BottomSheetDialog mSexSheetDialog;
    private TextView mTvMan;
    private TextView mTvWomen;
    private TextView mTvSexCancle;
    /**
     * The password label's text from the layout, read in initView and shown again in onResume
     * whenever a password is stored.
     */
    private CharSequence mEditPwdText;
    /**
     * onActivityResult treats only this request code with RESULT_OK as a city pick. Every other
     * combination, including a cancelled city pick, falls through to the TakePhoto branch.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto gets the saved bundle before the base class sets up the screen.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores TakePhoto's state in the bundle so onCreate can hand it back after the activity
        // is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                String city = data.getStringExtra("picked_city");
                // The city goes into the local bean first, so onResume shows it even before the
                // presenter's request finishes.
                App.getAppInstance().getUserBean().setAddress(city);
                if (mPresenter != null) {
                    mPresenter.modifyCity(city);
                }
            }
        }else {//拍照回调
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant result into a permission type. handlePermissionsResult then uses the
        // saved invokeParam to carry on or drop the pending TakePhoto call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The TakePhotoImpl is wrapped by TakePhotoInvocationHandler with this activity as
            // InvokeListener, so calls on the returned object pass through invoke for a permission
            // check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the refresh when views are not bound; mLyTitle is checked as a sign that binding
        // has run.
        if (mLyTitle != null) {
            // With an empty user id nothing is filled in, and the layout's default texts stay.
            if (!TextUtils.isEmpty(App.getAppInstance().getUserBean().getId())) {
                ImageLoadUtils.loadImage(this, mIvPic, App.getAppInstance().getUserBean().getPhoto(), R.mipmap.user_defult_img);
                mTvNick.setText(App.getAppInstance().getUserBean().getUsername());
                // Sex codes: 0 shows 未知, 1 shows 男, and any other value shows 女. For example, 2
                // and 5 both show 女.
                if (App.getAppInstance().getUserBean().getSex() == 0) {
                    mTvSex.setText("未知");
                } else {
                    mTvSex.setText(App.getAppInstance().getUserBean().getSex() == 1 ? "男" : "女");
                }
                mTvPhone.setText(App.getAppInstance().getUserBean().getMobile());
                // The label changes only when no password is stored; otherwise the layout's own
                // text is shown.
                if (TextUtils.isEmpty(App.getAppInstance().getUserBean().getPassword())) {
                    mTvEditPwd.setText("未设置");
                } else {
                    mTvEditPwd.setText(mEditPwdText);
                }
                mTvCity.setText(App.getAppInstance().getUserBean().getAddress());

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView() {
        super.initView();
        mLyTitle.setTitle("个人资料");
        // Read here, before onResume can replace the label with 未设置, so the original text can be
        // shown again later.
        mEditPwdText = mTvEditPwd.getText();
    }

    @Override
    public BasePresenter getPresenter() {
        // Stores the new presenter in mPresenter as well as returning it, so the dialog and upload
        // paths can reach it.
        return mPresenter = new PersonalPresenter(this);
    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }

    @OnClick({R.id.ly_pic, R.id.ly_nick, R.id.ly_sex, R.id.ly_binding_phone, R.id.ly_edit_pwd, R.id.ly_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_pic:
                showCameraDialog();
                break;
            case R.id.ly_nick:
                jumpActivity(null, ModifyNickActivity.class);
                break;
            case R.id.ly_sex:
                showSexDialog();
                break;
            case R.id.ly_binding_phone:
                // The phone row opens binding only when no mobile is stored. If a number is
                // already stored, the tap does nothing.
                if (TextUtils.isEmpty(App.getAppInstance().getUserBean().getMobile())) {
                    jumpActivity(null, BindingPhoneActivity.class);
                }
                break;
            case R.id.ly_edit_pwd:
                jumpActivity(null, ModifyPwdActivity.class);
                break;
            case R.id.ly_city:
                // The result comes back in onActivityResult under REQUEST_CODE_PICK_CITY.
                startActivityForResult(new Intent(this, CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                break;
        }
    }

    /**
     * 显示选择照片对话框
     */
    private void showCameraDialog() {
        // The dialog is built once and reused. Its buttons report to this activity's onClick.
        if (mCameraSheetDialog == null) {
            mCameraSheetDialog = new BottomSheetDialog(this);
            View mView = View.inflate(this, R.layout.dialog_take_camera, null);
            mTvTakeCamera = (TextView) mView.findViewById(R.id.tv_take_camera);
            mTvTakeAlbum = (TextView) mView.findViewById(R.id.tv_take_album);
            mTvCameraCancle = (TextView) mView.findViewById(R.id.tv_camera_cancle);
            mTvCameraCancle.setOnClickListener(this);
            mTvTakeAlbum.setOnClickListener(this);
            mTvTakeCamera.setOnClickListener(this);
            mCameraSheetDialog.setContentView(mView);
        }
        // Tapping the row again while the sheet is showing closes it instead of reopening it.
        if (mCameraSheetDialog.isShowing()) {
            mCameraSheetDialog.dismiss();
        } else {
            mCameraSheetDialog.show();
        }
    }


    /**
     * 显示性别选择对话框
     */
    private void showSexDialog() {
        // Built lazily the same way as the camera sheet. Its buttons also go to onClick.
        if (mSexSheetDialog == null) {
            mSexSheetDialog = new BottomSheetDialog(this);
            View mView = View.inflate(this, R.layout.dialog_sex, null);
            mTvMan = (TextView) mView.findViewById(R.id.tv_man);
            mTvWomen = (TextView) mView.findViewById(R.id.tv_women);
            mTvSexCancle = (TextView) mView.findViewById(R.id.tv_sex_cancle);
            mTvMan.setOnClickListener(this);
            mTvWomen.setOnClickListener(this);
            mTvSexCancle.setOnClickListener(this);
            mSexSheetDialog.setContentView(mView);
        }
        if (mSexSheetDialog.isShowing()) {
            mSexSheetDialog.dismiss();
        } else {
            mSexSheetDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_man:
                // The codes sent here, 1 and 2, match the mapping used by onResume and setSex.
                mPresenter.editSex(1);
                mSexSheetDialog.dismiss();
                break;
            case R.id.tv_women:
                mPresenter.editSex(2);
                mSexSheetDialog.dismiss();
                break;
            case R.id.tv_sex_cancle:
                mSexSheetDialog.dismiss();
                break;
            case R.id.tv_take_camera:
                mCameraSheetDialog.dismiss();
                // The capture target is <millis>.jpg under a temp folder on external storage. The
                // folder is created first so the camera has somewhere to write.
                File cameraFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!cameraFile.getParentFile().exists()) {
                    cameraFile.getParentFile().mkdirs();
                }
                Uri cameraImageUri = Uri.fromFile(cameraFile);
                // The result arrives later through takeSuccess, takeFail or takeCancel.
                getTakePhoto().onPickFromCaptureWithCrop(cameraImageUri, getCropOptions());
                break;
            case R.id.tv_take_album:
                mCameraSheetDialog.dismiss();
                // The album path uses the same temp-file naming as the camera path, and the file
                // receives the cropped image.
                File albumFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!albumFile.getParentFile().exists()) {
                    albumFile.getParentFile().mkdirs();
                }
                Uri albumImageUri = Uri.fromFile(albumFile);
                getTakePhoto().onPickFromGalleryWithCrop(albumImageUri, getCropOptions());
                break;
            case R.id.tv_camera_cancle:
                mCameraSheetDialog.dismiss();
                break;
        }
    }

    /**
     * 获取裁剪参数
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Crop output is requested at 800 by 800.
        builder.setOutputX(800).setOutputY(800);
        builder.setWithOwnCrop(false);
        return builder.create();
    }


    /**
     * 设置性别
     */
    public void setSex(int sex) {
        // Updates the bean and the label together, using the same code mapping as onResume.
        App.getAppInstance().getUserBean().setSex(sex);
        if (sex == 0) {
            mTvSex.setText("未知");
        } else if (sex == 1) {
            mTvSex.setText("男");
        } else {
            mTvSex.setText("女");
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // The loading view is shown before the upload begins.
        showLoadingView();
        // Uploads the file at the result's original path.
        upload(result.getImage().getOriginalPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showMsg(msg);
    }

    @Override
    public void takeCancel() {

    }

    /**
     * Builds a multipart part named "file" whose filename is the local file's name and whose
     * content type is multipart/form-data. The presenter sends it.
     */
    public void upload(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mPresenter.upload(body);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission for the TakePhoto method being invoked. Only a WAIT result keeps
        // the param, to be replayed in onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 显示图片
     */
    public void showPic(UpLoadBean upLoadBean) {
        // An empty URL is ignored: nothing is shown and nothing is sent to modifyInfo.
        if (!TextUtils.isEmpty(upLoadBean.getUrl())) {
            ImageLoadUtils.loadImage(this, mIvPic, upLoadBean.getUrl(), R.mipmap.user_defult_img);
            //保存图片到服务器
            mPresenter.modifyInfo(upLoadBean.getUrl());
        }
    }

    /**
     * 设置图片
     */
    public void setPic(String photo) {
        // Only the bean is updated here. The image itself is drawn in showPic.
        App.getAppInstance().getUserBean().setPhoto(photo);
    }
}
