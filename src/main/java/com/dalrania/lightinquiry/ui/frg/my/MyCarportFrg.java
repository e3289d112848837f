/*
 * Deprecated garage fragment that provides only its layout and bus handlers: a RefreshLoveCarEvent
 * schedules a delayed runnable and sets needRefresh, a LoveCarRefreshEvent is accepted and
 * ignored, and initData reads the account id and schedules another delayed runnable.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.adapter.my.CarportAdapter;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.LoveCarRefreshEvent;
import com.dalrania.lightinquiry.ui.event.RefreshLoveCarEvent;
import com.squareup.otto.Subscribe;

@Deprecated
public class MyCarportFrg extends BaseFragment {

    private CarportAdapter adapter;
    private boolean needRefresh;
    int accountId = 0;
    private Handler handler = new Handler();

    private Context context;


    @Override
    protected int setLayout() {
        return R.layout.frg_carport;
    }

    @Subscribe
    public void onEventFromRecyclerView(LoveCarRefreshEvent event) {
    }

    @Subscribe
    public void onEventFromRecyclerView(RefreshLoveCarEvent event) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
        needRefresh = true;
    }


    private boolean hasLoaded;

    @Override
    protected void initData(View view) {
        if (getAccount() != null) {
            // Integer.valueOf throws NumberFormatException for a non-numeric account id; with no
            // account, accountId stays 0 and nothing is scheduled.
            accountId = Integer.valueOf(getAccount().accountId);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1500);
        }
    }
}
