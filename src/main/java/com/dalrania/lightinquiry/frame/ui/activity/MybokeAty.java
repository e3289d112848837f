/*
 * A menu screen with a title, a back button, a header item and two BokeUpItem rows; each click
 * either finishes or opens another activity without extras. initView fills in each row's icon and
 * label at runtime, since both rows share one layout.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.ui.adapter.LookBokeDetailActivity;
import com.dalrania.lightinquiry.frame.view.BokeUpItem;

public class MybokeAty extends BaseFrameActivity<GankIOBean> implements View.OnClickListener {

    private ImageView back;
    private TextView title_name;

    private BokeUpItem enjoy;
    private BokeUpItem evaluate;
    @Override
    protected void initChildView() {
        super.initChildView();
        initView();
    }

    private void initView() {

        LinearLayout a_home_boke_item = (LinearLayout) findViewById(R.id.a_home_boke_item);

        back = (ImageView) findViewById(R.id.back);
        title_name = (TextView) findViewById(R.id.title_name);

        title_name.setText("我的播客");
        back.setOnClickListener(this);
        enjoy = (BokeUpItem) findViewById(R.id.enjoy);
        // findViewById on the item searches only inside that item, so the shared child ids image
        // and title reach this row's own views.
        ImageView image1 = (ImageView) enjoy.findViewById(R.id.image);
        image1.setImageDrawable(getResources().getDrawable(R.mipmap.a_interested_icon));
        TextView title = (TextView) enjoy.findViewById(R.id.title);
        title.setText("感兴趣");
        enjoy.setOnClickListener(this);

        evaluate = (BokeUpItem) findViewById(R.id.evaluate);
        ImageView image2 = (ImageView) evaluate.findViewById(R.id.image);
        image2.setImageDrawable(getResources().getDrawable(R.mipmap.a_pending_evaluation_icon));
        TextView title1 = (TextView) evaluate.findViewById(R.id.title);
        title1.setText("待评价");
        evaluate.setOnClickListener(this);

        // The header row opens LookBokeDetailActivity.
        a_home_boke_item.setOnClickListener(this);

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myboke_aty;
    }

    @Override
    public void bindDataToView(GankIOBean data) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean data) {

    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view's id: back finishes, each other id starts its target activity.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.a_home_boke_item://跳转至播客详情页面

                startActivity(new Intent(MybokeAty.this, LookBokeDetailActivity.class));
                break;
            case R.id.enjoy:
                startActivity(new Intent(MybokeAty.this, InterestedAty.class));
                break;
            case R.id.evaluate:
                startActivity(new Intent(MybokeAty.this, EvaluateBokeAty.class));
                break;
        }
    }
}
