/*
 * Project page for a created podcast. It needs a podcast id from the "podcastId" extra and closes
 * with a toast when the id is missing or "-1". Otherwise it shows a list plus two buttons that
 * open the edit form and the broadcasting screen. Start it through startBokeFoundProjectActivity
 * so that the extra is set.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.ui.adapter.FoundBokeProjectAdapter;

public class BokeFoundProjectActivity extends BaseFrameActivity<GankIOBean> {

    /**
     * The default "-1" counts as no podcast; getPresenter replaces it.
     */
    private String podcastId = "-1";

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }

    @Override
    protected void initChildView() {
        super.initChildView();

        // getStringExtra gives null when the extra is absent, which isEmpty also catches; if
        // getPresenter has not run yet, the default "-1" closes the screen.
        if (TextUtils.isEmpty(podcastId) || podcastId.equals("-1")) {
            Toast.makeText(this, "播客课程未创建成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new FoundBokeProjectAdapter(this));

            findViewById(R.id.edit_dec).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BokeFoundProjectActivity.this, BokeFoudEditActivity.class));
                }
            });

            findViewById(R.id.join_boke).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BokeFoundProjectActivity.this, BokeBroadcastingActivity.class));
                }
            });
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        // Read here rather than in initChildView, which only tests the value.
        podcastId = getIntent().getStringExtra("podcastId");
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_boke_found_project_activity;
    }


    /**
     * Puts the id under the key that getPresenter reads.
     */
    public static void startBokeFoundProjectActivity(Context context, String podcastId) {
        Intent intent = new Intent(context, BokeFoundProjectActivity.class);
        intent.putExtra("podcastId", podcastId);
        context.startActivity(intent);
    }
}
