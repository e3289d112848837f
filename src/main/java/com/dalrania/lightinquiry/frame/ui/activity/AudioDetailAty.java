/*
 * Plays an audio item and shows its detail page. The static startAty moves the shared player to
 * the new track and records it in Hawk and App.audioMap. It then starts this activity with the
 * page, share and image data as extras. Once running, the activity loads the page url into a
 * BrowserLayout, builds a SetBrowsePresenter for the item, and opens a reused share dialog from
 * the right title-bar icon.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.presenter.iml.SetBrowsePresenter;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.frame.utils.Constants;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.ui.aty.share.ShareDialog;
import com.dalrania.lightinquiry.ui.widget.BrowserLayout;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

public class AudioDetailAty extends BaseFrameActivity<NetBean> implements View.OnClickListener {
  private BrowserLayout webView;
  private RelativeLayout back;
  private TextView title_name;
  private String url;
  private ImageView ivShare;
  private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
  private String share_url;
  private String imageUrl;
  private String audioTitle;
  ShareDialog dialog;
  /**
   * Static, so the last startAty call wins. getPresenter and the share dialog read the id from
   * the launch intent and fall back to it only when the intent carries none.
   */
  public static int id;

  /**
   * The previous player_url must be read before the new one is written, so the App.audioMap entry
   * for the old track is reset to IDEL. The new track is marked PLAY, and play_title stored, only
   * when audioMap already has an entry for play_url; player_url and play_singer are stored either
   * way.
   */
  public static void startAty(Context context, String share_url, String url, String play_url, String title, int id,
      String play_singer, String img) {
    AudioDetailAty.id = id;
    String player_url = Hawk.get("player_url");
    if (App.audioMap.containsKey(player_url)) {
      App.audioMap.get(player_url).setPlaystate(Constants.IDEL);
    }
    // Builds an extractor media source for play_url from the default data source and bandwidth
    // meter, then prepares the shared player with it.
    DataSource.Factory dataSourceFactory =
        new DefaultDataSourceFactory(App.getInstance(), Util.getUserAgent(App.getInstance(), "App"),
            new DefaultBandwidthMeter());
    ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
    Hawk.put("player_url", play_url);
    Hawk.put("play_singer", play_singer);
    if (App.audioMap.containsKey(play_url)) {
      Hawk.put("play_title", title);
      App.audioMap.get(play_url).setPlaystate(Constants.PLAY);
    }
    MediaSource videoSource = new ExtractorMediaSource(Uri.parse(play_url), dataSourceFactory, extractorsFactory, null, null);
    PlayerFactory.getInstance().prepare(videoSource);
    // Play-when-ready is set only while App.mAm reports no music active; otherwise the player is
    // prepared but not told to start.
    if (!App.mAm.isMusicActive()) {
      PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), true);
    }
    // id goes both into the static field and the intent, so this screen prefers its own extra even
    // after a later startAty call.
    Intent intent = new Intent(context, AudioDetailAty.class);
    intent.putExtra("url", url);
    intent.putExtra("share_url", share_url);
    intent.putExtra("title", title);
    intent.putExtra("img_url", img);
    intent.putExtra("id", id);
    context.startActivity(intent);
  }

  @Override protected void initChildView() {
    super.initChildView();
    initView();
  }

  /**
   * Reads the extras set by startAty, loads url into the browser with its controller hidden, and
   * makes the share icon visible and clickable.
   */
  private void initView() {
    Intent intent = getIntent();
    url = intent.getStringExtra("url");
    audioTitle = intent.getStringExtra("title");
    imageUrl = intent.getStringExtra("img_url");
    share_url = intent.getStringExtra("share_url");
    webView = (BrowserLayout) findViewById(R.id.webView);
    back = (RelativeLayout) findViewById(R.id.back);
    title_name = (TextView) findViewById(R.id.center_text);
    title_name.setText("详情");
    ivShare = (ImageView) findViewById(R.id.iv_right);
    ivShare.setVisibility(View.VISIBLE);
    ivShare.setOnClickListener(this);
    back.setOnClickListener(this);
    webView.hideBrowserController();
    webView.loadUrl(url);
  }

  @Override protected BasePresenter getPresenter() {
    // Builds the presenter with the main screen's user id, the constant 2 and the item id from the
    // intent, falling back to the static id when the extra is absent.
    return new SetBrowsePresenter(this, MainActivity.userbean.getId(), 2, getIntent().getIntExtra("id", id));
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_audio_detail_aty;
  }

  @Override public void bindDataToView(NetBean netBean) {

  }

  @Override public void bindMoreDataToView(NetBean netBean) {

  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        this.finish();
        break;
      case R.id.iv_right:
        showShareDialog(imageUrl, audioTitle, audioTitle, share_url);
        break;
    }
  }

  /**
   * The dialog is created on the first click and then reused, so later calls show it with the
   * title, content, link and id from that first call. onClick passes the title as both title and
   * content.
   */
  private void showShareDialog(String imageUrl, final String audioTitle, String content, String share_url) {
    if (dialog == null) {
      dialog = new ShareDialog(AudioDetailAty.this, audioTitle, content, share_url, mController, imageUrl, true,
          getIntent().getIntExtra("id", id));
      dialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
        @Override public void shareSuccess(SHARE_MEDIA share_media) {

        }

        @Override public void shareFailed(SHARE_MEDIA share_media) {

        }
      });
    }
    dialog.show();
  }

  /**
   * Hands the result to the share service's SSO handler for this request code, when one exists, so
   * an authorization started from the share dialog can finish.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
    if (ssoHandler != null) {
      ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }
  }
}
