/*
 * Runs a live podcast room over a WebSocket. It opens the socket once the screen is built, logs in
 * when the socket opens, and routes each incoming text frame through a main-thread Handler into
 * updateList. updateList fills a left list of speaker messages and a right list capped at the
 * three newest listener messages. Outgoing say, up, withdraw and login frames are plain JSON built
 * here, and say, up and withdraw frames are sent only while socketIsConnect is true and mWebSocket
 * is set. Likes and withdrawals first go through the presenter, whose answer reaches
 * bindDataToView before the socket frame is sent, while pictures and voice clips are uploaded over
 * HTTP and their returned URL is then sent as a message. Whether the user is the speaker, from
 * isSlef, decides which controls show, which msg_type codes go out and who may withdraw.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.socketBean.WebSocketMsgBean;
import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.event.MaterialEvent;
import com.dalrania.lightinquiry.frame.event.ReplyProblemEvent;
import com.dalrania.lightinquiry.frame.event.SocketItemClickEvent;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.bean.NowTime;
import com.dalrania.lightinquiry.frame.net.bean.PriaseBean;
import com.dalrania.lightinquiry.frame.net.bean.SelectIsFollowBean;
import com.dalrania.lightinquiry.frame.net.bean.UploadImageBean;
import com.dalrania.lightinquiry.frame.presenter.iml.BokeBroadcastSocketPresenterIml;
import com.dalrania.lightinquiry.frame.ui.adapter.BokeBroadcastingAdapter;
import com.dalrania.lightinquiry.frame.ui.adapter.CusPageAdapter;
import com.dalrania.lightinquiry.frame.ui.fragment.HistoryListFragment;
import com.dalrania.lightinquiry.frame.ui.widget.SocketRecordVoiceView;
import com.dalrania.lightinquiry.frame.view.CustomViewPage;
import com.dalrania.lightinquiry.ui.adapter.home.BoKeSocketAdapter;
import com.dalrania.lightinquiry.ui.adapter.home.PodcastSocketRightAdapter;
import com.dalrania.lightinquiry.ui.aty.share.ShareDialog;
import com.dalrania.lightinquiry.ui.utils.ToastUtils;
import com.dalrania.lightinquiry.utils.PopWindowUtils;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.dalrania.lightinquiry.utils.head.HeadSelectUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Implements View.OnClickListener so one onClick switch serves every button, the bottom-sheet
 * views and the discussion tabs; NetBean results from the presenter arrive in bindDataToView.
 */
public class BokeBroadcastingActivity extends BaseFrameActivity<NetBean> implements View.OnClickListener {
    private BokeBroadcastSocketPresenterIml presenterIml;
    /**
     * Built in connectSocket and set to null in onDestroy; the open connection itself is held in
     * mWebSocket.
     */
    OkHttpClient client;
    Gson gson = new Gson();
    /**
     * Set only in onOpen and cleared in onDestroy; every sender checks it for null as well as
     * checking socketIsConnect.
     */
    private WebSocket mWebSocket;
    private RecyclerView recyclerView;
    private RecyclerView mRightRecycler;
    private BoKeSocketAdapter adapter;
    private PodcastSocketRightAdapter podcastSocketRightAdapter;
    /**
     * Left-hand rows in arrival order; adapter position is index + 1 because position 0 is a
     * header row, which the notify and scroll calls in updateList rely on.
     */
    private ArrayList<WebSocketMsgBean.MsgBean> datas;
    /**
     * Right-hand rows, never more than three: updateList removes index 0 before adding once the
     * list holds three.
     */
    private ArrayList<WebSocketMsgBean.MsgBean> rightdatas;
    private CheckBox checkBox;
    ShareDialog dialog;
    /**
     * Set by uploadUserImage's onNext on success and read in its onCompleted; only an error reply
     * clears it to null.
     */
    private String imageUrl;

    /**
     * Upload kinds for takeBody: a picture and a voice clip go to different endpoints and are sent
     * with different msg_type codes.
     */
    public static final int UP_LOAD_PIC = 0X01;
    public static final int UP_LOAD_VOICE = 0X02;
    public static final int UP_LOAD_OTHER = 0X03;
    private EditText message;
    /**
     * Podcast id from the launch intent; every outgoing frame sends it as podcast_id, with "1"
     * sent instead when it is empty.
     */
    private String boke_id;
    private String strTitle;
    /**
     * User id of the podcast's speaker; isSlef compares the logged-in user's id with it.
     */
    private String speak_id;
    private String startTime;
    private String userPic;
    private TextView mTvTitle;
    private TextView mTvDiscuss;
    private ImageView mivMore;
    private LinearLayout mLyButton;
    private LinearLayout mLyPodCastGroup;
    private TextView mTvConfirm, mTvCancle;
    //消息时间判断
    private long msgTime;
    //消息id;
    private String msgId;

    /**
     * Built on the first withdraw request and reused after that.
     */
    BottomSheetDialog mBottomdialog;
    private HeadSelectUtil mHeadSelectUtil;
    /**
     * Holds the ProgressDialog built in initChildView, shown for the length of an upload.
     */
    AlertDialog mProgressDialog;
    /**
     * Created on the first tap of the voice button; a non-null value marks the recorder popup as
     * already set up.
     */
    PopWindowUtils popWindowUtils;
    private ImageView mIvPpt;
    private ImageView mIvPic;

    LinearLayout lyDiscuss, lyTab;
    private View vProblem, vDiscuss;
    private RelativeLayout rlProblem, rlDiscuss;
    private TextView mTvProblemQ, mTvDiscussQ;
    /**
     * Shows the pages that setDiscussData builds; rl_problem and rl_discuss choose the page.
     */
    private CustomViewPage vpContent;
    private List<Fragment> fragments = new ArrayList<>();
    private CusPageAdapter cusPageAdapter;

    /**
     * Handed to ShareDialog when the share dialog is first built.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    /**
     * Packs the five values under the extra keys that getPresenter and initChildView read back, so
     * the keys here and there must match.
     */
    public static void startBokeBroadcastingActivity(Context context, String id, String title, String speak_id, String startTime, String userPic) {
        Intent intent = new Intent();
        intent.setClass(context, BokeBroadcastingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("speak_id", speak_id);
        intent.putExtra("startTime", startTime);
        intent.putExtra("userPic", userPic);
        context.startActivity(intent);
    }

    /**
     * WebSocket callbacks run off the main thread, so onMessage passes each frame to this Handler;
     * it is created with the activity on the main thread, and updateList therefore changes lists
     * and adapters there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateList(String.valueOf(msg.obj));
        }
    };

    /**
     * Applies one server frame. A "login" frame brings the history batch in msg_list, "say" brings
     * one message, and "up" and "withdraw" act on a row. Any parse error drops the whole frame in
     * the catch.
     */
    private void updateList(String msg) {
        Log.v("sss", "sssssssssss数据" + msg);
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // users is read before the type check, so the count label updates on every frame; a
            // frame without a users key throws here and none of its content is applied.
            setDiscussPerson(jsonObject.getString("users"));
            // Each branch compares type again; a type other than the four handled here is ignored
            // after the count label update.
            if (jsonObject.getString("type").equals("login")) {
                // msg_list is itself a JSON array string; each element becomes one MsgBean and
                // goes to the left or right list by is_speaker.
                JSONArray jsonArray = new JSONArray(jsonObject.getString("msg_list"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    WebSocketMsgBean.MsgBean msgBean = gson.fromJson(jsonArray.get(i).toString(), WebSocketMsgBean.MsgBean.class);

                    // is_speaker "1" sends a row to the left list; any other value, including a
                    // missing one, sends it to the right list.
                    if ("1".equals(msgBean.getIs_speaker())) {
                        // A speaker row with msg_type 2 and an empty temp is skipped; sendMsg
                        // always fills temp for type 2, so only rows without a length are dropped.
                        if (TextUtils.isEmpty(msgBean.getTemp()) && "2".equals(msgBean.getMsg_type())) {

                        } else {
                            datas.add(msgBean);
                        }
                    } else {
                        // Keeps three rows: after a fourth listener message the list holds the
                        // second, third and fourth, because the oldest is removed before the add.
                        if (rightdatas.size()>=3) {
                            rightdatas.remove(0);
                        }
                        rightdatas.add(msgBean);
                    }
                }
                // One full refresh for the whole batch rather than one notify per row.
                adapter.notifyDataSetChanged();
                podcastSocketRightAdapter.notifyDataSetChanged();
                // Scrolling to datas.size() lands on the last row because of the header: with five
                // messages the adapter has positions 0 to 5.
                recyclerView.scrollToPosition(datas.size());
                mRightRecycler.scrollToPosition(rightdatas.size());
            } else if (jsonObject.getString("type").equals("say")) {
                // msg arrives as a nested JSON string; it is parsed into a bean to check the role
                // and parsed again for the stored row.
                JSONObject jsonObjectmsg = new JSONObject(jsonObject.getString("msg"));
                WebSocketMsgBean.MsgBean msgBean = gson.fromJson(jsonObjectmsg.toString(), WebSocketMsgBean.MsgBean.class);
                if ("1".equals(msgBean.getIs_speaker())) {
                    if (TextUtils.isEmpty(msgBean.getTemp()) && "2".equals(msgBean.getMsg_type())) {

                    } else {
                        datas.add(gson.fromJson(jsonObjectmsg.toString(), WebSocketMsgBean.MsgBean.class));
                        // After the add the new row sits at index size - 1, which is adapter
                        // position size, so that is the position notified and scrolled to.
                        adapter.notifyItemInserted(datas.size());
                        recyclerView.scrollToPosition(datas.size());
                    }
                } else {
                    if (rightdatas.size()>=3) {
                        rightdatas.remove(0);
                    }
                    rightdatas.add(gson.fromJson(jsonObjectmsg.toString(), WebSocketMsgBean.MsgBean.class));
                    // Right list has no header offset, so a full refresh is used after the
                    // possible removal and the add.
                    podcastSocketRightAdapter.notifyDataSetChanged();
                    mRightRecycler.scrollToPosition(rightdatas.size());
                }

            } else if (jsonObject.getString("type").equals("up")) {
                // The row is the message whose mid the frame names, whoever liked it; datas index
                // i is adapter position i + 1.
                int i = indexOfMessage(jsonObject.getString("mid"));
                if (i >= 0) {
                    datas.get(i).setUp_num(datas.get(i).getUp_num() + 1);
                    adapter.notifyItemChanged(i + 1);
                }
            } else if (jsonObject.getString("type").equals("withdraw")) {
                // Removes the message whose mid the frame names, at datas index i, adapter
                // position i + 1.
                int i = indexOfMessage(jsonObject.getString("mid"));
                if (i >= 0) {
                    datas.remove(i);
                    adapter.notifyItemRemoved(i + 1);
                    adapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Written on the OkHttp callback threads and read on the main thread by every sender; true
     * from onOpen until a closing, closed or failure callback.
     */
    private boolean socketIsConnect;

    /**
     * A null or empty users value leaves the label as it was.
     */
    private void setDiscussPerson(String users) {
        if (!TextUtils.isEmpty(users))
            mTvDiscuss.setText(users + "人次");
    }

    @Override
    protected BasePresenter getPresenter() {
        // boke_id is taken from the intent here rather than in initChildView; frame building, the
        // share link and the history fragments all read it.
        boke_id = getIntent().getStringExtra("id");

        presenterIml = new BokeBroadcastSocketPresenterIml(this);
        return presenterIml;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_boke_broadcasting_activity;
    }

    @Override
    protected void initChildView() {
        super.initChildView();

        // These extras must be read before the adapter is built, since BoKeSocketAdapter receives
        // userPic, strTitle, startTime, speak_id and isSlef when it is constructed.
        strTitle = getIntent().getStringExtra("title");
        speak_id = getIntent().getStringExtra("speak_id");
        startTime = getIntent().getStringExtra("startTime");
        userPic = getIntent().getStringExtra("userPic");
        message = (EditText) findViewById(R.id.message);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is created first and handed to the adapter, so updateList changes the very list
        // the adapter shows and then only has to notify.
        datas = new ArrayList<>();
        adapter = new BoKeSocketAdapter(this, datas, userPic, strTitle, startTime, isSlef(), speak_id);
        recyclerView.setAdapter(adapter);

        mRightRecycler = (RecyclerView) findViewById(R.id.right_recycle_view);
        mRightRecycler.setLayoutManager(new LinearLayoutManager(this));
        rightdatas = new ArrayList<>();
        podcastSocketRightAdapter = new PodcastSocketRightAdapter(this, rightdatas);
        mRightRecycler.setAdapter(podcastSocketRightAdapter);

        mLyButton = (LinearLayout) findViewById(R.id.ly_button);
        mLyPodCastGroup = (LinearLayout) findViewById(R.id.podcast_group);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvDiscuss = (TextView) findViewById(R.id.tv_discuss);
        mIvPic = (ImageView) findViewById(R.id.iv_pic);
        mivMore = (ImageView) findViewById(R.id.iv_more);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        mIvPpt = (ImageView) getView(R.id.iv_ppt);
        mIvPpt.setOnClickListener(this);

        initDiscussView();

        // Can be cancelled with back but not by touching outside; the cancel listener does
        // nothing, so cancelling only hides the dialog and nothing here stops the upload.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage("正在发送");
        //取消监听
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        // Only the speaker sees the more button; a listener gets the checkbox instead, whose state
        // submit reads to choose msg_type 4.
        if (isSlef()) {
            mivMore.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
        } else {
            mivMore.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
        }

        // connectSocket runs after both lists and adapters exist, since frames can arrive as soon
        // as the socket opens.
        initListener();
        connectSocket();
        if (!TextUtils.isEmpty(strTitle))
            mTvTitle.setText(strTitle);

        // The answer returns as a SelectIsFollowBean in bindDataToView.
        presenterIml.selectFollow(speak_id);
        // Registered after the views are bound because the @Subscribe methods touch them;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void initDiscussView() {
        lyTab = (LinearLayout) getView(R.id.ly_tab);
        lyDiscuss = (LinearLayout) getView(R.id.ly_discuss);

        rlProblem = (RelativeLayout) getView(R.id.rl_problem);
        rlDiscuss = (RelativeLayout) getView(R.id.rl_discuss);
        vProblem = getView(R.id.v_problem);
        vDiscuss = getView(R.id.v_discuss);
        mTvProblemQ = (TextView) getView(R.id.tv_problem_q);
        mTvDiscussQ = (TextView) getView(R.id.tv_discuss_q);
        vpContent = (CustomViewPage) getView(R.id.vp_pop_discuss);

        vpContent.setTouchEvent(false);

        lyDiscuss.setOnClickListener(this);
        rlProblem.setOnClickListener(this);
        rlDiscuss.setOnClickListener(this);
    }

    /**
     * Builds the pager pages only on the first open; every open resets to page 0 and its tab
     * colours.
     */
    private void setDiscussData() {
        if (fragments.size() == 0) {
            // A listener gets one HistoryListFragment and no tab row; the speaker gets two,
            // created with 4 and then 0, plus the tabs to switch between them.
            if (!isSlef()) {
                fragments.add(HistoryListFragment.getInstances(boke_id, 0, speak_id));
                lyTab.setVisibility(View.GONE);
            } else {
                lyTab.setVisibility(View.VISIBLE);
                fragments.add(HistoryListFragment.getInstances(boke_id, 4, speak_id));
                fragments.add(HistoryListFragment.getInstances(boke_id, 0, speak_id));
            }

            cusPageAdapter = new CusPageAdapter(getSupportFragmentManager(), fragments);
            vpContent.setAdapter(cusPageAdapter);
        }

        vpContent.setOffscreenPageLimit(1);
        vpContent.setCurrentItem(0);
        changeStatus(0);
    }


    /**
     * Every button shares this activity's onClick; dragging either list hides the keyboard.
     */
    private void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.boke_question).setOnClickListener(this);
        findViewById(R.id.boke_share).setOnClickListener(this);
        findViewById(R.id.money_icon).setOnClickListener(this);
        findViewById(R.id.sort).setOnClickListener(this);
        findViewById(R.id.iv_text).setOnClickListener(this);
        findViewById(R.id.iv_voice).setOnClickListener(this);
        findViewById(R.id.iv_pic).setOnClickListener(this);
        findViewById(R.id.iv_more).setOnClickListener(this);
        mTvDiscuss.setOnClickListener(this);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SystemTool.hideKeyBoard(BokeBroadcastingActivity.this);
                }
            }
        });

        mRightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SystemTool.hideKeyBoard(BokeBroadcastingActivity.this);
                }
            }
        });

        // The keyboard's send action goes through submit just as the money_icon button does;
        // returning true only for IME_ACTION_SEND leaves other actions to the default handling.
        message.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    submit(BokeBroadcastingAdapter.TYPE_AUTHOR_TEXT);
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * connectSocket is called only from initChildView, so after a close or failure socketIsConnect
     * stays false and every sender shows its disconnect toast.
     */
    private void connectSocket() {
        client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(AppConfig.SOCKET_NET_HOST).build();
        client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // mWebSocket must be set before loginSocket, which sends through it;
                // socketIsConnect is raised only after the login frame has been handed over.
                mWebSocket = webSocket;
                StringBuffer sb = new StringBuffer();
                sb.append("client onOpen");
                sb.append("\n");
                sb.append("client request header:");
                sb.append(response.request().headers());
                sb.append("\n");
                sb.append("client response header:");
                sb.append(response.headers());
                sb.append("\n");
                sb.append("client response:");
                sb.append(response);
                sb.append("\n");
                Log.v("sss", "onOpen=\n" + sb.toString());
                loginSocket();
                socketIsConnect = true;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // Message.obtain takes a pooled Message; the raw text rides in obj and updateList
                // parses it on the main thread.
                Message msg = Message.obtain();
                msg.obj = text;
                handler.sendMessage(msg);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                StringBuffer sb = new StringBuffer();
                sb.append("client onClosing");
                sb.append("\n");
                sb.append("code:");
                sb.append(code);
                sb.append(" reason:");
                sb.append(reason);
                sb.append("\n");
                Log.v("sss", "onClosing=\n" + sb.toString());
                // Closing, closed and failure all lower the flag, so senders stop sending from
                // that point on.
                socketIsConnect = false;
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                StringBuffer sb = new StringBuffer();
                sb.append("client onClosing");
                sb.append("\n");
                sb.append("code:");
                sb.append(code);
                sb.append(" reason:");
                sb.append(reason);
                sb.append("\n");
                Log.v("sss", "onClosing=\n" + sb.toString());
                socketIsConnect = false;
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                StringBuffer sb = new StringBuffer();
                sb.append("client onFailure");
                sb.append("\n");
                sb.append("throwable:");
                sb.append(t);
                sb.append("\n");
                sb.append("response:");
                sb.append(response);
                sb.append("\n");
                Log.v("sss", "onFailure=\n" + sb.toString());
                socketIsConnect = false;
            }
        });
    }

    @Override
    public void bindMoreDataToView(NetBean bean) {

    }

    /**
     * Receives presenter results; NowTime answers requestGetTime, PriaseBean answers requestPriase
     * and SelectIsFollowBean answers selectFollow.
     */
    @Override
    public void bindDataToView(NetBean bean) {
        if (bean instanceof NowTime) {
            // Withdraw window: now_time minus the stored msgTime must be under 180. With msgTime
            // 1000, a now_time of 1150 gives 150 and the withdraw frame is sent; 1200 gives 200
            // and the timeout toast shows.
            if (((NowTime) bean).getNow_time() - msgTime < 180) {
                sendRevoke();
            } else {
                ToastUtils.showToastDialog(R.mipmap.agree_face02_sel, "消息已超时");
            }
        } else if (bean instanceof PriaseBean) {
            // Only status 1 goes on to send the up frame; any other status does nothing.
            if (((PriaseBean) bean).getStatus() == 1) {
                priase();
            }
        } else if (bean instanceof SelectIsFollowBean) {
            if (bean.info.equals("已关注")) {
                // Position 0 is the header row, so it is the only row redrawn for the follow
                // state.
                adapter.setIsFollow(true);
                adapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * Sends the up frame for the msgId stored by priseOrrevoke; the like count in datas changes
     * only when an up frame with that mid reaches updateList.
     */
    private void priase() {
        if (!socketIsConnect) {
            ToastUtils.showToastDialog(R.mipmap.agree_face03_nor, "链接已断开！");
        } else if (mWebSocket == null) {
            ToastUtils.showToastDialog(R.mipmap.agree_face03_nor, "网络不好！请重试。");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("podcast_id", TextUtils.isEmpty(boke_id) ? "1" : boke_id);
                jsonObject.put("type", "up");
                jsonObject.put("user_id", MainActivity.userbean.getId());
                jsonObject.put("mid", msgId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mWebSocket.send(jsonObject.toString());
        }
    }

    /**
     * Sends the withdraw frame for the stored msgId; the row is removed only when a withdraw frame
     * with that mid reaches updateList.
     */
    private void sendRevoke() {
        if (!socketIsConnect) {
            ToastUtils.showToastDialog(R.mipmap.agree_face03_nor, "链接已断开！");
        } else if (mWebSocket == null) {
            ToastUtils.showToastDialog(R.mipmap.agree_face03_nor, "网络不好！请重试。");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("podcast_id", TextUtils.isEmpty(boke_id) ? "1" : boke_id);
                jsonObject.put("type", "withdraw");
                jsonObject.put("mid", msgId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mWebSocket.send(jsonObject.toString());
        }
    }

    /**
     * Built once and reused; its confirm and cancel views are routed to onClick as tv_confirn and
     * tv_tv_cancle.
     */
    private void showBottonDialog() {
        if (mBottomdialog == null) {
            mBottomdialog = new BottomSheetDialog(this);
            View layout = LinearLayout.inflate(this, R.layout.botton_select_revoke, null);
            mTvConfirm = (TextView) layout.findViewById(R.id.tv_confirn);
            mTvCancle = (TextView) layout.findViewById(R.id.tv_tv_cancle);
            mTvCancle.setOnClickListener(this);
            mTvConfirm.setOnClickListener(this);
            mBottomdialog.setContentView(layout);
        }
        mBottomdialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.boke_question:
                openQuestionPop();
                break;
            case R.id.boke_share:
                // Shares a link built from NET_HOST and boke_id with no image or body text; the
                // dialog is built on the first tap, so later taps reuse that first title and URL.
                showShareDialog("", strTitle, "", AppConfig.NET_HOST + "/api/detail/sharebkxq?id=" + boke_id);
                break;
            case R.id.tv_discuss:
                // Shows the discussion panel; tapping the panel's own root, ly_discuss, hides it
                // again.
                lyDiscuss.setVisibility(View.VISIBLE);
                setDiscussData();
                break;
            case R.id.sort:
                sortMessage();
                break;
            case R.id.money_icon:
                submit(BokeBroadcastingAdapter.TYPE_AUTHOR_TEXT);
                break;
            case R.id.iv_text:
                mLyPodCastGroup.setVisibility(View.VISIBLE);
                mLyButton.setVisibility(View.GONE);
                break;
            case R.id.iv_voice:
                // The popup and its recorder callbacks are set up once; on later taps the existing
                // recorder view is reset with setinit before the popup is shown again.
                if (popWindowUtils == null) {
                    popWindowUtils = PopWindowUtils.getInstance();
                    popWindowUtils.general(this, new PopWindowUtils.onViewListener() {
                        @Override
                        public void getView(PopupWindow pop, View view, View parent) {
                            socketRecordVoiceView
                                    = (SocketRecordVoiceView) view.findViewById(R.id.cus_record_voice);

                            socketRecordVoiceView.setSocketTouchCall(new SocketRecordVoiceView.SocketVoiceRecorderCallback() {
                                @Override
                                public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                                    // The finished clip is uploaded, and mVoiceTime is the value
                                    // sendMsg puts into temp when the voice URL goes out with
                                    // msg_type 2.
                                    takeBody(voiceFilePath, UP_LOAD_VOICE);
                                    mVoiceTime = voiceTimeLength;
                                }
                            });

                            socketRecordVoiceView.setBackOnClick(new SocketRecordVoiceView.SocketVoiceRecordOnclickListener() {
                                @Override
                                public void OnClicked(View view) {
                                    popWindowUtils.showPop(mIvPic);
                                }
                            });
                        }
                    }, mIvPic, R.layout.pop_socket_record_voice, true);
                }
                else if (socketRecordVoiceView!=null){
                    socketRecordVoiceView.setinit();
                }
                popWindowUtils.showPop(mIvPic);
                break;
            case R.id.iv_pic:
                // The path listener is attached once, but the material-library option is
                // registered again on each tap; it opens MaterialAdminActivity with the speaker
                // and podcast ids.
                if (mHeadSelectUtil == null) {
                    mHeadSelectUtil = new HeadSelectUtil(this, null);
                    mHeadSelectUtil.setOnImageGetPathListener(new HeadSelectUtil.OnImageGetPathListener() {
                        @Override
                        public void onImageGetPath(String path) {
                            takeBody(path, UP_LOAD_PIC);
                        }
                    });
                }
                mHeadSelectUtil.setSelectCallBack(new HeadSelectUtil.OnItemSelectListsner() {
                    @Override
                    public void onItemSelect(View v) {
                        Intent intent = new Intent();
                        intent.setClass(BokeBroadcastingActivity.this, MaterialAdminActivity.class);
                        intent.putExtra("user_id", speak_id);
                        intent.putExtra("boke_id", boke_id);
                        startActivity(intent);
                    }
                });
                mHeadSelectUtil.showSelectPicDialog(v, null);
                break;
            case R.id.iv_more:
                mLyPodCastGroup.setVisibility(View.GONE);
                mLyButton.setVisibility(View.VISIBLE);
                break;
            case R.id.ly_discuss:
                if (lyDiscuss.getVisibility() == View.VISIBLE) {
                    lyDiscuss.setVisibility(View.GONE);
                }
                break;
            // Each tab moves the pager and recolours the tabs together through changeStatus.
            case R.id.rl_problem:
                vpContent.setCurrentItem(0);
                changeStatus(0);
                break;
            case R.id.rl_discuss:
                vpContent.setCurrentItem(1);
                changeStatus(1);
                break;
            // Confirming a withdraw only asks the presenter for the server time; bindDataToView
            // decides from that answer whether the frame is sent.
            case R.id.tv_confirn:
                if (mBottomdialog != null) {
                    if (mBottomdialog.isShowing())
                        mBottomdialog.dismiss();
                }
                presenterIml.requestGetTime();
                break;
            case R.id.tv_tv_cancle:
                if (mBottomdialog != null) {
                    if (mBottomdialog.isShowing())
                        mBottomdialog.dismiss();
                }
                break;
        }
    }

    /**
     * Index 0 shows the first tab's underline and colour; any other index shows the second tab's.
     */
    private void changeStatus(int index) {
        if (index == 0) {
            vDiscuss.setVisibility(View.INVISIBLE);
            vProblem.setVisibility(View.VISIBLE);
            mTvDiscussQ.setTextColor(getResources().getColor(R.color.white));
            mTvProblemQ.setTextColor(getResources().getColor(R.color.blue_007fd4));
        } else {
            vDiscuss.setVisibility(View.VISIBLE);
            vProblem.setVisibility(View.INVISIBLE);
            mTvDiscussQ.setTextColor(getResources().getColor(R.color.blue_007fd4));
            mTvProblemQ.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * The datas index of the message with this mid, or -1 when it is not in the list.
     */
    private int indexOfMessage(String mid) {
        for (int i = 0; i < datas.size(); i++) {
            if (mid.equals(datas.get(i).getMid())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Records the tapped message's time and id for the asynchronous steps that follow. Type 0 is a
     * like. Any other type is a withdraw request, which only the speaker may start.
     */
    @Subscribe
    public void priseOrrevoke(SocketItemClickEvent event) {
        if (event != null) {
            msgTime = event.getCreatTime();
            msgId = event.getMsgId();

            if (event.getType() == 0) {
                // The like goes to the presenter first; priase sends the up frame only after a
                // status 1 reply.
                presenterIml.requestPriase(boke_id, MainActivity.userbean.getId(), event.getMsgId());
            } else {
                if (isSlef()) {
                    showBottonDialog();
                } else {
                    Toast.makeText(this, "无法撤销别人的消息", Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    /**
     * Reply text set by ReplyProblem; while it is non-empty the speaker's next message goes out as
     * msg_type 5 with this text in temp.
     */
    private String strTemp;
    /**
     * Length reported by the recorder for the last clip; sendMsg sends it as temp with msg_type 2.
     */
    private int mVoiceTime;

    @Subscribe
    public void ReplyProblem(ReplyProblemEvent event) {
        if (event != null) {
            if (lyDiscuss.getVisibility() == View.VISIBLE) {
                lyDiscuss.setVisibility(View.GONE);
            }
            if (mLyPodCastGroup.getVisibility() != View.VISIBLE) {
                mLyPodCastGroup.setVisibility(View.VISIBLE);
                mLyButton.setVisibility(View.GONE);
            }

            strTemp = "@" + event.getProblemUserName() + ":  " + event.getStrProblem();
            message.setHint("@" + event.getProblemUserName() + ":  ");
            message.setHintTextColor(getResources().getColor(R.color.gray_b3b3b3));
        }
    }

    /**
     * A picture URL arriving by event is sent with the same is_speaker and msg_type as an uploaded
     * picture, with no upload step.
     */
    @Subscribe
    public void MaterialPicUrl(MaterialEvent event) {
        Log.v("ssss", "sssss来了吗");
        if (event != null) {
            sendMsg(event.getPicUrl(), "1", "3");
        }
    }

    /**
     * Assigned inside the voice popup's getView callback; null until the popup has built its view.
     */
    private SocketRecordVoiceView socketRecordVoiceView;
    /**
     * Set by uploadVoice's onNext on success and read in its onCompleted; only an error reply
     * clears it to null.
     */
    private String strVoiceUrl;

    private void showShareDialog(String imgUrl, String title, String content, String url) {
        if (dialog == null) {
            dialog = new ShareDialog(BokeBroadcastingActivity.this, title, content, url, mController, imgUrl); //创建的ShareDialog
            dialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
                @Override
                public void shareSuccess(SHARE_MEDIA platform) {
                }

                @Override
                public void shareFailed(SHARE_MEDIA platform) {

                }
            });
        }
        dialog.show();
    }


    /**
     * Wraps the file in a multipart part named file that carries the file's own name; only
     * UP_LOAD_PIC and UP_LOAD_VOICE lead to an upload, and any other type builds the part and
     * stops.
     */
    public void takeBody(String path, int upLoadType) {

        File file = new File(path);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),
                file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(),
                requestFile);

        switch (upLoadType) {
            case UP_LOAD_PIC://上传图片
                uploadUserImage(body);
                break;
            case UP_LOAD_VOICE: //上传语音
                uploadVoice(body);
                break;
        }
    }

    /**
     * onNext stores the returned URL and onCompleted sends whatever imageUrl then holds with
     * is_speaker 1 and msg_type 3; an error reply sets it to null so nothing is sent, and onError
     * only shows a toast.
     */
    private void uploadUserImage(MultipartBody.Part body) {
        mProgressDialog.show();
        Net.getUserApiIml().uploadUserImage(body, new Subscriber<UploadImageBean>() {
            @Override
            public void onCompleted() {
                mProgressDialog.dismiss();
                if (!TextUtils.isEmpty(imageUrl))
                    sendMsg(imageUrl, "1", "3");
            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
                Toast.makeText(BokeBroadcastingActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                if (uploadImageBean.error == 1) {
                    mProgressDialog.dismiss();
                    imageUrl = null;
                    Toast.makeText(BokeBroadcastingActivity.this, uploadImageBean.message, Toast.LENGTH_SHORT).show();
                } else if (uploadImageBean.error == 0) {
                    imageUrl = uploadImageBean.url;
                }
            }
        });
    }

    /**
     * Same steps as uploadUserImage through uploadFile, but the URL is sent with msg_type 2, which
     * also makes sendMsg add mVoiceTime as temp.
     */
    private void uploadVoice(MultipartBody.Part body) {
        mProgressDialog.show();
        Net.getUserApiIml().uploadFile(body, new Subscriber<UploadImageBean>() {
            @Override
            public void onCompleted() {
                mProgressDialog.dismiss();
                if (!TextUtils.isEmpty(strVoiceUrl))
                    sendMsg(strVoiceUrl, "1", "2");
            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
                Toast.makeText(BokeBroadcastingActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                if (uploadImageBean.error == 1) {
                    mProgressDialog.dismiss();
                    strVoiceUrl = null;
                    Toast.makeText(BokeBroadcastingActivity.this, uploadImageBean.message, Toast.LENGTH_SHORT).show();
                } else if (uploadImageBean.error == 0) {
                    strVoiceUrl = uploadImageBean.url;
                }
            }
        });
    }

    PopupWindow window;

    /**
     * Builds the full-screen question popup once and shows it under the head view; tapping its bg
     * view dismisses it, and later calls show it again only when it is hidden.
     */
    private void openQuestionPop() {

        if (window == null) {
            window = new PopupWindow(View.inflate(this, R.layout.a_boke_borasting_question_view, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.getContentView().findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });
            window.setBackgroundDrawable(null);
            window.setOutsideTouchable(true);
            window.setTouchable(true);
            window.showAsDropDown(findViewById(R.id.head), -1, -1);
        } else {
            if (!window.isShowing()) {
                window.showAsDropDown(findViewById(R.id.head), -1, -1);
            }
        }
    }

    /**
     * Which end the next sort tap scrolls to; it starts true, so the first tap goes to the top and
     * the next to the bottom.
     */
    private boolean isMessageTop = true;

    private void sortMessage() {
        if (isMessageTop) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            // datas.size() is the last adapter position once the header row is counted.
            recyclerView.smoothScrollToPosition(datas.size());
        }
        isMessageTop = !isMessageTop;
    }

    /**
     * Picks is_speaker and msg_type from role and state: the speaker sends 1 with type 1, or type
     * 5 while a reply is staged; a listener sends 0 with type 4 when the checkbox is ticked,
     * otherwise type 1. Blank or whitespace-only input is refused with a toast.
     */
    private void submit(int type) {
        String messageString = message.getText().toString().trim();
        if (TextUtils.isEmpty(messageString)) {
            Toast.makeText(this, "消息不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (isSlef()) {
                if (TextUtils.isEmpty(strTemp)) {
                    sendMsg(messageString, "1", "1");
                } else {
                    sendMsg(messageString, "1", "5");
                }
            } else {
                if (checkBox.isChecked()) {
                    sendMsg(messageString, "0", "4");
                } else {
                    sendMsg(messageString, "0", "1");
                }
            }
            // Clears the input and the staged reply only when sendMsg's own preconditions held, so
            // a refused send keeps the typed text and the reply.
            if (socketIsConnect && mWebSocket != null) {
                strTemp = "";
                message.setHint("");
                message.setText("");
            }
        }
    }

    /**
     * Requires MainActivity.userbean to be set; a null speak_id makes the result false.
     */
    public boolean isSlef() {
        return MainActivity.userbean.getId().equals(speak_id);
    }

    /**
     * Every chat message leaves through here as a say frame; temp is added only for msg_type 2,
     * holding the voice length, and for msg_type 5, holding the reply text. Name, picture and id
     * come from MainActivity.userbean, and a missing picture is sent as an empty string.
     */
    public void sendMsg(String strText, String speaker, String msgType) {

        if (!socketIsConnect) {
            ToastUtils.showToastDialog(R.mipmap.agree_face03_nor, "链接已断开！");
        } else if (mWebSocket == null) {
            ToastUtils.showToastDialog(R.mipmap.agree_face03_nor, "网络不好！请重试。");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("podcast_id", TextUtils.isEmpty(boke_id) ? "1" : boke_id);
                jsonObject.put("type", "say");
                jsonObject.put("username", MainActivity.userbean.getUsername());
                jsonObject.put("user_picture", TextUtils.isEmpty(MainActivity.userbean.getPhoto()) ? "" : MainActivity.userbean.getPhoto());
                jsonObject.put("user_id", MainActivity.userbean.getId());
                jsonObject.put("appellation", "新人");
                jsonObject.put("msg_content", strText);
                jsonObject.put("is_speaker", speaker);
                jsonObject.put("msg_type", msgType);
                if ("2".equals(msgType)) {
                    jsonObject.put("temp", "" + mVoiceTime);
                }

                if ("5".equals(msgType)) {
                    jsonObject.put("temp", strTemp);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            mWebSocket.send(jsonObject.toString());
        }
    }

    /**
     * Called from onOpen after mWebSocket has been set, so the send branch is the one taken there.
     */
    public void loginSocket() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("podcast_id", TextUtils.isEmpty(boke_id) ? "1" : boke_id);
            jsonObject.put("type", "login");
            jsonObject.put("username", MainActivity.userbean.getUsername());
            jsonObject.put("user_picture", TextUtils.isEmpty(MainActivity.userbean.getPhoto()) ? "" : MainActivity.userbean.getPhoto());
            jsonObject.put("user_id", MainActivity.userbean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mWebSocket == null) {
            if (mWebSocket == null)
                ToastUtils.showToastDialog(R.mipmap.agree_face03_nor, "登录失败");
        } else {
            mWebSocket.send(jsonObject.toString());
            Log.v("sssss", "ssssss登录：" + jsonObject.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the helper and super receive the result only for RESULT_OK; cancelled results are
        // not passed on.
        if (resultCode == RESULT_OK) {
            if (mHeadSelectUtil != null) {
                mHeadSelectUtil.onResult(requestCode, resultCode, data);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to HeadSelectUtil only once it has been created by a picture tap.
        if (mHeadSelectUtil != null)
            mHeadSelectUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel drops the connection at once; nulling the field makes any later sender fail its
        // null check even if socketIsConnect is still true.
        if (mWebSocket != null) {
            mWebSocket.cancel();
            mWebSocket = null;
        }
        if (client != null) {
            client = null;
        }

        // Pairs with the register call in initChildView, so no events reach this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
