/*
 * Shows the user's points screen in one of two forms, picked by the int "type" extra that start()
 * puts on the launching Intent. With type 1, initView2 shows the points total from
 * MainActivity.userbean and links a SlidingTabLayout to a ViewPager holding a history fragment and
 * a rules fragment. Any other value, including the -1 default when the extra is absent, goes
 * through initView and then initData, which build a three-column exchange grid. The presenter from
 * getPresenter delivers ScoreMallListRequest.Res to bindDataToView, which fills the grid only in
 * the default form. Taps on the back arrow and the detail entries go through onClick, which opens
 * IntegralDetails with a "skiptype" extra.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.presenter.iml.IntegralPresenterIml;
import com.dalrania.lightinquiry.frame.ui.fragment.IntegralHistoryFragment;
import com.dalrania.lightinquiry.frame.ui.fragment.IntegralRuleFragment;
import com.dalrania.lightinquiry.frame.utils.Constants;
import com.dalrania.lightinquiry.net.request.ScoreMallListRequest;
import com.dalrania.lightinquiry.ui.adapter.my.ScoreMallSubAdapter;
import com.dalrania.lightinquiry.utils.recyclerViewUtils.DividerGridItemDecoration;

import java.util.ArrayList;

public class IntegralAty extends BaseFrameActivity<ScoreMallListRequest.Res> implements View.OnClickListener {
    private ImageView back;
    private TextView title_name;
    private TextView total_integral_num;
    private TextView normal_title_right;
    private RecyclerView exchange_recycler;
    /**
     * The type passed here is read back by getLayoutId, initChildView and bindDataToView, and all
     * three switch on the same value.
     */
    public static void start(Context context,int type) {
        Intent intent = new Intent(context, IntegralAty.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    @Override
    protected BasePresenter getPresenter() {
        return new IntegralPresenterIml(this, this);
    }

    @Override
    protected int getLayoutId() {
        // Uses the same extra and the same -1 default as initChildView, so both switches must keep
        // the same cases: initView2 and initView look up view ids that come from the layout chosen
        // here.
        int type = getIntent().getIntExtra("type", -1);
        int id = R.layout.activity_integral_aty;
        switch (type) {
            case 1:
                id = R.layout.new_activity_integral_aty;
                break;
            default:
                break;
        }
        return id;
    }



    @Override
    protected void initChildView() {
        super.initChildView();
        // Type 1 builds only the tabbed views and skips initData; every other value, -1 included,
        // builds the grid views first and then calls initData.
        int type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 1:
                initView2();
                break;
            default:
                initView();
                initData();
                break;
        }


    }
    private void initView2() {
        RelativeLayout normal_title = (RelativeLayout) findViewById(R.id.normal_title);
        normal_title.setBackgroundColor(Color.parseColor("#00a0e9"));
        total_integral_num = (TextView) findViewById(R.id.total_integral_num);
        // The points text is read from the static MainActivity.userbean, so that object must
        // already be set when this screen opens.
        total_integral_num.setText(MainActivity.userbean.getIntegral());
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        back.setImageDrawable(getResources().getDrawable(R.mipmap.as_return_icon));
        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("我的积分");
        title_name.setTextColor(getResources().getColor(R.color.white));
        SlidingTabLayout slid = (SlidingTabLayout) findViewById(R.id.tab_layout);
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        // Fragments are added in the same order as mTitles: index 0 is the history fragment, index
        // 1 is the rules fragment, and setCurrentItem(0) opens on history.
        mFragments.add(new IntegralHistoryFragment());
        mFragments.add(new IntegralRuleFragment());
        slid.setViewPager(viewpager,mTitles,this,mFragments);
        viewpager.setCurrentItem(0);
    }
    /**
     * Tab titles, matched position for position with mFragments.
     */
    String[] mTitles = {"积分记录","积分规则"};

    ArrayList<Fragment> mFragments=new ArrayList<>();
    private void initView() {
        RelativeLayout normal_title = (RelativeLayout) findViewById(R.id.normal_title);
        normal_title.setBackgroundColor(Color.parseColor("#00a0e9"));
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        back.setImageDrawable(getResources().getDrawable(R.mipmap.as_return_icon));
        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("我的积分");
        title_name.setTextColor(getResources().getColor(R.color.white));
        normal_title_right = (TextView) findViewById(R.id.normal_title_right);
        normal_title_right.setText("兑换记录");
        // The exchange-history entry gets its text and click handler but stays hidden, so it
        // cannot be tapped while its visibility is GONE.
        normal_title_right.setVisibility(View.GONE);
        normal_title_right.setOnClickListener(this);
        exchange_recycler = (RecyclerView) findViewById(R.id.exchange_recycler);
        exchange_recycler.addItemDecoration(new DividerGridItemDecoration(this));
        exchange_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        TextView integral_particular = (TextView) findViewById(R.id.integral_particular);
        integral_particular.setOnClickListener(this);
        TextView getintegral = (TextView) findViewById(R.id.getintegral);
        getintegral.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Each detail entry opens IntegralDetails, and its skiptype constant decides which
            // layout and adapter that screen shows.
            case R.id.normal_title_right:
                Intent intent = new Intent(this, IntegralDetails.class);
                intent.putExtra("skiptype", Constants.EXCHANGEHISTORY);
                startActivity(intent);
                break;
            case R.id.integral_particular:
                Intent intent2 = new Intent(this, IntegralDetails.class);
                intent2.putExtra("skiptype", Constants.INTEGRALPARTICULAR);
                startActivity(intent2);
                break;
            case R.id.getintegral:
                Intent intent3 = new Intent(this, IntegralDetails.class);
                intent3.putExtra("skiptype", Constants.GETINTEGRAL);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void bindMoreDataToView(ScoreMallListRequest.Res res) {

    }

    @Override
    public void bindDataToView(ScoreMallListRequest.Res res) {
        // In type 1, initView never runs, so exchange_recycler is unset and this branch must leave
        // it alone.
        int type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 1:
                break;
            default:
                // The enhanced for loop needs res.data to be non-null; with an empty list no
                // adapter is set and the grid stays empty.
                for (ScoreMallListRequest.Res.DataEntity prizeListEntity : res.data) {
                    exchange_recycler.setAdapter(new ScoreMallSubAdapter(exchange_recycler, prizeListEntity.prizeList));
                }
                break;

        }
    }
}
