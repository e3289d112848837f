/*
 * Builds the boke home page: a header bar, three shortcut tiles and a RecyclerView of boke items
 * inside a SpringView. Pulling down calls the presenter's refreshNet, and pulling up calls
 * loadMoreNetData. Results come back through bindDataToView, which replaces the rows, and
 * bindMoreDataToView, which appends them. Every bind, error or success then runs closeRefreshView
 * to release the spring. Each click first checks for a stored login. Without one it opens
 * MainActivity's dialog; otherwise it opens the drawer or starts the activity for the tapped view.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseFrameFragment;
import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.presenter.iml.BokeFragmentPresenterIml;
import com.dalrania.lightinquiry.frame.ui.activity.BokeSubjectActivity;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.MybokeAty;
import com.dalrania.lightinquiry.frame.ui.activity.RegesiterBokeActivity;
import com.dalrania.lightinquiry.frame.ui.activity.UserBokeDetailActivity;
import com.dalrania.lightinquiry.frame.ui.adapter.BokeItemViewAdapter;
import com.dalrania.lightinquiry.frame.view.BokeUpItem;
import com.dalrania.lightinquiry.frame.view.HeadView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class BokeFragment extends BaseFrameFragment<HomeBokeListBean> implements View.OnClickListener {
    private HeadView headView;
    private ImageView slider_menu;
    private RecyclerView boke_rv;
    private List<HomeBokeListBean.DataBeanX.DataBean> datas;
    private BokeItemViewAdapter adapter;
    private SpringView boke_spring;


    private BokeFragmentPresenterIml presenterIml;
    private MainActivity activity;

    @Override
    protected BasePresenter getPresenter() {
        presenterIml = new BokeFragmentPresenterIml(BokeFragment.this);
        return presenterIml;
    }

    @Override
    protected void initChildView(View view) {
        // This cast requires the fragment to be hosted by MainActivity. onClick later uses that
        // activity's drawerLayout and slide.
        activity = (MainActivity) getActivity();
        headView = (HeadView) view.findViewById(R.id.head_view);
        datas = new ArrayList<>();
        headView.back_image.setImageResource(R.mipmap.leftbar_info);
        headView.back.setOnClickListener(this);
        boke_spring = (SpringView) view.findViewById(R.id.boke_spring);
        boke_spring.setType(SpringView.Type.FOLLOW);
        // The header drives pull-to-refresh and the footer drives load-more, both handled by the
        // listener set below.
        boke_spring.setHeader(new DefaultHeader(getContext()));
        boke_spring.setFooter(new DefaultFooter(getContext()));
        boke_rv = (RecyclerView) view.findViewById(R.id.boke_rv);
        boke_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BokeItemViewAdapter(getContext(), datas);
        // This is the same value as AttentionBokeFragment.JUMP_TYPE_BOKE. Here it is set on the
        // adapter's field instead of being passed to the constructor.
        adapter.jump_type=5;
        boke_rv.setAdapter(adapter);

        BokeUpItem bokeLive = (BokeUpItem) view.findViewById(R.id.boke_item);
        BokeUpItem bokeSubject = (BokeUpItem) view.findViewById(R.id.boke_subject);
        BokeUpItem bokeSubscriber = (BokeUpItem) view.findViewById(R.id.boke_subscriber);
        bokeSubject.setOnClickListener(this);
        bokeSubscriber.setOnClickListener(this);

        bokeLive.setOnClickListener(this);
        bokeLive.setImage(R.mipmap.mine_live);
        bokeLive.setTitle("我的LIVE");

        bokeSubject.setImage(R.mipmap.subject_icon);
        bokeSubject.setTitle("专题分类");

        bokeSubscriber.setImage(R.mipmap.subscriber_icon);
        bokeSubscriber.setTitle("我的订阅");

        headView.RightText.setOnClickListener(this);
        boke_spring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Disabling the spring blocks a second pull while this request runs.
                // closeRefreshView enables it again once data, an error or a success is reported.
                boke_spring.setEnable(false);
                closeProgressView();
                presenterIml.refreshNet();
            }

            @Override
            public void onLoadmore() {
                boke_spring.setEnable(false);
                closeProgressView();
                // The next page comes back through bindMoreDataToView, which appends it to the
                // rows already shown.
                presenterIml.loadMoreNetData();
            }
        });
    }

    private void closeProgressView() {
        // loadingView is inherited from the base fragment. It is hidden here so the spring
        // animation is the only progress shown during a pull.
        loadingView.hideLoading();
    }

    private void closeRefreshView() {
        boke_spring.setEnable(true);
        // Both the refresh and the load-more animations are ended here, because this method does
        // not know which one is running.
        boke_spring.onFinishFreshAndLoad();
    }

    @Override
    protected void initChildEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_boke_frg;
    }

    @Override
    public void bindDataToView(HomeBokeListBean homeBokeListBean) {
        closeRefreshView();
        // The rows are nested under data.data in the response, and this call replaces all current
        // rows with them.
        adapter.setDatas(homeBokeListBean.getData().getData());
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // This runs after the base error handling so that a failed request still enables the
        // spring again.
        closeRefreshView();
    }

    @Override
    public void showSuccessView() {
        super.showSuccessView();
        closeRefreshView();
    }

    @Override
    public void bindMoreDataToView(HomeBokeListBean homeBokeListBean) {
        closeRefreshView();
        adapter.addDatas(homeBokeListBean.getData().getData());
    }

    @Override
    public void onClick(View v) {
        // Hawk.get returns the default null when nothing is stored under user_msg, and the code
        // treats that as logged out. In that case every button, including the drawer opener, only
        // shows MainActivity's dialog.
        LoginBean.DataBean dataBean= Hawk.get("user_msg",null);
        if(dataBean==null){
            ((MainActivity) getActivity()).switchDialog();

        }else{
            switch (v.getId()) {
                case R.id.back:
                    activity.drawerLayout.openDrawer(activity.slide);
                    break;
                case R.id.boke_subject:
                    clickSubject();
                    break;
                case R.id.boke_subscriber:
                    clickSubcriber();
                    break;
                case R.id.boke_item:
                    startActivity(new Intent(getActivity(), MybokeAty.class));
                    break;
                case R.id.right_text:
                  // A user whose is_speaker value is 1 goes to the detail page for their own id.
                  // Any other value sends the user to RegesiterBokeActivity.
                  if(dataBean.getIs_speaker()==1){
                      UserBokeDetailActivity.startUserBokeDetailActivity(getContext(),dataBean.getId());
                  }else{
                      startActivity(new Intent(getActivity(), RegesiterBokeActivity.class));
                  }
                    break;
            }
        }
    }

    private void clickSubject() {
        Intent intent=new Intent(getActivity(), BokeSubjectActivity.class);
        // BokeSubjectActivity serves both tiles. The subject tile passes tag 2 and the subscriber
        // tile, through clickSubcriber, passes tag 1.
        intent.putExtra("tag",2);
        startActivity(intent);
    }

    private void clickSubcriber() {
        Intent intent=new Intent(getActivity(), BokeSubjectActivity.class);
        intent.putExtra("tag",1);
        startActivity(intent);

    }
}
