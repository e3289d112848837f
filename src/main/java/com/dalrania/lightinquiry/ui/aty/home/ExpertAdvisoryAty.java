/*
 * Shows a text chat between a user and an expert for one inquiry. The user, expert and inquiry ids
 * are read from the launching Intent, and the screen closes with a toast if any of them is -1.
 * When the ids are valid it sets up the input bar and the list, then queryRecord builds a history
 * request configured with setLoop(5000). Each successful reply replaces the whole adapter list. A
 * send goes through addChatRecordRequest, and its success sets isUserSend and calls queryRecord
 * again, so the next reply smooth-scrolls to the newest message. queryRecord calls stopNet before
 * each new request, and onDestroy calls it too.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryChat;
import com.dalrania.lightinquiry.bean.normalBean.HomeMessage;
import com.dalrania.lightinquiry.net.request.AddChatRecordRequest;
import com.dalrania.lightinquiry.net.request.RefrshChatRecordRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.adapter.advisory.ExpertChatListAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.utils.PropertiesAnimUtils;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;

/**
 * 类描述：专家在线 聊天界面
 */
@Deprecated
public class ExpertAdvisoryAty extends BaseActivity {

    /**
     * -1 marks an id missing from the Intent. getParam sets isValid only when all three differ
     * from -1, and the send branch of onClick checks the same three again.
     */
    public int userId = -1, expertId = -1, inquiryId = -1;
    public boolean isValid = false;//判断Bundle中是否有数据
    /**
     * Set from the Intent extra, which startAty always passes as true. queryRecord clears it after
     * its first successful reply.
     */
    public boolean isFromMessageAty = false;//是否已经完成滚动到底部只进行一次
    /**
     * Set only when a send succeeds. The next successful queryRecord reply clears it and
     * smooth-scrolls to the last message.
     */
    public boolean isUserSend = false;
    @InjectView(R.id.recycleView)
    SuperRecyclerView mRecycleView;
    @InjectView(R.id.left_ic)
    ImageView mLeftIc;
    @InjectView(R.id.right_ic)
    ImageView mRightIc;
    @InjectView(R.id.mInput)
    EditText mInput;
    @InjectView(R.id.send)
    Button mSend;
    @InjectView(R.id.mInputRightTab)
    RelativeLayout mInputTab;
    @InjectView(R.id.mainContain)
    LinearLayout mainContain;
    /**
     * Created in initData, so it stays null when getParam found invalid ids.
     */
    public ExpertChatListAdapter mAdapter;


    /**
     * Copies the three ids out of homeMessage and sets isFromMessageAty to true, so the first
     * loaded history jumps to its last message.
     */
    public static void startAty(Context ctx,HomeMessage homeMessage) {
        Intent intent = new Intent(ctx, ExpertAdvisoryAty.class);
        intent.putExtra("userId", homeMessage.userId);
        intent.putExtra("expertId", homeMessage.expertId);
        intent.putExtra("inquiryId", homeMessage.inquiryId);//咨询ID
        intent.putExtra("isFromMessageAty",true);
        ctx.startActivity(intent);
    }
    /**
     * 设置标题
     */
    @Override protected String getToolbarTitle() {
        return "专家在线";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_expert_advisory);
        // getParam may already have called finish. isValid then skips initData and the query, so
        // no views are set up or requests built for an invalid screen.
        getParam(getIntent());
        if (isValid) {
            initData();
            // 0 and 20000 are the start and end of the requested record range. The same values are
            // used on pull-to-refresh and after a send.
            queryRecord(userId, inquiryId, 0, 20000);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        stopNet();
    }

    /**
     * A null Intent, or any id left at -1, falls through to the toast and finish. isFromMessageAty
     * is read even when the ids turn out to be invalid.
     */
    private void getParam(Intent intent) {
        if (intent != null) {
            userId = intent.getIntExtra("userId", -1);
            expertId = intent.getIntExtra("expertId", -1);
            inquiryId = intent.getIntExtra("inquiryId", -1);
            isFromMessageAty = intent.getBooleanExtra("isFromMessageAty",false);
            if (userId != -1 && expertId != -1 && inquiryId != -1) {
                isValid = true;
                return;
            }
        }
        Toast.makeText(mContext, "加载错误", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void initData() {
        // The input starts empty, so the right icon shows and send is hidden. The TextWatcher
        // below keeps this swap in step with the text.
        mSend.setVisibility(View.GONE);
        mRightIc.setVisibility(View.VISIBLE);

        mInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty text, including the setText("") after a successful send, brings back the right
            // icon with a scale animation. Non-empty text makes the icon INVISIBLE, which keeps
            // its space, and shows send. The send animation plays only on the change from hidden,
            // so typing more characters does not replay it.
            @Override public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                if (TextUtils.isEmpty(s1)) {
                    mRightIc.setVisibility(View.VISIBLE);
                    mSend.setVisibility(View.GONE);
                    PropertiesAnimUtils.scalAnim(mRightIc);
                }else{
                    if (mRightIc.getVisibility() != View.INVISIBLE){
                        mRightIc.setVisibility(View.INVISIBLE);
                    }
                    if (mSend.getVisibility() != View.VISIBLE){
                        mSend.setVisibility(View.VISIBLE);
                        PropertiesAnimUtils.scalAnim(mSend);
                    }
                }
            }
        });

        mInputTab.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A bottom edge that moved up marks the left icon selected. For example, bottom
                // 1800 with oldBottom 1100 gives 700, not selected, while 1100 with oldBottom 1800
                // gives -700, selected. onClick reads this state: unselected shows the keyboard,
                // selected hides it.
                mLeftIc.setSelected(bottom - oldBottom < 0);
                // && binds tighter than ||, so this reads as (moved up) or (unchanged). For an
                // unchanged pass, bottom - oldBottom is 0, so the line above cleared the selection
                // and this line sets it again.
                if (top < oldTop && bottom < oldBottom
                        || top == oldTop && bottom == oldBottom) {
                    mLeftIc.setSelected(true);
                }
            }
        });

        mRecycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag on the list hides the keyboard. The cast requires mContext to be
                // an AppCompatActivity.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    SystemTool.hideKeyBoard((AppCompatActivity) mContext);
                }
            }
        });

        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Asks the layout manager to lay out 300 extra pixels beyond the visible area.
                return 300;
            }
        });
        mRecycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // A pull-to-refresh reruns the same full-range query. queryRecord stops the
                // previous request before building the new one.
                queryRecord(userId, inquiryId, 0, 20000);
            }
        });

        mAdapter = new ExpertChatListAdapter(mContext);
        mRecycleView.setAdapter(mAdapter);
    }

    //聊天历史记录刷新
    private void queryRecord(final int userId, final int inquiryId, int start, int end) {
        // Only one history request is kept at a time. Each call, whether from onCreate, a refresh
        // or a send, first stops the earlier one.
        stopNet();
        RefrshChatRecordRequest refrshChatRecordRequest = new RefrshChatRecordRequest(mContext, userId, inquiryId, start, end);
        refrshChatRecordRequest.setLoop(5000);
        refrshChatRecordRequest.setCallbacks(new NetHelper.NetCallback<RefrshChatRecordRequest.Res>() {
            @Override public void onCompleted(VolleyError error, RefrshChatRecordRequest.Res res) {
                // Only a non-null reply with code 200 changes the list. Errors and other codes
                // leave the current list as it is. On success the list is rebuilt from pageData
                // and replaces the old one; it is not appended.
                if (res != null && res.code == 200) {
                    ArrayList<AdvisoryChat> advisoryChats = new ArrayList<>();
                    for (RefrshChatRecordRequest.Res.DataEntity.PageDataEntity entity : res.data.pageData) {
                        AdvisoryChat advisoryChat = new AdvisoryChat();
                        advisoryChat.id = entity.id;
                        advisoryChat.userId = userId;
                        advisoryChat.inquiryId = inquiryId;
                        // authors 0 marks a message as the user's, which matches the authors 0
                        // that addChatRecordRequest sends.
                        advisoryChat.isUserMessage = entity.authors == 0;
                        advisoryChat.content = entity.content;
                        // createTime holds seconds and is scaled to milliseconds. The L suffix
                        // makes the multiply long, so 1500000000 becomes 1500000000000 without int
                        // overflow.
                        advisoryChat.time = DateUtils.getDateByLongVal(mContext,entity.createTime * 1000L);
                        advisoryChats.add(advisoryChat);
                    }
                    mAdapter.setAdvisoryChats(advisoryChats);
                    // Both flags are checked after setAdvisoryChats, so size() - 1 indexes the
                    // last item of the new list. The first load jumps there with no animation, and
                    // a load after a send scrolls there smoothly.
                    if (isFromMessageAty){
                        isFromMessageAty = false;
                        mRecycleView.getRecyclerView().scrollToPosition(mAdapter.getAdvisoryChats().size() - 1);
                    }
                    if (isUserSend){
                        isUserSend = false;
                        mRecycleView.getRecyclerView().smoothScrollToPosition(mAdapter.getAdvisoryChats().size() - 1);
                    }
                }

            }
        });
    }

    @OnClick({R.id.left_ic, R.id.right_ic, R.id.send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_ic:
                // Focus is granted and requested before showSoftInput so that the keyboard
                // attaches to mInput.
                if (!v.isSelected()) {
                    mInput.setFocusableInTouchMode(true);
                    mInput.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) mInput
                            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(mInput, 0);
                } else {
                    SystemTool.hideKeyBoard((AppCompatActivity) mContext);
                }
                break;
            case R.id.send:
                // trim makes whitespace-only text count as empty, but the text that gets sent is
                // the untrimmed input.
                if (userId != -1 && expertId != -1 && inquiryId != -1) {
                    if (!TextUtils.isEmpty(mInput.getText().toString().trim())) {
                        addChatRecordRequest();
                    } else {
                        Toast.makeText(mContext,"输入为空",Toast.LENGTH_SHORT).show();;
                    }
                }else{
                    Toast.makeText(mContext,"请求错误",Toast.LENGTH_SHORT).show();;
                }
                break;
        }
    }

    //发送消息
    private void addChatRecordRequest() {
        // The request carries the raw input text, with authors 0 and status 0.
        AddChatRecordRequest recordRequest = new AddChatRecordRequest(mContext);
        AddChatRecordRequest.Req req = new AddChatRecordRequest.Req();
        req.userId = userId;
        req.expertId = expertId;
        req.inquiryId = inquiryId;
        req.content = mInput.getText().toString();
        req.authors = 0;
        req.status = 0;
        recordRequest.setParameter(req);
        recordRequest.setCallbacks(new NetHelper.NetCallback<AddChatRecordRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, AddChatRecordRequest.Res res) {
                // isUserSend is set before queryRecord so that its reply smooth-scrolls. Clearing
                // the input then runs the TextWatcher's empty branch, which hides send. On failure
                // the typed text stays in the input.
                if (res != null && res.code == 200){
                    isUserSend = true;
                    queryRecord(userId, inquiryId, 0, 20000);
                    mInput.setText("");
                }
            }
        });
    }
}
