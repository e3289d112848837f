/*
 * Implements a feedback form where the activity itself listens both for clicks and for text
 * changes. The back area closes the screen, and the submit button trims the text, rejects it if
 * empty, and otherwise posts it through the user API. The server's info message is always shown as
 * a toast, and the screen closes only on code 200. A counter under the input shows the current
 * length against 400.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;

/**
 * 意见反馈
 */
public class SuggestAty extends BaseFrameActivity<GankIOBean> implements View.OnClickListener, TextWatcher {

    private EditText suggest_content;
    private RelativeLayout back;
    private TextView title_name;
    private TextView showLength;

    //初始化控件
    @Override
    protected void initChildView() {
        super.initChildView();
        initView();
    }

    private void initView() {
        back = (RelativeLayout) findViewById(R.id.back);
        title_name = (TextView) findViewById(R.id.center_text);
        title_name.setText("意见反馈");
        back.setOnClickListener(this);
        suggest_content = (EditText) findViewById(R.id.suggest_content);
        showLength = (TextView)findViewById(R.id.showLength);
        suggest_content.addTextChangedListener(this);
        Button btn_suggest = (Button) findViewById(R.id.btn_suggest);
        btn_suggest.setOnClickListener(this);

    }
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest_aty;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_suggest:
                // Trimming means input of only spaces, such as "   ", becomes "" and gets the
                // empty-content toast instead of being sent.
                String content = suggest_content.getText().toString().trim();
                if(!TextUtils.isEmpty(content))
                    submitSuggest(content);
                else
                    Toast.makeText(this,"内容为空",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    //向后台提交意见
    private void submitSuggest( String sc) {
        Net.getUserApiIml().feedback_submit(sc,new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null){
            @Override
            public void onNext(NetBean bean) {
                //msg回调
                Toast.makeText(SuggestAty.this,bean.info,Toast.LENGTH_SHORT).show();
                // For any other code the typed text stays in place, so the user can submit again.
                if (bean.code == 200)
                    finish();
            }
        }));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Counts the untrimmed text, so "  ab" shows "4/400" even though "ab" would be sent. This
        // code sets no filter that stops input at 400.
        showLength.setText(charSequence.length() + "/400");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void bindDataToView(GankIOBean entity) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean entity) {

    }
}
