/*
 * Final step of creating a boke, sent through addPodcast. It chooses between free and charged,
 * checks a charged fee, and asks the presenter to add the entry. The title, start time, type id
 * and user id arrive as Intent extras written by startFoundBokeActivity. getPresenter reads them
 * and passes them into the presenter's constructor. When the presenter delivers data,
 * bindDataToView closes the screen and stores a completion flag in Hawk.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.AddPodcastBean;
import com.dalrania.lightinquiry.frame.presenter.iml.FoundBokeActivityPresenterIml;
import com.orhanobut.hawk.Hawk;

public class FoundBokeActivity extends BaseFrameActivity<AddPodcastBean> implements View.OnClickListener {

    private View btnNext;
    private View btnPre;
    private RadioGroup radioGroup;
    private EditText chargTips;
    private FoundBokeActivityPresenterIml presenterIml;

    private String title;
    private String start_time;
    private int type_id;
    private String user_id;
    private int bokeId;


    @Override
    protected BasePresenter getPresenter() {
        // The extras are read here because the presenter needs them at construction. A missing
        // type_id becomes -1 and missing strings become null.
        title = getIntent().getStringExtra("title");
        start_time = getIntent().getStringExtra("start_time");
        type_id = getIntent().getIntExtra("type_id", -1);
        user_id = getIntent().getStringExtra("user_id");

        presenterIml = new FoundBokeActivityPresenterIml(this, user_id, title, type_id, start_time);
        return presenterIml;


    }

    /**
     * Pairs with getPresenter, so the keys written here must match the ones read there; note that
     * bokeName is stored under "title".
     */
    public static void startFoundBokeActivity(Context context, String user_id, String bokeName, int type_id, String start_time) {
        Intent intent = new Intent(context, FoundBokeActivity.class);
        intent.putExtra("title", bokeName);
        intent.putExtra("user_id", user_id);
        intent.putExtra("type_id", type_id);
        intent.putExtra("start_time", start_time);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_found_boke_activity;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);
        btnPre = findViewById(R.id.btn_pre);
        btnPre.setOnClickListener(this);

        chargTips = (EditText) findViewById(R.id.edit_money);
        radioGroup = (RadioGroup) findViewById(R.id.rg);
        // Only the charged option shows the fee field and the free option hides it; any other id
        // changes nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
                switch (viewId) {
                    case R.id.rb_free:
                        chargTips.setVisibility(View.GONE);
                        break;
                    case R.id.rb_charge:
                        chargTips.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void bindDataToView(AddPodcastBean addPodcastBean) {
        finish();
        // Writes true under the key "finish" in Hawk's persistent key-value storage right after
        // finishing this screen.
        Hawk.put("finish", true);//这里发送创建波客完毕信号
    }

    @Override
    public void bindMoreDataToView(AddPodcastBean addPodcastBean) {

    }

    /**
     * Returns NaN for text that Double.parseDouble rejects. Every comparison with NaN is false, so
     * the caller's !(fee >= 1) refuses it. Examples: "0.5" gives 0.5 and is refused, "1" passes,
     * and "abc" gives NaN and is refused.
     */
    private static double parseFee(String money) {
        try {
            return Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_charge) {
                    String money = chargTips.getText().toString();
                    // Refuses an empty field and any amount below 1.
                    // Text that is not a number is refused as well.
                    if (TextUtils.isEmpty(money) || !(parseFee(money) >= 1)) {
                        Toast.makeText(FoundBokeActivity.this, "收费直播费用最小不少于1元", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Sends type 1 with the field's raw text, not the parsed number.
                    presenterIml.addPodcast(1, money);
                } else {
                    // The free option sends type 0 with fee "0", whatever the hidden fee field
                    // holds.
                    presenterIml.addPodcast(0, "0");
                }
                break;
            case R.id.btn_pre:
                finish();
                break;
        }
    }
}
