/*
 * Lets the user edit their nickname with a text field, a clear button and a header right-hand text
 * that submits. On submit, the trimmed input is checked, and the user id stored in Hawk under
 * "user_msg" is passed with the name to ChangeNickNameAtyPresenter. The name sent is kept in a
 * field. On success, changeNicknameSuccess writes that same name into the stored user record,
 * posts NickNameEvent and ResetMenuLeftEvent on the bus, toasts the server message and closes the
 * screen. changeNicknameFailue only toasts the message.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.presenter.ChangeNickNameAtyPresenter;
import com.dalrania.lightinquiry.frame.view.HeadView;
import com.dalrania.lightinquiry.ui.event.NickNameEvent;
import com.dalrania.lightinquiry.ui.event.ResetMenuLeftEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.orhanobut.hawk.Hawk;

public class ChangeNickNameAty extends BaseFrameActivity<NetBean> {


    private HeadView head;
    EditText mNickName;
    String beforeString;
    /**
     * Set just before the request goes out; the success callback stores this value rather than
     * re-reading the edit field.
     */
    private String submittedNickName;


    private ChangeNickNameAtyPresenter atyPresenter;
    private ImageView edittext_clear;

    public static void startAty(Context ctx) {
        Intent intent = new Intent(ctx, ChangeNickNameAty.class);
        ctx.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Also stores the presenter in atyPresenter; the submit handler depends on this having run
        // first.
        atyPresenter = new ChangeNickNameAtyPresenter(this);
        return atyPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_changenickname;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        head = (HeadView) findViewById(R.id.head);
        mNickName = (EditText) findViewById(R.id.nickName);

        edittext_clear= (ImageView) findViewById(R.id.edittext_clear);

        edittext_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNickName.setText("");
            }
        });


        head.RightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = mNickName.getText().toString().trim();
                // length counted in GBK bytes
                int length = 0;
                try {
                    // Only zero is tested, so the byte count serves just to detect emptiness: "张三"
                    // gives 4 bytes and passes. If encoding throws, length stays 0 and the
                    // empty-name toast is shown.
                    length = nickname.getBytes("GBK").length;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (length == 0) {
                    Toast.makeText(ChangeNickNameAty.this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    LoginBean.DataBean bean = Hawk.get("user_msg");
                    // Without a stored user or id the click does nothing and no message appears.
                    if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                        submittedNickName = nickname;
                        atyPresenter.changNickName(bean.getId(), nickname);
                    }
                }
            }
        });


        mNickName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so the clear button hides for "   " just
                // as for "".
                if(s.length()>0&&!TextUtils.isEmpty(s.toString().trim())){
                    edittext_clear.setVisibility(View.VISIBLE);
                }else{
                    edittext_clear.setVisibility(View.GONE);
                }

            }


        });




    }

    @Override
    public void bindDataToView(NetBean loginBeanNetBean) {

    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {

    }

    public void changeNicknameSuccess(String info) {
        LoginBean.DataBean mBean = Hawk.get("user_msg");
        // If the stored user is gone, nothing is saved, no events are posted and the screen stays
        // open.
        if (mBean != null) {
            // The name saved locally is the one that was sent with the request.
            mBean.setUsername(submittedNickName);
            // Persisted before the events are posted, so the stored record already holds the new
            // name when listeners receive them.
            Hawk.put("user_msg", mBean);
            BusProvider.getInstance().post(new NickNameEvent(mBean.getUsername()));
            BusProvider.getInstance().post(new ResetMenuLeftEvent());
            Toast.makeText(ChangeNickNameAty.this, info, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void changeNicknameFailue(String info) {
        Toast.makeText(ChangeNickNameAty.this, info, Toast.LENGTH_SHORT).show();
    }
}
