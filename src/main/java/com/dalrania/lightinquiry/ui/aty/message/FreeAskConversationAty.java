/*
 * Shows one question's conversation thread, lets the user reply by text or by hold-to-record
 * voice, and lets them adopt an answer with a rating. startAty packs the extras, and onCreate
 * reads them, sets up the list, registers the recorder-state receiver and starts the first load.
 * requestData dispatches on userType to one of three loaders. Each loader turns server records
 * into AskConversation items, records the questioner's ID, and scrolls to the end. replyQuestion
 * picks a send call from userType and whether the account is the questioner, and every successful
 * send reloads the thread. The adopt dialog reads levels fetched at startup, and submitAdopt sends
 * the checked choices.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AskConversation;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.AppendAskRequest;
import com.dalrania.lightinquiry.net.request.AskConsaversionRequest_v143;
import com.dalrania.lightinquiry.net.request.AskConsaversionUserRequest;
import com.dalrania.lightinquiry.net.request.FreeAskAddAdoptRequest;
import com.dalrania.lightinquiry.net.request.FreeAskConversationAdoptRequest;
import com.dalrania.lightinquiry.net.request.vote.VoteDialogListRequest;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.response.pollqustion.VoteQuestionResponse;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.advisory.AskConversationAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.OnFreeAskDetailRefreshEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.permissions.PermissionUtil;
import com.dalrania.lightinquiry.ui.widget.TagFlowLayout.FlowLayout;
import com.dalrania.lightinquiry.ui.widget.TagFlowLayout.TagAdapter;
import com.dalrania.lightinquiry.ui.widget.TagFlowLayout.TagFlowLayout;
import com.dalrania.lightinquiry.ui.widget.souderecord.SoundRecordView;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.dalrania.lightinquiry.utils.async.Log;
import com.dalrania.lightinquiry.utils.recorder.RecorderService;
import com.dalrania.lightinquiry.utils.recorder.VoiceFileUtil;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit.RetrofitError;

/**
 * 自由问答--对话详情
 */
public class FreeAskConversationAty extends BaseActivity {
    /**
     * Bound by the view injector when the base screen injects views. The fields are
     * package-visible so the injector can assign them.
     */
    @InjectView(R.id.recycleView)
    SuperRecyclerView recycleView;
    @InjectView(R.id.replyText)
    MaterialEditText replyText;
    @InjectView(R.id.replyBtn)
    Button replyBtn;
    @InjectView(R.id.replyContain)
    LinearLayout replyContain;
    @InjectView(R.id.guideImage)
    ImageView guideImage;
    @InjectView(R.id.mainContain)
    LinearLayout mMainContain;
    @InjectView(R.id.sound_record_btn)
    TextView soundRecordBtn; // 按住说话
    @InjectView(R.id.sound_record_view)
    SoundRecordView soundRecordView;
    @InjectView(R.id.input_text_iv)
    ImageView inputTextIv;
    @InjectView(R.id.input_voice_iv)
    ImageView inputVoiceIv;
    /**
     * Replaced wholesale by setDatas after each load. Recording and playback also use it to stop
     * the play animation.
     */
    AskConversationAdapter adapter;

    /**
     * These values choose both the loader in requestData and the send path in replyQuestion. Any
     * other value makes both do nothing, except that replyQuestion still reads the text box.
     */
    public static final int USER_TYPE_EXPERT = 0; // 我问大咖
    public static final int USER_TYPE_USER = 1; // 大咖问我
    public static final int USER_TYPE_VOTE_USER = 2; // 悬赏某用户解答

    /**
     * These match the server's messageType values. Each loader combines them with the speaker side
     * to pick an adapter currentType code.
     */
    private static final int MSG_TYPE_TEXT = 1;
    private static final int MSG_TYPE_VOICE = 2;
    private static final int MSG_TYPE_IMG = 3;

    /**
     * Read once from the intent in onCreate and never changed afterwards.
     */
    private int userType;
    String questionID;
    String expertID;
    /**
     * Controls fitting system windows, whether the reply bar is shown, the reply button label, and
     * whether the adopt toolbar view may appear.
     */
    boolean isFromLocalUser;
    /**
     * Set by _requestData only, to true when the question's status is 0.
     */
    boolean canSubmit;//是否能采纳
    /**
     * Assigned in addAdoptDialog after the level listener is registered. The listener only runs on
     * a later tap, so by then this field is set.
     */
    TagAdapter tagFlowLayoutadapter;

    String title;//标题

    /**
     * Each loader sets this from its response. Until the first load returns it is null, so the
     * equals checks in replyQuestion are false and choose the answering call.
     */
    private String questionUserID; //提问者的 ID。
    /**
     * Relative folder handed to SoundRecordView.start for each new recording.
     */
    private String mRecordFilePath;
    private final String mTag = "FreeAskConversationAty";
    private PermissionUtil mPermissionUtil;
    /**
     * onActivityResult accepts a result only for this request code together with result code 2.
     */
    final int REQUEST_CODE_BAIDU_SOUND = 1;

    /**
     * requestAdoptMessage replaces this with the server list. The dialog's level tags and
     * submitAdopt both read the checked flag of each entry.
     */
    public List<FreeAskConversationAdoptRequest.Res.DataEntity> assessLevels = new ArrayList<>();
    /**
     * Kept as the same list object and refilled in place when a level is picked. That object is
     * the one handed to the text tag adapter.
     */
    public List<FreeAskConversationAdoptRequest.Res.DataEntity.AssessTextEntity> assessTexts = new ArrayList<>();
    /**
     * Sent back inside AdoptEvent after a successful adoption.
     */
    int onclickNum;

    /**
     * 开始界面
     *
     * @param userType          0:我问大咖，1:大咖问我，2:悬赏某用户回答
     * @param ctx
     * @param questionID
     * @param expertID
     * @param isFromLocalUser
     * @param onclickNum        采纳后随事件发出，通知上一个界面更新
     */
    public static void startAty(int userType, Context ctx, String questionID, String expertID, String title, boolean isFromLocalUser, int onclickNum) {
        // onCreate reads each extra back under these exact keys, so any key change must be made on
        // both sides.
        Intent intent = new Intent(ctx, FreeAskConversationAty.class);
        intent.putExtra("userType", userType);
        intent.putExtra("questionID", questionID);
        intent.putExtra("expertID", expertID);
        intent.putExtra("title", title);
        intent.putExtra("isFromLocalUser", isFromLocalUser);
        intent.putExtra("onclickNum", onclickNum);
        ctx.startActivity(intent);
    }

    @Override
    protected boolean isFitSystemWindows() {
        // Returns the flag that onCreate sets before super.onCreate, so the value is already
        // correct during base setup.
        return isFromLocalUser;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing intent or extra gives false, which hides the reply bar below.
        isFromLocalUser = getIntent() != null && getIntent().getBooleanExtra("isFromLocalUser", false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_freeask_detail_consaversation);
        // With no intent the type falls back to expert and the strings to empty. A missing string
        // extra on an existing intent gives null instead.
        userType = getIntent() != null ? getIntent().getIntExtra("userType", 0) : 0;
        questionID = getIntent() != null ? getIntent().getStringExtra("questionID") : "";
        expertID = getIntent() != null ? getIntent().getStringExtra("expertID") : "";
        title = getIntent() != null ? getIntent().getStringExtra("title") : "";
        onclickNum = getIntent().getIntExtra("onclickNum", 0);
        mRecordFilePath = "qa/" + questionID + "/"; // 录音文件保存，按照qa/{问题ID}/...进行组织
        mToolbar.setTitle(title);
        // The toolbar's right-side view starts hidden, and only _requestData can show it, when the
        // question is still open.
        if (mToolbar.findViewById(R.id.tv) != null) {
            mToolbar.findViewById(R.id.tv).setVisibility(View.GONE);
        }
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        adapter = new AskConversationAdapter();
        recycleView.setAdapter(adapter);

        // Fires when the container's bottom edge moves up, for example from 1800 to 1100, and
        // jumps to the last item. The count-minus-one check means a thread with a single item is
        // not scrolled.
        mMainContain.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // 从键盘输入状态转换到非键盘输入状态
            if (bottom - oldBottom < 0) {
                // 滚动到末尾位置
                if (adapter.getItemCount() - 1 > 0) {
                    recycleView.getRecyclerView()
                            .scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });

        // Both button labels lead to the same text send. Only the wording differs between the
        // local user and others.
        replyContain.setVisibility(isFromLocalUser ? View.VISIBLE : View.GONE);
        if (isFromLocalUser) {
            replyBtn.setText("发送");
        } else {
            replyBtn.setText("追问");
        }
        // The text button passes no length and no URL; replyQuestion reads the message text from
        // the edit box itself.
        replyBtn.setOnClickListener(v -> replyQuestion(MSG_TYPE_TEXT, 0, null));

        // 权限申请用util
        mPermissionUtil = new PermissionUtil();

        // A. 录音相关，初始化广播接收者，检测录音状态
        IntentFilter filter = new IntentFilter("com.android.lightinquiry.broadcast");
        // From API 33 a receiver registered at runtime must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(mStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(mStateReceiver, filter);
        }
        // onTouchEventX runs on every event before the switch, so the lock state is current when
        // ACTION_UP reaches recordOver. Returning true consumes the gesture, so the move and up
        // events keep arriving here.
        soundRecordBtn.setOnTouchListener((v, event) -> {
            // A. 录音相关，处理触摸事件
            onTouchEventX(event);
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    soundRecordBtn.setBackgroundResource(R.drawable.selector_editlayout_bg_sound); // 设置背景
                    // Stops any playing message animation before a new recording starts.
                    adapter.stopPlayAnim();
                    adapter.notifyDataSetChanged();
                    // 摁下 摁住说话
                    soundRecordView.start(mRecordFilePath);
                    soundRecordBtn.setText("松开结束");
                    break;
                case MotionEvent.ACTION_UP:
                // A cancelled gesture ends the recording the same way as lifting the finger.
                case MotionEvent.ACTION_CANCEL:
                    recordOver();
                    break;
            }
            return true;
        });
        // Passing false jumps straight to the end instead of scrolling smoothly on the first load.
        requestData(questionID, expertID, false); // 第一次获取数据，直接滚动到末尾
        // Fetches the rating levels up front so the adopt dialog has them when it opens.
        requestAdoptMessage();
    }

    /**
     * Does nothing unless the recorder service reports an active recording. This lets touch-up,
     * onPause and a zero countdown all call it.
     */
    private void recordOver() {
        if (RecorderService.isRecording()) {
            soundRecordBtn.setBackgroundColor(Color.WHITE);
            // A locked recording means the finger left the button area, so it is discarded rather
            // than sent.
            if (soundRecordView.isLock()) {
                soundRecordView.cancel();
            } else {
                soundRecordView.stop();
                File file = soundRecordView.getFile();
                int length = soundRecordView.getLength();
                soundRecordView.reset();
                // Only a length of 0 or less is rejected. A length of 1 or more goes on to upload
                // with that length.
                if (length < 1) {
                    Toast.makeText(this, "录音太短", Toast.LENGTH_SHORT).show();
                } else {
                    uploadVoiceFile(file, length);
                }
            }
            // Restores the idle label whichever branch ran.
            soundRecordBtn.setText("按住 说话");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen mid-recording finishes it as a release would, so a recording that is
        // not locked is still uploaded.
        if (RecorderService.isRecording()) {
            recordOver();
        }
    }

    /**
     * 上传语音文件
     *
     * @param file
     * @param length
     */
    private void uploadVoiceFile(File file, int length) {
        // A null file makes this a no-op.
        if (file != null) {
            String fileName = file.getName();
            // 对文件进行重命名，在原来的文件名后面加上时长
            if (fileName.contains(".")) {
                String[] names = fileName.split("\\.");
                if (names != null && names.length == 2) {
                    fileName = names[0] + "_" + length + "." + names[1];
                }
            }
            File newFile = new File(file.getParentFile().getAbsolutePath() + File.separator + fileName);
            boolean result = file.renameTo(newFile);
            if (!result) {
                Log.d(mTag, "uploadVoiceFile(), file rename failed. file:" + file.getName());
            }

            // The key returned on success becomes the speech URL of a voice reply carrying the
            // same length.
            VoiceFileUtil.uploadVoiceFile(newFile, questionID, new VoiceFileUtil.UploadListener() {
                @Override
                public void onSuccess(String key) {
                    replyQuestion(MSG_TYPE_VOICE, length, key);
                }

                @Override
                public void onProgress(String objectKey, int byteCount, int totalSize) {
                }

                @Override
                public void onFailure(String message) {
                    // runOnUiThread keeps the toast on the main thread whichever thread reports
                    // the failure.
                    runOnUiThread(() -> Toast.makeText(FreeAskConversationAty.this, R.string.send_failure_please, Toast.LENGTH_SHORT).show());
                }
            });
        }
    }

    // 手指移出按钮区域时锁定录音（松开即取消发送）
    private void onTouchEventX(MotionEvent event) {
        // Compares raw screen coordinates with the button's window position. For a button spanning
        // x 100–400 with its top at y 1500, a touch at y 1350 (150 above) or at x 450 locks, while
        // x 250 with y 1450 unlocks. Moving below the top edge never locks.
        float x = event.getRawX();
        float y = event.getRawY();
        int loc[] = new int[2];
        soundRecordBtn.getLocationInWindow(loc);
        int sx = loc[0];
        int sy = loc[1];
        if ((sy - y) > 100 || x < sx || x > (sx + soundRecordBtn.getMeasuredWidth())) {
            soundRecordBtn.setText("松开手指，取消发送");
            soundRecordView.lock();
        } else {
            soundRecordBtn.setText("松开结束");
            soundRecordView.unlock();
        }
    }

    /**
     * Events of this type reload the thread with smooth scrolling. This screen posts the same
     * event itself after userAskExpert and userAnswerVoteQuestion succeed.
     */
    @Subscribe
    public void refresh(OnFreeAskDetailRefreshEvent e) {
        requestData(questionID, expertID, true);
    }

    /**
     * ID-Car用户回复我的提问
     *
     * @param answerUserID
     * @param questionID
     * @param messageType
     * @param answerContent
     * @param speechLength
     */
    public void carUserAnswerQuestion(int answerUserID, int questionID, int messageType, String answerContent, int speechLength) {
        // A null response or a network error changes nothing. A non-200 code shows the server's
        // message. On success the text box is cleared only for text messages, so a voice send
        // leaves typed text in place.
        ApiUtils.getObservableNoFilter(ApiUtils.createApi().userAnswerQuestion(answerUserID,
                questionID, messageType, answerContent, speechLength))
                .subscribe(new CommonApiUtils.SubscriberWrapper<VoteQuestionResponse>() {
            @Override
            public void onNexts(VoteQuestionResponse res) {
                if (res != null) {
                    if (res.code != 200) {
                        Toast.makeText(FreeAskConversationAty.this, res.message, Toast.LENGTH_SHORT).show();
                    } else {
                        // 成功回复
                        SystemTool.hideKeyboardSafe(mContext);
                        // questionID here is the int parameter, which shadows the field. It is
                        // turned back into a string for requestData.
                        requestData(questionID + "", expertID, true);
                        if (messageType == MSG_TYPE_TEXT) {
                            replyText.setText("");
                        }
                    }
                }
            }

            @Override
            public void onRetrofitError(RetrofitError e) {
                // 提交失败
            }
        });
    }

    /**
     * ID-Car用户对车主提问
     *
     * @param answerUserID
     * @param questionID
     * @param messageType
     * @param answerContent
     */
    public void userAskCarUser(int answerUserID, int questionID, int messageType, String answerContent, int speechLength) {
        // Handles responses the same way as carUserAnswerQuestion, and likewise posts no refresh
        // event.
        ApiUtils.getObservableNoFilter(ApiUtils
                .createApi().userAskQuestion(answerUserID, questionID, messageType, answerContent, speechLength))
                .subscribe(new CommonApiUtils.SubscriberWrapper<VoteQuestionResponse>() {
            @Override
            public void onNexts(VoteQuestionResponse res) {
                if (res != null) {
                    if (res.code != 200) {
                        Toast.makeText(FreeAskConversationAty.this, res.message, Toast.LENGTH_SHORT).show();
                    } else {
                        // 成功回复
                        SystemTool.hideKeyboardSafe(mContext);
                        requestData(questionID + "", expertID, true);
                        if (MSG_TYPE_TEXT == messageType) {
                            replyText.setText("");
                        }
                    }
                }
            }

            @Override
            public void onRetrofitError(RetrofitError e) {
                // 提交失败
            }
        });
    }

    /**
     * 回复文字/发送语音  追问同一问题，使用同一接口。
     *
     * @param questionID
     * @param userID
     * @param contentType
     * @param replyTxt
     * @param speechLength  语音时长，这个参数是只有语音对话才用到的。
     * @param speechUrl     语音文件的访问url
     * @param messageType   1表示消息是文本，2表示消息为语音
     */
    public void userAskExpert(String questionID, String expertID, String userID, String contentType, String replyTxt,
                              int speechLength, String speechUrl, String messageType) {
        // Stops only when both the text and the speech URL are empty, so a voice message with
        // empty text passes this check.
        if (TextUtils.isEmpty(replyTxt) && TextUtils.isEmpty(speechUrl)) {
            Toast.makeText(mContext, "输入为空", Toast.LENGTH_SHORT).show();
            return;
        }
        AppendAskRequest askRequest = new AppendAskRequest();
        AppendAskRequest.Req req = new AppendAskRequest.Req();
        req.userID = userID;
        req.expertID = expertID;
        req.questionID = questionID;
        // Null text or URL is sent as an empty string.
        req.answerContent = replyTxt == null ? "" : replyTxt;
        req.contentType = contentType;
        req.speechLength = speechLength;
        req.speechUrl = speechUrl == null ? "" : speechUrl;
        req.messageType = messageType;
        askRequest.setParameter(req).setLog(true);
        askRequest.setCallbacks((e, o) -> {
            AppendAskRequest.Res res = o;
            // A null or non-200 response is ignored silently, with no toast.
            if (res != null && res.code == 200) {
                // 成功回复
                SystemTool.hideKeyboardSafe(mContext);
                requestData(questionID, expertID, true);
                // replyQuestion passes "0" for both text and voice, so the box is cleared after
                // either kind of send.
                if ("0".equals(contentType)) {
                    replyText.setText("");
                }
                // 通知主界面刷新
                BusProvider.getInstance().post(new OnFreeAskDetailRefreshEvent());
            }
        });
    }

    //获得采纳列表
    private void requestAdoptMessage() {
        // On failure assessLevels keeps its previous list, which starts empty, so the dialog then
        // shows no levels.
        FreeAskConversationAdoptRequest adoptRequest = new FreeAskConversationAdoptRequest();
        adoptRequest.bind(this).setParam(new FreeAskConversationAdoptRequest.Req()).setCallBack(new NetSetter.NetCallback<FreeAskConversationAdoptRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, FreeAskConversationAdoptRequest.Res o) {
                if (o != null && o.code == 200) {
                    assessLevels = o.data;
                }
            }
        });
    }

    //提交采纳
    private void submitAdopt() {
        // If several levels are checked, the last one wins; with none checked, levelID stays null.
        String levelID = null;
        String textID = null;
        for (FreeAskConversationAdoptRequest.Res.DataEntity e : assessLevels) {
            if (e.checked) {
                levelID = e.levelID + "";
            }
        }
        // Checked text IDs 4 and 7 build "4,7,", and the trailing comma is trimmed to "4,7". An
        // empty list leaves textID null, and a list with nothing checked gives an empty string.
        for (FreeAskConversationAdoptRequest.Res.DataEntity.AssessTextEntity e : assessTexts) {
            if (textID == null) {
                textID = "";
            }
            if (e.checked) {
                textID += e.textID + ",";
            }
        }
        if (!TextUtils.isEmpty(textID)) {
            textID = textID.substring(0, textID.length() - 1);
        }
        FreeAskAddAdoptRequest request = new FreeAskAddAdoptRequest();
        request.bind(this).setParam(new FreeAskAddAdoptRequest.Req(expertID, levelID, questionID, textID, getAccount().accountId)).setCallBack((e, o) -> {
            FreeAskAddAdoptRequest.Res res = o;
            if (res != null && res.code == 200) {
                // Reloads with a jump scroll so the adoption card appears. The AdoptEvent carries
                // onclickNum so the previous screen can update.
                requestData(questionID, expertID, false);
                BusProvider.getInstance().post(new FreeAskDetailAty.AdoptEvent(onclickNum));
            } else {
                Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取数据
     *
     * @param questionID 问题ID
     * @param expertID   回复ID
     */
    private void requestData(String questionID, String expertID, boolean smooth) {
        // There is no fallback branch; an unrecognised userType loads nothing.
        if (userType == USER_TYPE_EXPERT) {
            _requestData(questionID, expertID, smooth);
        } else if (userType == USER_TYPE_USER) {
            _requestDataUser(questionID, expertID, smooth);
        } else if (userType == USER_TYPE_VOTE_USER) {
            _requestDataVote(questionID, expertID, smooth);
        }
    }

    /**
     * 回复消息(包括语音 文本),或继续追问
     *
     * @param messageType 1表示消息是文本，2表示消息为语音，3表示图片链接
     * @param speechLength
     * @param speechUrl
     */
    private void replyQuestion(int messageType, int speechLength, String speechUrl) {
        // The text case shares its block with default, so any type other than 2 or 3 is sent as
        // text, and image messages do nothing. For the user and vote types, expertID, questionID
        // and the account ID must be numeric strings, because Integer.valueOf throws otherwise.
        switch (messageType) {
            case MSG_TYPE_TEXT:
            default: {
                String replyTxt = replyText.getText().toString();
                if (userType == USER_TYPE_EXPERT) {
                    //我问大咖
                    String contentType = "0";
                    // The button passes a length of 0 and a null URL, so this sends the typed text
                    // alone.
                    userAskExpert(questionID, expertID, getAccount().accountId, contentType, replyTxt, speechLength, speechUrl, String.valueOf(messageType));
                } else if (userType == USER_TYPE_USER) {
                    // 大咖问我，我回复大咖
                    if (getAccount().accountId.equals(questionUserID)) {
                        userAskCarUser(Integer.valueOf(expertID), Integer.valueOf(questionID), messageType, replyTxt, speechLength);
                    } else {
                        carUserAnswerQuestion(Integer.valueOf(getAccount().accountId), Integer.valueOf(questionID), messageType, replyTxt, speechLength);
                    }

                } else if (userType == USER_TYPE_VOTE_USER) {
                    // 悬赏给某人，然后他回复我
                    if (getAccount().accountId.equals(questionUserID)) {
                        userAskVoteQuestion(Integer.valueOf(expertID), Integer.valueOf(questionID), messageType, replyTxt, speechLength);
                    } else {
                        userAnswerVoteQuestion(Integer.valueOf(getAccount().accountId), Integer.valueOf(questionID), messageType, replyTxt, speechLength);
                    }
                }
            }
            break;
            case MSG_TYPE_VOICE: {
                if (userType == USER_TYPE_EXPERT) {
                    // 我提问
                    String contentType = "0";
                    // Voice replies pass null text, so userAskExpert's empty check relies on the
                    // URL.
                    userAskExpert(questionID, expertID, getAccount().accountId, contentType, null, speechLength, speechUrl, String.valueOf(messageType));
                } else if (userType == USER_TYPE_USER) {
                    // 他向我提问
                    if (getAccount().accountId.equals(questionUserID)) {
                        // For these types the voice URL travels as the message content.
                        userAskCarUser(Integer.valueOf(expertID), Integer.valueOf(questionID), messageType, speechUrl, speechLength);
                    } else {
                        carUserAnswerQuestion(Integer.valueOf(getAccount().accountId), Integer.valueOf(questionID), messageType, speechUrl, speechLength);
                    }
                } else if (userType == USER_TYPE_VOTE_USER) {
                    // 悬赏提问
                    if (getAccount().accountId.equals(questionUserID)) {
                        userAskVoteQuestion(Integer.valueOf(expertID), Integer.valueOf(questionID), messageType, speechUrl, speechLength);
                    } else {
                        userAnswerVoteQuestion(Integer.valueOf(getAccount().accountId), Integer.valueOf(questionID), messageType, speechUrl, speechLength);
                    }
                }
            }
            break;
            case MSG_TYPE_IMG:
                break;
        }

    }


    /**
     * ID-Car用户 回复 别人的悬赏问题
     *
     * @param answerUserID     回复者ID
     * @param voteID           悬赏问题ID
     * @param messageType      消息类别 1文本，2语音，3图片
     * @param voteContent      消息内容
     * @param voteSpeechLength 语音时长
     */
    private void userAnswerVoteQuestion(int answerUserID, int voteID, int messageType
            , String voteContent, int voteSpeechLength) {
        // voteID receives the question ID. Unlike userAskVoteQuestion, success also posts the
        // refresh event, which triggers another reload through refresh.
        ApiUtils.getObservableNoFilter(ApiUtils
                .createApi().voteUserAnswer(messageType, answerUserID, voteContent, voteID, voteSpeechLength))
                .subscribe(new CommonApiUtils.SubscriberWrapper<VoteQuestionResponse>() {

            @Override
            public void onNexts(VoteQuestionResponse res) {
                if (res != null) {
                    if (res.code != 200) {
                        Toast.makeText(FreeAskConversationAty.this, res.message, Toast.LENGTH_SHORT).show();
                    } else {
                        SystemTool.hideKeyboardSafe(mContext);
                        requestData(questionID + "", expertID, true);
                        if (messageType == MSG_TYPE_TEXT) {
                            replyText.setText("");
                        }
                        BusProvider.getInstance().post(new OnFreeAskDetailRefreshEvent());
                    }
                }
            }

            @Override
            public void onRetrofitError(RetrofitError e) {
            }
        });
    }


    /**
     * ID-Car某用户悬赏问题
     *
     * @param answerUserID
     * @param voteID
     * @param messageType
     * @param voteContent
     */
    private void userAskVoteQuestion(int answerUserID, int voteID, int messageType, String voteContent, int voteSpeechLength) {
        // voteUserInquire takes answerUserID before messageType, while voteUserAnswer takes them
        // the other way round, so each call must match its own signature.
        ApiUtils.getObservableNoFilter(ApiUtils
                .createApi().voteUserInquire(answerUserID, messageType, voteContent, voteID, voteSpeechLength))
                .subscribe(new CommonApiUtils.SubscriberWrapper<VoteQuestionResponse>() {
            @Override
            public void onNexts(VoteQuestionResponse res) {
                if (res != null) {
                    if (res.code != 200) {
                        Toast.makeText(FreeAskConversationAty.this, res.message, Toast.LENGTH_SHORT).show();
                    } else {
                        SystemTool.hideKeyboardSafe(mContext);
                        requestData(questionID + "", expertID, true);
                        if (messageType == MSG_TYPE_TEXT) {
                            replyText.setText("");
                        }
                    }
                }
            }

            @Override
            public void onRetrofitError(RetrofitError e) {
            }
        });
    }

    /**
     * 请求悬赏提问界面的的问题对话列表
     *
     * @param voteID
     * @param userID
     */
    private void _requestDataVote(final String voteID, String userID, boolean smooth) {
        // The cache is off here, so vote threads are always fetched fresh; the other two loaders
        // allow caching. userID and voteID must parse as ints.
        VoteDialogListRequest dialogRequest = new VoteDialogListRequest();
        dialogRequest.bind(this).setCache(false).setParam(new VoteDialogListRequest.Req(Integer.valueOf(userID), Integer.valueOf(voteID))).setCallBack((e, o) -> {
            VoteDialogListRequest.Res res = o;
            if (res != null) {
                List<AskConversation> conversationList = new ArrayList<>();
                // A non-200 response empties the list, while a null response leaves it as it was.
                if (res.code != 200) {
                    Toast.makeText(FreeAskConversationAty.this, res.message, Toast.LENGTH_SHORT).show();
                    adapter.setDatas(conversationList);
                } else {
                    // Reached only for the vote type through requestData, so cType ends up 99
                    // here.
                    int count = res.data.dialogList.size();
                    int cType = 0;
                    if (userType == USER_TYPE_USER) {
                        cType = 1;
                    } else if (userType == USER_TYPE_VOTE_USER) {
                        cType = 99;
                    }
                    for (int i = 0; i < count; i++) {
                        AskConversation conversation = new AskConversation();
                        // isUser starts true for entries whose voteType is 2, before any side swap
                        // below.
                        boolean isUser = res.data.dialogList.get(i).voteType == 2;
                        conversation.questionId = String.valueOf(res.data.voteID);
                        //res.data.userID是提问者的ID
                        questionUserID = String.valueOf(res.data.userID);
                        conversation.userId = getAccount().accountId;
                        conversation.conversationType = cType;
                        //当前用户不是提问者而是回答者时，左右身份取反
                        if (!getAccount().accountId.equals(questionUserID) && getAccount().accountId.equals(userID)) {
                            isUser = !isUser;
                            if (isUser) {
                                conversation.userHeadUrl = res.data.answerUserUrl;
                            } else {
                                conversation.userHeadUrl = res.data.avatarUrl;
                            }
                        } else {
                            if (isUser) {
                                conversation.userHeadUrl = res.data.avatarUrl;
                            } else {
                                conversation.userHeadUrl = res.data.answerUserUrl;
                            }
                        }
                        //如果是自己问自己
                        if (userID.equals(questionUserID) && userID.equals(getAccount().accountId)) {
                            conversation.userHeadUrl = res.data.avatarUrl;
                            isUser = true;
                        }
                        // The user side uses codes 1 for text, 6 for voice and 4 for image; the
                        // other side uses 2, 7 and 3. Any other messageType leaves content null,
                        // so the entry is dropped below.
                        if (isUser) {
                            if (res.data.dialogList.get(i).messageType == MSG_TYPE_TEXT) {
                                conversation.currentType = 1;
                                conversation.content = res.data.dialogList.get(i).voteContent;
                            } else if (res.data.dialogList.get(i).messageType == MSG_TYPE_VOICE) {
                                conversation.currentType = 6;
                                conversation.content = res.data.dialogList.get(i).voteContent;
                                conversation.speechLength = res.data.dialogList.get(i).speechLength;
                                // Each voice entry starts its own permission check and download
                                // while the list is built.
                                downVoiceFile(res.data.dialogList.get(i).voteContent);
                            } else if (res.data.dialogList.get(i).messageType == MSG_TYPE_IMG) {
                                conversation.currentType = 4;
                                conversation.content = res.data.dialogList.get(i).voteContent;
                            }
                        } else {
                            if (res.data.dialogList.get(i).messageType == MSG_TYPE_TEXT) {
                                conversation.currentType = 2;
                                conversation.content = res.data.dialogList.get(i).voteContent;
                            } else if (res.data.dialogList.get(i).messageType == MSG_TYPE_VOICE) {
                                conversation.currentType = 7;
                                conversation.content = res.data.dialogList.get(i).voteContent;
                                conversation.speechLength = res.data.dialogList.get(i).speechLength;
                                downVoiceFile(res.data.dialogList.get(i).voteContent);
                            } else if (res.data.dialogList.get(i).messageType == MSG_TYPE_IMG) {
                                conversation.currentType = 3;
                                conversation.content = res.data.dialogList.get(i).voteContent;
                            }

                        }
                        // Entries with empty content are never shown.
                        if (!TextUtils.isEmpty(conversation.content)) {
                            conversationList.add(conversation);
                        }

                    }
                    adapter.setDatas(conversationList);

                    // Scrolls only when there are at least two items; a smooth scroll is used for
                    // reloads after sends.
                    if (adapter.getItemCount() - 1 > 0) {
                        if (!smooth) {
                            recycleView.getRecyclerView()
                                    .scrollToPosition(adapter.getItemCount() - 1); // 滑动到下面
                        } else {
                            recycleView.getRecyclerView()
                                    .smoothScrollToPosition(adapter.getItemCount() - 1); // 滑动到下面
                        }
                    }
                }
            }
        });
    }

    /**
     * 请求ID-Car的用户提问界面
     *
     * @param questionID
     * @param answerUserID
     */
    private void _requestDataUser(String questionID, String answerUserID, boolean smooth) {
        // Caching is on. A null or non-200 response leaves the list unchanged, while empty or
        // missing details clear it.
        AskConsaversionUserRequest userRequest = new AskConsaversionUserRequest();
        userRequest.bind(this).setCache(true).setParam(new AskConsaversionUserRequest.Req(answerUserID, questionID)).setCallBack((e, o) -> {
            AskConsaversionUserRequest.Res res = o;
            if (res != null && res.code == 200) {
                //追问也是一个问题,所以点击进来的时候，question都是同一个
                List<AskConversation> conversationList = new ArrayList<>();
                if (res.data == null || res.data.details == null || res.data.details.size() == 0) {
                    adapter.setDatas(conversationList);
                } else {
                    int cType = 0;
                    if (userType == USER_TYPE_USER) {
                        cType = 1;
                    } else if (userType == USER_TYPE_VOTE_USER) {
                        cType = 99;
                    }
                    int count = res.data.details.size();
                    for (int i = 0; i < count; i++) {
                        AskConversation conversation = new AskConversation();
                        // authors 0 marks the user side before the swap rule below.
                        boolean isUser = res.data.details.get(i).authors == 0;
                        conversation.questionId = questionID;
                        //res.data.userID是提问者的ID
                        questionUserID = String.valueOf(res.data.userID);
                        conversation.userId = getAccount().accountId;
                        conversation.conversationType = cType;
                        // This loader and _requestData copy adoption and time fields, which the
                        // vote loader does not.
                        conversation.isAdopt = res.data.details.get(i).isAdopt;
                        conversation.time = res.data.details.get(i).createTime;
                        //当前用户不是提问者而是回答者时，左右身份取反
                        if (!getAccount().accountId.equals(questionUserID) && getAccount().accountId.equals(answerUserID)) {
                            isUser = !isUser;
                            if (isUser) {
                                conversation.userHeadUrl = res.data.headImgUrl;
                            } else {
                                conversation.userHeadUrl = res.data.avatarUrl;
                            }
                        } else {
                            if (isUser) {
                                conversation.userHeadUrl = res.data.avatarUrl;
                            } else {
                                conversation.userHeadUrl = res.data.headImgUrl;
                            }
                        }
                        if (isUser) {
                            if (res.data.details.get(i).messageType == MSG_TYPE_TEXT) {
                                conversation.currentType = 1;
                                conversation.content = res.data.details.get(i).answerContent;
                            } else if (res.data.details.get(i).messageType == MSG_TYPE_VOICE) {
                                conversation.currentType = 6;
                                conversation.content = res.data.details.get(i).answerContent;
                                conversation.speechLength = res.data.details.get(i).speechLength;
                                downVoiceFile(res.data.details.get(i).answerContent);
                            } else if (res.data.details.get(i).messageType == MSG_TYPE_IMG) {
                                conversation.currentType = 4;
                                conversation.content = res.data.details.get(i).answerContent;
                            }
                        } else {
                            if (res.data.details.get(i).messageType == MSG_TYPE_TEXT) {
                                conversation.currentType = 2;
                                conversation.content = res.data.details.get(i).answerContent;
                            } else if (res.data.details.get(i).messageType == MSG_TYPE_VOICE) {
                                conversation.currentType = 7;
                                conversation.content = res.data.details.get(i).answerContent;
                                conversation.speechLength = res.data.details.get(i).speechLength;
                                downVoiceFile(res.data.details.get(i).answerContent);
                            } else if (res.data.details.get(i).messageType == MSG_TYPE_IMG) {
                                conversation.currentType = 3;
                                conversation.content = res.data.details.get(i).answerContent;
                            }

                        }
                        if (!TextUtils.isEmpty(conversation.content)) {
                            conversationList.add(conversation);
                        }

                    }
                    adapter.setDatas(conversationList);
                    if (adapter.getItemCount() - 1 > 0) {
                        if (!smooth) {
                            recycleView.getRecyclerView()
                                    .scrollToPosition(adapter.getItemCount() - 1); // 滑动到下面
                        } else {
                            recycleView.getRecyclerView()
                                    .smoothScrollToPosition(adapter.getItemCount() - 1); // 滑动到下面
                        }
                    }
                }

            }
        });
    }




    private void _requestData(String questionID, String expertID, boolean smooth) {
        AskConsaversionRequest_v143 dialogRequest = new AskConsaversionRequest_v143();
        dialogRequest.bind(this).setCache(true).setParam(new AskConsaversionRequest_v143.Req(questionID, expertID)).setCallBack((e, o) -> {
            AskConsaversionRequest_v143.Res res = o;
            // Any missing level of the response skips the update entirely, leaving the current
            // list.
            if (res != null && res.code == 200 && res.data != null && res.data.interlocutionList != null) {
                List<AskConversation> conversationList = new ArrayList<>();
                int cType = 0;
                if (userType == USER_TYPE_USER) {
                    cType = 1;
                } else if (userType == USER_TYPE_VOTE_USER) {
                    cType = 99;
                }
                AskConversation adoptAc = null;
                for (AskConsaversionRequest_v143.Res.DataEntity.InterlocutionListEntity.DetailsEntity dataEntity : res.data.interlocutionList.details) {
                    AskConversation conversation = new AskConversation();
                    conversation.expertId = res.data.interlocutionList.expertID;
                    conversation.questionId = questionID;
                    conversation.conversationType = cType;
                    conversation.userId = getAccount().accountId;
                    // Set again on every entry, with the same value each time.
                    questionUserID = res.data.interlocutionList.userID;
                    // authors 0 takes avatarUrl and any other value takes headImgUrl. The "none"
                    // placeholder replaces an empty URL.
                    if (dataEntity.authors == 0) {
                        conversation.userHeadUrl =
                                !TextUtils.isEmpty(res.data.interlocutionList.avatarUrl) ? res.data.interlocutionList.avatarUrl : "none";
                    } else {
                        conversation.userHeadUrl =
                                !TextUtils.isEmpty(res.data.interlocutionList.headImgUrl) ? res.data.interlocutionList.headImgUrl : "none";
                    }
                    conversation.isAdopt = dataEntity.isAdopt;
                    conversation.time = dataEntity.createTime;
                    switch (dataEntity.messageType) {
                        case MSG_TYPE_VOICE:
                            // The displayed path has backslashes swapped for the platform
                            // separator, so a\b.amr becomes a/b.amr. The download still receives
                            // the unmodified text.
                            conversation.currentType = dataEntity.authors == 0 ? 6 : 7;
                            //将反斜杠替换为文件分隔符
                            conversation.content = dataEntity.answerContent.replaceAll("\\\\", File.separator);
                            conversation.speechLength = dataEntity.speechLength;
                            downVoiceFile(dataEntity.answerContent);
                            break;
                        case MSG_TYPE_IMG:
                            conversation.currentType = dataEntity.authors == 0 ? 4 : 3;
                            conversation.content = dataEntity.answerContent;
                            break;
                        case MSG_TYPE_TEXT:
                        // Any unknown messageType is shown as text.
                        default:
                            conversation.currentType = dataEntity.authors == 0 ? 1 : 2;
                            conversation.content = dataEntity.answerContent;
                            break;
                    }
                    if (!TextUtils.isEmpty(conversation.content))
                        conversationList.add(conversation);
                    //采纳的数据
                    if (conversation.isAdopt == 1 && adoptAc == null) {
                        adoptAc = new AskConversation();
                        adoptAc.currentType = 5;
                        adoptAc.expertDetail = res.data.assessExpertDetail;
                        //用isAssess字段来判断是否已评价
                        adoptAc.isAssess = res.data.assessExpertDetail.isAssess == 1;
                        conversationList.add(adoptAc);
                    }
                }
                //根据这个来判断是否显示采纳按钮
                canSubmit = res.data.interlocutionList.questionStatus == 0;
                if (canSubmit) {
                    //如果能采纳则显示
                    if (mToolbar.findViewById(R.id.tv) != null) {
                        if (isFromLocalUser) {
                            mToolbar.findViewById(R.id.tv).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (mToolbar.findViewById(R.id.tv) != null) {
                        mToolbar.findViewById(R.id.tv).setVisibility(View.GONE);
                    }
                }
                adapter.setDatas(conversationList);
                if (adapter.getItemCount() - 1 > 0) {
                    if (!smooth) {
                        recycleView.getRecyclerView()
                                .scrollToPosition(adapter.getItemCount() - 1); // 滑动到下面
                    } else {
                        recycleView.getRecyclerView()
                                .smoothScrollToPosition(adapter.getItemCount() - 1); // 滑动到下面
                    }
                }
            }
        });
    }

    /**
     * Creates the permission helper if it is missing. The download starts only once write
     * permission is granted; a denial does nothing.
     */
    private void downVoiceFile(String content) {
        if (mPermissionUtil == null) {
            mPermissionUtil = new PermissionUtil();
        }

        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        mPermissionUtil.requestPermission(this, permission, new PermissionUtil.OnCheckPermissionCallback() {
            @Override
            public void requestPermissionSuccess() {
                VoiceFileUtil.downloadFile(content);
            }

            @Override
            public void requestPermissionFailed() {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopNet();
        // unregisterReceiver throws when the receiver is not registered, so the exception is
        // caught and dropped.
        try {
            getContext().unregisterReceiver(mStateReceiver);
        } catch (Exception e) {
            // 无需对异常进行处理
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so the helper can complete the callbacks passed to requestPermission.
        if (mPermissionUtil != null) {
            mPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Switches the bar to voice mode only after audio and storage permissions are granted; a
     * denial shows a toast and keeps text mode.
     */
    public void voiceInput(View view) {
        String[] permission = { Manifest.permission.RECORD_AUDIO
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE };
        //语音输入动态申请SD卡读写权限以及录音权限
        mPermissionUtil.requestPermission(this, permission, new PermissionUtil.OnCheckPermissionCallback() {
            @Override
            public void requestPermissionSuccess() {
                soundRecordBtn.setVisibility(View.VISIBLE);
                // The text box is made invisible rather than gone, so it keeps its space in the
                // layout.
                replyText.setVisibility(View.INVISIBLE);
                inputVoiceIv.setVisibility(View.GONE);
                inputTextIv.setVisibility(View.VISIBLE);
                SystemTool.hideKeyboardSafe(mContext);
                replyBtn.setVisibility(View.GONE);
            }

            @Override
            public void requestPermissionFailed() {
                Toast.makeText(FreeAskConversationAty.this, R.string.permission_request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Reverses voiceInput's visibility changes and focuses the box. It then sends a synthetic tap
     * 5 pixels inside the box's reported window position.
     */
    public void textInput(View view) {
        soundRecordBtn.setVisibility(View.GONE);
        replyText.setVisibility(View.VISIBLE);
        replyText.requestFocus();
        inputVoiceIv.setVisibility(View.VISIBLE);
        inputTextIv.setVisibility(View.GONE);
        replyBtn.setVisibility(View.VISIBLE);
        int loc[] = new int[2];
        replyText.getLocationInWindow(loc);
        int sx = loc[0];
        int sy = loc[1];
        setSimulateClick(replyText, sx + 5, sy + 5);
    }

    private void setSimulateClick(View view, float x, float y) {
        // The up event is timestamped 1000 ms after the down event. For example, a down at 5000
        // gives an up at 6000.
        long downTime = SystemClock.uptimeMillis();
        final MotionEvent downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0);
        downTime += 1000;
        final MotionEvent upEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_UP, x, y, 0);
        // The events go straight to the view's onTouchEvent rather than through dispatch. They are
        // recycled afterwards because obtain hands out pooled objects.
        view.onTouchEvent(downEvent);
        view.onTouchEvent(upEvent);
        downEvent.recycle();
        upEvent.recycle();
    }

    /**
     * 语音输入返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requires this screen's request code together with result code 2; any other result is
        // ignored.
        if (requestCode == REQUEST_CODE_BAIDU_SOUND && resultCode == 2) {
            if (data != null) {
                // Appends the Result extra to the trimmed text. For example, "hi " plus "there"
                // becomes "hithere". The cursor then moves to the end.
                replyText.setText(String.format("%s%s", replyText.getText().toString().trim(), data.getExtras().getString("Result")));
                replyText.setSelection(replyText.getText().length());
            }
        }
    }

    /**
     * 全局广播接收
     */
    private BroadcastReceiver mStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.android.lightinquiry.broadcast".equals(action)) {
                // A missing extra gives -1, which does nothing. A positive value updates the
                // countdown, and 0 ends the recording as a release would.
                int countDown = intent.getIntExtra("count_down", -1);
                if (Config.isLog) Log.i("SKY__", "updateRemainingTime, countDown = " + countDown);
                if (countDown > 0) {
                    soundRecordView.updateCountDown(countDown);
                } else if (countDown == 0) {
                    recordOver();
                }
                // Defaults to true, so broadcasts without this extra leave the record view alone.
                // false discards a locked recording and otherwise stops and resets the view
                // without uploading.
                boolean recording = intent.getBooleanExtra("is_recording", true);
                if (Config.isLog) Log.i("SKY__", "updateRemainingTime, recording = " + recording);
                if (!recording) {
                    soundRecordBtn.setText("按住 说话");
                    if (soundRecordView.isLock()) {
                        soundRecordView.cancel();
                    } else {
                        soundRecordView.stop();
                        soundRecordView.reset();
                    }
                }

                // A finished playback stops the play animation and redraws the list.
                boolean isPlayCompletion = intent.getBooleanExtra("play_completion", false);
                if (Config.isLog)
                    Log.i("SKY__", "语音播放完毕, isPlayCompletion = " + isPlayCompletion);
                if (isPlayCompletion) {
                    adapter.stopPlayAnim();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * 弹出采纳对话框
     */
    public void addAdoptDialog() {
        // Builds the dialog over the current assessLevels. Level tags allow one selection, and
        // picking a level reveals that level's text tags. Submit sends the checked choices and
        // closes the dialog.
        AlertDialog.Builder builer = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_adopt, null);
        builer.setView(view);
        final AlertDialog dialog = builer.create();
        final TagFlowLayout flowLayout_sati = (TagFlowLayout) view.findViewById(R.id.id_flowlayout_satisfaction);
        TagAdapter<FreeAskConversationAdoptRequest.Res.DataEntity> adapter = new TagAdapter<FreeAskConversationAdoptRequest.Res.DataEntity>(assessLevels) {

            @Override
            public View getView(FlowLayout parent, int position, FreeAskConversationAdoptRequest.Res.DataEntity o) {
                View view = LayoutInflater.from(FreeAskConversationAty.this).inflate(R.layout.item_adopt_satisfaction, flowLayout_sati, false);
                ImageView iv_main = (ImageView) view.findViewById(R.id.iv_main);
                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                tv_content.setText(o.levelDepict);
                // Levels 1 to 3 get their own face image; any other level keeps the layout's
                // default image.
                switch (o.levelID) {
                    case 1:
                        iv_main.setImageResource(R.drawable.agree_face01);
                        break;
                    case 2:
                        iv_main.setImageResource(R.drawable.agree_face02);
                        break;
                    case 3:
                        iv_main.setImageResource(R.drawable.agree_face03);
                        break;
                }
                // Selection state comes from each entry's checked flag, so it survives the redraw
                // from notifyDataChanged.
                iv_main.setSelected(o.checked);
                tv_content.setSelected(o.checked);
                return view;
            }
        };
        flowLayout_sati.setAdapter(adapter);
        // Limits the level tags to a single selection.
        flowLayout_sati.setMaxSelectCount(1);
        final TagFlowLayout id_flowlayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);//文字列表

        flowLayout_sati.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Selecting level 2 unchecks every level, checks entry 2 and replaces the text
                // list with its texts. An empty selection set changes no flags but still redraws.
                for (Integer i : selectPosSet) {
                    for (FreeAskConversationAdoptRequest.Res.DataEntity e : assessLevels) {
                        e.checked = false;
                    }
                    assessLevels.get(i).checked = true;
                    assessTexts.clear();
                    assessTexts.addAll(assessLevels.get(i).assessText);
                }
                adapter.notifyDataChanged();
                if (id_flowlayout.getVisibility() == View.GONE) {
                    id_flowlayout.setVisibility(View.VISIBLE);
                }
                // tagFlowLayoutadapter is assigned below before any tap can reach this listener.
                tagFlowLayoutadapter.notifyDataChanged();
            }
        });
        tagFlowLayoutadapter = new TagAdapter<FreeAskConversationAdoptRequest.Res.DataEntity.AssessTextEntity>(assessTexts) {
            @Override
            public View getView(FlowLayout parent, int position,
                                FreeAskConversationAdoptRequest.Res.DataEntity.AssessTextEntity s) {
                TextView tv = (TextView) LayoutInflater.from(FreeAskConversationAty.this).inflate(
                        R.layout.item_adopt_flowlayout, id_flowlayout, false);
                tv.setText(s.textDepict);
                return tv;
            }
        };
        id_flowlayout.setAdapter(tagFlowLayoutadapter);
        id_flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // All texts are unchecked first, then each selected position is checked, so the
                // flags match the current selection exactly.
                try {
                    //选中
                    for (FreeAskConversationAdoptRequest.Res.DataEntity.AssessTextEntity e : assessTexts) {
                        e.checked = false;
                    }
                    for (Integer i : selectPosSet) {
                        assessTexts.get(i).checked = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
        Button btn_submit = (Button) view.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit goes out before the dialog closes; its result is handled in
                // submitAdopt's callback.
                submitAdopt();
                dialog.dismiss();
            }
        });
    }

    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        // The "采纳" toolbar action opens the adopt dialog. _requestData controls whether its view
        // is visible.
        return OnToolBarRightObject.getInstance("采纳", v -> addAdoptDialog());
    }
}
