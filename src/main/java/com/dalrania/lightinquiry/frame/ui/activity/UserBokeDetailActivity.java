/*
 * Shows a user's boke as a header record plus a paged list in one RecyclerView adapter, fed
 * through UserBokePresenterIml. Each resume asks the presenter for header data, and bindDataToView
 * routes results by type: a BokeDetailBean goes to the adapter's header, a HomeBokeListBean to its
 * list. Pulling up calls loadMoreNetData, and bindMoreDataToView appends that result. The isShow
 * extra, set only by the three-argument starter, hides the new-boke and settings controls and
 * passes the attention flag and id to the adapter. Sharing and settings both need the loaded
 * header.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.bean.BokeDetailBean;
import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;
import com.dalrania.lightinquiry.frame.presenter.iml.UserBokePresenterIml;
import com.dalrania.lightinquiry.frame.ui.adapter.UserBokeAdapter;
import com.dalrania.lightinquiry.ui.aty.share.ShareDialog;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

public class UserBokeDetailActivity extends BaseFrameActivity<NetBean> implements View.OnClickListener {

    private SpringView springView;

    private UserBokeAdapter adapter;

    /**
     * Kept as a field because the load-more listener and onResume call it directly; it is created
     * in getPresenter.
     */
    private UserBokePresenterIml presenterIml;

    /**
     * Null until the header result arrives; share and settings refuse to act until it is set.
     */
    private BokeDetailBean bokeHeadData;

    private boolean isVistor;


    private RelativeLayout newBoke;

    @Override
    protected BasePresenter getPresenter() {
        isVistor  = getIntent().getBooleanExtra("is_visitor",false);
        presenterIml = new UserBokePresenterIml(this);
        return presenterIml;
    }
    public static void startUserBokeDetailActivity(Context context,String id){
        Intent intent = new Intent(context,UserBokeDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * Sets isShow to true, which initChildView reads to hide the owner controls; the two-argument
     * starter leaves it false.
     */
    public static void startUserBokeDetailActivity(Context context, String id, boolean isattantion) {
        Intent intent = new Intent(context,UserBokeDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("isShow",true);
        intent.putExtra("isattantion",isattantion);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_user_boke_detail_activity;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.btn_new_boke) .setOnClickListener(this);
        findViewById(R.id.back_image) .setOnClickListener(this);

        ImageView setting =  (ImageView)findViewById(R.id.setting) ;
        setting.setOnClickListener(this);
        newBoke = (RelativeLayout)findViewById(R.id.newBoke);
        boolean isattantion = getIntent().getBooleanExtra("isattantion",false);
        boolean isShow = getIntent().getBooleanExtra("isShow",false);
        String id = getIntent().getStringExtra("id");

        // INVISIBLE keeps the settings icon's space in the header, while GONE removes the new-boke
        // bar from the layout.
        if(isShow){
            newBoke.setVisibility(View.GONE);
            setting.setVisibility(View.INVISIBLE);
            setting.setEnabled(false);
        }else {
            setting.setVisibility(View.VISIBLE);
            setting.setEnabled(true);
            newBoke.setVisibility(View.VISIBLE);
        }



        springView = (SpringView) findViewById(R.id.spring);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setFooter(new DefaultFooter(this));

        // onRefresh is empty, so pulling down does nothing here; reloads come from onResume
        // instead.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                // Paging stays disabled until closeRefreshView re-enables it, so a second pull-up
                // cannot start another page load while one is running.
                springView.setEnable(false);
                closeProgressView();//保持显示上拉刷新
                presenterIml.loadMoreNetData();
            }
        });

        RelativeLayout headview = (RelativeLayout) findViewById(R.id.head_bg);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if(isShow){
            adapter = new UserBokeAdapter(this,findViewById(R.id.root_view),isattantion,id);
        }else {
            adapter = new UserBokeAdapter(this,findViewById(R.id.root_view));
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including a return from the settings or new-boke screens, so edits
        // made there are reloaded.
        presenterIml.getHeaderNetData(null);
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        // Both result types arrive through this one callback; any other NetBean type is ignored.
        if(netBean instanceof BokeDetailBean){
            bokeHeadData = (BokeDetailBean) netBean;
            adapter.setHeadData(bokeHeadData);
        }else if(netBean instanceof HomeBokeListBean){
            HomeBokeListBean bokeListBean = (HomeBokeListBean) netBean;
            adapter.setData(bokeListBean.getData().getData());
        }
    }

    private void closeProgressView() {
        loadingView.hideLoading();
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {
        // Re-enables the SpringView first, so paging resumes even when the result is not a list.
        closeRefreshView();
        if(netBean instanceof HomeBokeListBean){
            HomeBokeListBean bokeListBean = (HomeBokeListBean) netBean;
            adapter.addData(bokeListBean.getData().getData());
        }
    }
    private void closeRefreshView() {
        springView.setEnable(true);
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                if(bokeHeadData == null){
                    Toast.makeText(this,"数据加载异常",Toast.LENGTH_SHORT).show();
                    break;
                }
                // The share link is NET_HOST plus the share path and the boke id. The title is
                // passed as the content text, and the image and title are empty.
                showShareDialog("", "", bokeHeadData.getData().getTitle(),
                        AppConfig.NET_HOST + "/api/detail/sharebkjs?id=" + bokeHeadData.getData().getId());
                break;
            case R.id.back_image:
                finish();
                break;
            case R.id.btn_new_boke:
                startActivity(new Intent(this,BokeSetIndexActivity.class));
                break;
            case R.id.setting:
                clickSetting();
                break;
        }
    }

    private void clickSetting() {
        if(bokeHeadData == null){
            Toast.makeText(this,"数据加载异常",Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent( this,SetBokeIndexActivity.class);
            intent.putExtra("boke_msg",bokeHeadData);
            startActivity(intent);
        }
    }
    @Override
    public void showSuccessView() {
        // A finished load also ends the pull state here, which re-enables paging.
        super.showSuccessView();
        closeRefreshView();
    }
    ShareDialog dialog;
    private void showShareDialog(String imgUrl, String title, String content, String url) {
        // The dialog is built on the first call only; later calls show it with the arguments from
        // that first call.
        if (dialog == null) {
            dialog = new ShareDialog(UserBokeDetailActivity.this, title, content, url, mController,imgUrl);
            dialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
                @Override
                public void shareSuccess(SHARE_MEDIA platform) {
                }

                @Override
                public void shareFailed(SHARE_MEDIA platform) {

                }
            });
        }
        dialog.show();
    }
    /**
     * Instance field initializers run before the constructor body, so the controller exists before
     * any click or result arrives.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the SSO handler for this request code so a login started from the
        // share dialog can finish; codes with no handler are ignored.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

}
