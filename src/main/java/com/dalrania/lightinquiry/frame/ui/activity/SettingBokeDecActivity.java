/*
 * Shows one text-entry screen that is reused to edit several podcast fields, where the "type"
 * intent extra picks the header title, the character limit and what happens on confirm.
 * initChildView reads the "id" and "type" extras and binds the views, and initChildEvent then
 * relies on those views already being bound. For most types, tapping the header's right text
 * returns the typed text to the caller through setResult and closes the screen. For the home-page
 * name and introduction types, the text is first sent to the server with bokeID, and the screen
 * closes only when the server answers with code 200.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.dalrania.lightinquiry.frame.view.HeadView;
import com.dalrania.lightinquiry.utils.DensityUtils;

/**
 * 播客概要
 */
public class SettingBokeDecActivity extends BaseFrameActivity<GankIOBean> {


    public HeadView head_view;
    public EditText edit;
    public TextView number;
    public View rootView;
    /**
     * Stays -1 when the "type" extra is missing, which matches no case, so the title is empty and
     * the confirm tap does nothing.
     */
    private int type = -1;
    /**
     * "-1" marks an unknown podcast. getStringExtra gives null when "id" is absent, and the
     * TextUtils.isEmpty checks below also catch that case.
     */
    private String bokeID = "-1";

    /**
     * Request and result codes come in pairs (11/12, 15/16, 5/6, 7/8). BOKE_DEC is used as both
     * the request type and the result code.
     */
    public static final int AUTHOREDIT_REQUEST = 11;

    public static final int AUTHOREDIT_RESULT = 12;
    public static final int AUTHORDEC_REQUEST = 15;

    public static final int AUTHORDEC_RESULT = 16;
    public static final int BOKE_DEC = 17;

    public static final int SETTING_TITLE_REQUEST = 5;

    public static final int SETTING_TITLE_RESULT = 6;


    public static final int HOWMONEY_REQUEST = 7;

    public static final int HOWMONEY_RESULT = 8;


    @Override
    protected void initChildView() {
        super.initChildView();
        bokeID = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", -1);

        String title= "";
        // Any type not listed here leaves the title as "".
        switch (type) {
            case SETTING_TITLE_REQUEST:
                title = "播客主题名称";
                break;
            case SetBokeIndexActivity.BOKE_INDEX_NAME_REQUEST:
                title = "播客主页名称";
                break;
            case AUTHORDEC_REQUEST:
                title = "主讲人介绍";
                break;
            case AUTHOREDIT_REQUEST:
                title = "填写主讲人";
                break;
            case BOKE_DEC:
                title = "直播概要";
                break;
            case SetBokeIndexActivity.BOKE_INTRODUCTION_REQUEST:
                title = "播客主页简介";
                break;
        }


        head_view = ((HeadView)findViewById(R.id.head_view));
        head_view.CenterText.setText(title);
        edit = (EditText)findViewById(R.id.edit);
        number = (TextView)findViewById(R.id.number);

    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();

        ///////  右边文字按键回调点击结果/////
        head_view.RightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This intent only carries the "msg" result back to the caller; it is never
                // started.
                Intent intent = new Intent(SettingBokeDecActivity.this, BokeEditActivity.class);
                intent.putExtra("msg", edit.getText().toString());

                // These four types return the text at once, with no network call.
                if (type == SETTING_TITLE_REQUEST) {
                    setResult(SETTING_TITLE_RESULT, intent);
                    finish();
                }
                else if (type == AUTHOREDIT_REQUEST) {
                    setResult(AUTHOREDIT_RESULT, intent);
                    finish();
                }
                else if (type == AUTHORDEC_REQUEST) {
                    setResult(AUTHORDEC_RESULT, intent);
                    finish();
                }
                else if (type == BOKE_DEC) {

                    setResult(BOKE_DEC, intent);
                    finish();
                }
                else if (type == SetBokeIndexActivity.BOKE_INDEX_NAME_REQUEST) {
                    // Without a usable bokeID the tap does nothing and the screen stays open.
                    if (!TextUtils.isEmpty(bokeID) && !bokeID.equals("-1")) {
                        Net.getBokeApiIml().update_live_title(bokeID, edit.getText().toString(), new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                            @Override
                            public void onNext(NetBean netBean) {
                                Toast.makeText(SettingBokeDecActivity.this, netBean.info, Toast.LENGTH_SHORT).show();
                                // On any other code the server's info is still shown as a toast,
                                // the screen stays open, and the user can retry.
                                if (netBean.code == 200) {
                                    setResult(SetBokeIndexActivity.BOKE_INDEX_NAME_RESULT, intent);
                                    finish();
                                }
                            }
                        }));

                    }
                } else if (type == SetBokeIndexActivity.BOKE_INTRODUCTION_REQUEST) {
                    if (!TextUtils.isEmpty(bokeID) && !bokeID.equals("-1")) {


                        Net.getBokeApiIml().update_live_text(bokeID, edit.getText().toString(), new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                            @Override
                            public void onNext(NetBean netBean) {
                                Toast.makeText(SettingBokeDecActivity.this, netBean.info, Toast.LENGTH_SHORT).show();
                                if (netBean.code == 200) {
                                    setResult(SetBokeIndexActivity.BOKE_INTRODUCTION_RESULT, intent);
                                    finish();
                                }
                            }
                        }));
                    }
                }
            }
        });

        // Long-text types get a 2000-character filter, a "0/2000" counter and a 300dp-tall box.
        // The cast assumes the EditText sits inside a LinearLayout. No filter is set here for the
        // other types, so their "/20" counter only reports the length.
        if (type == AUTHORDEC_REQUEST||type==SetBokeIndexActivity.BOKE_INTRODUCTION_REQUEST) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) edit.getLayoutParams();
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});
            number.setText("0/2000");
            layoutParams.height = DensityUtils.dip2px(SettingBokeDecActivity.this, 300.0F);
            edit.setLayoutParams(layoutParams);
        }

        //　edit的文字改变事件监听
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is refreshed after each edit. For example, typing "hello" into an
                // introduction shows "5/2000", while in a title it shows "5/20".
                if (type == AUTHORDEC_REQUEST||type==SetBokeIndexActivity.BOKE_INTRODUCTION_REQUEST) {
                    number.setText(editable.toString().length() + "/2000");
                }

                else {
                    number.setText(editable.toString().length() + "/20");
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_setting_boke_title;
    }

    @Override
    public void bindDataToView(GankIOBean entity) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean entity) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
