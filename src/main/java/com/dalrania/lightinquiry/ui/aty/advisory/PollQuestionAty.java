/*
 * Screen for composing a poll: a title, a duration chosen from a day list, two to eight option
 * rows and up to three images. The submit button runs checkData, which fills the mSubmit* fields.
 * uploadImages then either submits at once or starts imgUpload, which uploads mImageList one path
 * at a time and gathers the returned keys in mSubmitImages before submitQuestion calls the API.
 * Option rows are PollItemEditView children of mPollOptionsLayout, which addOption and
 * updateOptions prune, resize and number. Picked images are kept in both mImageList and the
 * adapter, and onActivityResult and deleteImg update the two together.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.response.pollqustion.VoteQuestionResponse;
import com.dalrania.lightinquiry.ui.adapter.advisory.AskAdapter;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.AdvisoryDelImgEvent;
import com.dalrania.lightinquiry.ui.event.UpdateOptionEvent;
import com.dalrania.lightinquiry.ui.utils.ShakeUtil;
import com.dalrania.lightinquiry.ui.view.MLinearLayout;
import com.dalrania.lightinquiry.ui.widget.baidusound.BaiduSoundAtyNew;
import com.dalrania.lightinquiry.ui.widget.materialdialog.DialogUtil;
import com.dalrania.lightinquiry.ui.widget.polloption.PollItemEditView;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.RegularUtils;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.dalrania.lightinquiry.utils.async.Log;
import com.orhanobut.logger.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.otto.Subscribe;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import retrofit.RetrofitError;

public class PollQuestionAty extends BaseActivity {

    public static final int LIMITCOUNT = 0;
    /**
     * Upper bound on attached images: AddImg refuses a new pick at this many, and the image
     * selector is told to allow at most this many.
     */
    public static final int MAXCOUNT = 3;
    /**
     * Request codes told apart in onActivityResult: REQUEST_IMAGE for the image selector,
     * REQUEST_STRING for the voice screen launched by onTakeVoice.
     */
    public static final int REQUEST_IMAGE = 1;
    public static final int REQUEST_STRING = 2;


    @InjectView(R.id.mDesc)
    MaterialEditText mDesc;
    @InjectView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    @InjectView(R.id.poll_limit_data)
    TextView mPollLimitData;
    @InjectView(R.id.poll_options_layout)
    LinearLayout mPollOptionsLayout;
    @InjectView(R.id.poll_option_add)
    TextView mPollOptionAdd;
    @InjectView(R.id.bottom_image)
    LinearLayout mBottomImageLayout;
    @InjectView(R.id.mlinearlayout)
    MLinearLayout mMLinearlayout;


    private DialogUtil mDialogUtil;
    /**
     * These four are filled only by checkData, which must succeed before submitQuestion reads
     * them; mSubmitTime holds the day count, e.g. 7 from the label "7天".
     */
    private String mSubmitTitle;//投票标题
    private String mSubmitOptions;//投票选项
    private int mSubmitID;//用户ID
    private int mSubmitTime;//限制时间



    AskAdapter mAdapter;

    /**
     * Side of one grid cell: the screen width divided by the four grid columns, e.g. 1080 px gives
     * 270 px; onCreate sizes the RecyclerView to one such row.
     */
    private int recyclerViewHeight = 0;

    /**
     * Selected local image paths in selector order; imgUpload indexes into this list, so it has to
     * cover every image the adapter shows when uploading starts.
     */
    ArrayList<String> mImageList;
    ProgressDialog mProgressDialog;
    /**
     * Uploaded object keys joined by "&_&"; it stays null until the first successful upload, and
     * uploadImages resets it to null before each run.
     */
    StringBuffer mSubmitImages;

    /**
     * Position in mImageList of the image being uploaded; it advances only after a success, so a
     * retry re-sends the same file.
     */
    int mImageIndex = 0;

    /**
     * Failed attempts for the current image. It is reset to 0 after each success and after giving
     * up, so each image gets one try plus MAXRETRYCOUNT retries, four attempts in all.
     */
    int retryUploadCount = 0;
    private static final int MAXRETRYCOUNT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_poll_question);
        recyclerViewHeight = DensityUtils.getScreenW(mContext) / 4;

        mRecycleView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new AskAdapter(mContext);
        mRecycleView.setAdapter(mAdapter);

        // Height is one grid row plus 2 dp, with 10 dp margins on the left, top and right and none
        // at the bottom.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, recyclerViewHeight + DensityUtils.dip2px(mContext, 2));
        params.setMargins(DensityUtils.dip2px(mContext, 10), DensityUtils.dip2px(mContext, 10), DensityUtils.dip2px(mContext, 10), 0);
        mRecycleView.setLayoutParams(params);

        mAdapter.setItemClick(new AskAdapter.OnItemCallback() {
            @Override
            public void onAddImg() {
                AddImg();
            }

            @Override
            public void onDeleteImg(int pos) {
                ImgDetailAty.startAty(mContext, mAdapter.getImgItems(), pos, "delete");
            }

            @Override
            public void onDelete(int pos) {
                deleteImg(new AdvisoryDelImgEvent(pos));
            }
        });
        // The bottom image bar follows the description field's focus; it is also hidden when the
        // soft keyboard hides.
        mDesc.setOnFocusChangeListener((view, hasFocus) -> {
            if (view == mDesc) {
                if (hasFocus) {
                    mBottomImageLayout.setVisibility(View.VISIBLE);
                } else {
                    mBottomImageLayout.setVisibility(View.GONE);
                }
            }
        });

        // A click on a field that already has focus fires no focus change, so this shows the bar
        // again after the keyboard listener has hidden it.
        mDesc.setOnClickListener((view) -> mBottomImageLayout.setVisibility(View.VISIBLE));
        // The poll starts with two empty option rows, the minimum that checkData accepts.
        addOption();
        addOption();

        mMLinearlayout.setOnSoftKeyboardListener(new MLinearLayout.OnSoftKeyboardListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onHidden() {
                mBottomImageLayout.setVisibility(View.GONE);
            }
        });

        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(true);
        mProgressDialog.setMessage("加载中...");

    }

    @Override
    protected String getToolbarTitle() {
        return "投票话题";
    }

    @Override
    protected void getToolbar(Toolbar toolbar) {
        super.getToolbar(toolbar);
        // Plays the tada animation on the toolbar's title view; a repeat count of 3 means four
        // runs in total.
        ObjectAnimator animator = ShakeUtil.tada(toolbar.findViewById(R.id.tv));
        animator.setRepeatCount(3);
        animator.start();
    }

    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        // Validation must pass first, because it fills the mSubmit* fields that the upload chain
        // and submitQuestion read.
        return OnToolBarRightObject.getInstance("提交", (v) -> {
            if (checkData()) {
                uploadImages();
            }
        });
    }

    @Override
    protected boolean isFitSystemWindows() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // The selector returns the full selection, so the adapter's items are cleared
                    // and rebuilt rather than appended to.
                    mImageList = data.getStringArrayListExtra("select_result");
                    mAdapter.getImgItems().clear();
                    for (int i = 0; i < mImageList.size(); i++) {
                        //mImageList.get(i) 得到选择图片的路径
                        AdvisoryAsk item = new AdvisoryAsk();
                        item.url = mImageList.get(i);
                        // urlType 0 is the value getSelectedImagePath collects, so these paths are
                        // passed back as the default selection the next time the selector opens.
                        item.urlType = 0;
                        mAdapter.addImg(item);
                    }

                    mRecycleView.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    mAdapter.notifyDataSetChanged();
                    adjustRecyclerViewHeight();
                }
                break;
            case REQUEST_STRING:
                // Only a non-null intent is checked here, not the result code. The "Result" text
                // is appended to the trimmed description and the cursor moves to the end.
                if (data != null) {
                    mDesc.setText(String.format("%s%s", mDesc.getText().toString().trim(), data.getExtras().getString("Result")));
                    mDesc.setSelection(mDesc.getText().length());
                    SystemTool.hideKeyboardSafe(mContext);
                }
                break;
        }
    }

    /**
     * 时间选择
     */
    public void onClickSetData(View view) {

        if (mDialogUtil == null) {
            mDialogUtil = new DialogUtil(mContext, null);
        }
        List<String> data = new ArrayList<>();
        data.add("1天");
        data.add("3天");
        data.add("7天");
        data.add("15天");
        // Finds the index of the current label so it can be preselected; if the label matches none
        // of the four, position ends at 4, the list size.
        String cur = mPollLimitData.getText().toString();
        int position = 0;
        for (String item : data) {
            if (item.equals(cur)) {
                break;
            }
            position++;
        }
        // The chosen label, such as "7天", is written back to the TextView, and checkData later
        // parses it.
        mDialogUtil.showPollDataDialog(mContext, data, position, (delayTime) -> {
            mPollLimitData.setText(delayTime);
        });
    }

    public void onTakePhoto(View view) {
        AddImg();
        mBottomImageLayout.setVisibility(View.GONE);
    }

    public void onTakeVoice(View view) {
        Intent intent = new Intent(mContext, BaiduSoundAtyNew.class);
        startActivityForResult(intent, REQUEST_STRING);
    }

    public void onClickAddOption(View view) {
        addOption();
    }

    /**
     * 检测数据
     */
    private boolean checkData() {
        // The account ID must be present and parse as an int; a parse failure returns false with
        // no toast.
        Account account = getAccount();
        if (account == null || TextUtils.isEmpty(account.accountId)) {
            Toast.makeText(this, "用户ID不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        try {
            mSubmitID = Integer.valueOf(account.accountId);
        } catch (NumberFormatException e) {
            return false;
        }
        // The raw, untrimmed text is measured, so leading and trailing spaces count toward the 5
        // to 100 characters.
        String voteTitle = mDesc.getText().toString();


        if (TextUtils.isEmpty(voteTitle)) {
            Toast.makeText(this, "主题内容不能为空", Toast.LENGTH_SHORT).show();
            showInputStatus();
            return false;
        }
        // 验证编辑框 内容
        if (TextUtils.isEmpty(voteTitle) || voteTitle.length() < 5) {
            Toast.makeText(mContext, "亲，多写点吧，用户更能理解您的意图", Toast.LENGTH_SHORT).show();
            showInputStatus();
            return false;
        }

        if (voteTitle.length() < 5 || voteTitle.length() > 100) {
            Toast.makeText(mContext, "描述字符数不正确", Toast.LENGTH_SHORT).show();
            showInputStatus();
            return false;
        }

        // The last title check is RegularUtils.isAccordContent; only after it passes is the title
        // stored.
        if (!RegularUtils.isAccordContent(voteTitle)) {
            Toast.makeText(mContext, "描述包括特殊字符", Toast.LENGTH_SHORT).show();
            showInputStatus();
            return false;
        }

        mSubmitTitle = voteTitle;

        String time = mPollLimitData.getText().toString();
        if (TextUtils.isEmpty(time)) {
            Toast.makeText(this, "有效时间不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        try {
            // Drops the last character, the day unit, and parses the rest, so "15天" becomes 15; a
            // non-numeric rest returns false with no toast.
            mSubmitTime = Integer.valueOf(time.substring(0, time.length() - 1));
        } catch (NumberFormatException e) {
            return false;
        }
        // String.split drops trailing empty strings, so options "A" and "B" give 2 parts and pass,
        // but "A" followed by an empty last option gives 1 and is rejected.
        String voteOptions = getOptions();
        if (TextUtils.isEmpty(voteOptions)) {
            Toast.makeText(this, "投票选项不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (voteOptions.split("&_&").length < 2) {
            Toast.makeText(this, "投票选项至少要两项", Toast.LENGTH_SHORT).show();
            return false;
        }
        mSubmitOptions = voteOptions;
        return true;
    }

    private void showInputStatus() {
        SystemTool.getEditFocus(mDesc);
        mDesc.setSelection(mDesc.length());
    }

    private String getOptions() {
        StringBuffer sb = new StringBuffer();
        // Only PollItemEditView children that are VISIBLE count; rows hidden with GONE but not yet
        // pruned are skipped.
        for (int i = 0; i < mPollOptionsLayout.getChildCount(); i++) {
            if (mPollOptionsLayout.getChildAt(i) instanceof PollItemEditView
                    && mPollOptionsLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
                // The separator goes before every option except the first, e.g. "A&_&B&_&C".
                if (sb.length() > 0) sb.append("&_&");
                sb.append(((PollItemEditView) mPollOptionsLayout.getChildAt(i)).getText());
            }
        }
        return sb.toString();
    }

    /**
     * 图片校验
     * 1.    有图 则以下顺序  上传Image -> 提交问题 -> 确认
     * 2.    无图 直接 提交问题 -> 确认
     */
    private void uploadImages() {
        mProgressDialog.show();
        // The adapter's item count decides whether there are images; the upload state is reset so
        // a second submit starts again from the first path.
        if (mAdapter.getItemCount() > 0) {
            mProgressDialog.setMessage("图片上传中...");
            mImageIndex = 0;
            retryUploadCount = 0;
            mSubmitImages = null;
            imgUpload();
        } else {
            mProgressDialog.setMessage("正在提交问题...");
            submitQuestion();
        }
    }


    /**
     * 上传图片
     */
    public void imgUpload() {
        // Uploads the path at mImageIndex under the key "qa/q/img" + account ID + "/" + file name;
        // e.g. /sdcard/a.jpg for account 12 gives qa/q/img12/a.jpg.
        String targetPath = mImageList.get(mImageIndex);
        // 获取文件名
        String fileName = targetPath.substring(targetPath.lastIndexOf("/") + 1, targetPath.length());
        //生成一个文件对象
        OSSBucket bucket = App.ossService.getOssBucket(App.bucketName);
        OSSFile bigFile = App.ossService.getOssFile(bucket, "qa/q/img" + getAccount().accountId + "/" + fileName);
        try {
            // 文件的本地sd卡路径
            bigFile.setUploadFilePath(targetPath, "application/octet-stream");
            bigFile.uploadInBackground(new SaveCallback() {
                @Override
                public void onSuccess(String objectKey) {
                    // The key is appended inside the callback itself, while advancing the index is
                    // posted to the UI thread below.
                    if (mSubmitImages == null) {
                        mSubmitImages = new StringBuffer();
                    }
                    if (mSubmitImages.length() > 0) {
                        mSubmitImages.append("&_&");
                    }
                    mSubmitImages.append(objectKey);
                    runOnUiThread(() -> {
                        retryUploadCount = 0;
                        mImageIndex++;
                        // Uploads the next path while one remains; once the index equals the list
                        // size, every key has been collected and the question is submitted.
                        if (mImageList != null && mImageIndex >= 0 && mImageIndex < mImageList.size()) {
                            imgUpload();
                        } else if (mImageIndex == mImageList.size()) {
                            mProgressDialog.setMessage("正在提交问题...");
                            submitQuestion();
                        }
                    });
                }

                @Override
                public void onProgress(String objectKey, int byteCount, int totalSize) {
                }

                @Override
                public void onFailure(String objectKey, OSSException ossException) {
                    Logger.e("[onFailure] - upload " + objectKey + " failed!\n" + ossException.toString());
                    // Retries the same path up to MAXRETRYCOUNT times. At the limit a toast shows,
                    // the dialog closes and the counter is reset, which ends the chain without
                    // submitting.
                    if (retryUploadCount < MAXRETRYCOUNT) {
                        retryUploadCount++;
                        imgUpload();
                    } else if (retryUploadCount == MAXRETRYCOUNT) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                retryUploadCount = 0;
                                Toast.makeText(PollQuestionAty.this, "图片上传失败, 请检查网络并确保手机时间是否正确", Toast.LENGTH_SHORT).show();
                                dismissProgress();
                            }
                        });
                    }
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                retryUploadCount = 0;
                Toast.makeText(PollQuestionAty.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                dismissProgress();
            });
        }
    }

    /**
     * The dismiss is posted through runOnUiThread so that dismissProgress can be called from any
     * thread, including the upload callbacks.
     */
    private Runnable mDismissRun = new Runnable() {
        @Override
        public void run() {
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
        }
    };

    final void dismissProgress() {
        runOnUiThread(mDismissRun);
    }

    /**
     * 提交问题
     */
    final void submitQuestion() {
        // With no images the key string is empty, so the API receives "" for the images parameter.
        if (mSubmitImages == null) {
            mSubmitImages = new StringBuffer();
        }
        // Sends the user ID, day count, joined image keys, joined options and title, which
        // checkData and the upload chain have set.
        ApiUtils.getObservableNoFilter(ApiUtils.createApi().addVoteQuestion(mSubmitID, mSubmitTime,
                mSubmitImages.toString(), mSubmitOptions, mSubmitTitle))
                .subscribe(new CommonApiUtils.SubscriberWrapper<VoteQuestionResponse>() {
                    @Override
                    public void onNexts(VoteQuestionResponse res) {
                        dismissProgress();
                        // A null response only dismisses the dialog; no toast shows and the screen
                        // stays open.
                        if (res != null) {
                            if (res.code == 200) {
                                int questionId = 0;
                                try{
                                    // If data is not a positive integer, the detail screen is
                                    // skipped, but the screen still closes on code 200. A non-200
                                    // code dismisses the dialog and shows a failure toast.
                                    questionId = Integer.valueOf(res.data);
                                }catch (Exception e){

                                }
                                if(questionId > 0){
                                    FreeAskDetailAty.startAtyNoMoreList(mContext, questionId, "我", 0);
                                }
                                PollQuestionAty.this.finish();
                            } else {
                                Toast.makeText(PollQuestionAty.this, "问题提交失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onRetrofitError(RetrofitError e) {
                        dismissProgress();
                        // A null error is both logged and shown as the text "null".
                        Log.i(PollQuestionAty.class.getSimpleName(), "onRetrofitError(), msg:" + (e == null ? "null" : e.getLocalizedMessage()));
                        Toast.makeText(PollQuestionAty.this, "问题提交失败:" + (e == null ? "null" : e.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void addOption() {
        // Prunes rows hidden with GONE first, stepping i back after each removal so the child that
        // shifts into slot i is not skipped.
        for (int i = 0; i < mPollOptionsLayout.getChildCount(); i++) {
            //remove GONE views
            if (mPollOptionsLayout.getChildAt(i).getVisibility() == View.GONE) {
                mPollOptionsLayout.removeViewAt(i);
                i--;
            }
        }
        int count = mPollOptionsLayout.getChildCount();
        // At eight rows no row is added and the add button is hidden. With seven rows, an eighth
        // is added and updateOptions then hides the button.
        if (count >= 8) {
            mPollOptionAdd.setVisibility(View.GONE);
        } else {
            int optionHeight = DensityUtils.dip2px(mContext, 49);
            PollItemEditView pollItemEditView = new PollItemEditView(mContext);
            mPollOptionsLayout.addView(pollItemEditView, new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, optionHeight));
            updateOptions(false);
        }
    }

    private void AddImg() {
        // Counts the adapter's images against MAXCOUNT; at three, a toast shows and the selector
        // is not opened.
        if (mAdapter.getImgItems().size() >= MAXCOUNT) {
            Toast.makeText(mContext, "已达最大图片数", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);

        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", MAXCOUNT);
        // 选择模式
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
        // 默认选择
        ArrayList<String> selectPath = getSelectedImagePath();
        if (selectPath != null && selectPath.size() > 0) {
            intent.putExtra("default_list", selectPath);
        }

        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /* 根据已添加的图片获取图片的路径 */
    private ArrayList<String> getSelectedImagePath() {
        // Returns null, not an empty list, when the adapter has no images; items with a urlType
        // other than 0 are left out.
        ArrayList<AdvisoryAsk> items = mAdapter.getImgItems();
        ArrayList<String> selectPath = null;
        if (items != null && items.size() != 0) {
            selectPath = new ArrayList<String>();
            for (AdvisoryAsk item : items) {
                if (item.urlType == 0) {
                    selectPath.add(item.url);
                }
            }
        }
        return selectPath;
    }

    private void adjustRecyclerViewHeight() {
    }

    /**
     * Reached both as an event-bus subscriber and directly from the adapter's onDelete callback;
     * it hides the grid when the last image is removed.
     */
    @Subscribe
    public void deleteImg(AdvisoryDelImgEvent e) {
        // The adapter lists the images in reverse order, so the path is removed by value.
        mImageList.remove(mAdapter.getImg(e.pos).url);
        mAdapter.deleteImg(e.pos);
        mRecycleView.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新option
     */
    @Subscribe
    public void updateOptionUI(UpdateOptionEvent e) {
        updateOptions(true);
    }

    private void updateOptions(boolean isNeedCheckGone) {

        if (isNeedCheckGone) {
            for (int i = 0; i < mPollOptionsLayout.getChildCount(); i++) {
                //remove GONE views
                if (mPollOptionsLayout.getChildAt(i).getVisibility() == View.GONE) {
                    mPollOptionsLayout.removeViewAt(i);
                    i--;
                }
            }
        }

        // The count covers every child left after pruning, and the container height is count times
        // 49 dp, e.g. three rows give 147 dp.
        int count = mPollOptionsLayout.getChildCount();
        if (count >= 8) {
            mPollOptionAdd.setVisibility(View.GONE);
        } else {
            mPollOptionAdd.setVisibility(View.VISIBLE);
        }
        int optionHeight = DensityUtils.dip2px(mContext, 49);
        mPollOptionsLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                count * optionHeight));

        // Empty rows get a hint numbered by position, e.g. the third row shows "投票选项3";
        // setShowState gets true only when more than two rows exist.
        for (int i = 0; i < mPollOptionsLayout.getChildCount(); i++) {
            if (mPollOptionsLayout.getChildAt(i) instanceof PollItemEditView) {
                String text = ((PollItemEditView) mPollOptionsLayout.getChildAt(i)).getText();
                if (TextUtils.isEmpty(text)) {
                    ((PollItemEditView) mPollOptionsLayout.getChildAt(i)).setHint("投票选项" + (i + 1));
                }
                ((PollItemEditView) mPollOptionsLayout.getChildAt(i)).setShowState(count > 2);
            }
        }

    }
}
