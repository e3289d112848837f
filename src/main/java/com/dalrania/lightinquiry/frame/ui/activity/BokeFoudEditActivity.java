/*
 * Form for a new podcast: six rows get titles and click listeners, and replies from the editors
 * fill the rows in onActivityResult. Title, speaker name and speaker intro go to
 * SettingBokeDecActivity with their request code as the "type" extra, while the fee row goes to
 * HowMoneySettingActivity. The toggle only reports its new state in a toast, and nothing is sent
 * to a server here.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.ui.widget.FoundBokeEditView;
import com.suke.widget.SwitchButton;

public class BokeFoudEditActivity extends BaseFrameActivity<GankIOBean> implements  View.OnClickListener {

    /**
     * Rows paired by index with the titles set in initChildView.
     */
    private FoundBokeEditView project, start_time, how_money, author, author_dec, boke_dec;

    private RelativeLayout image;

    private SwitchButton switchButton;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_boke_found_edit_activity;
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }

    @Override
    protected void initChildView() {
        super.initChildView();

        image = (RelativeLayout) findViewById(R.id.image);

        project = (FoundBokeEditView) findViewById(R.id.project);
        start_time = (FoundBokeEditView) findViewById(R.id.start_time);
        how_money = (FoundBokeEditView) findViewById(R.id.how_money);
        author = (FoundBokeEditView) findViewById(R.id.author);
        author_dec = (FoundBokeEditView) findViewById(R.id.author_dec);
        boke_dec = (FoundBokeEditView) findViewById(R.id.boke_dec);

        // Titles and views are matched by index, so both arrays need the same length and order.
        String[] strings = new String[]{"主题名称", "开始时间", "费用设置", "填写主讲人", "主讲人介绍", "直播概要"};
        FoundBokeEditView[] views = new FoundBokeEditView[]{project, start_time, how_money, author, author_dec, boke_dec};
        for (int i = 0; i < strings.length; i++) {
            views[i].setTitle(strings[i]);
            views[i].setOnClickListener(this);

        }

        /*****
         * 监听switch
         */
        switchButton = (SwitchButton) findViewById(R.id.switch_toggle);
        // Shows "true" or "false" as the switch changes; the state is not stored.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Toast.makeText(BokeFoudEditActivity.this, isChecked + "", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Request codes let onActivityResult route each reply to its row; the fee editor is a
        // separate activity but uses a code from SettingBokeDecActivity.
        switch (v.getId()) {
            case R.id.project:
                startEditActivity(SettingBokeDecActivity.SETTING_TITLE_REQUEST);
                break;
            case R.id.how_money:
                startActivityForResult(new Intent(this, HowMoneySettingActivity.class), SettingBokeDecActivity.HOWMONEY_REQUEST);
                break;
            case R.id.author:
                startEditActivity(SettingBokeDecActivity.AUTHOREDIT_REQUEST);
                break;
            case R.id.author_dec:
                startEditActivity(SettingBokeDecActivity.AUTHORDEC_REQUEST);
                break;
        }
    }

    /**
     * The type is sent as the "type" extra and reused as the request code that onActivityResult
     * matches.
     */
    private void startEditActivity(int type) {
        Intent intent = new Intent(this, SettingBokeDecActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, type);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies without an Intent, such as a plain cancel, are ignored.
        if (data != null) {
            String msg = "msg";
            // Codes 5, 11 and 15 pair with result codes 6, 12 and 16; the text comes under "msg",
            // and empty text is ignored. Code 7 pairs with 8, the fee coming under "money".
            if (requestCode == SettingBokeDecActivity.SETTING_TITLE_REQUEST && resultCode == SettingBokeDecActivity.SETTING_TITLE_RESULT) {
                if (!TextUtils.isEmpty(data.getStringExtra(msg))) {
                    project.setMessage(data.getStringExtra(msg));
                }

            } else if (requestCode == SettingBokeDecActivity.AUTHOREDIT_REQUEST && resultCode == SettingBokeDecActivity.AUTHOREDIT_RESULT) {
                if (!TextUtils.isEmpty(data.getStringExtra(msg))) {
                    author.setMessage(data.getStringExtra(msg));
                }

            } else if (requestCode == SettingBokeDecActivity.AUTHORDEC_REQUEST && resultCode == SettingBokeDecActivity.AUTHORDEC_RESULT) {
                //作者简介改变
                if (!TextUtils.isEmpty(data.getStringExtra(msg))) {
                    author_dec.setMessage(data.getStringExtra(msg));
                }
            } else if (requestCode == SettingBokeDecActivity.HOWMONEY_REQUEST && resultCode == SettingBokeDecActivity.HOWMONEY_RESULT) {
                if (!TextUtils.isEmpty(data.getStringExtra("money"))) {
                    how_money.setMessage(data.getStringExtra("money"));
                }
            }
        }
    }
}
