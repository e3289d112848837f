/*
 * Second step of asking a free question, where the user picks one to three tags and then submits.
 * onCreate loads the available tags from the server into a grid; tapping one moves it into the
 * selected grid, and deleting it puts it back at its old position. The toolbar submit button sends
 * the question's text, image, score and tag ids in one request. On success it opens
 * FreeAskAty_Three and posts close events. The image compression and chat methods share the
 * dialog, task map and counter fields, and reach the server only through the same callbacks.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.bean.normalBean.CityConfig;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskTagItem;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.FreeAskChatRequest;
import com.dalrania.lightinquiry.net.request.FreeAskImageRequest;
import com.dalrania.lightinquiry.net.request.GetFreeAskTagRequest;
import com.dalrania.lightinquiry.net.request.UploadAskRequest;
import com.dalrania.lightinquiry.ui.adapter.home.FreeAskChoiceAdapter;
import com.dalrania.lightinquiry.ui.adapter.home.FreeAskHasChoiceAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.FreeaskCloseEvent;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.RetainScoreEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.utils.BitmapHelper;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.dalrania.lightinquiry.utils.async.AsyncTask;
import com.dalrania.lightinquiry.utils.async.SimpleSafeTask;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FreeAskAty_Second extends BaseActivity {


    FreeAskChoiceAdapter mTagAdapter;
    FreeAskHasChoiceAdapter mHasTagAdapter;

    /**
     * Progress dialog for submission; cancelling it calls resetUpload, and every failure path
     * dismisses it.
     */
    AlertDialog mProgressDialog;
    ArrayList<AdvisoryAsk> mAvailableImgItems = new ArrayList<>();
    /**
     * Compression tasks keyed by the item position they work on, so resetUpload can cancel those
     * still running.
     */
    SparseArray<SimpleSafeTask<String>> mTasks = new SparseArray<>();
    ArrayList<AdvisoryAsk> advisoryAsks;
    /**
     * Count of images uploaded so far; reaching the number of available items triggers
     * addFreeChat, and resetUpload sets it back to 0.
     */
    int alreadyUploadImg = 0;
    AlertDialog mTagProgressDialog;


    String hasuploadImage ,content;
    //悬赏积分
    String score = "0";
    @InjectView(R.id.mtitleRecycle)
    RecyclerView mTagRecycle;
    @InjectView(R.id.validTagRv)
    RecyclerView validTagRv;

    @InjectView(R.id.standLabel)
    TextView standLabel;

    /**
     * The extra keys written here are the ones onCreate reads back; all three values are passed
     * through unchanged to postDataForRequestNet.
     */
    public static void startAty(Context ctx, String imageItem,
                                String content,String score) {
        Intent intent = new Intent(ctx, FreeAskAty_Second.class);
        intent.putExtra("paths", imageItem);
        intent.putExtra("content", content);
        intent.putExtra("score", score);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle mSavedInstanceState) {
        super.onCreate(mSavedInstanceState);
        setContentView(R.layout.aty_freeask_second);

        Intent itent = getIntent();
        if (itent != null) {
            hasuploadImage = itent.getStringExtra("paths");
            content = itent.getStringExtra("content");
            // getStringExtra returns null for a missing key, which then replaces the "0" default.
            score = itent.getStringExtra("score") ;
        }

        {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage("问题提交中...");
            // Backing out of the submit dialog cancels running compression tasks and resets the
            // counter.
            mProgressDialog.setOnCancelListener(dialog -> resetUpload());
        }



        // The tag request starts before mHasTagAdapter exists; its callback uses that adapter only
        // after a tap, by which time onCreate has finished.
        getTag();

        mHasTagAdapter = new FreeAskHasChoiceAdapter(mContext);
        mHasTagAdapter.setReachLimit(new FreeAskHasChoiceAdapter.IReachLimit() {
            @Override
            public void callBack(List<FreeAskTagItem> list) {

            }

            @Override
            public void delete(FreeAskTagItem tagItem) {
                // Returns a deleted tag to the choice list at the index it had in the server's
                // list. If the list has become shorter, for example 2 items left and a tag from
                // position 5, add throws and the tag is appended at the end instead.
                ArrayList<FreeAskTagItem> datas = new ArrayList<>(9);
                datas.addAll(mTagAdapter.getDatas());
                try {
                    datas.add(tagItem.position, tagItem);
                } catch (IndexOutOfBoundsException e) {
                    datas.add(tagItem);
                }
                mTagAdapter.refreshData(datas);
            }
        });

        validTagRv.setLayoutManager(new GridLayoutManager(mContext, 3));

        // Keeps the placeholder label in step with the selected list. Only full changes and
        // insertions trigger a check, and the label shows whenever the count is 0.
        mHasTagAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                showStandLabel(mHasTagAdapter.getItemCount() == 0);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                showStandLabel(mHasTagAdapter.getItemCount() == 0);
            }
        });
        validTagRv.setAdapter(mHasTagAdapter);
        // Nothing is selected yet, so the placeholder shows and the selected grid is hidden.
        showStandLabel(true);
    }

    /**
     * Exactly one of the placeholder label and the selected grid is visible at any time.
     */
    public void showStandLabel(boolean isShow) {
        standLabel.setVisibility(isShow ? View.VISIBLE : View.GONE);
        validTagRv.setVisibility(!isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String getToolbarTitle() {
        return "标签";
    }

    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        return OnToolBarRightObject.getInstance("提交", v -> {
            // A null id list is taken to mean no tag is selected.
            if (mHasTagAdapter.getTagIds() == null) {
                Toast.makeText(mContext, "至少选择1个标签", Toast.LENGTH_SHORT).show();

            } else {
                // Disables the submit button until the request callback enables it again in both
                // branches, so repeated taps cannot send duplicate questions.
                mToolbar.findViewById(R.id.tv).setEnabled(false);
                postDataForRequestNet(hasuploadImage);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Dismissing here keeps the tag dialog from outliving the finished activity when the
        // screen closes before the tags arrive.
        if (mTagProgressDialog!=null && mTagProgressDialog.isShowing()) {
            mTagProgressDialog.dismiss();
        }
    }

    private void getTag() {
        mTagProgressDialog = new ProgressDialog(mContext);
        mTagProgressDialog.setCancelable(true);
        mTagProgressDialog.setCanceledOnTouchOutside(false);
        mTagProgressDialog.setMessage("问题分类获取中...");
        // Cancelling the tag load leaves the screen, because without tags the user cannot submit.
        mTagProgressDialog.setOnCancelListener(dialog -> finish());
        mTagProgressDialog.show();
        GetFreeAskTagRequest request = new GetFreeAskTagRequest();
        request.setCallbacks((error, content) -> {
            GetFreeAskTagRequest.Res res = content;
            // Any response that fails these checks, including a network error with a null
            // response, closes the screen.
            if (res != null && res.code == 200 && res.data != null) {
                mTagRecycle.setLayoutManager(new GridLayoutManager(mContext, 3));

                List<FreeAskTagItem> datas = new ArrayList<>();
                for (int i = 0; i < res.data.size(); i++) {
                    GetFreeAskTagRequest.Res.DataEntity singles = res.data.get(i);
                    FreeAskTagItem tagItem = new FreeAskTagItem(singles.tagID, singles.tagName);
                    // Records each tag's index in the server list; the delete callback uses it to
                    // restore the tag to its original slot.
                    tagItem.position = i;
                    datas.add(tagItem);
                }

                // An empty tag list is treated as a failure, with a toast before closing.
                if (datas.size() == 0) {
                    Toast.makeText(mContext, "问题分类获取失败", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                mTagAdapter = new FreeAskChoiceAdapter(mContext, datas, mTagRecycle, false);
                mTagAdapter.setViewItemClickListener((view1, position, tag) -> {
                    // The selected list is capped at three. The tapped tag is copied, keeping its
                    // position, into the selected grid and removed from the choices.
                    if (mHasTagAdapter.getTags().size() < 3) { //限制三个标签
                        FreeAskTagItem tagItem = new FreeAskTagItem(tag.tagId, tag.tagName);
                        tagItem.position = tag.position;
                        mHasTagAdapter.addItem(tagItem);
                        mTagAdapter.deleteItem(tag);
                    } else {
                        Toast.makeText(mContext, "最多可选3个哦", Toast.LENGTH_SHORT).show();
                    }
                });

                mTagRecycle.setAdapter(mTagAdapter);
                mTagProgressDialog.dismiss();
            } else {
                finish();
            }
        });
    }


    private void postDataForRequestNet(String  hasUploadPath){

            UploadAskRequest request = new UploadAskRequest();
            UploadAskRequest.Req body = new UploadAskRequest.Req();
            // The stored city config supplies the city name; without one, the fixed city name is
            // sent.
            body.questionCity = Hawk.get(Config.CityConfig) != null ? ((CityConfig) Hawk.get(Config.CityConfig)).cityName : "深圳市";
            body.userId = getAccount().accountId;
            body.image = hasUploadPath;
            body.awardScore = score ;
            body.questionTitle = content;
            // The tag ids and the image path come from the current selection and the argument, so
            // a resubmit after failure sends the current state again.
            body.tagId = mHasTagAdapter.getTagIds();

            request.setParameter(body).setLog(true);
            request.setCallbacks((error, response) -> {
                UploadAskRequest.Res res = response;
                if (res != null && res.code == 200) {
                    // A successful submit clears the stored question text and image, so a later
                    // question does not start from them.
                    Hawk.put(Config.askText, null);
                    Hawk.put(Config.askImg, null);
                    L("提交成功");
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                    DefaultCarBean defaultCarBean = (DefaultCarBean) Hawk.get(Config.defaultCarForNew);
                    String  car ="" ;
                    // The default car's brand name, with a leading space, is appended to the
                    // joined tag names as the next screen's heading. Without a default car only
                    // the tag names are passed.
                    if(defaultCarBean!=null){
                         car = " " + defaultCarBean.carBrandName ;
                    }else {
                         car =  "" ;
                    }

                    FreeAskAty_Three.startAty( mContext,mHasTagAdapter.getTagNames() + car  ,content , res.data);
                    // onClose finishes this screen when it receives the close event, and the event
                    // is sent on the shared bus to other subscribers as well. RetainScoreEvent is
                    // posted on the same bus.
                    BusProvider.getInstance().post(new FreeaskCloseEvent());
                    BusProvider.getInstance().post(new RetainScoreEvent());
                    mToolbar.findViewById(R.id.tv).setEnabled(true);
                } else {
                    // A server message and a transport error are handled separately, so both can
                    // run for one response. resetUpload is safe to call twice because it only
                    // cancels running tasks and resets state.
                    if (res != null && !TextUtils.isEmpty(res.message)) {
                        Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        resetUpload();
                    }
                    if (error != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        resetUpload();
                    }
                    mToolbar.findViewById(R.id.tv).setEnabled(true);
                }
            });

    }

    private void resetUpload() {
        // Looks up task keys 0 to size-1. cancel(false) lets a running compression finish its
        // current work instead of interrupting the thread.
        for (int j = 0; j < mTasks.size(); j++) {
            SimpleSafeTask<String> task = mTasks.get(j);
            if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
                task.cancel(false);
            }
        }
        if (mAvailableImgItems.size() != 0) {
        }
        mProgressDialog.setMessage("问题提交中...");
        // The counter is cleared so a later attempt counts its uploads from zero.
        alreadyUploadImg = 0;
        stopNet();
    }

    @Deprecated
    private void uploadImage(AdvisoryAsk item, String img) {
        FreeAskImageRequest request = new FreeAskImageRequest(mContext);
        request.setLog(true);
        request.setParameter(new FreeAskImageRequest.REQ(getAccount().accountId, img));
        request.setCallbacks((error, content) -> {
            FreeAskImageRequest.RES res = content;
            if (res != null && res.code == 200) {
                item.uploadPath = res.data;
                item.isUpload = true;
                L("upload success position:" + item.position);
                alreadyUploadImg++;
                // Integer division gives whole percents. With 3 items, 100 / 3 = 33, so two
                // uploads show 66%.
                int progress = (100 / (advisoryAsks.size() + 0) * alreadyUploadImg);
                mProgressDialog.setMessage("图片已上传：" + progress + "%");
                // The request that reaches the item count starts addFreeChat, and the counter is
                // cleared first so a later batch starts from zero.
                if (alreadyUploadImg == mAvailableImgItems.size() + 0) {
                    L("upload all pic success");
                    alreadyUploadImg = 0;
                    addFreeChat();
                }
            } else if (error != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                resetUpload();
            }
        });
    }

    @Deprecated
    private void addFreeChat() {
        FreeAskChatRequest request = new FreeAskChatRequest(mContext);
        request.setLog(false);
        FreeAskChatRequest.REQ body = new FreeAskChatRequest.REQ();
        body.userId = getAccount().accountId;
        body.userName = getAccount().accountNickName;
        body.content = content;
        StringBuilder sb = new StringBuilder();
        // Only uploaded items that are not the trailing isLast entry contribute their server path.
        for (AdvisoryAsk mAvailableImgItem : mAvailableImgItems) {
            if (!mAvailableImgItem.isLast && mAvailableImgItem.isUpload) {
                sb.append(mAvailableImgItem.uploadPath + ",");
            }
        }
        if (mAvailableImgItems.size() > 0) {
            // Drops the trailing comma, for example "a,b," becomes "a,b".
            body.imgsPath = sb.toString().substring(0, sb.toString().lastIndexOf(","));
        }
        request.setParameter(body);
        request.setCallbacks((error, content) -> {
            FreeAskChatRequest.RES res = content;
            if (res != null && res.code == 200) {
                L("提交成功");
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                BusProvider.getInstance().post(new FreeaskCloseEvent());
            } else {
                if (res != null && !TextUtils.isEmpty(res.message)) {
                    Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    resetUpload();
                }
                if (error != null) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    resetUpload();
                }
            }
        });
    }

    @Subscribe
    public void onClose(FreeaskCloseEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }

    @Deprecated
    private void postDataForZipImage() {
        // mAvailableImgItems now refers to the same list object as advisoryAsks, not a copy.
        mAvailableImgItems = advisoryAsks;
        if (mAvailableImgItems.size() != 0) {
        }
        mProgressDialog.setMessage("问题提交中...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        // Each real image item, skipping the isLast one, gets its own compression task. The task
        // stores its index in the item so callbacks and the task map agree.
        for (int j = 0; j < mAvailableImgItems.size(); j++) {
            AdvisoryAsk item = mAvailableImgItems.get(j);
            if (!item.isLast) {
                item.position = j;
                SimpleSafeTask<String> mCurrentUploadTask = new SimpleSafeTask<String>() {

                    @Override
                    protected void onCancelled() {
                        L("cancel:" + item.position);
                    }

                    @Override
                    protected void onPreExecuteSafely() throws Exception {
                        // Registering in onPreExecute, before background work starts, makes the
                        // task cancellable from resetUpload straight away.
                        mTasks.put(item.position, this);
                        L("upload image item start:" + item.position, false);
                        SystemTool.hideKeyboardSafe(mContext);
                    }

                    @Override
                    protected String doInBackgroundSafely() throws Exception {
                        // Compression runs on the background thread. An empty result is treated as
                        // failure and resets the upload.
                        return BitmapHelper.Bitmap2String(FreeAskAty_Second.this, item.url, null);
                    }

                    @Override
                    protected void onPostExecuteSafely(String img, Exception error) throws Exception {
                        if (!TextUtils.isEmpty(img)) {
                            L(img, false);
                            L("compress complete position:" + item.position);
                            // Each compressed image is submitted on its own, so n images lead to n
                            // submit requests.
                            postDataForRequestNet(img);
                        } else {
                            if (mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            resetUpload();
                        }
                    }
                };
                mCurrentUploadTask.execute();
            }
        }
        // With no images the question is submitted straight away with an empty image value.
        if (mAvailableImgItems.size() == 0) {
            SystemTool.hideKeyboardSafe(mContext);
            postDataForRequestNet("");
        }
    }

    @Subscribe
    @Override
    public void onLoginStatusUpdateShow(LoginStatusEvent event) {
        // Login status changes are passed to the base class together with mClass.
        super.onLoginStatusUpdateUse(event, mClass);
    }
}
