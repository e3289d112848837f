/*
 * Runs a one-to-one chat screen for the user named in the arguments, using the Easemob chat SDK.
 * It loads the stored conversation into a RecyclerView adapter, sends text, gallery or camera
 * images and push-to-talk voice clips, and redraws when SDK events arrive. Every send path builds
 * an EMMessage addressed to chatUserId and passes it to refreshMessages, which adds it to the
 * shared conversation and hands the full list back to the adapter. initWidget creates the adapter,
 * recorder and wake lock before initData uses them, and loadHistory sets the conversation that
 * every later refresh reads. onDestroyView undoes the listener registration and the activity push
 * made during setup.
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
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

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
import com.dalrania.lightinquiry.ui.emchat.adapter.listener.VoicePlayClickListener;
import com.dalrania.lightinquiry.ui.widget.baidusound.ResUtils;
import com.dalrania.lightinquiry.ui.event.EMChatMenuEvent;
import com.dalrania.lightinquiry.ui.event.EmojiEvent;
import com.dalrania.lightinquiry.ui.event.ShowExpertChatCommonEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.emoji.AppBean;
import com.dalrania.lightinquiry.ui.utils.emoji.AppsAdapter;
import com.dalrania.lightinquiry.ui.utils.emoji.EmoticonsUtils;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.lantavel.XhsEmoticonsKeyBoardBar;
import com.lantavel.view.EmoticonsEditText;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class InquiryExpertFrgEM_Emoji extends BaseFragment {

    String chatUserId; //聊天对象Id
    @InjectView(R.id.mRecyclerview)
    RecyclerView mRecyclerView;

    ChatListAdapter chatAdapter;
    Handler uiHandler;

    /**
     * Maximum number of messages loadHistory pulls from the local database, and also the in-memory
     * count below which it pulls any.
     */
    int pageSize = 20;
    EMConversation conversation;
    boolean autoScroll = true;

    Handler scrollHandler = new Handler();
    boolean isSending;

    /**
     * Held only while a clip is recording. VoiceTouchListener acquires it on press and releases it
     * on release, cancel or failure, and onPause also releases it.
     */
    PowerManager.WakeLock wakeLock;
    VoiceRecorder voiceRecorder;
    @InjectView(R.id.mMicImage)
    ImageView mMicImage;
    @InjectView(R.id.mMicHint)
    TextView mMicHint;
    @InjectView(R.id.mRecordingContain)
    RelativeLayout mRecordingContain;

    Drawable[] voiceDrawables;

    @InjectView(R.id.kv_bar)
    XhsEmoticonsKeyBoardBar mEmoticonsKeyBoardBar;

    MessageEventListener messageListener;

    /**
     * The two request codes differ so onActivityResult can tell a camera result from a gallery
     * result.
     */
    public static final int REQUEST_CODE_CAMERA = 10086;

    /**
     * Kept as a field because the camera returns only a result code, so onActivityResult reads
     * this path to find and send the photo.
     */
    File cameraFile;
    @InjectView(R.id.mainContain)
    LinearLayout mMainContain;

    ClipboardManager clipboardManager;

    public static final int REQUEST_CODE_GAllERY = 10010;

    /**
     * 是否正在处理(处理：订单进行中)
     */
    public boolean isProcessing;


    @Override
    protected int setLayout() {
        return R.layout.frg_inquiry_expert_em_emoji;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A fixed default id is used when the arguments carry no "userId". The chosen id is also
        // stored in Hawk under "isProcessingExper".
        chatUserId = args.getString("userId") == null ? "imdemoapp" : args.getString("userId");
        // Defaults to true, so the input bar stays visible unless the caller passes false.
        isProcessing = args.getBoolean("isProcessing", true);
        Hawk.put("isProcessingExper", chatUserId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLog(false);
    }

    @Override
    protected void initWidget() {
        // Negative because touch Y is measured from the top of the record button. A release more
        // than 100 dp above that edge cancels the clip; at density 2.0 the threshold is -200 px.
        cancelThresholdY = -DensityUtils.dip2px(mContext, 100.0F);

        voiceDrawables = ResUtils.getVoice(mContext);
        uiHandler = new VoiceRecordHandler(this);
        // The recorder reports its progress through uiHandler, so the handler must exist before
        // the recorder is built.
        voiceRecorder = new VoiceRecorder(uiHandler);

        mEmoticonsKeyBoardBar.setBuilder(EmoticonsUtils.getChehuBuilder(mContext));

        //添加拍照/相册功能
        View mIvMore = View.inflate(mContext, R.layout.view_apps, null);
        GridView mGvApps = (GridView) mIvMore.findViewById(R.id.gv_apps);
        ArrayList<AppBean> mBeanList = new ArrayList<>();
        String[] strFunctions = getResources().getStringArray(R.array.apps_func);
        String[] strFunctionIcons = getResources().getStringArray(R.array.apps_func_icon);
        // Builds one entry per function name and reads the icon at the same index, so
        // apps_func_icon must be at least as long as apps_func. Ids follow array order: 0, 1, 2
        // and so on.
        for (int i = 0; i < strFunctions.length; i++) {
            AppBean bean = new AppBean();
            bean.setId(i);
            bean.setIcon(strFunctionIcons[i]);
            bean.setFuncName(strFunctions[i]);
            mBeanList.add(bean);
        }

        mGvApps.setAdapter(new AppsAdapter(mContext, mBeanList));
        mEmoticonsKeyBoardBar.add(mIvMore);

        mEmoticonsKeyBoardBar.setVoiceTouchListener(new VoiceTouchListener());

        mEmoticonsKeyBoardBar.setOnKeyBoardBarViewListener(new KeyboardBarListener(this));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        chatAdapter = new ChatListAdapter(mContext, this);
        mRecyclerView.setAdapter(chatAdapter);

        mRecyclerView.setOnTouchListener(this::handleTouch);

        mRecyclerView.addOnScrollListener(new ScrollListener(this));

        mMainContain.addOnLayoutChangeListener(this::onLayoutChange);

        PowerManager pm = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demoapp");


        ((HxSdkHelper) HxSdkHelper.getInstance()).pushActivity(mActivity);

        // for copy,paste message
        clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Touching the list returns the keyboard bar to its normal state. Returning false leaves the
     * event to the RecyclerView, so scrolling still works.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mEmoticonsKeyBoardBar.normalStatus();
                break;
        }
        return false;
    }

    /**
     * 布局高度变小时（如弹出键盘）滚动到最后一条消息
     */
    final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                              int oldRight, int oldBottom) {
        // Fires only when the container's bottom edge moves up. For example, bottom 1800 with
        // oldBottom 2400 gives -600. It then scrolls only if there are at least two items.
        if (bottom - oldBottom < 0) {
            if ((chatAdapter.getItemCount() - 1) > 0) {
                mRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }


    @Override
    protected void initData(View rootView) {
        // loadHistory must come first because it assigns conversation, which the next line reads.
        loadHistory();
        chatAdapter.setEmMessages(conversation.getAllMessages());

        // Posted 20 ms later instead of called directly, so the scroll runs on a later main-loop
        // pass after the adapter has received the list.
        scrollHandler.postDelayed(this::scrollToBottom, 20);

        messageListener = (new MessageEventListener());
        // Listens for new messages, offline messages, and delivery and read receipts.
        // onDestroyView removes this listener.
        EMChatManager.getInstance().registerEventListener(messageListener, new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage,
                EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventDeliveryAck,
                EMNotifierEvent.Event.EventReadAck});

        /*
         * 订单不在进行中(isProcessing = false)时，隐藏功能栏
         */
        if (!isProcessing) {
            // When the order is not in progress, the user cannot type or send anything on this
            // screen.
            hideInputBar();
        }
    }

    /**
     * Jumps without animation, and, like onLayoutChange, only when the list has two or more items.
     */
    final void scrollToBottom() {
        if ((chatAdapter.getItemCount() - 1) > 0) {
            mRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * 发布显示功能栏的事件
     *
     * @param isShow
     */
    private void postChatCommonEvent(boolean isShow) {
        // Tells subscribers of ShowExpertChatCommonEvent on the bus whether the function bar
        // should be shown.
        BusProvider.getInstance().post(new ShowExpertChatCommonEvent(isShow));
    }

    private void loadHistory() {
        HXSDKHelper.getInstance().getNotifier().reset();

        conversation = EMChatManager.getInstance().getConversationByType(chatUserId, EMConversation.EMConversationType.Chat);
        // Opening the chat marks every message in it as read.
        conversation.markAllMessagesAsRead();

        List<EMMessage> messages = conversation.getAllMessages();

        int messageCount = messages != null ? messages.size() : 0;

        // Loads from the database only when memory holds fewer than the total stored and fewer
        // than pageSize. With 5 in memory and 100 stored, up to 20 older messages are loaded
        // before messages[0]. With 20 already in memory, nothing is loaded.
        if ((messageCount < conversation.getAllMsgCount()) && messageCount < pageSize) {
            // Stays null when nothing is in memory, and that null is passed as the starting point
            // of the load.
            String msgId = null;

            if ((messages != null) && (messages.size() > 0)) {
                msgId = messages.get(0).getMsgId();
            }

            conversation.loadMoreMsgFromDB(msgId, pageSize);
        }
    }


    @Subscribe
    public void pickPhoto(EmojiEvent event) {
        if (event.type == EmojiEvent.Image) {
            Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
            // 是否显示调用相机拍照
            intent.putExtra("show_camera", false);
            // 最大图片选择数量
            int maxNum = 1;
            intent.putExtra("max_select_count", maxNum);
            // 设置模式：单选
            int selectedMode = 0;
            intent.putExtra("select_count_mode", selectedMode);
            startActivityForResult(intent, REQUEST_CODE_GAllERY);
        }
    }

    /**
     * 拍照
     */
    @Subscribe
    public void takePhoto(EmojiEvent event) {
        if (event.type == EmojiEvent.TakePhoto) {
            if (!CommonUtils.isExitsSdcard()) {
                Toast.makeText(mContext, R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
                return;
            }
            // The name joins the current user's name with the current time in milliseconds, so
            // captures taken at different times get different files.
            cameraFile = new File(PathUtil.getInstance().getImagePath(), App.getInstance().getUserName()
                    + System.currentTimeMillis() + ".jpg");
            // Creates the image directory if it is missing, so the camera app has a folder to
            // write into.
            cameraFile.getParentFile().mkdirs();
            startActivityForResult(
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                            MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
                    REQUEST_CODE_CAMERA);
        }
    }

    /**
     * 取图片回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_GAllERY: // 发送选择的图片
                if (resultCode == Activity.RESULT_OK) {
                    // The selector returns its paths under "select_result", and sendImages sends
                    // one message per path.
                    sendImages(data.getStringArrayListExtra("select_result"));
                }
                break;
            case REQUEST_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) { // 发送照片
                    // 如果照片文件存在
                    if (cameraFile != null && cameraFile.exists()) {
                        sendImage(cameraFile.getAbsolutePath());
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 发送文字
     */
    void sendText(EmoticonsEditText editText, String content) {
        // Null or empty content shows a toast and sends nothing. The input field is cleared only
        // when a message is actually sent.
        if (!TextUtils.isEmpty(content)) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);

            TextMessageBody body = new TextMessageBody(content);

            message.addBody(body);
            message.setReceipt(chatUserId);

            editText.setText("");
            refreshMessages(message, true);
        } else {
            Toast.makeText(mContext, "输入为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 发送图片
     */
    private void sendImage(String path) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.setReceipt(chatUserId);

        ImageMessageBody body = new ImageMessageBody(new File(path));
        message.addBody(body);

        refreshMessages(message, true);
    }

    /**
     * 发送图片集
     */
    private void sendImages(List<String> selectPath) {
        // Each path becomes its own image message, and refreshMessages runs once per image.
        for (String path : selectPath) {

            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
            message.setReceipt(chatUserId);

            ImageMessageBody body = new ImageMessageBody(new File(path));
            message.addBody(body);

            refreshMessages(message, true);
        }
    }


    /**
     * 发送录音
     */
    private void sendVoice(String filePath, String fileName, String length, boolean isResend) {
        // A missing recording file returns silently, without a toast.
        if (!new File(filePath).exists()) {
            return;
        }

        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
        // length must be a decimal integer string. VoiceTouchListener passes the recorder's
        // positive length converted with Integer.toString.
        VoiceMessageBody body = new VoiceMessageBody(new File(filePath), Integer.parseInt(length));
        message.addBody(body);
        message.setReceipt(chatUserId);

        refreshMessages(message, true);
    }

    /**
     * A null lastMessage only re-reads the list, which is how the event listener redraws. The
     * animated scroll needs isScrollToBottom and more than one message.
     */
    private void refreshMessages(EMMessage lastMessage, boolean isScrollToBottom) {
        if (lastMessage != null) {
            conversation.addMessage(lastMessage);
        }

        List<EMMessage> messages = conversation.getAllMessages();

        for (int i = 0; i < messages.size(); i++) {
            conversation.getMessage(i);
        }

        chatAdapter.setEmMessages(messages);

        if (isScrollToBottom && (chatAdapter.getMessageCount() - 1) > 0) {
            mRecyclerView.smoothScrollToPosition(chatAdapter.getMessageCount() - 1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing hides the keyboard, releases the wake lock, stops voice playback and drops any
        // unfinished recording.
        SystemTool.hideKeyboardSafe(mContext);

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        if (VoicePlayClickListener.isPlaying && VoicePlayClickListener.currentPlayListener != null) {
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }

        // Drops a recording that is still in progress, so nothing is sent after the pause. Any
        // exception here is ignored and the pause completes.
        try {
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
                mRecordingContain.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Checked against null because messageListener is only set once initData has run.
        if (messageListener != null) {
            EMChatManager.getInstance().unregisterEventListener(messageListener);
        }

        ((HxSdkHelper) HxSdkHelper.getInstance()).popActivity(mActivity);
    }


    //聊天气泡CHAT_MENU_OPERATE菜单调用事件
    @Subscribe
    public void handleMenuOperate(EMChatMenuEvent event) {
        // Type 0 deletes the message and reloads the list, 1 copies its text to the clipboard, and
        // 2 puts its text back into the input bar. Types 1 and 2 cast the body to TextMessageBody,
        // so they expect a text message.
        switch (event.type) {
            case 0:
                conversation.removeMessage(event.emMessage.getMsgId());
                chatAdapter.setEmMessages(conversation.getAllMessages());
                break;
            case 1:
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ((TextMessageBody) event.emMessage.getBody()).getMessage()));
                Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                mEmoticonsKeyBoardBar.setReUse(((TextMessageBody) event.emMessage.getBody()).getMessage());
                break;
        }
    }

    private void hideInputBar() {
        // Hides only the bar's bottom root; the message list stays visible.
        mEmoticonsKeyBoardBar.getBottomRoot().setVisibility(View.GONE);
        postChatCommonEvent(false);
    }


    class MessageEventListener implements EMEventListener {

        private MessageEventListener() {
        }

        @Override
        public void onEvent(EMNotifierEvent event) {
            switch (event.getEvent()) {
                case EventOfflineMessage:
                    mActivity.runOnUiThread(this::refreshOnOfflineMessage);
                    break;
                case EventNewMessage:
                    EMMessage message = (EMMessage) event.getData();
                    // Only messages from chatUserId redraw this screen and trigger vibration and
                    // tone. Messages from anyone else go to the notifier's onNewMsg.
                    if (message.getFrom().equals(chatUserId)) {
                        mActivity.runOnUiThread(this::refreshOnNewMessage);
                        HXSDKHelper.getInstance().getNotifier().viberateAndPlayTone(message);
                    } else {
                        HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                    }
                    break;
                case EventDeliveryAck:
                    // Receipts redraw the list without scrolling.
                    message = (EMMessage) event.getData();
                    mActivity.runOnUiThread(this::refreshOnDeliveryAck);
                    break;
                case EventReadAck:
                    message = (EMMessage) event.getData();
                    mActivity.runOnUiThread(this::refreshOnReadAck);
                    break;
                default:
                    break;
            }
        }

        /**
         * New and offline messages redraw and scroll to the bottom, while delivery and read
         * receipts only redraw in place.
         */
        final void refreshOnOfflineMessage() {
            refreshMessages(null, true);
        }

        final void refreshOnReadAck() {
            refreshMessages(null, false);
        }

        final void refreshOnDeliveryAck() {
            refreshMessages(null, false);
        }

        final void refreshOnNewMessage() {
            refreshMessages(null, true);
        }

    }

    /**
     * Stays 0 until initWidget sets it to the negative pixel threshold.
     */
    int cancelThresholdY = 0;


    private class VoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The cast means this listener must be attached to a Button.
            Button button = (Button) v;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!CommonUtils.isExitsSdcard()) {
                        Toast.makeText(mContext, R.string.Send_voice_need_sdcard_support, Toast.LENGTH_SHORT).show();
                        return false;
                    } else {
                        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                        // The pattern waits 100 ms and then vibrates for 80 ms. A repeat index of
                        // -1 plays it once.
                        vibrator.vibrate(new long[]{100, 80}, -1);

                        // If any start step throws, the catch undoes the steps already taken: the
                        // pressed state, the wake lock, the recorder and the overlay. It then
                        // returns false.
                        try {
                            button.setPressed(true);
                            button.setText(R.string.button_releaseotalk);
                            wakeLock.acquire();

                            // Playback of a voice message stops before recording starts.
                            if (VoicePlayClickListener.isPlaying) {
                                VoicePlayClickListener.currentPlayListener.stopPlayVoice();
                            }

                            mRecordingContain.setVisibility(View.VISIBLE);
                            mMicHint.setText(R.string.move_up_to_cancel);
                            mMicHint.setBackgroundColor(Color.TRANSPARENT);

                            voiceRecorder.startRecording(null, chatUserId, mContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                            button.setPressed(false);

                            if (wakeLock.isHeld()) {
                                wakeLock.release();
                            }

                            if (voiceRecorder != null) {
                                voiceRecorder.discardRecording();
                            }

                            mRecordingContain.setVisibility(View.GONE);
                            Toast.makeText(mContext, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                            return false;
                        }

                        // Returning true keeps the MOVE and UP events of this gesture coming to
                        // this listener.
                        return true;
                    }
                case MotionEvent.ACTION_UP:
                    button.setPressed(false);
                    button.setText(R.string.button_pushtotalk);
                    mRecordingContain.setVisibility(View.INVISIBLE);

                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }

                    // With a threshold of -200 px, releasing at y = -250 discards the clip, while
                    // releasing at y = -150 stops and sends it.
                    if (event.getY() < cancelThresholdY) {
                        voiceRecorder.discardRecording();
                    } else {
                        try {
                            // A positive length sends the clip. -1011 shows the missing-permission
                            // toast, and any other non-positive value shows the too-short toast.
                            int length = voiceRecorder.stopRecoding();
                            if (length > 0) {
                                sendVoice(voiceRecorder.getVoiceFilePath(), voiceRecorder.getVoiceFileName(chatUserId), Integer.toString(length), false);
                            } else if (length == -1011) {
                                Toast.makeText(mContext, R.string.Recording_without_permission, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.The_recording_time_is_too_short, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, R.string.send_failure_please, Toast.LENGTH_SHORT).show();
                        }
                    }

                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Above the threshold, the hint and the button switch to release-to-cancel.
                    // Moving back down restores the normal recording hint.
                    if (event.getY() < cancelThresholdY) {
                        mMicHint.setText(R.string.release_to_cancel);
                        mMicHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                        button.setText(R.string.release_to_cancel);
                    } else {
                        mMicHint.setText(R.string.move_up_to_cancel);
                        mMicHint.setBackgroundColor(Color.TRANSPARENT);
                        button.setText(R.string.button_releaseotalk);
                    }

                    return true;
                // Other actions, such as ACTION_CANCEL, hide the overlay, reset the button,
                // release the wake lock and discard the recording without sending it.
                default:
                    mRecordingContain.setVisibility(View.GONE);
                    button.setPressed(false);
                    button.setText(R.string.button_pushtotalk);

                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }

                    if (voiceRecorder != null) {
                        voiceRecorder.discardRecording();
                    }

                    return false;
            }
        }
    }


}
