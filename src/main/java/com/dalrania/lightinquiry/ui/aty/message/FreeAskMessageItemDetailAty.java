/*
 * Shows the message thread of one free question and lets the user edit an entry, add to it, or
 * adopt an answer. A launch passes the question id and the asker's id. onCreate requires a
 * logged-in account, sets isOwnAsk by comparing the account id with the asker's id, and loads the
 * thread. The @Subscribe handlers updateAsk and appendASK prepare the reply bar by storing their
 * event and setting isAppending, and reply() later sends whichever event is stored. adoptAsk sends
 * its request at once. After each successful request the thread is reloaded without scrolling to
 * the end, and the list scrolls to the event's position.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.FreeAskAdoptAskRequest;
import com.dalrania.lightinquiry.net.request.FreeAskAppendAskRequest;
import com.dalrania.lightinquiry.net.request.FreeAskMessageDetailRequest;
import com.dalrania.lightinquiry.net.request.FreeAskUpdateAskRequest;
import com.dalrania.lightinquiry.ui.adapter.message.FreeAskItemAdapter;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.AdoptAskEvent;
import com.dalrania.lightinquiry.ui.event.AppendAskEvent;
import com.dalrania.lightinquiry.ui.event.RetainScoreEvent;
import com.dalrania.lightinquiry.ui.event.UpdateAskEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.RegularUtils;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.otto.Subscribe;

public class FreeAskMessageItemDetailAty extends BaseActivity {

    @InjectView(R.id.recycleView)
    SuperRecyclerView recycleView;
    @InjectView(R.id.guideImage)
    ImageView guideImage;
    @InjectView(R.id.replyText)
    MaterialEditText replyText;
    @InjectView(R.id.replyContain)
    LinearLayout replyContain;
    @InjectView(R.id.replyBtn)
    Button replyButton;

    FreeAskItemAdapter adapter;

    /**
     * Question id from the "id" extra, reused by pull-to-refresh.
     */
    int askId;

    /**
     * Asker's id from the "userId" extra; it is sent with every detail request and compared with
     * the account id.
     */
    int userId;

    /**
     * True when the logged-in account asked the question; it chooses the toolbar title and is
     * given to the adapter.
     */
    boolean isOwnAsk;

    /**
     * Chooses the event that reply() sends: true sends appendEvent, false sends updateEvent.
     * appendASK and updateAsk set it.
     */
    boolean isAppending;

    /**
     * Set by updateAsk and cleared after a successful update. While it is null, reply() in edit
     * mode shows an error toast.
     */
    UpdateAskEvent updateEvent;

    /**
     * Set by appendASK and cleared after a successful append. While it is null, reply() in append
     * mode shows an error toast.
     */
    AppendAskEvent appendEvent;

    /**
     * Upward offset used by animateReplyContain for the closed position.
     */
    int replyContainHeight;

    /**
     * A zero question id or user id shows a toast and starts nothing. Otherwise both ids are
     * passed as the "id" and "userId" extras that onCreate reads.
     */
    public static void startAty(Context actiity, int detailId, int userId) {
        if (detailId == 0 || userId == 0) {
            Toast.makeText(actiity, "未知错误", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(actiity, FreeAskMessageItemDetailAty.class);
        intent.putExtra("id", detailId);
        intent.putExtra("userId", userId);

        actiity.startActivity(intent);
    }

    /**
     * Same as startAty but adds FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
     * started from a Context that is not an Activity.
     */
    public static void startAtyForPush(Context activity, int detailId, int userId) {
        if (detailId == 0 || userId == 0) {
            Toast.makeText(activity, "未知错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, FreeAskMessageItemDetailAty.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", detailId);
        intent.putExtra("userId", userId);

        activity.startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_freemessageitemdetail);
        if (getIntent() != null) {
            // Without an account, the login screen opens and onCreate returns before any view
            // setup, so this instance never gets its adapter or listeners.
            if (getAccount() == null) {
                LoginNormalAty.startAty(this);
                return;
            }
            userId = getIntent().getIntExtra("userId", 0);
            // accountId is a String parsed with Integer.valueOf, so a non-numeric id throws here.
            // If there is no intent, isOwnAsk stays false.
            isOwnAsk = Integer.valueOf(getAccount().accountId) == userId;

            askId = getIntent().getIntExtra("id", 0);
            loadDetail(askId, true);
        }
        // px2dip converts 49 pixels into dips.
        replyContainHeight = DensityUtils.px2dip(mContext, 49);
        replyContain.addOnLayoutChangeListener(this::onReplyLayoutChange);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // The adapter takes isOwnAsk when it is built, so isOwnAsk must be worked out above this
        // line.
        adapter = new FreeAskItemAdapter(mContext, isOwnAsk);
        // Pull-to-refresh reloads askId and scrolls to the newest entry.
        recycleView.setRefreshListener(this::reloadDetail);

        recycleView.setOnTouchListener(this::onListTouchHideKeyboard);

        replyText.setOnEditorActionListener(this::onReplyEditorAction);
        recycleView.setAdapter(adapter);
    }

    final void onReplyLayoutChange(View v, int left, int top, int right,
                                   int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Hides the reply bar when its bottom edge moved down since the last layout and shows it
        // in every other case. For example, oldBottom 1000 and bottom 1200 gives GONE, while 1200
        // to 1000 gives VISIBLE.
        replyContain.setVisibility(bottom > oldBottom ? View.GONE : View.VISIBLE);
    }

    final void reloadDetail() {
        loadDetail(askId, true);
    }

    private boolean onListTouchHideKeyboard(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            SystemTool.hideKeyboardSafe(mContext);
        }
        // Returns false so the touch still reaches the list for scrolling and refreshing.
        return false;
    }

    private boolean onReplyEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isGo = false;
        // Only an Enter key-down sends the reply. A null event, such as an IME action with no key
        // event, returns false so the editor's default handling runs.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            reply(null);
            isGo = true;
        }
        return isGo;
    }

    /**
     * Opening slides the bar to 0 and closing slides it up by replyContainHeight, over 300 ms.
     * endAction is handed to ReplyAnimationListener.
     */
    private void animateReplyContain(boolean isOpen, Runnable endAction) {
        replyContain.animate()
            .translationY(isOpen ? 0 : -replyContainHeight)
            .setInterpolator(isOpen ? new AccelerateInterpolator() : new DecelerateInterpolator())
            .setDuration(300)
            .setListener(new ReplyAnimationListener(this, endAction))
            .start();
    }

    /**
     * scrollToBottom is carried through the callback to onDetailLoaded. A first load or refresh
     * passes true; a reload after an action passes false.
     */
    private void loadDetail(int detailId, final boolean scrollToBottom) {
        FreeAskMessageDetailRequest request = new FreeAskMessageDetailRequest(mContext, detailId, userId);
        request.setLog(true);
        request.setCallbacks((volleyError, response) -> onDetailLoaded(scrollToBottom, volleyError, response));
    }

    private void onDetailLoaded(boolean scrollToBottom, VolleyError volleyError,
                                FreeAskMessageDetailRequest.Res response) {
        // Success needs code 200, data present and at least one entry. The title uses the first
        // entry's nickname unless the question is the user's own.
        if (response != null && response.code == 200 && response.data != null && response.data.pageData.size() > 0) {

            String askTitle = response.data.pageData.get(0).userNickName + "的提问";
            mToolbar.setTitle(isOwnAsk ? "我的提问" : askTitle);
            adapter.reSetDatas(response.data.pageData);
            // Scrolls to the last item only when asked to and the list is not empty; with 5 items
            // it scrolls to position 4.
            if (scrollToBottom && adapter.getItemCount() - 1 >= 0) {
                recycleView.getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
            }
        } else {
            // Every other outcome shows the exception state. A toast appears only when there is no
            // response or the code is not 200, so a 200 with no entries fails silently.
            recycleView.setExceptionStatus();
            if (response == null || response.code != 200) {
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks the trimmed text, first for emptiness and then with RegularUtils.isAccordContent,
     * refocusing the input on failure. The text stored into the event is the untrimmed input.
     */
    public void reply(View view) {
        String content = replyText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "输入为空", Toast.LENGTH_SHORT).show();
            SystemTool.getEditFocus(replyText);
        } else if (!RegularUtils.isAccordContent(replyText.getText().toString().trim())) {
            Toast.makeText(mContext, "请勿输入特殊字符", Toast.LENGTH_SHORT).show();
            SystemTool.getEditFocus(replyText);
        } else {
            if (isAppending) {
                if (appendEvent != null) {
                    appendEvent.content = replyText.getText().toString();
                    sendAppend(appendEvent);
                } else {
                    Toast.makeText(mContext, "追问出错", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (updateEvent != null) {
                    updateEvent.content = replyText.getText().toString();
                    sendUpdate(updateEvent);
                } else {
                    Toast.makeText(mContext, "修改出错", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Prepares the reply bar for adding to an entry. It clears the input, labels the button by
     * whether the event type is HEAD, and sets a reply hint only when expertName is present.
     */
    @Subscribe
    public void appendASK(AppendAskEvent event) {
        replyText.setText("");
        replyButton.setText(event.type == AppendAskEvent.HEAD ? "补充" : "追问");
        isAppending = true;
        appendEvent = event;
        replyContain.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(event.expertName)) {
            replyText.setHint("回复：" + event.expertName);
        }
        SystemTool.getEditFocus(replyText);
    }

    /**
     * Sends the adoption at once, without using the reply bar. The Req and the event are kept for
     * the callback.
     */
    @Subscribe
    public void adoptAsk(AdoptAskEvent event) {
        FreeAskAdoptAskRequest request = new FreeAskAdoptAskRequest(mContext);
        FreeAskAdoptAskRequest.Req req = new FreeAskAdoptAskRequest.Req();
        req.freeChatId = event.freeChatId;
        req.inquiryId = event.inquiryId;
        req.userId = event.userId;
        request.setParameter(req);
        request.setLog(true);
        request.setCallbacks((volleyError, response) -> onAdoptResponse(req, event, volleyError, response));
    }

    private void onAdoptResponse(FreeAskAdoptAskRequest.Req req, AdoptAskEvent event, VolleyError volleyError, FreeAskAdoptAskRequest.Res response) {
        // response.data is unboxed as the success flag, so a 200 response still fails unless data
        // is true. On success the adapter is marked as having just adopted, and a RetainScoreEvent
        // is posted on the bus.
        if (response != null && response.code == 200 && response.data) {
            adapter.isAdoptOperate = true;
            // Reloads using the inquiry id from the request, not askId, and does not scroll to the
            // bottom.
            loadDetail(req.inquiryId, false);
            // A negative position means there is no target row, so the list keeps its scroll
            // position.
            if (event.position >= 0) {
                recycleView.getRecyclerView().scrollToPosition(event.position);
            }
            BusProvider.getInstance().post(new RetainScoreEvent());
        } else {
            Toast.makeText(mContext, "采纳失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prepares the reply bar for editing. Existing content fills the input with the cursor at its
     * end, and isAppending is cleared so reply() sends updateEvent.
     */
    @Subscribe
    public void updateAsk(UpdateAskEvent event) {
        replyButton.setText("修改");
        isAppending = false;
        updateEvent = event;
        replyContain.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(event.content)) {
            replyText.setText(event.content);
            replyText.setSelection(replyText.length());
        }
        SystemTool.getEditFocus(replyText);
    }

    /**
     * Only the new content and freeChatId go into the request.
     */
    private void sendUpdate(UpdateAskEvent event) {
        FreeAskUpdateAskRequest request = new FreeAskUpdateAskRequest(mContext);
        FreeAskUpdateAskRequest.Req req = new FreeAskUpdateAskRequest.Req();
        req.content = event.content;
        req.freeChatId = event.freeChatId;
        request.setLog(true);
        request.setParameter(req);
        request.setCallbacks((volleyError, response) -> onUpdateResponse(event, volleyError, response));
    }

    /**
     * On success the thread reloads for event.inquiryId and updateEvent is cleared. A second
     * reply() without a new updateAsk then shows the error toast.
     */
    private void onUpdateResponse(UpdateAskEvent event, VolleyError volleyError, FreeAskUpdateAskRequest.Res response) {
        if (response != null && response.code == 200) {
            loadDetail(event.inquiryId, false);
            updateEvent = null;
            SystemTool.hideKeyboardSafe(mContext);
            replyText.setText("");
            if (event.position >= 0) {
                recycleView.getRecyclerView().scrollToPosition(event.position);
            }
        } else {
            Toast.makeText(mContext, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the ids and the content from the event into the request, so appendASK must have
     * supplied them.
     */
    private void sendAppend(AppendAskEvent event) {
        FreeAskAppendAskRequest request = new FreeAskAppendAskRequest(mContext);
        FreeAskAppendAskRequest.Req req = new FreeAskAppendAskRequest.Req();
        req.inquiryId = event.inquiryId;
        req.content = event.content;
        req.userId = event.userId;
        req.expertId = event.expertId;
        req.freeChatId = event.freeChatId;
        request.setParameter(req);
        request.setLog(true);
        request.setCallbacks((volleyError, response) -> onAppendResponse(req, event, volleyError, response));
    }

    /**
     * On success the thread reloads, appendEvent is cleared, the keyboard is hidden, the input is
     * emptied, and a non-negative position is scrolled to.
     */
    private void onAppendResponse(FreeAskAppendAskRequest.Req req, AppendAskEvent event, VolleyError volleyError, FreeAskAppendAskRequest.Res response) {
        if (response != null && response.code == 200) {
            loadDetail(req.inquiryId, false);
            appendEvent = null;
            SystemTool.hideKeyboardSafe(mContext);
            replyText.setText("");
            if (event.position >= 0) {
                recycleView.getRecyclerView().scrollToPosition(event.position);
            }
        } else {
            Toast.makeText(mContext, "追问失败", Toast.LENGTH_SHORT).show();
        }
    }


}
