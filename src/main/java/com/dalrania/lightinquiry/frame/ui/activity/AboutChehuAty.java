/*
 * Shows an about screen with a fixed title, a back button and a button that opens
 * FunctionIntroductionAty. initChildView finds the views and makes this activity their click
 * listener. It then requests the personal config and writes the reply's content and version number
 * into the two text views. No presenter is created, so nothing reaches bindDataToView.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.net.bean.PersonalConfig;

import rx.Subscriber;

public class AboutChehuAty extends BaseFrameActivity<GankIOBean> implements View.OnClickListener {
  private RelativeLayout back;
  private TextView title_name;
  private TextView tvContext;
  private TextView tvVersion;

  @Override protected BasePresenter getPresenter() {
    return null;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_about_chehu_aty;
  }

  @Override public void bindDataToView(GankIOBean gankIOBean) {

  }

  @Override public void bindMoreDataToView(GankIOBean gankIOBean) {

  }

  /**
   * Both clickable views share this listener; a click on any other id falls through the switch and
   * does nothing.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        this.finish();
        break;
      case R.id.aboutchehu_btn:
        startActivity(new Intent(this, FunctionIntroductionAty.class));
        break;
    }
  }

  @Override protected void initChildView() {
    super.initChildView();
    title_name = (TextView) findViewById(R.id.center_text);
    title_name.setText("关于车乎");
    back = (RelativeLayout) findViewById(R.id.back);
    tvContext = (TextView) findViewById(R.id.introduce_text1);
    tvVersion = (TextView) getView(R.id.version_text2);
    back.setOnClickListener(this);
    RelativeLayout aboutchehu_btn = (RelativeLayout) findViewById(R.id.aboutchehu_btn);
    aboutchehu_btn.setOnClickListener(this);
    Net.getUserApiIml().getPersonal_Config(new Subscriber<PersonalConfig>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onNext(PersonalConfig personalConfig) {
        // Any exception here, such as a reply with null data, is swallowed and leaves both texts
        // as the layout set them; an error reply reaches the empty onError and changes nothing.
        try {
          tvContext.setText(personalConfig.getData().getContent());
          tvVersion.setText(personalConfig.getData().getVersion_num());
        } catch (Exception e) {
        }
      }
    });
  }
}
