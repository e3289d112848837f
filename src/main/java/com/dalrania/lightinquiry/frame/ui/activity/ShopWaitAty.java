package com.dalrania.lightinquiry.frame.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

/**
 * The car-life shop entry of the found page: the shop is not open yet, so this page says so and
 * the back arrow closes it.
 */
public class ShopWaitAty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_shop_wait);
        ((TextView) findViewById(R.id.title_name)).setText("车乎商城");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
