/*
 * Runs a one-to-one chat screen built on the EaseMob SDK. It can send text, emoji, camera or
 * gallery images and push-to-talk voice, and it shows the conversation in a RecyclerView.
 * initWidget builds the views, adapters, recorder and wake lock, and it must run before initData.
 * initData loads the conversation, fills the adapter and registers MessageEventListener, whose
 * callbacks hop onto the UI thread and re-read the conversation through addAndRefreshMessages. The
 * same method updates the list after every send. The emoji pager and the more panel are mutually
 * exclusive panels toggled by onClick, and onBack closes them before finishing the activity. Otto
 * events drive the back handling and the long-press menu actions. onPause and onDestroyView
 * release the wake lock, the recording and the listener registration.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.applib.utils.CommonUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.emchat.HxSdkHelper;
import com.dalrania.lightinquiry.ui.emchat.adapter.ChatListAdapter;
import com.dalrania.lightinquiry.ui.emchat.adapter.ExpressionAdapter;
import com.dalrania.lightinquiry.ui.emchat.adapter.ExpressionPagerAdapter;
import com.dalrania.lightinquiry.ui.emchat.adapter.listener.VoicePlayClickListener;
import com.dalrania.lightinquiry.ui.widget.baidusound.ResUtils;
import com.dalrania.lightinquiry.ui.emchat.utils.SmileUtils;
import com.dalrania.lightinquiry.ui.emchat.widget.ExpandGridView;
import com.dalrania.lightinquiry.ui.event.EMChatMenuEvent;
import com.dalrania.lightinquiry.ui.event.ExpertEMCloseEvent;
import com.dalrania.lightinquiry.ui.event.ShowExpertChatCommonEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.view.NoGestureViewpager;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 咨询专家聊天界面 Fragment
 */
@Deprecated
public class InquiryExpertFrgEM extends BaseFragment {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
     * camera capture from a gallery pick.
     */
    public static final int REQUEST_CODE_CAMERA = 10086;
    public static final int REQUEST_CODE_GAllERY = 10010;
    /**
     * Vertical touch position, in pixels relative to the voice area, below which a press counts as
     * a cancel. It stays 0 until initWidget sets it to minus 100dp.
     */
    int cancelThresholdY = 0;
    /**
     * Upper bound used by loadConversation both for deciding whether to page in history and for
     * how many messages to load from the database.
     */
    int pageMessageCount = 20;

    EMConversation conversation;
    ClipboardManager clipboardManager;

    Handler mainHandler;
    //不注册不能监听消息
    MessageEventListener messageListener;

    VoiceRecorder voiceRecorder;
    Drawable voiceDrawables[];

    PowerManager.WakeLock wakeLock;
    boolean hasPendingFlag;

    ChatListAdapter chatAdapter;
    Handler uiHandler;
    boolean autoScroll = true;

    String userId;
    File cameraImageFile;
    ArrayList<String> expressionNames;
    @InjectView(R.id.mSetVoiceMode)
    Button voiceModeButton;
    @InjectView(R.id.mSetKeyboardMode)
    Button keyboardModeButton;
    @InjectView(R.id.mVoiceContain)
    TextView voiceHintText;
    @InjectView(R.id.mEditInputPanel)
    EditText inputEditText;
    @InjectView(R.id.mImageSmile)
    ImageView smileImage;
    @InjectView(R.id.mEditContain)
    RelativeLayout editContainLayout;
    @InjectView(R.id.mMore)
    Button moreButton;
    @InjectView(R.id.mSend)
    Button sendButton;
    @InjectView(R.id.mRecyclerview)
    RecyclerView messageRecyclerView;
    @InjectView(R.id.mInputMainContain)
    LinearLayout inputMainContainer;
    @InjectView(R.id.mFacePager)
    NoGestureViewpager facePager;
    @InjectView(R.id.mTakePhoto)
    ImageView takePhotoImage;
    @InjectView(R.id.mPickPhoto)
    ImageView pickPhotoImage;
    @InjectView(R.id.mLoction)
    ImageView locationImage;
    @InjectView(R.id.mMoreContain)
    TableLayout moreContainTable;
    @InjectView(R.id.mMicImage)
    ImageView micImage;
    @InjectView(R.id.mMicHint)
    TextView micHintText;
    @InjectView(R.id.mRecordingContain)
    RelativeLayout recordingContainLayout;
    @InjectView(R.id.mainContain)
    LinearLayout mainContainLayout;

    /**
     * When false, initData hides the whole input area, so the chat is read-only. The flag is also
     * passed to the list adapter for its row menus.
     */
    public boolean isProcessing;

    public InquiryExpertFrgEM() {
        mainHandler = new Handler();
    }

    @Override
    protected int setLayout() {
        return R.layout.frg_inquiry_expert_em;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A missing userId falls back to the literal default. isProcessing defaults to true, so
        // the input area is shown unless the caller says otherwise. The peer id is then stored in
        // Hawk under the key "isProcessingExper".
        userId = args.getString("userId") == null ? "imchehu" : args.getString("userId");
        isProcessing = args.getBoolean("isProcessing", true);
        Hawk.put("isProcessingExper", userId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLog(false);
    }

    @OnClick({R.id.mSetKeyboardMode, R.id.mEditInputPanel, R.id.mImageSmile,
            R.id.mMore, R.id.mSetVoiceMode, R.id.mSend,
            R.id.mTakePhoto, R.id.mPickPhoto})
    void onClick(View v) {
        // Dispatches by view id. The emoji and more cases toggle their panel from its current
        // state, and they first close the other panel so the two are never open together.
        switch (v.getId()) {
            case R.id.mSetVoiceMode:
                showVoiceInputMode();
                break;
            case R.id.mSetKeyboardMode:
                showTextInputMode();
                SystemTool.getEditFocus(inputEditText);
                break;
            case R.id.mEditInputPanel:
                setFacePanelVisible(false);
                setMorePanelVisible(false);
                break;
            case R.id.mImageSmile:
                setMorePanelVisible(false);
                // smileImage's selected state mirrors the face panel, because setFacePanelVisible
                // sets both, so it serves as the current-visibility flag for the toggle.
                setFacePanelVisible(!smileImage.isSelected());
                break;
            case R.id.mMore:
                // Switches back to text mode first, because the more panel sits with the text
                // input. In voice mode the voice area would otherwise remain while the panel
                // opens.
                showTextInputMode();
                setFacePanelVisible(false);
                setMorePanelVisible(moreContainTable.getVisibility() == View.GONE);
                break;
            case R.id.mSend:
                sendText();
                break;
            case R.id.mTakePhoto:
                openCamera();
                break;
            case R.id.mPickPhoto:
                openGallery();
                break;
        }
    }

    private void openGallery() {
        // Opens the image selector in multi mode but capped at one image, with its own camera
        // entry hidden. The result list comes back under "select_result".
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", false);
        // 最多选择图片数
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
        startActivityForResult(intent, REQUEST_CODE_GAllERY);
    }

    /**
     * capture new image
     */
    private void openCamera() {
        if (!CommonUtils.isExitsSdcard()) {
            Toast.makeText(mContext, R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        // The file name is the user name followed by the current time in milliseconds, which gives
        // each capture its own file in the image directory. The directory is created before the
        // camera app is asked to write there.
        cameraImageFile = new File(PathUtil.getInstance().getImagePath(), App.getInstance().getUserName() + System.currentTimeMillis() + ".jpg");
        cameraImageFile.getParentFile().mkdirs();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile)),
                REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // The stored path from openCamera is sent only if the camera actually produced
                    // the file. A cancelled or failed capture leaves nothing to send.
                    if (cameraImageFile != null && cameraImageFile.exists())
                        sendImageFile(cameraImageFile.getAbsolutePath());
                }
                break;
            case REQUEST_CODE_GAllERY:
                if (resultCode == Activity.RESULT_OK) {
                    // 获取返回的图片列表
                    sendImageList(data.getStringArrayListExtra("select_result"));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds one grid page of the emoji pager. Page 1 takes names 0 to 19, and page 2 takes names
     * from 20 to the end; with the 35 names requested in initWidget, that is names 20 to 34. Any
     * other index gives an empty page. Every page gets "delete_expression" appended as its last
     * cell. expressionNames must be set before this runs.
     */
    private View createExpressionPage(int index) {
        final ExpressionAdapter emojiAdapter;
        View view = View.inflate(mContext, R.layout.expression_gridview, null);

        ExpandGridView gridView = (ExpandGridView) view.findViewById(R.id.gridview);
        List<String> data = new ArrayList<>();

        if (index == 1) {
            data.addAll(expressionNames.subList(0, 20));
        } else if (index == 2) {
            data.addAll(expressionNames.subList(20, expressionNames.size()));
        }

        data.add("delete_expression");
        emojiAdapter = new ExpressionAdapter(mContext, 1, data);
        gridView.setAdapter(emojiAdapter);
        gridView.setOnItemClickListener((parent, view1, position, id) -> {
            String filename = emojiAdapter.getItem(position);
            try {
                // 文字输入
                if (keyboardModeButton.getVisibility() != View.VISIBLE) {
                    if (!"delete_expression".equals(filename)) { // 不是删除键，显示表情
                        // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                        Class clz = Class.forName("com.dalrania.lightinquiry.ui.emchat.utils.SmileUtils");
                        Field field = clz.getField(filename);
                        inputEditText.append(SmileUtils.getSmiledText(mContext, (String) field.get(null)));
                    } else { // 删除文字或者表情
                        // Backspace logic: if the text before the cursor ends with an emoji key
                        // starting at the last '[', the whole key is removed, otherwise one
                        // character is. For example, with text "ab[k]", the cursor at 5 and "[k]"
                        // a SmileUtils key, i is 2 and characters 2 to 5 go. If "[k]" is not a
                        // key, only the character at 4 goes.
                        if (!TextUtils.isEmpty(inputEditText.getText())) {
                            int selectionStart = inputEditText.getSelectionStart();// 获取光标的位置
                            if (selectionStart > 0) {
                                String body = inputEditText.getText().toString();
                                String tempStr = body.substring(0, selectionStart);
                                int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                                if (i != -1) {
                                    CharSequence cs = tempStr.substring(i, selectionStart);
                                    if (SmileUtils.containsKey(cs.toString()))
                                        inputEditText.getEditableText().delete(i, selectionStart);
                                    else
                                        inputEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                                } else {
                                    inputEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
            }

        });
        return view;
    }

    /**
     * Push-to-talk gesture. DOWN starts recording, MOVE switches the hint between "release to
     * cancel" and "move up", UP either discards or sends, and any other action aborts. DOWN and
     * MOVE return true so the view keeps receiving the gesture.
     */
    @OnTouch(R.id.mVoiceContain)
    boolean onVoiceButtonTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!CommonUtils.isExitsSdcard()) {
                    Toast.makeText(mContext, R.string.Send_voice_need_sdcard_support, Toast.LENGTH_SHORT).show();
                    return false;
                }

                try {
                    voiceHintText.setPressed(true);
                    voiceHintText.setText(R.string.button_releaseotalk);
                    // The wake lock keeps the screen on while the finger is held down. Every exit
                    // path below releases it again, checking isHeld first.
                    wakeLock.acquire();
                    // Any voice message currently playing is stopped before the microphone starts.
                    if (VoicePlayClickListener.isPlaying)
                        VoicePlayClickListener.currentPlayListener.stopPlayVoice();
                    recordingContainLayout.setVisibility(View.VISIBLE);
                    micHintText.setText(R.string.move_up_to_cancel);
                    micHintText.setBackgroundColor(Color.TRANSPARENT);
                    voiceRecorder.startRecording(null, userId, mContext);
                } catch (Exception e) {
                    // A failed start rolls back everything done above: pressed state, wake lock,
                    // any partial recording and the overlay. It then returns false so the rest of
                    // the gesture is ignored.
                    e.printStackTrace();
                    voiceHintText.setPressed(false);
                    if (wakeLock.isHeld())
                        wakeLock.release();
                    if (voiceRecorder != null)
                        voiceRecorder.discardRecording();
                    recordingContainLayout.setVisibility(View.GONE);
                    Toast.makeText(mContext, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                    return false;
                }

                return true;
            case MotionEvent.ACTION_MOVE:
                // cancelThresholdY is negative, so only a finger moved above the top of the voice
                // area by more than 100dp counts. At density 2 the threshold is -200px: a Y of
                // -250 shows the cancel hint, and a Y of -150 keeps the normal hint.
                if (motionEvent.getY() < cancelThresholdY) {
                    micHintText.setText(R.string.release_to_cancel);
                    micHintText.setBackgroundResource(R.drawable.recording_text_hint_bg);
                    voiceHintText.setText(R.string.release_to_cancel);
                } else {
                    micHintText.setText(R.string.move_up_to_cancel);
                    micHintText.setBackgroundColor(Color.TRANSPARENT);
                    voiceHintText.setText(R.string.button_releaseotalk);
                }
                return true;
            case MotionEvent.ACTION_UP:
                voiceHintText.setPressed(false);
                voiceHintText.setText(R.string.button_pushtotalk);
                recordingContainLayout.setVisibility(View.INVISIBLE);
                if (wakeLock.isHeld())
                    wakeLock.release();
                if (motionEvent.getY() < cancelThresholdY) {
                    voiceRecorder.discardRecording();
                } else {
                    try {
                        // stopRecoding's return value chooses the outcome. A positive length is
                        // sent with that length as its duration string. The value -1011 shows the
                        // permission toast. Zero or any other value shows "too short".
                        int length = voiceRecorder.stopRecoding();
                        if (length > 0)
                            sendVoiceFile(voiceRecorder.getVoiceFilePath(), voiceRecorder.getVoiceFileName(userId), Integer.toString(length), false);
                        else if (length == -1011)
                            Toast.makeText(mContext, R.string.Recording_without_permission, Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(mContext, R.string.The_recording_time_is_too_short, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.send_failure_please, Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            default:
                // Reached for actions such as ACTION_CANCEL. The UI is reset and the recording is
                // dropped without sending, and control falls out of the switch to return false.
                recordingContainLayout.setVisibility(View.GONE);
                voiceHintText.setPressed(false);
                voiceHintText.setText(R.string.button_pushtotalk);
                if (wakeLock.isHeld())
                    wakeLock.release();
                if (voiceRecorder != null)
                    voiceRecorder.discardRecording();

        }
        return false;
    }

    @Override
    protected void initWidget() {
        // Converts 100dp to pixels and negates it, so the cancel zone lies above the voice area,
        // not inside it.
        cancelThresholdY = -DensityUtils.dip2px(mContext, 100.0F);
        voiceDrawables = ResUtils.getVoice(mContext);
        uiHandler = new SearchScrollListener(this);
        // The recorder is given uiHandler, so uiHandler must be created first.
        voiceRecorder = new VoiceRecorder(uiHandler);
        inputEditText.addTextChangedListener(new InputTextWatcher(this));
        inputEditText.setOnFocusChangeListener(this::onEditFocusChanged);
        // The name list must exist before the two pages below are built from it.
        expressionNames = SmileUtils.getExpressionRes(35);
        List<View> views = new ArrayList<>();
        views.add(createExpressionPage(1));
        views.add(createExpressionPage(2));
        facePager.setAdapter(new ExpressionPagerAdapter(views));
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter reads only isProcessing from the emoji page it is given (whether a text
        // row's menu offers 重用), so it gets one carrying this page's flag.
        InquiryExpertFrgEM_Emoji menuFlags = new InquiryExpertFrgEM_Emoji();
        menuFlags.isProcessing = isProcessing;
        chatAdapter = new ChatListAdapter(mContext, menuFlags);
        messageRecyclerView.setAdapter(chatAdapter);
        messageRecyclerView.setOnTouchListener(this::onMessageListTouch);
        messageRecyclerView.addOnScrollListener(new MessageScrollListener(this));
        mainContainLayout.addOnLayoutChangeListener(this::onContainLayoutChange);
        PowerManager pm = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);
        // Creates the wake lock acquired in onVoiceButtonTouch and released there and in onPause,
        // so those handlers depend on initWidget having run.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "chehu");
        ((HxSdkHelper) HxSdkHelper.getInstance()).pushActivity(mActivity);
        clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);

    }

    /**
     * Focusing the text box closes both the emoji panel and the more panel, so the keyboard does
     * not open on top of them.
     */
    private void onEditFocusChanged(View v, boolean hasFocus) {
        setFacePanelVisible(false);
        setMorePanelVisible(false);
    }

    private boolean onMessageListTouch(View v, MotionEvent event) {
        // Acts only on ACTION_DOWN and returns false, so a tap on the list closes the keyboard and
        // panels while the RecyclerView still handles its own scrolling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            SystemTool.hideKeyboardSafe(mContext);
            setFacePanelVisible(false);
            setMorePanelVisible(false);
        }
        return false;
    }

    // 布局高度变小（如弹出键盘）时滚动到最后一条消息
    final void onContainLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A negative bottom difference means the container got shorter. The list then scrolls to
        // the last item, but only when there are at least two items, because getItemCount() - 1
        // must be above 0.
        if (bottom - oldBottom < 0) {
            if (chatAdapter.getItemCount() - 1 > 0)
                messageRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    @Override
    protected void initData(View view) {
        showTextInputMode();

        // loadConversation sets conversation, which everything below and all later sends and
        // refreshes depend on.
        loadConversation();
        chatAdapter.setEmMessages(conversation.getAllMessages());
        if (chatAdapter.getItemCount() - 1 > 0)
            messageRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        messageListener = new MessageEventListener();
        // Subscribes to new, offline, delivery-ack and read-ack events. The listener is
        // unregistered in onDestroyView.
        EMChatManager.getInstance().registerEventListener(messageListener,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck});

        if (!isProcessing)
            hideInputMainPanel();
    }

    private void postShowChatCommonEvent(boolean b) {
        BusProvider.getInstance().post(new ShowExpertChatCommonEvent(b));
    }

    private void loadConversation() {
        // Resets the SDK notifier before the conversation is opened, and all messages are marked
        // read.
        HXSDKHelper.getInstance().getNotifier().reset();
        conversation = EMChatManager.getInstance().getConversationByType(userId, EMConversation.EMConversationType.Chat);
        conversation.markAllMessagesAsRead();
        List<EMMessage> msgs = conversation.getAllMessages();
        int msgCount = msgs != null ? msgs.size() : 0;
        // Pages in history only when the database holds more than memory and memory has fewer than
        // 20. For example, 5 in memory of 50 total loads up to 20 older than the first message's
        // id. With none in memory, msgId stays null and the load is not anchored to a message.
        if (msgCount < conversation.getAllMsgCount() && msgCount < pageMessageCount) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0)
                msgId = msgs.get(0).getMsgId();
            conversation.loadMoreMsgFromDB(msgId, pageMessageCount);
        }
    }

    /**
     * Text mode: shows the voice-switch button and the edit box, and hides the keyboard-switch
     * button and the push-to-talk area. showVoiceInputMode is the exact inverse, and it also
     * closes the keyboard and both panels.
     */
    private void showTextInputMode() {
        voiceModeButton.setVisibility(View.VISIBLE);
        keyboardModeButton.setVisibility(View.GONE);
        voiceHintText.setVisibility(View.GONE);
        editContainLayout.setVisibility(View.VISIBLE);
    }

    private void showVoiceInputMode() {
        voiceModeButton.setVisibility(View.GONE);
        keyboardModeButton.setVisibility(View.VISIBLE);
        voiceHintText.setVisibility(View.VISIBLE);
        editContainLayout.setVisibility(View.GONE);
        SystemTool.hideKeyboardSafe(mContext);
        setFacePanelVisible(false);
        setMorePanelVisible(false);
    }

    /**
     * Null checks let this run even after the view fields have been reset. Showing the panel also
     * hides the soft keyboard so the two don't stack.
     */
    private void setFacePanelVisible(boolean b) {
        if (facePager != null)
            facePager.setVisibility(b ? View.VISIBLE : View.GONE);
        if (smileImage != null)
            smileImage.setSelected(b);
        if (b)
            SystemTool.hideKeyboardSafe(mContext);
    }

    private void setMorePanelVisible(boolean b) {
        if (moreContainTable != null)
            moreContainTable.setVisibility(b ? View.VISIBLE : View.GONE);
        if (b)
            SystemTool.hideKeyboardSafe(mContext);
    }

    private void sendText() {
        // Input is trimmed, so whitespace-only text counts as empty and gets the toast. The box is
        // cleared before the message is added and the list refreshed.
        String content = inputEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            TextMessageBody txtBody = new TextMessageBody(content);
            message.addBody(txtBody);
            message.setReceipt(userId);
            inputEditText.setText("");
            addAndRefreshMessages(message, true);
        } else {
            Toast.makeText(mContext, "输入为空", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendImageFile(String path) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.setReceipt(userId);
        ImageMessageBody body = new ImageMessageBody(new File(path));
        message.addBody(body);
        addAndRefreshMessages(message, true);
    }

    private void sendImageList(List<String> imagePathList) {
        // Each selected path becomes its own image message, with a list refresh and scroll after
        // each one.
        for (String path : imagePathList) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
            message.setReceipt(userId);
            ImageMessageBody body = new ImageMessageBody(new File(path));
            message.addBody(body);
            addAndRefreshMessages(message, true);
        }
    }

    private void sendVoiceFile(String voiceFilePath, String voiceFileName, String voiceTimeLength, boolean isResend) {
        // Does nothing if the recorder's file is missing. voiceTimeLength must parse as an int,
        // which holds for the Integer.toString value passed from the touch handler.
        if (!new File(voiceFilePath).exists())
            return;
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
        message.addBody(new VoiceMessageBody(new File(voiceFilePath), Integer.parseInt(voiceTimeLength)));
        message.setReceipt(userId);
        addAndRefreshMessages(message, true);
    }

    /**
     * Shared by every send and by the event listener, which passes null to only re-read the
     * conversation. The adapter always gets the conversation's full list, and it scrolls smoothly
     * to the end only when asked and when it holds at least two messages.
     */
    private void addAndRefreshMessages(EMMessage message, boolean scrollToLastItem) {
        if (message != null)
            conversation.addMessage(message);
        List<EMMessage> messages = conversation.getAllMessages();
        for (int i = 0; i < messages.size(); i++) {
            conversation.getMessage(i);
        }
        chatAdapter.setEmMessages(messages);
        if (scrollToLastItem && chatAdapter.getMessageCount() - 1 > 0) {

            messageRecyclerView.smoothScrollToPosition(chatAdapter.getMessageCount() - 1);
        }
    }

    /**
     * The back event closes the emoji panel first, then the more panel, and finishes the activity
     * only when neither is open. So one back press undoes one layer.
     */
    @Subscribe
    public void onBack(ExpertEMCloseEvent event) {
        if (facePager.getVisibility() != View.GONE)
            setFacePanelVisible(false);
        else if (moreContainTable.getVisibility() != View.GONE)
            setMorePanelVisible(false);
        else
            mActivity.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        SystemTool.hideKeyboardSafe(mContext);
        setFacePanelVisible(false);
        setMorePanelVisible(false);

        // Leaving the screen releases the wake lock, stops voice playback and discards any
        // recording in progress. The overlay is hidden so a held press does not resume as a
        // recording.
        if (wakeLock.isHeld())
            wakeLock.release();
        if (VoicePlayClickListener.isPlaying && VoicePlayClickListener.currentPlayListener != null)
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        try {
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
                recordingContainLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData and with pushActivity in initWidget. The null
        // check covers the case where initData never registered a listener.
        if (messageListener != null)
            EMChatManager.getInstance().unregisterEventListener(messageListener);
        ((HxSdkHelper) HxSdkHelper.getInstance()).popActivity(mActivity);
    }

    @Subscribe
    public void handleMenuOperate(EMChatMenuEvent event) {
        // Type 0 deletes the message from the conversation and reloads the adapter. Type 1 copies
        // and type 2 edits, and both cast the body to TextMessageBody, so they expect a text
        // message. Any other type is ignored.
        switch (event.type) {
            case 0: // delete
                conversation.removeMessage(event.emMessage.getMsgId());
                chatAdapter.setEmMessages(conversation.getAllMessages());
                break;

            case 1: // copy
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ((TextMessageBody) event.emMessage.getBody()).getMessage()));
                Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
                break;

            case 2: // edit
                showTextInputMode();
                inputEditText.setText(((TextMessageBody) event.emMessage.getBody()).getMessage());
                SystemTool.getEditFocus(inputEditText);
                // Puts the cursor after the loaded text so further typing appends to it.
                inputEditText.setSelection(inputEditText.length());
                break;

            default:
        }
    }

    private void hideInputMainPanel() {
        if (inputMainContainer != null)
            inputMainContainer.setVisibility(View.GONE);
        // Besides hiding the input area, this posts ShowExpertChatCommonEvent(false) on the bus
        // for subscribers outside this fragment.
        postShowChatCommonEvent(false);
    }

    /**
     * Receives SDK chat events and hands each refresh to the UI thread through runOnUiThread,
     * because the refresh touches the adapter and the RecyclerView.
     */
    class MessageEventListener implements EMEventListener {

        private MessageEventListener() {
        }

        @Override
        public void onEvent(EMNotifierEvent event) {
            switch (event.getEvent()) {
                case EventOfflineMessage:
                    mActivity.runOnUiThread(this::refreshMessagesOnce);
                    break;
                case EventNewMessage:
                    EMMessage message = (EMMessage) event.getData();
                    //提示新消息
                    String username = message.getFrom();
                    // 如果是当前会话的消息，刷新聊天页面
                    if (username.equals(userId)) {
                        mActivity.runOnUiThread(this::refreshAndScroll);
                        //声音和震动提示有新消息
                        HXSDKHelper.getInstance().getNotifier().viberateAndPlayTone(message);
                    } else {
                        // 如果消息不是和当前聊天ID的消息
                        HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                    }

                    break;
                case EventDeliveryAck:
                    message = (EMMessage) event.getData();
                    mActivity.runOnUiThread(this::refreshMessages);
                    break;
                case EventReadAck:
                    message = (EMMessage) event.getData();
                    mActivity.runOnUiThread(this::refreshMessagesQuietly);
                    break;
                default:
                    break;
            }
        }

        /**
         * The only refresh helper that scrolls to the last message. The other three re-read the
         * conversation without moving the list.
         */
        final void refreshAndScroll() {
            addAndRefreshMessages(null, true);
        }

        final void refreshMessages() {
            addAndRefreshMessages(null, false);
        }

        final void refreshMessagesQuietly() {
            addAndRefreshMessages(null, false);
        }

        final void refreshMessagesOnce() {
            addAndRefreshMessages(null, false);
        }

    }

}
