/*
 * Lets the user pick a fee from fixed amounts of 1, 10, 20, 50 and 100, or a custom option, and
 * returns the choice to the calling screen. Tapping an option disables that view to mark it, and
 * restoration re-enables the others, so at most one option is disabled at a time. Submitting puts
 * the chosen text under the "money" extra and ends with SettingBokeDecActivity.HOWMONEY_RESULT. No
 * server data is used, so there is no presenter and both bind methods are empty.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;

public class HowMoneySettingActivity extends BaseFrameActivity<GankIOBean> implements View.OnClickListener {

    private TextView money_1, money_10, money_20, money_50, money_100;
    private RelativeLayout custom_selector;
    private ImageView back;
    private TextView title_name;
    private TextView normal_title_right;

    @Override
    protected BasePresenter getPresenter() {
        // Returns null because this screen loads nothing through a presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.howmoney_aty;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        initView();
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }

    public void initView() {
        money_1 = (TextView) findViewById(R.id.money_1);
        money_10 = (TextView) findViewById(R.id.money_10);
        money_20 = (TextView) findViewById(R.id.money_20);
        money_50 = (TextView) findViewById(R.id.money_50);
        money_100 = (TextView) findViewById(R.id.money_100);
        money_1.setOnClickListener(this);
        money_10.setOnClickListener(this);
        money_20.setOnClickListener(this);
        money_50.setOnClickListener(this);
        money_100.setOnClickListener(this);
        custom_selector = (RelativeLayout) findViewById(R.id.custom_selector);
        custom_selector.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.back);
        title_name = (TextView) findViewById(R.id.title_name);
        normal_title_right = (TextView) findViewById(R.id.normal_title_right);
        // The right-hand title text is turned into the submit action.
        normal_title_right.setVisibility(View.VISIBLE);
        normal_title_right.setText("提交");
        normal_title_right.setTextColor(Color.parseColor("#00a0e9"));
        normal_title_right.setOnClickListener(this);

        title_name.setText("费用设置");
        back.setOnClickListener(this);
    }


    /**
     * Text sent back as the "money" extra: an amount such as "20", "-1" for the custom option, or
     * "" if submit is tapped before any choice.
     */
    String setMoney = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.money_1:
                //1元
                setMoney = "1";
                // Disabling the tapped view marks it as chosen, and restoration then re-enables
                // the rest. Example: tapping 20 stores "20", disables money_20 and re-enables 1,
                // 10, 50, 100 and custom.
                money_1.setEnabled(false);
                restoration(1);
                break;
            case R.id.money_10:
                //10元
                setMoney = "10";
                money_10.setEnabled(false);
                restoration(10);
                break;
            case R.id.money_20:
                //20
                setMoney = "20";
                money_20.setEnabled(false);
                restoration(20);
                break;
            case R.id.money_50:
                //50
                setMoney = "50";
                money_50.setEnabled(false);
                restoration(50);
                break;
            case R.id.money_100:
                //100
                setMoney = "100";
                money_100.setEnabled(false);
                restoration(100);
                break;
            case R.id.custom_selector:
                //自定义
                setMoney = "-1";
                custom_selector.setEnabled(false);
                restoration(-1);
                break;
            case R.id.normal_title_right:
                //提交
                Intent intent = new Intent(this, BokeFoudEditActivity.class);
                intent.putExtra("money", setMoney);
                setResult(SettingBokeDecActivity.HOWMONEY_RESULT, intent);
                finish();
                break;
        }

    }

    /**
     * Re-enables every option except the one for the given amount, so the argument must match the
     * value onClick just stored. Any value other than 1, 10, 20, 50 or 100, such as -1, falls to
     * default. That re-enables the five fixed amounts and leaves custom_selector disabled.
     */
    private void restoration(int money) {
        switch (money) {
            case 1:
                money_10.setEnabled(true);
                money_20.setEnabled(true);
                money_50.setEnabled(true);
                money_100.setEnabled(true);
                custom_selector.setEnabled(true);
                break;
            case 10:
                custom_selector.setEnabled(true);
                money_1.setEnabled(true);
                money_20.setEnabled(true);
                money_50.setEnabled(true);
                money_100.setEnabled(true);
                break;
            case 20:
                custom_selector.setEnabled(true);
                money_10.setEnabled(true);
                money_1.setEnabled(true);
                money_50.setEnabled(true);
                money_100.setEnabled(true);
                break;
            case 50:
                custom_selector.setEnabled(true);
                money_10.setEnabled(true);
                money_20.setEnabled(true);
                money_1.setEnabled(true);
                money_100.setEnabled(true);
                break;
            case 100:
                custom_selector.setEnabled(true);
                money_10.setEnabled(true);
                money_20.setEnabled(true);
                money_50.setEnabled(true);
                money_1.setEnabled(true);
                break;
            default:
                money_100.setEnabled(true);
                money_10.setEnabled(true);
                money_20.setEnabled(true);
                money_50.setEnabled(true);
                money_1.setEnabled(true);
                break;
        }


    }
}
