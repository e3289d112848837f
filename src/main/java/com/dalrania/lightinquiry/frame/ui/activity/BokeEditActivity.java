/*
 * Screen for editing an existing podcast. It receives the podcast as the "data" extra and lets the
 * user change the title, category, start time, speaker intro, summary and cover image, then posts
 * them in one update request when the header's right text is tapped. Text rows are edited in
 * SettingBokeDecActivity and come back through onActivityResult. The category comes from a popup
 * filled by a network call, and the start time comes from a month-to-minute picker. The cover goes
 * through three steps in order: pick an image (request 11), upload it, then keep the returned URL
 * in imageUrl for update to send.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.BokeTypeListBean;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.net.bean.PodcastDetailBean;
import com.dalrania.lightinquiry.frame.net.bean.UploadImageBean;
import com.dalrania.lightinquiry.frame.ui.adapter.BokeTypeAdapter;
import com.dalrania.lightinquiry.frame.ui.widget.FoundBokeEditView;
import com.dalrania.lightinquiry.frame.view.HeadView;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.durban.Durban;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

public class BokeEditActivity extends BaseFrameActivity<NetBean> implements  View.OnClickListener {

    private HeadView mRlhead;
    /**
     * Each of these rows shows a title set in initChildView and a message that update reads back
     * with getMessage.
     */
    private FoundBokeEditView project, projectType, start_time;
    private FoundBokeEditView author_dec, boke_dec;
    private TimePickerView pvCustomTime;
    public TextView popbg;
    /**
     * Logged-in user read from Hawk storage in getPresenter; selectType needs its id to fetch the
     * category list.
     */
    private LoginBean.DataBean bean;

    /**
     * Podcast being edited, taken from the "data" extra; update does nothing while it is null.
     */
    private PodcastDetailBean.DataBean mDataBean;

    private RelativeLayout rlImage;
    private CircleImageView mCircleImageView;
    /**
     * URL the server returned for the last successful cover upload; it stays null until an upload
     * succeeds and is sent as is by update.
     */
    private String imageUrl;
    /**
     * Upload progress dialog, built as a ProgressDialog in initDialog; it must exist before
     * uploadImage shows it.
     */
    AlertDialog mProgressDialog;


    /**
     * Milliseconds of the last time confirmed in the picker.
     */
    private long settingTime;

    /**
     * Id of the chosen category, -1 until the user picks one in the popup; update sends it
     * unchanged.
     */
    private int typeId = -1;

    @Override
    protected BasePresenter getPresenter() {
        // Loading the user here sets bean for selectType; no presenter is used, so null is
        // returned.
        bean = Hawk.get("user_msg", null);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_boke;
    }


    @Override
    public void bindDataToView(NetBean netBean) {

    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {

    }

    @Override
    protected void initChildView() {
        super.initChildView();
        // Null when the screen is opened without a "data" extra.
        mDataBean = (PodcastDetailBean.DataBean) getIntent().getSerializableExtra("data");
        mRlhead = (HeadView) getView(R.id.head_view);

        rlImage = (RelativeLayout) findViewById(R.id.rl_image);

        project = (FoundBokeEditView) findViewById(R.id.main_name);
        projectType = (FoundBokeEditView) findViewById(R.id.main_type);
        start_time = (FoundBokeEditView) findViewById(R.id.start_time);
        popbg = (TextView) findViewById(R.id.popbg);

        mCircleImageView = (CircleImageView) getView(R.id.iv_pic);

        author_dec = (FoundBokeEditView) findViewById(R.id.author_dec);
        boke_dec = (FoundBokeEditView) findViewById(R.id.boke_dec);

        // Titles and views are paired by index, so both arrays must keep the same length and
        // order; each row also gets this activity as its click listener, dispatched by id in
        // onClick.
        String[] strings = new String[]{"主题名称", "主题分类", "开始时间", "主讲人介绍", "直播概要"};
        FoundBokeEditView[] views = new FoundBokeEditView[]{project, projectType, start_time, author_dec, boke_dec};
        for (int i = 0; i < strings.length; i++) {
            views[i].setTitle(strings[i]);
            views[i].setOnClickListener(this);
        }

        /**
         * 点击修改图片
         */
        rlImage.setOnClickListener(this);
        //初始化修改图片的框......
        initDialog();
        // The picker must be built here, before the start_time row can be tapped, because onClick
        // calls pvCustomTime.show() without a null check.
        initTimeSelect();

        // The header's right text acts as the save button; onClick matches it by R.id.right_text
        // and calls update.
        mRlhead.RightText.setOnClickListener(this);

        // Only the cover photo is shown from the podcast; the text rows are not filled from it
        // here.
        if (mDataBean != null) {
            ImageLoadUtils.loadImageCenterCrop(mCircleImageView, mDataBean.getPhoto(), R.mipmap.default_bg_icon);
        }
    }


    @Override
    public void onClick(View v) {
        // Each id maps to one action; the three text rows open the editor with their own request
        // code so that onActivityResult can tell the replies apart.
        switch (v.getId()) {
            case R.id.start_time:
                pvCustomTime.show();
                break;
            case R.id.author_dec:
                startEditActivity(SettingBokeDecActivity.AUTHORDEC_REQUEST);
                break;
            case R.id.boke_dec:
                startEditActivity(SettingBokeDecActivity.BOKE_DEC);
                break;
            case R.id.right_text:
                //上传到网络..
                update();
                break;
            case R.id.rl_image:
                showSelectDialog();
                break;
            case R.id.main_name:
                startEditActivity(SettingBokeDecActivity.SETTING_TITLE_REQUEST);
                break;
            case R.id.main_type:
                selectType();
                break;
        }
    }


    /**
     * Sends the podcast id as a string, imageUrl, typeId and the current text of each row in one
     * call; the reply is ignored, so nothing on screen changes after saving.
     */
    private void update() {
        if (mDataBean == null) {
            return;
        }
        Net.getBokeApiIml().updatePodcast("" + mDataBean.getId(), imageUrl,
                project.getMessage(), typeId, start_time.getMessage(), "8",
                author_dec.getMessage(), boke_dec.getMessage(),
                boke_dec.getMessage(),
                new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                    @Override
                    public void onNext(NetBean netBean) {

                    }
                }));
    }

    private void initTimeSelect() {
        // Only the current year is taken from this clock; it bounds the picker to 1 January
        // through 31 December of that year.
        final Time time = new Time("GMT+8");
        time.setToNow(); // 取得系统时间。
        int year = time.year;
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, Calendar.DECEMBER, 31);
        // On confirm, the picked date is kept in milliseconds and shown in the start_time row as
        // the text built by getTime.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                settingTime = date.getTime();
                start_time.setMessage(getTime(date));
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.a_custom_time_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own confirm and cancel buttons, so both are wired
                // here.
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheels' value to the OnTimeSelectListener above
                        // before the picker closes; cancel only closes it and leaves the row
                        // unchanged.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{false, true, true, true, true, false}).setLabel("", "月", "日", "时", "分", "").setBgColor(0xffeeeeee).isCenterLabel(false).setDividerColor(Color.GRAY).isCyclic(true).build();

    }

    private String getTime(Date date) {
        // Uses a 24-hour pattern, so 2 p.m. shows as 14 in the hour field.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private void selectType() {

        // Dims the activity to 70% opacity while the popup is open; touchoutsidedismiss restores
        // full opacity on every kind of dismissal.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        final PopupWindow popupWindow = new PopupWindow(View.inflate(this, R.layout.a_boke_type_select, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置触屏都能关闭
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can close it; transparent
        // keeps that background invisible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView cancelText = (TextView) popupWindow.getContentView().findViewById(R.id.cancel_select);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The category list is fetched each time the popup opens; the popup is shown at once and
        // stays empty until, and unless, the reply carries code 200.
        Net.getBokeApiIml().getBokeTypeList(bean.getId(), new NetSubscriber<>(new SubscriberListener<BokeTypeListBean>(null) {
            @Override
            public void onNext(BokeTypeListBean bokeTypeListBean) {
                if (bokeTypeListBean.code == 200) {
                    RecyclerView recyclerView = (RecyclerView) popupWindow.getContentView().findViewById(R.id.recycle_view);
                    // Three categories per row.
                    recyclerView.setLayoutManager(new GridLayoutManager(BokeEditActivity.this, 3));
                    BokeTypeAdapter adapter = new BokeTypeAdapter(BokeEditActivity.this, bokeTypeListBean.getData());
                    adapter.setOnItemClickListener(new BokeTypeAdapter.onItemClickListener() {
                        @Override
                        public void itemClick(View v, BokeTypeListBean.DataBean s) {
                            projectType.setMessage(s.getTitle());
                            typeId = s.getId();
                            popupWindow.dismiss();
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
            }
        }));
        popupWindow.setOnDismissListener(touchoutsidedismiss);
        // popbg only supplies the window to attach to; the popup sits at the bottom centre of the
        // screen.
        popupWindow.showAtLocation(popbg, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The type doubles as the request code, so the reply arrives in onActivityResult under the
     * same number.
     */
    private void startEditActivity(int type) {
        Intent intent = new Intent(this, SettingBokeDecActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, type);
    }


    /**
     * Shared by the popup in selectType to undo its dimming.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent are dropped, including a cancelled image pick.
        if (data != null) {

            // Image pick started by showSelectDialog: only the first path is used, which is the
            // only one since max_select_count is 1, and it is uploaded straight away.
            if (requestCode == 11 && resultCode == RESULT_OK) {
                List<String> strings = data.getStringArrayListExtra("select_result");
                imageUrl2 = strings.get(0);
                takePhoto(imageUrl2);
            }
            String msg = "msg";
            // Each text row needs both its request code and its matching result code; an empty
            // reply leaves the row's previous text in place.
            if (requestCode == SettingBokeDecActivity.SETTING_TITLE_REQUEST && resultCode == SettingBokeDecActivity.SETTING_TITLE_RESULT) {
                if (!TextUtils.isEmpty(data.getStringExtra(msg))) {
                    project.setMessage(data.getStringExtra(msg));
                }
            } else if (requestCode == SettingBokeDecActivity.AUTHORDEC_REQUEST && resultCode == SettingBokeDecActivity.AUTHORDEC_RESULT) {
                //作者简介改变
                if (!TextUtils.isEmpty(data.getStringExtra(msg))) {
                    author_dec.setMessage(data.getStringExtra(msg));
                }

            } else if (requestCode == SettingBokeDecActivity.BOKE_DEC && resultCode == SettingBokeDecActivity.BOKE_DEC) {
                // For the summary row, the result code is compared with the same BOKE_DEC constant
                // as the request code.
                if (!TextUtils.isEmpty(data.getStringExtra(msg))) {
                    boke_dec.setMessage(data.getStringExtra(msg));
                }
            }
        }
    }


    /**
     * 图片选择完的回调，启动裁剪
     *
     * @param resultCode 结果码
     * @param data       数据
     */
    private void albumResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) { // 图片选择成功。
            // 解析选择结果。
            ArrayList<String> imageList = Album.parseResult(data);
            Durban.with(this)
                    // 标题
                    .title("车乎")
                    // 输入图片路径
                    .inputImagePaths(imageList)
                    // 输出目录
                    .outputDirectory(Environment.getExternalStorageDirectory().getAbsolutePath() + "/chehu/image/")
                    // 输出图片宽高
                    .maxWidthHeight(500, 500)
                    // 裁剪宽高比
                    .aspectRatio(1, 1)
                    // 输出格式
                    .compressFormat(Durban.COMPRESS_JPEG)
                    // 输出图片质量
                    .compressQuality(90)
                    // 手势
                    .gesture(Durban.GESTURE_SCALE)
                    // 请求码。
                    .requestCode(200)
                    .start();
        }
    }


    /**
     * 选择一张图片
     */
    public void showSelectDialog() {
        // Opens the image selector without a camera and with a limit of one image; request code 11
        // is the code onActivityResult checks.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
// whether show camera
        intent.putExtra("show_camera", false);
// max select image amount
        intent.putExtra("max_select_count", 1);
// select mode
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
        startActivityForResult(intent, 11);
    }

    public void initDialog() {
        // Back can dismiss it, but a touch outside cannot.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage("图片正在上传请稍后");
    }

    /**
     * Local path of the last picked image, set in onActivityResult just before takePhoto.
     */
    String imageUrl2 = "";

    private void takePhoto(String mPhotoPath) {
        File file = new File(mPhotoPath);
        // Wraps the file as a multipart part named "file" that carries its own file name; OkHttp
        // reads the file when the request is written, so the path must still exist then.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        uploadImage(part);
    }


    private void uploadImage(MultipartBody.Part file) {
        // The dialog closes in onCompleted or onError, and earlier in onNext when error is 1.
        mProgressDialog.show();
        Net.getUserApiIml().uploadUserImage(file, new Subscriber<UploadImageBean>() {
            @Override
            public void onCompleted() {
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
            }

            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                // error 1 shows the server's message; error 0 stores the URL for update and shows
                // the new cover; any other value changes nothing.
                if (uploadImageBean.error == 1) {
                    mProgressDialog.dismiss();
                    Toast.makeText(BokeEditActivity.this, uploadImageBean.message, Toast.LENGTH_SHORT).show();

                } else if (uploadImageBean.error == 0) {
                    imageUrl = uploadImageBean.url;
                    ImageLoadUtils.loadImageCenterCrop(mCircleImageView, uploadImageBean.url, R.mipmap.default_bg_icon);
                }
            }
        });
    }


}
