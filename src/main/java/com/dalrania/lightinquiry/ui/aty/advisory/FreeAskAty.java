/*
 * Screen for composing a free question from a text description, at most one image, a tag and an
 * optional award score. The text comes from a voice-result extra or a saved draft. A picked image
 * is compressed and uploaded in the background, and the resulting object key is kept in
 * `hasUploadImage`. Tags come from a network request and fill a three-column grid. Submitting runs
 * local checks, then a sensitive-word request, and only when that passes, the question upload. On
 * success the drafts are cleared, the next screen opens and a close event finishes this one. Which
 * of the tag panel, score panel and score bar are visible decides how touches and the back key
 * behave. `onStop` saves the draft text and image key to Hawk while `isNeedSave` is true.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.bean.normalBean.AskBean;
import com.dalrania.lightinquiry.bean.normalBean.CityConfig;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskTagItem;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.CheckSensitiveWordRequest;
import com.dalrania.lightinquiry.net.request.GetFreeAskTagRequest;
import com.dalrania.lightinquiry.net.request.UploadAskRequest;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.advisory.AskAdapter;
import com.dalrania.lightinquiry.ui.adapter.home.FreeAskChoiceAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.AdvisoryDelImgEvent;
import com.dalrania.lightinquiry.ui.event.FreeaskCloseEvent;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.RetainScoreEvent;
import com.dalrania.lightinquiry.ui.event.UpdateRecyclerViewHeightEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.PropertiesAnimUtils;
import com.dalrania.lightinquiry.ui.utils.ShakeUtil;
import com.dalrania.lightinquiry.ui.widget.baidusound.BaiduSoundAtyNew;
import com.dalrania.lightinquiry.utils.BitmapHelper;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.RegularUtils;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.otto.Subscribe;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * 一键提问
 */

public class FreeAskAty extends BaseActivity {


    /**
     * Request codes told apart in `onActivityResult`: 1 for the image picker, 2 for the voice
     * input screen.
     */
    public static final int REQUEST_IMAGE = 1;
    public static final int REQUEST_STRING = 2;
    @InjectView(R.id.mDesc)
    MaterialEditText mDesc;
    @InjectView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @InjectView(R.id.bottom_Score)
    LinearLayout bottom_Score;
    @InjectView(R.id.validScore)
    TextView       validScore;
    @InjectView(R.id.scoreBtn)
    ImageView      scoreBtn;
    @InjectView(R.id.scoreBtn_Show)
    TextView       scoreBtn_Show;
    @InjectView(R.id.tag)
    TextView       tag;
    @InjectView(R.id.TagLayout)
    LinearLayout   TagLayout;
    @InjectView(R.id.scoreLayout)
    LinearLayout   scoreLayout;
    @InjectView(R.id.mTagRecycle)
    RecyclerView   mTagRecycle;
    @InjectView(R.id.mainContain)
    FrameLayout    mainContain;
    @InjectView(R.id.cancelTag)
    TextView       cancelTag;

    /**
     * `MAXCOUNT` caps the question at one image. `LIMITCOUNT` is added to the number of free slots
     * passed to the picker, so with no image yet the picker may return (1 - 0) + 0 = 1 image.
     */
    public static final int LIMITCOUNT = 0;
    public static final int MAXCOUNT   = 1;
    /**
     * Limits how often a failed OSS upload is retried. The counter is a field shared by every
     * upload started in this activity instance, starting at 0.
     */
    public static final int MAXRETRYCOUNT = 3;
    public               int retryUploadCount = 0;
    private              ProgressDialog    mProgressDialog;
    AskAdapter      mAdapter;
    /**
     * OSS object key of the uploaded image, sent as `req.image`. It is null while an upload is
     * pending, after a delete, or after a failed upload. A saved draft can restore it, so that
     * image needs no new upload.
     */
    String hasUploadImage;
    /**
     * Height of one image row in pixels. The image grid has 4 columns, so a row is a quarter of
     * the screen width.
     */
    int recyclerViewHeight = 0;

    /**
     * Award score buttons. Each one's text is parsed as an int, so these views must display plain
     * numbers.
     */
    @InjectViews({R.id.score5, R.id.score10, R.id.score15, R.id.score20, R.id.score30, R.id.score50, R.id.score70, R
            .id.score100})
    List<TextView> scoreViews;
    /**
     * True once the user picked images in this session, until the image is deleted.
     */
    private boolean                isUploadImage;
    /**
     * Stays null until the tag request succeeds. Submission reads the selected tag id and tag name
     * from it.
     */
    private FreeAskChoiceAdapter   mTagAdapter;
    /**
     * While true, `onStop` writes the draft to Hawk. It becomes false once the sensitive-word
     * check passes, and true again if the upload request fails.
     */
    private boolean isNeedSave=true;

    /**
     * Posts the delayed panel and focus changes in this class on the looper of the creating
     * thread, which for an activity is the main thread.
     */
    private Handler handler=new Handler(Looper.myLooper());
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shown while a picked image is compressed and uploaded, and dismissed on success, failure
        // or error. The user can also cancel it by tapping outside.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(true);
        mProgressDialog.setMessage("加载中...");

        setCanGestureBack(false); //滑动返回
        setLog(false);

        setContentView(R.layout.aty_freeask_first);

        mainContain.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
            }
        });

        // The tag label colour follows the current theme.
        tag.setTextColor(getResources().getColor(mCurTheme == R.style.AppTheme_ASK ?
                R.color.four_version_color_1 : R.color
                .four_version_color_2));

        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showTagLayout();
            }
        });

        cancelTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PropertiesAnimUtils.alphaAnim(scoreLayout, PropertiesAnimUtils.SHOW, null);
                PropertiesAnimUtils.alphaAnim(TagLayout, PropertiesAnimUtils.HIDE, null);
            }
        });

        // Starts the tag request before the rest of the screen is set up. Its callback builds the
        // tag grid later.
        getTag();

        // A voice result passed in the intent takes priority over the saved draft text. In both
        // cases the cursor moves to the end of the text.
        String SoundResults = getIntent().getStringExtra("SoundResults");
        if (!TextUtils.isEmpty(SoundResults)) {
            mDesc.setText(SoundResults);
            mDesc.setSelection(SoundResults.length()); //光标移动末尾
        } else {
            if (Hawk.get(Config.askText) != null) {
                mDesc.setText(Hawk.<String>get(Config.askText));
                mDesc.setSelection(mDesc.length()); //光标移动末尾
            }
        }

        // For example, on a 1080 px wide screen a row is 270 px. The initial height is one row
        // plus 2 dp, with 10 dp margins on the top and sides.
        recyclerViewHeight = DensityUtils.getScreenW(mContext) / 4;
        mRecycleView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new AskAdapter(mContext);
        mRecycleView.setAdapter(mAdapter);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                recyclerViewHeight + DensityUtils.dip2px(mContext, 2));
        params.setMargins(DensityUtils.dip2px(mContext, 10), DensityUtils.dip2px(mContext, 10),
                DensityUtils.dip2px(mContext, 10), 0);
        mRecycleView.setLayoutParams(params);

        // In the plain typing state (tag panel and score panel hidden, score bar shown) the
        // listener returns false, so the editor and list handle the touch normally. In any other
        // state it consumes the event, and on ACTION_DOWN it switches back to the typing state.
        View.OnTouchListener inputOnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = true;
                if ((TagLayout.getVisibility() == View.GONE)
                        && (bottom_Score.getVisibility() == View.GONE)
                        && (scoreLayout.getVisibility() == View.VISIBLE)) {
                    handled = false;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showInputStatus();
                }
                return handled;
            }
        };
        mRecycleView.setOnTouchListener(inputOnTouchListener);

        mDesc.setOnTouchListener(inputOnTouchListener);

        // Adding opens the picker. Tapping an image opens a detail screen in "delete" mode. A
        // direct delete goes through the event bus to `deleteImg`.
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
                BusProvider.getInstance().post(new AdvisoryDelImgEvent(pos));
            }
        });

        // The score panel starts hidden, so the touch listener starts in the typing state.
        bottom_Score.setVisibility(View.GONE);

        // The score buttons are only set up for a logged-in account, because they depend on its
        // score.
        if (getAccount() != null && getAccount().loginState) {
            validScore.setText(String.format("%d", getAccount().accountscore));
            butterknife.ButterKnife.apply(scoreViews, new butterknife.ButterKnife.Action<View>() {
                @Override
                public void apply(final View view, int index) {
                    view.setBackgroundResource(mAskTheme ? R.drawable.selector_score_btn : R.drawable
                            .selector_score_btn_1);
                    // A button is enabled only if the account can afford it. For example, with 25
                    // points, 5, 10, 15 and 20 are enabled and 30 through 100 are disabled.
                    int val = Integer.valueOf(((TextView) view).getText().toString());
                    view.setEnabled(val <= getAccount().accountscore);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {

                            // Any tap swaps the score icon for the numeric label. The branch below
                            // swaps it back if this tap cleared the selection.
                            PropertiesAnimUtils.alphaAnim(scoreBtn, PropertiesAnimUtils.HIDE, new Runnable() {
                                @Override
                                public void run() {
                                    PropertiesAnimUtils.scaleAnim(scoreBtn_Show, PropertiesAnimUtils.SHOW, null);
                                }
                            });
                            // Tapping the selected button again clears the selection of all eight
                            // buttons and restores the icon.
                            if (v.isSelected()) {
                                butterknife.ButterKnife.apply(scoreViews, new butterknife.ButterKnife.Action<View>() {
                                    @Override
                                    public void apply(View item, int position) {
                                        item.setSelected(false);
                                    }
                                });

                                PropertiesAnimUtils.alphaAnim(scoreBtn_Show, PropertiesAnimUtils.HIDE, new Runnable() {
                                    @Override
                                    public void run() {
                                        PropertiesAnimUtils.scaleAnim(scoreBtn, PropertiesAnimUtils.SHOW, null);
                                    }
                                });

                            } else {
                                // Otherwise the selection moves to this button alone. Then both
                                // panels close and, 200 ms later, the editor regains focus.
                                butterknife.ButterKnife.apply(scoreViews, new butterknife.ButterKnife
                                        .Action<View>() {
                                    @Override
                                    public void apply(View item, int position) {
                                        item.setSelected(false);
                                    }
                                });
                                view.setSelected(true);
                                PropertiesAnimUtils.alphaAnim(bottom_Score, PropertiesAnimUtils.HIDE, null);
                                PropertiesAnimUtils.alphaAnim(TagLayout, PropertiesAnimUtils.HIDE, null);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        SystemTool.getEditFocus(mDesc);
                                        mDesc.setSelection(mDesc.length());
                                    }
                                },200);
                            }

                            // `v` and `view` are the same button here. The label shows its value
                            // while it is selected, or "0" once it is cleared.
                            // `postDataForRequestNet` sends this label as the award, so tapping 20
                            // sends "20", and tapping it again sends "0".
                            scoreBtn_Show.setText(v.isSelected() ? ((TextView) view).getText() : 0 + "");
                            // The label is looked up again and its click listener is set on every
                            // score tap. Tapping the label reopens the score panel through
                            // `onTakeScore`.
                            scoreBtn_Show = (TextView) findViewById(R.id.scoreBtn_Show);
                            scoreBtn_Show.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onTakeScore(scoreBtn_Show);
                                }
                            });
                        }
                    });
                }
            });
        }

        // Restores a draft image from Hawk: the local file path goes to the grid and the OSS key
        // to `hasUploadImage`. `isUploadImage` stays false, so submission is not blocked waiting
        // for an upload.
        if (Hawk.get(Config.askImg) != null) {
            AskBean askBean = Hawk.get(Config.askImg);
            hasUploadImage = askBean.ossUrl;
            AdvisoryAsk advisoryAsk = new AdvisoryAsk();
            advisoryAsk.url = askBean.fileUrl;
            advisoryAsk.urlType = 0;
            mAdapter.addImg(advisoryAsk);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns to the typing state. The panels fade out, the score bar fades in, and after 200 ms
     * the editor takes focus with the cursor at the end.
     */
    private void showInputStatus() {
        PropertiesAnimUtils.alphaAnim(TagLayout, PropertiesAnimUtils.HIDE, null);
        PropertiesAnimUtils.alphaAnim(bottom_Score, PropertiesAnimUtils.HIDE, null);
        PropertiesAnimUtils.alphaAnim(scoreLayout, PropertiesAnimUtils.SHOW, null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SystemTool.getEditFocus(mDesc);
                mDesc.setSelection(mDesc.length());
            }
        },200);
    }

    /**
     * Hides the keyboard first and opens the tag panel 100 ms later, together with the score bar,
     * while the score panel closes.
     */
    private void showTagLayout() {
        SystemTool.hideKeyboardSafe(mContext);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PropertiesAnimUtils.alphaAnim(TagLayout, PropertiesAnimUtils.SHOW, null);
                PropertiesAnimUtils.alphaAnim(scoreLayout, PropertiesAnimUtils.SHOW, null);
                PropertiesAnimUtils.alphaAnim(bottom_Score, PropertiesAnimUtils.HIDE, null);
            }
        },100);
    }

    @Override
    protected boolean isFitSystemWindows() {
        return true;
    }

    /**
     * May use the cached previous response. On success each tag is wrapped with its list index as
     * its position. If the response is null, not 200 or has no data, nothing is built and
     * `mTagAdapter` stays null.
     */
    private void getTag() {
        GetFreeAskTagRequest request = new GetFreeAskTagRequest();
        request.setCacheForPrevious(true);
        request.setCallbacks(new NetHelper.NetCallback() {
            @Override
            public void onCompleted(VolleyError e, Object o) {
                GetFreeAskTagRequest.Res res = (GetFreeAskTagRequest.Res) o;
                if (res != null && res.code == 200 && res.data != null) {
                    List<FreeAskTagItem> list = new ArrayList<>();
                    for (int i = 0; i < res.data.size(); i++) {
                        GetFreeAskTagRequest.Res.DataEntity entity = res.data.get(i);
                        FreeAskTagItem item = new FreeAskTagItem(entity.tagID, entity.tagName);
                        item.position = i;
                        list.add(item);
                    }
                    mTagRecycle.setLayoutManager(new GridLayoutManager(mContext, 3));
                    mTagAdapter = new FreeAskChoiceAdapter(mContext, list, mTagRecycle, mAskTheme);
                    mTagAdapter.setViewItemClickListener(new FreeAskChoiceAdapter.ViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, FreeAskTagItem item) {
                            // The label now holds the tag name. Submission compares the label with
                            // `R.string.addTag` to tell whether a tag was chosen. The panels then
                            // close immediately, without animation, and the editor gets focus.
                            mTagAdapter.setCurrentChoice(position);
                            tag.setText(mTagAdapter.getCurrentBean().tagName);
                            bottom_Score.setVisibility(View.GONE);
                            TagLayout.setVisibility(View.GONE);
                            scoreLayout.setVisibility(View.VISIBLE);
                            SystemTool.getEditFocus(mDesc);
                            mDesc.setSelection(mDesc.length());
                        }
                    });
                    // The adapter reports the height its items need, and the tag list is resized
                    // to fit it.
                    mTagAdapter.setOnGetRVHeight(new FreeAskChoiceAdapter.OnGetRVHeight() {
                        @Override
                        public void GetIt(int height) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTagRecycle
                                    .getLayoutParams();
                            layoutParams.height = height;
                            mTagRecycle.setLayoutParams(layoutParams);
                        }
                    });
                    mTagRecycle.setAdapter(mTagAdapter);
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Back first closes an open tag or score panel. Only when neither is visible does it leave the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (TagLayout.getVisibility() == View.VISIBLE || bottom_Score.getVisibility() == View.VISIBLE) {
            PropertiesAnimUtils.alphaAnim(bottom_Score, PropertiesAnimUtils.HIDE, null);
            PropertiesAnimUtils.alphaAnim(TagLayout, PropertiesAnimUtils.HIDE, null);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * With one image already present the picker does not open. Otherwise it opens with the camera
     * offered and at most `count` images selectable.
     */
    public void AddImg() {
        if (mAdapter.getImgItems().size() >= MAXCOUNT) {
            Toast.makeText(mContext, "已达最大图片数", Toast.LENGTH_SHORT).show();
        } else {
            int count = (1 - mAdapter.getImgItems().size()) + LIMITCOUNT;

            Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);

            // whether show camera
            intent.putExtra("show_camera", true);

            // max select image amount
            intent.putExtra("max_select_count", count);

            // select mode
            intent.putExtra("select_count_mode", 0);

            startActivityForResult(intent, REQUEST_IMAGE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the picker replaces the current images rather than adding to them. The
        // grid is resized, the progress dialog shown, and the old key cleared before only the
        // first path is compressed and uploaded.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                List<String> path = data.getStringArrayListExtra("select_result");
                mAdapter.getImgItems().clear();
                for (int i = 0; i < path.size(); i++) {
                    AdvisoryAsk item = new AdvisoryAsk();
                    item.url = path.get(i);
                    item.urlType = 0;
                    mAdapter.addImg(item);
                }
                mAdapter.notifyDataSetChanged();
                adjustRecyclerViewHeight(null);
                mProgressDialog.show();
                // Until a new key arrives, `isUploadImage` together with an empty `hasUploadImage`
                // makes submission refuse with an upload-failed message.
                isUploadImage = true;
                hasUploadImage = null;
                compressImg(path.get(0));
            }
        }else if (requestCode==REQUEST_STRING) {
            // The voice result is appended to the trimmed current text, and the cursor moves to
            // the end.
            if (data!=null) {
                mDesc.setText(String.format("%s%s",mDesc.getText().toString().trim(), data.getExtras().getString("Result")));
                mDesc.setSelection(mDesc.getText().length());
                SystemTool.hideKeyboardSafe(mContext);
            }

        }
    }

    /**
     * Writes a compressed copy of the picked image to a new file named by `System.nanoTime()`, so
     * repeated picks get distinct names. An empty result path is filtered out before upload. An
     * error only dismisses the dialog.
     */
    public void compressImg(final String selectPath) {
        ApiUtils.getObservableNoFilter(rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(rx.Subscriber<? super String> subscriber) {
                String targetPath = BitmapHelper.Bitmap2NewFile(FreeAskAty.this, selectPath, System.nanoTime() + "");
                subscriber.onNext(targetPath);
            }
        }))
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return !TextUtils.isEmpty(s);
                    }
                })
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissPb();
                    }

                    @Override
                    public void onNext(String s) {
                        imgUpload(s);
                    }
                });
    }

    private void dismissPb() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * The object key is "qa/q/img" followed by the account id, "/" and the file name. For example,
     * "/a/b/123.jpg" for account 42 gives "qa/q/img42/123.jpg". The file is uploaded as
     * "application/octet-stream".
     */
    public void imgUpload(final String targetPath) {
        String fileName = targetPath.substring(targetPath.lastIndexOf("/") + 1, targetPath.length());
        OSSBucket bucket = App.ossService.getOssBucket(App.bucketName);
        final OSSFile bigFile = App.ossService.getOssFile(bucket, "qa/q/img" + getAccount().accountId + "/" +
                fileName);

        try {
            bigFile.setUploadFilePath(targetPath, "application/octet-stream");

            // 异步上传，成功结果切回UI线程处理
            bigFile.uploadInBackground(new SaveCallback() {

                @Override
                public void onSuccess(final String objectKey) {
                    // The SDK reports success in the background, so the key is stored and the
                    // dialog dismissed on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hasUploadImage = objectKey;
                            dismissPb();
                            Logger.d(objectKey + " upload success:" + objectKey);
                        }
                    });
                }

                @Override
                public void onProgress(String objectKey, int byteCount, int totalSize) {
                    // The logged percent is a fraction: 512 of 2048 bytes gives "0.25".
                    Logger.d(objectKey + " current:" + byteCount + " total:" + totalSize + " percent:" + String
                            .format("%.2f", byteCount * 1.0 / totalSize));
                }

                // After a failure the dialog is dismissed and the same file is uploaded again
                // while the counter is below 3, so at most four attempts are made per activity.
                // When retries run out, `hasUploadImage` stays empty, so submission is refused.
                @Override
                public void onFailure(String objectKey, OSSException ossException) {
                    Logger.e("[onFailure] - upload " + objectKey + " failed!\n" + ossException.toString());
                    dismissPb();
                    if (retryUploadCount < MAXRETRYCOUNT) {
                        retryUploadCount++;
                        imgUpload(targetPath);
                    }
                }
            });

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the question from the current screen state. The award is the score label text, or "0"
     * if the label is empty. The city comes from the saved city config, with a fixed default when
     * none is saved. The tag id comes from the tag adapter.
     */
    private void postDataForRequestNet() {
        String scoreStr = scoreBtn_Show.getText().toString();
        final String content = mDesc.getText().toString().trim();
        UploadAskRequest request = new UploadAskRequest();
        UploadAskRequest.Req req = new UploadAskRequest.Req();
        req.questionCity = Hawk.get(Config.CityConfig) != null ? ((CityConfig) Hawk.get(Config.CityConfig)).cityName :
                "深圳市";
        req.userId = getAccount().accountId;
        req.image = hasUploadImage;
        req.awardScore = TextUtils.isEmpty(scoreStr) ? "0" : scoreStr; // 无积分为0;
        req.questionTitle = content;
        req.tagId = mTagAdapter.getSelectItemTagId();
        request.setParameter(req).setLog(true);
        request.setCallbacks(new NetHelper.NetCallback() {
            @Override
            public void onCompleted(VolleyError e, Object o) {
                UploadAskRequest.Res res = (UploadAskRequest.Res) o;
                // On success the draft text and image are cleared from Hawk, and the result screen
                // opens with the tag name plus the default car's brand if one is saved. The close
                // event then makes `onClose` finish this activity.
                if (res != null && res.code == 200) {
                    Hawk.put(Config.askText, null);
                    Hawk.put(Config.askImg, null);
                    L("提交成功");
                    Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                    DefaultCarBean defaultCarBean = Hawk.get(Config.defaultCarForNew);
                    String s = "";
                    if (defaultCarBean != null) {
                        s = " " + defaultCarBean.carBrandName;
                    }
                    FreeAskAty_Three.startAty(mContext, mTagAdapter.getCurrentBean().tagName + s, content, res.data);
                    BusProvider.getInstance().post(new FreeaskCloseEvent());
                    BusProvider.getInstance().post(new RetainScoreEvent());
                    mToolbar.findViewById(R.id.tv).setEnabled(true);
                } else {
                    if (res != null && !TextUtils.isEmpty(res.message)) {
                        Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }

                    if (e != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                    isNeedSave = true;
                    mToolbar.findViewById(R.id.tv).setEnabled(true);
                }
            }
        });
    }


    /**
     * Grows the image grid with its item count: fewer than 5 items take 1 row, 5 to 8 take 2, and
     * 9 or more take 3. For example, 6 items on a 1080 px screen give 2 × 270 px plus 2 dp. It is
     * called directly with null and also receives bus events.
     */
    @Subscribe
    public void adjustRecyclerViewHeight(UpdateRecyclerViewHeightEvent e) {
        int factorForHeight = mAdapter.getImgItems().size() < 5 ? 1 : (mAdapter.getImgItems().size() < 9 ? 2 : 3);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                recyclerViewHeight * factorForHeight + DensityUtils.dip2px(mContext, 2));
        params.setMargins(DensityUtils.dip2px(mContext, 10), DensityUtils.dip2px(mContext, 10),
                DensityUtils.dip2px(mContext, 10), 0);
        mRecycleView.setLayoutParams(params);
    }

    /**
     * Once the image is gone, both upload markers are cleared so submission is no longer blocked
     * by a pending upload.
     */
    @Subscribe
    public void deleteImg(AdvisoryDelImgEvent e) {
        mAdapter.deleteImg(e.pos);
        hasUploadImage = null;
        isUploadImage = false;
    }

    @Override
    protected String getToolbarTitle() {
        return "一键提问";
    }

    /**
     * Finishes only if the activity is not already finishing, so a repeated close event does
     * nothing.
     */
    @Subscribe
    public void onClose(FreeaskCloseEvent e) {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void getToolbar(Toolbar toolbar) {
        super.getToolbar(toolbar);
        // Shakes the submit view in the toolbar three times to draw attention to it.
        ObjectAnimator animator = ShakeUtil.tada(toolbar.findViewById(R.id.tv));
        animator.setRepeatCount(3);
        animator.start();
    }

    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        // Submission checks run in order: at least 6 characters, at most 100, allowed characters
        // only, a tag chosen, and no pending image upload. Because the first check already rejects
        // text under 6 characters, the second only catches text longer than 100.
        return OnToolBarRightObject.getInstance("提交", new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                PropertiesAnimUtils.alphaAnim(bottom_Score, PropertiesAnimUtils.HIDE, null);
                final String desc = mDesc.getText().toString().trim();
                if (TextUtils.isEmpty(desc) || desc.length() < 6) {
                    Toast.makeText(mContext, "亲，多写点吧，专家回复的将更专业", Toast.LENGTH_SHORT).show();
                    showInputStatus();
                } else if (desc.length() < 6 || desc.length() > 100) {
                    Toast.makeText(mContext, "描述字符数不正确", Toast.LENGTH_SHORT).show();
                    showInputStatus();
                } else if (!RegularUtils.isAccordContent(desc)) {
                    Toast.makeText(mContext, "描述包括特殊字符", Toast.LENGTH_SHORT).show();
                    showInputStatus();
                } else if (TextUtils.equals(getString(R.string.addTag), tag.getText())) {
                    Toast.makeText(mContext, "请选择问题标签", Toast.LENGTH_SHORT).show();
                    tag.startAnimation(AnimationUtils.loadAnimation(FreeAskAty.this, R.anim.shake_error));
                    showTagLayout();
                } else if (isUploadImage && TextUtils.isEmpty(hasUploadImage)) {
                    Toast.makeText(mContext, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
                } else {
                    // The submit button stays disabled until one of the request callbacks
                    // re-enables it, which blocks double submission.
                    mToolbar.findViewById(R.id.tv).setEnabled(false);

                    CheckSensitiveWordRequest wordRequest = new CheckSensitiveWordRequest();
                    wordRequest.bind(FreeAskAty.this).setParam(new CheckSensitiveWordRequest.Req(desc))
                            .setCallBack(new NetSetter.NetCallback() {
                                @Override
                                public void onCompleted(VolleyError error, Object data) {
                                    CheckSensitiveWordRequest.Res res = (CheckSensitiveWordRequest.Res) data;
                                    if (res != null && res.code == 200) {
                                        // Clearing `isNeedSave` before the upload keeps `onStop`
                                        // from re-saving a draft for a question that is being
                                        // submitted.
                                        isNeedSave=false;
                                        postDataForRequestNet();
                                    } else {
                                        if (res != null && !TextUtils.isEmpty(res.message)) {
                                            mToolbar.findViewById(R.id.tv).setEnabled(true);
                                            Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
                                            showInputStatus();
                                        } else {
                                            mToolbar.findViewById(R.id.tv).setEnabled(true);
                                        }
                                    }
                                }
                            });
                }

            }
        });
    }

    @Subscribe
    @Override
    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
        // Login status events go to the base class together with this screen's class.
        super.onLoginStatusUpdateUse(e, mClass);
    }


    /**
     * Opens the image picker and closes the score panel without animation.
     */
    public void onTakePhoto(View v) {
        AddImg();
        bottom_Score.setVisibility(View.GONE);
    }

    /**
     * Closes the score panel and opens the voice screen. Its text is appended through
     * `REQUEST_STRING`.
     */
    public void onTakeVoice(View v) {
        bottom_Score.setVisibility(View.GONE);

        Intent intent = new Intent(mContext, BaiduSoundAtyNew.class);
        startActivityForResult(intent, REQUEST_STRING);
    }

    /**
     * Hides the keyboard, then fades in the score panel after 100 ms.
     */
    public void onTakeScore(View v) {
        SystemTool.hideKeyboardSafe(mContext);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PropertiesAnimUtils.alphaAnim(bottom_Score, PropertiesAnimUtils.SHOW, null);
            }
        },100);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // If a panel is open when the screen stops, the editor loses focus and is made
        // non-focusable.
        if(bottom_Score.getVisibility()==View.VISIBLE||TagLayout.getVisibility()==View.VISIBLE){
            mDesc.clearFocus();
            mDesc.setFocusable(false);
        }
            // The draft text is stored, or cleared when it is empty. The image is saved only when
            // the grid has an item and an upload key exists, so an unfinished upload is not kept.
            if (isNeedSave) {
                String desc = mDesc.getText().toString();
                if (!TextUtils.isEmpty(desc)) {
                    Hawk.put(Config.askText, desc);
                } else {
                    Hawk.put(Config.askText, null);
                }
                if(mAdapter.getItemCount()!=0 && !TextUtils.isEmpty(hasUploadImage)) {
                    AskBean askBean = new AskBean();
                    askBean.fileUrl = mAdapter.getImg(0).url;
                    askBean.ossUrl = hasUploadImage;
                    Hawk.put(Config.askImg, askBean);
                }else{
                    Hawk.put(Config.askImg, null);
                }
            }
    }
}
