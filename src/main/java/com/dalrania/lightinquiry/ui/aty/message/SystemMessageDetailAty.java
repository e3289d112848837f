/*
 * Shows one system message that was opened with its id in the intent extras. onCreate reads the
 * extras and asks the presenter to load that message, and the public setters fill the content and
 * time views. Every way of finishing the screen goes through the overridden finish, which also
 * starts MainActivity whenever MainActivity.isCreated is false.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.presenter.message.SystemMessageDetailPresenter;

import me.grantland.widget.AutofitTextView;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SystemMessageDetailPresenter.class)
public class SystemMessageDetailAty extends BaseActivity<SystemMessageDetailPresenter> {

    public static void startAtyForPush(Context ctx,int messageID) {
        Intent intent = new Intent(ctx, SystemMessageDetailAty.class);
        intent.putExtra("id", messageID);
        intent.putExtra("finishGoMainAty", true);
        // NEW_TASK is required when ctx is not an Activity, as with a receiver or service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @InjectView(R.id.appendContent) public AutofitTextView content;
    @InjectView(R.id.time)  public TextView time;

    private int messageID;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_systemmessagedetail);
        getData(getIntent());
    }

    private void getData(Intent intent) {
        // A missing id reads as -1, so it is treated the same as an invalid id: the toast is shown
        // and no load is started.
        if (intent == null || intent.getIntExtra("id", -1) == -1) {
            Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
            return;
        }
        ((SystemMessageDetailPresenter) getPresenter()).requestMessageDetailById(intent.getIntExtra("id", -1), intent.getIntExtra("position", -1));
        finishGoMainAty = intent.getBooleanExtra("finishGoMainAty",false);
    }

    @Override protected String getToolbarTitle() {
        return "消息详情";
    }

    public void setContent(String msg){
        content.setText(msg);
    }

    public void setTime(String time){
        this.time.setText(time);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Only finish if the base back handling has not already done so, so that finish and its
        // MainActivity launch do not run twice.
        if (!isFinishing()) {
            finish();
        }
    }

    private boolean finishGoMainAty;//是否跳转到mainAty，从push进来的

    @Override
    public void finish() {
        super.finish();
        // Checked after super.finish on every finish, not only for push launches.
        if(!MainActivity.isCreated){
            Intent intent = new Intent(this,MainActivity.class);
            startActivity(intent);
        }
    }
}
