/*
 * Shows a chat-style list of BokeMessageBean items fed by a BokeAuthorDanRecordView. Each time
 * that view reports a sent recording, a fixed author text message is added to the list behind the
 * adapter and the list scrolls toward it. No presenter is used and both base data-binding
 * callbacks are empty.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.BokeMessageBean;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.ui.adapter.BokeBroadcastingAdapter;
import com.dalrania.lightinquiry.frame.ui.widget.BokeAuthorDanRecordView;

import java.util.ArrayList;

public class BokeAuthorBroadcastingActivity extends BaseFrameActivity<GankIOBean> implements View.OnClickListener {
    private RecyclerView recyclerView;
    private EditText message;
    private ArrayList<BokeMessageBean> datas;
    private BokeBroadcastingAdapter adapter;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_boke_author_broadcasting_activity;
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
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.boke_question).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        datas = new ArrayList<>();
        // The adapter is built over datas, so messages appended to that list are what it displays
        // once it is notified.
        adapter = new BokeBroadcastingAdapter(this, datas);
        recyclerView.setAdapter(adapter);

        BokeAuthorDanRecordView dan = (BokeAuthorDanRecordView) findViewById(R.id.message_container3);
        dan.setSendRecordingListener(new BokeAuthorDanRecordView.SendRecordingListener() {
            @Override
            public void sendRecording() {
                // Every reported recording adds the same author text message of type
                // TYPE_AUTHOR_TEXT.
                datas.add(new BokeMessageBean(BokeBroadcastingAdapter.TYPE_AUTHOR_TEXT, "你好年水电开发技术角度来看发酵饲料科技"));
                // After the add, datas.size() is one more than the index of the new item. For the
                // first message, the item sits at index 0 and 1 is passed here and to
                // scrollToPosition.
                adapter.notifyItemInserted(datas.size());
                recyclerView.scrollToPosition(datas.size());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The id is read but nothing branches on it, so clicks on the back and question views have
        // no effect here.
        v.getId();
    }
}
