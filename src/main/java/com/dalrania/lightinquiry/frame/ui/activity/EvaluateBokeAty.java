/*
 * Presents a text box and an evaluate button under a fixed header title, with one click handler
 * serving both the button and the back arrow. No presenter is created and no data is bound.
 * Evaluating only shows a success toast when the input is not blank.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;

public class EvaluateBokeAty extends BaseFrameActivity<GankIOBean> implements View.OnClickListener {

    private EditText edit_text;

    private ImageView back;
    private TextView title_name;

    @Override
    protected void initChildView() {
        super.initChildView();
        initView();
    }

    private void initView() {
        edit_text = (EditText) findViewById(R.id.edit_text);
        Button btn_evaluate = (Button) findViewById(R.id.btn_evaluate);

        back = (ImageView) findViewById(R.id.back);
        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("待评价");
        btn_evaluate.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_boke_aty;
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void onClick(View view) {

        // Dispatches by view id; any id other than these two does nothing.
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.btn_evaluate:
                // The text is trimmed, so input of only spaces counts as empty and the button does
                // nothing. This class makes no request here.
                if (!TextUtils.isEmpty(edit_text.getText().toString().trim())) {
                    Toast.makeText(this, "评价成功", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
