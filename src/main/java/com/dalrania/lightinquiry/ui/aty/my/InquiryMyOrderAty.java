/*
 * Order list screen with two tabs, each backed by a fragment in the same container. onCreate finds
 * or creates both fragments by tag, then wires the tab strip so that selecting index 0 shows the
 * ask fragment and index 1 the upkeep fragment, hiding the other each time. The listener reads the
 * fields set in onCreate, so those fields must be assigned before any tab change is handled.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.frg.my.MyOrderAskFrg;
import com.dalrania.lightinquiry.ui.frg.my.MyOrderUpkeepFrg;
import com.dalrania.lightinquiry.ui.widget.TabLayout;

public class InquiryMyOrderAty extends BaseActivity {

    @InjectView(R.id.mTileTab)
    TabLayout mHeadSelect;

    /**
     * Set in onCreate and reused by every tab-switch transaction.
     */
    FragmentManager mFragmentManager;
    Fragment mMyOrderAskFrg, mMyOderUpkeepFrg;

    public static void startAty(Context ctx) {
        Intent intent = new Intent(ctx, InquiryMyOrderAty.class);
        ctx.startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        return "我的订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_my_order);

        mFragmentManager = getSupportFragmentManager();
        // Looking up by tag finds fragments the fragment manager restored after the activity was
        // recreated, so they are not added a second time.
        mMyOrderAskFrg = mFragmentManager.findFragmentByTag("ask");
        mMyOderUpkeepFrg = mFragmentManager.findFragmentByTag("upkeep");
        // Both fragments are added once and afterwards only shown or hidden, so each keeps its
        // state across tab switches. The upkeep one starts hidden, so only "ask" is visible at
        // first. A recreated screen reuses the restored ones and shows "ask" again, as its tab
        // starts at index 0.
        if (mMyOrderAskFrg == null || mMyOderUpkeepFrg == null) {
            mMyOrderAskFrg = new MyOrderAskFrg();
            mMyOderUpkeepFrg = new MyOrderUpkeepFrg();
            mFragmentManager.beginTransaction()
                    .add(R.id.middle_content, mMyOrderAskFrg, "ask")
                    .add(R.id.middle_content, mMyOderUpkeepFrg, "upkeep")
                    .hide(mMyOderUpkeepFrg)
                    .commit();
        } else {
            mFragmentManager.beginTransaction().show(mMyOrderAskFrg).hide(mMyOderUpkeepFrg).commit();
        }

        // The listener is attached before index 0 is selected, so a callback from that selection,
        // if the tab strip fires one, already finds a handler.
        onItemChoseChange();
        mHeadSelect.setSelectedIndex(0);
    }

    private void onItemChoseChange() {
        mHeadSelect.setOnSelectedIndexChangedListener(new TabLayout.OnSelectedIndexChangedListener() {
            @Override
            public void onSelectedIndexChanged(View v, int selectedIndex) {
                // Indexes other than 0 and 1 fall through the switch and change nothing.
                switch (selectedIndex) {
                    case 0:
                        // Show and hide only toggle visibility, so neither fragment is destroyed;
                        // the fade applies to both changes.
                        mFragmentManager.beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .show(mMyOrderAskFrg)
                                .hide(mMyOderUpkeepFrg)
                                .commit();
                        break;
                    case 1:
                        mFragmentManager.beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .show(mMyOderUpkeepFrg)
                                .hide(mMyOrderAskFrg)
                                .commit();
                        break;
                }
            }
        });
    }
}
