/*
 * Shows the audio list screen: a banner image, a follow button, a total count and a
 * pull-to-refresh list of audio items whose pages come from the home audio list request. The
 * presenter's first list reply builds the AudioListAdapter through bindDataToView. Later
 * refreshes, sort flips and load-mores replace or append its data, driven by the shared sort and
 * current_page fields. The follow button reads the stored user, shows a login dialog when there is
 * none, and otherwise calls follow or unfollow depending on isFollow. EventBus messages and
 * onResume redraw the list, and onDestroy unregisters and releases the adapter.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.eventbus.RefreshAudioAdapterMessage;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.BannerBean;
import com.dalrania.lightinquiry.frame.net.bean.KnowledgeIndexBean;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.net.bean.SelectIsFollowBean;
import com.dalrania.lightinquiry.frame.presenter.iml.AudioAtyPresenterIml;
import com.dalrania.lightinquiry.frame.ui.adapter.AudioListAdapter;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.ui.aty.my.RegisterAty;
import com.dalrania.lightinquiry.ui.widget.AudioItem;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import io.realm.Realm;
import io.realm.RealmAsyncTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AudioActivity extends BaseFrameActivity<NetBean> implements View.OnClickListener {
  private ImageView back;
  private TextView attention;
  private RecyclerView audiolist_recycler;
  private SpringView spring_list;
  private RelativeLayout activity_audio;
  public TextView texttotal;
  public  AudioItem audioItem;
  private PopupWindow popupWindow;
  private ImageView more;//更多
  private TextView downloadtitle;
  private TextView downloaddetails;
  private View       betweenline;
  private ImageView  play;//继续播放
  private ImageView  icon;//头像
  private int        downloadPosition;
  private ImageView mIvHotBg;
  /**
   * Refreshed from Hawk on every onResume; together with a stored user it decides whether the
   * follow state is fetched and the login dialog dismissed. Being static, it holds the last value
   * read by any instance.
   */
  public static boolean isLogin;
  @Override protected BasePresenter getPresenter() {
    return new AudioAtyPresenterIml(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_audio;
  }

  /**
   * Registers with EventBus before building views; the matching unregister is in onDestroy, and
   * the two must stay paired so events stop reaching this activity once it is destroyed.
   */
  @Override protected void initChildView() {
    super.initChildView();
    EventBus.getDefault().register(this);
    // Pads the root by the status bar height so content sits below the translucent status bar.
    setImmerseLayout(findViewById(R.id.activity_audio));
    initView();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        this.finish();
        break;

      case R.id.attention:
        // The user is re-read at click time, so a login made since onResume counts. With no stored
        // user the login dialog is shown and no request is sent.
        userbean = (LoginBean.DataBean) Hawk.get("user_msg");
        if (userbean == null) {
          switchDialog();
          return;
        }
        // isFollow picks the call: true sends unfollow, false sends follow. Only code 200 flips
        // isFollow and the button's text, color and background; otherwise isFollow stays, so the
        // next click repeats the same call. A failed follow shows a retry toast, a failed unfollow
        // shows nothing.
        if (isFollow) {
          Net.getAudioApiIml()
              .unFollow(userbean.getId(), "0", "0", new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                @Override public void onNext(NetBean netBean) {
                  if (netBean.code == 200) {
                    isFollow = false;
                    attention.setText("关注");
                    attention.setTextColor(Color.parseColor("#ffffff"));
                    attention.setBackgroundResource(R.drawable.a_attention_bg);
                    Toast.makeText(AudioActivity.this, "" + netBean.info, Toast.LENGTH_SHORT).show();
                  }
                }
              }));
        } else {
          //关注
          Net.getAudioApiIml()
              .getFollow(userbean.getId(), "0", "0", new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                @Override public void onNext(NetBean netBean) {
                  if (netBean.code == 200) {
                    isFollow = true;
                    attention.setText("已关注");
                    attention.setBackgroundResource(R.drawable.a_attention_bg_pressed);
                    attention.setTextColor(Color.parseColor("#00a0e9"));
                    Toast.makeText(AudioActivity.this, "" + netBean.info, Toast.LENGTH_SHORT).show();
                  } else {
                    Toast.makeText(AudioActivity.this, "关注失败请重试", Toast.LENGTH_SHORT).show();
                  }
                }
              }));
        }
        break;
    }
  }

  /**
   * Opens the default Realm and finds the views. It wires batch download, sort inversion,
   * pull-to-refresh and the clicks, and puts a linear layout manager on the list. Last, it
   * requests the banner advertisement with argument "1".
   */
  private void initView() {
    mRealm = Realm.getDefaultInstance();
    mIvHotBg = (ImageView) getView(R.id.iv_hot_bg);
    audioItem = (AudioItem) findViewById(R.id.audioitem);
    texttotal = (TextView) findViewById(R.id.texttotal);
    LinearLayout batchdownload = (LinearLayout) findViewById(R.id.batchdownload);
    batchdownload.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(AudioActivity.this, BatchDownloadActivity.class));
      }
    });
    LinearLayout inverted = (LinearLayout) findViewById(R.id.inverted);
    inverted.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setInverted();
      }
    });
    back = (ImageView) findViewById(R.id.back);
    attention = (TextView) findViewById(R.id.attention);
    spring_list = (SpringView) findViewById(R.id.spring_list);
    spring_list.setHeader(new DefaultHeader(this));
    spring_list.setFooter(new DefaultFooter(this));
    spring_list.setListener(new SpringView.OnFreshListener() {
      @Override public void onRefresh() {
        // Pulling stays disabled until the response (or the request's failure) arrives, so a
        // refresh and a load-more never run at the same time.
        spring_list.setEnable(false);
        // A refresh always restarts at page 1 with the current sort, passing 0 as the second
        // argument where load-more passes 1.
        current_page = 1;
        Net.getAudioApiIml()
            .getHomeAudioList(sort, 0, current_page,
                new NetSubscriber<>(new SubscriberListener<KnowledgeIndexBean>(null) {
                  @Override public void onNext(KnowledgeIndexBean knowledgeIndexBean) {
                    spring_list.setEnable(true);
                    spring_list.onFinishFreshAndLoad();
                    // Before the first list is bound there is no adapter: this page binds it.
                    if (audioListAdapter == null) {
                      bindDataToView(knowledgeIndexBean);
                    } else {
                      audioListAdapter.setData(knowledgeIndexBean.getData());
                    }
                  }

                  // On failure the list keeps what it showed and current_page stays at 1, so the
                  // next load-more asks for page 2.
                  @Override public void onError(Throwable e) {
                    super.onError(e);
                    spring_list.setEnable(true);
                    spring_list.onFinishFreshAndLoad();
                  }
                }));
      }

      @Override public void onLoadmore() {
        spring_list.setEnable(false);
        Net.getAudioApiIml()
            .getHomeAudioList(sort, 1, current_page + 1,
                new NetSubscriber<>(new SubscriberListener<KnowledgeIndexBean>(null) {
                  @Override public void onNext(KnowledgeIndexBean knowledgeIndexBean) {
                    spring_list.setEnable(true);
                    spring_list.onFinishFreshAndLoad();
                    // current_page is the last page shown and advances only when a page comes back
                    // with data. After a refresh, the first load-more sends page 2 and the next
                    // sends page 3. Null data shows the server's info text and keeps the page, so
                    // the next pull asks for the same page. Before the first list is bound there is
                    // nothing to add to: the page is dropped and current_page kept, so page 1 still
                    // comes from the first list or a refresh.
                    if (knowledgeIndexBean.getData() != null) {
                      if (audioListAdapter != null) {
                        audioListAdapter.addData(knowledgeIndexBean.getData());
                        current_page++;
                      }
                    } else {
                      Toast.makeText(AudioActivity.this, "" + knowledgeIndexBean.info, Toast.LENGTH_SHORT).show();
                    }
                    spring_list.onFinishFreshAndLoad();
                    spring_list.setEnable(true);
                  }

                  // A failure neither adds rows nor advances current_page, so the next pull
                  // requests the same page again.
                  @Override public void onError(Throwable e) {
                    super.onError(e);
                    spring_list.onFinishFreshAndLoad();
                    spring_list.setEnable(true);
                  }
                }));
      }
    });
    audiolist_recycler = (RecyclerView) findViewById(R.id.audiolist_recycler);
    // Kept in a field because the adapter is built later in bindDataToView and receives this
    // manager.
    manager = new LinearLayoutManager(this);
    audiolist_recycler.setLayoutManager(manager);

    back.setOnClickListener(this);
    attention.setOnClickListener(this);
    activity_audio = (RelativeLayout) findViewById(R.id.activity_audio);
    // The root view also gets this listener; its id matches no case in onClick, so taps on it do
    // nothing.
    activity_audio.setOnClickListener(this);
    Net.getHomeApiIml().getAdvertisement("1", new NetSubscriber<>(new SubscriberListener<BannerBean>(this) {
      @Override public void onNext(BannerBean bannerBean) {
        getBannerData(bannerBean);
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
      }
    }));
  }

  /**
   * Loads the first banner's image, center-cropped, with as_audio_image as the placeholder. A
   * reply with null data or an empty list throws inside the try and is swallowed, leaving mIvHotBg
   * as laid out.
   */
  private void getBannerData(BannerBean bannerBean) {
    try {
      ImageLoadUtils.loadImageCenterCrop(mIvHotBg, bannerBean.getData().get(0).getImage(),
          R.mipmap.as_audio_image);
    } catch (Exception e) {
    }
  }

  /**
   * Only from KitKat on: adds the translucent status flag and sets the view's top padding to the
   * status bar height, with the other three sides set to 0. On older versions the view is left
   * unchanged.
   */
  protected void setImmerseLayout(View view) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      int statusBarHeight = getStatusBarHeight(getBaseContext());
      view.setPadding(0, statusBarHeight, 0, 0);
    }
  }

  /**
   * Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0 when it
   * is absent, so the result falls back to 0 pixels.
   */
  public static int getStatusBarHeight(Context context) {
    int result = 0;
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
  private LoginBean.DataBean userbean;
  private LinearLayoutManager manager;
  /**
   * Forwards the result to the share service's SSO handler registered for this request code, if
   * any, so an authorization flow can complete.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
    if (ssoHandler != null) {
      ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }
  }

  /**
   * Redraws the list, then re-reads the login. Only when a user is stored and isLogin is true is
   * the login dialog dismissed and the follow state fetched; setFollow then sets the button from
   * the reply's code. Without a login the button keeps its last state.
   */
  @Override protected void onResume() {
    super.onResume();
    if (audioListAdapter != null) {
      audioListAdapter.notifyDataSetChanged();
    }
    userbean = (LoginBean.DataBean) Hawk.get("user_msg");
    isLogin = Hawk.get("isLogin", false);
    if (userbean != null && isLogin) {
      if (switchDialog != null) {
        switchDialog.dismiss();
      }
      Net.getAudioApiIml()
          .getSelectIsFollow(Integer.parseInt(userbean.getId()), 0, 0,
              new NetSubscriber<>(new SubscriberListener<SelectIsFollowBean>(null) {
                @Override public void onNext(SelectIsFollowBean selectIsFollowBean) {
                  setFollow(selectIsFollowBean);
                }
              }));
    }
  }

  @Override protected void onStop() {
    super.onStop();
    // Removes any pending run of the self-reposting progress check when the activity stops.
    activity_audio.removeCallbacks(updateProgressAction);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // release runs only when an adapter was built; before the first list reply there is nothing to
    // release.
    if (audioListAdapter != null) {
      audioListAdapter.release();
    }
  }

  /**
   * Delivered through EventBus; redraws the rows, and is ignored before the adapter exists.
   */
  @Subscribe public void onMessageEvent(RefreshAudioAdapterMessage event) {
    if (audioListAdapter != null) {
      audioListAdapter.notifyDataSetChanged();
    }
  }

  /**
   * The presenter may deliver either bean type. The first list bean builds the adapter. A refresh
   * or sort reply that came back before the presenter's first list binds it here too; the
   * presenter's older list arriving after it then leaves the adapter and its list as they are.
   */
  @Override public void bindDataToView(NetBean netBean) {
    if (netBean instanceof KnowledgeIndexBean) {
      // The total label is updated on every list bean, even when the adapter already exists and
      // this bean's rows are not bound.
      texttotal.setText("已经更新" + ((KnowledgeIndexBean) netBean).getTotail() + "条音频");
      if (audioListAdapter == null) {
        audioListAdapter = new AudioListAdapter(this, manager, (KnowledgeIndexBean) netBean);
        audiolist_recycler.setAdapter(audioListAdapter);
      }
    }
    // A follow-state bean from the presenter goes through the same setFollow as the onResume
    // request.
    if (netBean instanceof SelectIsFollowBean) {
      setFollow((SelectIsFollowBean) netBean);
    }
  }

  /**
   * Any code other than 200 counts as not followed, so an error reply resets the button to its
   * unfollowed look.
   */
  private void setFollow(SelectIsFollowBean netBean) {
    if (netBean.code == 200) {
      isFollow = true;
      attention.setText("已关注");
      attention.setBackgroundResource(R.drawable.a_attention_bg_pressed);
      attention.setTextColor(Color.parseColor("#00a0e9"));
    } else {
      isFollow = false;
      attention.setText("关注");
      attention.setTextColor(Color.parseColor("#ffffff"));
      attention.setBackgroundResource(R.drawable.a_attention_bg);
    }
  }

  @Override public void bindMoreDataToView(NetBean netBean) {

  }

  private AudioListAdapter audioListAdapter;
  private boolean isFollow;
  /**
   * Read from the shared player when the activity is constructed; updateProgressAction compares
   * against it to notice a change of current window.
   */
  private int playPosition = PlayerFactory.getInstance().getCurrentWindowIndex();
  private final Runnable updateProgressAction = new Runnable() {
    // Each run redraws the list only when the player's current window index differs from the last
    // one seen, then reposts itself after 1000 ms; onStop removes the pending post.
    @Override public void run() {
      if (playPosition != PlayerFactory.getInstance().getCurrentWindowIndex()) {
        playPosition = PlayerFactory.getInstance().getCurrentWindowIndex();
        audioListAdapter.notifyDataSetChanged();
      }
      activity_audio.postDelayed(updateProgressAction, 1000);
    }
  };
  /**
   * Either 0 or 1 and flipped by setInverted; every list request sends it, so refresh and
   * load-more follow the current order.
   */
  private int sort = 0;
  private int current_page = 1;

  RealmAsyncTask addTask;
  Realm mRealm;

  /**
   * Flips sort between 0 and 1, restarts at page 1 and requests that page. Unlike refresh it does
   * not disable pulling. A failed request keeps the new sort and page 1 while the list still shows
   * the previous rows.
   */
  public void setInverted() {
    if (sort == 0) {
      sort = 1;
    } else {
      sort = 0;
    }
    current_page = 1;
    Net.getAudioApiIml()
        .getHomeAudioList(sort, 0, current_page, new NetSubscriber<>(new SubscriberListener<KnowledgeIndexBean>(null) {
          @Override public void onNext(KnowledgeIndexBean knowledgeIndexBean) {
            // Before the first list is bound there is no adapter: this page binds it.
            if (audioListAdapter == null) {
              bindDataToView(knowledgeIndexBean);
            } else {
              audioListAdapter.setData(knowledgeIndexBean.getData());
            }
          }
        }));
  }

  /**
   * The dialog is built on the first call and reshown afterwards, so its three button listeners
   * are attached once. Register and login open their screens without dismissing it; onResume
   * dismisses it once a login is stored.
   */
  @Override public void switchDialog() {
    if (switchDialog == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBackGroundDialog);
      builder.setView(R.layout.a_switch_dialog_layout);
      switchDialog = builder.show();
      Window window = switchDialog.getWindow();
      window.findViewById(R.id.button_register).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          startActivity(new Intent(AudioActivity.this, RegisterAty.class));
        }
      });
      window.findViewById(R.id.button_login).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          startActivity(new Intent(AudioActivity.this, PhoneNumberLogin.class));
        }
      });
      window.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          switchDialog.dismiss();
        }
      });
    } else {
      switchDialog.show();
    }
  }

  private AlertDialog switchDialog;
}
