/*
 * Drives a withdrawal screen: a title bar, an amount field, an account row, an underlined
 * "withdraw all" link and an agreement notice. Every click goes through one onClick switch. The
 * account row and the link fill in fixed values, the agreement text opens a web page, and the
 * button pops a custom dialog that closes from its own button.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.utils.Host;
import com.dalrania.lightinquiry.ui.aty.home.SpoilWebviewAty;

public class WithdrawDepositAty extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title_name;
    private TextView all_deposit;
    private Button button;
    private EditText number;
    private TextView useragreement;
    private RelativeLayout setaccount;
    private TextView account_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_deposit_aty);

        initView();
    }

    /**
     * Each view given this activity as its click listener needs a matching id case in onClick. Ids
     * with no case fall through the switch and do nothing.
     */
    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        title_name = (TextView) findViewById(R.id.title_name);
        button = (Button) findViewById(R.id.button);
        useragreement = (TextView)findViewById(R.id.useragreement);
        title_name.setText("我的收入");
        back.setOnClickListener(this);
        button.setOnClickListener(this);
        setaccount = (RelativeLayout)findViewById(R.id.setaccount);
        setaccount.setOnClickListener(this);
        all_deposit = (TextView)findViewById(R.id.all_deposit);
        // setFlags replaces the paint's existing flags rather than adding the underline to them.
        all_deposit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        all_deposit.setOnClickListener(this);
        number = (EditText)findViewById(R.id.number);
        number.setOnClickListener(this);
        SpannableString style = new SpannableString("点击提现即表示同意《车乎钱包用户协议》");
        // Indices 9 to 19 (end exclusive) cover characters 9 through 18 of this 19-character
        // string. That is the bracketed agreement name, so only it gets style1 and the lead-in
        // keeps the default look.
        style.setSpan(new TextAppearanceSpan(this, R.style.style1), 9, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        useragreement.setText(style, TextView.BufferType.SPANNABLE);
        useragreement.setOnClickListener(this);
        account_name = (TextView)findViewById(R.id.account_name);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.button:
                showDialog();
                break;
            case R.id.setaccount:
                // Replaces the account label with a fixed sample account string.
                account_name.setText("选择提现账户 Demo***0001");
                break;
            case R.id.all_deposit:
                // Fills the amount field with a fixed 100.
                number.setText("100");
                break;
            case R.id.useragreement:
                // Opens grade.html under Host.LOCALHOST, using the agreement name as the page
                // title.
                SpoilWebviewAty.startAty(this, Host.LOCALHOST + "chehu/grade.html", "车乎钱包用户协议");
                break;
        }
    }


    private void showDialog() {
        final Dialog alertDialog = new AlertDialog.Builder(this, R.style.Dialog).create();
        alertDialog.show();
        // The window's content is set only after show(), because the dialog builds its default
        // content when first shown and would otherwise replace this layout. The layout
        // a_income_dialog supplies know_btn.
        alertDialog.getWindow().setContentView(R.layout.a_income_dialog);
        View know_btn = alertDialog.getWindow().findViewById(R.id.know_btn);
        // 点击关闭Dialog
        know_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only the dialog; the withdrawal screen stays open.
                alertDialog.dismiss();
            }
        });
    }

}
