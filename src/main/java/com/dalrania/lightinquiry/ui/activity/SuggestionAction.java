/*
 * Feedback form: a TextWatcher keeps an "n/300" counter beside the content box. The submit button
 * sends the content, the logged-in user's id and the typed phone to SuggestionPresenter. Whatever
 * reply reaches bindDataToView closes the screen. Blank content is refused with a toast instead of
 * being sent.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.SuggestionPresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;

/**
 * 意见反馈
 */
public class SuggestionAction extends BaseActivity<NetBean> {

    @Bind(R.id.ly_title)
    TitleLayout mLyTitle;
    @Bind(R.id.suggest_content)
    EditText mSuggestContent;
    @Bind(R.id.showLength)
    TextView mShowLength;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    private SuggestionPresenter mPresenter;
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initView() {
        super.initView();
        mLyTitle.setTitle("意见反馈");
        mSuggestContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is read from the whole box after each edit, so pasting 12 characters
                // into an empty box shows "12/300". Nothing in this class stops input past 300.
                mShowLength.setText(mSuggestContent.getText().toString().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter = new SuggestionPresenter(this);
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        finish();
    }


    @OnClick(R.id.btn_suggest)
    public void onViewClicked() {
        String content = mSuggestContent.getText().toString().trim();
        phone = mEtPhone.getText().toString().trim();
        // Content is trimmed first, so a message of only spaces counts as empty and gets the
        // toast.
        if (!TextUtils.isEmpty(content)) {
            // A guest with no user bean sends a null id; the phone goes as typed after trimming,
            // even when it is empty.
            mPresenter.submitSuggest(content,
                    App.getAppInstance().getUserBean() == null ? null : String.valueOf(App.getAppInstance().getUserBean().getId()),
                    phone);
        } else {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
