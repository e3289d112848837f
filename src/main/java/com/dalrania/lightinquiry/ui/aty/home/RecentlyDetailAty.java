/*
 * Detail screen for a recent question. startAty puts the Home's id and userid into the Intent as
 * extras, and onCreate shows the aty_recentlydetai layout under a fixed toolbar title.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Home;
import com.dalrania.lightinquiry.ui.base.BaseActivity;

/**
 * 历史问答详情
 */
public class RecentlyDetailAty extends BaseActivity {

    /**
     * Only id and userid are passed, not the whole Home object.
     */
    public static void startAty(Context ctx, Home mHome) {
        Intent intent = new Intent(ctx, RecentlyDetailAty.class);
        intent.putExtra("id", mHome.id);
        intent.putExtra("userid", mHome.userid);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_recentlydetai);
        Bundle extras = new Bundle();

    }

    @Override
    protected String getToolbarTitle() {
        return "免费提问";
    }
}
