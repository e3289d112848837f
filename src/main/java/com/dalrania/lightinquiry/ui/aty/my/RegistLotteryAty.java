/*
 * Dialog-style activity reporting a registration lottery result: it cuts the digit span out of the
 * text extra and fills one of two layouts, a win panel with call and finish buttons, or a plain
 * panel with the result in its title. On destruction it posts a RegiestEvent carrying the phone
 * number, password, text and type it was started with.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.event.RegiestEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

public class RegistLotteryAty extends Activity {
    TextView tv_text, title_dialog;
    LinearLayout ll_lottery, ll_nomal;
    Button btn_call, btn_finish, right_btn;
    String text, phoneNumber, password;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_register_lottery);

        title_dialog = (TextView) findViewById(R.id.title_dialog);
        right_btn = (Button) findViewById(R.id.right_btn);
        ll_lottery = (LinearLayout) findViewById(R.id.ll_lottery);
        ll_nomal = (LinearLayout) findViewById(R.id.ll_nomal);
        tv_text = (TextView) findViewById(R.id.tv_text);
        btn_call = (Button) findViewById(R.id.btn_call);
        btn_finish = (Button) findViewById(R.id.btn_finish);

        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                telephone();
                finish();
            }
        });
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        text = getIntent().getStringExtra("text");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        password = getIntent().getStringExtra("password");
        // A missing type extra defaults to 2, which takes the not-won branch below.
        type = getIntent().getIntExtra("type", 2);// 1 中奖 ，其他 未中奖

        // posi0 becomes the index of the first digit 1-9 and posi1 the index just past the last
        // digit 0-9; for "abc120def" posi0 is 3 and posi1 is 7, so coupon is "120". A leading 0 is
        // skipped because the first scan excludes '0', and with no digits both stay 0 so coupon is
        // empty.
        char[] chars = text.toCharArray();
        int posi0 = 0;
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c <= '9' && c > '0') {
                posi0 = i;
                break;
            }
        }
        int posi1 = 0;
        for (int i = 0; i < chars.length; i++) {
            char c = chars[chars.length - 1 - i];
            if (c <= '9' && c >= '0') {
                posi1 = chars.length - i;
                break;
            }
        }
        String coupon = text.substring(posi0, posi1);


        if (type == 1) {
            tv_text.setText(Html.fromHtml(String.format(getString(R.string.regist_lottery_info_win), coupon)));
            ll_lottery.setVisibility(View.VISIBLE);
            ll_nomal.setVisibility(View.GONE);
        } else {
            title_dialog.setText(Html.fromHtml(String.format(getString(R.string.regist_lottery_info_lose), coupon)));
            ll_lottery.setVisibility(View.GONE);
            ll_nomal.setVisibility(View.VISIBLE);
        }


    }

    /**
     * ACTION_CALL places the call to the fixed customer-service number directly instead of opening
     * the dialer, which Android allows only with the CALL_PHONE permission; the call button then
     * finishes this activity.
     */
    public void telephone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:4000000000");// 直接拨打客服电话
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted from onDestroy, so the event fires whichever way the screen closes, through any
        // of the three buttons, the back key or the system.
        BusProvider.getInstance().post(new RegiestEvent(phoneNumber, password, text, type));
    }
}
