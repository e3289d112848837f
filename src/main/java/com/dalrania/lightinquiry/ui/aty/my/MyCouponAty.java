/*
 * Coupon screen that sets its toolbar title and inflates the coupon layout, with injected fields
 * for the list, the labels, the input, the use-rule text and the no-data icon. Apart from the
 * layout and the startAty launcher, it fills no data and wires no listeners.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

@Deprecated
public class MyCouponAty extends BaseActivity {


    /**
     * Starts the coupon screen from any Context with no extras.
     */
    public static void startAty(Context mContext) {
        Intent intent = new Intent(mContext, MyCouponAty.class);
        mContext.startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        return "我的优惠券";
    }

    @InjectView(R.id.recycleView)
    RecyclerView couponList;
    @InjectView(R.id.tv1)
    TextView titleView;
    @InjectView(R.id.tv2)
    TextView subtitleView;
    @InjectView(R.id.et_input_coupon)
    MaterialEditText couponInput;
    @InjectView(R.id.tv_use_rule)
    TextView useRuleView;
    @InjectView(R.id.ic_no_data)
    ImageView noDataIcon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_coupon);
    }

}
