/*
 * A chat input bar for an expert inquiry. A message can be sent only after a bus event has
 * supplied the user, expert and inquiry ids. While the input is empty a right icon shows; once
 * there is text, an animated send button replaces it. The left icon's selected state tracks
 * whether the layout shrank (the keyboard is up), and a click on it either opens or hides the
 * keyboard. After the server accepts a message, bus events ask for the chat to refresh and for the
 * input to clear.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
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
import com.dalrania.lightinquiry.net.request.AddChatRecordRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.ClearEditEvent;
import com.dalrania.lightinquiry.ui.event.NoEndAskEvent;
import com.dalrania.lightinquiry.ui.event.RefreshChatRecordEvent;
import com.dalrania.lightinquiry.ui.event.ScroceConsumeEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.squareup.otto.Subscribe;

@Deprecated
public class InquiryExpertFrg extends BaseFragment {
    @InjectView(R.id.left_ic)
    ImageView leftIc;
    @InjectView(R.id.right_ic)
    ImageView rightIc;
    @InjectView(R.id.mInputRightTab)
    RelativeLayout mInputRightTab;
    @InjectView(R.id.mainContain)
    LinearLayout mMainContain;
    @InjectView(R.id.mInput)
    EditText mInput;
    @InjectView(R.id.send)
    Button mSend;

    /**
     * The three ids use -1 to mean not yet received; sending is refused while any of them is still
     * -1.
     */
    public int userId = -1;
    public int expertId = -1;
    public int inquiryId = -1;

    @Subscribe
    public void onConsumeRequest(ScroceConsumeEvent event) {
        userId = event.userId;
        expertId = event.expertId;
        inquiryId = event.inquiryId;

        // Announces an open inquiry only when this event carried all three ids, so an event with
        // any id left at -1 updates the fields but posts nothing.
        if (userId != -1 && expertId != -1 && inquiryId != -1) {
            BusProvider.getInstance().post(new NoEndAskEvent(userId, inquiryId));
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.item_inquiry_expert;
    }

    @Override
    protected void initData(View view) {
        mSend.setVisibility(View.GONE);
        rightIc.setVisibility(View.VISIBLE);

        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The empty branch runs on every edit that leaves the box empty, including the
                // clear after a successful send, so the icon's pop-in animation replays each time.
                if (TextUtils.isEmpty(editable.toString())) {
                    rightIc.setVisibility(View.VISIBLE);
                    mSend.setVisibility(View.GONE);
                    btnanim(rightIc);

                } else {
                    // Both checks only act when the view's state actually changes. For example,
                    // when typing "ab", the "a" reveals and animates the send button, and the "b"
                    // finds it already visible and does nothing.
                    if (rightIc.getVisibility() != View.INVISIBLE) {
                        rightIc.setVisibility(View.INVISIBLE);
                    }

                    if (mSend.getVisibility() != View.VISIBLE) {
                        mSend.setVisibility(View.VISIBLE);
                        btnanim(mSend);
                    }
                }
            }
        });

        mInputRightTab.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                boolean wasSelected = leftIc.isSelected();
                // bottom < oldBottom 代表键盘弹起
                leftIc.setSelected(bottom - oldBottom < 0);
                // A box whose new top sits exactly at the old bottom and which grows downward has
                // its selection cleared, even if the line above chose otherwise.
                if (top == oldBottom && bottom > oldBottom) {
                    leftIc.setSelected(false);
                }
                // An unchanged box keeps leftIc's state as it was.
                if (top == oldTop && bottom == oldBottom) {
                    // This restore is needed because the line above sets selected to false for
                    // equal bottoms, since 0 < 0 is false.
                    leftIc.setSelected(wasSelected);
                }
            }
        });
    }

    private void btnanim(View view) {
        // Starting from zero scale makes the view grow to full size over 150 ms while slowing
        // down, instead of just appearing.
        view.setScaleX(0);
        view.setScaleY(0);
        view.animate().scaleX(1).scaleY(1)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(150).start();
    }

    @OnClick({R.id.left_ic, R.id.right_ic, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_ic:
                // The selected state comes from the layout listener and stands for the keyboard
                // being up. Unselected means the input is focused and the keyboard is shown;
                // selected means the keyboard is hidden. The cast assumes the host is an
                // `AppCompatActivity`.
                if (!view.isSelected()) {
                    mInput.setFocusableInTouchMode(true);
                    mInput.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) mInput.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(mInput, 0);
                } else {
                    SystemTool.hideKeyBoard((AppCompatActivity) mContext);
                }
                break;
            case R.id.right_ic:
                break;
            case R.id.send:
                if (userId == -1 || expertId == -1 || inquiryId == -1) {
                    Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Trimming is only used for the emptiness check: "   " is rejected, but " hi " is
                // sent with its spaces, because the request reads the untrimmed text.
                if (TextUtils.isEmpty(mInput.getText().toString().trim())) {
                    Toast.makeText(mContext, "输入为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                addChatRecordRequest();
                break;
        }
    }

    /**
     * The request is built from the current ids and input text, with `authors` and `status` fixed
     * at 0. Only a response with code 200 has an effect. It posts a chat refresh for this user and
     * inquiry, then a `ClearEditEvent`. An error or any other code changes nothing, so the typed
     * text stays.
     */
    private void addChatRecordRequest() {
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
            public void onCompleted(VolleyError error, AddChatRecordRequest.Res response) {
                if (response != null && response.code == 200) {
                    BusProvider.getInstance().post(new RefreshChatRecordEvent(userId, inquiryId));
                    BusProvider.getInstance().post(new ClearEditEvent());
                }
            }
        });
    }

    @Subscribe
    public void clearInput(ClearEditEvent event) {
        // Emptying the text runs the text watcher's empty branch, which swaps the send button back
        // for the right icon.
        mInput.setText("");
    }

}
